/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the callback that the Fitness service answers with BleDevicesResult.
 */
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.BleDevicesResult;

public final class mp {

    private mp() {
    }

    public abstract static class a {
        public abstract void a(BleDevicesResult result);
    }
}
