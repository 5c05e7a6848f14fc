package com.obmevex.ps4daily.util;

import java.util.regex.Pattern;

/**
 * Tells whether a URL names an image file.
 */
public class ImageValidator {

    private static final Pattern IMAGE = Pattern.compile("^\\S+\\.(?i)(jpe?g|png|gif|bmp|webp)$");

    public boolean validate(String url) {
        return url != null && IMAGE.matcher(url).matches();
    }
}
