package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.Leaderboards$LoadPlayerScoreResult;

/**
 * Helper class for the result that arrives as a holder; its status comes from the holder.
 */
public final class PlayerScoreResult extends com.google.android.gms.common.api.b implements
        Leaderboards$LoadPlayerScoreResult {

    PlayerScoreResult(DataHolder holder) {
        super(holder);
    }
}
