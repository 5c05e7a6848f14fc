/*
 * Adds nothing to ScrollView but its context and XML-attribute constructors, so it scrolls exactly
 * as a plain ScrollView.
 */
package com.obmevex.ps4daily.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling body of the comments layer.
 */
public class LockableScrollView extends ScrollView {

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
