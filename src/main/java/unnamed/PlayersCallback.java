/*
 * Accepts data holders on two entry points, g and h, and treats both the same way, wrapping each
 * in a PlayersResult for the result holder stored at construction.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Players$LoadPlayersResult;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;

public final class PlayersCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Players$LoadPlayersResult> playersCallback;

    public PlayersCallback(BaseImplementation$b<Players$LoadPlayersResult> holder) {
        this.playersCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void g(DataHolder data) {
        playersCallback.b(new PlayersResult(data));
    }

    /**
     * Same handling as g, so both entry points yield identical results for the same data.
     */
    @Override
    public void h(DataHolder data) {
        playersCallback.b(new PlayersResult(data));
    }
}
