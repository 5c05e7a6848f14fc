package com.obmevex.ps4daily.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The drawer panel: a FrameLayout that takes the system window insets, draws a scrim over them
 * and hands them to its callback so the drawer's content can make room.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {

    /** Receives the insets each time the system hands new ones to the layout. */
    public interface OnInsetsCallback {
        void onInsetsChanged(Rect insets);
    }

    private static final int SCRIM_COLOR = 0x44000000;

    private Rect insets;
    private final Rect tempRect = new Rect();
    private OnInsetsCallback onInsetsCallback;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
        setWillNotDraw(true);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(true);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        this.insets = new Rect(insets);
        setWillNotDraw(false);
        postInvalidate();
        if (onInsetsCallback != null) {
            onInsetsCallback.onInsetsChanged(insets);
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (insets != null) {
            int width = getWidth();
            int height = getHeight();
            int save = canvas.save();
            canvas.translate(getScrollX(), getScrollY());
            tempRect.set(0, 0, width, insets.top);
            canvas.clipRect(tempRect);
            canvas.drawColor(SCRIM_COLOR);
            canvas.restoreToCount(save);
            save = canvas.save();
            canvas.translate(getScrollX(), getScrollY());
            tempRect.set(0, height - insets.bottom, width, height);
            canvas.clipRect(tempRect);
            canvas.drawColor(SCRIM_COLOR);
            canvas.restoreToCount(save);
        }
    }

    public void setOnInsetsCallback(OnInsetsCallback onInsetsCallback) {
        this.onInsetsCallback = onInsetsCallback;
    }
}
