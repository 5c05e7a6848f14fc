/*
 * Holds a status and the Bundle it came with, pulling the category string list out of the Bundle
 * once at construction; only the status is exposed through a getter.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Players$LoadXpForGameCategoriesResult;

import java.util.List;

/**
 * Helper class for managing the case where we have categories to unpack.
 */
public final class XpCategoriesResult implements Players$LoadXpForGameCategoriesResult {
    private final Status status;
    private final List<String> categoryList;
    private final Bundle extras;

    XpCategoriesResult(Status status, Bundle extras) {
        this.status = status;
        // Null if the key is absent or maps to a value of another type.
        this.categoryList = extras.getStringArrayList("game_category_list");
        this.extras = extras;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
