/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): options of a commit; a commit with a tracking tag stays a pending action until
 * it is cancelled.
 */
package com.google.android.gms.drive;

public final class ExecutionOptions {

    private final String trackingTag;

    public ExecutionOptions(String trackingTag) {
        this.trackingTag = trackingTag;
    }

    public String getTrackingTag() {
        return trackingTag;
    }
}
