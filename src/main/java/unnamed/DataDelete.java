/*
 * Sends a DataDeleteRequest built by the caller through fitnessClient.jM(), paired with an lu.b
 * callback built on this operation and the package name of the client's context.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mj;

public final class DataDelete extends lu.c {
    final mj api;
    final DataDeleteRequest request;

    public DataDelete(mj api, GoogleApiClient client, DataDeleteRequest dataDeleteRequest) {
        super(client);
        this.api = api;
        this.request = dataDeleteRequest;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        lu.b callback = new lu.b(this);
        String packageName = fitnessClient.getContext().getPackageName();
        // The stored request is sent as given and is not rebuilt here, unlike the builder steps in
        // DataInsert and SessionInsert.
        fitnessClient.jM().a(this.request, callback, packageName);
    }
}
