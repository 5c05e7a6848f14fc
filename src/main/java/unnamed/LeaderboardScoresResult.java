/*
 * Builds a load-scores result from two data holders: only the first leaderboard row is kept,
 * frozen into a standalone entity, while the score holder backs both the base result and the score
 * buffer.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardEntity;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards$LoadScoresResult;

/**
 * Helper class for managing the case where we have raw scores to unpack.
 */
public final class LeaderboardScoresResult extends com.google.android.gms.common.api.b implements
        Leaderboards$LoadScoresResult {

    private final LeaderboardEntity leaderboard;
    private final LeaderboardScoreBuffer scoreBuffer;

    LeaderboardScoresResult(DataHolder leaderboardData, DataHolder scoreData) {
        super(scoreData);
        LeaderboardBuffer leaderboards = new LeaderboardBuffer(leaderboardData);
        try {
            // An empty leaderboard holder makes getLeaderboard return null; rows after the first
            // are ignored.
            if (leaderboards.getCount() > 0) {
                leaderboard = leaderboards.get(0).freeze();
            } else {
                leaderboard = null;
            }
        } finally {
            // In finally, so the leaderboard buffer is released even if get or freeze throws; only
            // the frozen entity outlives it.
            leaderboards.release();
        }

        scoreBuffer = new LeaderboardScoreBuffer(scoreData);
    }

    @Override
    public Leaderboard getLeaderboard() {
        return leaderboard;
    }

    @Override
    public LeaderboardScoreBuffer getScores() {
        return scoreBuffer;
    }
}
