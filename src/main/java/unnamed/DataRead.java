/*
 * Sends a DataReadRequest through fitnessClient.jM() and gets the reply through a
 * DataReadCallback. That callback may receive the reply in several batches and hands one merged
 * result back to this operation. c(Status) builds a DataReadResult from the status and the stored
 * request.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mj;

public final class DataRead extends lu.a {
    final mj api;
    final DataReadRequest request;

    public DataRead(mj api, GoogleApiClient client, DataReadRequest dataReadRequest) {
        super(client);
        this.api = api;
        this.request = dataReadRequest;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        // A new callback on each call keeps the batch count and merged result of one read apart
        // from any other read.
        DataReadCallback callback = new DataReadCallback(this, (byte) 0);
        String packageName = fitnessClient.getContext().getPackageName();
        fitnessClient.jM().a(this.request, callback, packageName);
    }

    @Override
    protected final Result c(Status status) {
        return DataReadResult.a(status, this.request);
    }
}
