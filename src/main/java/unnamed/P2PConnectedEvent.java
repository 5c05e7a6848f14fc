package unnamed;

import com.google.android.gms.common.api.d$b;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

/**
 * Event type that associates a real-time multiplayer event
 * with the peer ID of the peer that has connected.
 */
public final class P2PConnectedEvent implements d$b {

    private final String participantId;

    P2PConnectedEvent(String participantId) {
        this.participantId = participantId;
    }

    @Override
    public void c(Object object) {
        // The object must be a RoomStatusUpdateListener; the participant id is passed through
        // unchanged.
        RoomStatusUpdateListener listener = (RoomStatusUpdateListener) object;
        listener.onP2PConnected(participantId);
    }

    @Override
    public void gG() {

    }
}
