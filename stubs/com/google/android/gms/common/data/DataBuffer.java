/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the rows of one DataHolder; release() closes it.
 */
package com.google.android.gms.common.data;

public abstract class DataBuffer {

    protected final DataHolder mDataHolder;

    protected DataBuffer(DataHolder holder) {
        this.mDataHolder = holder;
    }

    public int getCount() {
        return mDataHolder.getCount();
    }

    public void release() {
        mDataHolder.close();
    }
}
