/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a folder on the Drive client.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;

public final class v extends y implements DriveFolder {

    public v(DriveId driveId) {
        super(driveId);
    }
}
