/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the turn-based matches in a DataHolder.
 */
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class TurnBasedMatchBuffer extends DataBuffer {

    public TurnBasedMatchBuffer(DataHolder holder) {
        super(holder);
    }

    /** The row, read while the buffer is open. */
    public TurnBasedMatch get(int row) {
        return new TurnBasedMatch(mDataHolder, row);
    }
}
