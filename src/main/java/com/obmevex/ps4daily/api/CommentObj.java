/*
 * Holds one comment as Gson fills it from either a WordPress or a Disqus answer, with null-safe
 * getters for display and with identity defined by id alone. ClientAsynchronous stores these
 * objects through CommentParser, and after a vote it overwrites likes, dislikes, points and
 * userScore from the fresh answer.
 */
package com.obmevex.ps4daily.api;

import com.obmevex.ps4daily.api.disquscomment.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment (WordPress or Disqus); equal when the ids are equal.
 */
public class CommentObj {
    public String id;
    public String parent;
    public String thread;
    public String message;
    public String createdAt;
    public Author author;
    public int likes;
    public int dislikes;
    public int points;
    public int userScore;
    public boolean isDeleted;
    public boolean isApproved;
    public boolean isFlagged;
    public boolean isHighlighted;
    public boolean isSpam;
    public boolean isEdited;
    public int numReports;
    /**
     * Starts as an empty list, so it stays empty when the answer has no media field.
     */
    public List<Media> media = new ArrayList<>();
    /**
     * Marked transient, so Gson neither reads nor writes it; it is only filled by code, never from
     * an answer.
     */
    public transient List<CommentObj> children = new ArrayList<>();

    public static class Author {
        public String id;
        public String name;
        public String username;
        public String url;
        public Avatar avatar;
        public String reputation;
    }

    public static class Avatar {
        public String permalink;
    }

    public String getId() {
        return id;
    }

    public String getParent() {
        return parent;
    }

    public String getMessage() {
        return message;
    }

    public String getAuthorName() {
        return author == null ? null : author.name;
    }

    public String getAuthorAvatar() {
        // Null when either the author or the author's avatar is missing.
        return author == null || author.avatar == null ? null : author.avatar.permalink;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public boolean equals(Object o) {
        // A comment with a null id equals nothing, not even itself, and hashes to 0; two objects
        // with the same id are equal even when their counters differ.
        return o instanceof CommentObj && id != null && id.equals(((CommentObj) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
