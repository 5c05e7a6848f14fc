/*
 * Base for folder-creation operations. Its c wraps a failure status in a DriveFolderResultImpl
 * whose folder is null.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class CreateFolderBaseOperation extends DriveApiOperation {
	CreateFolderBaseOperation (GoogleApiClient googleApiClient) {
		super (googleApiClient);
	}


	public Result c (Status status) {
		return new DriveFolderResultImpl (status, null);
	}
}
