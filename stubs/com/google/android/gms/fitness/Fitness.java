/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the key of the Fitness client.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.lu;

public final class Fitness {

    public static final Api.c<lu> DQ = new Api.c<>(lu.class);

    private Fitness() {
    }
}
