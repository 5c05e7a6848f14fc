package com.obmevex.ps4daily.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obmevex.ps4daily.R;

/**
 * A FrameLayout that draws a thin shadow line over its content below the toolbar; the toolbar's
 * height (plus any ad above the content) is the shadow's top offset.
 */
public class DrawShadowFrameLayout extends FrameLayout {

    private static final int SHADOW_COLOR = 0x40000000;

    private final Paint shadowPaint = new Paint();
    private final int shadowHeight;
    private int shadowTopOffset;
    private boolean shadowVisible;

    public DrawShadowFrameLayout(Context context) {
        this(context, null);
    }

    public DrawShadowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowPaint.setColor(SHADOW_COLOR);
        shadowHeight = getResources().getDimensionPixelSize(R.dimen.shadow_height);
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (shadowVisible) {
            canvas.drawRect(0, shadowTopOffset, getWidth(), shadowTopOffset + shadowHeight, shadowPaint);
        }
    }

    public void setShadowTopOffset(int shadowTopOffset) {
        this.shadowTopOffset = shadowTopOffset;
        invalidate();
    }

    /** Shows or hides the shadow; it changes at once, whether or not animate is asked. */
    public void setShadowVisible(boolean shadowVisible, boolean animate) {
        this.shadowVisible = shadowVisible;
        invalidate();
    }
}
