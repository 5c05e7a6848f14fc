/*
 * Shows one article in an Android support Fragment: its HTML body in an ActiveWebTextView, with an
 * optional sliding comments panel, gallery loading and comment ads. onCreate reads preference
 * flags and host-activity objects, onCreateView inflates the layout and content view, and
 * onViewCreated restores the article by id from saved state, rewrites gallery and poll shortcodes,
 * then starts gallery loading. Static accessors hand private fields to the helpers in package
 * unnamed, which share this fragment's state. Ad views collected in adViewList follow the
 * fragment's resume, pause and destroy calls.
 */
package com.obmevex.ps4daily.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.api.PostObj;
import com.obmevex.ps4daily.ui.widget.CustomSlidingLayer;
import com.obmevex.ps4daily.ui.widget.DrawShadowFrameLayout;
import com.obmevex.ps4daily.ui.widget.activetextviews.ActiveWebTextView;
import com.obmevex.ps4daily.util.AdUtils;
import com.obmevex.ps4daily.util.DataUtils;
import com.obmevex.ps4daily.util.TimeElapseUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CommentSection;
import unnamed.ConfigChangeTask;
import unnamed.ContentBridge;
import unnamed.GalleryLoadTask;
import unnamed.GalleryLoadThread;
import unnamed.InteractListener;
import unnamed.ScrollListener;

public class DetailsFragment extends Fragment implements View.OnCreateContextMenuListener {

    private static final String TAG = DetailsFragment.class.getSimpleName();
    /**
     * Shared timing helper; onCreateView starts a track under the detail_fragment_init string and
     * hideOverlay stops it with the same key, so both must use that exact resource.
     */
    public TimeElapseUtils timeTracker;
    /*
     * Member instance variables
     */
    public boolean internal;
    /**
     * Ad views whose resume, pause and destroy calls follow this fragment's lifecycle; entries
     * that are neither PublisherAdView nor AdView are skipped.
     */
    public List<ViewGroup> adViewList = new ArrayList<>();
    private View loadingView;
    private PostObj postObj;
    /**
     * Saved and restored with the instance state but never set to true in this class.
     */
    private boolean articleParsed;
    private View overlayView;
    private CustomSlidingLayer commentsSlidingLayer;
    private CommentSection commentsController;
    private FloatingActionButton commentsOpenButton;
    private BaseActivity activity;
    private boolean shadowEnabled = true;
    private boolean interactive = true;
    private Display display;
    private boolean portrait;
    /**
     * Static, so one Handler serves every instance; onPause clears all of its pending work,
     * including work posted for other instances.
     */
    private final static Handler handler = new Handler();
    private GalleryLoadTask galleryTask;
    private DrawShadowFrameLayout drawShadowFrameLayout;
    /**
     * Set as a side effect of processContent and kept across state saves; decides between
     * GalleryLoadThread and GalleryLoadTask.
     */
    private boolean hasGallery;
    private boolean contentReady;
    private boolean adsLoaded;
    private ActiveWebTextView contentView;
    private boolean disqusEnabled;
    private boolean appCommentsEnabled;
    private boolean showCommentCount;
    private boolean tablet;
    private ViewGroup rootView;
    private ContentBridge bridge;
    private Context context;
    private LayoutInflater layoutInflater;

    /*
     * Constructors and instance methods
     */
    public CustomSlidingLayer getCommentsSlidingLayer() {
        return commentsSlidingLayer;
    }

    public PostObj getPostObject() {
        return postObj;
    }

    public DrawShadowFrameLayout getDrawShadowFrameLayout() {
        return drawShadowFrameLayout;
    }

    public View getCommentsOpenButton() {
        return commentsOpenButton;
    }

    /**
     * Flipped to true only through markCommentsLoaded; nothing here resets it.
     */
    private boolean commentsLoaded;

    /*
     * Static access for CommentSection and the other helpers in package unnamed
     */
    public static FloatingActionButton setCommentsOpenButton(DetailsFragment fragment, FloatingActionButton button) {
        return fragment.commentsOpenButton = button;
    }

    public static FloatingActionButton getCommentsOpenButton(DetailsFragment fragment) {
        return fragment.commentsOpenButton;
    }

    public static LayoutInflater getInflater(DetailsFragment fragment) {
        return fragment.layoutInflater;
    }

    public static CommentSection getCommentSection(DetailsFragment fragment) {
        return fragment.commentsController;
    }

    public static boolean isCommentsLoaded(DetailsFragment fragment) {
        return fragment.commentsLoaded;
    }

    public static void markCommentsLoaded(DetailsFragment fragment) {
        fragment.commentsLoaded = true;
    }

    public static boolean isCommentsEnabled(DetailsFragment fragment) {
        return fragment.appCommentsEnabled;
    }

    public static boolean isDisqusEnabled(DetailsFragment fragment) {
        return fragment.disqusEnabled;
    }

    public static Context getFragmentContext(DetailsFragment fragment) {
        return fragment.context;
    }

    public static boolean isShowCommentCount(DetailsFragment fragment) {
        return fragment.showCommentCount;
    }

    public static ActiveWebTextView getContentView(DetailsFragment fragment) {
        return fragment.contentView;
    }

    public static View getLoadingView(DetailsFragment fragment) {
        return fragment.loadingView;
    }

    public static Display getDisplay(DetailsFragment fragment) {
        return fragment.display;
    }

    /**
     * Packs group and child into a two-element int array under "pageAndIndex" in the argument
     * bundle.
     */
    public static DetailsFragment newInstance(int group, int child) {
        DetailsFragment frag = new DetailsFragment();
        Bundle args = new Bundle();
        args.putIntArray("pageAndIndex", new int[]{group, child});
        frag.setArguments(args);
        return frag;
    }

    public static DetailsFragment newInstance() {
        return new DetailsFragment();
    }

    public DetailsFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The comment and Disqus flags are stored as ints; only the value 1 enables a feature, and
        // a missing key reads as 0, meaning off.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        bridge = new ContentBridge(this, handler);

        context = getActivity();
        // Casts the host to BaseActivity, so a different host activity fails here with
        // ClassCastException.
        activity = (BaseActivity) getActivity();
        display = activity.getWindowManager().getDefaultDisplay();
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        disqusEnabled = prefs.getInt("disqus_enabled", 0) == 1;
        appCommentsEnabled = prefs.getInt("obmevex_enable_app_comments", 0) == 1;
        showCommentCount = prefs.getInt("obmevex_show_comment_count", 0) == 1;
        tablet = ((BaseActivity) getActivity()).isTablet;

        timeTracker = TimeElapseUtils.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This timing is keyed by the fragment init label and is ended by hideOverlay with the
        // same string resource.
        timeTracker.trackStart(
                context.getString(R.string.detail_fragment_init),
                new TimeElapseUtils.TimeTrack(
                        TimeUnit.MILLISECONDS,
                        context.getString(R.string.track_category_pre_init),
                        context.getString(R.string.track_label_mobile_clicked_push_notification),
                        context.getString(R.string.track_label_start_detail_fragment_created))
        );

        portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // Retaining the instance keeps these fields across configuration changes, so onCreate does
        // not run again and postObj can survive without the saved id.
        setRetainInstance(true);

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_details, container, false);

        overlayView = rootView.findViewById(R.id.article_overlay);
        loadingView = rootView.findViewById(R.id.loading);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        boolean isDarkTheme = preferences.getBoolean("dark_theme", false);

        int mIconColorPref = preferences.getInt("obmevex_icon_color_pref", 1);
        int DarkThemeIconColorDefault = getResources().getColor(R.color.ColorIconDark);

        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // color.
        int mLightThemeTitlebarBg = Color.parseColor(preferences.getString("obmevex_light_theme_titlebar_bg", "#666666"));

        contentView = (ActiveWebTextView) LayoutInflater
                .from(getActivity()).inflate(R.layout.default_block_detail, null);
        contentView.setActivity(activity);
        registerForContextMenu(contentView);
        // Alpha 1 out of 255 gives an almost fully transparent black background.
        int mTransparencyValue = 1;
        contentView.setBackgroundColor(Color.argb(mTransparencyValue, 0, 0, 0));

        // The sliding layer is looked up only when app comments are on; otherwise it stays null,
        // which is why onViewCreated checks the same flag before using it.
        if (appCommentsEnabled) {
            commentsSlidingLayer = (CustomSlidingLayer) rootView.findViewById(R.id.comments_slider);
            commentsSlidingLayer.setOffsetWidth(0);
        }
        // Read during view creation, so internal must be set before the fragment's view is built.
        if (internal) {
            overlayView.setVisibility(View.GONE);
        }

        drawShadowFrameLayout = (DrawShadowFrameLayout) rootView.findViewById(R.id.draw_shadow_frame);
        ViewGroup articleContentTextLayout = (ViewGroup) rootView.findViewById(R.id.article_content_text_layout);

        articleContentTextLayout.addView(contentView);
        contentView.invalidate();

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(contentParams);

        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A fresh Handler separate from the static one, so onPause clearing does not cancel this
        // delayed ConfigChangeTask, which runs about one second after the change.
        Handler worker = new Handler();
        Runnable notifyGallery = new ConfigChangeTask(this);
        worker.postDelayed(notifyGallery, 1000);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shown at the start of every view creation; helpers reach it through getLoadingView to
        // hide it later.
        loadingView.setVisibility(View.VISIBLE);

        String title = String.valueOf(((BaseActivity) getActivity()).mActionBarToolbar.getTitle());

        if (appCommentsEnabled) {
            commentsSlidingLayer.setOnInteractListener(new InteractListener(this, title));
        }
        // Scroll callbacks are attached only on non-tablet layouts.
        if (!tablet) {
            contentView.setOnScrollChangedCallback(new ScrollListener(this));
        }

        if (savedInstanceState != null) {
            String articleId = savedInstanceState.getString("articleObjectId");
            if (articleId != null) {
                // The id was saved as a string; a non-numeric value throws NumberFormatException
                // here, and id 0 skips the database lookup.
                int id = Integer.parseInt(articleId);
                if (id != 0) {
                    postObj = DataUtils.getArticleFromDatabase(context, id, null);
                    ((BaseActivity) getActivity()).postObj = postObj;
                }
            }
            articleParsed = savedInstanceState.getBoolean("articleParsed");
            hasGallery = savedInstanceState.getBoolean("hasGallery");
        }

        // With no article, neither comments nor galleries are set up.
        if (postObj != null) {
            if (appCommentsEnabled) {
                commentsController = new CommentSection(this, activity, commentsSlidingLayer, rootView, postObj, (byte) 0);
            }
            // Must run before the hasGallery check below, because processContent is what sets
            // hasGallery from the body text.
            postObj.contentBody = processContent(postObj.contentBody);

            // The thread path needs an attached activity; otherwise the AsyncTask runs, told
            // whether the article carries an image_gallery.
            if (hasGallery && getActivity() != null) {
                GalleryLoadThread galleryLoadThread = new GalleryLoadThread(this);
                galleryLoadThread.start();
            } else {
                galleryTask = new GalleryLoadTask(this, display, postObj.image_gallery != null);
                galleryTask.execute(context);
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null id is saved; onViewCreated parses it back to an int.
        if (postObj != null && postObj.id != null) {
            outState.putString("articleObjectId", postObj.id);
        }
        outState.putBoolean("articleParsed", articleParsed);
        outState.putBoolean("hasGallery", hasGallery);
    }

    /**
     * Only swaps the reference; the body is rewritten and galleries loaded only in onViewCreated.
     */
    public void onArticleChange(PostObj post) {
        postObj = post;
    }

    /*
     * Fades out the article overlay, stops its timing and restores the top margin
     */
    public void hideOverlay() {
        // The fade animation is started and the view is set to GONE right away.
        overlayView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
        overlayView.setVisibility(View.GONE);
        timeTracker.trackStop(context.getString(R.string.detail_fragment_init));
        ((BaseActivity) getActivity()).updateTopMargin(true, true, getActivity());
    }

    /**
     * Returns null for null input; otherwise converts gallery and poll shortcodes into HTML and
     * sets hasGallery when a gallery is found.
     */
    private String processContent(String content) {
        if (content == null) {
            return null;
        }

        // A body that already holds converted gallery tags still marks hasGallery, so running the
        // rewrite twice keeps the flag.
        if (content.contains("<gallery id")) {
            hasGallery = true;
        }
        if (content.contains("[gallery ")) {
            int num = 0;
            do {
                hasGallery = true;
                // Each pass takes the first remaining marker; the replacement no longer contains
                // "[gallery ", so the loop moves forward. Example: "a[gallery ids=x]b[gallery y]"
                // becomes "a<gallery id='0'></gallery id='0'>b<gallery id='1'></gallery id='1'>".
                int galleryIdx = content.indexOf("[gallery ");
                // If the first marker has no closing bracket, the break leaves it and every later
                // marker unchanged.
                int galleryEnd = content.indexOf("]", galleryIdx);
                // A shortcode left open is kept as text.
                if (galleryEnd < 0) break;

                String galleryTag = "<gallery id='" + String.valueOf(num) + "'></gallery id='"
                        + String.valueOf(num) + "'>";

                content = content.substring(0, galleryIdx) + galleryTag
                        + content.substring(galleryEnd + 1);
                num++;
            } while (content.contains("[gallery "));
        }
        if (content.contains("[polldaddy poll=")) {
            do {
                int pollIdx = content.indexOf("[polldaddy poll=");
                int pollEnd = content.indexOf("]", pollIdx);
                if (pollEnd < 0) break;

                // The offset 16 is the length of "[polldaddy poll=", so "[polldaddy poll=123]"
                // yields "123", which is HTML-encoded into the script source name "123.js".
                String pollId = content.substring(pollIdx + 16, pollEnd);

                StringBuilder sb = new StringBuilder();
                sb.append("<div class=\"PDS_Poll\" id=\"PDI_container8517783\" style=\"display:inline-block;\"></div>");
                sb.append("<div id=\"PD_superContainer\"></div>");
                sb.append("<script type=\"text/javascript\" charset=\"UTF-8\" src=\"https://static.polldaddy.com/p/")
                        .append(TextUtils.htmlEncode(pollId)).append(".js\"></script>");
                sb.append("<noscript><a href=\"https://polldaddy.com/poll/8517783\">Take Our Poll</a></noscript>");

                // The inserted markup does not contain the marker, so each pass removes one
                // occurrence; an unclosed marker ends the loop early.
                content = content.substring(0, pollIdx) + sb + content.substring(pollEnd + 1);
            } while (content.contains("[polldaddy poll="));
        }

        return content;
    }

    public void loadCommentAds() {
        // Both containers come from rootView, so this must run after onCreateView.
        ViewGroup bannerAd = (ViewGroup) rootView.findViewById(R.id.comment_ad_banner);
        ViewGroup rectangleAd = (ViewGroup) rootView.findViewById(R.id.comment_ad_rec);
        AdUtils adsUtils = new AdUtils(getActivity());

        // Passes the shared adViewList, which onResume, onPause and onDestroy walk.
        adsUtils.load(adViewList,
                bannerAd, rectangleAd, 768);
    }


    @Override
    public void onResume() {
        super.onResume();
        // PublisherAdView is tested before AdView, so a view matching both is handled once, as a
        // PublisherAdView.
        for (ViewGroup adView : adViewList) {
            if (adView instanceof PublisherAdView) {
                ((PublisherAdView) adView).resume();
            } else if (adView instanceof AdView) {
                ((AdView) adView).resume();
            }
        }
    }

    @Override
    public void onPause() {
        // Pending handler work is dropped before the ads pause, so queued callbacks do not run
        // while the fragment is paused.
        handler.removeCallbacksAndMessages(null);
        for (ViewGroup adView : adViewList) {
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
        // The isCancelled check avoids cancelling twice; cancel(true) may interrupt a running
        // background step.
        if (galleryTask != null && !galleryTask.isCancelled()) {
            galleryTask.cancel(true);
        }
        // Destroys every tracked ad view, but the list keeps its entries.
        for (ViewGroup adView : adViewList) {
            if (adView instanceof PublisherAdView) {
                ((PublisherAdView) adView).destroy();
            } else if (adView instanceof AdView) {
                ((AdView) adView).destroy();
            }
        }
        super.onDestroy();
    }

}
