/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to unclaim the BLE device at an address.
 */
package com.google.android.gms.fitness.request;


public final class ah {

    public final String deviceAddress;

    public ah(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }
}
