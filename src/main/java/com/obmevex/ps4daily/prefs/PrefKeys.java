/*
 * Holds the string names shared by preference XML, SharedPreferences reads and writes, and
 * findPreference lookups. In the code shown, the WP_ keys are used by the WordPress login screen,
 * split between its own preferences file and the default preferences. The NOTIFICATIONS and TESLA
 * keys back the notification screen. Changing a value means data stored under the old name is no
 * longer found, and the readers' defaults are returned instead.
 */
package com.obmevex.ps4daily.prefs;

/**
 * As an interface, every field here is implicitly public, static and final. The explicit modifiers
 * add nothing, and the values are compile-time constants inlined into callers.
 */
public interface PrefKeys {
	
	public static final String LAST_APP_VERSION = "last_app_version";
	public static final String NAVBAR_THEME = "navbar_theme";
	public static final String LOGIN_SYSTEM = "login_system";
	public static final String OBMEVEX_SITE_URL = "obmevex_site_url";
	public static final String OBMEVEX_ENABLE_APP_COMMENTS = "obmevex_enable_app_comments";
	public static final String MONTHLY_SUBSCRIBER = "monthly_subscriber";
	public static final String ANNUAL_SUBSCRIBER = "annual_subscriber";
	public static final String LICENSE = "license";
	public static final String OBMEVEX_MEMBER_LEVEL = "obmevex_member_level";
	public static final String OBMEVEX_ENCODED_PUBLIC_KEY = "obmevex_encoded_public_key";
	public static final String OBMEVEX_SKU_MONTHLY = "obmevex_sku_monthly";
	public static final String OBMEVEX_SKU_ANNUAL = "obmevex_sku_annual";
	public static final String OBMEVEX_ADS_ENABLED = "obmevex_ads_enabled";
	public static final String OBMEVEX_ANALYTICS_CODE = "obmevex_analytics_code";
	public static final String OBMEVEX_AMAZON_CODE = "obmevex_amazon_code";
	public static final String OBMEVEX_EBAY_CODE = "obmevex_ebay_code";
	public static final String OBMEVEX_APP_TITLE = "obmevex_app_title";
	public static final String OBMEVEX_ABOUT_PAGE = "obmevex_about_page";
	public static final String OBMEVEX_ICON_COLOR_PREF = "obmevex_icon_color_pref";
	public static final String OBMEVEX_DARK_THEME_ACCENT = "obmevex_dark_theme_accent";
	public static final String OBMEVEX_LIGHT_THEME_ACCENT = "obmevex_light_theme_accent";
	public static final String OBMEVEX_DARK_THEME_TITLEBAR_BG = "obmevex_dark_theme_titlebar_bg";
	public static final String OBMEVEX_DARK_THEME_TITLEBAR_TEXT = "obmevex_dark_theme_titlebar_text";
	public static final String OBMEVEX_LIGHT_THEME_TITLEBAR_BG = "obmevex_light_theme_titlebar_bg";
	public static final String OBMEVEX_LIGHT_THEME_TITLEBAR_TEXT = "obmevex_light_theme_titlebar_text";
	public static final String AD_UNIT_HOME_SCREEN_TOP = "ad_unit_homescreen_top";
	public static final String AD_UNIT_HOME_SCREEN_BETWEEN = "ad_unit_homescreen_betweenitems";
	public static final String AD_UNIT_HOME_VIEW_TOP_USE = "ad_unit_articleView_top_use";
	public static final String AD_UNIT_HOME_SCREEN_BOTTOM = "ad_unit_homescreen_bottom";
	public static final String AD_UNIT_ARTICLE_VIEW_BOTTOM = "ad_unit_articleView_bottom";
	public static final String AD_UNIT_ARTICLE_VIEW_TOP = "ad_unit_articleView_top";
	public static final String AD_UNIT_ARTICLE_VIEW_TOP_USE = "ad_unit_articleView_top_use";
	public static final String IN_HOUSE_ANALYTICS = "in_house_analytics";
	public static final String IN_HOUSE_AMAZON = "in_house_amazon";
	public static final String IN_HOUSE_AD_FREQUENCY = "in_house_ad_frequency";
	public static final String IN_HOUSE_EBAY = "in_house_ebay";
	public static final String GROUP_TBL_SINCE_DATE = "group_tbl_since_date";
	/**
	 * Stored in the AppVariables.WORDPRESS_PREF file after SecUtils.enFav, and read back through
	 * SecUtils.deFav to fill the username field.
	 */
	public static final String WP_USERNAME = "wp_username";
	public static final String WP_USER_ID = "wp_user_id";
	/**
	 * Holds the encoded cache id only while the user asks to be remembered; saveCredentials
	 * removes it otherwise.
	 */
	public static final String WP_CACHE_ID = "wp_cache_id";
	/**
	 * Read with a default of false. It decides both the checkbox state and whether the stored
	 * cache id fills the password field.
	 */
	public static final String WP_CHECK_SAVE_PW = "wp_check_save_pw";
	/**
	 * WP_NAME and WP_EMAIL are stored without SecUtils encoding by saveLoginAndFinish and prefill
	 * the commenter fields. WP_LOGGED_IN is set to true in the same commit.
	 */
	public static final String WP_NAME = "wp_name";
	public static final String WP_EMAIL = "wp_email";
	public static final String WP_LOGGED_IN = "wp_logged_in";
	public static final String LAST_SINCE_DATE = "last_since_date";
	public static final String ARRAY_SINCE_DATES = "array_since_dates";
	public static final String LAST_APP_VALIDATION = "last_app_validation";
	public static final String FIRST_RUN_COMPLETE = "first_run_complete";
	public static final String FONT_SIZE = "font_size";
	/**
	 * Key of the Tesla section that NotificationsActivity removes when the unread-count app is not
	 * installed.
	 */
	public static final String TESLA_NOTIFICATIONS = "tesla_notifications";
	public static final String NOTIFICATIONS = "notifications";
	/**
	 * This preference is enabled on the notification screen only when both notification types are
	 * on.
	 */
	public static final String CLEAR_WITH_NOTIFCATION = "clear_count_with_notifications";
	public static final String NOTIFICATIONS_VIBRATE = "notifications_vibrate";
	public static final String NOTIFICATIONS_SOUND = "notifications_sound";
	public static final String NOTIFICATIONS_LED = "notifications_led";
	/**
	 * The stored value must be one of the R.array.pref_timeframe_keys entries. When nothing is
	 * stored, AppConstants.DEFAULT_NOTIFICATION_INTERVAL is used.
	 */
	public static final String NOTIFICATIONS_INTERVAL = "notifications_interval";
	/**
	 * Both on/off keys are booleans read with a default of true. Their values must match the keys
	 * of the switches in pref_notifications, because findPreference results are cast to
	 * SwitchCompatPreference.
	 */
	public static final String TESLAUNREAD_ON_OFF = "teslaunread_on_off";
	public static final String NOTIFICATIONS_ON_OFF = "notifications_on_off";
	public static final String SAY_THANKS = "say_thanks";
	public static final String ABOUT = "about";
	public static final String MISC_SUB = "misc_sub";
	public static final String MISC_SUB_LOAD = "misc_sub_load";
	public static final String CAT_GENERAL = "general";
	public static final String CAT_BILLING = "billing";
	public static final String VISUAL= "visual";
	public static final String CARDS_UI= "card_ui";
	public static final String DARK_THEME = "dark_theme";
	public static final String SUBSCRIPTION = "subscription";
	public static final String WEBVIEW = "webview";
	public static final String SLIDING_MENU = "sliding_menu";
	public static final String FEATURED_GROUP = "featured_group";
	public static final String GROUPING_PREF = "grouping_pref";
	public static final String CONTENT_TYPE = "content_type";
	public static final String OBMEVEX_APP_ID = "obmevex_app_id";
	public static final String WP_COOKIE_VALUE = "wp_cookie_value";
	public static final String WP_COOKIE_DOMAIN = "wp_cookie_domain";
	public static final String WP_EXPIRE_DATE = "wp_expire_date";
	public static final String WP_EXPIRE_TIME = "wp_expire_time";
	public static final String WP_COOKIE_EXPIRE_DATE = "wp_cookie_expire_date";
	public static final String WP_COOKIE_PATH = "wp_cookie_path";
	/**
	 * Read as an int from the default preferences, not the WordPress file, and only 1 means true.
	 * WP_COMMENT_REQ_NAME_EMAIL follows the same rule.
	 */
	public static final String WP_COMMENTING_REG_REQD = "wp_commenting_reg_reqd";
	public static final String WP_COMMENTS_ALLOWED = "wp_comments_allowed";
	public static final String WP_COMMENT_REQ_NAME_EMAIL = "wp_comment_req_name_email";
	public static final String WP_REG_ALLOWED = "wp_reg_allowed";
	public static final String OBMEVEX_VERSION_NUMBER = "obmevex_version_number";
	public static final String OBMEVEX_PLUGIN_PATH = "obmevex_plugin_path";
	public static final String OBMEVEX_SHOW_COMMENT_COUNT = "obmevex_show_comment_count";
	public static final String CURRENT_TERM_NAME = "current_term_name";
	public static final String CURRENT_TERM_ID = "current_term_id";
	public static final String DEVELOPMENT_USE_DEV_SERVER = "development_use_dev_server";
	public static final String OBMEVEX_SELL_SUBS = "obmevex_sellsubs";
	public static final String AD_UNIT_COMMENTS_TOP = "ad_unit_comments_top";
	public static final String AD_UNIT_COMMENTS_BOTTOM = "ad_unit_comments_bottom";
	public static final String OBMEVEX_AFTER_ARTICLE_INT = "obmevex_after_article_int";
	public static final String OBMEVEX_FIRST_AD_AFTER_ARTICLE = "obmevex_first_ad_after_article";
	public static final String DISQUS_ENABLED = "disqus_enabled";
	public static final String DISQUS_FORUM_URL = "disqus_forum_url";
	public static final String DISQUS_APP_API_KEY = "disqus_app_api_key";
	public static final String DISQUS_APP_API_SECRET = "disqus_app_api_secret";
	public static final String DISQUS_ACCESS_TOKEN = "disqus_access_token";
	public static final String DISQUS_REFRESH_TOKEN = "disqus_refresh_token";
	public static final String DISQUS_LOGIN_METHOD = "disqus_login_method";
	public static final String DISQUS_TOKEN_TYPE = "disqus_token_type";
	public static final String DISQUS_EXPIRE_DATE = "disqus_expire_date";
	public static final String DISQUS_EXPIRE_TIME = "disqus_expire_time";
		public static final String DISQUS_LOGIN_TYPE = "disqus_login_type";
	public static final String DISQUS_USERNAME = "disqus_username";
	public static final String DISQUS_USER_ID = "disqus_user_id";
	public static final String DISQUS_ASK_EXPIRE = "disqus_ask_expire_date";
	public static final String DISQUS_ASK_EXPIRE_NEVER = "disqus_ask_expire_never";
}
