/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the metadata to set on a file or folder.
 */
package com.google.android.gms.drive;

public final class MetadataChangeSet {

    private final MetadataBundle bundle;

    public MetadataChangeSet(MetadataBundle bundle) {
        this.bundle = bundle;
    }

    public MetadataBundle iz() {
        return bundle;
    }
}
