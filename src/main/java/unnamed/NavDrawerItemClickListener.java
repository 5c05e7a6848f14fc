package unnamed;

import android.view.View;

import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.drawer.DrawerItem;

/**
 * A tap on a drawer entry: the settings entry opens the settings, any other entry shows its
 * articles.
 */
public final class NavDrawerItemClickListener implements View.OnClickListener {

    final BaseActivity activity;
    final int navId;
    final DrawerItem item;

    public NavDrawerItemClickListener(BaseActivity activity, int navId, DrawerItem item) {
        this.activity = activity;
        this.navId = navId;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (BaseActivity.isSettingsItem(navId)) {
            BaseActivity.launchSettingsItem(activity, navId);
        } else {
            BaseActivity.onNavDrawerItemSelected(activity, item);
        }
    }
}
