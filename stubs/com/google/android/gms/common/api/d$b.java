/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): one event for the listener a d holds.
 */
package com.google.android.gms.common.api;

public interface d$b {
    /** Delivers the event to the listener. */
    void c(Object listener);

    /** Releases what the event holds, after delivery or when there is no listener. */
    void gG();
}
