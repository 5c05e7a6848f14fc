/*
 * Handles the Status returned when a contents object is discarded. On failure it passes the tag
 * DriveContentsImpl and an error message to w.p; on success it passes a confirmation message to
 * w.m.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.s;
import com.google.android.gms.drive.internal.w;

public final class DiscardContentsCallback implements ResultCallback {
	final s contentsImpl;
	
	public DiscardContentsCallback (s contentsImpl) {
		this.contentsImpl = contentsImpl;
	}

	public final void onResult (Result result) {
		// The Result is cast to Status, so any other Result type throws ClassCastException.
		// Returning early keeps the success message from also being sent.
		if (!(((Status)result).isSuccess ())) {
			w.p ("DriveContentsImpl", "Error discarding contents"); return;
		}
		w.m ("DriveContentsImpl", "Contents discarded");
	}
}
