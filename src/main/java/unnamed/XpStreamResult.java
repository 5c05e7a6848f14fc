package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Players$LoadXpStreamResult;
import com.google.android.gms.games.internal.experience.ExperienceEventBuffer;

/**
 * Helper class for managing the case where we have experience to unpack.
 */
public final class XpStreamResult extends com.google.android.gms.common.api.b implements Players$LoadXpStreamResult {

    private final ExperienceEventBuffer experienceEvents;

    XpStreamResult(DataHolder holder) {
        super(holder);
        // The buffer wraps the same holder the superclass receives, so both see the same rows.
        experienceEvents = new ExperienceEventBuffer(holder);
    }
}
