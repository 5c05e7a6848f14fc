/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to insert one data set, made by e.a.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;

public final class e {

    public final DataSet dataSet;

    e(DataSet dataSet) {
        this.dataSet = dataSet;
    }

    public static final class a {
        private DataSet dataSet;

        public a b(DataSet dataSet) {
            this.dataSet = dataSet;
            return this;
        }

        public e jU() {
            return new e(dataSet);
        }
    }
}
