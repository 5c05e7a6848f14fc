/*
 * Sends a request of type m through fitnessClient.jM() and gets a ListSubscriptionsResult through
 * a ListSubscriptionsCallback built on this operation. c(Status) returns ListSubscriptionsResult.F
 * applied to the status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.m;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.ml;

public final class ListSubscriptions extends lu.a {
    final ml api;
    final m request;

    public ListSubscriptions(ml api, GoogleApiClient client, m request) {
        super(client);
        this.api = api;
        this.request = request;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        // A new callback is made on each call, and it forwards the result it receives to this
        // operation without change.
        ListSubscriptionsCallback callback = new ListSubscriptionsCallback(this, (byte) 0);
        String packageName = fitnessClient.getContext().getPackageName();
        fitnessClient.jM().a(this.request, callback, packageName);
    }

    @Override
    protected final Result c(Status status) {
        return ListSubscriptionsResult.F(status);
    }
}
