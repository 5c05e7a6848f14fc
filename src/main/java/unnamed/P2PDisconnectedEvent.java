package unnamed;

import com.google.android.gms.common.api.d$b;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

/**
 * Event type that associates a real-time multiplayer event
 * with the peer ID of the peer that has disconnected.
 */
public final class P2PDisconnectedEvent implements d$b {

    private final String participantId;

    P2PDisconnectedEvent(String participantId) {
        this.participantId = participantId;
    }

    @Override
    public void c(Object object) {
        // The object must be a RoomStatusUpdateListener; the id of the disconnected participant is
        // passed on unchanged.
        RoomStatusUpdateListener listener = (RoomStatusUpdateListener) object;
        listener.onP2PDisconnected(participantId);
    }

    @Override
    public void gG() {

    }
}
