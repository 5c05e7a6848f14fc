/*
 * Receives download progress counts and, instead of calling a listener directly, wraps each pair
 * of counts in a DownloadProgressNotification and gives it to the d holder's a method.
 */
package unnamed;

import com.google.android.gms.common.api.d;
import com.google.android.gms.drive.DriveFile;

public final class DownloadProgressForwarder
implements DriveFile.DownloadProgressListener {
	private final d<DriveFile.DownloadProgressListener> listenerHolder;
	public DownloadProgressForwarder (
		d<DriveFile.DownloadProgressListener> listenerHolder
	) {
		this.listenerHolder = listenerHolder;
	}

	public final void onProgress (
		final long bytesTransferred,
		final long bytesTotal
	) {
		// Each progress event creates a new notification object that keeps both counts.
		this.listenerHolder.a (
			new DownloadProgressNotification (this, bytesTransferred, bytesTotal)
		);
	}
}
