/*
 * Wraps a data holder arriving through E in a PlayerScoreResult and passes it to the result
 * holder's b; that holder is set once in the constructor, after going through jx.b with a not-null
 * message.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.leaderboard.Leaderboards$LoadPlayerScoreResult;

public final class PlayerScoreCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Leaderboards$LoadPlayerScoreResult> playerScoreCallback;

    public PlayerScoreCallback(BaseImplementation$b<Leaderboards$LoadPlayerScoreResult> holder) {
        this.playerScoreCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void E(DataHolder data) {
        playerScoreCallback.b(new PlayerScoreResult(data));
    }
}
