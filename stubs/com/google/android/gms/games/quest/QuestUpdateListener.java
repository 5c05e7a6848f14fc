/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): told when a quest is completed.
 */
package com.google.android.gms.games.quest;

public interface QuestUpdateListener {
    void onQuestCompleted(Quest quest);
}
