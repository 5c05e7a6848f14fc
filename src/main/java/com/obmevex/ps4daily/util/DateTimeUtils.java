package com.obmevex.ps4daily.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and the Disqus token's expiry rule.
 */
public class DateTimeUtils {

    /** Patterns by style; style 4 (date and time) is the one the screens use. */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "MMM d, yyyy", "MMM d", "MMM d, yyyy h:mm a"
    };

    public static String getFormattedDate(long millis, int style) {
        String pattern = PATTERNS[style >= 0 && style < PATTERNS.length ? style : 0];
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A token is valid until its expiry date (milliseconds since the epoch) has passed. */
    public static boolean isTokenValid(long expireDate) {
        return expireDate > System.currentTimeMillis();
    }
}
