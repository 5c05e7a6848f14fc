/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the result of loading an ACL.
 */
package com.google.android.gms.games.internal.game;

import com.google.android.gms.common.api.Result;

public interface Acls$LoadAclResult extends Result {
}
