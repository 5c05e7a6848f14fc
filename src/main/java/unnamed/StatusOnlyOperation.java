/*
 * An operation that never contacts the service, because its a is empty. The constructor passes the
 * given status straight to the inherited b.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class StatusOnlyOperation extends DriveStatusOperation {
	public StatusOnlyOperation (GoogleApiClient googleApiClient, Status status) {
		super (googleApiClient);
		b (status);
	}
	
	protected final void a (Api.a client) {}
}
