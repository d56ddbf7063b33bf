/*
 * Downloads feeds on a background thread, parses them, and inserts each entry into the database
 * through MainActivity.newsDao. It then reports a status code to a ResultListener on the main
 * thread. URLs are processed in order, and a failure on one does not stop the rest. setListener
 * must be called before the task finishes, because onPostExecute calls the listener directly.
 */
package app.loader;

import android.database.sqlite.SQLiteConstraintException;
import android.os.AsyncTask;

import app.callback.ResultListener;
import app.feed.FeedParser;

import com.example.urdunews.Activities.MainActivity;
import com.example.urdunews.Data.entity.NewsEntry;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class FeedLoadTask extends AsyncTask<String, Void, Integer> {

    private ResultListener listener;

    private List<NewsEntry> fetchEntries(String stringUrl)
            throws XmlPullParserException, IOException {

        FeedParser feedParser = new FeedParser();
        InputStream stream = null;

        try {
            stream = openConnection(stringUrl);
            return feedParser.parse(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    @Override
    protected Integer doInBackground(String... strings) {
        int status = ResultCodes.RESULT_SUCCESS;
        for(String url : strings) {
            try {
                // Each argument must have the form url,category; the URL comes before the first
                // comma and the category after it, and any text after a second comma is dropped.
                String[] parts = url.split(",");
                url = parts[0];
                String category = parts[1];
                List<NewsEntry> entries = fetchEntries(url);
                for (NewsEntry entry : entries) {
                    // Set the Id
                    entry.setId(MainActivity.newsDao.getLastId() + 1);
                    // Set the category
                    entry.setCategory(category);
                    // Stores the article in db
                    MainActivity.newsDao.insert(entry);
                }
            } catch (XmlPullParserException e) {
                // Any parse or network failure marks the whole run as failed, even if other URLs
                // loaded. RESULT_SUCCESS comes back only when no such error occurred.
                status = ResultCodes.RESULT_FAILURE;
                e.printStackTrace();
            } catch (IOException e) {
                status = ResultCodes.RESULT_FAILURE;
                e.printStackTrace();
            } catch (SQLiteConstraintException e) {
                // A constraint failure leaves the status unchanged, but it ends the insert loop
                // for this URL, so entries after the conflicting one are not stored.
                e.printStackTrace();
            }
        }
        return status;
    }

    @Override
    protected void onPostExecute(Integer result) {
        listener.onResult(result);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    private InputStream openConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Reading times out after 10 seconds of no data and connecting after 15 seconds. Either
        // timeout raises an IOException, which doInBackground records as a failure.
        connection.setReadTimeout(10000 /* milliseconds */);
        connection.setConnectTimeout(15000 /* milliseconds */);
        connection.setRequestMethod("GET");
        connection.setDoInput(true);
        connection.connect();
        return connection.getInputStream();
    }
}
