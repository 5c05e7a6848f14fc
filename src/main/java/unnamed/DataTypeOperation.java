/*
 * Makes a call through fitnessClient.jM() that carries no request object. It passes only an lu.b
 * callback built on this operation and the package name of the client's context.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mi;

public final class DataTypeOperation extends lu.c {
    final mi api;

    public DataTypeOperation(mi api, GoogleApiClient client) {
        super(client);
        this.api = api;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        lu.b callback = new lu.b(this);
        String packageName = fitnessClient.getContext().getPackageName();
        // Unlike most operations here, the a(...) overload used here takes just two arguments.
        fitnessClient.jM().a(callback, packageName);
    }
}
