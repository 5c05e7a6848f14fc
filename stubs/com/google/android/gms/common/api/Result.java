/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): what an operation answers.
 */
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
