/*
 * Reads the current upload preferences by calling the client's h with a
 * FileUploadPreferencesCallback. No request object is needed.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.x;

public final class GetUploadPreferencesOperation extends FileUploadPreferencesBaseOperation {
	final x service;

	public GetUploadPreferencesOperation (x service, GoogleApiClient googleApiClient) {
		super (service, googleApiClient);
		this.service = service;
	}

	/**
	 * The callback wraps this operation, so the preferences come back as this operation's result.
	 */
	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().h (
			new FileUploadPreferencesCallback (this.service, this, (byte)0)
		);
	}
}
