/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): holds the connected API clients and runs each operation on the one its key
 * names.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {

    private final Api.a[] clients;

    public GoogleApiClient(Api.a... clients) {
        this.clients = clients;
    }

    /** Runs the operation on its client now; its result reaches setResultCallback. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T extends BaseImplementation.a> T execute(T operation) {
        for (Api.a client : clients) {
            if (operation.key.clientClass.isInstance(client)) {
                operation.run(client);
                return operation;
            }
        }
        throw new IllegalStateException("No connected client for "
                + operation.key.clientClass.getName());
    }
}
