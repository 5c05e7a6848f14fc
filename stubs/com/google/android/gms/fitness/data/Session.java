/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a named period of activity; an end time of 0 means it is still running.
 */
package com.google.android.gms.fitness.data;

public final class Session {

    private final String identifier;
    private final String name;
    private final long startMillis;
    private final long endMillis;

    public Session(String identifier, String name, long startMillis, long endMillis) {
        this.identifier = identifier;
        this.name = name;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }
}
