/*
 * Base for file-creation operations. Its c wraps a failure status in a DriveFileResultImpl whose
 * file is null.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class CreateFileBaseOperation extends DriveApiOperation {
	CreateFileBaseOperation (GoogleApiClient googleApiClient) {
		super (googleApiClient);
	}

	public Result c (Status status) {
		return new DriveFileResultImpl (status, null);
	}
}
