/*
 * Routes touches on link spans to callbacks instead of the TextView's own handling. On
 * ACTION_DOWN, linkAt finds the URLSpan under the finger, and if there is one a long-press
 * runnable is posted. If that runnable fires first, it reports a long press and marks it done.
 * ACTION_UP then cancels any pending long press and reports a click only if no long press
 * happened. Touches that start off any link go to TextView unchanged.
 */
package com.obmevex.ps4daily.ui.widget.activetextviews;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * A TextView whose links go to listeners: a tap on a link to the click listener, a long press on
 * a link to the long-press listener.
 */
public class ActiveTextView extends TextView {

    public interface OnLinkClickedListener {
        void onClick(String url);
    }

    public interface OnLongPressedLinkListener {
        void onLongPressed(String url);
    }

    private OnLinkClickedListener linkClickedListener;
    private OnLongPressedLinkListener longPressedLinkListener;
    private boolean hapticFeedback;
    private URLSpan pressedLink;
    private boolean longPressDone;
    /**
     * Reads pressedLink when it runs; ACTION_UP and ACTION_CANCEL remove it from the queue, so it
     * only fires while the finger is still down.
     */
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            if (pressedLink != null && longPressedLinkListener != null) {
                // Set before the listener runs, so the following ACTION_UP sends no click as well.
                longPressDone = true;
                if (hapticFeedback) performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                longPressedLinkListener.onLongPressed(pressedLink.getURL());
            }
        }
    };

    public ActiveTextView(Context context) {
        super(context);
    }

    public ActiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinkClickedListener(OnLinkClickedListener listener) {
        linkClickedListener = listener;
    }

    /** hapticFeedback: vibrate when the long press is taken. */
    public void setLongPressedLinkListener(OnLongPressedLinkListener listener, boolean hapticFeedback) {
        longPressedLinkListener = listener;
        this.hapticFeedback = hapticFeedback;
    }

    /** The link under the point (x, y) of this view, or null. */
    URLSpan linkAt(float x, float y) {
        Layout layout = getLayout();
        if (!(getText() instanceof Spanned) || layout == null) {
            return null;
        }
        // Moves the touch point from view coordinates into the text layout's coordinates by
        // removing the padding and adding the scroll.
        int line = layout.getLineForVertical((int) y - getTotalPaddingTop() + getScrollY());
        int offset = layout.getOffsetForHorizontal(line, x - getTotalPaddingLeft() + getScrollX());
        // Finds every link covering that character offset; when links overlap, the first one
        // returned is used.
        URLSpan[] links = ((Spanned) getText()).getSpans(offset, offset, URLSpan.class);
        return links.length > 0 ? links[0] : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedLink = linkAt(event.getX(), event.getY());
                longPressDone = false;
                if (pressedLink != null) {
                    // Fires after the system's long-press timeout unless ACTION_UP or
                    // ACTION_CANCEL comes first.
                    postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                    // Returning true claims the gesture, so the matching ACTION_UP comes back to
                    // this view.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Cancels the pending long press before anything else, so a short tap never fires
                // it.
                removeCallbacks(longPress);
                if (pressedLink != null) {
                    if (!longPressDone && linkClickedListener != null) {
                        linkClickedListener.onClick(pressedLink.getURL());
                    }
                    // Cleared, so a later gesture starts without a stale link.
                    pressedLink = null;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the link without a click.
                removeCallbacks(longPress);
                pressedLink = null;
                break;
        }
        // Other touches and events, including any that start off a link, get the TextView's normal
        // handling.
        return super.onTouchEvent(event);
    }
}
