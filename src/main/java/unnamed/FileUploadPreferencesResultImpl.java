/*
 * Holds the outcome of an upload-preferences query: the status, the preferences (null on failure),
 * and the x service the request came from. Code outside the class creates it through the
 * package-visible constructor.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DrivePreferencesApi;
import com.google.android.gms.drive.FileUploadPreferences;
import com.google.android.gms.drive.internal.x;

public final class FileUploadPreferencesResultImpl implements DrivePreferencesApi.FileUploadPreferencesResult {
	final x service;
	private final Status status;
	private final FileUploadPreferences preferences;

	/**
	 * This is private, so other classes reach it only through the byte-tagged constructor below.
	 */
	private FileUploadPreferencesResultImpl (x service, Status status, FileUploadPreferences preferences) {
		this.service = service;
		this.status = status;
		this.preferences = preferences;
	}
	
	// the byte argument is unused; it only gives this constructor its own signature
	FileUploadPreferencesResultImpl (x service, Status status, FileUploadPreferences preferences, byte ignored) {
		this (service, status, preferences);
	}
	
	public final FileUploadPreferences getFileUploadPreferences () {
		return this.preferences;
	}
	
	public final Status getStatus () {
		return this.status;
	}
}
