/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): one data type, or none.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

public final class DataTypeResult implements Result {

    private final Status status;
    private final DataType dataType;

    public DataTypeResult(Status status, DataType dataType) {
        this.status = status;
        this.dataType = dataType;
    }

    /** A failed answer, with no data type. */
    public static DataTypeResult E(Status status) {
        return new DataTypeResult(status, null);
    }

    public DataType getDataType() {
        return dataType;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
