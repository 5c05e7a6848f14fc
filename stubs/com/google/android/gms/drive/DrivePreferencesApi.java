/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the result of reading the file upload preferences.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DrivePreferencesApi {

    interface FileUploadPreferencesResult extends Result {
        FileUploadPreferences getFileUploadPreferences();
    }
}
