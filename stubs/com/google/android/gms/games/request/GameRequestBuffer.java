/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the game requests in a DataHolder.
 */
package com.google.android.gms.games.request;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class GameRequestBuffer extends DataBuffer {

    public GameRequestBuffer(DataHolder holder) {
        super(holder);
    }
}
