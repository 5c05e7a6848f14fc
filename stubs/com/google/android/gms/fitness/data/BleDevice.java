/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a Bluetooth LE sensor, known by its address.
 */
package com.google.android.gms.fitness.data;

public final class BleDevice {

    private final String address;
    private final String name;

    public BleDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }
}
