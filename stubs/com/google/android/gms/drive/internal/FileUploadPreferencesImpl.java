/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): file upload preferences as values.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.FileUploadPreferences;

public final class FileUploadPreferencesImpl implements FileUploadPreferences {

    private final int networkTypePreference;
    private final boolean roamingAllowed;

    public FileUploadPreferencesImpl(int networkTypePreference, boolean roamingAllowed) {
        this.networkTypePreference = networkTypePreference;
        this.roamingAllowed = roamingAllowed;
    }

    @Override
    public int getNetworkTypePreference() {
        return networkTypePreference;
    }

    @Override
    public boolean isRoamingAllowed() {
        return roamingAllowed;
    }
}
