/*
 * Wraps a data holder arriving through Q in a ProfileSettingsResult and passes it to the result
 * holder's b; that holder is fixed at construction after being run through jx.b with a not-null
 * message.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Players$LoadProfileSettingsResult;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;

public final class ProfileSettingsCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Players$LoadProfileSettingsResult> profileSettingsCallback;

    public ProfileSettingsCallback(BaseImplementation$b<Players$LoadProfileSettingsResult> holder) {
        this.profileSettingsCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void Q(DataHolder data) {
        profileSettingsCallback.b(new ProfileSettingsResult(data));
    }
}
