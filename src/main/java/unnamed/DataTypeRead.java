/*
 * Sends a request of type j through fitnessClient.jM() and gets the reply through a
 * DataTypeCallback built on this operation, the same callback type DataTypeCreate uses. c(Status)
 * returns DataTypeResult.E applied to the status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.j;
import com.google.android.gms.fitness.result.DataTypeResult;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mi;

public final class DataTypeRead extends lu.a {
    final mi api;
    final j request;

    public DataTypeRead(mi api, GoogleApiClient client, j request) {
        super(client);
        this.api = api;
        this.request = request;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        // A new callback on each call ties the reply to this operation, because the callback holds
        // this instance and forwards the result to it.
        DataTypeCallback callback = new DataTypeCallback(this, (byte) 0);
        String packageName = fitnessClient.getContext().getPackageName();
        fitnessClient.jM().a(this.request, callback, packageName);
    }

    @Override
    protected final Result c(Status status) {
        return DataTypeResult.E(status);
    }
}
