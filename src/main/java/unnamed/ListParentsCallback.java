/*
 * Drive callback that turns the service's two kinds of answer into ParentsResultImpl objects and
 * hands each one to the wrapped callback's b method: a list of parents on one path, a status alone
 * on the other.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.internal.c;

import java.util.List;

public final class ListParentsCallback extends c {
	/**
	 * Set once in the constructor; both a and n pass their result here.
	 */
	private final BaseImplementation$b<DriveApi.MetadataBufferResult> callback;
	public ListParentsCallback (BaseImplementation$b<DriveApi.MetadataBufferResult> callback) {
		this.callback = callback;
	}

	/**
	 * Pairs the parents' metadata with Status.Kw.
	 */
	public final void a (List<Metadata> parents) {
		this.callback.b (new ListParentsBaseOperation.ParentsResultImpl (Status.Kw, parents));
	}

	/**
	 * Passes the given status with a null list.
	 */
	public final void n (Status status) {
		this.callback.b (new ListParentsBaseOperation.ParentsResultImpl (status, null));
	}
}
