/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to cancel the pending actions with these tracking tags.
 */
package com.google.android.gms.drive.internal;


import java.util.List;

public final class CancelPendingActionsRequest {

    public final List<String> trackingTags;

    public CancelPendingActionsRequest(List<String> trackingTags) {
        this.trackingTags = trackingTags;
    }
}
