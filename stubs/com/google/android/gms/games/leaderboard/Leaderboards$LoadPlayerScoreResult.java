/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the result of loading a player's score.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Result;

public interface Leaderboards$LoadPlayerScoreResult extends Result {
}
