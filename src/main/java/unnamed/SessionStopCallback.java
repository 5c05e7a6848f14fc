package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.fitness.result.SessionStopResult;
import com.google.android.gms.internal.mq;

/**
 * Forwards each SessionStopResult unchanged to the operation given at construction.
 */
public final class SessionStopCallback extends mq.a {
    private final BaseImplementation$b<SessionStopResult> callback;

    private SessionStopCallback(BaseImplementation$b<SessionStopResult> callback) {
        this.callback = callback;
    }

    // Accessible from the operation classes; the byte argument is unused.
    SessionStopCallback(BaseImplementation$b callback, byte ignored) {
        this(callback);
    }

    @Override
    public final void a(SessionStopResult sessionStopResult) {
        this.callback.b(sessionStopResult);
    }
}
