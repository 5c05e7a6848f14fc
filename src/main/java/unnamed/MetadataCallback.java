/*
 * Drive callback for one file's metadata. a wraps the metadata it gets with Status.Kw, n wraps a
 * given status with null metadata, and both hand the resulting MetadataResultImpl to the wrapped
 * callback's b method.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.internal.c;

public final class MetadataCallback extends c {
	/**
	 * The only target of both methods.
	 */
	private final BaseImplementation$b<DriveApi.MetadataResult> callback;
	public MetadataCallback (BaseImplementation$b<DriveApi.MetadataResult> callback) {
		this.callback = callback;
	}

	/**
	 * Pairs the metadata read with Status.Kw.
	 */
	public final void a (Metadata metadata) {
		this.callback.b (new MetadataBaseOperation.MetadataResultImpl (Status.Kw, metadata));
	}

	/**
	 * Passes the given status with null metadata.
	 */
	public final void n (Status status) {
		this.callback.b (new MetadataBaseOperation.MetadataResultImpl (status, null));
	}
}
