/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the leaderboards in a DataHolder.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardBuffer extends DataBuffer {

    public LeaderboardBuffer(DataHolder holder) {
        super(holder);
    }

    /** The row, read while the buffer is open. */
    public LeaderboardEntity get(int row) {
        return new LeaderboardEntity(mDataHolder, row);
    }
}
