/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a file.
 */
package com.google.android.gms.drive;

public interface DriveFile {

    interface DownloadProgressListener {
        void onProgress(long bytesDownloaded, long bytesExpected);
    }
}
