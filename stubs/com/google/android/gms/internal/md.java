/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the callback that the Fitness service answers with Status.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

public final class md {

    private md() {
    }

    public abstract static class a {
        public abstract void j(Status result);
    }
}
