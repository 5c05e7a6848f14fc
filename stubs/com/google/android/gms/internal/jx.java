/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): argument checks.
 */
package com.google.android.gms.internal;

public final class jx {

    private jx() {
    }

    public static <T> T b(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
