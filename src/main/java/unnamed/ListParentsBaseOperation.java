/*
 * Abstract Drive operation whose results carry a list of parents' metadata. ParentsResultImpl
 * pairs a Status with that list, and ListParentsCallback builds one either with a list or with a
 * bare status.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.Metadata;

import java.util.List;

public abstract class ListParentsBaseOperation extends DriveApiOperation {
	ListParentsBaseOperation (GoogleApiClient googleApiClient) {
		super (googleApiClient);
	}

	/**
	 * Builds a result with a null list, so getMetadataBuffer returns null for it.
	 */
	public Result c (Status status) {
		return new ParentsResultImpl (status, null);
	}

	/**
	 * An immutable pair. The list is returned exactly as it was given. It is null for results
	 * built by c above or by ListParentsCallback.n, so callers must check it before use.
	 */
	static final class ParentsResultImpl implements DriveApi.MetadataBufferResult {
		private final Status status;
		private final List<Metadata> parents;

		ParentsResultImpl (Status status, List<Metadata> parents) {
			this.status = status;
			this.parents = parents;
		}

		public final List<Metadata> getMetadataBuffer () {
			return this.parents;
		}

		public final Status getStatus () {
			return this.status;
		}
	}
}
