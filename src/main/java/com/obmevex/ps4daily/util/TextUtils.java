package com.obmevex.ps4daily.util;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.TextView;

import com.obmevex.ps4daily.AppConstants;
import com.obmevex.ps4daily.prefs.PrefKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies the app's fonts (assets/fonts/&lt;name&gt;.ttf) and text size steps to text views.
 */
public class TextUtils {

    /** Text sizes in sp for the steps XXSML (1) to LRG (5) of BaseActivity. */
    private static final float[] STEP_SIZES_SP = {12f, 13f, 14f, 16f, 18f, 20f};

    private static final Map<String, Typeface> FONTS = new HashMap<String, Typeface>();

    /**
     * Sets the font, the size of the step (scaled by the user's font_size setting, a factor that
     * defaults to 1) and, unless color is -1, the text colour.
     */
    public static void setFontText(Context context, TextView view, String font, int sizeStep, int color) {
        if (view == null) return;
        view.setTypeface(getTypeface(context, font));
        float scale = fontScale(context);
        int step = Math.max(0, Math.min(sizeStep, STEP_SIZES_SP.length - 1));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, STEP_SIZES_SP[step] * scale);
        if (color != -1) view.setTextColor(color);
    }

    /** The user's font_size setting: a factor of the normal text size (1 by default). */
    public static float fontScale(Context context) {
        return Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PrefKeys.FONT_SIZE, AppConstants.DEFAULT_FONT_SIZE));
    }

    private static synchronized Typeface getTypeface(Context context, String font) {
        Typeface typeface = FONTS.get(font);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + font + ".ttf");
            FONTS.put(font, typeface);
        }
        return typeface;
    }
}
