/*
 * Serves one DetailsFragment per cursor row to a ViewPager, so swiping pages moves through the
 * same rows as the list that opened it. getItem builds each fragment and hands it its row's
 * article. instantiateItem and destroyItem keep a map of the pages the pager currently holds, so
 * getFragment can reach them. swapCursor replaces the rows and tells the pager to count them
 * again.
 */
package com.obmevex.ps4daily.ui;

import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.obmevex.ps4daily.api.PostObj;
import com.obmevex.ps4daily.util.DataUtils;

/**
 * Pages over the rows of a Cursor: page i is a DetailsFragment showing the article of row i.
 */
public class CursorPagerAdapter extends FragmentStatePagerAdapter {

    private final Class<DetailsFragment> fragmentClass;
    private final DetailsActivity activity;
    /**
     * Holds only pages between instantiateItem and destroyItem, keyed by position.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<Fragment>();
    private Cursor cursor;

    public CursorPagerAdapter(FragmentManager fm, Class<DetailsFragment> fragmentClass, Cursor cursor,
            DetailsActivity activity) {
        super(fm);
        this.fragmentClass = fragmentClass;
        this.cursor = cursor;
        this.activity = activity;
    }

    /** The article of row position, or null when there is no such row. */
    public PostObj getPost(int position) {
        // moveToPosition is false for any position outside 0 to count − 1, so these positions give
        // null.
        if (cursor == null || !cursor.moveToPosition(position)) {
            return null;
        }
        // Only the post id comes from the row; the full article is read from the database by that
        // id.
        int postId = cursor.getInt(cursor.getColumnIndex("article_post_id"));
        return DataUtils.getArticleFromDatabase(activity, postId, null);
    }

    @Override
    public Fragment getItem(int position) {
        DetailsFragment fragment;
        try {
            // Needs a public no-argument constructor; any failure to create the fragment is
            // rethrown unchecked.
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The article, which may be null, is handed over before the pager attaches the fragment.
        fragment.onArticleChange(getPost(position));
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The page's fragment while the pager holds it, else null. */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    public Cursor swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            // Swapping in the same cursor changes nothing and returns null, so the caller has
            // nothing to close.
            return null;
        }
        Cursor old = cursor;
        cursor = newCursor;
        // Makes the pager read getCount again; the old cursor is returned for the caller to close.
        notifyDataSetChanged();
        return old;
    }
}
