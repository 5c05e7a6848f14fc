/*
 * Takes each ListSubscriptionsResult it receives and forwards it unchanged to the stored
 * BaseImplementation$b, which ListSubscriptions supplies by passing itself in.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;
import com.google.android.gms.internal.ma;

public final class ListSubscriptionsCallback extends ma.a {
    private final BaseImplementation$b<ListSubscriptionsResult> callback;

    private ListSubscriptionsCallback(BaseImplementation$b<ListSubscriptionsResult> callback) {
        this.callback = callback;
    }

    // Accessible from the operation classes; the byte argument is unused.
    ListSubscriptionsCallback(BaseImplementation$b callback, byte ignored) {
        this(callback);
    }

    @Override
    public final void a(ListSubscriptionsResult listSubscriptionsResult) {
        // The result is neither checked nor kept; each call makes exactly one forward, and the
        // instance holds no state besides the callback.
        this.callback.b(listSubscriptionsResult);
    }
}
