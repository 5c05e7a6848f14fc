/*
 * Carries a milestone id alongside the result holder, so that when K receives a data holder the id
 * can be attached to the ClaimMilestoneResult it builds.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.quest.Quests$ClaimMilestoneResult;

public final class ClaimMilestoneCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Quests$ClaimMilestoneResult> milestoneCallback;
    private final String milestoneId;

    public ClaimMilestoneCallback(BaseImplementation$b<Quests$ClaimMilestoneResult> holder, String milestoneId) {
        this.milestoneCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
        this.milestoneId = com.google.android.gms.internal.jx.b(milestoneId, "MilestoneId must not be null");
    }

    @Override
    public void K(DataHolder data) {
        // The id comes from the constructor, not from the incoming data, so every result this
        // instance produces carries the same id.
        milestoneCallback.b(new ClaimMilestoneResult(data, milestoneId));
    }
}
