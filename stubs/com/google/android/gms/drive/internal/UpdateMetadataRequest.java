/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to change the metadata of a file or folder.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataBundle;

public final class UpdateMetadataRequest {

    public final DriveId driveId;
    public final MetadataBundle metadata;

    public UpdateMetadataRequest(DriveId driveId, MetadataBundle metadata) {
        this.driveId = driveId;
        this.metadata = metadata;
    }
}
