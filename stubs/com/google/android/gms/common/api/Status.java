/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a status code; 0 and below is success.
 */
package com.google.android.gms.common.api;

public final class Status implements Result {

    /** Success. */
    public static final Status Kw = new Status(0);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
