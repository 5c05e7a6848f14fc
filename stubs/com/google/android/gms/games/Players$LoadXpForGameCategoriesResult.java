/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the result of loading XP for game categories.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.Result;

public interface Players$LoadXpForGameCategoriesResult extends Result {
}
