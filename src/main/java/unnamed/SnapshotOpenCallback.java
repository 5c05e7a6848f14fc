/*
 * Turns both the plain and the conflict form of a snapshot-open reply into a SnapshotOpenResult
 * and calls b with it on the holder stored at construction; the two a overrides differ only in how
 * many values the result carries.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.snapshot.Snapshots$OpenSnapshotResult;

public final class SnapshotOpenCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Snapshots$OpenSnapshotResult> openCallback;

    public SnapshotOpenCallback(BaseImplementation$b<Snapshots$OpenSnapshotResult> holder) {
        // The holder goes through jx.b with that message and the returned value is kept; the field
        // is final, so every reply of this instance goes to the same holder.
        this.openCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void a(DataHolder snapshotData, Contents contents) {
        openCallback.b(new SnapshotOpenResult(snapshotData, contents));
    }

    /**
     * A conflict: snapshotData holds this snapshot's row and the conflicting one's, which comes
     * with oldContents; newContents is where the resolution is written.
     */
    @Override
    public void a(DataHolder snapshotData, String conflictId, Contents contents, Contents oldContents,
                  Contents newContents) {
        // The five values keep their received order; the three Contents share one type, so
        // swapping them would still compile.
        openCallback.b(new SnapshotOpenResult(snapshotData, conflictId, contents, oldContents,
                newContents));
    }
}
