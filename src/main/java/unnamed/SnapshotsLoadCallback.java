/*
 * Wraps the DataHolder of a snapshot-list reply in a SnapshotsLoadResult and calls b with it on
 * the holder kept at construction, which has first gone through jx.b as in SnapshotOpenCallback.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.snapshot.Snapshots$LoadSnapshotsResult;

public final class SnapshotsLoadCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Snapshots$LoadSnapshotsResult> snapshotsCallback;

    public SnapshotsLoadCallback(BaseImplementation$b<Snapshots$LoadSnapshotsResult> holder) {
        this.snapshotsCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void S(DataHolder data) {
        snapshotsCallback.b(new SnapshotsLoadResult(data));
    }
}
