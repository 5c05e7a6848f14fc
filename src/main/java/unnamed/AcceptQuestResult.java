package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.quest.Quests$AcceptQuestResult;

/**
 * Helper class for the result that arrives as a holder; its status comes from the holder.
 */
public final class AcceptQuestResult extends com.google.android.gms.common.api.b implements
        Quests$AcceptQuestResult {

    AcceptQuestResult(DataHolder holder) {
        super(holder);
    }
}
