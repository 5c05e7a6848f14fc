package com.obmevex.ps4daily;

/**
 * Holds an int identifier for each string resource. Code passes these to Resources.getString,
 * Context.getString or a view's setText to fetch localized text. Every field is a compile-time
 * constant, so Java copies the number into each class that uses it instead of reading the field at
 * run time. If a value changes, every class that refers to it must be rebuilt too. Otherwise stale
 * classes keep the old number and load the wrong text, or get Resources.NotFoundException. Each
 * value must also match the resource table packaged with the app. A number edited here without
 * that table points at whatever entry sits at that index, or at nothing.
 */
public final class R$string {
    /**
     * Each identifier packs three fields, as Android resource ids do: the top byte is the package
     * (0x7f, the application's own), the next byte is the resource type (0x0e for every field in
     * this class), and the low 16 bits are the entry index. For example, 0x7f0e0010 (about) is
     * package 0x7f, type 0x0e, entry 0x0010 = 16. The indices run from 0x0000 to 0x0153, 340
     * entries for 340 fields, with no gaps and no repeats. A new string would take the next free
     * index, 0x154, not a value picked by hand.
     */
    public static final int abc_action_bar_home_description = 0x7f0e0000;
    public static final int abc_action_bar_home_description_format = 0x7f0e0001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f0e0002;
    public static final int abc_action_bar_up_description = 0x7f0e0003;
    public static final int abc_action_menu_overflow_description = 0x7f0e0004;
    public static final int abc_action_mode_done = 0x7f0e0005;
    public static final int abc_activity_chooser_view_see_all = 0x7f0e0006;
    public static final int abc_activitychooserview_choose_application = 0x7f0e0007;
    public static final int abc_searchview_description_clear = 0x7f0e0008;
    public static final int abc_searchview_description_query = 0x7f0e0009;
    public static final int abc_searchview_description_search = 0x7f0e000a;
    public static final int abc_searchview_description_submit = 0x7f0e000b;
    public static final int abc_searchview_description_voice = 0x7f0e000c;
    public static final int abc_shareactionprovider_share_with = 0x7f0e000d;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0e000e;
    public static final int abc_toolbar_collapse_description = 0x7f0e000f;
    public static final int about = 0x7f0e0010;
    public static final int about_licenses = 0x7f0e0011;
    public static final int about_licenses_summary = 0x7f0e0012;
    public static final int about_summary = 0x7f0e0013;
    public static final int accept = 0x7f0e0014;
    public static final int accessibility_overflow = 0x7f0e0015;
    public static final int account = 0x7f0e0016;
    public static final int action_buy_annual_sub = 0x7f0e0017;
    public static final int action_buy_monthly_sub = 0x7f0e0018;
    public static final int action_close_drawer = 0x7f0e0019;
    public static final int action_color_navbar = 0x7f0e001a;
    public static final int action_copy_link_popup = 0x7f0e001b;
    public static final int action_copy_text_popup = 0x7f0e001c;
    public static final int action_copy_url = 0x7f0e001d;
    public static final int action_disable_lights = 0x7f0e001e;
    public static final int action_disable_notification_service = 0x7f0e001f;
    public static final int action_disable_sound = 0x7f0e0020;
    public static final int action_disable_tesla_unread_service = 0x7f0e0021;
    public static final int action_disable_vibration = 0x7f0e0022;
    public static final int action_downvote_comment = 0x7f0e0023;
    public static final int action_exit_app = 0x7f0e0024;
    public static final int action_exit_article_back_button = 0x7f0e0025;
    public static final int action_exit_article_toolbar = 0x7f0e0026;
    public static final int action_login = 0x7f0e0027;
    public static final int action_logout = 0x7f0e0028;
    public static final int action_mark_all_read = 0x7f0e0029;
    public static final int action_open_drawer = 0x7f0e002a;
    public static final int action_open_in_browser_popup = 0x7f0e002b;
    public static final int action_open_play_store = 0x7f0e002c;
    public static final int action_open_search = 0x7f0e002d;
    public static final int action_open_settings_page = 0x7f0e002e;
    public static final int action_post_comment = 0x7f0e002f;
    public static final int action_promote_droidpress = 0x7f0e0030;
    public static final int action_read_article = 0x7f0e0031;
    public static final int action_read_comments = 0x7f0e0032;
    public static final int action_read_page = 0x7f0e0033;
    public static final int action_refresh = 0x7f0e0034;
    public static final int action_search_for_query = 0x7f0e0035;
    public static final int action_select_font_size = 0x7f0e0036;
    public static final int action_select_from_drawer = 0x7f0e0037;
    public static final int action_set_image_as = 0x7f0e0038;
    public static final int action_set_image_as_popup = 0x7f0e0039;
    public static final int action_set_update_interval = 0x7f0e003a;
    public static final int action_share_article = 0x7f0e003b;
    public static final int action_share_comment_link_popup = 0x7f0e003c;
    public static final int action_share_image = 0x7f0e003d;
    public static final int action_share_image_popup = 0x7f0e003e;
    public static final int action_share_link_popup = 0x7f0e003f;
    public static final int action_star_article = 0x7f0e0040;
    public static final int action_unstar_article = 0x7f0e0041;
    public static final int action_upvote_comment = 0x7f0e0042;
    public static final int action_use_cards_list = 0x7f0e0043;
    public static final int action_use_dark_theme = 0x7f0e0044;
    public static final int action_view_image = 0x7f0e0045;
    public static final int action_view_in_google_play = 0x7f0e0046;
    public static final int action_view_site_in_browser = 0x7f0e0047;
    public static final int action_view_subscriptions = 0x7f0e0048;
    public static final int action_visit_link = 0x7f0e0049;
    public static final int action_visit_link_popup = 0x7f0e004a;
    public static final int ad_free_subscriptions = 0x7f0e004b;
    public static final int add_new_comment = 0x7f0e004c;
    public static final int already_registered = 0x7f0e004d;
    public static final int annual = 0x7f0e004e;
    public static final int annual_sub_paid = 0x7f0e004f;
    /**
     * Looked up by this name like any other entry here. Its number, 0x50 = 80, depends on how many
     * names sort before app_name, so it is no fixed constant to copy into other code.
     */
    public static final int app_name = 0x7f0e0050;
    public static final int article_copied_to_clipboard = 0x7f0e0051;
    public static final int cancel = 0x7f0e0052;
    public static final int capital_off = 0x7f0e0053;
    public static final int capital_on = 0x7f0e0054;
    public static final int cards_ui = 0x7f0e0055;
    public static final int cards_ui_summary = 0x7f0e0056;
    public static final int categories = 0x7f0e0057;
    public static final int category_app_start = 0x7f0e0058;
    public static final int category_article = 0x7f0e0059;
    public static final int category_commenting = 0x7f0e005a;
    public static final int category_favorites = 0x7f0e005b;
    public static final int category_interacting = 0x7f0e005c;
    public static final int category_my_account = 0x7f0e005d;
    public static final int category_navigating = 0x7f0e005e;
    public static final int category_settings = 0x7f0e005f;
    public static final int category_social = 0x7f0e0060;
    public static final int category_subscriptions = 0x7f0e0061;
    public static final int change_locale = 0x7f0e0062;
    public static final int char_length_requirements = 0x7f0e0063;
    public static final int clear_cache_complete_toast = 0x7f0e0064;
    public static final int clear_cache_menu = 0x7f0e0065;
    public static final int clear_message = 0x7f0e0066;
    public static final int clear_title = 0x7f0e0067;
    public static final int client_verification = 0x7f0e0068;
    public static final int client_verification_label = 0x7f0e0069;
    public static final int comment = 0x7f0e006a;
    public static final int comment_title = 0x7f0e006b;
    public static final int comments_opt1 = 0x7f0e006c;
    public static final int comments_opt2 = 0x7f0e006d;
    public static final int comments_opt3 = 0x7f0e006e;
    public static final int comments_title = 0x7f0e006f;
    /**
     * Strings named with the common_ prefix sit in the same 0x7f package and 0x0e type as the
     * app's own strings. They share one index range, so they can't be told apart by number, only
     * by name. Any string added to the resource set moves the indices of the names sorted after
     * it. No id in this range is stable across builds, and none should be saved to storage or sent
     * outside the process.
     */
    public static final int common_android_wear_notification_needs_update_text = 0x7f0e0070;
    public static final int common_android_wear_update_text = 0x7f0e0071;
    public static final int common_android_wear_update_title = 0x7f0e0072;
    public static final int common_google_play_services_enable_button = 0x7f0e0073;
    public static final int common_google_play_services_enable_text = 0x7f0e0074;
    public static final int common_google_play_services_enable_title = 0x7f0e0075;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0e0076;
    public static final int common_google_play_services_install_button = 0x7f0e0077;
    public static final int common_google_play_services_install_text_phone = 0x7f0e0078;
    public static final int common_google_play_services_install_text_tablet = 0x7f0e0079;
    public static final int common_google_play_services_install_title = 0x7f0e007a;
    public static final int common_google_play_services_invalid_account_text = 0x7f0e007b;
    public static final int common_google_play_services_invalid_account_title = 0x7f0e007c;
    public static final int common_google_play_services_needs_enabling_title = 0x7f0e007d;
    public static final int common_google_play_services_network_error_text = 0x7f0e007e;
    public static final int common_google_play_services_network_error_title = 0x7f0e007f;
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f0e0080;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f0e0081;
    public static final int common_google_play_services_notification_ticker = 0x7f0e0082;
    public static final int common_google_play_services_unknown_issue = 0x7f0e0083;
    public static final int common_google_play_services_unsupported_text = 0x7f0e0084;
    public static final int common_google_play_services_unsupported_title = 0x7f0e0085;
    public static final int common_google_play_services_update_button = 0x7f0e0086;
    public static final int common_google_play_services_update_text = 0x7f0e0087;
    public static final int common_google_play_services_update_title = 0x7f0e0088;
    public static final int common_open_on_phone = 0x7f0e0089;
    public static final int common_signin_button_text = 0x7f0e008a;
    public static final int common_signin_button_text_long = 0x7f0e008b;
    public static final int create_calendar_message = 0x7f0e008c;
    public static final int create_calendar_title = 0x7f0e008d;
    public static final int dark_theme = 0x7f0e008e;
    public static final int dark_theme_summary = 0x7f0e008f;
    public static final int decline = 0x7f0e0090;
    public static final int default_empty_text = 0x7f0e0091;
    public static final int define_FloatingActionButton = 0x7f0e0092;
    public static final int dev_alert_message = 0x7f0e0093;
    public static final int dialog_button_retry = 0x7f0e0094;
    public static final int dialog_error_connection_error_message = 0x7f0e0095;
    public static final int dialog_error_connection_error_title = 0x7f0e0096;
    public static final int dialog_error_data_error_message = 0x7f0e0097;
    public static final int dialog_error_data_error_title = 0x7f0e0098;
    public static final int dialog_error_message_api_error = 0x7f0e0099;
    public static final int dialog_error_message_settings_error = 0x7f0e009a;
    public static final int dialog_error_title = 0x7f0e009b;
    public static final int dialog_error_validation_message_disabled = 0x7f0e009c;
    public static final int dialog_error_validation_message_no_client = 0x7f0e009d;
    public static final int disconnect_clear_message = 0x7f0e009e;
    public static final int disconnect_message = 0x7f0e009f;
    public static final int disconnect_title = 0x7f0e00a0;
    public static final int disqus_category = 0x7f0e00a1;
    public static final int disqus_title = 0x7f0e00a2;
    public static final int dont_ask_again = 0x7f0e00a3;
    public static final int drawer_close = 0x7f0e00a4;
    public static final int drawer_open = 0x7f0e00a5;
    public static final int email_address = 0x7f0e00a6;
    public static final int error_config = 0x7f0e00a7;
    public static final int error_message = 0x7f0e00a8;
    public static final int error_purchasing = 0x7f0e00a9;
    public static final int error_purchasing_authenticity = 0x7f0e00aa;
    public static final int error_title = 0x7f0e00ab;
    public static final int featured_empty_text = 0x7f0e00ac;
    /**
     * This entry is out of alphabetical order. Its index 0x153 (decimal 339) comes right after
     * zero's 0x152, so the indices still form one unbroken run. Field order in this class and
     * numeric order are separate things: look an identifier up by its name, and never assume a
     * neighbour is the previous value plus one.
     */
    public static final int font_fontFamily_medium = 0x7f0e0153;
    public static final int font_size = 0x7f0e00ad;
    public static final int font_size_summary = 0x7f0e00ae;
    public static final int gcm_deleted = 0x7f0e00af;
    public static final int gcm_error = 0x7f0e00b0;
    public static final int gcm_message = 0x7f0e00b1;
    public static final int gcm_recoverable_error = 0x7f0e00b2;
    public static final int gcm_registered = 0x7f0e00b3;
    public static final int gcm_unregistered = 0x7f0e00b4;
    public static final int general = 0x7f0e00b5;
    public static final int hide_comment = 0x7f0e00b6;
    public static final int imageview_description = 0x7f0e00b7;
    public static final int label_back_button = 0x7f0e00b8;
    public static final int label_buy_annual = 0x7f0e00b9;
    public static final int label_buy_monthly = 0x7f0e00ba;
    public static final int label_droidpress_link = 0x7f0e00bb;
    public static final int label_long_press = 0x7f0e00bc;
    public static final int label_open_licenses = 0x7f0e00bd;
    public static final int label_open_subscriptions = 0x7f0e00be;
    public static final int label_press = 0x7f0e00bf;
    public static final int label_swipe = 0x7f0e00c0;
    public static final int library_FloatingActionButton_author = 0x7f0e00c1;
    public static final int library_FloatingActionButton_authorWebsite = 0x7f0e00c2;
    public static final int library_FloatingActionButton_isOpenSource = 0x7f0e00c3;
    public static final int library_FloatingActionButton_libraryDescription = 0x7f0e00c4;
    public static final int library_FloatingActionButton_libraryName = 0x7f0e00c5;
    public static final int library_FloatingActionButton_libraryVersion = 0x7f0e00c6;
    public static final int library_FloatingActionButton_libraryWebsite = 0x7f0e00c7;
    public static final int library_FloatingActionButton_licenseId = 0x7f0e00c8;
    public static final int library_FloatingActionButton_repositoryLink = 0x7f0e00c9;
    public static final int list_bullet = 0x7f0e00ca;
    public static final int load_article = 0x7f0e00cb;
    public static final int load_article_label = 0x7f0e00cc;
    public static final int load_comment = 0x7f0e00cd;
    public static final int load_comments_label = 0x7f0e00ce;
    public static final int load_disqus_comments = 0x7f0e00cf;
    public static final int load_wordpress_comments = 0x7f0e00d0;
    public static final int loading = 0x7f0e00d1;
    public static final int loading_comments = 0x7f0e00d2;
    public static final int local_service_started = 0x7f0e00d3;
    public static final int login = 0x7f0e00d4;
    public static final int login_message = 0x7f0e00d5;
    public static final int login_title = 0x7f0e00d6;
    public static final int lorem_ipsum = 0x7f0e00d7;
    public static final int menu_browser_url = 0x7f0e00d8;
    public static final int menu_copy_link_label = 0x7f0e00d9;
    public static final int menu_copy_link_text_label = 0x7f0e00da;
    public static final int menu_copy_url = 0x7f0e00db;
    public static final int menu_font = 0x7f0e00dc;
    public static final int menu_mark_all_read_label = 0x7f0e00dd;
    public static final int menu_open_in_browser_label = 0x7f0e00de;
    public static final int menu_refresh_label = 0x7f0e00df;
    public static final int menu_set = 0x7f0e00e0;
    public static final int menu_settings_label = 0x7f0e00e1;
    public static final int menu_share = 0x7f0e00e2;
    public static final int menu_share_link_label = 0x7f0e00e3;
    public static final int menu_site = 0x7f0e00e4;
    public static final int menu_star = 0x7f0e00e5;
    public static final int menu_view_link_label = 0x7f0e00e6;
    public static final int message_expired_log_back_in = 0x7f0e00e7;
    public static final int message_mark_all_read = 0x7f0e00e8;
    public static final int message_soon_expired_log_back_in = 0x7f0e00e9;
    public static final int migrate_message = 0x7f0e00ea;
    public static final int migrate_title = 0x7f0e00eb;
    public static final int monthly_sub_paid = 0x7f0e00ec;
    public static final int montly = 0x7f0e00ed;
    public static final int more_comment = 0x7f0e00ee;
    public static final int name = 0x7f0e00ef;
    public static final int navbar_theme = 0x7f0e00f0;
    public static final int navbar_theme_summary = 0x7f0e00f1;
    public static final int navdrawer_item_favorites = 0x7f0e00f2;
    public static final int navdrawer_item_featured = 0x7f0e00f3;
    public static final int navdrawer_item_settings = 0x7f0e00f4;
    public static final int no = 0x7f0e00f5;
    public static final int no_network_connection_toast = 0x7f0e00f6;
    public static final int not_logged_in = 0x7f0e00f7;
    public static final int notification_interval_title = 0x7f0e00f8;
    public static final int notifications = 0x7f0e00f9;
    public static final int notifications_summary = 0x7f0e00fa;
    public static final int ok = 0x7f0e00fb;
    public static final int options_category = 0x7f0e00fc;
    public static final int options_clear = 0x7f0e00fd;
    public static final int options_exit = 0x7f0e00fe;
    public static final int options_register = 0x7f0e00ff;
    public static final int options_unregister = 0x7f0e0100;
    public static final int page_about = 0x7f0e0101;
    public static final int page_background = 0x7f0e0102;
    public static final int page_background_summary = 0x7f0e0103;
    public static final int page_disqus = 0x7f0e0104;
    public static final int page_home = 0x7f0e0105;
    public static final int page_licenses = 0x7f0e0106;
    public static final int page_notifications = 0x7f0e0107;
    public static final int page_settings_home = 0x7f0e0108;
    public static final int page_subscriptions = 0x7f0e0109;
    public static final int page_visual_styles = 0x7f0e010a;
    public static final int page_wordpress = 0x7f0e010b;
    public static final int password = 0x7f0e010c;
    public static final int path_pattern = 0x7f0e010d;
    public static final int poll_title = 0x7f0e010e;
    public static final int post = 0x7f0e010f;
    public static final int post_comment = 0x7f0e0110;
    public static final int post_new_comment = 0x7f0e0111;
    public static final int preference_disqus = 0x7f0e0112;
    public static final int prefs_category_disqus = 0x7f0e0113;
    public static final int prefs_category_general = 0x7f0e0114;
    public static final int prefs_summ_category_disqus = 0x7f0e0115;
    public static final int prefs_summ_category_general = 0x7f0e0116;
    public static final int progress_dialog_message = 0x7f0e0117;
    public static final int progress_dialog_title = 0x7f0e0118;
    public static final int purchase_now = 0x7f0e0119;
    public static final int replies = 0x7f0e011a;
    public static final int reply = 0x7f0e011b;
    public static final int request_articles = 0x7f0e011c;
    public static final int request_articles_label = 0x7f0e011d;
    public static final int request_groups = 0x7f0e011e;
    public static final int request_groups_label = 0x7f0e011f;
    public static final int request_settings = 0x7f0e0120;
    public static final int request_settings_label = 0x7f0e0121;
    public static final int save = 0x7f0e0122;
    public static final int save_password = 0x7f0e0123;
    public static final int say_thanks = 0x7f0e0124;
    public static final int say_thanks_summary = 0x7f0e0125;
    public static final int screen_article = 0x7f0e0126;
    public static final int screen_home = 0x7f0e0127;
    public static final int screen_image = 0x7f0e0128;
    public static final int screen_my_account = 0x7f0e0129;
    public static final int screen_search = 0x7f0e012a;
    public static final int screen_settings = 0x7f0e012b;
    public static final int search_again = 0x7f0e012c;
    public static final int search_description = 0x7f0e012d;
    public static final int server_register_error = 0x7f0e012e;
    public static final int server_registered = 0x7f0e012f;
    public static final int server_registering = 0x7f0e0130;
    public static final int server_unregister_error = 0x7f0e0131;
    public static final int server_unregistered = 0x7f0e0132;
    public static final int sliding_menu = 0x7f0e0133;
    public static final int sliding_menu_summary = 0x7f0e0134;
    public static final int starred_empty_text = 0x7f0e0135;
    public static final int store_picture_message = 0x7f0e0136;
    public static final int store_picture_title = 0x7f0e0137;
    public static final int subscription = 0x7f0e0138;
    public static final int subscription_msg_activated = 0x7f0e0139;
    public static final int subscription_msg_not_activated = 0x7f0e013a;
    public static final int subscription_summary = 0x7f0e013b;
    public static final int subscription_title_activated = 0x7f0e013c;
    public static final int subscription_title_not_activated = 0x7f0e013d;
    public static final int success_purchasing = 0x7f0e013e;
    public static final int success_purchasing_annual = 0x7f0e013f;
    public static final int success_purchasing_montly = 0x7f0e0140;
    public static final int switch_view = 0x7f0e0141;
    public static final int title_mark_all_read = 0x7f0e0142;
    public static final int title_search = 0x7f0e0143;
    public static final int title_subscription = 0x7f0e0144;
    public static final int title_token_expired = 0x7f0e0145;
    public static final int type_comment_here = 0x7f0e0146;
    public static final int type_your_comment_here = 0x7f0e0147;
    public static final int use_account_login = 0x7f0e0148;
    public static final int use_guest_login = 0x7f0e0149;
    public static final int username = 0x7f0e014a;
    public static final int view_comment = 0x7f0e014b;
    public static final int view_in_play = 0x7f0e014c;
    public static final int visual = 0x7f0e014d;
    public static final int visual_summary = 0x7f0e014e;
    public static final int wallet_buy_button_place_holder = 0x7f0e014f;
    public static final int widget_title = 0x7f0e0150;
    public static final int yes = 0x7f0e0151;
    /**
     * The last name in alphabetical order, but not the highest index; 0x7f0e0153 above is one
     * higher. Code that scans for the largest id in this class must compare the numbers, not take
     * the final field.
     */
    public static final int zero = 0x7f0e0152;
}
