/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): one batch of a data read; kr() tells how many batches make the whole answer.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataReadRequest;

import java.util.ArrayList;
import java.util.List;

public final class DataReadResult implements Result {

    private final List<DataSet> dataSets;
    private final Status status;
    private final int batchCount;

    public DataReadResult(List<DataSet> dataSets, Status status, int batchCount) {
        this.dataSets = new ArrayList<>(dataSets);
        this.status = status;
        this.batchCount = batchCount;
    }

    /** A failed answer to the request, in one batch with no data. */
    public static DataReadResult a(Status status, DataReadRequest request) {
        return new DataReadResult(new ArrayList<DataSet>(), status, 1);
    }

    /** Adds another batch's data sets to this one. */
    public void b(DataReadResult other) {
        dataSets.addAll(other.dataSets);
    }

    public int kr() {
        return batchCount;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
