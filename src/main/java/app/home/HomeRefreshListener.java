package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.urdunews.Activities.MainActivity;

import java.util.concurrent.ExecutionException;

/**
 * Swipe gesture triggers a repository refresh; the spinner is cleared by RefreshReceiver, not
 * here.
 */
class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        try {
            // Failures are only printed, so a failed refresh leaves the spinner running until a
            // refresh broadcast arrives.
            MainActivity.repository.refresh();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
