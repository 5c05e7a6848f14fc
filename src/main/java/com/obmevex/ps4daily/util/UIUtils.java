package com.obmevex.ps4daily.util;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.obmevex.ps4daily.MyApp;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * Screen, version and view helpers shared by the screens.
 */
public class UIUtils {

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isJB() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isJB_MR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isL() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** The theme's action bar height in pixels. */
    public static int calculateActionBarSize(BaseActivity activity) {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** The system status bar height in pixels, 0 where the system names none. */
    public static int calculateStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Offers the article's title and link to other apps through the chooser, and records the share
     * as an event with the given category and action strings and label.
     */
    public static void createShareIntent(Activity activity, String title, String url, int categoryRes,
            int actionRes, String label) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, title);
        share.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(share, title));

        ((MyApp) activity.getApplicationContext()).sendBothAnalyticsEvent(new String[] {
                activity.getString(categoryRes), title
            }, new HitBuilders.EventBuilder()
            .setCategory(activity.getString(categoryRes))
            .setAction(activity.getString(actionRes))
            .setLabel(label)
            .setValue(1));
    }

    /** Animates the layout's child changes, or stops animating them. */
    public static void layoutTrans(LinearLayout layout, boolean animate) {
        layout.setLayoutTransition(animate ? new LayoutTransition() : null);
    }

    /** Keeps a decorative view (such as a drawer separator) out of focus and accessibility. */
    public static void setAccessibilityIgnore(View view) {
        view.setClickable(false);
        view.setFocusable(false);
        view.setContentDescription("");
        if (isJB()) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /** The drawable resource with the text written in its middle in the given colour. */
    public static BitmapDrawable writeOnDrawable(Context context, int drawableRes, String text, int color) {
        Resources res = context.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(res, drawableRes).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(bitmap.getHeight() / 2f);
        Canvas canvas = new Canvas(bitmap);
        float y = bitmap.getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, bitmap.getWidth() / 2f, y, paint);
        return new BitmapDrawable(res, bitmap);
    }
}
