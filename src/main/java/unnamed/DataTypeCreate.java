/*
 * Sends a DataTypeCreateRequest built by the caller through fitnessClient.jM() and gets the reply
 * through a DataTypeCallback built on this operation. c(Status) returns DataTypeResult.E applied
 * to the status, the same form DataTypeRead uses, so both produce a DataTypeResult.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.result.DataTypeResult;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mi;

public final class DataTypeCreate extends lu.a {
    final mi api;
    final DataTypeCreateRequest request;

    public DataTypeCreate(mi api, GoogleApiClient client, DataTypeCreateRequest dataTypeCreateRequest) {
        super(client);
        this.api = api;
        this.request = dataTypeCreateRequest;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        DataTypeCallback callback = new DataTypeCallback(this, (byte) 0);
        String packageName = fitnessClient.getContext().getPackageName();
        // The request, the callback and the package name of the client's context go in that order,
        // and the request is sent as given.
        fitnessClient.jM().a(this.request, callback, packageName);
    }

    @Override
    protected final Result c(Status status) {
        return DataTypeResult.E(status);
    }
}
