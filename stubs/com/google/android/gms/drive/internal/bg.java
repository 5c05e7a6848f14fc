/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): hands the Drive service's status to the operation.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;

public final class bg extends c {

    private final BaseImplementation$b<Status> callback;

    public bg(BaseImplementation$b<Status> callback) {
        this.callback = callback;
    }

    @Override
    public void n(Status status) {
        callback.b(status);
    }
}
