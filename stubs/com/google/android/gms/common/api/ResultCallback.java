/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): receives an operation's result.
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
