/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a quest, read from a row of quest data.
 */
package com.google.android.gms.games.quest;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class Quest extends DataBufferRef {

    public Quest(DataHolder holder, int row) {
        super(holder, row);
    }

    /** A copy of this row that outlives its buffer. */
    public Quest freeze() {
        return new Quest(copyRow(), 0);
    }
}
