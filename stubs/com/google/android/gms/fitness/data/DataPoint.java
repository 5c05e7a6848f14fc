/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): one value of a data source at a time.
 */
package com.google.android.gms.fitness.data;

public final class DataPoint {

    private final long timeMillis;
    private final float value;

    public DataPoint(long timeMillis, float value) {
        this.timeMillis = timeMillis;
        this.value = value;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public float getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value + "@" + timeMillis;
    }
}
