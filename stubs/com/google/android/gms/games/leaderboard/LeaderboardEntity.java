/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a leaderboard, read from a row of leaderboard data.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardEntity extends DataBufferRef implements Leaderboard {

    public LeaderboardEntity(DataHolder holder, int row) {
        super(holder, row);
    }

    /** A copy of this row that outlives its buffer. */
    public LeaderboardEntity freeze() {
        return new LeaderboardEntity(copyRow(), 0);
    }
}
