package unnamed;

import com.google.android.gms.common.api.d$b;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomBuffer;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Event type that associates a real-time multiplayer event with the room and the peer IDs it
 * concerns. Subclasses pick the listener call.
 */
abstract class RoomPeerEventBase implements d$b {

    private final DataHolder roomData;
    private final String[] peerIds;

    RoomPeerEventBase(DataHolder roomData, String[] peerIds) {
        this.roomData = roomData;
        this.peerIds = peerIds;
    }

    @Override
    public void c(Object object) {
        RoomStatusUpdateListener listener = (RoomStatusUpdateListener) object;
        RoomBuffer roomBuffer = new RoomBuffer(roomData);
        Room room = null;
        try {
            // Only the first room is used, frozen so it outlives the buffer.
            if (roomBuffer.getCount() > 0) {
                room = roomBuffer.get(0).freeze();
            }
        } finally {
            roomBuffer.release();
        }
        notifyPeers(listener, room, new ArrayList<String>(Arrays.asList(peerIds)));
    }

    protected abstract void notifyPeers(RoomStatusUpdateListener listener, Room room,
                                        ArrayList<String> peers);

    @Override
    public void gG() {
        // Closes the holder also when no listener was there to read it.
        roomData.close();
    }
}
