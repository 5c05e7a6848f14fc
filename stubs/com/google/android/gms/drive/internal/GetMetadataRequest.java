/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to read the metadata of a file or folder.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public final class GetMetadataRequest {

    public final DriveId driveId;

    public GetMetadataRequest(DriveId driveId) {
        this.driveId = driveId;
    }
}
