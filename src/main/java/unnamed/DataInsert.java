/*
 * Turns one DataSet into a request with the e.a builder and sends it through fitnessClient.jM(),
 * with an lu.b callback built on this operation and the package name of the client's context.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.e;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mj;

public final class DataInsert extends lu.c {
    final mj api;
    final DataSet dataSet;

    public DataInsert(mj api, GoogleApiClient client, DataSet dataSet) {
        super(client);
        this.api = api;
        this.dataSet = dataSet;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        lu.b callback = new lu.b(this);
        String packageName = fitnessClient.getContext().getPackageName();
        // The builder runs on every call, so a new request is made from the stored data set at
        // send time, not at construction.
        fitnessClient.jM().a(new e.a().b(this.dataSet).jU(), callback, packageName);
    }
}
