/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a result read from one DataHolder; its status is the holder's status code.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.data.DataHolder;

public abstract class b implements Result {

    protected final DataHolder JG;
    private final Status status;

    protected b(DataHolder holder) {
        this.JG = holder;
        this.status = new Status(holder.getStatusCode());
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public void release() {
        JG.close();
    }
}
