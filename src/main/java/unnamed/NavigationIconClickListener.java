package unnamed;

import android.support.v4.view.GravityCompat;
import android.view.View;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * The toolbar's navigation icon opens the drawer, or closes it when it is open.
 */
public final class NavigationIconClickListener implements View.OnClickListener {

    final BaseActivity activity;

    public NavigationIconClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mDrawerLayout != null && activity.mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.closeNavDrawer();
        } else {
            activity.openNavDrawer();
        }
    }
}
