/*
 * Receives a Status and runs the stored ListenerRemoval when the status reports success. It then
 * forwards the status to the stored BaseImplementation$b.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.md;

public final class ListenerRemovalCallback extends md.a {
    private final BaseImplementation$b<Status> callback;
    private final ListenerRemoval listenerRemoval;

    private ListenerRemovalCallback(BaseImplementation$b<Status> callback, ListenerRemoval listenerRemoval) {
        this.callback = callback;
        this.listenerRemoval = listenerRemoval;
    }

    // Accessible from the operation classes; the byte argument is unused.
    ListenerRemovalCallback(BaseImplementation$b callback, ListenerRemoval listenerRemoval, byte ignored) {
        this(callback, listenerRemoval);
    }

    @Override
    public final void j(Status status) {
        // The null check lets callers pass no removal at all, and a failed status leaves the
        // removal unrun.
        if (this.listenerRemoval != null && status.isSuccess()) {
            this.listenerRemoval.remove();
        }
        // The status is forwarded whether or not the removal ran, and only after it.
        this.callback.b(status);
    }
}
