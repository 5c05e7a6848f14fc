/*
 * Adapts a games-service callback so that a data holder arriving through L is wrapped as an
 * AcceptQuestResult and handed to the result holder, which is set once at construction and never
 * replaced.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.quest.Quests$AcceptQuestResult;

public final class AcceptQuestCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Quests$AcceptQuestResult> acceptQuestCallback;

    public AcceptQuestCallback(BaseImplementation$b<Quests$AcceptQuestResult> holder) {
        this.acceptQuestCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void L(DataHolder data) {
        acceptQuestCallback.b(new AcceptQuestResult(data));
    }
}
