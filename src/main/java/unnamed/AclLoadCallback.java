/*
 * Wraps a data holder arriving through C in an AclLoadResult and passes it to the result holder
 * given at construction; that holder goes through jx.b with a not-null message before it is
 * stored.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.internal.game.Acls$LoadAclResult;

public final class AclLoadCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Acls$LoadAclResult> holderCallback;

    public AclLoadCallback(BaseImplementation$b<Acls$LoadAclResult> holder) {
        this.holderCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void C(DataHolder data) {
        holderCallback.b(new AclLoadResult(data));
    }
}
