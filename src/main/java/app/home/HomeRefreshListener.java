package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.urdunews.Activities.MainActivity;

import java.util.concurrent.ExecutionException;

/**
 * Swipe gesture triggers a repository refresh; the spinner is cleared by RefreshReceiver, or here
 * when the refresh fails.
 */
class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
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
