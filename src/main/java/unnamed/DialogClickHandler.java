/*
 * Acts on the choice made in the link dialog: index 0 starts an ACTION_VIEW intent for url from
 * the section's activity, index 1 puts url on the clipboard, and any other index does nothing.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The long-pressed link's dialog: item 0 opens the link, item 1 copies it.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * The labels are listed in the order onClick tests them: position 0 opens the link, position 1
     * copies it.
     */
    static final String[] ITEMS = {"Open link", "Copy link"};

    private final CommentSection section;
    /**
     * This field is not final and must hold the link by the time an item is tapped, since onClick
     * reads it then.
     */
    String url;

    public DialogClickHandler(CommentSection section) {
        this.section = section;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            section.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else if (which == 1) {
            ClipboardManager clipboard = (ClipboardManager) section.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The link serves as both the clip's label and its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(url, url));
        }
    }
}
