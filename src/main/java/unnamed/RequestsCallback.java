/*
 * Games callback for loaded requests. f receives an int status code and a bundle of holders, turns
 * the code into a Status, and passes both as a RequestsResult to the callback stored at
 * construction.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.request.Requests$LoadRequestsResult;

public final class RequestsCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Requests$LoadRequestsResult> requestsCallback;

    public RequestsCallback(BaseImplementation$b<Requests$LoadRequestsResult> holder) {
        this.requestsCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void f(int status, Bundle holders) {
        // Set before RequestsResult reads the holders, so unparcelling the bundle uses this
        // package's class loader.
        holders.setClassLoader(getClass().getClassLoader());
        // The raw code becomes a Status here, so RequestsResult receives the status and the bundle
        // together.
        requestsCallback.b(new RequestsResult(new Status(status), holders));
    }
}
