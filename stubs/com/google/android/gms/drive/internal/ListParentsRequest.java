/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to list the parent folders of a file or folder.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public final class ListParentsRequest {

    public final DriveId driveId;

    public ListParentsRequest(DriveId driveId) {
        this.driveId = driveId;
    }
}
