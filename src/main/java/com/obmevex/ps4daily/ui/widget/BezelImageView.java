/*
 * Adds nothing to ImageView but its context and XML-attribute constructors, so it draws and
 * behaves as a plain ImageView when inflated from a layout.
 */
package com.obmevex.ps4daily.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The commenter's avatar in a comment row.
 */
public class BezelImageView extends ImageView {

    public BezelImageView(Context context) {
        super(context);
    }

    public BezelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
