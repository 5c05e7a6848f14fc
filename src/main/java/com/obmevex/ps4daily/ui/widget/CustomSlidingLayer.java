/*
 * Keeps an opened flag and applies it at once through show(), which sets the visibility and the
 * horizontal translation. openLayer and closeLayer return early when the layer is already in the
 * requested state. Otherwise each calls its listener's before-callback, flips the flag, moves the
 * layer and calls the after-callback. setOffsetWidth and attaching to a window re-apply the
 * current state.
 */
package com.obmevex.ps4daily.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layer over the article that is either opened (shown) or closed (hidden, apart from
 * offsetWidth pixels at its edge). Starts closed.
 */
public class CustomSlidingLayer extends FrameLayout {

    /** Told before and after the layer opens or closes. */
    public interface OnInteractListener {
        void onOpen();

        void onOpened();

        void onClose();

        void onClosed();
    }

    private boolean opened;
    private int offsetWidth;
    private OnInteractListener listener;

    public CustomSlidingLayer(Context context) {
        super(context);
    }

    public CustomSlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        show(opened);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOffsetWidth(int offsetWidth) {
        this.offsetWidth = offsetWidth;
        // Re-applied so the new strip width shows at once.
        show(opened);
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.listener = listener;
    }

    /**
     * smoothAnimation is not read; the layer moves at once.
     */
    public void openLayer(boolean smoothAnimation) {
        if (opened) {
            return;
        }
        // onOpen sees the layer still closed; onOpened runs after it has moved.
        if (listener != null) listener.onOpen();
        opened = true;
        show(true);
        if (listener != null) listener.onOpened();
    }

    public void closeLayer(boolean smoothAnimation) {
        if (!opened) {
            return;
        }
        if (listener != null) listener.onClose();
        opened = false;
        show(false);
        if (listener != null) listener.onClosed();
    }

    private void show(boolean open) {
        // With width 400 and offsetWidth 40, a closed layer stays visible, shifted by 360 so that
        // a 40-pixel strip shows. With offsetWidth 0, it is hidden.
        setVisibility(open || offsetWidth > 0 ? VISIBLE : INVISIBLE);
        setTranslationX(open ? 0 : Math.max(getWidth() - offsetWidth, 0));
    }
}
