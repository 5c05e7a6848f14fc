/*
 * Base for operations whose only result is a Status. Its c returns the given status itself as the
 * Result.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class DriveStatusOperation extends DriveApiOperation {
	DriveStatusOperation (GoogleApiClient googleApiClient) {
		super (googleApiClient);
	}

	protected Result c (Status status) {
		return status;
	}
}
