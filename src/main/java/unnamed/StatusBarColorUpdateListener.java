package unnamed;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * Redraws the drawer layout on each step of the status bar colour animation, so the status bar
 * it draws shows the new colour.
 */
public final class StatusBarColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final BaseActivity activity;

    public StatusBarColorUpdateListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (activity.mDrawerLayout != null) {
            ViewCompat.postInvalidateOnAnimation(activity.mDrawerLayout);
        }
    }
}
