package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.Snapshots$LoadSnapshotsResult;

/**
 * Helper class for managing the case where we have snapshots to unpack.
 */
public final class SnapshotsLoadResult extends com.google.android.gms.common.api.b implements
        Snapshots$LoadSnapshotsResult {

    SnapshotsLoadResult(DataHolder holder) {
        super(holder);
    }

    @Override
    public SnapshotMetadataBuffer getSnapshots() {
        // Each call returns a new buffer; no buffer instance is cached between calls.
        return new SnapshotMetadataBuffer(JG);
    }
}
