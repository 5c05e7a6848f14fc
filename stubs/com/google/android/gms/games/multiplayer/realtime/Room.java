/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a room, read from a row of room data.
 */
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class Room extends DataBufferRef {

    public Room(DataHolder holder, int row) {
        super(holder, row);
    }

    /** A copy of this row that outlives its buffer. */
    public Room freeze() {
        return new Room(copyRow(), 0);
    }
}
