/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a saved game: its metadata and contents.
 */
package com.google.android.gms.games.snapshot;

public final class SnapshotEntity implements Snapshot {

    private final SnapshotMetadataEntity metadata;
    private final SnapshotContentsEntity contents;

    public SnapshotEntity(SnapshotMetadataEntity metadata, SnapshotContentsEntity contents) {
        this.metadata = metadata;
        this.contents = contents;
    }

    public SnapshotMetadataEntity getMetadata() {
        return metadata;
    }
}
