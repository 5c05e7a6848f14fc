/*
 * A click passes the stored section, comment and row views to the static vote with the value 1;
 * vote takes the value as a parameter, so other callers can reuse it. vote checks for a Disqus
 * token through PostCommentListener first, then sends the vote through the activity's asynchronous
 * client. On success it copies likes and userScore from the returned comment into the local one
 * and restyles the count and both arrows from that score.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obmevex.ps4daily.api.CommentObj;
import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.util.TextUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Votes a Disqus comment up (DownvoteListener: down); the row then shows the comment's new count
 * and arrow states. Without a valid Disqus token the Disqus login opens instead.
 */
public final class UpvoteListener implements View.OnClickListener {

    private final CommentSection section;
    private final CommentObj comment;
    private final TextView count;
    private final ImageButton up;
    private final ImageButton down;

    public UpvoteListener(CommentSection section, View row, CommentObj comment, TextView count, ImageButton up,
            ImageButton down) {
        this.section = section;
        this.comment = comment;
        this.count = count;
        this.up = up;
        this.down = down;
    }

    @Override
    public void onClick(View v) {
        vote(section, comment, 1, count, up, down);
    }

    static void vote(CommentSection section, final CommentObj comment, int vote, final TextView count,
            final ImageButton up, final ImageButton down) {
        final BaseActivity activity = section.activity;
        // Without a token nothing is sent and the row stays as it is; only the login window opens.
        if (!PostCommentListener.hasDisqusToken(activity)) {
            BaseActivity.startDisqusLoginWindow(activity);
            return;
        }
        activity.clientAsynchronous.voteComment(activity, comment, vote, new Callback<CommentObj>() {
            @Override
            public void success(CommentObj voted, Response response) {
                // The existing comment is updated in place rather than replaced, so later reads of
                // this object see the new likes and score.
                comment.likes = voted.likes;
                comment.userScore = voted.userScore;
                count.setText(String.valueOf(comment.likes));
                // userScore picks the styling: 1 gives a blue count, upSel and dnNorm; -1 gives
                // the secondary colour, upNorm and dnSel; 0 leaves both arrows normal.
                TextUtils.setFontText(activity, count, BaseActivity.REG, BaseActivity.SML,
                        comment.userScore == 1 ? BaseActivity.highlightBlue : activity.mFgSecondaryColor);
                up.setImageDrawable(comment.userScore == 1 ? BaseActivity.upSel : BaseActivity.upNorm);
                down.setImageDrawable(comment.userScore == -1 ? BaseActivity.dnSel : BaseActivity.dnNorm);
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the comment and the row keep their old values; only the toast
                // appears.
                activity.showToastError("The vote could not be sent.");
            }
        });
    }
}
