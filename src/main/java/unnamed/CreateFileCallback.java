/*
 * Turns the Drive service's reply to a file creation into a DriveFileResult and hands it to the
 * waiting holder. An id response becomes a result with Status.Kw and a t built from the new
 * DriveId. A status passed to n becomes a result with a null file.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.internal.OnDriveIdResponse;
import com.google.android.gms.drive.internal.c;
import com.google.android.gms.drive.internal.t;

public final class CreateFileCallback extends c {
	private final BaseImplementation$b<DriveFolder.DriveFileResult> callback;
	public CreateFileCallback (BaseImplementation$b<DriveFolder.DriveFileResult> callback) {
		this.callback = callback;
	}

	/**
	 * This is the only path that produces a non-null DriveFile.
	 */
	public final void a (OnDriveIdResponse onDriveIdResponse) {
		this.callback.b (
			new DriveFileResultImpl (
				Status.Kw,
				new t (onDriveIdResponse.getDriveId ())
			)
		);
	}

	/**
	 * In this path getDriveFile returns null, so the receiver must check the status first.
	 */
	public final void n (Status status) {
		this.callback.b (new DriveFileResultImpl (status, null));
	}
}
