/*
 * Abstract Drive operation whose results carry file Contents. ContentsResultImpl pairs a status
 * with those contents; it is built here for status-only results and by OpenContentsCallback for
 * both outcomes.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveApi;

public abstract class OpenContentsBaseOperation extends DriveApiOperation {
	OpenContentsBaseOperation (GoogleApiClient googleApiClient) {
		super (googleApiClient);
	}

	/**
	 * Builds a result with null contents, so getContents returns null for it.
	 */
	public Result c (Status status) {
		return new ContentsResultImpl (status, null);
	}

	/**
	 * Holds the contents exactly as given. c and OpenContentsCallback.n put null here, so
	 * getContents must be checked for null before use.
	 */
	static final class ContentsResultImpl implements DriveApi.ContentsResult {
		private final Status status;
		private final Contents contents;

		ContentsResultImpl (Status status, Contents contents) {
			this.status = status;
			this.contents = contents;
		}

		public final Contents getContents () {
			return this.contents;
		}

		public final Status getStatus () {
			return this.status;
		}
	}
}
