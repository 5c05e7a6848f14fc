package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on a reply box stay with the box instead of scrolling the comments.
 */
public final class FocusTouchListener implements View.OnTouchListener {

    private final CommentSection section;

    public FocusTouchListener(CommentSection section) {
        this.section = section;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        section.scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
