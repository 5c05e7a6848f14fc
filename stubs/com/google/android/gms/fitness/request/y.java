/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): a request to stop the running sessions with an identifier and/or name (null
 * matches any), made by y.a.
 */
package com.google.android.gms.fitness.request;

public final class y {

    public final String identifier;
    public final String name;

    y(String identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

    public static final class a {
        private String identifier;
        private String name;

        public a bx(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public a by(String name) {
            this.name = name;
            return this;
        }

        public y kl() {
            return new y(identifier, name);
        }
    }
}
