/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a leaderboard.
 */
package com.google.android.gms.games.leaderboard;

public interface Leaderboard {
}
