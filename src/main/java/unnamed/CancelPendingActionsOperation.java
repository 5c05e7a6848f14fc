/*
 * Sends a list of tracking tags in a CancelPendingActionsRequest through the connected Drive
 * client. The only result is a Status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.CancelPendingActionsRequest;
import com.google.android.gms.drive.internal.bg;
import com.google.android.gms.drive.internal.r;

import java.util.List;

public final class CancelPendingActionsOperation extends DriveStatusOperation {
	final r service;
	/**
	 * This is a raw List, so its element type is not checked here. It is placed into the request
	 * exactly as the caller gave it.
	 */
	final List trackingTags;

	public CancelPendingActionsOperation (
		r service,
		GoogleApiClient googleApiClient,
		List trackingTags
	) {
		super (googleApiClient);
		this.service = service;
		this.trackingTags = trackingTags;
	}
	
	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().a (
			new CancelPendingActionsRequest (this.trackingTags),
			new bg (this)
		);
	}
}
