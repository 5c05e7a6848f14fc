/*
 * Replaces the parents of the item held by a y service. It sends that service's Oj value and a raw
 * list of parent ids in a SetResourceParentsRequest, and reports only a Status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.internal.SetResourceParentsRequest;
import com.google.android.gms.drive.internal.bg;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.y;

import java.util.List;

public final class SetResourceParentsOperation extends DriveStatusOperation {
	final y service;
	final List parentIds;

	public SetResourceParentsOperation (
		y service, GoogleApiClient googleApiClient, List parentIds
	) {
		super (googleApiClient);
		this.service = service;
		this.parentIds = parentIds;
	}

	protected final void a (Api.a client) throws RemoteException {
		((r)client).iG ().a (
			new SetResourceParentsRequest (this.service.Oj, this.parentIds),
			new bg (this)
		);
	}
}
