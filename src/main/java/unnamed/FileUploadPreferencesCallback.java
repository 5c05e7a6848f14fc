/*
 * Converts the Drive service's reply about upload preferences into a FileUploadPreferencesResult
 * for the waiting holder. A preference response gives a result with Status.Kw and the
 * FileUploadPreferences taken from iN(). A status passed to n gives a result with null
 * preferences. The x service is carried into every result.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DrivePreferencesApi;
import com.google.android.gms.drive.internal.OnDeviceUsagePreferenceResponse;
import com.google.android.gms.drive.internal.c;
import com.google.android.gms.drive.internal.x;

public final class FileUploadPreferencesCallback extends c {
	final x service;
	private final BaseImplementation$b<DrivePreferencesApi.FileUploadPreferencesResult> callback;
	
	private FileUploadPreferencesCallback (x service, BaseImplementation$b callback) {
		super ();
		this.service = service;
		this.callback = callback;
	}
	
	// the byte argument is unused; it only gives this constructor its own signature
	FileUploadPreferencesCallback (x service, BaseImplementation$b callback, byte ignored) {
		this (service, callback);
	}
	
	/**
	 * This is the only path that yields non-null preferences.
	 */
	public final void a (OnDeviceUsagePreferenceResponse onDeviceUsagePreferenceResponse) {
		this.callback.b (
			new FileUploadPreferencesResultImpl (
				this.service,
				Status.Kw,
				onDeviceUsagePreferenceResponse.iN (),
				(byte) 0
			)
		);
	}
	
	/**
	 * This failure path leaves the preferences null, so readers must check getStatus first.
	 */
	public final void n (Status status) {
		this.callback.b (
			new FileUploadPreferencesResultImpl (
				this.service,
				status, null, (byte) 0
			)
		);
	}
}
