/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the open contents of a file; writing replaces them.
 */
package com.google.android.gms.drive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public final class Contents {

    private final DriveId driveId;
    private final int requestId;
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public Contents(DriveId driveId, int requestId, byte[] bytes) {
        this.driveId = driveId;
        this.requestId = requestId;
        data.write(bytes, 0, bytes.length);
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public int getRequestId() {
        return requestId;
    }

    public ByteArrayInputStream getInputStream() {
        return new ByteArrayInputStream(data.toByteArray());
    }

    public OutputStream getOutputStream() {
        data.reset();
        return data;
    }
}
