/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): receives real-time messages.
 */
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessageReceivedListener {
    void onRealTimeMessageReceived(RealTimeMessage message);
}
