/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to list the data sources of some data types.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.Arrays;
import java.util.List;

public final class DataSourcesRequest {

    public final List<DataType> dataTypes;

    public DataSourcesRequest(DataType... dataTypes) {
        this.dataTypes = Arrays.asList(dataTypes);
    }
}
