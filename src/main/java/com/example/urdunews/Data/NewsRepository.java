/*
 * Gives access to stored news through NewsDao and starts network refreshes. The DAO and the
 * position listener are static and shared with FeedRefreshListener, which reads them when a feed
 * load finishes; each new repository replaces the shared DAO. refresh either runs FeedLoadTask
 * with a URL list chosen by package or, when offline, reports RESULT_PARTIAL straight to the
 * listener, so a listener must be set before refresh.
 */
package com.example.urdunews.Data;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import app.R;
import app.callback.PositionListener;
import app.loader.FeedLoadTask;
import app.loader.ResultCodes;
import com.example.urdunews.Data.dao.NewsDao;
import com.example.urdunews.Data.entity.NewsEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class NewsRepository {
    static NewsDao newsDao;
    private Context context;
    static PositionListener positionListener;

    /**
     * Checks only the active network; a null result counts as offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    public NewsRepository(Context context){
        newsDao = AppDatabase.getInstance(context).newsDao();
        this.context = context;
    }

    /**
     * Returns a new list on every call, filled with the DAO's entries.
     */
    public List<Object> getAllArticles(){
        List<Object> newsList = new ArrayList<Object>();
        newsList.addAll(newsDao.getAll());
        return newsList;
    }

    /**
     * Returns the DAO's maximum id, not a row count.
     */
    public int getNewsCount(){
        return newsDao.getMaxId();
    }

    public void refresh() throws ExecutionException, InterruptedException {
        if (isNetworkConnected()) {
            Resources resources = context.getResources();
            // Every other package, this app among them, reads feed_urls.
            String[] urlArray = null;

            if (context.getPackageName().equals("com.example.easyurdu")) {
                urlArray = resources.getStringArray(R.array.feed_urls);
            } else if (context.getPackageName().equals("com.example.easypashto")) {
                urlArray = resources.getStringArray(R.array.feed_urls_pashto);
            } else if (context.getPackageName().equals("com.example.easysindhi")) {
                urlArray = resources.getStringArray(R.array.feed_urls_sindhi);
            } else {
                urlArray = resources.getStringArray(R.array.feed_urls);
            }

            // FeedRefreshListener prunes stored rows and forwards the result code once the load
            // reports back.
            FeedLoadTask feedLoadTask = new FeedLoadTask();
            feedLoadTask.setListener(new FeedRefreshListener(this));
            feedLoadTask.execute(urlArray);
        } else {
            Toast.makeText(context, "Not Connected, please check connectivity!", Toast.LENGTH_SHORT).show();
            // When offline, the refresh cycle still ends through the listener, here with a partial
            // result.
            positionListener.onPositionSelected(ResultCodes.RESULT_PARTIAL);
        }
    }

    public void setPositionListener(PositionListener positionListener){
        this.positionListener = positionListener;
    }

    public void insertNews(NewsEntry newsEntry){
        newsDao.insert(newsEntry);
    }

    /**
     * Same copying as getAllArticles, limited to entries the DAO returns for the given category.
     */
    public List<Object> getArticlesByCategory(String category){
        List<Object> newsList = new ArrayList<Object>();
        newsList.addAll(newsDao.getByCategory(category));
        return newsList;
    }


}
