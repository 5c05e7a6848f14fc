package com.obmevex.ps4daily;

public class AppVariables {

    // App Details
    public static final String PACKAGE_NAME = "com.obmevex.ps4daily";
	public static final String APP_NAME = "Game News Hub";
	public static final String PLUGIN_PATH = "/wp-content/plugins/obmevex/";

    public static final String APP_KEY = "IFwC0GY/rpoRnpKhiAa38GdZ11azsCYdkYakG6coLtE6y9gx05EB/+0RMprkho5F";
    public static final String APP_SEC = "6QLA63OGGl+S7a0Ev5GCV0KrsZb0qoL831ecZdby76d3t0lp77JQ/+6NVjshrw0N";

    // Base URL for the WordPress Site
    public static final String SITE_BASEURL = "http://newssite.example";

    // Settings / Monetization
    public static final String PRO_NO_ADS = ""; //Replace with seperate purchase code here
    public static final String DISQUS_PREF = "com.obmevex.ps4daily_disqus_preferences";
    public static final String WORDPRESS_PREF = "com.obmevex.ps4daily_wordpress_preferences";
    public static final String ADV_H_PREF = "com.obmevex.ps4daily_adv_h_preferences";
    public static final String ADV_PREF = "com.obmevex.ps4daily_adv_preferences";
	
	// Widget Intents, Actions, Etc.
	public static final String NEXT_WIDGET_ITEM = "com.obmevex.ps4daily.widgets.NEXT_WIDGET_ITEM";
	public static final String PREV_WIDGET_ITEM = "com.obmevex.ps4daily.widgets.PREV_WIDGET_ITEM";
	public static final String LAUNCH_WIDGET_INTENT = "com.obmevex.ps4daily.widgets.LAUNCH_WIDGET_INTENT";
	public static final String SWAP_WIDGET_PICTURE = "com.obmevex.ps4daily.widgets.SWAP_WIDGET_PICTURE";
	public static final String EXPAND_WIDGET_TITLE = "com.obmevex.ps4daily.widgets.EXPAND_WIDGET_TITLE";
	public static final String FORCE_WIDGET_UPDATE = "com.obmevex.ps4daily.widgets.FORCE_WIDGET_UPDATE";
	public static final String OPEN_APP_ONLY = "com.obmevex.ps4daily.widgets.OPEN_APP_ONLY";
	
}
