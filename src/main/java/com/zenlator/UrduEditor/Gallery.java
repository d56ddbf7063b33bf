/*
 * Searches the web for images, shows the found image links in a grid and returns a downloaded
 * image to its caller. On start it reruns the last query stored under Last_Search in the MyPref
 * preferences, behind a progress dialog. SearchTask fetches the search response on a background
 * thread, and its onPostExecute collects every cse_image src in the JSON into imageUrls and
 * refreshes the grid. DownloadGoogleImageTask fetches one image, saves it as Google.png in the
 * external cache, and sets a RESULT_OK intent carrying its path and file name before finishing.
 */
package com.zenlator.UrduEditor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Gallery extends AppCompatActivity {

    EditText searchField;
    Button searchButton;
    GridView gridView;
    ArrayList<String> imageUrls;
    ImageGridAdapter imageAdapter;
    ProgressDialog downloadDialog, searchDialog;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * Set by saveDownloadedImage just before writing, so it names the cache file even when the
     * write fails.
     */
    String imagePath;
    String lastSearch;
    String searchUrl;


    /**
     * Runs on the download task's background thread. The result intent is built only if writing
     * the file succeeded.
     */
    public void saveDownloadedImage(Bitmap downloadedBitmap, String imageName) {

        File cacheDir = new File(getExternalCacheDir(), imageName + ".png");
        imagePath = cacheDir.getPath();
        Log.e("swsw", imagePath);
        try (FileOutputStream outputStream = new FileOutputStream(cacheDir)) {
            downloadedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The path goes under result and the file name under image_name. setResult and finish run
        // only after a successful write, so a failed write leaves this screen open.
        Intent intent = new Intent();
        intent.putExtra("result", imagePath);
        intent.putExtra("image_name", imageName + ".png");
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * For the query "red rose", "red%20rose" is appended after the image_search_url string,
     * followed by fixed parameters asking for png or jpg files, large images and strict safe
     * search.
     */
    public void search(String query) {
        // The query is URL encoded, so spaces or & in it stay part of the query.
        searchUrl = getString(R.string.image_search_url)
                + Uri.encode(query) + "&cx=YOUR_SEARCH_ENGINE_ID&fileType=png%2C+jpg&imgSize=large&safe=high&key=YOUR_API_KEY";
        new SearchTask().execute(searchUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        downloadDialog = new ProgressDialog(Gallery.this);
        imageUrls = new ArrayList<>();
        gridView = findViewById(R.id.gridview);

        searchField = findViewById(R.id.search_et);
        searchButton = findViewById(R.id.search_btn);

        preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        // A saved query triggers an immediate search. The adapter and searchDialog are created
        // first because SearchTask.onPostExecute uses both.
        if (preferences.getString("Last_Search", null) != null) {
            searchDialog = new ProgressDialog(Gallery.this);
            searchDialog.setTitle("Search Image");
            searchDialog.setMessage("Loading...");
            searchDialog.setIndeterminate(false);
            searchDialog.show();

            imageAdapter = new ImageGridAdapter(this, imageUrls);
            search(preferences.getString("Last_Search", null));
            // The adapter wraps the same imageUrls object that onPostExecute fills, and it is
            // attached again once results arrive.
            gridView.setAdapter(imageAdapter);
        }

        searchField.setOnEditorActionListener(new SearchEditorActionListener(this));

        searchButton.setOnClickListener(new SearchButtonClickListener(this));

        gridView.setOnItemClickListener(new SearchResultItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // downloadDialog is always created in onCreate, so it exists here; dismissing it keeps its
        // window from outliving the activity.
        downloadDialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Runs one search: doInBackground fetches the response text, and onPostExecute parses it on
     * the main thread and updates the grid.
     */
    class SearchTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        /**
         * Returns the whole response body joined without line breaks, or an empty string when the
         * URL is malformed, the status isn't 200 or any error occurs.
         */
        public String fetchUrl(String stringUrl, String data) {

            String urlData = "";
            StringBuilder stringBuilder = new StringBuilder();


            URL url = null;
            try {
                url = new URL(stringUrl);


                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {

                    connection = (HttpURLConnection) url.openConnection();
                    // Connecting and reading are each capped at 5 seconds. A timeout lands in the
                    // SocketTimeoutException branch, and the method then returns urlData while it
                    // is still empty.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 7.0; Windows NT 5.1)");

                    connection.connect();
                    // Any other status leaves urlData empty, so onPostExecute fails to parse it
                    // and only closes the dialog.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        String line = bufferedReader.readLine();

                        while (line != null) {
                            // A failure marker discards everything read so far
                            if (line.equals("[\"FAILED_TO_PARSE_REQUEST_BODY\"]"))
                                stringBuilder.setLength(0);
                            else
                                stringBuilder.append(line);
                            line = bufferedReader.readLine();
                        }
                        urlData = stringBuilder.toString();

                        bufferedReader.close();
                    }
                    connection.disconnect();
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();

                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                    connection.disconnect();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            return urlData;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }


        @Override
        protected String doInBackground(String... strings) {

            // Only the first URL is used, trimmed of surrounding spaces.
            return fetchUrl(strings[0].trim(), "");
        }

        @Override
        protected void onPostExecute(String result) {

            Log.e("dds", result);
            try {
                // An empty response throws JSONException here; the catch closes the loading dialog.
                JSONObject rootJsonObject = new JSONObject(result);
                JSONArray itemsJsonArray = rootJsonObject.getJSONArray("items");


                // Only items that have a pagemap containing cse_image add links. Every src in
                // cse_image is added, so one item can contribute several URLs or none.
                for (int i = 0; i < itemsJsonArray.length(); i++) {
                    JSONObject childJsonObject = itemsJsonArray.getJSONObject(i);

                    if (childJsonObject.has("pagemap")) {
                        JSONObject pageMapJsonObject = childJsonObject.getJSONObject("pagemap");
                        if (pageMapJsonObject.has("cse_image")) {
                            JSONArray cseImageJsonArray = pageMapJsonObject.getJSONArray("cse_image");

                            for (int x = 0; x < cseImageJsonArray.length(); x++) {
                                JSONObject srcJsonObject = cseImageJsonArray.getJSONObject(x);
                                // getString throws if an entry lacks src, which stops the parsing.
                                // Links added before that stay in the list, but the grid isn't
                                // refreshed.
                                String src = srcJsonObject.getString("src");

                                // imageUrls isn't cleared here, so new links are appended after
                                // any already in the list.
                                imageUrls.add(src);
                            }
                        }
                    }

                }
                // notifyDataSetChanged tells the adapter that its list changed, and setting the
                // adapter again rebinds the grid.
                imageAdapter.notifyDataSetChanged();
                gridView.setAdapter(imageAdapter);

                searchDialog.dismiss();
            } catch (JSONException ex) {
                ex.printStackTrace();
                searchDialog.dismiss();
            }

        }
    }

    /**
     * Downloads one image URL in the background and passes the decoded bitmap to
     * saveDownloadedImage under the name Google. That method sets the result and finishes the
     * activity.
     */
    class DownloadGoogleImageTask extends AsyncTask<String, Void, Bitmap> {
        protected Bitmap doInBackground(String... urls) {


            String imageName = "Google";
            String downloadUrl = urls[0];
            Bitmap bitmap = null;
            try (InputStream in = new URL(downloadUrl).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
                saveDownloadedImage(bitmap, imageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The one downloadDialog from onCreate is reused across downloads instead of being
            // created for each task.
            downloadDialog.setTitle("Download Image");
            downloadDialog.setMessage("Loading...");
            downloadDialog.setIndeterminate(false);
            downloadDialog.show();

        }

        @Override
        protected void onPostExecute(Bitmap result) {
            downloadDialog.dismiss();
        }
    }


}
