package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Players$LoadOwnerCoverPhotoUrisResult;

/**
 * Helper class for the cover photo URIs, which arrive as a status code and a bundle.
 */
public final class CoverPhotoUrisResult implements Players$LoadOwnerCoverPhotoUrisResult {
    private final Status status;
    private final Bundle bundle;

    CoverPhotoUrisResult(int statusCode, Bundle bundle) {
        this.status = new Status(statusCode);
        this.bundle = bundle;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
