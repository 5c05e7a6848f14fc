/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the result of loading snapshots.
 */
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.Result;

public interface Snapshots$LoadSnapshotsResult extends Result {
    SnapshotMetadataBuffer getSnapshots();
}
