/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to delete the points of a data type in a time span (millis, end
 * excluded).
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

public final class DataDeleteRequest {

    public final DataType dataType;
    public final long startMillis;
    public final long endMillis;

    public DataDeleteRequest(DataType dataType, long startMillis, long endMillis) {
        this.dataType = dataType;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
