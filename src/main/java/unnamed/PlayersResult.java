package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Players$LoadPlayersResult;

/**
 * Helper class for the result that arrives as a holder; its status comes from the holder.
 */
public final class PlayersResult extends com.google.android.gms.common.api.b implements
        Players$LoadPlayersResult {

    PlayersResult(DataHolder holder) {
        super(holder);
    }
}
