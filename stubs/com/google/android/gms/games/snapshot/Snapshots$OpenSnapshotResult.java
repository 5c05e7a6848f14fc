/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the result of opening a snapshot, with a conflict if there is one.
 */
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.Result;

public interface Snapshots$OpenSnapshotResult extends Result {
    String getConflictId();

    Snapshot getConflictingSnapshot();

    SnapshotContents getResolutionSnapshotContents();

    Snapshot getSnapshot();
}
