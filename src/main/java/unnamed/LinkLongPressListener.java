package unnamed;

import android.app.AlertDialog;

import com.obmevex.ps4daily.ui.widget.activetextviews.ActiveTextView;

/**
 * A long press on a link in a comment asks whether to open or copy it.
 */
public final class LinkLongPressListener implements ActiveTextView.OnLongPressedLinkListener {

    private final CommentSection section;

    public LinkLongPressListener(CommentSection section) {
        this.section = section;
    }

    @Override
    public void onLongPressed(String url) {
        ((DialogClickHandler) section.dialogClickListener).url = url;
        new AlertDialog.Builder(section.activity).setTitle(url)
                .setItems(DialogClickHandler.ITEMS, section.dialogClickListener).show();
    }
}
