/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the id of a file or folder just made.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public final class OnDriveIdResponse {

    private final DriveId driveId;

    public OnDriveIdResponse(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
