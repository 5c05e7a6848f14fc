/*
 * Wraps the stored BleDevice in a com.google.android.gms.fitness.request.b request. a(...) sends
 * that request through fitnessClient.jM(), together with an lu.b callback built on this operation
 * and the package name of the client's context.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mh;

public final class BleDeviceRegister extends lu.c {
    final mh api;
    final BleDevice device;

    public BleDeviceRegister(mh api, GoogleApiClient client, BleDevice device) {
        super(client);
        this.api = api;
        this.device = device;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        lu.b callback = new lu.b(this);
        String packageName = fitnessClient.getContext().getPackageName();
        // A new request object is made from the stored device on every call, so the device is read
        // when the request is sent.
        fitnessClient.jM().a(new com.google.android.gms.fitness.request.b(this.device), callback, packageName);
    }
}
