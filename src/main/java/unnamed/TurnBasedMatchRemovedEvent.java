package unnamed;

import com.google.android.gms.common.api.d$b;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;

/**
 * Event type that associates a TurnBasedMultiplayer listener with the
 * match ID of the match that has been removed.
 */
public final class TurnBasedMatchRemovedEvent implements d$b {

    private final String matchId;

    TurnBasedMatchRemovedEvent(String matchId) {
        this.matchId = matchId;
    }

    @Override
    public void c(Object object) {
        // The object must be an OnTurnBasedMatchUpdateReceivedListener, otherwise the cast throws
        // ClassCastException.
        OnTurnBasedMatchUpdateReceivedListener listener = (OnTurnBasedMatchUpdateReceivedListener) object;
        listener.onTurnBasedMatchRemoved(matchId);
    }

    @Override
    public void gG() {

    }
}
