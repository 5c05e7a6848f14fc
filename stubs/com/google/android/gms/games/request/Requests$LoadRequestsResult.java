/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the result of loading game requests, by request type.
 */
package com.google.android.gms.games.request;

import com.google.android.gms.common.api.Result;

public interface Requests$LoadRequestsResult extends Result {
    GameRequestBuffer getRequests(int requestType);

    void release();
}
