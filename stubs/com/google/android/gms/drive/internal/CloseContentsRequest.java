/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to close open contents, saving them or not.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;

public final class CloseContentsRequest {

    public final Contents contents;
    public final boolean save;

    public CloseContentsRequest(Contents contents, boolean save) {
        this.contents = contents;
        this.save = save;
    }
}
