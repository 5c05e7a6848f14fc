/*
 * Makes a call through fitnessClient.jM() with no request object, only a BleDevicesCallback built
 * on this operation and the package name of the client's context. c(Status) returns
 * BleDevicesResult.C applied to the status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.result.BleDevicesResult;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mh;

public final class ListBleDevices extends lu.a {
    final mh api;

    public ListBleDevices(mh api, GoogleApiClient client) {
        super(client);
        this.api = api;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        // The callback holds this operation, so the BleDevicesResult it receives goes straight
        // back here without change.
        BleDevicesCallback callback = new BleDevicesCallback(this, (byte) 0);
        String packageName = fitnessClient.getContext().getPackageName();
        fitnessClient.jM().a(callback, packageName);
    }

    @Override
    protected final Result c(Status status) {
        return BleDevicesResult.C(status);
    }
}
