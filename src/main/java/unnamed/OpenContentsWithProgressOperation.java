/*
 * Opens a file's contents in a mode the caller chooses, with request id 0. It passes the caller's
 * DownloadProgressListener to OpenContentsCallback along with this operation, so progress and the
 * final result both flow through that callback.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.internal.OpenContentsRequest;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.t;

public final class OpenContentsWithProgressOperation extends OpenContentsBaseOperation {
	final t driveFileImpl;
	final int accessMode;
	final DriveFile.DownloadProgressListener progressListener;

	public OpenContentsWithProgressOperation (
		t driveFileImpl,
		GoogleApiClient googleApiClient,
		int accessMode,
		DriveFile.DownloadProgressListener progressListener
	) {
		super (googleApiClient);
		this.driveFileImpl = driveFileImpl;
		this.accessMode = accessMode;
		this.progressListener = progressListener;
	}
	
	/**
	 * Unlike the reopen path, the mode here is the caller's accessMode rather than a fixed
	 * constant, and the request id is always 0.
	 */
	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().a (
			new OpenContentsRequest (
				this.driveFileImpl.getDriveId (),
				this.accessMode,
				0
			),
			new OpenContentsCallback (this, this.progressListener)
		);
	}
}
