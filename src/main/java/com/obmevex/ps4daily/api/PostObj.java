package com.obmevex.ps4daily.api;

import java.util.List;

/**
 * One article, as the site sends it and as the articles table holds it.
 */
public class PostObj {
    public String id;
    public String postTitle;
    public String postName;
    public String permalink;
    public String guid;
    public String contentBody;
    public String excerpt;
    public String author;
    public String displayName;
    public String thumb;
    public String thumbLarge;
    public long dateGmt;
    public long modDateGmt;
    public int commentCount;
    public String comment_status;
    public String dsqPostId;
    public int isFavorite;
    public int isFeatured;
    /** Term ids of the groups the post belongs to. */
    public List<Integer> terms;
    public List<GalleryImage> image_gallery;

    public static class GalleryImage {
        public int gallery_id;
        public int image_id;
        public String caption;
        public String full;
        public String thumbnail;
    }
}
