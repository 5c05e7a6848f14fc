/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to insert one session, made by w.a.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.Session;

public final class w {

    public final Session session;

    w(Session session) {
        this.session = session;
    }

    public static final class a {
        private Session session;

        public a b(Session session) {
            this.session = session;
            return this;
        }

        public w kk() {
            return new w(session);
        }
    }
}
