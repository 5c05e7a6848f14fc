/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the data points of one data source.
 */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {

    private final DataSource dataSource;
    private final List<DataPoint> points = new ArrayList<>();

    public DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataSet add(DataPoint point) {
        points.add(point);
        return this;
    }

    public List<DataPoint> getDataPoints() {
        return points;
    }

    @Override
    public String toString() {
        return dataSource + points.toString();
    }
}
