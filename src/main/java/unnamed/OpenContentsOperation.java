/*
 * Reopens a contents object's data. It sends an OpenContentsRequest with the object's DriveId, the
 * fixed mode value 536870912, and the request id read from the value s.a returns.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.OpenContentsRequest;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.s;

public final class OpenContentsOperation extends OpenContentsBaseOperation {
	final s contentsImpl;

	public OpenContentsOperation (
		s contentsImpl,
		GoogleApiClient googleApiClient
	) {
		super (googleApiClient);
		this.contentsImpl = contentsImpl;
	}

	/**
	 * The callback gets no progress listener, so no download progress is reported for this path.
	 */
	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().a (
			new OpenContentsRequest (
				this.contentsImpl.getDriveId (),
				536870912,
				s.a (this.contentsImpl).getRequestId ()
			),
			new OpenContentsCallback (this, null)
		);
	}
}
