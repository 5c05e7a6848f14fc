/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the metadata of a saved game, read from a row of snapshot data.
 */
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class SnapshotMetadataEntity extends DataBufferRef {

    public SnapshotMetadataEntity(DataHolder holder, int row) {
        super(holder, row);
    }

    /** A copy of the given row that outlives its buffer. */
    public SnapshotMetadataEntity(SnapshotMetadataEntity metadata) {
        super(metadata.copyRow(), 0);
    }
}
