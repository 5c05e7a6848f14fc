package com.obmevex.ps4daily.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The reversible encoding of the WordPress credentials kept in the WordPress preferences.
 */
public class SecUtils {

    public static String enFav(String plain) {
        if (plain == null) return null;
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String deFav(String encoded) {
        if (encoded == null) return null;
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
