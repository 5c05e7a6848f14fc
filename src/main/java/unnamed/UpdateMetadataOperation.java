/*
 * Applies a MetadataChangeSet to the item held by a y service. It sets the client's Context on the
 * change set's iz() value, builds an UpdateMetadataRequest from the service's Oj value, and lets
 * MetadataCallback complete this operation.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.UpdateMetadataRequest;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.y;

public final class UpdateMetadataOperation extends MetadataBaseOperation {
	final y service;
	final MetadataChangeSet metadataChangeSet;

	public UpdateMetadataOperation (
		y service,
		GoogleApiClient googleApiClient,
		MetadataChangeSet metadataChangeSet
	) {
		super (service, googleApiClient, (byte)0);
		this.service = service;
		this.metadataChangeSet = metadataChangeSet;
	}


	protected final void a (Api.a client) throws RemoteException {
		r driveClient = (r)client;
		// The context has to be set before iz() is read again for the request.
		this.metadataChangeSet.iz ().setContext (driveClient.getContext ());
		driveClient.iG ().a (
			new UpdateMetadataRequest (
				this.service.Oj,
				this.metadataChangeSet.iz ()
			),
			new MetadataCallback (this)
		);
	}
}
