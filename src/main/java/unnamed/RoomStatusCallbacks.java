/*
 * Games callback for room status updates. Each of its eight overrides builds one event object and
 * hands it to listenerHolder.a. The two peer-to-peer callbacks carry only a participant id; the
 * six peer callbacks carry the room DataHolder and an array of participant ids.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

/**
 * Passes room status updates to listenerHolder, each one wrapped in an event object; the room
 * holders are closed by the events once delivered.
 */
public final class RoomStatusCallbacks extends AbstractGamesCallbacks {
    /**
     * Held for the object's whole life. Every callback goes through it; none calls a listener
     * directly.
     */
    private final com.google.android.gms.common.api.d<RoomStatusUpdateListener> listenerHolder;

    public RoomStatusCallbacks(com.google.android.gms.common.api.d<RoomStatusUpdateListener> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public void onP2PConnected(String participantId) {
        listenerHolder.a(new P2PConnectedEvent(participantId));
    }

    @Override
    public void onP2PDisconnected(String participantId) {
        listenerHolder.a(new P2PDisconnectedEvent(participantId));
    }

    /**
     * The holder is not closed here. It travels with the event, which closes it after delivery, so
     * closing it in this method would leave the event reading a closed holder.
     */
    @Override
    public void onPeerInvitedToRoom(DataHolder roomData, String[] participantIds) {
        listenerHolder.a(new PeerInvitedEvent(roomData, participantIds));
    }

    @Override
    public void onPeerJoined(DataHolder roomData, String[] participantIds) {
        listenerHolder.a(new PeerJoinedEvent(roomData, participantIds));
    }

    @Override
    public void onPeerLeft(DataHolder roomData, String[] participantIds) {
        listenerHolder.a(new PeerLeftEvent(roomData, participantIds));
    }

    @Override
    public void onPeerDeclined(DataHolder roomData, String[] participantIds) {
        listenerHolder.a(new PeerDeclinedEvent(roomData, participantIds));
    }

    @Override
    public void onPeersConnected(DataHolder roomData, String[] participantIds) {
        // These callbacks take an array of participant ids, so one call can report several
        // participants at once.
        listenerHolder.a(new PeersConnectedEvent(roomData, participantIds));
    }

    @Override
    public void onPeersDisconnected(DataHolder roomData, String[] participantIds) {
        listenerHolder.a(new PeersDisconnectedEvent(roomData, participantIds));
    }
}
