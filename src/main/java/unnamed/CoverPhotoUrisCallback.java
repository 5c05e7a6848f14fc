/*
 * Turns a status code and Bundle arriving through d into a CoverPhotoUrisResult and hands it to
 * the result holder stored at construction.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.games.Players$LoadOwnerCoverPhotoUrisResult;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;

public final class CoverPhotoUrisCallback extends AbstractGamesCallbacks {
    private final BaseImplementation$b<Players$LoadOwnerCoverPhotoUrisResult> coverPhotoCallback;

    public CoverPhotoUrisCallback(BaseImplementation$b<Players$LoadOwnerCoverPhotoUrisResult> holder) {
        this.coverPhotoCallback = com.google.android.gms.internal.jx.b(holder, "Holder must not be null");
    }

    @Override
    public void d(int status, Bundle data) {
        // Set before the Bundle is read, so any Parcelable values inside it are unmarshalled with
        // this app's class loader; a null Bundle would throw here.
        data.setClassLoader(getClass().getClassLoader());
        coverPhotoCallback.b(new CoverPhotoUrisResult(status, data));
    }
}
