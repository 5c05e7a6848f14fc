/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to set the file upload preferences.
 */
package com.google.android.gms.drive.internal;


public final class SetFileUploadPreferencesRequest {

    public final FileUploadPreferencesImpl preferences;

    public SetFileUploadPreferencesRequest(FileUploadPreferencesImpl preferences) {
        this.preferences = preferences;
    }
}
