package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

import java.util.ArrayList;

/**
 * Event type that associates a real-time multiplayer event
 * with the peer IDs of the peers that have been invited to the room.
 */
public final class PeerInvitedEvent extends RoomPeerEventBase {

    /**
     * Holder and ids go unchanged to RoomPeerEventBase; this class only selects
     * onPeerInvitedToRoom as the listener call.
     */
    PeerInvitedEvent(DataHolder roomData, String[] peerIds) {
        super(roomData, peerIds);
    }

    @Override
    protected void notifyPeers(RoomStatusUpdateListener listener, Room room,
                               ArrayList<String> peers) {
        listener.onPeerInvitedToRoom(room, peers);
    }
}
