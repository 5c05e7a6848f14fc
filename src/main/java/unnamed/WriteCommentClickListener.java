/*
 * A click opens the sliding comments layer with true and then has CommentSection load the
 * section's comments with false; only the section and the layer are kept from the constructor.
 */
package unnamed;

import android.view.View;

import com.obmevex.ps4daily.api.PostObj;
import com.obmevex.ps4daily.ui.DetailsFragment;
import com.obmevex.ps4daily.ui.widget.CustomSlidingLayer;

/**
 * The open-comments button: opens the comments layer and loads the article's comments.
 */
public final class WriteCommentClickListener implements View.OnClickListener {

    private final CommentSection section;
    private final CustomSlidingLayer layer;

    public WriteCommentClickListener(CommentSection section, DetailsFragment fragment, CustomSlidingLayer layer, PostObj post) {
        this.section = section;
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        // The layer opens before the load starts.
        layer.openLayer(true);
        CommentSection.loadComments(section, false);
    }
}
