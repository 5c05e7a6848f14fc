package com.obmevex.ps4daily.api.disquscomment;

/**
 * The envelope of every Disqus API answer: a code, the response and, for lists, the paging cursor.
 */
public class DisqusResponse<T> {
    public int code;
    public T response;
    public Cursor cursor;

    public static class Cursor {
        public String prev;
        public boolean hasNext;
        public String next;
        public boolean hasPrev;
        public boolean more;
    }
}
