package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.request.Requests$LoadRequestSummariesResult;

/**
 * Helper class for managing the case where we have requests to unpack.
 */
public final class RequestSummariesResult extends com.google.android.gms.common.api.b implements
        Requests$LoadRequestSummariesResult {

    /**
     * Passes the holder straight to the superclass; this class adds no fields or methods of its
     * own.
     */
    RequestSummariesResult(DataHolder holder) {
        super(holder);
    }
}
