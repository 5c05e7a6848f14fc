package unnamed;

import com.google.android.gms.common.api.d$b;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.QuestUpdateListener;

/**
 * Event type that associates a Quests listener with the quest that has been
 * completed.
 */
public final class QuestCompletedEvent implements d$b {

    private final Quest quest;

    QuestCompletedEvent(Quest quest) {
        this.quest = quest;
    }

    @Override
    public void c(Object object) {
        // The object must be a QuestUpdateListener, otherwise the cast throws ClassCastException.
        QuestUpdateListener listener = (QuestUpdateListener) object;
        listener.onQuestCompleted(quest);
    }

    @Override
    public void gG() {

    }
}
