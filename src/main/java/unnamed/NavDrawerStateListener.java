package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * Watches the navigation drawer: once it is closed (by the back key or otherwise) an expanded
 * comments panel folds back, so the drawer opens on its entries next time.
 */
public final class NavDrawerStateListener implements DrawerLayout.DrawerListener {

    final BaseActivity activity;

    public NavDrawerStateListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.closingNavDrawerByBack = false;
        if (BaseActivity.isCommentsExpanded(activity)) {
            BaseActivity.setCommentsExpanded(activity, false);
            BaseActivity.refreshCommentsPanel(activity);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
