/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to unregister a data source and drop its points.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;

public final class o {

    public final DataSource dataSource;

    public o(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
