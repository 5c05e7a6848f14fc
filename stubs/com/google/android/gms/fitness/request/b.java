/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to claim a BLE device.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.BleDevice;

public final class b {

    public final BleDevice device;

    public b(BleDevice device) {
        this.device = device;
    }
}
