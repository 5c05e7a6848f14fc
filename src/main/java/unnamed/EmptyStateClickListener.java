package unnamed;

import android.view.View;

import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.DetailsFragment;

/**
 * A tap on the comments' state message loads the comments again from the start.
 */
public final class EmptyStateClickListener implements View.OnClickListener {

    private final CommentSection section;

    public EmptyStateClickListener(CommentSection section, DetailsFragment fragment, BaseActivity activity) {
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        CommentSection.loadComments(section, true);
    }
}
