/*
 * Lists the parents of the item held by a y service. It sends a ListParentsRequest built from the
 * service's Oj value, and ListParentsCallback reports the reply back into this operation.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.ListParentsRequest;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.y;

public final class ListParentsOperation extends ListParentsBaseOperation {
	final y service;

	public ListParentsOperation (y service, GoogleApiClient googleApiClient) {
		super (googleApiClient);
		this.service = service;
	}

	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().a (
			new ListParentsRequest (this.service.Oj),
			new ListParentsCallback (this)
		);
	}
}
