package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Players$LoadProfileSettingsResult;

/**
 * Helper class for the result that arrives as a holder; its status comes from the holder.
 */
public final class ProfileSettingsResult extends com.google.android.gms.common.api.b implements
        Players$LoadProfileSettingsResult {

    ProfileSettingsResult(DataHolder holder) {
        super(holder);
    }
}
