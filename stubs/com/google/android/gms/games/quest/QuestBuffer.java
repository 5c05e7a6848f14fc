/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the quests in a DataHolder.
 */
package com.google.android.gms.games.quest;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class QuestBuffer extends DataBuffer {

    public QuestBuffer(DataHolder holder) {
        super(holder);
    }

    /** The row, read while the buffer is open. */
    public Quest get(int row) {
        return new Quest(mDataHolder, row);
    }
}
