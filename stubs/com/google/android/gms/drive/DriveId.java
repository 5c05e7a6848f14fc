/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the id of a file or folder.
 */
package com.google.android.gms.drive;

public final class DriveId {

    private final long id;

    public DriveId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DriveId && ((DriveId) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
