/*
 * Wraps the stored device address in a com.google.android.gms.fitness.request.ah request. a(...)
 * sends it through fitnessClient.jM() with an lu.b callback built on this operation and the
 * package name of the client's context.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mh;

public final class BleDeviceUnregister extends lu.c {
    final mh api;
    final String deviceAddress;

    public BleDeviceUnregister(mh api, GoogleApiClient client, String deviceAddress) {
        super(client);
        this.api = api;
        this.deviceAddress = deviceAddress;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        lu.b callback = new lu.b(this);
        String packageName = fitnessClient.getContext().getPackageName();
        // The address string goes into the request as given; nothing here checks it for null or
        // format.
        fitnessClient.jM().a(new com.google.android.gms.fitness.request.ah(this.deviceAddress), callback, packageName);
    }
}
