/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a quest.
 */
package com.google.android.gms.games.quest;

public interface Quest {
}
