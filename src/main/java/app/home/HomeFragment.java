/*
 * Shows one category's news in a swipe-to-refresh list and mixes native ads into it. onCreateView
 * reads the category and fills articles from the repository. It hands that same list to
 * NewsAdapter and starts an ad load unless MainActivity reports a load in progress. Receivers
 * registered in onResume and removed in onPause react to list/grid and refresh broadcasts. The
 * refresh callback given to MainActivity triggers repository refreshes, and helper classes in this
 * package use the package-private fields directly.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.feed.ViewPrefs;
import app.news.NewsAdapter;

import com.example.urdunews.Activities.MainActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    String category;
    /**
     * The adapter holds this same list, so inserting ads here changes the adapter's data, which is
     * why each insert is followed by notifyItemInserted.
     */
    List<Object> articles = new ArrayList<>();
    NewsAdapter adapter;
    TextView emptyView;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    SwipeRefreshLayout swipeRefresh;
    private ViewPrefs preferences;

    private IntentFilter listGridFilter;
    private IntentFilter refreshFilter;
    private BroadcastReceiver listGridReceiver;
    private BroadcastReceiver refreshReceiver;
    boolean listMode = true;

    /**
     * Ads from the current load batch; RefreshReceiver empties it before requesting a new batch.
     */
    List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    AdLoader adLoader;

    // Places an ad at position 4 and every 7th position after it, cycling through the loaded ads.
    final void insertNativeAds() {

        if (nativeAds.size() <= 0) {
            return;
        }

        int offset = 4;
        int align = 7;
        // Example with 10 articles and 3 ads: the first ad goes in at 4 and the size becomes 11.
        // Offset 11 is not below 11, so the second ad is skipped. Offset 25 then ends the loop, so
        // one ad is inserted. Each ad adds 7 to offset but grows the list by at most one, so the
        // loop ends.
        while (offset <= articles.size()) {
            for (UnifiedNativeAd ad : nativeAds) {
                // Strictly below the size, so an ad is never appended after the last article.
                if (offset< articles.size())
                {
                    articles.add(offset, ad);
                    adapter.notifyItemInserted(offset);
                }
                offset = offset+align;
            }
        }
    }

    final void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(getActivity(),getString(StringIds.easy_urdu_news_ad_native_id));
        adLoader = builder.forUnifiedNativeAd(new AdLoadedListener(this))
        .withAdListener(new AdFailedListener(this))
                .build();
        // Requests up to three ads in one load; each one arrives through AdLoadedListener.
        adLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() != null) {
            // Paired with the registration in onResume, so the receivers only react while the
            // fragment is resumed.
            getActivity().unregisterReceiver(listGridReceiver);
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the visible tab hands MainActivity its refresh callback, so the activity's refresh
        // acts on the tab the user sees.
        if(getUserVisibleHint())
        {
            MainActivity activity = (MainActivity) getActivity();
            if(activity!=null) {
                activity.setRefreshCallback(new InitialLoadCallback(this));
            }
        }


        if (getActivity() != null) {
            getActivity().registerReceiver(listGridReceiver, listGridFilter);
            getActivity().registerReceiver(refreshReceiver, refreshFilter);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs when the pager changes the visible tab; getActivity can return null before the
        // fragment is attached, hence the check.
        if(isVisibleToUser)
        {
            MainActivity activity = (MainActivity) getActivity();
            if(activity!=null) {
                activity.setRefreshCallback(new ReloadCallback(this));
            }
        }

    }

    public void setListMode(boolean listMode) {
        if (listMode) {
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            adapter.setListMode(listMode);
        } else {
            // Grid mode still shows one column; the adapter flag switches rows to the staggered
            // item layout.
            layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter.setListMode(listMode);
        }
    }

    private void bindViews(View root)
    {
        recyclerView = root.findViewById(ViewIds.news_recycler_view);
        emptyView = root.findViewById(ViewIds.txt_noEntries);
        swipeRefresh = root.findViewById(ViewIds.swipe_layout);
    }

    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.fragment_home ,container , false);

        bindViews(root);

        if (getArguments() != null) {
            category = getArguments().getString("CATEGORY");
        }

        articles = new ArrayList<>();

        // "AllCategories" selects every article instead of filtering by category.
        if(category.equals("AllCategories"))
        {
            articles = MainActivity.repository.getAllArticles();
        }
        else
        {
            articles = MainActivity.repository.getArticlesByCategory(category);
        }

        emptyView.setVisibility(articles.size() == 0 ? View.VISIBLE : View.GONE);
        preferences = new ViewPrefs(getContext());
        listMode = preferences.isListMode();
        adapter = new NewsAdapter(getActivity(), articles, listMode);
        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        listGridFilter = new IntentFilter("com.example.urdunews.LIST_GRID_ACTION");
        refreshFilter = new IntentFilter("com.example.urdunews.REFRESH_ACTION");
        // The spinner mirrors a load already running in MainActivity.
        swipeRefresh.setRefreshing(MainActivity.loading);
        swipeRefresh.setOnRefreshListener(new HomeRefreshListener(this));


        listGridReceiver = new ListGridReceiver(this);
        refreshReceiver = new RefreshReceiver(this);

        // While a load runs, ads wait for RefreshReceiver, which requests them after the new
        // articles arrive.
        if(!MainActivity.loading)
        {
            loadNativeAds();
        }

        return root;
    }

}
