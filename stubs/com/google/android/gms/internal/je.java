/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): state checks.
 */
package com.google.android.gms.internal;

public final class je {

    private je() {
    }

    public static void K(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
