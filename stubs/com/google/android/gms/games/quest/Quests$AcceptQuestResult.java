/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the result of accepting a quest.
 */
package com.google.android.gms.games.quest;

import com.google.android.gms.common.api.Result;

public interface Quests$AcceptQuestResult extends Result {
}
