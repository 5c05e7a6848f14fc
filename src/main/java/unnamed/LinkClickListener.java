/*
 * A tap on a link in a comment's text view starts an ACTION_VIEW intent for the parsed url, and
 * the system picks what opens it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obmevex.ps4daily.ui.widget.activetextviews.ActiveTextView;

/**
 * A tap on a link in a comment opens it.
 */
public final class LinkClickListener implements ActiveTextView.OnLinkClickedListener {

    private final CommentSection section;
    private final Context context;

    public LinkClickListener(CommentSection section, Context context) {
        this.section = section;
        this.context = context;
    }

    @Override
    public void onClick(String url) {
        // The intent is started from the context passed in, not from the section's activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
