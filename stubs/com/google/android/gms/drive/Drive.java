/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the key of the Drive client.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.drive.internal.r;

public final class Drive {

    public static final Api.c<r> DQ = new Api.c<>(r.class);

    private Drive() {
    }
}
