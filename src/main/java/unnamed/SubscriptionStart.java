/*
 * Sends a request of type af through fitnessClient.jM(), paired with an lu.b callback built on
 * this operation and the package name of the client's context.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.af;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.ml;

public final class SubscriptionStart extends lu.c {
    final ml api;
    final af request;

    public SubscriptionStart(ml api, GoogleApiClient client, af request) {
        super(client);
        this.api = api;
        this.request = request;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        lu.b callback = new lu.b(this);
        String packageName = fitnessClient.getContext().getPackageName();
        // The stored request is sent as given on each call, with no builder step or check here.
        fitnessClient.jM().a(this.request, callback, packageName);
    }
}
