/*
 * Base for upload-preference operations. It keeps the x service, and c wraps a failure status in a
 * FileUploadPreferencesResultImpl with null preferences.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.x;

public abstract class FileUploadPreferencesBaseOperation extends DriveApiOperation {
	final x service;
	
	public FileUploadPreferencesBaseOperation (
		x service,
		GoogleApiClient googleApiClient
	) {
		super (googleApiClient);
		this.service = service;
	}
	
	protected Result c (Status status) {
		// The last argument 0 only selects the package-visible constructor.
		return new FileUploadPreferencesResultImpl (this.service, status, null, (byte) 0);
	}
}
