package unnamed;

import com.google.android.gms.common.api.d$b;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

/**
 * Event type that associates a TurnBasedMultiplayer listener with the turn-based match data that has been received.
 */
public final class TurnBasedMatchReceivedEvent implements d$b {

    private final TurnBasedMatch match;

    TurnBasedMatchReceivedEvent(TurnBasedMatch match) {
        this.match = match;
    }

    @Override
    public void c(Object object) {
        // The object must be a match update listener; match is never null when built by
        // TurnBasedCallbacks.
        OnTurnBasedMatchUpdateReceivedListener listener = (OnTurnBasedMatchUpdateReceivedListener) object;
        listener.onTurnBasedMatchReceived(match);
    }

    @Override
    public void gG() {

    }
}
