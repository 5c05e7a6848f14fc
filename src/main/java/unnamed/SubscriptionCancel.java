/*
 * Sends a request of type aj through fitnessClient.jM(), with an lu.b callback built on this
 * operation and the package name of the client's context.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.aj;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.ml;

public final class SubscriptionCancel extends lu.c {
    final ml api;
    final aj request;

    public SubscriptionCancel(ml api, GoogleApiClient client, aj request) {
        super(client);
        this.api = api;
        this.request = request;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        lu.b callback = new lu.b(this);
        String packageName = fitnessClient.getContext().getPackageName();
        // The request is passed as stored; no builder step or check runs here.
        fitnessClient.jM().a(this.request, callback, packageName);
    }
}
