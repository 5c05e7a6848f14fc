/*
 * Opens the inline reply form under one comment. The other reply forms in the comment container
 * are turned off first; then this form is shown, tagged, focused and given the keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmevex.ps4daily.Utilities;
import com.obmevex.ps4daily.api.CommentObj;

/**
 * A comment's Reply button: closes any other open reply form and opens this comment's.
 */
public final class ReplySubmitListener implements View.OnClickListener {

    private final CommentSection section;
    private final View formContainer;
    private final Context context;
    private final EditText editText;

    public ReplySubmitListener(CommentSection section, LinearLayout replyTextContainer, View formContainer, Context context,
            EditText editText, View replyForm, ImageView avatar, TextView author, CommentObj comment, Button replyButton) {
        this.section = section;
        this.formContainer = formContainer;
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Runs before this form is made visible and tagged.
        Utilities.replyModesOff(section.commentContainer);
        formContainer.setVisibility(View.VISIBLE);
        // The "replyMode" tag marks this container as an open reply form. It is set together with
        // the visibility, so the two stay in step.
        formContainer.setTag("replyMode");
        // Focus is requested before showKeyboardOnView, so the keyboard opens for this EditText.
        editText.requestFocus();
        Utilities.showKeyboardOnView(context, editText);
    }
}
