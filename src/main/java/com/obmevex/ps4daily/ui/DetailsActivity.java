/*
 * Shows articles from the content provider either as swipeable pages, one article per page, or as
 * one article placed in a single fragment container when the intent has the "internal" extra.
 * onCreate reads its state from the saved bundle or from the intent and builds one of the two
 * layouts. In pager mode it starts a loader. onCreateLoader turns the stored term preference into
 * a SQL selection, and onLoadFinished passes the cursor to the pager, moves to the selected page
 * and marks the article read. postObj, selectedArticleIndex and the ad views in adViewListDtl are
 * shared by the menu, refresh, lifecycle and exit code. Leaving the activity returns the index to
 * the caller through setResult.
 */
package com.obmevex.ps4daily.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obmevex.ps4daily.MyApp;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.api.PostObj;
import com.obmevex.ps4daily.provider.ObmevexContract.ArticleMeta;
import com.obmevex.ps4daily.ui.widget.CustomSlidingLayer;
import com.obmevex.ps4daily.ui.widget.DrawShadowFrameLayout;
import com.obmevex.ps4daily.util.AdUtils;
import com.obmevex.ps4daily.util.DataUtils;
import com.obmevex.ps4daily.util.UIUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageChangeListener;
import unnamed.DelayedRecreateTask;

/**
 * Shows articles one per page in a pager, or a single article when started
 * with the "internal" extra. On tablets in landscape the activity finishes
 * and hands the selected index back to the caller.
 */
public class DetailsActivity extends BaseActivity implements
        LoaderCallbacks<Cursor>, OnRefreshListener {

    private static final String TAG = DetailsActivity.class.getSimpleName();

    protected ViewGroup topAd;

    public static final int request_code = 2;

    private final Handler handler = new Handler();

    private CursorPagerAdapter mPagerAdapter;

    /**
     * Makes sure the article restored from saved state is marked read at most once, even though
     * onLoadFinished runs again on every new cursor.
     */
    private boolean mArticleMarkedRead = false;

    /**
     * Set on the first load that lands on page 0, so the first-page setup in onLoadFinished runs
     * only once.
     */
    private boolean mInitialPositionSet = false;

    boolean isSearch;

    /**
     * Preference value that picks the filter in onCreateLoader. "1000", "2000" and "0" have their
     * own branches, and any other value is put into the SQL as a term id.
     */
    private String currentTermId;

    /**
     * Pager position. It comes from the saved bundle or the intent, is changed through
     * setSelectedArticleIndex, and is sent back to the caller in every result.
     */
    private int selectedArticleIndex;
    /**
     * Read at start and passed back unchanged only in the tablet-landscape result. exitArticle
     * always returns false instead.
     */
    private boolean selectedArticle;

    public boolean pendingFlag;

    private DrawShadowFrameLayout mDrawShadowLayout;
    private View mCommentsOpenButton;
    private MenuItem refreshMenuItem;
    protected boolean articleActionBarShown;
    public CustomViewPager mPager;

    /**
     * Filled by AdUtils.load in loadAds. onResume, onPause and onDestroy walk it and handle only
     * PublisherAdView and AdView items.
     */
    public List<ViewGroup> adViewListDtl = new ArrayList<ViewGroup>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved bundle takes priority over the intent extras. getInt gives 0 when the key is
        // missing, so a postId of 0 means no article was saved and skips the database read.
        if(savedInstanceState != null){
            int postId = savedInstanceState.getInt("articleObjectId");
            if(postId != 0) {
                postObj = DataUtils.getArticleFromDatabase(this, postId, null);
            }
            isSearch = savedInstanceState.getBoolean("isSearch");
            selectedArticleIndex = savedInstanceState.getInt("selectedArticleIndex");
            selectedArticle = savedInstanceState.getBoolean("selectedArticle", false);
        } else {
            isSearch = getIntent().getBooleanExtra("isSearch", false);
            selectedArticleIndex = getIntent().getIntExtra("selectedArticleIndex", 0);
            selectedArticle = getIntent().getBooleanExtra("selectedArticle", false);
        }

        // Always read from the intent, even after a restore, because the bundle does not save it.
        boolean internal = getIntent().getBooleanExtra("internal", false);

        // finish() does not return from onCreate, so the layout, pager and loader setup below
        // still run for this instance before it is torn down.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (UIUtils.isTablet(this) && !internal) {
                Intent detailsResult = new Intent();
                detailsResult.putExtra("selectedArticleIndex", selectedArticleIndex);
                detailsResult.putExtra("selectedArticle", selectedArticle);
                setResult(Activity.RESULT_OK, detailsResult);
                finish();
            }
        }
        setContentView(R.layout.activity_details);

        // Show the Up button in the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        changeColor();

        topAd = (ViewGroup) findViewById(R.id.ad_frame_top);

        mPager = (CustomViewPager) findViewById(R.id.pager);

        final View dtl = findViewById(R.id.dtl);

        // The post_id extra must be a decimal string, because Integer.parseInt throws on null or
        // on text that is not a number. A value of -1 calls finish(), but the lines below still
        // run.
        if (internal) {
            int id = Integer.parseInt(getIntent().getStringExtra("post_id"));

            if (id == -1) {

                finish();
            }
            mPager.setVisibility(View.GONE);
            dtl.setVisibility(View.VISIBLE);

            DetailsFragment detailsFragment = DetailsFragment.newInstance(1, 0);

            postObj = DataUtils.getArticleFromDatabase(this, id, null);

            // The fragment gets its article before the transaction commits, so it already has data
            // when it is attached to the dtl container.
            detailsFragment.onArticleChange(postObj);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.dtl, detailsFragment);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.commit();

        } else {
            mPager.setVisibility(View.VISIBLE);
            dtl.setVisibility(View.GONE);

            // The adapter starts with no cursor, and onLoadFinished supplies one later.
            mPagerAdapter = new CursorPagerAdapter(getSupportFragmentManager(), DetailsFragment.class, null, this);

            mPager.setAdapter(mPagerAdapter);
            // Keeps one page on each side of the current page alive.
            mPager.setOffscreenPageLimit(1);
        }



        // Example: when no preferences are stored, the type is "News", the term id is "0" (so the
        // all-articles selection is used) and the title is "All News", unless this is a search,
        // which shows "Search Results".
        String TERMS_TYPE_NAME = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("content_type", "News");

        currentTermId = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("current_term_id", "0");

        String TERM_NAME = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("current_term_name", "All " + TERMS_TYPE_NAME);

        setTitle(isSearch ? "Search Results" : TERM_NAME);

        mPager.setOnPageChangeListener(new PageChangeListener(this));

        // Loader 99 reads search results, loader 1 the main list.
        if (!internal)
            getSupportLoaderManager().initLoader(isSearch ? 99 : 1, null, this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate has set the content view, so the header bar and the ad frames can be
        // found.
        super.onPostCreate(savedInstanceState);
        registerHideableHeaderView(findViewById(R.id.headerbar));
        loadAds();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys that onCreate reads back. postObj.id is a String, so it must hold a
        // number for parseInt to work.
        super.onSaveInstanceState(outState);
        outState.putBoolean("isSearch", isSearch);
        outState.putInt("selectedArticleIndex", selectedArticleIndex);
        outState.putBoolean("selectedArticle", selectedArticle);
        if (postObj != null && postObj.id != null) outState.putInt("articleObjectId", Integer.parseInt(postObj.id));
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The selection is built by joining raw SQL text with no selection arguments. A loader id
        // other than 1 or 99 leaves it empty, so no filter is added.
        String selection = "";

        Uri uri = ArticleMeta.CONTENT_URI;

        switch (id) {
            case 1:

                // "1000" and "2000" stand for the featured and favorites lists.
                if (currentTermId.equals("1000")) {
                    selection += "article_is_featured = 1";
                } else if (currentTermId.equals("2000")) {
                    selection += "article_is_favorite = 1";
                } else {
                    // Example: term "15" gives "(meta_term_id = 15 OR meta_parent_id = 15) AND
                    // article_in_main_list = 1", which matches articles in the term or in its
                    // child terms.
                    if (!currentTermId.equals("0")) {
                        selection += "(meta_term_id = " + currentTermId;
                        selection += " OR meta_parent_id = " + currentTermId + ")";
                        selection += " AND article_in_main_list = 1";
                    } else {
                        selection += "article_in_all_list = 1";
                        selection += " AND article_in_main_list = 1";
                    }
                }
                break;

            case 99:

                selection += "meta_term_id = 0 AND meta_name = 'SearchResult'";
                break;

        }
        // Newest articles come first, sorted by GMT post date.
        return new CursorLoader(this, uri, null, selection, null, "article_post_date_gmt DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // In internal mode mPagerAdapter is null, so cursors are ignored there.
        if (cursor != null && mPagerAdapter != null) {
            mPagerAdapter.swapCursor(cursor);

                // Here postObj can only be the article restored in onCreate, so the read mark
                // applies to the article that was open before recreation.
                if (postObj != null && postObj.id != null && !mArticleMarkedRead) {

                    new DataUtils.MarkArticleReadTask(this).execute(String.valueOf(postObj.id));
                    mArticleMarkedRead = true;
                }

            // Runs on every load without animation, so a reloaded cursor moves the pager back to
            // selectedArticleIndex.
            mPager.setCurrentItem(selectedArticleIndex, false);

            // The first page is wired up only once, guarded by mInitialPositionSet, so later
            // cursor swaps do not mark it read again or rebind the header views. When the pager
            // has not built that page yet, its article is read from the cursor.
            if (selectedArticleIndex == 0 && !mInitialPositionSet) {
                mInitialPositionSet = true;
                DetailsFragment detailsFragment = (DetailsFragment) mPagerAdapter
                        .getFragment(0);
                if (detailsFragment != null) {
                    if (detailsFragment.getPostObject() != null) {
                        postObj = detailsFragment.getPostObject();

                        new DataUtils.MarkArticleReadTask(this).execute(String.valueOf(postObj.id));

                        mDrawShadowLayout = detailsFragment.getDrawShadowFrameLayout();
                        mCommentsOpenButton = detailsFragment.getCommentsOpenButton();
                    }
                }
                // Used when no built page gave an article. The post is read straight from the
                // adapter at position 0. The assignment happens inside the condition, and the
                // mark-read task runs only if a post was found.
                if (postObj == null && (postObj = mPagerAdapter.getPost(0)) != null) {
                    new DataUtils.MarkArticleReadTask(this).execute(String.valueOf(postObj.id));
                }

                // Shows the action bar and rebuilds the menu, so the favourite icon reflects the
                // postObj chosen above.
                updateTopMargin(true, false, this);
                ActivityCompat.invalidateOptionsMenu(this);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
        // Drops the adapter's cursor so it no longer points at data the loader has released.
        if (mPagerAdapter != null) {
            mPagerAdapter.swapCursor(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.details_menu, menu);
        refreshMenuItem = menu.findItem(R.id.action_refresh);

        setIconTheme(menu);

        // The icon is filled when isFavorite equals 1 and an outline otherwise. mWhiteIcons
        // chooses between the white and dark sets.
        MenuItem favMenuItem = menu.findItem(R.id.action_fav);
        if (postObj != null) {
            if(mWhiteIcons)
                favMenuItem.setIcon(postObj.isFavorite == 1 ? R.drawable.ic_action_favorite_white : R.drawable.ic_action_fav_white);
            else
                favMenuItem.setIcon(postObj.isFavorite == 1 ? R.drawable.ic_action_favorite : R.drawable.ic_action_fav);
        } else {
            // With no article yet, the outline icon is shown.
            Drawable whiteIcon = getResources().getDrawable(R.drawable.ic_action_fav_white);
            Drawable darkIcon = getResources().getDrawable(R.drawable.ic_action_fav);
            if (favMenuItem != null)
                favMenuItem.setIcon(mWhiteIcons ? whiteIcon : darkIcon);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every handled case ends at return true, even when a missing postObj ends it early. Only
        // unknown items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:

                exitArticle("Home");
                break;

            case R.id.action_copy:

                // With no article bound yet, copy, share and favourite do nothing.
                if (postObj == null) break;
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled with the title and holds the permalink as plain text.
                ClipData clip = ClipData.newPlainText(postObj.postTitle, postObj.permalink);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), postObj.permalink + " Copied to Clipboard.", Toast.LENGTH_SHORT).show();

                if(postObj != null) {

                    MyApp mApp = (MyApp) getApplicationContext();
                    mApp.sendBothAnalyticsEvent(new String[]{getString(R.string.ga_category_article), postObj.postTitle}, new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.ga_category_clipboard))
                            .setAction(getString(R.string.ga_action_copied))
                            .setLabel(postObj.permalink).setValue(1));
                }

                break;

            case R.id.action_refresh:

                // onRefresh does nothing without a post id, but the analytics event below still
                // depends only on postObj.
                onRefresh();

                if(postObj != null){

                    MyApp mApp = (MyApp) getApplication();
                    mApp.sendBothAnalyticsEvent(new String[]{getString(R.string.ga_category_article), postObj.postTitle }, new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.ga_category_settings))
                            .setAction(getString(R.string.ga_action_change))
                            .setLabel(getString(R.string.ga_label_refresh)).setValue(1));

                }
                break;

            case R.id.action_share:

                if (postObj == null) break;
                UIUtils.createShareIntent(this, postObj.postTitle, postObj.permalink, R.string.ga_category_article, R.string.ga_action_shared_single, "Toolbar");

                break;

            case R.id.action_fav:

                if (postObj == null) break;
                // currentState is the state after the toggle. Example: isFavorite 0 gives true, so
                // the icon becomes filled, 1 is stored, and the event has the added action and
                // value 1. isFavorite 1 gives false, 0 and value -1.
                boolean currentState = (postObj.isFavorite != 1);

                // Looks up the toolbar view by the menu item's id so its selected state can follow
                // the toggle.
                final View menuItemView = findViewById(item.getItemId());

                if(mWhiteIcons)
                    item.setIcon(currentState ? R.drawable.ic_action_favorite_white : R.drawable.ic_action_fav_white);
                else
                    item.setIcon(currentState ? R.drawable.ic_action_favorite : R.drawable.ic_action_fav);

                menuItemView.setSelected(currentState);

                postObj.isFavorite = currentState ? 1 : 0;
                // The changed flag is set on postObj before the task runs, so the task receives
                // the new value.
                new DataUtils.FavAsyncTask(this, postObj).execute();

                if (postObj != null) {

                    MyApp mApp = (MyApp) getApplicationContext();
                    mApp.sendBothAnalyticsEvent(new String[]{getString(R.string.ga_category_article), "Toolbar" }, new HitBuilders.EventBuilder()
                            .setCategory(getString(R.string.ga_category_media))
                            .setAction(currentState ? getString(R.string.ga_action_added) : getString(R.string.ga_action_deleted))
                            .setLabel(postObj.postTitle).setValue(currentState ? 1 : -1));

                }

                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // On tablets the activity finishes and leaves the layout to the caller. On phones a
        // DelayedRecreateTask is posted on a new Handler to run 100 ms later.
        if (UIUtils.isTablet(this)) {
            finish();
        } else {

            new Handler().postDelayed(new DelayedRecreateTask(this), 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Ad views are resumed after super.onResume and paused before super.onPause, so they
        // follow the activity's visible lifetime.
        for (ViewGroup adView : adViewListDtl) {
            if (adView instanceof PublisherAdView) {
                ((PublisherAdView) adView).resume();
            } else if (adView instanceof AdView) {
                ((AdView) adView).resume();
            }
        }

        // The flag is cleared first, then the same intent is restarted with no animation. Without
        // clearing it, the restarted activity would restart again if the flag is shared.
        if (resetDetailsTheme){
            resetDetailsTheme = false;

            Intent intent = getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            startActivity(intent);
        }

        // Set to hidden before asking to show the bar, so the show request starts from a hidden
        // state.
        mActionBarShown = false;
        setActionBarShown(true, null);

        changeColor();

    }

    @Override
    public void onPause() {
        for (ViewGroup adView : adViewListDtl) {
            if (adView instanceof PublisherAdView) {
                ((PublisherAdView) adView).pause();
            } else if (adView instanceof AdView) {
                ((AdView) adView).pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Ad views are destroyed before super.onDestroy.
        for (ViewGroup adView : adViewListDtl) {
            if (adView instanceof PublisherAdView) {
                ((PublisherAdView) adView).destroy();
            } else if (adView instanceof AdView) {
                ((AdView) adView).destroy();
            }
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Clears this preference each time the activity is destroyed. commit() writes it
        // synchronously.
        preferences.edit().putBoolean("ad_unit_articleView_top_use", false).commit();

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back and Home share one exit path, and only the analytics labels differ.
        exitArticle("Back");
    }

    private void exitArticle(String fromSource) {
        // Only pager mode has a comments layer to check. In internal mode slidingLayer stays null
        // and the activity exits.
        CustomSlidingLayer slidingLayer = null;
        if (mPagerAdapter != null) {
            DetailsFragment detailsFragment = (DetailsFragment) mPagerAdapter
                    .getFragment(selectedArticleIndex);
            if (detailsFragment != null)
                slidingLayer = detailsFragment.getCommentsSlidingLayer();
        }

        // An open comments layer is closed first instead of leaving the article.
        if (slidingLayer != null && slidingLayer.isOpened()) {
            slidingLayer.closeLayer(true);
        } else {
            if(postObj != null) {

                MyApp mApp = (MyApp) getApplicationContext();
                // A source of "Back" maps to "NavBar" and the back action. Any other source maps
                // to "ToolBar" and the home action.
                mApp.sendBothAnalyticsEvent(new String[]{getString(R.string.ga_category_article), fromSource.equals("Back") ? "NavBar" : "ToolBar"}, new HitBuilders.EventBuilder()
                        .setCategory(getString(R.string.ga_category_exit))
                        .setAction(getString(fromSource.equals("Back") ? R.string.ga_action_back : R.string.ga_action_home))
                        .setLabel(postObj.postTitle).setValue(1));
            }

            // The caller gets the current page index and a selectedArticle value of false.
            Intent detailsResult = new Intent();
            detailsResult.putExtra("selectedArticleIndex", selectedArticleIndex);
            detailsResult.putExtra("selectedArticle", false);
            setResult(Activity.RESULT_OK, detailsResult);
            finish();
        }
    }

    @Override
    public void beginRefresh() {

    }

    /** A refreshed post is read again, and its page is built anew from it. */
    @Override
    public void completeRefresh(boolean updateContent) {
        // Does nothing unless new content arrived and an article is open. The post is then read
        // again from the database by its numeric id.
        if (!updateContent || postObj == null) return;
        postObj = DataUtils.getArticleFromDatabase(this, Integer.parseInt(postObj.id), null);
        // Pager mode uses the page at selectedArticleIndex. Internal mode uses the fragment in the
        // dtl container.
        DetailsFragment page = (DetailsFragment) (mPagerAdapter != null
                ? mPagerAdapter.getFragment(selectedArticleIndex) : getSupportFragmentManager().findFragmentById(R.id.dtl));
        if (page != null) {
            page.onArticleChange(postObj);
            // Detaching and then attaching the same fragment rebuilds its view from the article
            // passed in above.
            getSupportFragmentManager().beginTransaction().detach(page).attach(page).commit();
        }
        ActivityCompat.invalidateOptionsMenu(this);
    }

    @Override
    public void onRefresh() {
        // A refresh asks for only the current post, by id, and is skipped when there is no id.
        if (postObj != null && postObj.id != null) {
            beginRefresh();
            clientAsynchronous.getSinglePost(this, new String[]{postObj.id}, true);
        }
    }

    /**
     * Hides both ad frames by id. Both must exist in the current layout, or setVisibility is
     * called on null.
     */
    public void hideAds() {
        ViewGroup topFrame = (ViewGroup) findViewById(R.id.ad_frame_top);
        ViewGroup recommendedFrame = (ViewGroup) findViewById(R.id.ad_frame_recommended);
        topFrame.setVisibility(View.GONE);
        recommendedFrame.setVisibility(View.GONE);
    }

    /**
     * Shows both ad frames again. Like hideAds, it needs both frames in the layout.
     */
    public void showAds() {
        ViewGroup topFrame = (ViewGroup) findViewById(R.id.ad_frame_top);
        ViewGroup recommendedFrame = (ViewGroup) findViewById(R.id.ad_frame_recommended);
        topFrame.setVisibility(View.VISIBLE);
        recommendedFrame.setVisibility(View.VISIBLE);
    }

    public void loadAds() {
        // AdUtils.load returns two flags: index 0 says whether the top ad is shown and index 1
        // whether ads are enabled. Both are stored in base-class fields.
        topAdFrameDtl = (ViewGroup) findViewById(R.id.ad_frame_top);
        ViewGroup recommendedAdFrame = (ViewGroup) findViewById(R.id.ad_frame_recommended);

        AdUtils adUtils = new AdUtils(this);
        boolean[] ret;

        ret = adUtils.load(adViewListDtl, topAdFrameDtl, recommendedAdFrame, 512);

        isDetailsTopAdShown = ret[0];
        isAdsEnabled = ret[1];

    }

    /**
     * Static setters used to change private state from outside. Each returns its argument, so it
     * can be assigned and used in one expression.
     */
    public static int setSelectedArticleIndex(DetailsActivity activity, int index) {
        activity.selectedArticleIndex = index;
        return index;
    }

    public static View setCommentsOpenButton(DetailsActivity activity, View button) {
        activity.mCommentsOpenButton = button;
        return button;
    }

    public static DrawShadowFrameLayout setDrawShadowFrameLayout(DetailsActivity activity, DrawShadowFrameLayout drawShadowFrameLayout) {
        activity.mDrawShadowLayout = drawShadowFrameLayout;
        return drawShadowFrameLayout;
    }

    /**
     * Returns null in internal mode, where no adapter is created.
     */
    public static CursorPagerAdapter getPagerAdapter(DetailsActivity activity) {
        return activity.mPagerAdapter;
    }

    @Override
    public void updateTopMargin(boolean actionBarShown, boolean createAdLayout, Context mContext) {
        super.updateTopMargin(actionBarShown, createAdLayout, mContext);
        articleActionBarShown = actionBarShown;
        setActionBarShown(actionBarShown, mCommentsOpenButton);
    }

    /**
     * Applies the last recorded bar state again, this time with createAdLayout set to true.
     */
    public void updateTopMargin() {
        updateTopMargin(articleActionBarShown, true, this);
    }
}
