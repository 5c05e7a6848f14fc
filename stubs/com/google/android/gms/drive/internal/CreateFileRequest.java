/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to create a file in a folder.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.MetadataBundle;
import com.google.android.gms.drive.ExecutionOptions;

public final class CreateFileRequest {

    public final DriveId parentId;
    public final MetadataBundle metadata;
    public final int flags;
    public final int reserved;
    public final ExecutionOptions options;

    public CreateFileRequest(DriveId parentId, MetadataBundle metadata, int flags,
            int reserved, ExecutionOptions options) {
        this.parentId = parentId;
        this.metadata = metadata;
        this.flags = flags;
        this.reserved = reserved;
        this.options = options;
    }
}
