/*
 * Common base of every operation here. It binds each operation to Drive.DQ and the caller's
 * client, and types the connected client as r and the result as R.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.internal.r;

abstract class DriveApiOperation <R extends Result> extends BaseImplementation.a
<R,r> {
	public DriveApiOperation (GoogleApiClient googleApiClient) {
		super (Drive.DQ, googleApiClient);
	}
}
