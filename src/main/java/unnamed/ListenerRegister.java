/*
 * Sends a request of type q through fitnessClient.jM() with a ListenerRemovalCallback that holds
 * both this operation and a ListenerRemoval. When the status it receives is a success, that
 * callback runs the removal before passing the status on. c(Status) returns the status itself.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.q;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mm;

public final class ListenerRegister extends FitnessOperation {
    final mm api;
    /**
     * Can be null; the callback then skips the removal step and only forwards the status.
     */
    final ListenerRemoval listenerRemoval;
    final q request;

    public ListenerRegister(mm api, GoogleApiClient client, ListenerRemoval listenerRemoval, q request) {
        super(client);
        this.api = api;
        this.listenerRemoval = listenerRemoval;
        this.request = request;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        ListenerRemovalCallback callback = new ListenerRemovalCallback(this, this.listenerRemoval, (byte) 0);
        String packageName = fitnessClient.getContext().getPackageName();
        fitnessClient.jM().a(this.request, callback, packageName);
    }

    @Override
    protected final Result c(Status status) {
        return status;
    }
}
