/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): receives the result of a call.
 */
package com.google.android.gms.common.api;

public interface BaseImplementation$b<R> {
    void b(R result);
}
