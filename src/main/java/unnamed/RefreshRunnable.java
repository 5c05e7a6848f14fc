package unnamed;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * Starts the article list's refresh spinner (on the main thread); completeRefresh stops it.
 */
public final class RefreshRunnable implements Runnable {

    final BaseActivity activity;

    public RefreshRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.articleFragment != null && activity.articleFragment.mSwipeRefreshLayout != null) {
            activity.articleFragment.mSwipeRefreshLayout.setRefreshing(true);
        }
    }
}
