/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to create a folder in a folder.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataBundle;

public final class CreateFolderRequest {

    public final DriveId parentId;
    public final MetadataBundle metadata;

    public CreateFolderRequest(DriveId parentId, MetadataBundle metadata) {
        this.parentId = parentId;
        this.metadata = metadata;
    }
}
