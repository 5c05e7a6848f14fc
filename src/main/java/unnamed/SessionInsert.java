/*
 * Turns one Session into a request with the w.a builder and sends it through fitnessClient.jM(),
 * with an lu.b callback built on this operation and the package name of the client's context.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.w;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mn;

public final class SessionInsert extends lu.c {
    final mn api;
    final Session session;

    public SessionInsert(mn api, GoogleApiClient client, Session session) {
        super(client);
        this.api = api;
        this.session = session;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        lu.b callback = new lu.b(this);
        String packageName = fitnessClient.getContext().getPackageName();
        // A new request is built from the stored session on every call.
        fitnessClient.jM().a(new w.a().b(this.session).kk(), callback, packageName);
    }
}
