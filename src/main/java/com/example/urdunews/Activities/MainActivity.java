/*
 * Sets up the news screen: opens the shared database and repository, builds one HomeFragment tab
 * per category, and wires up the refresh and list/grid buttons. The DAO and repository are static,
 * so other classes can reach them without this activity; both are replaced on every onCreate. The
 * first refresh starts only while refreshAllowed is true and no load is flagged.
 */
package com.example.urdunews.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.R;
import app.callback.RefreshListener;
import app.feed.ViewPrefs;
import app.home.HomeFragment;
import app.news.TabPagerAdapter;

import com.example.urdunews.Data.AppDatabase;
import com.example.urdunews.Data.NewsRepository;
import com.example.urdunews.Data.dao.NewsDao;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The news screen: a tab of articles per category of the feed setting, with refresh and list/grid
 * buttons. It refreshes once when first opened in a process.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public static NewsRepository repository;
    public static NewsDao newsDao;
    /**
     * Set before the refresh starts, so a recreated activity, as after a rotation, does not start
     * a second load.
     */
    public static boolean loading;
    public static boolean refreshAllowed = true;

    RefreshListener refreshListener;

    public void setRefreshCallback(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(null);
        setSupportActionBar(toolbar);

        newsDao = AppDatabase.getInstance(this).newsDao();
        repository = new NewsRepository(this);
        repository.setPositionListener(new MainRefreshListener(this));

        findViewById(R.id.refresh_button).setOnClickListener(new MainClickListener(this));
        findViewById(R.id.list_grid_button).setOnClickListener(this);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Each tab gets its category as the CATEGORY argument, which the fragment reads from its
        // arguments; the tab title is the same string.
        for (String category : getCategories()) {
            HomeFragment fragment = new HomeFragment();
            Bundle arguments = new Bundle();
            arguments.putString("CATEGORY", category);
            fragment.setArguments(arguments);
            adapter.addFragment(fragment, category);
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);

        if (refreshAllowed && !loading) {
            loading = true;
            try {
                repository.refresh();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * "AllCategories", then each category of the feed setting ("url,Category" items) once.
     */
    private List<String> getCategories() {
        List<String> categories = new ArrayList<>();
        categories.add("AllCategories");
        for (String item : getResources().getStringArray(R.array.feed_urls)) {
            // Takes the text after the first comma: "a,Sports" gives "Sports", and "a,Sports,x"
            // also gives "Sports"; an item with no comma throws ArrayIndexOutOfBoundsException.
            String category = item.split(",")[1];
            // The contains check keeps first-seen order while dropping repeats, so two Sports
            // feeds make one Sports tab.
            if (!categories.contains(category)) {
                categories.add(category);
            }
        }
        return categories;
    }

    /**
     * The list/grid button: flips the saved mode and tells every tab.
     */
    @Override
    public void onClick(View view) {
        ViewPrefs prefs = new ViewPrefs(this);
        // The new mode is saved before the broadcast, so a receiver that reads ViewPrefs instead
        // of the IS_LIST extra sees the same value.
        boolean listMode = !prefs.isListMode();
        prefs.setListMode(listMode);
        Intent intent = new Intent("com.example.urdunews.LIST_GRID_ACTION");
        intent.putExtra("IS_LIST", listMode);
        sendBroadcast(intent);
    }
}
