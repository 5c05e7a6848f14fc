/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the result of loading request summaries.
 */
package com.google.android.gms.games.request;

import com.google.android.gms.common.api.Result;

public interface Requests$LoadRequestSummariesResult extends Result {
}
