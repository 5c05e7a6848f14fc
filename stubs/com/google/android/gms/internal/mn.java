/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the Fitness API for sessions, which builds the operations; only its type is
 * used.
 */
package com.google.android.gms.internal;

public class mn {
}
