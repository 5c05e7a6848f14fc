/*
 * Holds an OnDataPointListener so that remove() can later pass it to c on the object returned by
 * l.a.jG(). A ListenerRemovalCallback that holds this object calls remove() only when its status
 * is a success.
 */
package unnamed;

import com.google.android.gms.fitness.data.l;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.internal.mm;

public final class DataPointListenerRemoval implements ListenerRemoval {
    final mm api;
    final OnDataPointListener listener;

    public DataPointListenerRemoval(mm api, OnDataPointListener onDataPointListener) {
        this.api = api;
        this.listener = onDataPointListener;
    }

    @Override
    public final void remove() {
        l.a.jG().c(this.listener);
    }
}
