package unnamed;

import android.animation.Animator;
import android.view.View;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * Ends the comments panel animation: when the panel has expanded the drawer entries behind it
 * are hidden, when it has folded the panel itself is.
 */
public final class CommentsPanelAnimatorListener implements Animator.AnimatorListener {

    final BaseActivity activity;

    public CommentsPanelAnimatorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (BaseActivity.isCommentsExpanded(activity)) {
            if (BaseActivity.getNavDrawerContainer(activity) != null) {
                BaseActivity.getNavDrawerContainer(activity).setVisibility(View.INVISIBLE);
            }
        } else if (BaseActivity.getCommentsContainer(activity) != null) {
            BaseActivity.getCommentsContainer(activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
