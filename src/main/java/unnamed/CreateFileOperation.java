/*
 * Creates a file under a folder. It builds a CreateFileRequest from the folder's DriveId, the
 * prepared metadata, flags and execution options. The operation passes itself to a
 * CreateFileCallback, so the reply completes this same operation as a DriveFileResult. On a
 * failure status, the inherited c gives a result with a null file.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.CreateFileRequest;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.v;

public final class CreateFileOperation extends CreateFileBaseOperation {
	final v folderImpl;
	final MetadataChangeSet metadataChangeSet;
	final int flags;
	final int reserved;
	final ExecutionOptions executionOptions;

	public CreateFileOperation (
		v folderImpl,
		GoogleApiClient googleApiClient,
		MetadataChangeSet metadataChangeSet,
		int flags,
		ExecutionOptions executionOptions
	) {
		super (googleApiClient);
		this.folderImpl = folderImpl;
		this.metadataChangeSet = metadataChangeSet;
		this.flags = flags;
		// This value is always 0 and is sent as the fourth request argument.
		this.reserved = 0;
		this.executionOptions = executionOptions;
	}


	protected final void a (Api.a client) throws RemoteException {
		r driveClient = (r)client;
		// The Context must be set on the change set's iz() value before that value is placed in
		// the request.
		this.metadataChangeSet.iz ().setContext (driveClient.getContext ());
		// The callback wraps this operation, so its b call delivers the created file's result to
		// whoever waits on this operation.
		driveClient.iG ().a (
			new CreateFileRequest (
				this.folderImpl.getDriveId (),
				this.metadataChangeSet.iz (),
				this.flags,
				this.reserved,
				this.executionOptions
			),
			new CreateFileCallback (this)
		);
	}
}
