/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): when files are uploaded.
 */
package com.google.android.gms.drive;

public interface FileUploadPreferences {
    int getNetworkTypePreference();

    boolean isRoamingAllowed();
}
