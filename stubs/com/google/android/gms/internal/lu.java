/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the Fitness client, with its in-memory service and the operation bases.
 */
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;

public class lu implements Api.a {

    private final Context context;
    private final InMemoryFitnessService service = new InMemoryFitnessService();

    public lu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public InMemoryFitnessService jM() {
        return service;
    }

    /** A Fitness operation whose subclass makes its own failure result. */
    @SuppressWarnings("rawtypes")
    public abstract static class a extends BaseImplementation.a {
        @SuppressWarnings("unchecked")
        protected a(GoogleApiClient client) {
            super(Fitness.DQ, client);
        }
    }

    /** Hands the service's status to the operation. */
    public static class b extends md.a {
        private final BaseImplementation$b<Status> callback;

        public b(BaseImplementation$b<Status> callback) {
            this.callback = callback;
        }

        @Override
        public void j(Status status) {
            callback.b(status);
        }
    }

    /** A Fitness operation whose result is its status. */
    @SuppressWarnings("rawtypes")
    public abstract static class c extends BaseImplementation.a {
        @SuppressWarnings("unchecked")
        protected c(GoogleApiClient client) {
            super(Fitness.DQ, client);
        }

        @Override
        protected Result c(Status status) {
            return status;
        }
    }
}
