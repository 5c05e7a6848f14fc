/*
 * When the details pager settles on a page, the activity switches to that page's article. It
 * stores the index, takes the page's shadow frame and comments button, marks the article read in
 * the background and rebuilds the options menu.
 */
package unnamed;

import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;

import com.obmevex.ps4daily.api.PostObj;
import com.obmevex.ps4daily.ui.DetailsActivity;
import com.obmevex.ps4daily.ui.DetailsFragment;
import com.obmevex.ps4daily.util.DataUtils;

/**
 * The selected page's article becomes the activity's and is marked read; the index is kept.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final DetailsActivity activity;

    public PageChangeListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        DetailsActivity.setSelectedArticleIndex(activity, position);
        DetailsFragment fragment = (DetailsFragment) DetailsActivity.getPagerAdapter(activity).getFragment(position);
        // The fragment's own post is preferred. The adapter's post is the fallback when
        // getFragment returns null for the page or the fragment has no post yet.
        PostObj post = fragment != null && fragment.getPostObject() != null ? fragment.getPostObject()
                : DetailsActivity.getPagerAdapter(activity).getPost(position);
        if (fragment != null) {
            DetailsActivity.setDrawShadowFrameLayout(activity, fragment.getDrawShadowFrameLayout());
            DetailsActivity.setCommentsOpenButton(activity, fragment.getCommentsOpenButton());
        }
        // With no post found, postObj keeps the previous article and nothing is marked read,
        // though the index above has already moved to the new page.
        if (post != null) {
            activity.postObj = post;
            new DataUtils.MarkArticleReadTask(activity).execute(String.valueOf(post.id));
        }
        // Runs in every case, so the menu items follow the newly selected page.
        ActivityCompat.invalidateOptionsMenu(activity);
    }
}
