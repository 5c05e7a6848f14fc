/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): what the Drive service answers through; each callback overrides the answers it
 * expects.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.Metadata;

import java.util.List;

public class c {

    public c() {
    }

    public void a(OnDriveIdResponse response) {
    }

    public void a(OnDeviceUsagePreferenceResponse response) {
    }

    public void a(Metadata metadata) {
    }

    public void a(List<Metadata> parents) {
    }

    public void a(Contents contents) {
    }

    public void a(long bytesDownloaded, long bytesExpected) {
    }

    /** A status alone: the request's failure, or its success when it has nothing else to answer. */
    public void n(Status status) {
    }
}
