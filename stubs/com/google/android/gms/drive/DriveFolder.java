/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a folder, and the results of creating a file or folder in it.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DriveFolder {

    interface DriveFileResult extends Result {
        DriveFile getDriveFile();
    }

    interface DriveFolderResult extends Result {
        DriveFolder getDriveFolder();
    }
}
