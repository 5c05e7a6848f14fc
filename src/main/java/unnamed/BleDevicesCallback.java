/*
 * Takes each BleDevicesResult it receives and forwards it unchanged to the stored
 * BaseImplementation$b, which ListBleDevices supplies by passing itself in.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.fitness.result.BleDevicesResult;
import com.google.android.gms.internal.mp;

public final class BleDevicesCallback extends mp.a {
    private final BaseImplementation$b<BleDevicesResult> callback;

    private BleDevicesCallback(BaseImplementation$b<BleDevicesResult> callback) {
        this.callback = callback;
    }

    // Accessible from the operation classes; the byte argument is unused.
    BleDevicesCallback(BaseImplementation$b callback, byte ignored) {
        this(callback);
    }

    @Override
    public final void a(BleDevicesResult bleDevicesResult) {
        // Nothing is filtered, copied or kept: each call forwards the same object exactly once.
        this.callback.b(bleDevicesResult);
    }
}
