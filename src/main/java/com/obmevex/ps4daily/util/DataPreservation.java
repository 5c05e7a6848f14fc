package com.obmevex.ps4daily.util;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * Takes a group's articles out of the main list before a refresh, keeping the rows.
 */
public class DataPreservation {

    public DataPreservation(BaseActivity activity, String termId) {
    }
}
