/*
 * Pairs a Status with the DriveFile it refers to. The file is null whenever the result was built
 * from a failure status, so check getStatus before getDriveFile.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;

public final class DriveFileResultImpl implements DriveFolder.DriveFileResult {
	private final Status status;
	private final DriveFile driveFile;
	public DriveFileResultImpl (
		Status status,
		DriveFile driveFile
	) {
		this.status = status;
		this.driveFile = driveFile;
	}
	
	public final DriveFile getDriveFile () {
		return this.driveFile;
	}
	
	public final Status getStatus () {
		return this.status;
	}
}
