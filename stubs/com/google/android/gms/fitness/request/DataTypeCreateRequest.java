/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to create a data type.
 */
package com.google.android.gms.fitness.request;


public final class DataTypeCreateRequest {

    public final String name;

    public DataTypeCreateRequest(String name) {
        this.name = name;
    }
}
