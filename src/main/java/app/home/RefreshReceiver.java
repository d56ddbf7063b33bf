/*
 * Handles the refresh broadcast. It reloads the fragment's category from the repository and clears
 * old ads. It then gives the new list to the adapter, updates the empty view and spinner, and
 * requests fresh ads.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.urdunews.Activities.MainActivity;

class RefreshReceiver extends BroadcastReceiver {

    final HomeFragment fragment;

    RefreshReceiver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // update UI based on intent action
        if(fragment.category.equals("AllCategories")) {
            fragment.articles = MainActivity.repository.getAllArticles();
        }
        else
        {
            fragment.articles = MainActivity.repository.getArticlesByCategory(fragment.category);
        }

        // Cleared before the new load so earlier ads are not inserted into the new list.
        fragment.nativeAds.clear();
        fragment.adapter.setItems(fragment.articles);
        fragment.adapter.notifyDataSetChanged();
        fragment.emptyView.setVisibility(fragment.articles.size() == 0 ?View.VISIBLE:View.GONE);
        fragment.swipeRefresh.setRefreshing(false);
        fragment.loadNativeAds();
    }
}
