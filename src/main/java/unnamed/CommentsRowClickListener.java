package unnamed;

import android.view.View;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * A tap on the drawer's comments row expands its account panel, or folds it when expanded.
 */
public final class CommentsRowClickListener implements View.OnClickListener {

    final BaseActivity activity;

    public CommentsRowClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BaseActivity.setCommentsExpanded(activity, !BaseActivity.isCommentsExpanded(activity));
        BaseActivity.refreshCommentsPanel(activity);
    }
}
