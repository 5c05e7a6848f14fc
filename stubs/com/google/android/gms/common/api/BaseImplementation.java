/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the pending operation that runs on a client and holds its result.
 */
package com.google.android.gms.common.api;

import android.os.RemoteException;

public final class BaseImplementation {

    private BaseImplementation() {
    }

    /**
     * One call to an API. The client runs a(client); the answer comes back through b(result), or
     * as c(status) when the call could not be made. The result is set once.
     */
    public abstract static class a<R extends Result, A extends Api.a>
            implements BaseImplementation$b<R> {
        final Api.c<A> key;
        private final GoogleApiClient client;
        private R result;
        private ResultCallback<R> callback;

        protected a(Api.c<A> key, GoogleApiClient client) {
            this.key = key;
            this.client = client;
        }

        protected abstract void a(A client) throws RemoteException;

        protected abstract R c(Status status);

        final void run(A apiClient) {
            try {
                a(apiClient);
            } catch (RemoteException e) {
                b(c(new Status(8)));
            }
        }

        @Override
        public final void b(R result) {
            ResultCallback<R> target;
            synchronized (this) {
                if (this.result != null) {
                    throw new IllegalStateException("Result already set");
                }
                this.result = result;
                target = callback;
            }
            if (target != null) {
                target.onResult(result);
            }
        }

        /** Hands the result to the callback now if it is set, else when it is. */
        public final void setResultCallback(ResultCallback<R> callback) {
            R ready;
            synchronized (this) {
                this.callback = callback;
                ready = result;
            }
            if (ready != null) {
                callback.onResult(ready);
            }
        }
    }
}
