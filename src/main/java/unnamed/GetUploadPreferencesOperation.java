package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.x;

public final class GetUploadPreferencesOperation extends FileUploadPreferencesBaseOperation {
	final x service2;

	public GetUploadPreferencesOperation (x service2, GoogleApiClient googleApiClient) {
		// The same x reaches the base class and this field, so c and the callback use one
		// instance.
		super (service2, googleApiClient);
		this.service2 = service2;
	}

	/**
	 * (byte)0 selects the package-visible constructor; the two-argument one is private.
	 */
	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().h (
			new FileUploadPreferencesCallback (this.service2, this, (byte)0)
		);
	}
}
