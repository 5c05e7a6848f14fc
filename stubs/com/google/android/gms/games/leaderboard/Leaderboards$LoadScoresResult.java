/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the result of loading leaderboard scores.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Result;

public interface Leaderboards$LoadScoresResult extends Result {
    Leaderboard getLeaderboard();

    LeaderboardScoreBuffer getScores();
}
