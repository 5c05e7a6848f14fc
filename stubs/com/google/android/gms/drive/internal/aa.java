/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a listener to the events of a file or folder.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public interface aa {
    void a(DriveId driveId, int eventType);
}
