/*
 * Takes each DataSourcesResult it receives and forwards it unchanged to the stored
 * BaseImplementation$b, which DataSourcesList supplies by passing itself in.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.internal.lx;

public final class DataSourcesCallback extends lx.a {
    private final BaseImplementation$b<DataSourcesResult> callback;

    private DataSourcesCallback(BaseImplementation$b<DataSourcesResult> callback) {
        this.callback = callback;
    }

    // Accessible from the operation classes; the byte argument is unused.
    DataSourcesCallback(BaseImplementation$b callback, byte ignored) {
        this(callback);
    }

    @Override
    public final void a(DataSourcesResult dataSourcesResult) {
        // One call gives one delivery; nothing is merged or buffered, unlike the batching in
        // DataReadCallback.
        this.callback.b(dataSourcesResult);
    }
}
