package unnamed;

import com.obmevex.ps4daily.ui.DetailsActivity;

/**
 * Recreates the article screen after a configuration change (phones).
 */
public final class DelayedRecreateTask implements Runnable {

    private final DetailsActivity activity;

    public DelayedRecreateTask(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.recreate();
        }
    }
}
