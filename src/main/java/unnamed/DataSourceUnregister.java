/*
 * Sends a request of type o through fitnessClient.jM() with an lu.b callback built on this
 * operation and the package name of the client's context. Its c(Status) returns the status it is
 * given, so a plain Status is the whole result.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.o;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mm;

public final class DataSourceUnregister extends FitnessOperation {
    final mm api;
    final o request;

    public DataSourceUnregister(mm api, GoogleApiClient client, o request) {
        super(client);
        this.api = api;
        this.request = request;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        lu.b callback = new lu.b(this);
        String packageName = fitnessClient.getContext().getPackageName();
        fitnessClient.jM().a(this.request, callback, packageName);
    }

    @Override
    protected final Result c(Status status) {
        // No result wrapper is built; the caller gets back the same Status object.
        return status;
    }
}
