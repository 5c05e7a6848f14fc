/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): told of the peers and connections of a room.
 */
package com.google.android.gms.games.multiplayer.realtime;

import java.util.List;

public interface RoomStatusUpdateListener {
    void onP2PConnected(String participantId);

    void onP2PDisconnected(String participantId);

    void onPeerDeclined(Room room, List<String> participantIds);

    void onPeerInvitedToRoom(Room room, List<String> participantIds);

    void onPeerJoined(Room room, List<String> participantIds);

    void onPeerLeft(Room room, List<String> participantIds);

    void onPeersConnected(Room room, List<String> participantIds);

    void onPeersDisconnected(Room room, List<String> participantIds);
}
