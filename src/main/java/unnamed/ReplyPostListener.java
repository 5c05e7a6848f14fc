/*
 * Send handler of a comment's inline reply form. The shared PostCommentListener.send does the
 * empty-text check, the login fallback and the posting, with this comment's id as the parent.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.obmevex.ps4daily.api.CommentObj;

/**
 * Sends the text of a comment's reply form as a reply to that comment.
 */
public final class ReplyPostListener implements View.OnClickListener {

    private final CommentSection section;
    private final EditText editText;
    private final ImageButton sendButton;
    private final CommentObj comment;

    public ReplyPostListener(CommentSection section, EditText editText, Context context, ImageButton sendButton,
            CommentObj comment, LinearLayout replyTextContainer) {
        this.section = section;
        this.editText = editText;
        this.sendButton = sendButton;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // findCommentView gives the row the posted reply is placed under. If it returns null, send
        // places the reply at the end instead.
        PostCommentListener.send(section, comment.getId(), editText, sendButton, section.findCommentView(comment));
    }
}
