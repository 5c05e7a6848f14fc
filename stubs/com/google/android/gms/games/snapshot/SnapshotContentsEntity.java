/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the contents of a saved game.
 */
package com.google.android.gms.games.snapshot;

import com.google.android.gms.drive.Contents;

public final class SnapshotContentsEntity implements SnapshotContents {

    private final Contents contents;

    public SnapshotContentsEntity(Contents contents) {
        this.contents = contents;
    }
}
