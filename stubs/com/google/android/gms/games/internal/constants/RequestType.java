/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the names of the game request types.
 */
package com.google.android.gms.games.internal.constants;

public final class RequestType {

    private RequestType() {
    }

    public static String dZ(int requestType) {
        switch (requestType) {
            case 1:
                return "GIFT";
            case 2:
                return "WISH";
            default:
                throw new IllegalArgumentException("Unknown request type " + requestType);
        }
    }
}
