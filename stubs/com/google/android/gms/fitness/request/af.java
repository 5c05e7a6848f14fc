/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to subscribe to a data type.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

public final class af {

    public final DataType dataType;

    public af(DataType dataType) {
        this.dataType = dataType;
    }
}
