/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the open contents of a file on the Drive client.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;

public final class s {

    private final Contents contents;

    public s(Contents contents) {
        this.contents = contents;
    }

    public static Contents a(s contentsImpl) {
        return contentsImpl.contents;
    }

    public DriveId getDriveId() {
        return contents.getDriveId();
    }
}
