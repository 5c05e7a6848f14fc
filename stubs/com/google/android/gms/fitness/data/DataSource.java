/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a named stream of one data type.
 */
package com.google.android.gms.fitness.data;

import java.util.Objects;

public final class DataSource {

    private final DataType dataType;
    private final String streamName;

    public DataSource(DataType dataType, String streamName) {
        this.dataType = dataType;
        this.streamName = streamName;
    }

    public DataType getDataType() {
        return dataType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataSource && ((DataSource) o).dataType.equals(dataType)
                && Objects.equals(((DataSource) o).streamName, streamName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dataType, streamName);
    }

    @Override
    public String toString() {
        return dataType + "/" + streamName;
    }
}
