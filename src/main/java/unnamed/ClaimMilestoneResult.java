package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.quest.Quests$ClaimMilestoneResult;

/**
 * Helper class for the result that arrives as a holder; its status comes from the holder.
 */
public final class ClaimMilestoneResult extends com.google.android.gms.common.api.b implements
        Quests$ClaimMilestoneResult {

    private final String milestoneId;

    ClaimMilestoneResult(DataHolder holder, String milestoneId) {
        super(holder);
        this.milestoneId = milestoneId;
    }
}
