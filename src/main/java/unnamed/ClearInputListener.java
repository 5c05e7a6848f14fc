/*
 * A tap hides the reply form's container, empties the container's tag and the edit text, then
 * closes the soft keyboard for that edit text through Utilities.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.obmevex.ps4daily.Utilities;

/**
 * Closes a reply form and clears its text.
 */
public final class ClearInputListener implements View.OnClickListener {

    private final CommentSection section;
    private final View formContainer;
    private final Context context;
    private final EditText editText;

    public ClearInputListener(CommentSection section, View formContainer, Context context, EditText editText) {
        this.section = section;
        this.formContainer = formContainer;
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        formContainer.setVisibility(View.GONE);
        // The tag is reset along with the text, so the hidden form keeps neither.
        formContainer.setTag("");
        editText.setText("");
        Utilities.closeKeyboardOnView(context, editText);
    }
}
