/*
 * Gathers the DataReadResult objects passed to a(...) into one result. It hands that result to the
 * stored BaseImplementation$b once the number of calls equals the kr() value of the merged result.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.internal.lw;

public final class DataReadCallback extends lw.a {
    /**
     * Counts calls to a(...) and is never reset, so one instance serves a single read.
     */
    private int batchCount;
    private final BaseImplementation$b<DataReadResult> callback;
    /**
     * Holds the first batch received; later batches are merged into this same object, and this
     * object is the one delivered.
     */
    private DataReadResult mergedResult;

    private DataReadCallback(BaseImplementation$b<DataReadResult> callback) {
        this.batchCount = 0;
        this.mergedResult = null;
        this.callback = callback;
    }

    // Accessible from the operation classes; the byte argument is unused.
    DataReadCallback(BaseImplementation$b callback, byte ignored) {
        this(callback);
    }

    // Merges the batches and delivers the result once all of them have arrived.
    @Override
    public final void a(DataReadResult dataReadResult) {
        // The lock keeps the null check, the merge and the count step together when batches arrive
        // on different threads.
        synchronized (this) {
            Log.v("Fitness", "Received batch result");
            if (this.mergedResult == null) {
                this.mergedResult = dataReadResult;
            } else {
                this.mergedResult.b(dataReadResult);
            }
            this.batchCount++;
            // Example: if kr() returns 3, the third call delivers and a fourth call would deliver
            // nothing. A value of 0 never matches, because the count is at least 1 here.
            if (this.batchCount == this.mergedResult.kr()) {
                this.callback.b(this.mergedResult);
            }
        }
    }
}
