/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): one row of a DataHolder, read while the holder is open.
 */
package com.google.android.gms.common.data;

public abstract class DataBufferRef {

    protected final DataHolder mDataHolder;
    protected final int mDataRow;

    protected DataBufferRef(DataHolder holder, int row) {
        this.mDataHolder = holder;
        this.mDataRow = row;
    }

    public String getString(String column) {
        return (String) mDataHolder.get(column, mDataRow);
    }

    /** The row copied into a holder of its own, which outlives this one. */
    protected final DataHolder copyRow() {
        return mDataHolder.copyRow(mDataRow);
    }
}
