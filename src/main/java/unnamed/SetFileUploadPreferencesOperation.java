/*
 * Writes new upload preferences by sending the given FileUploadPreferencesImpl in a
 * SetFileUploadPreferencesRequest through the connected Drive client. It reports only a Status, in
 * contrast to the get operation, which returns the preferences.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.FileUploadPreferencesImpl;
import com.google.android.gms.drive.internal.SetFileUploadPreferencesRequest;
import com.google.android.gms.drive.internal.bg;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.x;

public final class SetFileUploadPreferencesOperation extends DriveStatusOperation {
	final x service;
	final FileUploadPreferencesImpl preferences;
	
	public SetFileUploadPreferencesOperation (
		x service,
		GoogleApiClient googleApiClient,
		FileUploadPreferencesImpl preferences
	) {
		super (googleApiClient);
		this.service = service;
		this.preferences = preferences;
	}
	
	/**
	 * Building the request from the stored preferences happens only when a runs, so any changes
	 * made to that object before then are what get sent.
	 */
	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().a (
			new SetFileUploadPreferencesRequest (this.preferences),
			new bg (this)
		);
	}
}
