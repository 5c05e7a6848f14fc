/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the snapshot metadata in a DataHolder.
 */
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class SnapshotMetadataBuffer extends DataBuffer {

    public SnapshotMetadataBuffer(DataHolder holder) {
        super(holder);
    }

    /** The row, read while the buffer is open. */
    public SnapshotMetadataEntity get(int row) {
        return new SnapshotMetadataEntity(mDataHolder, row);
    }
}
