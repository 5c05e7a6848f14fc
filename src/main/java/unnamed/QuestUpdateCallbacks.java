package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.QuestBuffer;
import com.google.android.gms.games.quest.QuestUpdateListener;

/**
 * Passes completed quests to listenerHolder, each one wrapped in an event object.
 */
public final class QuestUpdateCallbacks extends AbstractGamesCallbacks {
    private final com.google.android.gms.common.api.d<QuestUpdateListener> listenerHolder;

    public QuestUpdateCallbacks(com.google.android.gms.common.api.d<QuestUpdateListener> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public void onQuestCompleted(DataHolder questData) {
        QuestBuffer questBuffer = new QuestBuffer(questData);
        Quest quest = null;
        try {
            // Only the first quest is used, frozen so it outlives the buffer released below.
            if (questBuffer.getCount() > 0) {
                quest = questBuffer.get(0).freeze();
            }
        } finally {
            questBuffer.release();
        }

        // An empty buffer sends nothing, so listeners never receive a null quest.
        if (quest != null) {
            listenerHolder.a(new QuestCompletedEvent(quest));
        }
    }
}
