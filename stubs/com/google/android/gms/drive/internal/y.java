/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a file or folder on the Drive client.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class y {

    public final DriveId Oj;

    public y(DriveId driveId) {
        this.Oj = driveId;
    }

    public DriveId getDriveId() {
        return Oj;
    }
}
