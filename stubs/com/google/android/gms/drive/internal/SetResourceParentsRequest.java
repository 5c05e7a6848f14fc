/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to set the parent folders of a file or folder.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

import java.util.List;

public final class SetResourceParentsRequest {

    public final DriveId driveId;
    public final List<DriveId> parentIds;

    public SetResourceParentsRequest(DriveId driveId, List<DriveId> parentIds) {
        this.driveId = driveId;
        this.parentIds = parentIds;
    }
}
