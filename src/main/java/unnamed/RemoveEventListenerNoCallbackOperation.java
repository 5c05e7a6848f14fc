/*
 * Sends a RemoveEventListenerRequest for one DriveId through the connected Drive client, with no
 * listener object. It mirrors the no-callback add operation, and the result is only a Status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.RemoveEventListenerRequest;
import com.google.android.gms.drive.internal.bg;
import com.google.android.gms.drive.internal.r;

public final class RemoveEventListenerNoCallbackOperation extends DriveStatusOperation {
	final r service;
	final DriveId driveId;
	final int eventType;

	public RemoveEventListenerNoCallbackOperation (
		r service,
		GoogleApiClient googleApiClient,
		DriveId driveId
	) {
		super (googleApiClient);
		this.service = service;
		this.driveId = driveId;
		// The event type is fixed at 1, matching the add operations, so a removal targets the same
		// event type they register.
		this.eventType = 1;
	}
	
	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().a (
			new RemoveEventListenerRequest (this.driveId, this.eventType),
			null, null,
			new bg (this)
		);
	}
}
