package com.obmevex.ps4daily.api.disquscomment;

/**
 * A media item attached to a comment.
 */
public class Media {
    public String url;
}
