/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the XP events in a DataHolder.
 */
package com.google.android.gms.games.internal.experience;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class ExperienceEventBuffer extends DataBuffer {

    public ExperienceEventBuffer(DataHolder holder) {
        super(holder);
    }
}
