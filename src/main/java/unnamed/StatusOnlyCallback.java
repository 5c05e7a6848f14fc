/*
 * Turns the integer code arriving through dQ into a Status and passes it to the result holder
 * given at construction; it has the same shape as the dO-based status callback but listens on dQ.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;

public final class StatusOnlyCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Status> statusCallback;

    public StatusOnlyCallback(BaseImplementation$b<Status> holder) {
        this.statusCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void dQ(int status) {
        statusCallback.b(new Status(status));
    }
}
