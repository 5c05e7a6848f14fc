/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to save open contents and metadata to a file and close the contents.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataBundle;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.ExecutionOptions;

public final class CloseContentsAndUpdateMetadataRequest {

    public final DriveId driveId;
    public final MetadataBundle metadata;
    public final Contents contents;
    public final ExecutionOptions options;

    public CloseContentsAndUpdateMetadataRequest(DriveId driveId, MetadataBundle metadata,
            Contents contents, ExecutionOptions options) {
        this.driveId = driveId;
        this.metadata = metadata;
        this.contents = contents;
        this.options = options;
    }
}
