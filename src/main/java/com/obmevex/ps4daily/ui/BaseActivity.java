/*
 * Base activity that the app's screens extend. It reads theme colours from the default shared
 * preferences, sets the theme before the window is built, and tints the toolbar, status bar,
 * navigation bar and recents entry. It also builds a navigation drawer from the content provider's
 * groups, plus a comments-account panel. onCreate applies the theme, setContentView binds the
 * toolbar, and onPostCreate builds the drawer, so a subclass must set its layout during onCreate
 * for the drawer to be found. Drawer taps and refreshes store the chosen term in preferences,
 * restart the loader of the fragment tagged ArticleFragment and ask the asynchronous client for
 * posts. Scroll deltas fed to onMainContentScrolled decide, through setActionBarShown, whether the
 * header views and action button slide in or out.
 */
package com.obmevex.ps4daily.ui;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obmevex.ps4daily.AppVariables;
import com.obmevex.ps4daily.MyApp;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.Utilities;
import com.obmevex.ps4daily.api.ClientAsynchronous;
import com.obmevex.ps4daily.api.ClientSynchronous;
import com.obmevex.ps4daily.api.PostObj;
import com.obmevex.ps4daily.prefs.LoginWindow;
import com.obmevex.ps4daily.prefs.PersistentCookieStore;
import com.obmevex.ps4daily.prefs.SettingsActivity;
import com.obmevex.ps4daily.provider.ObmevexContract.Group;
import com.obmevex.ps4daily.ui.drawer.DrawerItem;
import com.obmevex.ps4daily.ui.widget.ArticleCursorAdapter;
import com.obmevex.ps4daily.ui.widget.DrawShadowFrameLayout;
import com.obmevex.ps4daily.ui.widget.ScrimInsetsFrameLayout;
import com.obmevex.ps4daily.util.ColorUtils;
import com.obmevex.ps4daily.util.DataPreservation;
import com.obmevex.ps4daily.util.DateTimeUtils;
import com.obmevex.ps4daily.util.LUtils;
import com.obmevex.ps4daily.util.TextUtils;
import com.obmevex.ps4daily.util.UIUtils;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.squareup.picasso.Picasso;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import unnamed.VerificationFailClickListener;
import unnamed.InsetsCallback;
import unnamed.NavigationIconClickListener;
import unnamed.CommentsRowClickListener;
import unnamed.CommentsPanelAnimatorListener;
import unnamed.WordPressAccountClickListener;
import unnamed.AddWordPressAccountClickListener;
import unnamed.SignOutDisqusClickListener;
import unnamed.AddDisqusAccountClickListener;
import unnamed.ClientServerFailClickListener;
import unnamed.StatusBarColorUpdateListener;
import unnamed.ActionBarDrawableCallback;
import unnamed.NavDrawerItemClickListener;
import unnamed.RefreshRunnable;
import unnamed.CancelLogoutClickListener;
import unnamed.ConfirmLogoutClickListener;
import unnamed.NavDrawerStateListener;

/**
 * Base activity for the app's screens: applies the theme, builds the navigation drawer with its
 * comments account panel, refreshes the article list and handles the auto-hiding toolbar.
 */
public abstract class BaseActivity extends ActionBarActivity {

	private static final String CLASS_NAME = BaseActivity.class.getSimpleName();

	/**
	 * Set by setupNavDrawer. It stays null when the layout has no drawer_layout view, and is reset
	 * to null when the subclass reports NAVDRAWER_ITEM_INVALID. Helpers such as isNavDrawerOpen,
	 * closeNavDrawer and openNavDrawer then do nothing.
	 */
	public DrawerLayout mDrawerLayout;
	/**
	 * Bound lazily by getActionBarToolbar, which the setContentView override calls. It stays null
	 * until a layout containing the toolbar id has been set.
	 */
	public Toolbar mActionBarToolbar;
	public DrawShadowFrameLayout mDrawShadowFrameLayout;
	/**
	 * Kept so that each new show or hide can cancel the previous status-bar colour animation
	 * before starting its own, leaving only one animator writing the property.
	 */
	private ObjectAnimator statusBarColorAnimator;
	/**
	 * Interpolates each ARGB channel separately. ObjectAnimator.ofInt would otherwise step the
	 * packed integer and pass through unrelated colours between the two endpoints.
	 */
	private static final TypeEvaluator ARGB_EVALUATOR = new ArgbEvaluator();
	public ClientSynchronous clientSynchronous;
	public ClientAsynchronous clientAsynchronous;
	public PostObj postObj;
    private LUtils lUtilsInstance;
	/**
	 * Only isHomeTopAdShown and isDetailsTopAdShown are read in this class, by updateTopMargin, to
	 * decide whether an ad frame is moved under the toolbar.
	 */
	boolean isHomeTopAdShown, hasTopAd, isDetailsTopAdShown, isAdsEnabled;
	/**
	 * Computed in onCreate before the theme is applied, from UIUtils and the current
	 * configuration's orientation.
	 */
	protected Boolean isTablet, isLandscape;
	/**
	 * refreshGlobalVariables sets fontSelect to the accent colour, which tints the selected drawer
	 * row's title and icon. divColor fills the drawer's separator rows and depends on the
	 * dark-theme flag.
	 */
	protected int fontSelect, divColor;
	/**
	 * Static, so every activity shares them; each onCreate reloads them from resources.
	 */
	public static int highlightBlue, highlightRed; 
	/**
	 * The home and details ad frames that updateTopMargin repositions to sit just below the
	 * toolbar.
	 */
	protected ViewGroup topAdFrame;
	public ViewGroup topAdFrameDtl;

	// To guarantee new theme applies correctly
	public static boolean resetDetailsTheme = false;
	public static boolean resetMainTheme = false;
	public static boolean resetSearchMainTheme = false;
	public static boolean resetSettingsTheme = false;
	
	// Set when the nav drawer is closed by the back button
	public boolean closingNavDrawerByBack;

    /**
     * Font names passed to TextUtils.setFontText; drawer rows use BLD when selected and REG
     * otherwise.
     */
    public static final String REG = "Roboto-Regular";
    public static final String LTE = "Roboto-Light";
    public static final String BLD = "Roboto-Bold";
    public static final String ITL = "Roboto-Italic";

	/**
	 * Size codes passed to TextUtils.setFontText, ordered from XXSML (1) up to LRG (5). Only MED
	 * is used in this class.
	 */
	public static final int MED = 4;
	public static final int LRG = 5;
	
	public static final int SML = 3;
	public static final int XSML = 2;
	public static final int XXSML = 1;
	
	public static final int SETUP_ADAPTERS = 6;
	public static final int SHOW_DETAILS = 5;
	
	/**
	 * Request codes for the LoginWindow launches: startLoginWindow uses LOGIN_WORDPRESS and
	 * startDisqusLoginWindow uses LOGIN_DISQUS. onActivityResult treats them like any code other
	 * than 7, so the comments panel is rebuilt whatever the result.
	 */
	public static final int LOGIN_WORDPRESS = 1;
    public static final int LOGIN_DISQUS = 2;
    public static final int LOGOUT_WORDPRESS = 3;
    public static final int LOGOUT_DISQUS = 4;
	
	/**
	 * Static button drawables shared by all activities. Each onCreate reloads them, so they always
	 * come from the most recently created activity's resources.
	 */
	public static Drawable upNorm, dnNorm, upSel, dnSel, btnMin, btnMax;
	/**
	 * Theme colours filled by refreshGlobalVariables. They keep their default of 0 until it runs,
	 * which happens only through setAppTheme or changeColor.
	 */
	public int mBgPrimaryColor;
	public int mBgSecondaryColor;
	public int mFgPrimaryColor;
	public int mFgSecondaryColor;
	public int mFgToolbarColor;
	public int mBgToolbarColor;
	public int mAccentColor;
	/**
	 * Chooses the Light theme variants and the white menu and navigation icons.
	 * refreshGlobalVariables forces it to true whenever the dark theme is on.
	 */
	public boolean mWhiteIcons = true;
	public boolean mDarkTheme = false;
	/**
	 * A subclass sets this to false before onCreate runs to skip setAppTheme. The colour fields
	 * then stay at 0 for the calls that follow.
	 */
	public boolean useTheme = true;
	/**
	 * True from onSaveInstanceState until onRestoreInstanceState clears it.
	 */
	public boolean inOnSavedState = false;
	
	/**
	 * Built with the activity, so it is tied to the looper of the thread that creates activities.
	 * Listener classes reach it through getHandler.
	 */
	private final Handler uiHandler = new Handler();
	
	public static Handler getHandler(BaseActivity baseActivity) {
		return baseActivity.uiHandler;
	}
	
	/**
	 * Order matters here. Preferences must be read and setTheme called before super.onCreate, so
	 * the chosen theme is already in place when the window is created. setOverviewColor and
	 * setNavigationBarColor then use the colours that refreshGlobalVariables filled in.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		lUtilsInstance = LUtils.getInstance(this);
		isTablet = UIUtils.isTablet(this);
		isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		
		if(useTheme) setAppTheme();
		
		super.onCreate(savedInstanceState);
		
		// With useTheme false, mBgToolbarColor is still 0, so setOverviewColor gives the recents
		// entry 0 | 0xFF000000, which is opaque black.
		setOverviewColor();
		setNavigationBarColor();
		
		upNorm = getResources().getDrawable(R.drawable.btn_times_normal);
		dnNorm = getResources().getDrawable(R.drawable.btn_check_normal);
		upSel = getResources().getDrawable(R.drawable.btn_times_selected);
		dnSel = getResources().getDrawable(R.drawable.btn_check_selected);
		btnMin = getResources().getDrawable(R.drawable.ic_status_adview_minimise);
		btnMax = getResources().getDrawable(R.drawable.ic_status_adview_maximise);
		
		highlightBlue = getResources().getColor(R.color.search_highlight);
		highlightRed = getResources().getColor(R.color.rss_badge_background);

		// Both clients are built with this activity; onRefreshData and onNavDrawerItemSelected
		// request posts through clientAsynchronous.
		this.clientAsynchronous = new ClientAsynchronous(this);
		this.clientSynchronous = new ClientSynchronous(this);
		
		// Show the home/up button on the action bar
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}

	}

	/**
	 * Shows a non-cancellable dialog containing the reason. Back cannot dismiss it, so the only
	 * way out is the OK button, handled by VerificationFailClickListener.
	 */
	public void onVerificationFail(String reason) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		String title = getResources().getString(R.string.verification_failed);
		alertDialogBuilder.setTitle(title)
		.setMessage(reason)
		.setCancelable(false)
		.setNeutralButton(getResources().getString(R.string.ok),
				new VerificationFailClickListener(this));
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Builds the same non-cancellable dialog with the same title string as onVerificationFail;
	 * only the OK button's listener differs.
	 */
	public void onClientServerFail(String reason) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		String title = getResources().getString(R.string.verification_failed);
		alertDialogBuilder.setTitle(title)
		.setMessage(reason)
		.setCancelable(false)
		.setNeutralButton(getResources().getString(R.string.ok),
				new ClientServerFailClickListener(this));
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	public boolean isActionBarShown() {
		return mActionBarShown;
	}
	
	/**
	 * Returns early when the state is unchanged, so repeated scroll events do not restart the
	 * animations. The action button, which may be null, is animated before the state flag and the
	 * header views.
	 */
	public void setActionBarShown(boolean show, View actionButton) {
		if (show == mActionBarShown) {
			return;
		}

		if (actionButton != null) {
			onActionButtonAutoShowOrHide(actionButton, show);
		}
		mActionBarShown = show;
		onActionBarAutoShowOrHide(show);
	}
	
	/**
	 * Must run before onMainContentScrolled is used. While both values are 0, every deltaY is
	 * clamped to 0, accumulatedScroll stays 0 and onMainContentScrolled always answers true.
	 */
	protected void initActionBarAutoHide() {
		actionBarMinScroll = getResources().getDimensionPixelSize(R.dimen.action_bar_min_scroll_to_hide);
		actionBarScrollRange = getResources().getDimensionPixelSize(R.dimen.action_bar_scroll_range_to_hide);
	}

	// Accumulates the scroll delta (clamped to the scroll range) and tells whether the action bar should be shown
	public boolean onMainContentScrolled(int currentY, int deltaY) {
		// Limits each event's share to one range; with a range of 48 px, a delta of 200 counts as
		// 48 and a delta of -200 as -48.
		if (deltaY > actionBarScrollRange) {
			deltaY = actionBarScrollRange;
		} else if (deltaY < -actionBarScrollRange) {
			deltaY = -actionBarScrollRange;
		}

		// The product of the signs is negative only when the new delta and the running total point
		// opposite ways. The sum then restarts from this delta; for example, a total of 30
		// followed by a delta of -10 becomes -10. A zero on either side keeps adding.
		if (Math.signum(deltaY) * Math.signum(accumulatedScroll) < 0) {
			// scroll direction changed
			accumulatedScroll = deltaY;
		} else {
			accumulatedScroll += deltaY;
		}

		// The bar shows near the top (currentY below the minimum) or once negative deltas have
		// summed to a full range. With a range of 48 and currentY past the minimum, deltas of -20
		// and -20 give -40, which answers false; a further -10 gives -50, which answers true.
		return currentY < actionBarMinScroll || accumulatedScroll <= -actionBarScrollRange;
	}
	
	/**
	 * Both colour endpoints are the darkened toolbar colour, so each run sets the status bar to
	 * that colour over 250 ms. The drawer layout's statusBarBackgroundColor property is the target
	 * when a drawer exists, and LUtils' statusBarColor otherwise. ObjectAnimator reaches either
	 * one through its setter by name.
	 */
	@SuppressWarnings("ResourceType")
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void onActionBarAutoShowOrHide(boolean shown) {
		if (statusBarColorAnimator != null) {
			statusBarColorAnimator.cancel();
		}

		int fromColor = ColorUtils.darkenColor(mBgToolbarColor);
		int toColor = fromColor;

		statusBarColorAnimator = ObjectAnimator.ofInt(
				(mDrawerLayout != null) ? mDrawerLayout : lUtilsInstance,
						(mDrawerLayout != null) 
						? "statusBarBackgroundColor" 
								: "statusBarColor",
								fromColor, toColor)
						.setDuration(250);
		if (mDrawerLayout != null) {
			statusBarColorAnimator.addUpdateListener(new StatusBarColorUpdateListener(this));
		}
		statusBarColorAnimator.setEvaluator(ARGB_EVALUATOR);
		statusBarColorAnimator.start();

		// Only views added through registerHideableHeaderView move. A hidden view slides up by its
		// bottom coordinate while fading; for example, a header whose bottom is at 56 moves to
		// translationY -56, which places it just above its parent's top.
		for (View view : hideableHeaderViews) {
			if (shown) {
				view.animate().translationY(0).alpha(1)
				.setDuration(300)
				.setInterpolator(new DecelerateInterpolator());
			} else {
				view.animate().translationY(-view.getBottom()).alpha(0)
				.setDuration(300)
				.setInterpolator(new DecelerateInterpolator());
			}
		}
	}

	/**
	 * Hiding slides the button down by its current height while it fades and shrinks to scale 0.
	 * Showing restores translation 0, alpha 1 and scale 1. ViewPropertyAnimator starts on its own,
	 * so no start call is needed.
	 */
	public void onActionButtonAutoShowOrHide(View actionButton, boolean shown) {
		if (shown) {
			actionButton.animate().translationY(0).alpha(1)
			.scaleX(1).scaleY(1)
			.setDuration(300)
			.setInterpolator(new DecelerateInterpolator());
		} else {
			int actionButtonY = actionButton.getHeight();
			actionButton.animate().translationY(actionButtonY).alpha(0)
			.scaleX(0).scaleY(0).setDuration(300)
			.setInterpolator(new DecelerateInterpolator());
		}
	}
	
	/**
	 * Copies every theme setting from the default shared preferences into fields. Color.parseColor
	 * throws IllegalArgumentException if a stored colour string is malformed, so each colour
	 * preference must hold a valid colour string.
	 */
	protected void refreshGlobalVariables() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		Resources res = getResources();
		mContentType = sp.getString("content_type", "News");
		mFeaturedGroup = sp.getInt("featured_group", 0);
		mDarkTheme = sp.getBoolean("dark_theme", false);
		// A stored icon colour of 1 (the default) means white icons; any other value means dark
		// icons, unless the dark theme overrides it to white.
		mWhiteIcons = sp.getInt("obmevex_icon_color_pref", 1) == 1;
		if (mDarkTheme) mWhiteIcons = true;
		// use these essential colors to retain the dark theme
		mBgPrimaryColor = mDarkTheme ? res.getColor(R.color.primary_dark_theme) : res.getColor(R.color.primary);
		mBgSecondaryColor = mDarkTheme ? res.getColor(R.color.primary_dark_dark_theme) : res.getColor(R.color.primary_dark);
		mFgPrimaryColor = mDarkTheme ? res.getColor(R.color.primary_text_holo_dark) : res.getColor(R.color.primary_text_holo_light);
		mFgSecondaryColor = mDarkTheme ? res.getColor(R.color.secondary_text_holo_dark) : res.getColor(R.color.secondary_text_holo_light);

		// Toolbar
		int bgToolbarColorDT = res.getColor(R.color.transpar_10_black);
		// Only the light theme reads the stored toolbar background; the dark theme always uses the
		// fixed translucent resource colour.
		int bgToolbarColorLT = Color.parseColor(sp.getString("obmevex_light_theme_titlebar_bg", "#666666"));
        mBgToolbarColor = !mDarkTheme ? bgToolbarColorLT : bgToolbarColorDT; 
        // The toolbar text and accent colours come from preferences in both themes.
        mFgToolbarColor = Color.parseColor(sp.getString("obmevex_light_theme_titlebar_text", "#FFFFFF"));
        mAccentColor = Color.parseColor(sp.getString("obmevex_light_theme_accent", "#666666"));
		fontSelect = mAccentColor;

		// Nav-Drawer
		divColor = mDarkTheme ? res.getColor(R.color.navdraw_div_dark_theme) : res.getColor(R.color.navdraw_div);
	}
	
	/**
	 * Called from onCreate before super.onCreate, so isDrawerActivity must already be set by the
	 * subclass, through a field initialiser or before calling super, for the drawer theme to be
	 * chosen. White icons select the Light variants.
	 */
	protected void setAppTheme() {
		refreshGlobalVariables();
		
		if (isDrawerActivity) {
			setTheme(mWhiteIcons ? R.style.Theme_Obmevex_Light_NavDrawerTheme : R.style.Theme_Obmevex_Dark_NavDrawerTheme);
		} else {
			setTheme(mWhiteIcons ? R.style.Theme_Obmevex_Light_NoActionBar : R.style.Theme_Obmevex_Dark_NoActionBar);
		}
		
        Drawable bg = mDarkTheme ? getResources().getDrawable(R.drawable.window_background_dark) :
            getResources().getDrawable(R.drawable.window_background_light);
        getWindow().setBackgroundDrawable(bg);
	}
	
	/**
	 * Re-reads preferences and reapplies the toolbar, navigation bar and recents colours to a
	 * running activity without recreating it.
	 */
	public void changeColor() {
		refreshGlobalVariables();
        
		// Changes the toolbar color 
		setOverviewColor();
		setNavigationBarColor();
		
		// On JB MR1 and later the support action bar's background is replaced directly; on older
		// versions the new drawable only gets actionBarCallback.
		Drawable colorDrawable = new ColorDrawable(mBgToolbarColor);
		if (UIUtils.isJB_MR1()) {
			if (getSupportActionBar() != null) getSupportActionBar().setBackgroundDrawable(colorDrawable);
		} else {
			colorDrawable.setCallback(actionBarCallback);
		}
		
		// Re-apply the toolbar title color
		if (getSupportActionBar() != null && getSupportActionBar().getTitle() != null) {
			// The title is rebuilt from its plain text, so a fresh span carrying the updated
			// mFgToolbarColor replaces the old one.
			setToolbarTitle(String.valueOf(getSupportActionBar().getTitle()));
		}
	}
	
	/** The title shows on the toolbar, in the toolbar's text colour. */
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		setToolbarTitle(String.valueOf(title));
	}

	/**
	 * Colours the whole title with one span from 0 to its length; SPAN_INCLUSIVE_INCLUSIVE makes
	 * text inserted at either end take the colour too. Does nothing until the toolbar has been
	 * bound as the support action bar.
	 */
	public void setToolbarTitle(String string) {
		if (getSupportActionBar() != null && string != null) {
			Spannable newTitle = new SpannableString(string);
			newTitle.setSpan(new ForegroundColorSpan(mFgToolbarColor), 0, newTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			getSupportActionBar().setTitle(newTitle);
		}
	}
	
	/**
	 * Call after the menu is inflated. Each icon follows mWhiteIcons, and items missing from this
	 * menu are skipped.
	 */
	protected void setIconTheme(Menu menu) {
		Drawable navWhite = getResources().getDrawable(R.drawable.ic_nav_white);
		Drawable navBlack = getResources().getDrawable(R.drawable.ic_nav_dark);
		if (menu.findItem(R.id.action_search) != null) {
			menu.findItem(R.id.action_search).setIcon(mWhiteIcons ? navWhite : navBlack);
		}

		Drawable moreWhite = getResources().getDrawable(R.drawable.ic_more_white);
		Drawable moreBlack = getResources().getDrawable(R.drawable.ic_more_black);
		if (menu.findItem(R.id.action_more) != null) {
			menu.findItem(R.id.action_more).setIcon(mWhiteIcons ? moreWhite : moreBlack);
		}
	}
	
	/**
	 * The view is found by resource name via getIdentifier with no default type or package, so
	 * identifier must be fully qualified, in the form package:id/name. A null drawable clears the
	 * background resource instead of setting an image.
	 */
	protected void setImageResource(ViewGroup parent, String identifier, Drawable drawable, boolean animate) {
	    if (parent != null) {
	        ImageView imageView = (ImageView) parent.findViewById(getResources().getIdentifier(identifier, null, null));
	        if (imageView != null) {
	            if (animate) animateView(imageView);
	            if (drawable == null) {
	            	imageView.setBackgroundResource(0);	
	            } else {
	            	imageView.setImageDrawable(drawable);	
	            }
	        }
	    }
	}
	
	/**
	 * Fades a view in at most once. The content description serves as the marker, so a view that
	 * already has any description, including one set for accessibility, is never animated, and a
	 * view without one gets the marker text.
	 */
	public void animateView(View v) {
		if (v != null) {
			if (v.getContentDescription() == null) {
				v.setContentDescription("animated");	// dummy!	
				v.setAlpha(0.0f);
				v.animate()
		        .alpha(1.0f)
		        .setDuration(500)
		        .setInterpolator(new DecelerateInterpolator());
			}
		}
	}

	public void showToastError(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    // Set before super saves the state, so code running during the save already sees true.
	    inOnSavedState = true;
	    super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    super.onRestoreInstanceState(savedInstanceState);
	    inOnSavedState = false;
	}
	
	/**
	 * The drawer is built here, after the subclass's onCreate has set the layout and bound the
	 * toolbar, so drawer_layout and the toolbar's navigation icon can be found.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		setupNavDrawer();
	}

	// Offsets the swipe refresh progress, the shadow and the content by the given top clearance
	protected void updateFragContentTopClearance(View fragView, SwipeRefreshLayout swipeRefreshLayout,
            DrawShadowFrameLayout drawShadowFrameLayout, int topAdHeight) {
        // Both ends of the swipe spinner's travel move down by the same clearance; with a start
        // margin of 16 and a clearance of 56, the spinner starts at 72.
        if (swipeRefreshLayout != null) {
	        swipeRefreshLayout.setProgressViewOffset(false,
	                getResources().getDimensionPixelSize(R.dimen.swipe_refresh_progress_bar_start_margin)
	                    	+ topAdHeight,

	                getResources().getDimensionPixelSize(R.dimen.swipe_refresh_progress_bar_end_margin)
	                    	+ topAdHeight);
	    }
	    if (drawShadowFrameLayout != null) {
	        drawShadowFrameLayout.setShadowTopOffset(topAdHeight);
	    }
	    setContentTopClearance(fragView, topAdHeight);
	}
	
	/**
	 * Changes only the top padding, and only when the value differs from the cached one. The cache
	 * belongs to the activity, not to the view, so a different view passed with the same value is
	 * left untouched.
	 */
	public void setContentTopClearance(View contentView, int contentTopClearance) {
	    if (this.contentTopClearance != contentTopClearance) {
	        this.contentTopClearance = contentTopClearance;
	        if (contentView != null) {
		        contentView.setPadding(contentView.getPaddingLeft(), this.contentTopClearance,
		        		contentView.getPaddingRight(), contentView.getPaddingBottom());
	        }
	    }
	}
	
	/**
	 * Reads the toolbar and accent colours from preferences again rather than from the fields, and
	 * alternates them in the spinner's four-colour cycle.
	 */
	protected void trySetupSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
		if (swipeRefreshLayout != null) {
	        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
	        int primaryColor = Color.parseColor(SP.getString("obmevex_light_theme_titlebar_bg", "#666666"));
	        int accentColor = Color.parseColor(SP.getString("obmevex_light_theme_accent", "#666666"));
	        swipeRefreshLayout.setColorSchemeColors(accentColor, primaryColor, accentColor, primaryColor);
	    }
	}
	
	/**
	 * The three separator ids count as separators; NAVDRAWER_ITEM_INVALID and every positive id do
	 * not.
	 */
	private static boolean isSeparatorItem(int itemId) {
		switch (itemId) {
			case NAVDRAWER_ITEM_SEPARATOR: return true;
			case NAVDRAWER_ITEM_SEPARATOR_SHADOW: return true;
			case NAVDRAWER_ITEM_SEPARATOR_SPECIAL: return true;
		}
		return false;
	}
	
	/**
	 * Duplicates are ignored, so each registered view gets a single animation per show or hide.
	 */
	protected void registerHideableHeaderView(View hideableHeaderView) {
	    if (!hideableHeaderViews.contains(hideableHeaderView)) {
	        hideableHeaderViews.add(hideableHeaderView);
	    }
	}

	protected void deregisterHideableHeaderView(View hideableHeaderView) {
	    if (hideableHeaderViews.contains(hideableHeaderView)) {
	        hideableHeaderViews.remove(hideableHeaderView);
	    }
	}
	
	@Override
	public void onBackPressed() {
		// If the nav drawer is open, close it.
		if (isNavDrawerOpen()) {
			// Set before closing so it is already true when the drawer's close callbacks run;
			// nothing in this class clears it.
			closingNavDrawerByBack = true;
			closeNavDrawer();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Only the drawer at GravityCompat.START is checked, opened or closed by these helpers.
	 */
	protected boolean isNavDrawerOpen() {
		return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START);
	}

	public void closeNavDrawer() {
		if (mDrawerLayout != null) {
			mDrawerLayout.closeDrawer(GravityCompat.START);
		}
	}

	public void openNavDrawer() {
		if (mDrawerLayout != null) {
			mDrawerLayout.openDrawer(GravityCompat.START);
		}
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Start of the Navigation Drawer Control: set up nav drawer, handle its interactions, etc ...
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	protected static final int NAVDRAWER_ITEM_INVALID = -1;
	/**
	 * Negative ids are layout-only rows. Positive ids index NAVDRAWER_ITEM_ICONS, so a new
	 * positive id needs an icon at the same index; any id outside the array gets no icon.
	 */
	protected static final int NAVDRAWER_ITEM_SEPARATOR = -2;
	protected static final int NAVDRAWER_ITEM_SEPARATOR_SPECIAL = -3;
	protected static final int NAVDRAWER_ITEM_SEPARATOR_SHADOW = -4;
	protected static final int NAVDRAWER_ITEM_FEATURED = 1;
	protected static final int NAVDRAWER_ITEM_FAVORITES = 2;
	protected static final int NAVDRAWER_ITEM_SETTINGS = 3;
	protected static final int NAVDRAWER_ITEM_GROUP = 4;
	/**
	 * Index 0 holds 0, and an icon id of 0 hides the icon view in createNavDrawerItemView.
	 */
	private static final int[] NAVDRAWER_ITEM_ICONS = new int[] {
		0, // Invalid
		R.drawable.ic_featured, // Featured
		R.drawable.ic_smile, // Favorites
		R.drawable.ic_settings, // Settings
		R.drawable.ic_group, // Group
	};
	
	/**
	 * Milliseconds the main container takes to fade out after a new drawer item is picked.
	 */
	protected static final int MAIN_CONTENT_FADEOUT_DURATION = 150;
	protected boolean isDrawerActivity = false;
	/**
	 * Replaced by refreshGlobalVariables with the stored featured_group, which defaults to 0.
	 * loadDrawerItems leaves this group out of the group list.
	 */
	protected int mFeaturedGroup = -1;
	protected String mContentType = "News";
	/**
	 * Scroll thresholds in pixels set by initActionBarAutoHide, plus the running total that
	 * onMainContentScrolled keeps between events.
	 */
	private int actionBarScrollRange = 0;
	private int actionBarMinScroll = 0;
	private int accumulatedScroll = 0;
	private int contentTopClearance = 0;
	
	private ViewGroup navDrawerContainer;
	/**
	 * Rows of the scrolling drawer list, in container order. Each DrawerItem's list index equals
	 * its position here, and selectItem and setSelectedNavDrawerItem depend on that. The list is
	 * null until createNavDrawerItems runs.
	 */
	private ArrayList<View> header_and_navDrawItems = null;
	private ArrayList<View> hideableHeaderViews = new ArrayList<View>();

    protected boolean mActionBarShown = true;
	
	/**
	 * Subclasses override this. NAVDRAWER_ITEM_INVALID makes setupNavDrawer remove the drawer. The
	 * value is compared with a row's list index in createNavDrawerItemView and with a tapped
	 * item's id in onNavDrawerItemSelected.
	 */
	protected int getSelectedNavDrawerItem() {
		return NAVDRAWER_ITEM_INVALID;
	}
	
	/**
	 * Restyles every LinearLayout row and selects only the one at listIndex. The position comes
	 * from indexOf, so the same view must not appear twice in the list.
	 */
	protected void setSelectedNavDrawerItem(int itemId, int listIndex) {
		if (header_and_navDrawItems != null) {
			boolean selected = false;
			for(View view : header_and_navDrawItems) {
				if ((view instanceof LinearLayout)) {
					int tempListIndex = header_and_navDrawItems.indexOf(view);
					selected = (tempListIndex == listIndex);
					styleNavDrawerItem(view, itemId, selected);
				} 
			}
		}
	}

	/**
	 * The screen name is the articles label plus " - " plus the stored term name. If no term has
	 * been stored it falls back to "All " plus the content type, for example "All News".
	 */
	final void sendAnalyticsScreen() {
	    // Record any analytics events
		SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
		String currentTermName = SP.getString("current_term_name", "All "+SP.getString("content_type", "News"));
		((MyApp) getApplicationContext()).sendBothAnalyticsScreen(getString(R.string.gAnalyticsScreenArticles)+" - "+currentTermName);
	}
	
	/**
	 * position must be an index into header_and_navDrawItems, and the activity must host a
	 * fragment tagged ArticleFragment. The analytics event is sent first, then the new term is
	 * stored, the loader restarts, the drawer closes, the title changes and a first page load is
	 * started.
	 */
	public void selectItem(int termId, int position) {
	    // The title of the item at the selected position
		TextView groupName = (TextView) header_and_navDrawItems.get(position).findViewById(R.id.navdrawer_item_title);
		final String termName = groupName.getText().toString();
		
		// Track the button click
		SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
		// Read before the edit below, so the event is recorded under the previously selected term.
		String currentTermName = SP.getString("current_term_name", "All "+SP.getString("content_type", "News"));
		((MyApp) getApplicationContext()).sendBothAnalyticsEvent(new String[] {
				getString(R.string.gAnalyticsScreenArticles), currentTermName
			}, new EventBuilder()
			.setCategory(getString(R.string.gAnalyticsCategoryMainUI))
			.setAction(getString(R.string.gAnalyticsActionButtonPress))
			.setLabel(termName)
			.setValue(1));
		
		// commit writes synchronously, so the new term id and name are stored before the loader
		// restarts.
		SharedPreferences.Editor editor = SP.edit();
		editor.putString("current_term_id", String.valueOf(termId));
		editor.putString("current_term_name", termName);
		editor.commit();
		
		ArticleFragment articleFrag = (ArticleFragment) getSupportFragmentManager().findFragmentByTag("ArticleFragment");
		Bundle bundle = new Bundle();
		// The new_group flag travels to the fragment's loader in the args bundle; completeRefresh
		// restarts the same loader id 1 without it.
		bundle.putBoolean("new_group", true);
		articleFrag.getLoaderManager().restartLoader(1, bundle, articleFrag);
		
		// Load the content, and close the drawer
        if (isNavDrawerOpen()) {
        	closeNavDrawer();
        }
        
        setTitle(termName);
        
        // Starts a load from page 0, using the number of rows the list currently holds.
        if (articleFrag.getEndlessScrollListener() != null) {
        	articleFrag.getEndlessScrollListener().onLoadMore(0, articleFrag.getListView().getCount());
        }
	}
	
	private View createNavDrawerItemView(DrawerItem item, int navID, ViewGroup vg) {
        // A null item, as used for separators, is never selected; otherwise the item's list index
        // is compared with getSelectedNavDrawerItem.
        boolean selected = (item != null) && (item.getListIndex() == getSelectedNavDrawerItem());
		// Choose the drawer list entry layout
		int layoutID = (navID == NAVDRAWER_ITEM_SEPARATOR
				|| navID == NAVDRAWER_ITEM_SEPARATOR_SPECIAL) 
				? R.layout.navdrawer_separator : R.layout.navdrawer_item;

		// SEPARATOR and SEPARATOR_SPECIAL use the separator layout. SEPARATOR_SHADOW is inflated
		// as an item but is then treated as a separator, getting only the divider colour.
		View itemView = getLayoutInflater().inflate(layoutID, vg, false);
		if (isSeparatorItem(navID)) {
			itemView.setBackgroundColor(divColor);
			UIUtils.setAccessibilityIgnore(itemView);
		} else {  
			ImageView iconView = (ImageView) itemView.findViewById(R.id.navdrawer_item_icon);
			TextView titleView = (TextView) itemView.findViewById(R.id.navdrawer_item_title);
			String title = "";
			int iconResId = 0;
			if (item != null) {
	            // if we are configured to show an icon for this item, use the icon
				iconResId = (navID >= 0 && navID < NAVDRAWER_ITEM_ICONS.length)
						? NAVDRAWER_ITEM_ICONS[navID] : 0; 
				title = item.getItem_title();
			}
            // show the icon if there is one
			iconView.setVisibility((iconResId > 0) ? View.VISIBLE : View.GONE);
			if (iconResId > 0) {
				iconView.setImageResource(iconResId);
			}

			// set the item title 
			titleView.setText(title);
			styleNavDrawerItem(itemView, navID, selected);
			// The listener keeps both the row's navID and its DrawerItem, which can be null.
			itemView.setOnClickListener(new NavDrawerItemClickListener(this, navID, item));
		}
		
		return itemView;
	}
	
	/**
	 * Separator ids are left as they are. A selected row gets the highlight background, bold text
	 * and the accent colour on both title and icon. An unselected row gets the theme's
	 * selectableItemBackground, regular text and the primary foreground colour.
	 */
	private void styleNavDrawerItem(View itemView, int navID, boolean selected) {
		if (!isSeparatorItem(navID)) {

            int bkgResId = R.drawable.highlight_background;
			if (selected) {
				itemView.setBackgroundResource(bkgResId);
			} else {
				// The ripple or selector drawable comes from the current theme, so it follows
				// whatever setAppTheme chose. The TypedArray is recycled once the drawable has
				// been read.
				TypedArray typedArray = obtainStyledAttributes(new int[] {
						android.R.attr.selectableItemBackground
					});
				Drawable drawable = typedArray.getDrawable(0);
				typedArray.recycle();
				Utilities.setViewBackground(itemView, drawable);
			}

			ImageView iconView = (ImageView) itemView.findViewById(R.id.navdrawer_item_icon);
			TextView titleView = (TextView) itemView.findViewById(R.id.navdrawer_item_title);
			String fontName = selected ? BLD : REG;
			TextUtils.setFontText(this, titleView, fontName, MED, -1);
			titleView.setTextColor(selected ?
					fontSelect : 
						mFgPrimaryColor);
			iconView.setColorFilter(selected ?
					fontSelect : 
						mFgPrimaryColor);
		}
	}
	
    /**
     * loadInBackground runs the provider query on the calling thread, sorted by group_name
     * ascending. Only rows that are not deleted, have a non-zero term id and are not the featured
     * group are kept, with their names decoded from HTML. Any exception is printed and the rows
     * gathered so far are returned; the cursor is closed in finally.
     */
    private List<DrawerItem> loadDrawerItems() {
		
        final CursorLoader loader = new CursorLoader(this,
                Group.CONTENT_URI, null, null, null, "group_name ASC");
        Cursor cursor = loader.loadInBackground();
        List<DrawerItem> drawerItems = new ArrayList<DrawerItem>();
        
        try {
        	cursor.moveToFirst();
	        while (!cursor.isAfterLast()) {
	        	boolean groupNotDeleted = cursor.getInt(cursor.getColumnIndex("group_item_deleted")) == 0;
	        	if (groupNotDeleted && cursor.getInt(cursor.getColumnIndex("group_term_id")) != 0 && cursor.getInt(cursor.getColumnIndex("group_term_id")) != mFeaturedGroup) {
		    		int term_id = cursor.getInt(cursor.getColumnIndex("group_term_id"));
		    		String term_name = Html.fromHtml(cursor.getString(cursor.getColumnIndex("group_name"))).toString();
		    		// A list index of 0 is only a placeholder; createNavDrawerItems replaces it
		    		// with the row's real position.
		    		drawerItems.add(new DrawerItem(term_id, term_name, 0));
	        	}
	        	
	        	cursor.moveToNext();
	        }
	        
        } catch (Exception e) {
        	e.printStackTrace();
        } finally {
        	if(cursor != null) cursor.close();
        }

		return drawerItems;
	}

	// Handles the options menu items
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = null;
		// Search, refresh and logout are handled here; every other item, such as home or up, goes
		// to the superclass, whose answer is returned.
		boolean appBarHandled = true;
		switch (item.getItemId()) {
			case R.id.action_search:
			    // Start the search activity
				intent = new Intent(this, SearchActivity.class);
				startActivity(intent);
				
				// Track the button click
				SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
				String currentTermName = SP.getString("current_term_name", "All "+SP.getString("content_type", "News"));
				((MyApp) getApplicationContext()).sendBothAnalyticsEvent(new String[] {
						getString(R.string.gAnalyticsScreenArticles), currentTermName
					}, new EventBuilder()
					.setCategory(getString(R.string.gAnalyticsCategoryMainUI))
					.setAction(getString(R.string.gAnalyticsActionNavSearch))
					.setLabel(getString(R.string.gAnalyticsLabelTabBtnSelect))
					.setValue(1));
				
				break;
			case R.id.action_refresh:
				// Refreshes from offset 0, keeps existing data, counts as a button press in
				// analytics and starts the swipe spinner.
				onRefreshData(0, true, false, true, true, null);
				break;
		    case R.id.action_logout:
                // The dialog's yes and no buttons go to ConfirmLogoutClickListener and
                // CancelLogoutClickListener.
                new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_collapse_account)
                .setTitle(getString(R.string.do_logout))
                .setMessage(getString(R.string.do_logout_prompt))
                .setPositiveButton(getString(android.R.string.yes), new ConfirmLogoutClickListener(this))
                .setNegativeButton(android.R.string.no, new CancelLogoutClickListener(this))
                .show();
		        break;
			default:
				appBarHandled = super.onOptionsItemSelected(item);
		}

		return appBarHandled;
	}
	
	/**
	 * offset is the paging offset sent to the server, preserveData runs DataPreservation and
	 * resets the list animation, update only picks the analytics label, and useSwipeRefresh
	 * chooses between starting and stopping the spinner.
	 */
	public void onRefreshData(int offset, boolean preserveData, boolean update, boolean trackBtnClick, boolean useSwipeRefresh, ArticleCursorAdapter pinSwipeAdapter) {
		SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
		final String loadedTermId = SP.getString("current_term_id", "0");
		
		// The activity must host a fragment tagged ArticleFragment whose list adapter is a
		// SwingBottomInAnimationAdapter, or this cast fails.
		SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = (SwingBottomInAnimationAdapter) ((ArticleFragment) getSupportFragmentManager().findFragmentByTag("ArticleFragment")).getListView().getAdapter();
		
		if(trackBtnClick) {
			// Track the button click
			String currentTermName = SP.getString("current_term_name", "All "+SP.getString("content_type", "News"));
			((MyApp) getApplication()).sendBothAnalyticsEvent(new String[] {
					getString(R.string.gAnalyticsScreenArticles), currentTermName
				}, new EventBuilder()
				.setCategory(getString(R.string.gAnalyticsCategoryMainUI))
				.setAction(getString(R.string.gAnalyticsActionRefreshButton))
				.setLabel(update ? 
						getString(R.string.gAnalyticsLabelSwipeRefresh) : 
							getString(R.string.gAnalyticsLabelTabBtnSelect))
				.setValue(1));
		}

		// Reset the offset when the selected term has changed
		if (!lastTermId.equals("") && !lastTermId.equals(loadedTermId)) offset = 0;
		// For example, if the last term was "5" and now "7", the offset is forced to 0. On the
		// first call lastTermId is empty, so the caller's offset is kept.
		lastTermId = loadedTermId;
		
		// "2000" is the favourites item's id (group_temp_id_offset times 2 in
		// createNavDrawerItems); no posts are requested for it, so the spinner is stopped instead
		// of started.
		if (useSwipeRefresh && !loadedTermId.equals("2000")) {
		    beginRefresh(); // starts the spinning
		} else {
		    completeRefresh(false);
		}
		
		// Use the featured group's id for the featured item
		String requestString = loadedTermId;
		// "1000" is the featured item's id; with a stored featured_group of 12 the request becomes
		// "12", and with none stored it becomes "-1".
		if (loadedTermId.equals("1000")) requestString = String.valueOf(SP.getInt("featured_group", -1));
		
		if (preserveData) {
			new DataPreservation(this, requestString);
			// Resetting the animation adapter lets the rows animate again when the list is filled
			// anew.
			if(swingBottomInAnimationAdapter != null) swingBottomInAnimationAdapter.reset();
		}
		
		// Request the posts from the server
		if(Utilities.isFirstRunComplete(this,SP) && !requestString.equals("2000")) {
			clientAsynchronous.getPosts(this, new String[] {String.valueOf(offset), requestString}, true);
		}
	}
	
	/**
	 * Empty until the first refresh, which the offset reset above depends on.
	 */
	private String lastTermId = "";
	
	public void beginRefresh() {
		// runOnUiThread runs RefreshRunnable at once when called on the main thread and posts it
		// otherwise.
		runOnUiThread(new RefreshRunnable(this));
	}

	public void completeRefresh(boolean updateContent) {
		// Does nothing until articleFragment and its swipe layout exist. updateContent restarts
		// loader 1 with no args, so new_group is not set.
		if (articleFragment == null || articleFragment.mSwipeRefreshLayout == null) return;
		articleFragment.mSwipeRefreshLayout.setRefreshing(false);
		if (updateContent) articleFragment.getLoaderManager().restartLoader(1, null, articleFragment);
	}
	
	/**
	 * The clearance is the toolbar height when the toolbar is shown, plus the ad frame height on
	 * the details screen. On home only the ad frame's Y follows the toolbar. For example, a shown
	 * toolbar of 56 with a details ad of 50 gives 106; a hidden toolbar with no ad gives 0.
	 */
	protected void updateTopMargin(boolean isShown, boolean showShadow, Context context) {
		int actionBarHeight = (isShown) ? // If ActionBar/Toolbar is shown, add 
				UIUtils.calculateActionBarSize(this) : 0;
		int topAdHeight = 0;
		
		if (context instanceof HomeActivity) {
			
			if (isHomeTopAdShown) {
				topAdFrame.setY(isShown ? // If ActionBar/Toolbar is shown, add 
						UIUtils.calculateActionBarSize(this) : 0);
			}

		} else if (context instanceof DetailsActivity) {
			
			if (isDetailsTopAdShown) {
				topAdFrameDtl.setY(isShown ? // If ActionBar/Toolbar is shown, add 
						UIUtils.calculateActionBarSize(this) : 0);
				topAdHeight = topAdFrameDtl.getHeight();
			}
		}
		
		int totalTopMargin = actionBarHeight + topAdHeight;
		ListView articleList = (articleFragment != null) ? 
				articleFragment.getListView() : null;
		SwipeRefreshLayout swipeRefreshLayout = (articleFragment != null) ? 
				articleFragment.mSwipeRefreshLayout : null ;
		
		updateFragContentTopClearance(articleList, swipeRefreshLayout, mDrawShadowFrameLayout, totalTopMargin);
		// The shadow shows whenever anything sits above the content: a shown toolbar or a visible
		// details ad.
		boolean shadowShown = (topAdHeight > 0 || isShown);
		if (mDrawShadowFrameLayout != null) {
			mDrawShadowFrameLayout.setShadowVisible(shadowShown, true);
		}
	}
	
	/**
	 * Builds the drawer once the layout exists: find drawer_layout, set its listener and status
	 * bar colour, remove it entirely when no item is selectable, then wire the insets, the
	 * toolbar's menu icon, the items and the comments panel.
	 */
	public void setupNavDrawer() {
		// What nav drawer item should be selected?
		int selfItem = getSelectedNavDrawerItem();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		
		if (mDrawerLayout == null) {
			return;
		}
		
		mDrawerLayout.setDrawerListener(new NavDrawerStateListener(this));

        // Uses the same darkened toolbar colour that onActionBarAutoShowOrHide animates to, so the
        // two agree.
        mDrawerLayout.setStatusBarBackgroundColor(ColorUtils.darkenColor(mBgToolbarColor));

		ScrimInsetsFrameLayout scrimInsetsFrameLayout = 
				(ScrimInsetsFrameLayout) mDrawerLayout.findViewById(R.id.scrimInsetsFrameLayout);
		// NAVDRAWER_ITEM_INVALID removes the drawer panel from its parent and nulls mDrawerLayout,
		// so later drawer helpers do nothing.
		if (selfItem == NAVDRAWER_ITEM_INVALID) {
			// do not show a nav drawer
			if (scrimInsetsFrameLayout != null) {
				((ViewGroup) scrimInsetsFrameLayout.getParent()).removeView(scrimInsetsFrameLayout);
			}
			mDrawerLayout = null;
			return;
		}

		if (scrimInsetsFrameLayout != null) {
			scrimInsetsFrameLayout.setBackgroundColor(mBgPrimaryColor);
			// Pass the nav drawer footer, the comments row and the brand height to the insets callback
			View footer = findViewById(R.id.navdrawer_footer); 
			View commentsRow = findViewById(R.id.navdrawer_comments);
			final int brandHeight = getResources().getDimensionPixelSize(R.dimen.nav_drawer_brand_height);
			// InsetsCallback receives the footer, the comments row and the brand height in pixels,
			// so it can adjust them when the panel's insets change.
			scrimInsetsFrameLayout.setOnInsetsCallback(new InsetsCallback(this, footer, commentsRow, brandHeight));
		}

		if (mActionBarToolbar != null) {
			// A white menu icon goes with the Light themes and a dark one with the Dark themes,
			// matching setAppTheme's choice.
			mActionBarToolbar.setNavigationIcon(
					mWhiteIcons ? 
					R.drawable.ic_menu : 
						R.drawable.ic_menu_dark);
		    mActionBarToolbar.setNavigationOnClickListener(
		    		new NavigationIconClickListener(this));
		}

	    mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
		// populate the navigation drawer with the items and the comments section
		createNavDrawerItems();
		// Runs after the items exist because animateCommentsPanel, called from it, animates
		// navDrawerContainer.
		updateCommentsSection();
	}
	
	/**
	 * Rebuilds the list from scratch: featured (id 1000, index 0), favourites (2000, index 1), a
	 * special separator (index 2), "All" (id 0, index 3), then the provider's groups at indexes 4,
	 * 5 and on. All views are collected before any is added, so list and container positions
	 * match.
	 */
	protected void createNavDrawerItems() { 
		navDrawerContainer = (ViewGroup) findViewById(R.id.navdrawer_items_container);
		if (navDrawerContainer != null) {
			header_and_navDrawItems = new ArrayList<View>();
			navDrawerContainer.removeAllViews();
			
			// The ids 1000, 2000 and 3000 built from this offset are the values that onRefreshData
			// and onNavDrawerItemSelected test for.
			final int group_temp_id_offset = 1000;
			
			// Featured and favorites items
			header_and_navDrawItems.add(createNavDrawerItemView( new DrawerItem(group_temp_id_offset, getString(R.string.title_section_featured), header_and_navDrawItems.size()), NAVDRAWER_ITEM_FEATURED, navDrawerContainer));
			header_and_navDrawItems.add(createNavDrawerItemView( new DrawerItem(group_temp_id_offset*2, getString(R.string.title_favorites), header_and_navDrawItems.size()), NAVDRAWER_ITEM_FAVORITES, navDrawerContainer));

			header_and_navDrawItems.add(createNavDrawerItemView(null, NAVDRAWER_ITEM_SEPARATOR_SPECIAL, navDrawerContainer));
			
			// Append the nav drawer items with the (custom) group(s)
			int temp_id = 0;
			String contentTypeString = PreferenceManager.getDefaultSharedPreferences(this).getString("content_type", "News");
			// The title keeps its leading space, for example " All News"; selectItem stores this
			// text as current_term_name.
			header_and_navDrawItems.add(createNavDrawerItemView( new DrawerItem(temp_id, " All "+contentTypeString, header_and_navDrawItems.size()), NAVDRAWER_ITEM_GROUP, navDrawerContainer));
			
			for (DrawerItem drawerItem : loadDrawerItems()) {
				drawerItem.setListIndex(header_and_navDrawItems.size());
				header_and_navDrawItems.add(createNavDrawerItemView( drawerItem, NAVDRAWER_ITEM_GROUP, navDrawerContainer));
			}
			
			for (View view : header_and_navDrawItems) {
				navDrawerContainer.addView(view);
			}

			// This is to add nav drawer items to the bottom, first is the settings group
			ViewGroup layout = (ViewGroup) findViewById(R.id.fixed_items_container);
			// Cleared on each call, so rebuilding does not duplicate the separator and settings
			// rows.
			layout.removeAllViews();
			
			// Append the nav drawer items with a separator
			layout.addView(createNavDrawerItemView(null, NAVDRAWER_ITEM_SEPARATOR, layout));
			// Settings gets id 3000 and list index -99, so it never matches a list position and is
			// not in header_and_navDrawItems.
			layout.addView(createNavDrawerItemView( new DrawerItem(group_temp_id_offset*3, getString(R.string.title_section_settings), -99), NAVDRAWER_ITEM_SETTINGS, layout));
		} 
	}
	
	// Start of the NavDrawer Comments Section User-Interface
	private static final int APP_FRAMEWORK = 1;
	private static final int DISQUS_FRAMEWORK = 2;
	private ImageView commentsToggleIcon;
	private LinearLayout commentsContainer;
	/**
	 * Whether the comments panel is open. Listener classes toggle it through setCommentsExpanded,
	 * and onActivityResult resets it to collapsed.
	 */
	private boolean isCommentsExpanded = false;
	
	/**
	 * The first switch fills the header row with account details and, for WordPress, commits
	 * wp_logged_in. The second switch reads that flag to build the single action row in the
	 * expandable container, so the two switches must stay in this order.
	 */
	private void updateCommentsSection() {
		
	    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

		commentsContainer = (LinearLayout) findViewById(R.id.comments_container); 
		if (commentsContainer == null) { return; }
		
		// This will hide the comment source if comments aren't allowed or enabled  
		View commentsRow = findViewById(R.id.navdrawer_comments);
		boolean appComments = preferences.getInt("obmevex_enable_app_comments", 0) == 1;
		boolean wpOpen = preferences.getString("wp_comments_allowed", "closed").equals("open");
		boolean disqusComments = preferences.getInt("disqus_enabled", 0) == 1;
		int commentFramework = disqusComments ? DISQUS_FRAMEWORK : APP_FRAMEWORK;
		// With disqus_enabled at 1, only the app comment flag counts. Otherwise WordPress comments
		// must also be "open"; for example, app comments on with wp_comments_allowed at "closed"
		// hides the row.
		boolean commentStatus = commentFramework == DISQUS_FRAMEWORK ? appComments : wpOpen && appComments;
		if (commentStatus) {
			
			ImageView navdrawer_comments_icon = (ImageView) commentsRow.findViewById(R.id.navdrawer_comments_icon);
	        ImageView navdrawer_comments_avatar = (ImageView) commentsRow.findViewById(R.id.navdrawer_comments_avatar);
	        TextView navdrawer_comments_title = (TextView) commentsRow.findViewById(R.id.navdrawer_comments_title);
	        TextView navdrawer_comments_subtitle_status = (TextView) commentsRow.findViewById(R.id.navdrawer_comments_subtitle);
	        commentsToggleIcon = (ImageView) findViewById(R.id.comments_toggle_icon);
	        
	        // account info shown in the navigation drawer header
            String accountTitle = "Log in to Disqus";
            // These defaults are the Disqus logged-out texts; the WordPress branch overwrites
            // both.
            String accountStatusMessage = "Required for commenting";
	        switch (commentFramework) {
	            case DISQUS_FRAMEWORK:
	              
	                SharedPreferences accountPrefs = this.getSharedPreferences(
		          AppVariables.DISQUS_PREF, Context.MODE_PRIVATE);

	                String disqus_username = accountPrefs.getString("disqus_username", null);
	                long disqus_expire_date = accountPrefs.getLong("disqus_expire_date", -1);
	                // A stored expiry other than -1 counts as logged in, even if no username is
	                // stored; the title and avatar are then left as they were.
	                boolean isDisqusLoggedIn = disqus_expire_date != -1;
	                if (isDisqusLoggedIn) { // logged in, check the expire date
	                    if (disqus_username != null) {
		                    navdrawer_comments_title.setText(disqus_username);
	                        String disqusAvatarUrl = "http://disqus.com/api/users/avatars/"+
	                                disqus_username+".jpg";
	                        // The avatar URL is built from the username, and Picasso loads it into
	                        // the view asynchronously.
	                        Picasso.with(this).load(disqusAvatarUrl).into(navdrawer_comments_avatar);
	                     }
	                    String expireDateString = DateTimeUtils.getFormattedDate(disqus_expire_date, 4);
	                    // The subtitle shows the formatted expiry date, worded as upcoming while
	                    // the token is valid and as expired otherwise.
	                    if (DateTimeUtils.isTokenValid(disqus_expire_date)) {
	                        accountStatusMessage = "Token will expire " + expireDateString;
	                    } else {
	                        accountStatusMessage = "Expired: " + expireDateString;
	                    }
	                    navdrawer_comments_subtitle_status.setText(accountStatusMessage);
	                } else {
	                    navdrawer_comments_title.setText(accountTitle);
	                    navdrawer_comments_subtitle_status.setText(accountStatusMessage);
		                navdrawer_comments_avatar.setImageDrawable(getResources().getDrawable(R.drawable.people_placeholder));
	                }
	                break;
	            case APP_FRAMEWORK: // it's NOT disqus. it's just the WordPress API
	            	
	                // This cookie manager is only used to read the persistent store when
	                // registration is required.
	                CookieManager cookieManager = new CookieManager(
	                        new PersistentCookieStore(getApplicationContext()),
	                        CookiePolicy.ACCEPT_ORIGINAL_SERVER);
	                accountPrefs = getSharedPreferences(AppVariables.WORDPRESS_PREF, Context.MODE_PRIVATE);
	                SharedPreferences.Editor wpPrefsEditor = accountPrefs.edit();

	                boolean isLoggedInWP = false;
	                // Three cases: with neither flag set, logging in is optional and never
	                // detected. With name and email required, a stored wp_name counts as logged
	                // in. With registration required, only the user-id cookie checked below does.
	                boolean wpCommentsRegRqrd = preferences.getInt("wp_commenting_reg_reqd", 0) == 1;
	                boolean wpCommentRqrdNameEmail = preferences.getInt("wp_comment_req_name_email", 0) == 1;

	                if (!wpCommentsRegRqrd) {
	                    if (!wpCommentRqrdNameEmail) {
	                        accountTitle = "Log in to WordPress";
	                        accountStatusMessage = "Optional for commenting";
	                    } else {
	                        String commenterName = accountPrefs.getString("wp_name", null);
	                        String commenterEmail = accountPrefs.getString("wp_email", null);
	                        isLoggedInWP = commenterName != null;
	                        if (commenterName != null) {
	                            accountTitle = commenterName;
	                        }
	                        if (commenterEmail != null) {
	                            accountStatusMessage = commenterEmail;
	                        } else {
	                            accountStatusMessage = "Logged in.";
	                        }
	                    }
	                } else { // registration is required: look for the WordPress login cookie
	                    List<HttpCookie> httpCookies = cookieManager.getCookieStore().getCookies();
	                    for (HttpCookie cookie:httpCookies) {
	                        if (cookie.getName().equals("obmevex_wp_user_id")) {
	                            isLoggedInWP = true;
	                            String commenterName = accountPrefs.getString("wp_name",null);
	                            if (commenterName != null) {
	                                accountTitle = commenterName;
	                                accountStatusMessage = "Logged in.";
	                            } else {
	                                accountTitle = "Log in to WordPress";
	                                accountStatusMessage = "Required for commenting";
	                            }
	                            break;
	                        }
	                    }
	                }

	                // commit writes synchronously, so the second switch below reads the flag just
	                // stored.
	                wpPrefsEditor.putBoolean("wp_logged_in", isLoggedInWP);
	                wpPrefsEditor.commit();

	                // ---------- defaults when not logged in
	                if (!isLoggedInWP) {
	                    // Overrides any text set above when no login was found; for example,
	                    // registration required with no cookie shows "Required for commenting".
	                    if (wpCommentsRegRqrd || wpCommentRqrdNameEmail) {
	                        accountTitle = "Log in to WordPress";
	                        accountStatusMessage = "Required for commenting";
	                    } else {
	                        accountTitle = "Log in to WordPress";
	                        accountStatusMessage = "Optional for commenting";
	                    }
	                }
	                navdrawer_comments_title.setText(accountTitle);
	                navdrawer_comments_subtitle_status.setText(accountStatusMessage);
	        		// The WordPress branch always shows the placeholder avatar.
	        		navdrawer_comments_avatar.setImageDrawable(getResources().getDrawable(R.drawable.people_placeholder));
	                break;
	        }

            int tintAdjusted = getResources().getColor(R.color.nav_tint_comments);
            // Prefixing the stored colour with an alpha byte turns "#666666" into "#D9666666", a
            // partly translucent version of the toolbar colour. The dark theme uses the fixed
            // resource tint instead.
            int tint = Color.parseColor(preferences.getString("obmevex_light_theme_titlebar_bg", "#666666").replace("#", "#D9"));
	        tintAdjusted = mDarkTheme ? tintAdjusted : tint; 

            // SRC_ATOP paints the tint only over the icon's opaque pixels and keeps its
            // transparent areas.
            navdrawer_comments_icon.setColorFilter(tintAdjusted, PorterDuff.Mode.SRC_ATOP);
	        navdrawer_comments_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_comments));

	        commentsRow.setEnabled(true);
	        commentsRow.setVisibility(View.VISIBLE);
	        commentsToggleIcon.setVisibility(View.VISIBLE);
	        commentsRow.setOnClickListener(new CommentsRowClickListener(this));

            // first, ensure the panel is appropriately positioned
            animateCommentsPanel();

            // ---------- now build the actual lower panel for showing comment options
            LayoutInflater inflater = LayoutInflater.from(this);

            // Cleared so that each rebuild shows exactly one action row, whichever branch below
            // adds it.
            commentsContainer.removeAllViews();
            View accountRow = inflater.inflate(R.layout.navdrawer_comments_item_template, commentsContainer, false);

            TextView title = (TextView) accountRow.findViewById(R.id.navdrawer_comments_subtitle);
            TextUtils.setFontText(this, title, REG, MED, this.mFgPrimaryColor);
            ImageView icon = (ImageView) accountRow.findViewById(R.id.navdrawer_comments_item_icon);

            switch (commentFramework) {
	            case DISQUS_FRAMEWORK:
	            	
	                SharedPreferences disqusPrefs = getSharedPreferences(
	                        AppVariables.DISQUS_PREF, Context.MODE_PRIVATE);
	                // The expiry is read again from the Disqus preferences. A valid token offers
	                // sign-out; an expired one or no login at all offers adding an account.
	                long dateValueExpires = disqusPrefs.getLong("disqus_expire_date", -1);

	                boolean isDisqusLoggedIn = (dateValueExpires != -1);
	                if (isDisqusLoggedIn) {
	                    if (DateTimeUtils.isTokenValid(dateValueExpires)) {
	                        title.setText("Sign out of Disqus");
	                        icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_disqus_signout));
	                        commentsContainer.addView(accountRow);

	                        accountRow.setOnClickListener(new SignOutDisqusClickListener(this));
	                    } else {
	                        title.setText("Token expired, please log in again.");
	                        icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_disqus_add));
	                        commentsContainer.addView(accountRow);

	                        accountRow.setOnClickListener(new AddDisqusAccountClickListener(this));
	                    }
	                } else {
	                    title.setText("Add Disqus Account");
	                    icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_disqus_add));
	                    commentsContainer.addView(accountRow);

	                    accountRow.setOnClickListener(new AddDisqusAccountClickListener(this));
	                }
	                break;
	            case APP_FRAMEWORK:
	            	
	                SharedPreferences wpPrefs = getSharedPreferences(
	                        AppVariables.WORDPRESS_PREF, Context.MODE_PRIVATE);
	                boolean isLoggedInWP = wpPrefs.getBoolean("wp_logged_in", false);

	                SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
	                boolean wpCommentsRegRqrd = SP.getInt("wp_commenting_reg_reqd", 0) == 1;

	                if (isLoggedInWP) {
	                	// The sign-out wording depends on whether registration is required, and
	                	// the same flag is handed to the listener.
	                	String signOutMsg = wpCommentsRegRqrd ? "Sign out of WordPress" : "Clear WordPress Credentials";
	                    icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wordpress_signout));
	                    title.setText(signOutMsg);
	                    commentsContainer.addView(accountRow);

	                    accountRow.setOnClickListener(new WordPressAccountClickListener(this, wpCommentsRegRqrd));
	                } else {
	                    title.setText("Add WordPress Account");
	                    icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wordpress_add));
	                    commentsContainer.addView(accountRow);

	                    accountRow.setOnClickListener(new AddWordPressAccountClickListener(this));
	                }
	                break;
            }

	        
		} else {
			
			commentsRow.setVisibility(View.GONE);
	        
	        final ViewGroup navDrawerItemsContainer = (ViewGroup) findViewById(R.id.navdrawer_items_container);
	        // Without the comments row, the items container is pushed down by the status bar
	        // height instead.
	        navDrawerItemsContainer.setPadding(0, UIUtils.calculateStatusBarHeight(this), 0, 0);

			commentsRow.setEnabled(false);
		}
	}
	
	/**
	 * Expanding fades the nav items out over 200 ms, then fades the comments in while they slide
	 * down from a quarter of their height above. Collapsing runs the reverse. Only visibility is
	 * restored at the start; CommentsPanelAnimatorListener receives the animator set's callbacks.
	 */
	private void animateCommentsPanel() {
		if (commentsToggleIcon != null) {
		
			 // switch the expand/collapse arrow of the comments panel
	        commentsToggleIcon.setImageResource(isCommentsExpanded
	                ? R.drawable.ic_comment_collapse
	                : R.drawable.ic_comment_expand);
	
	        // For example, a container 200 px tall gives a start offset of -50.
	        int baseHeight = -commentsContainer.getHeight() / 4;
	        // The start state is set only when the container rests at translation 0, so the
	        // slide-in begins above its final place.
	        if (isCommentsExpanded && commentsContainer.getTranslationY() == 0) { // (i.e. when the comments drawer is opened)
	        	commentsContainer.setAlpha(0);
	        	commentsContainer.setTranslationY(baseHeight);
	        }
	
	        // this code animates the whole list towards and away from view
	        AnimatorSet animatorSet = new AnimatorSet();
	        animatorSet.addListener(new CommentsPanelAnimatorListener(this));
	
	        if (isCommentsExpanded) { // (expand navigation)
                commentsContainer.setVisibility(View.VISIBLE);
	
                // plays the animations on different sets at the same time
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.playTogether(ObjectAnimator
                        .ofFloat(commentsContainer, View.ALPHA, 1)
                        .setDuration(200)
                        , ObjectAnimator
                        .ofFloat(commentsContainer, View.TRANSLATION_Y, 0)
                        .setDuration(200));
                animatorSet.playSequentially(ObjectAnimator
                        .ofFloat(navDrawerContainer, View.ALPHA, 0)
                        .setDuration(200), animatorSet2);
                animatorSet.start();
            } else { // (collapse navigation)
                navDrawerContainer.setVisibility(View.VISIBLE);
	
                // plays the animations on different sets at the same time
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.playTogether(ObjectAnimator
                        .ofFloat(commentsContainer, View.ALPHA, 0)
                        .setDuration(200)
                        , ObjectAnimator
                        .ofFloat(commentsContainer, View.TRANSLATION_Y, baseHeight)
                        .setDuration(200));
                animatorSet.playSequentially(animatorSet2, ObjectAnimator
                        .ofFloat(navDrawerContainer, View.ALPHA, 1)
                        .setDuration(200));
                animatorSet.start();
            }
	
	        animatorSet.start();
		}
	}
	
	// End of the NavDrawer Comments Section User-Interface

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 7 rebuilds the panel only on RESULT_OK; every other code, including a
		// cancelled login, rebuilds it.
		switch (requestCode) {
			case 7:
				if (resultCode != RESULT_OK) return;
				break;
			default:
				break;
		}

		// collapse the comments panel and rebuild it
		isCommentsExpanded = false;
		animateCommentsPanel();
		closeNavDrawer();
		updateCommentsSection();
	}
	
	/**
	 * Only NAVDRAWER_ITEM_SETTINGS opens SettingsActivity, with request code 1; any other action
	 * is ignored.
	 */
	public static void launchSettingsItem(BaseActivity activity,int action) {
		Intent launchSettings;

		switch (action) {
			case NAVDRAWER_ITEM_SETTINGS:
				launchSettings = new Intent(activity, SettingsActivity.class);
				activity.startActivityForResult(launchSettings, 1);
				
				break;
		}
	}

	public static boolean isSettingsItem(int navdrawerItem) {
		return navdrawerItem == NAVDRAWER_ITEM_SETTINGS;
	}

	public static void onNavDrawerItemSelected(BaseActivity activity, DrawerItem drawerItem) {
		// This is the DrawerItem id (0, 1000, 2000 or a group term id), not a NAVDRAWER_ITEM
		// constant.
		int navItem = drawerItem.getItem_id();
		int position = drawerItem.getListIndex();
		
		// Posts for the tapped item are requested before the check below, so reselecting the
		// current item requests them too. As in onRefreshData, featured (1000) requests the stored
		// featured group, and favourites (2000) are only local, so nothing is requested for them.
		String requestId = navItem == 1000 ? String.valueOf(PreferenceManager.getDefaultSharedPreferences(activity).getInt("featured_group", -1)) : String.valueOf(navItem);
		if (navItem != 2000) activity.clientAsynchronous.getPosts(activity, new String[] {"0", requestId}, true);

		// Reselecting the current item only closes the drawer. Otherwise the row is restyled, the
		// term is selected and the container fades out. The screen is reported last because
		// sendAnalyticsScreen reads the term name that selectItem has just committed.
		if (navItem == activity.getSelectedNavDrawerItem()) {
			activity.mDrawerLayout.closeDrawer(GravityCompat.START);
		} else {
			
			activity.setSelectedNavDrawerItem(navItem, position);
			activity.selectItem(navItem, position);
			View activityContainer = activity.findViewById(R.id.container);
			if (activityContainer != null) {
				activityContainer
				.animate()
				.alpha(0)
				.setDuration(MAIN_CONTENT_FADEOUT_DURATION);
			}
			activity.mDrawerLayout.closeDrawer(GravityCompat.START);

	        activity.sendAnalyticsScreen();
		}
	}

    /**
     * Static accessors let the listener classes read and change this activity's private drawer and
     * comments state.
     */
    public static ViewGroup getNavDrawerContainer(BaseActivity baseActivity) {
        return baseActivity.navDrawerContainer;
    }
    
	public static LinearLayout getCommentsContainer(BaseActivity activity) {
		return activity.commentsContainer;
	}
	
	/**
	 * Stores the new state and returns it.
	 */
	public static boolean setCommentsExpanded(BaseActivity activity, boolean isExpanded) {
		activity.isCommentsExpanded = isExpanded;
		return activity.isCommentsExpanded;
	}
	
	public static boolean isCommentsExpanded(BaseActivity activity) {
		return activity.isCommentsExpanded;
	}
	
	public static void refreshCommentsPanel(BaseActivity activity) {
		activity.animateCommentsPanel();
	}
    
	/**
	 * Both login launchers open the same LoginWindow; only the request code differs.
	 */
	public static void startDisqusLoginWindow(BaseActivity activity) {
		Intent intent = new Intent(activity, LoginWindow.class);
		activity.startActivityForResult(intent,LOGIN_DISQUS);
	}

	public static void startLoginWindow(BaseActivity activity) {
		Intent intent = new Intent(activity, LoginWindow.class);
		activity.startActivityForResult(intent,LOGIN_WORDPRESS);
	}

	// End of the Navbar Comments Button Handling
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// End of the Navigation Drawer Control: setup nav drawer, handle its interactions, etc ...
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	private Drawable.Callback actionBarCallback = new ActionBarDrawableCallback(this);

	/**
	 * Binds the toolbar at most once and makes it the support action bar. It returns null while
	 * the layout has no toolbar id.
	 */
	protected Toolbar getActionBarToolbar() {
	    if (mActionBarToolbar == null) {
	        mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
	        if (mActionBarToolbar != null) {
	            setSupportActionBar(mActionBarToolbar);
	        }
	    }
	    return mActionBarToolbar;
	}
	
	@Override
	public void setContentView(int layoutResID) {
	    super.setContentView(layoutResID);
	    // Called after every layout change so the toolbar, and with it getSupportActionBar, is
	    // ready before onPostCreate builds the drawer.
	    getActionBarToolbar();
	}
	
	// Lollipop system bar and task colors
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setNavigationBarColor() {
    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    	// Applied only on Lollipop and later, and only while navbar_theme is on, which is the
    	// default.
    	boolean navBarTheme = sp.getBoolean("navbar_theme", true);
        if (UIUtils.isL() && navBarTheme) getWindow().setNavigationBarColor(mBgToolbarColor);
    }
    
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor() {
        // Uses the same darkened toolbar colour as the drawer's status bar background.
        if (UIUtils.isL()) getWindow().setStatusBarColor(ColorUtils.darkenColor(mBgToolbarColor));
    }
    
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setOverviewColor() {
        if (UIUtils.isL()) {
	        // The task entry in recents shows the screen title, this icon and the toolbar colour,
	        // made opaque: a task's colour must be (the dark theme's toolbar colour is translucent).
	        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_collapse_account);
	        // OR-ing with 0xFF000000 forces the alpha byte to FF, so a toolbar colour of
	        // 0x80123456 becomes 0xFF123456.
	        ActivityManager.TaskDescription td = 
	        		new ActivityManager.TaskDescription(getTitle().toString(), bm, this.mBgToolbarColor | 0xFF000000);
	        setTaskDescription(td);
        }
    }
    
    /**
     * The fragment showing the article list.
     */
    public ArticleFragment articleFragment = null;
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
