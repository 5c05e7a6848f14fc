/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the sessions stopped.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Session;

import java.util.Collections;
import java.util.List;

public final class SessionStopResult implements Result {

    private final List<Session> items;
    private final Status status;

    public SessionStopResult(List<Session> items, Status status) {
        this.items = items;
        this.status = status;
    }

    /** A failed answer, with nothing in it. */
    public static SessionStopResult H(Status status) {
        return new SessionStopResult(Collections.<Session>emptyList(), status);
    }

    public List<Session> getSessions() {
        return items;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
