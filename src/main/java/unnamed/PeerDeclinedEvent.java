package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

import java.util.ArrayList;

/**
 * Event type that associates a real-time multiplayer event
 * with the peer IDs of the peers that have declined.
 */
public final class PeerDeclinedEvent extends RoomPeerEventBase {

    /**
     * Holder and ids go unchanged to RoomPeerEventBase; this class only selects onPeerDeclined as
     * the listener call.
     */
    PeerDeclinedEvent(DataHolder roomData, String[] peerIds) {
        super(roomData, peerIds);
    }

    @Override
    protected void notifyPeers(RoomStatusUpdateListener listener, Room room,
                               ArrayList<String> peers) {
        listener.onPeerDeclined(room, peers);
    }
}
