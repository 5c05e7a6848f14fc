/*
 * Creates a folder inside a parent folder. It sends the parent's DriveId and the prepared metadata
 * in a CreateFolderRequest, and the operation itself receives the new folder's result through
 * CreateFolderCallback.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.CreateFolderRequest;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.v;

public final class CreateFolderOperation extends CreateFolderBaseOperation {
	final v folderImpl;
	final MetadataChangeSet metadataChangeSet;

	public CreateFolderOperation (
		v folderImpl,
		GoogleApiClient googleApiClient,
		MetadataChangeSet metadataChangeSet
	) {
		super (googleApiClient);
		this.folderImpl = folderImpl;
		this.metadataChangeSet = metadataChangeSet;
	}

	protected final void a (Api.a client) throws RemoteException {
		r driveClient = (r)client;
		// The client's Context goes onto the change set's iz() value first, and the request is
		// then built from iz().
		this.metadataChangeSet.iz ().setContext (driveClient.getContext ());
		driveClient.iG ().a (
			new CreateFolderRequest (
				this.folderImpl.getDriveId (),
				this.metadataChangeSet.iz ()
			),
			new CreateFolderCallback (this)
		);
	}
}
