/*
 * Connects the games service's message callback to a RealTimeMessageReceivedListener kept in
 * listenerHolder. Nothing is buffered or released here; each message goes on as received.
 */
package unnamed;

import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;

/**
 * Passes real-time messages to listenerHolder, each one wrapped in an event object.
 */
public final class RealTimeMessageCallbacks extends AbstractGamesCallbacks {
    private final com.google.android.gms.common.api.d<RealTimeMessageReceivedListener> listenerHolder;

    public RealTimeMessageCallbacks(com.google.android.gms.common.api.d<RealTimeMessageReceivedListener> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public void onRealTimeMessageReceived(RealTimeMessage message) {
        // A new event is made for each message; none is reused.
        listenerHolder.a(new RealTimeMessageEvent(message));
    }
}
