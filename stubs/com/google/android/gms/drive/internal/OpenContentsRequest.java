/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to open the contents of a file (request id 0 opens new ones).
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public final class OpenContentsRequest {

    public final DriveId driveId;
    public final int mode;
    public final int requestId;

    public OpenContentsRequest(DriveId driveId, int mode, int requestId) {
        this.driveId = driveId;
        this.mode = mode;
        this.requestId = requestId;
    }
}
