/*
 * Builds a request with the y.a builder from a session id and a session name, and sends it through
 * fitnessClient.jM(). The reply comes back through a SessionStopCallback built on this operation.
 * c(Status) returns SessionStopResult.H applied to the status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.y;
import com.google.android.gms.fitness.result.SessionStopResult;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mn;

public final class SessionStop extends lu.a {
    final mn api;
    final String sessionId;
    final String sessionName;

    public SessionStop(mn api, GoogleApiClient client, String sessionName) {
        super(client);
        this.api = api;
        // The only constructor sets this to null, so the y.a builder is always given a null id
        // along with the caller's name.
        this.sessionId = null;
        this.sessionName = sessionName;
    }

    @Override
    protected final void a(Api.a client) throws RemoteException {
        lu fitnessClient = (lu) client;
        SessionStopCallback callback = new SessionStopCallback(this, (byte) 0);
        String packageName = fitnessClient.getContext().getPackageName();
        fitnessClient.jM().a(new y.a().bx(this.sessionId).by(this.sessionName).kl(), callback, packageName);
    }

    @Override
    protected final Result c(Status status) {
        return SessionStopResult.H(status);
    }
}
