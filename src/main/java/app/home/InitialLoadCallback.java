package app.home;

import app.callback.RefreshListener;

import com.example.urdunews.Activities.MainActivity;

import java.util.concurrent.ExecutionException;

/**
 * Refresh used when the fragment resumes while visible; shows the spinner first.
 */
class InitialLoadCallback implements RefreshListener {

    final HomeFragment fragment;

    InitialLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on before the refresh starts and is turned off by RefreshReceiver,
        // or below when the refresh fails.
        fragment.swipeRefresh.setRefreshing(true);
        try {
           MainActivity.repository.refresh();
        } catch (ExecutionException e) {
            e.printStackTrace();
            fragment.swipeRefresh.setRefreshing(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
