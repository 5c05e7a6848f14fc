/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the transport through which the Fitness service hands data points to one
 * OnDataPointListener, and the registry of those transports.
 */
package com.google.android.gms.fitness.data;

import com.google.android.gms.fitness.request.OnDataPointListener;

import java.util.HashMap;
import java.util.Map;

public final class l {

    private final OnDataPointListener listener;

    l(OnDataPointListener listener) {
        this.listener = listener;
    }

    public void a(DataPoint point) {
        listener.onDataPoint(point);
    }

    /** The transports of this process, one for each listener. */
    public static final class a {
        private static final a INSTANCE = new a();
        private final Map<OnDataPointListener, l> transports = new HashMap<>();

        private a() {
        }

        public static a jG() {
            return INSTANCE;
        }

        /** The listener's transport, made on first use. */
        public synchronized l b(OnDataPointListener listener) {
            l transport = transports.get(listener);
            if (transport == null) {
                transport = new l(listener);
                transports.put(listener, transport);
            }
            return transport;
        }

        /** Drops the listener's transport; returns it, or null if there was none. */
        public synchronized l c(OnDataPointListener listener) {
            return transports.remove(listener);
        }
    }
}
