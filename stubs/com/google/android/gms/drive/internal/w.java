/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the Drive client's log.
 */
package com.google.android.gms.drive.internal;

import android.util.Log;

public final class w {

    private w() {
    }

    public static void m(String tag, String message) {
        Log.d(tag, message);
    }

    public static void p(String tag, String message) {
        Log.e(tag, message);
    }
}
