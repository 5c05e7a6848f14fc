/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to read a data type by name.
 */
package com.google.android.gms.fitness.request;


public final class j {

    public final String name;

    public j(String name) {
        this.name = name;
    }
}
