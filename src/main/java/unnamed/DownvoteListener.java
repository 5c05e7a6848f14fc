/*
 * A tap hands the comment to UpvoteListener.vote with -1, together with the count view and both
 * vote buttons, so up and down votes share one method.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obmevex.ps4daily.api.CommentObj;

/**
 * Votes a Disqus comment down; see UpvoteListener.
 */
public final class DownvoteListener implements View.OnClickListener {

    private final CommentSection section;
    private final CommentObj comment;
    private final TextView count;
    private final ImageButton down;
    private final ImageButton up;

    public DownvoteListener(CommentSection section, View row, CommentObj comment, TextView count, ImageButton down,
            ImageButton up) {
        this.section = section;
        this.comment = comment;
        this.count = count;
        this.down = down;
        this.up = up;
    }

    @Override
    public void onClick(View v) {
        // The buttons are passed up before down, which is the reverse of the constructor's order.
        UpvoteListener.vote(section, comment, -1, count, up, down);
    }
}
