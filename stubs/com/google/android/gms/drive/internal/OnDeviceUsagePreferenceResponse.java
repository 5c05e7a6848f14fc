/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the file upload preferences in force.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.FileUploadPreferences;

public final class OnDeviceUsagePreferenceResponse {

    private final FileUploadPreferences preferences;

    public OnDeviceUsagePreferenceResponse(FileUploadPreferences preferences) {
        this.preferences = preferences;
    }

    public FileUploadPreferences iN() {
        return preferences;
    }
}
