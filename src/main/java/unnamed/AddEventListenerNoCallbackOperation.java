/*
 * Sends an AddEventListenerRequest for one DriveId through the connected Drive client, with no
 * listener object attached. The result is only a Status, because the parent DriveStatusOperation
 * returns the status itself as the result.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.AddEventListenerRequest;
import com.google.android.gms.drive.internal.bg;
import com.google.android.gms.drive.internal.r;

public final class AddEventListenerNoCallbackOperation extends DriveStatusOperation {
	final r service;
	final DriveId driveId;
	final int eventType;

	public AddEventListenerNoCallbackOperation (
		r service,
		GoogleApiClient googleApiClient,
		DriveId driveId
	) {
		super (googleApiClient);
		this.service = service;
		this.driveId = driveId;
		// The event type is fixed at 1 for every instance, so callers cannot choose it.
		this.eventType = 1;
	}
	
	/**
	 * The cast to r requires that the framework hand over the Drive client this operation was
	 * created for.
	 */
	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().a (
			new AddEventListenerRequest (this.driveId, this.eventType),
			null, null,
			new bg (this)
		);
	}
}
