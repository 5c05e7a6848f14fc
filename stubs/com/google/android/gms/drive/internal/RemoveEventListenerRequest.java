/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to stop listening to the events of one type on a file or folder.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public final class RemoveEventListenerRequest {

    public final DriveId driveId;
    public final int eventType;

    public RemoveEventListenerRequest(DriveId driveId, int eventType) {
        this.driveId = driveId;
        this.eventType = eventType;
    }
}
