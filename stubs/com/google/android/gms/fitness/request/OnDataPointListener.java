/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): receives the data points of the sources it is registered on.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;

public interface OnDataPointListener {
    void onDataPoint(DataPoint dataPoint);
}
