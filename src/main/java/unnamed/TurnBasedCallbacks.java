/*
 * Forwards turn-based match events to the listener holder given at construction. A removed-match
 * id is wrapped in a removal event directly, while a match data holder is first reduced to a
 * frozen copy of its first row before a received event is posted.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchBuffer;

public final class TurnBasedCallbacks extends AbstractGamesCallbacks {
    private final com.google.android.gms.common.api.d<OnTurnBasedMatchUpdateReceivedListener> listenerHolder;

    public TurnBasedCallbacks(com.google.android.gms.common.api.d<OnTurnBasedMatchUpdateReceivedListener> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public void onTurnBasedMatchRemoved(String matchId) {
        listenerHolder.a(new TurnBasedMatchRemovedEvent(matchId));
    }

    @Override
    public void t(DataHolder data) {
        TurnBasedMatchBuffer matchBuffer = new TurnBasedMatchBuffer(data);
        TurnBasedMatch match = null;
        try {
            // Only the first row is used; an empty holder leaves match null, and then no event is
            // posted.
            if (matchBuffer.getCount() > 0) {
                match = matchBuffer.get(0).freeze();
            }
        } finally {
            // Released before posting, so the event carries only the frozen copy and not a row
            // backed by the buffer.
            matchBuffer.release();
        }

        // only notify valid data cases
        if (match != null) {
            listenerHolder.a(new TurnBasedMatchReceivedEvent(match));
        }
    }
}
