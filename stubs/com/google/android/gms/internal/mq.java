/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the callback that the Fitness service answers with SessionStopResult.
 */
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.SessionStopResult;

public final class mq {

    private mq() {
    }

    public abstract static class a {
        public abstract void a(SessionStopResult result);
    }
}
