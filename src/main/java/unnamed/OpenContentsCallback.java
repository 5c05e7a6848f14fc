/*
 * Drive callback for opening a file's contents. Results reach the wrapped callback as
 * ContentsResultImpl objects. Download progress goes only to the optional progress listener and
 * never touches the result callback.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.internal.c;

public final class OpenContentsCallback extends c {
	private final BaseImplementation$b<DriveApi.ContentsResult> callback;
	/**
	 * Null when the operation asked for no progress.
	 */
	private final DriveFile.DownloadProgressListener progressListener;

	public OpenContentsCallback (
		BaseImplementation$b<DriveApi.ContentsResult> callback,
		DriveFile.DownloadProgressListener progressListener
	) {
		this.callback = callback;
		this.progressListener = progressListener;
	}

	/**
	 * Pairs the opened contents with Status.Kw.
	 */
	public final void a (Contents contents) {
		this.callback.b (new OpenContentsBaseOperation.ContentsResultImpl (Status.Kw, contents));
	}

	/**
	 * A progress report is forwarded with both counts unchanged. With no listener the call does
	 * nothing, so the update is dropped instead of failing on null.
	 */
	public final void a (long bytesDownloaded, long bytesExpected) {
		if (this.progressListener != null) {
			this.progressListener.onProgress (bytesDownloaded, bytesExpected);
		}
	}

	/**
	 * Passes the given status with null contents.
	 */
	public final void n (Status status) {
		this.callback.b (new OpenContentsBaseOperation.ContentsResultImpl (status, null));
	}
}
