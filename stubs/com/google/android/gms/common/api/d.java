/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): holds a listener and hands it the events sent to it.
 */
package com.google.android.gms.common.api;

public final class d<L> {

    private final L listener;

    public d(L listener) {
        this.listener = listener;
    }

    public void a(d$b event) {
        L current = listener;
        try {
            if (current != null) {
                event.c(current);
            }
        } finally {
            event.gG();
        }
    }
}
