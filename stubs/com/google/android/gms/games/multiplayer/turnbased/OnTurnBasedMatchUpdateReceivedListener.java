/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): told of received and removed turn-based matches.
 */
package com.google.android.gms.games.multiplayer.turnbased;

public interface OnTurnBasedMatchUpdateReceivedListener {
    void onTurnBasedMatchReceived(TurnBasedMatch match);

    void onTurnBasedMatchRemoved(String matchId);
}
