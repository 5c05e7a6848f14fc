/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the metadata of one file or folder, as read.
 */
package com.google.android.gms.drive;

public final class Metadata {

    private final DriveId driveId;
    private final MetadataBundle bundle;

    public Metadata(DriveId driveId, MetadataBundle bundle) {
        this.driveId = driveId;
        this.bundle = new MetadataBundle().putAll(bundle);
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public Object get(String key) {
        return bundle.get(key);
    }
}
