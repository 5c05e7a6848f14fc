/*
 * Closes an open contents object without applying any metadata changes, by sending a
 * CloseContentsRequest through the connected Drive client. Only a Status comes back.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.CloseContentsRequest;
import com.google.android.gms.drive.internal.bg;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.s;

public final class CloseContentsOperation extends DriveStatusOperation {
	final s contentsImpl;

	public CloseContentsOperation (
		s contentsImpl,
		GoogleApiClient googleApiClient
	) {
		super (googleApiClient);
		this.contentsImpl = contentsImpl;
	}
	
	/**
	 * The request's second argument is fixed at false. The close-and-update path takes metadata
	 * and execution options here instead.
	 */
	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().a (
			new CloseContentsRequest (
				s.a (this.contentsImpl),
				false
			),
			new bg (this)
		);
	}
}
