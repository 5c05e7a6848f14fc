package com.obmevex.ps4daily.api;

import java.util.List;

/**
 * The site's answer to the posts, single post, search and comments requests.
 */
public class ListResponse<T> {
    public boolean success;
    public Value<T> value;

    public static class Value<T> {
        public String total;
        public List<T> items;
    }
}
