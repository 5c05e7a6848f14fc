/*
 * Builds an open-snapshot result from a metadata holder and up to three contents objects. The
 * number of metadata rows decides its shape: zero rows leave both snapshots null, one row gives a
 * single snapshot, and two or more rows give a snapshot plus a conflicting one paired with the old
 * contents. The conflict id and new contents are stored whatever the row count, and the metadata
 * buffer is released before the constructor returns.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.snapshot.Snapshots$OpenSnapshotResult;

/**
 * Helper class for managing the case where we have snapshot contents to unpack.
 */
public final class SnapshotOpenResult extends com.google.android.gms.common.api.b implements
        Snapshots$OpenSnapshotResult {
    private final String conflictId;
    private final Snapshot snapshot;
    private final Snapshot conflictingSnapshot;
    private final Contents resolutionContents;
    private final SnapshotContents resolutionSnapshotContents;

    SnapshotOpenResult(DataHolder snapshotData, Contents contents) {
        // Non-conflict form: passes null for the conflict id, old contents and new contents, so
        // getConflictId returns null and the resolution contents wrap null.
        this(snapshotData, null, contents, null, null);
    }

    SnapshotOpenResult(DataHolder snapshotData, String conflictId, Contents contents,
                       Contents oldContents, Contents newContents) {
        super(snapshotData);
        SnapshotMetadataBuffer buffer = new SnapshotMetadataBuffer(snapshotData);
        try {
            if (buffer.getCount() == 0) {
                snapshot = null;
                conflictingSnapshot = null;
            } else if (buffer.getCount() == 1) {
                com.google.android.gms.internal.je.K(snapshotData.getStatusCode() != 4004);
                SnapshotMetadataEntity metadata = new SnapshotMetadataEntity(buffer.get(0));
                snapshot = new SnapshotEntity(metadata, new SnapshotContentsEntity(contents));
                conflictingSnapshot = null;
            } else {
                // Rows beyond the second are ignored; row 0 pairs with contents and row 1 with
                // oldContents. For example, three rows produce a snapshot from row 0 and a
                // conflicting snapshot from row 1.
                SnapshotMetadataEntity metadata = new SnapshotMetadataEntity(buffer.get(0));
                snapshot = new SnapshotEntity(metadata, new SnapshotContentsEntity(contents));

                SnapshotMetadataEntity conflictingMetadata = new SnapshotMetadataEntity(buffer
                        .get(1));
                conflictingSnapshot = new SnapshotEntity(conflictingMetadata,
                        new SnapshotContentsEntity(oldContents));
            }
        } finally {
            buffer.release();
        }
        this.conflictId = conflictId;
        this.resolutionContents = newContents;
        // Built even when newContents is null, so getResolutionSnapshotContents never itself
        // returns null.
        this.resolutionSnapshotContents = new SnapshotContentsEntity(resolutionContents);
    }

    @Override
    public String getConflictId() {
        return conflictId;
    }

    @Override
    public Snapshot getConflictingSnapshot() {
        return conflictingSnapshot;
    }

    @Override
    public SnapshotContents getResolutionSnapshotContents() {
        return resolutionSnapshotContents;
    }

    @Override
    public Snapshot getSnapshot() {
        return snapshot;
    }
}
