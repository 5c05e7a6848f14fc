package unnamed;

import android.preference.PreferenceManager;
import android.view.View;

import com.obmevex.ps4daily.prefs.PrefKeys;
import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.DetailsActivity;
import com.obmevex.ps4daily.ui.DetailsFragment;
import com.obmevex.ps4daily.ui.widget.CustomSlidingLayer;

/**
 * While the comments layer is open the toolbar shows the article's title, the open-comments button
 * and the article's ads are hidden and the comment ads are loaded (once); closing it puts back the
 * title, the button and, when the site enables ads, the article's ads.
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
        if (fragment.getActivity() instanceof DetailsActivity) {
            ((DetailsActivity) fragment.getActivity()).hideAds();
        }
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
        if (activity instanceof DetailsActivity
                && PreferenceManager.getDefaultSharedPreferences(activity).getInt(PrefKeys.OBMEVEX_ADS_ENABLED, 0) == 1) {
            ((DetailsActivity) activity).showAds();
        }
    }
}
