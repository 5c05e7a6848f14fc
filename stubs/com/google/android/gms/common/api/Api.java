/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the client type that operations run on, and the key that picks it.
 */
package com.google.android.gms.common.api;

public final class Api {

    private Api() {
    }

    /** A connected client of one API (Drive, Fitness). */
    public interface a {
    }

    /** Names the client class an operation needs; GoogleApiClient runs it on that client. */
    public static final class c<C extends a> {
        final Class<C> clientClass;

        public c(Class<C> clientClass) {
            this.clientClass = clientClass;
        }
    }
}
