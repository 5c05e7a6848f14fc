/*
 * Games callback for request summaries. The constructor passes its holder through jx.b with a
 * not-null message. Each DataHolder the service sends to R is wrapped in a RequestSummariesResult
 * and handed to the stored callback's b method.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.request.Requests$LoadRequestSummariesResult;

public final class RequestSummariesCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Requests$LoadRequestSummariesResult> summariesCallback;

    public RequestSummariesCallback(BaseImplementation$b<Requests$LoadRequestSummariesResult> holder) {
        this.summariesCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void R(DataHolder data) {
        // A new result object is made for each call; the DataHolder is passed on as received.
        summariesCallback.b(new RequestSummariesResult(data));
    }
}
