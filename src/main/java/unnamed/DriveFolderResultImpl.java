/*
 * Pairs a Status with a DriveFolder. The folder is null on failure paths, so read getStatus before
 * getDriveFolder.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFolder;

public final class DriveFolderResultImpl implements DriveFolder.DriveFolderResult {
	private final Status status;
	private final DriveFolder driveFolder;
	public DriveFolderResultImpl (
		Status status,
		DriveFolder driveFolder
	) {
		this.status = status;
		this.driveFolder = driveFolder;
	}
	
	public final DriveFolder getDriveFolder () {
		return this.driveFolder;
	}
	
	public final Status getStatus () {
		return this.status;
	}
}
