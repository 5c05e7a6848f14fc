package com.obmevex.ps4daily;

public class AppConstants {

	// General
    public static final String DB_NAME = "obmevex.db";

    public static final String DEFAULT_NOTIFICATION_INTERVAL = "21600000"; // 6 hours
    public static final String DEFAULT_FONT_SIZE = "1";
	public static final String AUTH_REDIRECT = "/oauth_redirect";

	// Google Analytics
	public static final String ANALYTICS_ID_OBMEVEX = "UA-00000000-0";

	// Other
	public static final int COMMENT_OFFSET = 20;
	
	// Disqus
	public static final String DIS_API_BASE = "https://disqus.com/api/3.0";
	public static final String DIS_OAUTH_BASE = "https://disqus.com/api/oauth/2.0";
	public static final String DIS_THREAD = DIS_API_BASE + "/threads/listPosts.json";
	public static final String DIS_DETAILS = DIS_API_BASE + "/threads/details.json";
	public static final String DIS_CREATE = DIS_API_BASE + "/posts/create.json";
	public static final String RETROFIT_DIS_POST_BASE = DIS_API_BASE + "/posts";
	public static final String DIS_POST_VOTE = DIS_API_BASE + "/posts/vote.json";
	public static final String DIS_POST_REPORT = DIS_API_BASE + "/posts/report.json";
	public static final String DIS_TOKEN_URL = DIS_OAUTH_BASE + "/access_token/";
	public static final String DIS_AUTH_URL = DIS_OAUTH_BASE + "/authorize/";
	public static final String DIS_THREAD_VOTE = DIS_API_BASE + "/threads/vote.json";

	// Retrofit
	public static final String RETROFIT_API_AUTH_URL = "http://auth.example";
	public static final String RETROFIT_API_WP_COOKIE = "obmevex_wp_user_id";

}
