/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): metadata values by key (such as "title").
 */
package com.google.android.gms.drive;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MetadataBundle {

    private final Map<String, Object> values = new LinkedHashMap<>();
    private Context context;

    public MetadataBundle put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public MetadataBundle putAll(MetadataBundle other) {
        values.putAll(other.values);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
