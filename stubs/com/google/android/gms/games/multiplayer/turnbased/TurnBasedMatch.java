/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a turn-based match, read from a row of match data.
 */
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class TurnBasedMatch extends DataBufferRef {

    public TurnBasedMatch(DataHolder holder, int row) {
        super(holder, row);
    }

    /** A copy of this row that outlives its buffer. */
    public TurnBasedMatch freeze() {
        return new TurnBasedMatch(copyRow(), 0);
    }
}
