/*
 * Wraps an integer code and a Bundle arriving through e into an XpCategoriesResult, converting the
 * code to a Status first, and passes the result to the result holder set at construction.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Players$LoadXpForGameCategoriesResult;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;

public final class XpCategoriesCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Players$LoadXpForGameCategoriesResult> xpCategoriesCallback;

    public XpCategoriesCallback(BaseImplementation$b<Players$LoadXpForGameCategoriesResult> holder) {
        this.xpCategoriesCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void e(int status, Bundle data) {
        // Set before the Bundle reaches XpCategoriesResult, which reads from it in its
        // constructor.
        data.setClassLoader(getClass().getClassLoader());
        xpCategoriesCallback.b(new XpCategoriesResult(new Status(status), data));
    }
}
