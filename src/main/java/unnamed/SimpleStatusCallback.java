/*
 * Turns the integer code arriving through dO into a Status and hands it to the result holder
 * stored at construction; no data holder is involved, so there is nothing to release.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;

public final class SimpleStatusCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Status> statusCallback;

    public SimpleStatusCallback(BaseImplementation$b<Status> holder) {
        this.statusCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void dO(int status) {
        statusCallback.b(new Status(status));
    }
}
