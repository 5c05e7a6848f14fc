/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the claimed BLE devices.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.BleDevice;

import java.util.Collections;
import java.util.List;

public final class BleDevicesResult implements Result {

    private final List<BleDevice> items;
    private final Status status;

    public BleDevicesResult(List<BleDevice> items, Status status) {
        this.items = items;
        this.status = status;
    }

    /** A failed answer, with nothing in it. */
    public static BleDevicesResult C(Status status) {
        return new BleDevicesResult(Collections.<BleDevice>emptyList(), status);
    }

    public List<BleDevice> getClaimedBleDevices() {
        return items;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
