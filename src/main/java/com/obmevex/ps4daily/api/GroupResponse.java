package com.obmevex.ps4daily.api;

import java.util.List;

/**
 * The site's answer to the groups request.
 */
public class GroupResponse {
    public boolean success;
    public Value value;

    public static class Value {
        public String total;
        public List<GroupObj> items;
    }
}
