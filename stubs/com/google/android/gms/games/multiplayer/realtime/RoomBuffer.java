/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the rooms in a DataHolder.
 */
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class RoomBuffer extends DataBuffer {

    public RoomBuffer(DataHolder holder) {
        super(holder);
    }

    /** The row, read while the buffer is open. */
    public Room get(int row) {
        return new Room(mDataHolder, row);
    }
}
