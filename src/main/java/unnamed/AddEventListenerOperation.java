/*
 * Registers a listener callback for one DriveId by sending an AddEventListenerRequest, with the
 * given aa object, through the connected Drive client. The outcome is reported only as a Status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.AddEventListenerRequest;
import com.google.android.gms.drive.internal.aa;
import com.google.android.gms.drive.internal.bg;
import com.google.android.gms.drive.internal.r;

public final class AddEventListenerOperation extends DriveStatusOperation {
	final r service;
	final DriveId driveId;
	final int eventType;
	/**
	 * This is handed to the service with the request. It is the only difference from the
	 * no-callback variant, which passes null here.
	 */
	final aa callback;

	public AddEventListenerOperation (
		r service,
		GoogleApiClient googleApiClient,
		DriveId driveId,
		aa callback
	) {
		super (googleApiClient);
		this.service = service;
		this.driveId = driveId;
		// The event type is always 1, whatever the caller passes.
		this.eventType = 1;
		this.callback = callback;
	}
	
	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().a (
			new AddEventListenerRequest (this.driveId, this.eventType),
			this.callback, null,
			new bg (this)
		);
	}
}
