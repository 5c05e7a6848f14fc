package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.widget.ScrimInsetsFrameLayout;

/**
 * Makes room in the drawer for the system bars: the comments row at the top grows by the status
 * bar's inset, the footer at the bottom by the navigation bar's.
 */
public final class InsetsCallback implements ScrimInsetsFrameLayout.OnInsetsCallback {

    final BaseActivity activity;
    final View footer;
    final View commentsRow;
    final int brandHeight;

    public InsetsCallback(BaseActivity activity, View footer, View commentsRow, int brandHeight) {
        this.activity = activity;
        this.footer = footer;
        this.commentsRow = commentsRow;
        this.brandHeight = brandHeight;
    }

    @Override
    public void onInsetsChanged(Rect insets) {
        if (commentsRow != null) {
            ViewGroup.LayoutParams lp = commentsRow.getLayoutParams();
            lp.height = brandHeight + insets.top;
            commentsRow.setLayoutParams(lp);
            commentsRow.setPadding(commentsRow.getPaddingLeft(), insets.top,
                    commentsRow.getPaddingRight(), commentsRow.getPaddingBottom());
        }
        if (footer != null) {
            footer.setPadding(footer.getPaddingLeft(), footer.getPaddingTop(),
                    footer.getPaddingRight(), insets.bottom);
        }
    }
}
