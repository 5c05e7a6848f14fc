package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.internal.y;

public abstract class MetadataBaseOperation extends DriveApiOperation {
	final y resource;

	/**
	 * Private, so subclasses go through the byte constructor below.
	 */
	private MetadataBaseOperation (y resource, GoogleApiClient googleApiClient) {
		super (googleApiClient);
		this.resource = resource;
	}

	// the byte argument is unused; it only gives this constructor its own signature
	MetadataBaseOperation (y resource, GoogleApiClient googleApiClient, byte ignored) {
		this (resource, googleApiClient);
	}

	/**
	 * Builds a result with null metadata, so getMetadata returns null for it.
	 */
	public Result c (Status status) {
		return new MetadataResultImpl (status, null);
	}

	static final class MetadataResultImpl implements DriveApi.MetadataResult {
		private final Status status;
		private final Metadata metadata;

		MetadataResultImpl (Status status, Metadata metadata) {
			this.status = status;
			this.metadata = metadata;
		}

		public final Metadata getMetadata () {
			return this.metadata;
		}

		public final Status getStatus () {
			return this.status;
		}
	}
}
