/*
 * Closes an open contents object and applies a MetadataChangeSet in a single
 * CloseContentsAndUpdateMetadataRequest, with the caller's ExecutionOptions, and yields a Status.
 * The value returned by s.a for the contents object supplies both the target DriveId and the
 * contents argument of the request.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.CloseContentsAndUpdateMetadataRequest;
import com.google.android.gms.drive.internal.bg;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.s;

public final class CloseContentsAndUpdateMetadataOperation extends DriveStatusOperation {
	final s contentsImpl;
	final MetadataChangeSet metadataChangeSet;
	final ExecutionOptions executionOptions;

	public CloseContentsAndUpdateMetadataOperation (
		s contentsImpl,
		GoogleApiClient googleApiClient,
		MetadataChangeSet metadataChangeSet,
		ExecutionOptions executionOptions
	) {
		super (googleApiClient);
		this.contentsImpl = contentsImpl;
		this.metadataChangeSet = metadataChangeSet;
		this.executionOptions = executionOptions;
	}
	
	protected final void a (Api.a client) throws RemoteException {
		r driveClient = (r)client;
		// The client's Context is set on the change set's iz() value before the request is built
		// from iz(). Reversing these steps would build the request before the context is attached.
		this.metadataChangeSet.iz ().setContext (driveClient.getContext ());
		driveClient.iG ().a (
			new CloseContentsAndUpdateMetadataRequest (
				s.a (this.contentsImpl).getDriveId (),
				this.metadataChangeSet.iz (),
				s.a (this.contentsImpl),
				this.executionOptions
			),
			new bg (this)
		);
	}
}
