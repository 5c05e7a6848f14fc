package com.obmevex.ps4daily.util;

import android.annotation.TargetApi;
import android.os.Build;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * Lollipop window helpers of one activity. BaseActivity animates the status bar colour through
 * setStatusBarColor by reflection ("statusBarColor") when the screen has no drawer.
 */
public class LUtils {

    private final BaseActivity activity;

    private LUtils(BaseActivity activity) {
        this.activity = activity;
    }

    public static LUtils getInstance(BaseActivity activity) {
        return new LUtils(activity);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(int color) {
        if (UIUtils.isL()) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
