/*
 * Holds one progress event's counts. When c is called with a listener, it replays the event on
 * that listener.
 */
package unnamed;

import com.google.android.gms.common.api.d$b;
import com.google.android.gms.drive.DriveFile;

final class DownloadProgressNotification implements d$b {
	final DownloadProgressForwarder forwarder;
	final long bytesTransferred;
	final long bytesTotal;

	DownloadProgressNotification (
		DownloadProgressForwarder forwarder,
		long bytesTransferred,
		long bytesTotal
	) {
		this.forwarder = forwarder;
		this.bytesTransferred = bytesTransferred;
		this.bytesTotal = bytesTotal;
	}

	/**
	 * Any argument that is not a DownloadProgressListener throws ClassCastException here.
	 */
	public final void c (Object object) {
		((DriveFile.DownloadProgressListener) object).onProgress (
			this.bytesTransferred, this.bytesTotal
		);
	}
	
	/**
	 * This does nothing, so no cleanup runs for a notification.
	 */
	public final void gG () {}
}
