/*
 * Each scroll callback hands the hosting activity only the new top offset t and its change t -
 * oldt, ignoring the horizontal offsets; the activity's answer sets the action bar state, applied
 * together with the fragment's comments button.
 */
package unnamed;

import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.DetailsFragment;
import com.obmevex.ps4daily.ui.widget.activetextviews.ActiveWebTextView;

/**
 * Scrolling the article shows or hides the toolbar (and the open-comments button with it).
 */
public final class ScrollListener implements ActiveWebTextView.OnScrollChangedCallback {

    private final DetailsFragment fragment;

    public ScrollListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        // getActivity() is null while the fragment is detached, so a late scroll does nothing.
        if (activity != null) {
            activity.setActionBarShown(activity.onMainContentScrolled(t, t - oldt), fragment.getCommentsOpenButton());
        }
    }
}
