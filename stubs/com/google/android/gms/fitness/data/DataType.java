/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a kind of fitness data, known by its name.
 */
package com.google.android.gms.fitness.data;

public final class DataType {

    private final String name;

    public DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataType && ((DataType) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
