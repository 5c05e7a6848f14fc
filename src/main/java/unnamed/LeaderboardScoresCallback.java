/*
 * Receives the leaderboard holder and the score holder, wraps both in a LeaderboardScoresResult
 * and passes that result to the callback kept from construction.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.leaderboard.Leaderboards$LoadScoresResult;

public final class LeaderboardScoresCallback extends AbstractGamesCallbacks {
    /**
     * This is the callback every scores result is delivered to; it is fixed in the constructor.
     */
    private final BaseImplementation$b<Leaderboards$LoadScoresResult> scoresCallback;

    public LeaderboardScoresCallback(BaseImplementation$b<Leaderboards$LoadScoresResult> holder) {
        // The holder goes through jx.b, with the message text, before it is stored.
        this.scoresCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void b(DataHolder leaderboardData, DataHolder scoreData) {
        // The result closes the leaderboard holder itself; the score holder stays open in the
        // result.
        scoresCallback.b(new LeaderboardScoresResult(leaderboardData, scoreData));
    }
}
