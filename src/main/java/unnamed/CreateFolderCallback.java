/*
 * Turns the Drive service's reply to a folder creation into a DriveFolderResult for the waiting
 * holder. An id response yields Status.Kw with a v built from the new DriveId. A status passed to
 * n yields a result with a null folder.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.internal.OnDriveIdResponse;
import com.google.android.gms.drive.internal.c;
import com.google.android.gms.drive.internal.v;

public final class CreateFolderCallback extends c {
	private final BaseImplementation$b<DriveFolder.DriveFolderResult> callback;
	public CreateFolderCallback (BaseImplementation$b<DriveFolder.DriveFolderResult> callback) {
		this.callback = callback;
	}

	public final void a (OnDriveIdResponse onDriveIdResponse) {
		this.callback.b (
			new DriveFolderResultImpl (
				Status.Kw,
				new v (onDriveIdResponse.getDriveId ())
			)
		);
	}

	/**
	 * Here getDriveFolder returns null, so callers must check the status before they use it.
	 */
	public final void n (Status status) {
		this.callback.b (new DriveFolderResultImpl (status, null));
	}
}
