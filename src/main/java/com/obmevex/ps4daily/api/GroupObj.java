package com.obmevex.ps4daily.api;

/**
 * One group (category) of the site, as the groups request returns it.
 */
public class GroupObj {
    public int term_id;
    public String name;
    public int parent;
    public int deleted;
    public String last_date;
}
