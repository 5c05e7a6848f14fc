/*
 * Sends a DataSourcesRequest through fitnessClient.jM() and gets the answer through a
 * DataSourcesCallback built on this operation, which forwards it unchanged. c(Status) returns
 * DataSourcesResult.D applied to a status, so this operation can produce a DataSourcesResult from
 * a status alone.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mm;

public final class DataSourcesList extends FitnessOperation {
    final mm api;
    final DataSourcesRequest request;

    public DataSourcesList(mm api, GoogleApiClient client, DataSourcesRequest request) {
        super(client);
        this.api = api;
        this.request = request;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        // The callback is made on each call and holds this operation, and that link is how the
        // reply gets back here.
        DataSourcesCallback callback = new DataSourcesCallback(this, (byte) 0);
        String packageName = fitnessClient.getContext().getPackageName();
        fitnessClient.jM().a(this.request, callback, packageName);
    }

    @Override
    protected final Result c(Status status) {
        return DataSourcesResult.D(status);
    }
}
