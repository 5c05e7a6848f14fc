/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to register a listener transport on a data source, or (source null)
 * to remove it from all.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.l;

public final class q {

    public final DataSource dataSource;
    public final l transport;

    public q(DataSource dataSource, l transport) {
        this.dataSource = dataSource;
        this.transport = transport;
    }
}
