/*
 * Unregisters a given aa callback for one DriveId by sending a RemoveEventListenerRequest through
 * the connected Drive client. The outcome is reported only as a Status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.RemoveEventListenerRequest;
import com.google.android.gms.drive.internal.aa;
import com.google.android.gms.drive.internal.bg;
import com.google.android.gms.drive.internal.r;

public final class RemoveEventListenerOperation extends DriveStatusOperation {
	final r service;
	final DriveId driveId;
	final int eventType;
	/**
	 * This is passed to the service alongside the request. The no-callback variant passes null in
	 * the same position.
	 */
	final aa callback;

	public RemoveEventListenerOperation (
		r service,
		GoogleApiClient googleApiClient,
		DriveId driveId,
		aa callback
	) {
		super (googleApiClient);
		this.service = service;
		this.driveId = driveId;
		this.eventType = 1;
		this.callback = callback;
	}
	
	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().a (
			new RemoveEventListenerRequest (this.driveId, this.eventType),
			this.callback, null,
			new bg (this)
		);
	}
}
