/*
 * Takes each DataTypeResult it receives and forwards it unchanged to the stored
 * BaseImplementation$b. DataTypeCreate and DataTypeRead each supply one by passing themselves in.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.fitness.result.DataTypeResult;
import com.google.android.gms.internal.ly;

public final class DataTypeCallback extends ly.a {
    private final BaseImplementation$b<DataTypeResult> callback;

    private DataTypeCallback(BaseImplementation$b<DataTypeResult> callback) {
        this.callback = callback;
    }

    // Accessible from the operation classes; the byte argument is unused.
    DataTypeCallback(BaseImplementation$b callback, byte ignored) {
        this(callback);
    }

    @Override
    public final void a(DataTypeResult dataTypeResult) {
        // Nothing is checked or merged: each call delivers the same object once.
        this.callback.b(dataTypeResult);
    }
}
