/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the Drive client, with its in-memory service.
 */
package com.google.android.gms.drive.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public class r implements Api.a {

    private final Context context;
    private final InMemoryDriveService service = new InMemoryDriveService();

    public r(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public InMemoryDriveService iG() {
        return service;
    }
}
