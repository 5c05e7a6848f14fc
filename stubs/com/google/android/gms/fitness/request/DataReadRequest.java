/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to read the points of some data types in a time span (millis, end
 * excluded).
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.Arrays;
import java.util.List;

public final class DataReadRequest {

    public final List<DataType> dataTypes;
    public final long startMillis;
    public final long endMillis;

    public DataReadRequest(long startMillis, long endMillis, DataType... dataTypes) {
        this.dataTypes = Arrays.asList(dataTypes);
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
