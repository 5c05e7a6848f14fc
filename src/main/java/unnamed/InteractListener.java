package unnamed;

import android.view.View;

import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.DetailsFragment;
import com.obmevex.ps4daily.ui.widget.CustomSlidingLayer;

/**
 * While the comments layer is open the toolbar shows the article's title, the open-comments button
 * is hidden and the comment ads are loaded (once); closing it puts back the title and the button.
 */
public final class InteractListener implements CustomSlidingLayer.OnInteractListener {

    private final DetailsFragment fragment;
    private final String title;
    private boolean adsLoaded;

    public InteractListener(DetailsFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public void onOpen() {
        fragment.getCommentsOpenButton().setVisibility(View.GONE);
    }

    @Override
    public void onOpened() {
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        if (activity != null && fragment.getPostObject() != null) {
            activity.setToolbarTitle(fragment.getPostObject().postTitle);
        }
        if (!adsLoaded) {
            adsLoaded = true;
            fragment.loadCommentAds();
        }
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onClosed() {
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        if (activity != null) {
            activity.setToolbarTitle(title);
        }
        fragment.getCommentsOpenButton().setVisibility(View.VISIBLE);
    }
}
