package unnamed;

import com.google.android.gms.common.api.d$b;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;

/**
 * Event type that associates a real-time multiplayer event
 * with the message that has been received.
 */
public final class RealTimeMessageEvent implements d$b {

    private final RealTimeMessage message;

    RealTimeMessageEvent(RealTimeMessage message) {
        this.message = message;
    }

    @Override
    public void c(Object object) {
        // The object must be a RealTimeMessageReceivedListener; the message is passed through
        // unchanged.
        RealTimeMessageReceivedListener listener = (RealTimeMessageReceivedListener) object;
        listener.onRealTimeMessageReceived(message);
    }

    @Override
    public void gG() {

    }
}
