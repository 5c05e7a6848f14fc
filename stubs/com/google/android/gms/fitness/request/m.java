/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to list subscriptions, to one data type or (null) to all.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

public final class m {

    public final DataType dataType;

    public m(DataType dataType) {
        this.dataType = dataType;
    }
}
