package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

import java.util.ArrayList;

/**
 * Event type that associates a real-time multiplayer event
 * with the peer IDs of the peers that have disconnected.
 */
public final class PeersDisconnectedEvent extends RoomPeerEventBase {

    /**
     * Holder and ids go unchanged to RoomPeerEventBase; this class only selects
     * onPeersDisconnected as the listener call.
     */
    PeersDisconnectedEvent(DataHolder roomData, String[] peerIds) {
        super(roomData, peerIds);
    }

    @Override
    protected void notifyPeers(RoomStatusUpdateListener listener, Room room,
                               ArrayList<String> peers) {
        listener.onPeersDisconnected(room, peers);
    }
}
