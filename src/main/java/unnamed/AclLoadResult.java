package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.game.Acls$LoadAclResult;

/**
 * Helper class for the result that arrives as a holder; its status comes from the holder.
 */
public final class AclLoadResult extends com.google.android.gms.common.api.b implements
        Acls$LoadAclResult {

    AclLoadResult(DataHolder holder) {
        super(holder);
    }
}
