/*
 * Lists the articles of the drawer entry saved as current_term_id and asks the site for more of
 * them. onCreateView makes a SwipeRefreshLayout the root view. onActivityCreated then wraps an
 * initially empty ArticleCursorAdapter for animation, attaches EndlessScrollListener and only then
 * starts loader 1, because onCreateLoader may reset that listener. Loaded cursors go straight into
 * the adapter. Pull-to-refresh and reaching the list's end both go through
 * BaseActivity.onRefreshData: the first asks from offset 0, the second from the number of rows
 * already listed.
 */
package com.obmevex.ps4daily.ui;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.provider.ObmevexContract.ArticleMeta;
import com.obmevex.ps4daily.ui.widget.ArticleCursorAdapter;

/**
 * The home screen's article list: loader 1 reads the articles of the selected drawer entry
 * (current_term_id) in the order DetailsActivity pages through them; swipe refresh re-fetches,
 * and scrolling near the end asks the site for the next page.
 */
public class ArticleFragment extends ListFragment implements LoaderCallbacks<Cursor>,
        SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout mSwipeRefreshLayout;
    private ArticleCursorAdapter mAdapter;
    private EndlessScrollListener mEndlessScrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment system adds the returned view itself.
        // The swipe layout is the root, so the list scrolls inside it.
        mSwipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_articles, container, false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        return mSwipeRefreshLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseActivity activity = (BaseActivity) getActivity();
        activity.trySetupSwipeRefresh(mSwipeRefreshLayout);

        // No cursor yet; onLoadFinished supplies one and onLoaderReset takes it away again.
        mAdapter = new ArticleCursorAdapter(activity, null);
        // Rows slide in from the bottom as they appear; the wrapper is given the list view so it
        // can follow its scrolling.
        SwingBottomInAnimationAdapter swingAdapter = new SwingBottomInAnimationAdapter(mAdapter);
        swingAdapter.setAbsListView(getListView());
        setListAdapter(swingAdapter);

        // Created before initLoader, because onCreateLoader reads mEndlessScrollListener to reset
        // the paging on a new group.
        mEndlessScrollListener = new EndlessScrollListener(this);
        getListView().setOnScrollListener(mEndlessScrollListener);
        getLoaderManager().initLoader(1, null, this);
    }

    public EndlessScrollListener getEndlessScrollListener() {
        return mEndlessScrollListener;
    }

    /**
     * The position also indexes DetailsActivity's cursor, because both screens query the same rows
     * in the same order.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ((HomeActivity) getActivity()).openArticle(position);
    }

    /**
     * Unlike onLoadMore, this starts at offset 0 with every flag set to true.
     */
    @Override
    public void onRefresh() {
        ((BaseActivity) getActivity()).onRefreshData(0, true, true, true, true, mAdapter);
    }

    /** The same articles, filter and order as DetailsActivity's loader 1. */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // With no saved choice, "0" selects the "All" list.
        String termId = sp.getString("current_term_id", "0");
        String selection;
        String[] selectionArgs = null;
        if (termId.equals("1000")) {
            selection = "article_is_featured = 1";
        } else if (termId.equals("2000")) {
            selection = "article_is_favorite = 1";
        } else if (!termId.equals("0")) {
            // Both placeholders take the same id. With termId "12", an article is listed if its
            // meta row's term is 12 or that term's parent is 12, and it is in the main list.
            selection = "(meta_term_id = ? OR meta_parent_id = ?) AND article_in_main_list = 1";
            selectionArgs = new String[] {termId, termId};
        } else {
            selection = "article_in_all_list = 1 AND article_in_main_list = 1";
        }
        // A newly chosen group starts its pages again from the first.
        if (args != null && args.getBoolean("new_group") && mEndlessScrollListener != null) {
            mEndlessScrollListener.reset();
        }
        // Newest first, by the GMT post date.
        return new CursorLoader(getActivity(), ArticleMeta.CONTENT_URI, null, selection, selectionArgs,
                "article_post_date_gmt DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The old cursor is not closed here; the loader owns it and closes it itself.
        mAdapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference before the loader closes this cursor.
        mAdapter.swapCursor(null);
    }

    /**
     * Asks for the next page once the list is scrolled to within a few rows of its end; the
     * offset of the request is the number of rows already listed.
     */
    public static class EndlessScrollListener implements AbsListView.OnScrollListener {

        /**
         * How many rows before the end may still be unseen when the next page is requested.
         */
        private static final int VISIBLE_THRESHOLD = 2;

        private final ArticleFragment fragment;
        private int currentPage = 0;
        private int previousTotal = 0;
        /**
         * True while a request is pending; it stays true until the row count grows past
         * previousTotal.
         */
        private boolean loading = true;

        EndlessScrollListener(ArticleFragment fragment) {
            this.fragment = fragment;
        }

        void reset() {
            currentPage = 0;
            previousTotal = 0;
            loading = true;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Fewer rows than last time means the list was replaced, for example by another
            // filter, so paging starts over from zero.
            if (totalItemCount < previousTotal) {
                reset();
            }
            // With 20 rows on the first call: 20 > 0, so loading becomes false, previousTotal
            // becomes 20 and currentPage becomes 1.
            if (loading && totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
                currentPage++;
            }
            // With rows 15 to 18 visible out of 20: 15 + 4 + 2 = 21 ≥ 20, so one request for
            // offset 20 goes out. No second request follows until more than 20 rows arrive.
            if (!loading && firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD >= totalItemCount) {
                loading = true;
                onLoadMore(currentPage + 1, totalItemCount);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        public void onLoadMore(int page, int totalItemsCount) {
            BaseActivity activity = (BaseActivity) fragment.getActivity();
            // The activity is null while the fragment is detached; no request is sent then.
            if (activity != null) {
                activity.onRefreshData(totalItemsCount, false, false, false, true, fragment.mAdapter);
            }
        }
    }
}
