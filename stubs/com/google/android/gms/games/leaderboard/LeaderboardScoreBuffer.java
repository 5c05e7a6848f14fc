/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the leaderboard scores in a DataHolder.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardScoreBuffer extends DataBuffer {

    public LeaderboardScoreBuffer(DataHolder holder) {
        super(holder);
    }
}
