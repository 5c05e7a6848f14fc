/*
 * Exposes per-type request buffers from a Bundle whose keys are strings derived from the request
 * type, together with a status; release closes every data holder found in the Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.constants.RequestType;
import com.google.android.gms.games.request.GameRequestBuffer;
import com.google.android.gms.games.request.Requests$LoadRequestsResult;

/**
 * Helper class for managing the case where we have requests to unpack.
 */
public final class RequestsResult implements Requests$LoadRequestsResult {
    private final Status status;
    private final Bundle holders;

    RequestsResult(Status status, Bundle holders) {
        this.status = status;
        this.holders = holders;
    }

    @Override
    public GameRequestBuffer getRequests(int type) {
        String key = RequestType.dZ(type);
        // A type with no entry yields null rather than an empty buffer, so callers must check the
        // return value before using it.
        if (!holders.containsKey(key)) {
            return null;
        }
        DataHolder data = (DataHolder) holders.get(key);
        return new GameRequestBuffer(data);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void release() {
        // Closes every non-null holder, including those for types never requested through
        // getRequests.
        for (String key : holders.keySet()) {
            DataHolder holder = (DataHolder) holders.getParcelable(key);
            if (holder != null) {
                holder.close();
            }
        }
    }
}
