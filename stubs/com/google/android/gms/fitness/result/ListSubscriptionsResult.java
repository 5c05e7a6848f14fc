/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the data types subscribed to.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

import java.util.Collections;
import java.util.List;

public final class ListSubscriptionsResult implements Result {

    private final List<DataType> items;
    private final Status status;

    public ListSubscriptionsResult(List<DataType> items, Status status) {
        this.items = items;
        this.status = status;
    }

    /** A failed answer, with nothing in it. */
    public static ListSubscriptionsResult F(Status status) {
        return new ListSubscriptionsResult(Collections.<DataType>emptyList(), status);
    }

    public List<DataType> getSubscriptions() {
        return items;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
