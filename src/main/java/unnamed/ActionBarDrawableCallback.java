package unnamed;

import android.graphics.drawable.Drawable;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * Lets the toolbar colour drawable update the action bar on systems before 4.2, where the action
 * bar does not take a new background drawable by itself.
 */
public final class ActionBarDrawableCallback implements Drawable.Callback {

    final BaseActivity activity;

    public ActionBarDrawableCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setBackgroundDrawable(who);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        BaseActivity.getHandler(activity).postAtTime(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        BaseActivity.getHandler(activity).removeCallbacks(what);
    }
}
