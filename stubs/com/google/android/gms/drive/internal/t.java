/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a file on the Drive client.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveId;

public final class t extends y implements DriveFile {

    public t(DriveId driveId) {
        super(driveId);
    }
}
