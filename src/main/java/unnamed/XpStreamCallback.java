/*
 * Wraps a data holder arriving through P in an XpStreamResult and passes it to the result holder's
 * b; that holder is stored once in the constructor after going through jx.b with a not-null
 * message.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Players$LoadXpStreamResult;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;

public final class XpStreamCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Players$LoadXpStreamResult> xpStreamCallback;

    public XpStreamCallback(BaseImplementation$b<Players$LoadXpStreamResult> holder) {
        this.xpStreamCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void P(DataHolder data) {
        xpStreamCallback.b(new XpStreamResult(data));
    }
}
