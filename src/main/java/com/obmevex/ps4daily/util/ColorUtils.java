package com.obmevex.ps4daily.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Colour helpers: darker and lighter shades of a colour, and icons tinted with a colour.
 */
public class ColorUtils {

    private static final float SHADE_FACTOR = 0.8f;

    /** The same hue with its brightness lowered by a fifth; the alpha stays. */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= SHADE_FACTOR;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /** The same hue with its brightness raised by a quarter (at most full); the alpha stays. */
    public static int lightenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = Math.min(1f, hsv[2] / SHADE_FACTOR);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /** A copy of the icon drawn in the given colour; the original drawable is left as it was. */
    public static Drawable convertIcon(Drawable icon, int color) {
        Drawable tinted = icon.getConstantState() != null
                ? icon.getConstantState().newDrawable().mutate() : icon.mutate();
        tinted.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return tinted;
    }
}
