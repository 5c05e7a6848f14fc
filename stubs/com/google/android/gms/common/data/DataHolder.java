/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a table of rows under named columns, with a status code and optional metadata.
 */
package com.google.android.gms.common.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Closeable;
import java.util.Arrays;

public final class DataHolder implements Parcelable, Closeable {

    private final String[] columns;
    private final Object[][] rows;
    private final int statusCode;
    private final Bundle metadata;
    private boolean closed;

    public DataHolder(String[] columns, Object[][] rows, int statusCode, Bundle metadata) {
        this.columns = columns;
        this.rows = rows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Bundle getMetadata() {
        return metadata;
    }

    public synchronized int getCount() {
        return rows.length;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("DataHolder is closed");
        }
    }

    /** The value in the given column of the given row; the holder must be open. */
    public synchronized Object get(String column, int row) {
        checkOpen();
        int index = Arrays.asList(columns).indexOf(column);
        if (index < 0) {
            throw new IllegalArgumentException("No column " + column);
        }
        return rows[row][index];
    }

    /** A new open holder with only the given row. */
    public synchronized DataHolder copyRow(int row) {
        checkOpen();
        return new DataHolder(columns, new Object[][] {rows[row].clone()}, statusCode, null);
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void close() {
        closed = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringArray(columns);
        out.writeInt(rows.length);
        for (Object[] row : rows) {
            out.writeArray(row);
        }
        out.writeInt(statusCode);
        out.writeBundle(metadata);
    }

    public static final Creator<DataHolder> CREATOR = new Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel in) {
            String[] columns = in.createStringArray();
            Object[][] rows = new Object[in.readInt()][];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = in.readArray(DataHolder.class.getClassLoader());
            }
            int statusCode = in.readInt();
            Bundle metadata = in.readBundle(DataHolder.class.getClassLoader());
            return new DataHolder(columns, rows, statusCode, metadata);
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };
}
