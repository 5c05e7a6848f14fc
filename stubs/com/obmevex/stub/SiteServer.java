/*
 * Stand-in for the news site's WordPress plugin API (settings, groups, posts, search, comments, login)
 * and for the Disqus API 3.0 and its OAuth 2.0 sign-in, which can't be had here. One small HTTP server
 * on the JDK's com.sun.net.httpserver that does the work in memory, seeded from site-data.json on the
 * class path. Run it alone with `java com.obmevex.stub.SiteServer [port]`.
 */
package com.obmevex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Keeps every post, comment, vote, sign-in code and token in memory and serves one request at a
 * time under the lock on handle, so all changes are lost when the server stops, unlike the real
 * site and Disqus, which store them.
 */
public class SiteServer {

    public static final String PLUGIN = "/wp-content/plugins/obmevex/api";
    public static final String AUTH = "/auth";
    public static final String DISQUS_API = "/disqus/api/3.0";
    public static final String DISQUS_OAUTH = "/disqus/api/oauth/2.0";
    public static final String COOKIE = "obmevex_wp_user_id";
    static final int PAGE = 10;
    static final long TOKEN_SECONDS = 30L * 24 * 3600;

    private final HttpServer http;
    private final String base;
    private final JsonObject settings;
    private final JsonArray groups, posts, users, disqusUsers, wpComments, disqusComments;
    /** Disqus state: code → user id, token → user id, "post:user" → vote. */
    private final Map<String, String> codes = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, Integer> votes = new HashMap<>();
    private int nextId = 5000;

    public SiteServer() throws IOException {
        this(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
    }

    public SiteServer(InetSocketAddress address) throws IOException {
        http = HttpServer.create(address, 0);
        base = "http://" + address.getAddress().getHostAddress() + ":" + http.getAddress().getPort();
        String text;
        try (InputStream in = SiteServer.class.getResourceAsStream("site-data.json")) {
            text = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base)
                    .replace("{host}", base.substring("http://".length()));
        }
        JsonObject seed = new JsonParser().parse(text).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        groups = seed.getAsJsonArray("groups");
        posts = seed.getAsJsonArray("posts");
        users = seed.getAsJsonArray("users");
        disqusUsers = seed.getAsJsonArray("disqusUsers");
        wpComments = seed.getAsJsonArray("wpComments");
        disqusComments = seed.getAsJsonArray("disqusComments");
        http.createContext("/", this::handle);
    }

    public SiteServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** http://127.0.0.1:port, the site's address; the other bases hang below it. */
    public String getBase() {
        return base;
    }

    public synchronized void setSetting(String key, Object value) {
        settings.add(key, new Gson().toJsonTree(value));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        SiteServer server = new SiteServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port)).start();
        System.out.println("Site and Disqus stand-in on " + server.getBase());
    }

    // ---- dispatch ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                q.putAll(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            }
            if (path.startsWith(PLUGIN + "/")) {
                site(ex, path.substring(PLUGIN.length() + 1), q);
            } else if (path.equals(AUTH + "/login")) {
                login(ex);
            } else if (path.startsWith(DISQUS_API + "/")) {
                disqus(ex, path.substring(DISQUS_API.length() + 1), q);
            } else if (path.startsWith(DISQUS_OAUTH + "/")) {
                oauth(ex, path.substring(DISQUS_OAUTH.length() + 1), q);
            } else if (path.startsWith("/media/")) {
                try (InputStream in = SiteServer.class.getResourceAsStream("image.png")) {
                    // Every path under /media/ gets the same bundled PNG in this stub, whatever
                    // file was asked for, whereas a real site serves the upload at that path.
                    send(ex, 200, "image/png", readAll(in));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("success", false);
            err.addProperty("error", String.valueOf(e));
            json(ex, 500, err);
        } finally {
            ex.close();
        }
    }

    // ---- the site's plugin API ----

    private void site(HttpExchange ex, String op, Map<String, String> q) throws IOException {
        switch (op) {
            case "settings":
                json(ex, 200, ok(settings));
                return;
            case "groups":
                json(ex, 200, ok(list(groups, groups.size())));
                return;
            case "posts": {
                int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
                int term = Integer.parseInt(q.getOrDefault("term", "0"));
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement p : posts) {
                    if (term == 0 || inTerm(p.getAsJsonObject(), term)) found.add(p.getAsJsonObject());
                }
                found.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
                JsonArray page = new JsonArray();
                for (int i = offset; i < found.size() && i < offset + PAGE; i++) page.add(postJson(found.get(i)));
                json(ex, 200, ok(list(page, found.size())));
                return;
            }
            case "post": {
                JsonObject p = find(posts, "id", q.get("id"));
                JsonArray one = new JsonArray();
                if (p != null) one.add(postJson(p));
                json(ex, p == null ? 404 : 200, p == null ? fail("no such post") : ok(list(one, 1)));
                return;
            }
            case "search": {
                String s = q.getOrDefault("s", "").toLowerCase(Locale.ROOT);
                JsonArray found = new JsonArray();
                for (JsonElement e : posts) {
                    JsonObject p = e.getAsJsonObject();
                    if (!s.isEmpty() && (str(p, "title").toLowerCase(Locale.ROOT).contains(s)
                            || str(p, "content").toLowerCase(Locale.ROOT).contains(s))) found.add(postJson(p));
                }
                json(ex, 200, ok(list(found, found.size())));
                return;
            }
            case "comments": {
                JsonArray found = new JsonArray();
                for (JsonElement e : wpComments) {
                    if (str(e.getAsJsonObject(), "postId").equals(q.get("post_id"))) found.add(wpCommentJson(e.getAsJsonObject()));
                }
                json(ex, 200, ok(list(found, found.size())));
                return;
            }
            case "comment":
                postWpComment(ex, q);
                return;
            default:
                json(ex, 404, fail("unknown call " + op));
        }
    }

    private boolean inTerm(JsonObject post, int term) {
        for (JsonElement t : post.getAsJsonArray("terms")) {
            if (t.getAsInt() == term) return true;
            JsonObject g = find(groups, "term_id", t.getAsString());
            if (g != null && g.get("parent").getAsInt() == term) return true;
        }
        return false;
    }

    private JsonObject postJson(JsonObject p) {
        JsonObject o = new JsonObject();
        String id = str(p, "id");
        o.addProperty("id", id);
        o.addProperty("postTitle", str(p, "title"));
        o.addProperty("postName", str(p, "name"));
        o.addProperty("permalink", base + "/" + str(p, "name") + "/");
        o.addProperty("guid", base + "/?p=" + id);
        o.addProperty("contentBody", str(p, "content"));
        o.addProperty("excerpt", str(p, "excerpt"));
        o.addProperty("author", str(p, "author"));
        o.addProperty("displayName", str(p, "author"));
        o.addProperty("thumb", str(p, "thumb"));
        o.addProperty("thumbLarge", str(p, "thumbLarge"));
        long date = parseDate(str(p, "date"));
        o.addProperty("dateGmt", date);
        o.addProperty("modDateGmt", date);
        int count = 0; // the comments the layer lists: Disqus' when it is on, else WordPress'
        for (JsonElement c : settings.get("disqus_enabled").getAsInt() == 1 ? disqusComments : wpComments) {
            if (str(c.getAsJsonObject(), "postId").equals(id)) count++;
        }
        o.addProperty("commentCount", count);
        o.addProperty("comment_status", str(p, "commentStatus"));
        o.addProperty("dsqPostId", threadId(id));
        o.add("terms", p.get("terms"));
        o.add("image_gallery", p.has("gallery") ? p.get("gallery") : JsonNull.INSTANCE);
        return o;
    }

    private JsonObject wpCommentJson(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("parent", str(c, "parent"));
        o.addProperty("thread", str(c, "postId"));
        o.addProperty("message", str(c, "message"));
        o.addProperty("createdAt", str(c, "createdAt"));
        // WordPress can hold a comment for moderation, but this stub reports every comment as
        // approved, including one just posted.
        o.addProperty("isApproved", true);
        JsonObject author = new JsonObject();
        author.addProperty("id", str(c, "userId"));
        author.addProperty("name", str(c, "authorName"));
        o.add("author", author);
        return o;
    }

    private void postWpComment(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonObject post = find(posts, "id", q.get("post_id"));
        if (post == null || !"open".equals(str(post, "commentStatus"))) {
            json(ex, 403, fail("comments are closed"));
            return;
        }
        JsonObject user = find(users, "id", cookie(ex, COOKIE));
        String name = user != null ? str(user, "name") : q.get("author_name");
        String email = user != null ? str(user, "email") : q.get("author_email");
        boolean regRequired = settings.get("wp_commenting_reg_reqd").getAsInt() == 1;
        boolean detailsRequired = settings.get("wp_comment_req_name_email").getAsInt() == 1;
        if ((regRequired && user == null) || detailsRequired && (isBlank(name) || isBlank(email)) || isBlank(q.get("content"))) {
            json(ex, 403, fail(user == null && regRequired ? "log in to comment"
                    : detailsRequired ? "name, email and text are required" : "text is required"));
            return;
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(nextId++));
        c.addProperty("postId", str(post, "id"));
        c.addProperty("parent", q.getOrDefault("parent", "0"));
        c.addProperty("userId", user == null ? "0" : str(user, "id"));
        c.addProperty("authorName", name);
        c.addProperty("message", q.get("content"));
        c.addProperty("createdAt", now());
        wpComments.add(c);
        JsonArray one = new JsonArray();
        one.add(wpCommentJson(c));
        json(ex, 200, ok(list(one, 1)));
    }

    private void login(HttpExchange ex) throws IOException {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject user = null;
        if (header != null && header.startsWith("Basic ")) {
            String[] cred = new String(Base64.getMimeDecoder().decode(header.substring(6).trim()),
                    StandardCharsets.UTF_8).split(":", 2);
            JsonObject u = find(users, "login", cred[0]);
            if (u != null && cred.length == 2 && str(u, "password").equals(cred[1])) user = u;
        }
        if (user == null) {
            json(ex, 401, fail("wrong username or password"));
            return;
        }
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + str(user, "id") + "; Path=/");
        JsonObject o = ok(null);
        o.addProperty("user_id", str(user, "id"));
        o.addProperty("display_name", str(user, "name"));
        o.addProperty("email", str(user, "email"));
        json(ex, 200, o);
    }

    // ---- Disqus API 3.0 ----

    private void disqus(HttpExchange ex, String op, Map<String, String> q) throws IOException {
        if (!str(settings, "disqus_app_api_key").equals(q.get("api_key"))) {
            json(ex, 400, dsq(5, new JsonPrimitive("Invalid API key")));
            return;
        }
        String userId = q.get("access_token") == null ? null : tokens.get(q.get("access_token"));
        switch (op) {
            case "threads/listPosts.json": {
                String postId = identPost(q.get("thread"));
                boolean asc = "asc".equals(q.get("order"));
                String since = q.get("since");
                if (since != null && since.matches("\\d+")) since = iso().format(new Date(Long.parseLong(since) * 1000));
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : disqusComments) {
                    JsonObject c = e.getAsJsonObject();
                    if (str(c, "postId").equals(postId) && (since == null || str(c, "createdAt").compareTo(since) > 0)) found.add(c);
                }
                found.sort((a, b) -> (asc ? 1 : -1) * str(a, "createdAt").compareTo(str(b, "createdAt")));
                int limit = Integer.parseInt(q.getOrDefault("limit", "25"));
                int start = q.get("cursor") == null ? 0 : Integer.parseInt(q.get("cursor").split(":")[0]);
                JsonArray page = new JsonArray();
                for (int i = start; i < found.size() && i < start + limit; i++) page.add(dsqCommentJson(found.get(i), userId));
                boolean hasNext = start + limit < found.size();
                JsonObject cursor = new JsonObject();
                cursor.addProperty("prev", start > 0 ? Math.max(0, start - limit) + ":0:0" : null);
                cursor.addProperty("hasNext", hasNext);
                cursor.addProperty("next", (hasNext ? start + limit : found.size()) + ":0:0");
                cursor.addProperty("hasPrev", start > 0);
                cursor.addProperty("more", hasNext);
                JsonObject o = dsq(0, page);
                o.add("cursor", cursor);
                json(ex, 200, o);
                return;
            }
            case "threads/details.json": {
                String postId = identPost(q.get("thread"));
                JsonObject post = postId == null ? null : find(posts, "id", postId);
                if (post == null) {
                    json(ex, 400, dsq(2, new JsonPrimitive("Invalid thread")));
                    return;
                }
                JsonObject t = new JsonObject();
                t.addProperty("id", threadId(postId));
                t.addProperty("forum", str(settings, "disqus_forum_url"));
                t.addProperty("title", str(post, "title"));
                JsonArray idents = new JsonArray();
                idents.add(new JsonPrimitive(q.get("thread").substring(6)));
                t.add("identifiers", idents);
                int count = 0;
                for (JsonElement c : disqusComments) if (str(c.getAsJsonObject(), "postId").equals(postId)) count++;
                t.addProperty("posts", count);
                json(ex, 200, dsq(0, t));
                return;
            }
            case "posts/create.json": {
                if (userId == null) {
                    json(ex, 400, dsq(12, new JsonPrimitive("This request requires authentication")));
                    return;
                }
                String postId = null;
                for (JsonElement p : posts) if (threadId(str(p.getAsJsonObject(), "id")).equals(q.get("thread"))) postId = str(p.getAsJsonObject(), "id");
                if (postId == null || isBlank(q.get("message"))) {
                    json(ex, 400, dsq(2, new JsonPrimitive("Invalid argument")));
                    return;
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", String.valueOf(nextId++));
                c.addProperty("postId", postId);
                c.addProperty("parent", isBlank(q.get("parent")) ? null : q.get("parent"));
                c.addProperty("userId", userId);
                c.addProperty("message", q.get("message"));
                c.addProperty("createdAt", now());
                c.addProperty("likes", 0);
                c.addProperty("dislikes", 0);
                disqusComments.add(c);
                json(ex, 200, dsq(0, dsqCommentJson(c, userId)));
                return;
            }
            case "posts/vote.json": {
                JsonObject c = find(disqusComments, "id", q.get("post"));
                int vote = Integer.parseInt(q.getOrDefault("vote", "0"));
                if (userId == null || c == null || vote < -1 || vote > 1) {
                    json(ex, 400, dsq(userId == null ? 12 : 2, new JsonPrimitive("Invalid vote")));
                    return;
                }
                Integer old = votes.put(c.get("id").getAsString() + ":" + userId, vote);
                int before = old == null ? 0 : old;
                c.addProperty("likes", c.get("likes").getAsInt() + (vote == 1 ? 1 : 0) - (before == 1 ? 1 : 0));
                c.addProperty("dislikes", c.get("dislikes").getAsInt() + (vote == -1 ? 1 : 0) - (before == -1 ? 1 : 0));
                JsonObject r = new JsonObject();
                r.addProperty("vote", vote);
                r.addProperty("delta", vote - before);
                r.add("post", dsqCommentJson(c, userId));
                json(ex, 200, dsq(0, r));
                return;
            }
            default:
                json(ex, 404, dsq(1, new JsonPrimitive("Endpoint not found")));
        }
    }

    private JsonObject dsqCommentJson(JsonObject c, String viewer) {
        JsonObject o = new JsonObject();
        String id = str(c, "id");
        o.addProperty("id", id);
        o.add("parent", c.get("parent"));
        o.addProperty("thread", threadId(str(c, "postId")));
        o.addProperty("message", str(c, "message"));
        o.addProperty("createdAt", str(c, "createdAt"));
        int likes = c.get("likes").getAsInt(), dislikes = c.get("dislikes").getAsInt();
        o.addProperty("likes", likes);
        o.addProperty("dislikes", dislikes);
        o.addProperty("points", likes - dislikes);
        Integer mine = viewer == null ? null : votes.get(id + ":" + viewer);
        o.addProperty("userScore", mine == null ? 0 : mine);
        // Disqus can also hold posts for moderation, yet here isApproved is true for every post,
        // new ones included.
        o.addProperty("isApproved", true);
        o.add("media", c.has("media") ? c.get("media") : new JsonArray());
        JsonObject u = find(disqusUsers, "id", str(c, "userId"));
        JsonObject author = new JsonObject();
        author.addProperty("id", str(c, "userId"));
        author.addProperty("name", u == null ? "Guest" : str(u, "name"));
        author.addProperty("username", u == null ? null : str(u, "username"));
        o.add("author", author);
        return o;
    }

    /** "ident:<post id> <guid>" → the post id. */
    private static String identPost(String thread) {
        if (thread == null || !thread.startsWith("ident:")) return null;
        String rest = thread.substring(6);
        int space = rest.indexOf(' ');
        return space < 0 ? rest : rest.substring(0, space);
    }

    private static String threadId(String postId) {
        return String.valueOf(100000 + Integer.parseInt(postId));
    }

    // ---- Disqus OAuth 2.0 ----

    private void oauth(HttpExchange ex, String op, Map<String, String> q) throws IOException {
        boolean clientOk = str(settings, "disqus_app_api_key").equals(q.get("client_id"));
        // Takes the username and password straight from the query string and redirects with a code
        // at once, where Disqus shows its own sign-in and consent pages; the form below submits by
        // GET so that its fields land in the query this check reads.
        if (op.equals("authorize/") || op.equals("authorize")) {
            JsonObject u = find(disqusUsers, "username", q.get("username"));
            if (clientOk && q.get("redirect_uri") != null && u != null && str(u, "password").equals(q.get("password"))) {
                String code = UUID.randomUUID().toString();
                codes.put(code, str(u, "id") + " " + q.get("redirect_uri"));
                ex.getResponseHeaders().add("Location", q.get("redirect_uri") + "?code=" + code);
                // Any state parameter from the request is dropped from the redirect, whereas OAuth
                // 2.0 has the server return it with the code.
                send(ex, 302, "text/plain", new byte[0]);
                return;
            }
            String page = "<html><body><h1>Sign in to Disqus</h1>"
                    + (q.containsKey("username") ? "<p>Wrong username or password.</p>" : "")
                    + (clientOk ? "" : "<p>Unknown application.</p>")
                    + "<form method='get'><input name='username'/><input name='password' type='password'/>"
                    + hidden(q, "client_id") + hidden(q, "redirect_uri") + hidden(q, "response_type") + hidden(q, "scope")
                    + "<input type='submit' value='Sign in'/></form></body></html>";
            send(ex, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
        } else if (op.equals("access_token/") || op.equals("access_token")) {
            String grant = q.get("code") == null ? null : codes.remove(q.get("code"));
            boolean secretOk = str(settings, "disqus_app_api_secret").equals(q.get("client_secret"));
            // Only the authorization_code grant is accepted, so a refresh_token grant, which
            // Disqus OAuth 2.0 supports, fails with invalid_grant in this stub and the refresh
            // token issued below is never honoured.
            if (!clientOk || !secretOk || grant == null || !grant.endsWith(" " + q.get("redirect_uri"))
                    || !"authorization_code".equals(q.get("grant_type"))) {
                JsonObject err = new JsonObject();
                err.addProperty("error", "invalid_grant");
                json(ex, 400, err);
                return;
            }
            String userId = grant.substring(0, grant.indexOf(' '));
            String token = UUID.randomUUID().toString().replace("-", "");
            // Tokens are kept with no expiry check, so one stays valid until the server stops even
            // though expires_in reports thirty days, unlike a real OAuth access token.
            tokens.put(token, userId);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("expires_in", TOKEN_SECONDS);
            o.addProperty("token_type", "Bearer");
            o.addProperty("scope", "read,write");
            o.addProperty("username", str(find(disqusUsers, "id", userId), "username"));
            o.addProperty("user_id", Long.parseLong(userId));
            json(ex, 200, o);
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static String hidden(Map<String, String> q, String name) {
        String v = q.get(name);
        return v == null ? "" : "<input type='hidden' name='" + name + "' value='" + v.replace("'", "&#39;") + "'/>";
    }

    // ---- helpers ----

    private static JsonObject ok(JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        if (value != null) o.add("value", value);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject list(JsonArray items, int total) {
        JsonObject v = new JsonObject();
        v.addProperty("total", String.valueOf(total));
        v.add("items", items);
        return v;
    }

    private static JsonObject dsq(int code, JsonElement response) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("response", response);
        return o;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static SimpleDateFormat iso() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static long parseDate(String s) {
        try {
            return iso().parse(s).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(s, e);
        }
    }

    private static String now() {
        return iso().format(new Date());
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String header : headers) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1].replace("\"", "");
            }
        }
        return null;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=UTF-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
