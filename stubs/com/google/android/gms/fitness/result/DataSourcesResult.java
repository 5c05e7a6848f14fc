/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the data sources found.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSource;

import java.util.Collections;
import java.util.List;

public final class DataSourcesResult implements Result {

    private final List<DataSource> items;
    private final Status status;

    public DataSourcesResult(List<DataSource> items, Status status) {
        this.items = items;
        this.status = status;
    }

    /** A failed answer, with nothing in it. */
    public static DataSourcesResult D(Status status) {
        return new DataSourcesResult(Collections.<DataSource>emptyList(), status);
    }

    public List<DataSource> getDataSources() {
        return items;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
