/*
 * Fetches metadata for the item held by a y service. It sends a GetMetadataRequest built from that
 * service's Oj value, and MetadataCallback completes this operation with the reply.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.GetMetadataRequest;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.y;

public final class GetMetadataOperation extends MetadataBaseOperation {
	final y service;

	public GetMetadataOperation (y service, GoogleApiClient googleApiClient) {
		// The service is stored here and also passed to the parent.
		super (service, googleApiClient, (byte)0);
		this.service = service;
	}

	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().a (
			new GetMetadataRequest (this.service.Oj),
			new MetadataCallback (this)
		);
	}
}
