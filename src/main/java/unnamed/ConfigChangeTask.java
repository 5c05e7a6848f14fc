package unnamed;

import com.obmevex.ps4daily.ui.DetailsFragment;

/**
 * After a configuration change the article is laid out again for the new display, galleries
 * included.
 */
public final class ConfigChangeTask implements Runnable {

    private final DetailsFragment fragment;

    public ConfigChangeTask(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && fragment.getPostObject() != null) {
            new GalleryLoadThread(fragment).start();
        }
    }
}
