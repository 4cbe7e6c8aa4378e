/*
 * Holds named int constants that stand for Android string resources, so callers can refer to a
 * text by name instead of by a raw number. No text is held here: a caller passes one of these ints
 * to a platform lookup such as Context.getString or Resources.getString, which reads the text from
 * the app's resource table for the current configuration. Every field is a static final int set
 * from a literal, so the class shares no mutable state and needs no call order. Down the list the
 * values rise strictly, in step with the sort order of the names, in consecutive runs broken by
 * gaps.
 */
package com.fennovo.jizhang.common;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated and serves purely as a namespace for the constants below. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it when that class
 * is compiled. Editing a number here leaves already compiled callers using the old value until
 * they are rebuilt as well, while renaming a field breaks their compilation at once.
 */
public final class R$string {
    /**
     * The first run is consecutive: from 2131820545 here up to 2131820571 for
     * abc_toolbar_collapse_description, each next name is exactly one higher. That adjacency comes
     * only from the sort order of names, so no code should derive one id from another by adding an
     * offset.
     */
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    public static final int abc_menu_function_shortcut_label = 2131820557;
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    public static final int abc_menu_space_shortcut_label = 2131820560;
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    public static final int abc_prepend_shortcut_label = 2131820562;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    /**
     * A gap starts here. The value 2131820643 is 72 above the previous 2131820571, so neighbouring
     * names can be far apart numerically. Treat each value as an opaque key: arithmetic on them,
     * or range checks such as testing whether an id lies between the first and last abc_ value, is
     * not backed by anything in this class.
     */
    public static final int and = 2131820643;
    /**
     * Passing getString an int that the resource table does not hold throws
     * Resources.NotFoundException. For that reason, callers should go through these names rather
     * than copy the raw numbers into their own code.
     */
    public static final int app_name = 2131820644;
    public static final int appbar_scrolling_view_behavior = 2131820645;
    public static final int bottom_sheet_behavior = 2131820685;
    public static final int bottomsheet_action_expand_halfway = 2131820686;
    /**
     * Names such as captcha_count, character_counter_pattern and seconds_format do not show
     * whether their text carries format placeholders. A caller that passes arguments to
     * getString(int, Object...) must match the placeholders in the resource text itself, which
     * this class does not record.
     */
    public static final int captcha_count = 2131820693;
    public static final int character_counter_content_description = 2131820695;
    public static final int character_counter_overflowed_content_description = 2131820696;
    public static final int character_counter_pattern = 2131820697;
    public static final int chip_text = 2131820699;
    public static final int clear_text_end_icon_content_description = 2131820704;
    public static final int close = 2131820706;
    public static final int continue_use_current_account = 2131820723;
    public static final int copy_to_clipboard = 2131820724;
    /**
     * copy_to_clipboard (2131820724) and copylink (2131820725) differ by one only because their
     * names sort next to each other. The pair shows that adjacent ids say nothing about related
     * meaning.
     */
    public static final int copylink = 2131820725;
    public static final int current_login_account_is_different_from_last_time = 2131820742;
    public static final int different_account_tips = 2131820749;
    public static final int error_icon_content_description = 2131820750;
    public static final int exposed_dropdown_menu_content_description = 2131820785;
    public static final int fab_transformation_scrim_behavior = 2131820786;
    public static final int fab_transformation_sheet_behavior = 2131820787;
    public static final int gif_tag = 2131820805;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820817;
    public static final int hms_apk_not_installed_hints = 2131820822;
    public static final int hms_bindfaildlg_message = 2131820823;
    public static final int hms_bindfaildlg_title = 2131820824;
    public static final int hms_confirm = 2131820825;
    public static final int hms_is_spoof = 2131820826;
    public static final int hms_spoof_hints = 2131820828;
    public static final int host = 2131820829;
    public static final int icon_content_description = 2131820830;
    public static final int identifier_hiad_str_2 = 2131820831;
    public static final int identifier_hiad_str_3 = 2131820832;
    /**
     * A lookup resolves against the device's current configuration, so the same int can yield
     * different text for different locales. A String fetched once and kept across a configuration
     * change keeps the old language, while keeping the int and looking it up again does not.
     */
    public static final int input_password_tip = 2131820835;
    public static final int item_view_role_description = 2131820850;
    public static final int label_select_picture = 2131820886;
    public static final int last_account = 2131820887;
    public static final int login_last_account = 2131820905;
    /**
     * The material_ entries run consecutively from 2131820911 to 2131820925, and the mtrl_ entries
     * from 2131820930 to 2131820964, with a gap of five in between. They are read through the same
     * getString calls as the app's own texts.
     */
    public static final int material_clock_display_divider = 2131820911;
    public static final int material_clock_toggle_content_description = 2131820912;
    public static final int material_hour_selection = 2131820913;
    public static final int material_hour_suffix = 2131820914;
    public static final int material_minute_selection = 2131820915;
    public static final int material_minute_suffix = 2131820916;
    public static final int material_slider_range_end = 2131820917;
    public static final int material_slider_range_start = 2131820918;
    public static final int material_timepicker_am = 2131820919;
    public static final int material_timepicker_clock_mode_description = 2131820920;
    public static final int material_timepicker_hour = 2131820921;
    public static final int material_timepicker_minute = 2131820922;
    public static final int material_timepicker_pm = 2131820923;
    public static final int material_timepicker_select_time = 2131820924;
    public static final int material_timepicker_text_input_mode_description = 2131820925;
    public static final int mtrl_badge_numberless_content_description = 2131820930;
    public static final int mtrl_chip_close_icon_content_description = 2131820931;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820932;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820933;
    public static final int mtrl_picker_a11y_next_month = 2131820934;
    public static final int mtrl_picker_a11y_prev_month = 2131820935;
    public static final int mtrl_picker_announce_current_selection = 2131820936;
    public static final int mtrl_picker_cancel = 2131820937;
    public static final int mtrl_picker_confirm = 2131820938;
    public static final int mtrl_picker_date_header_selected = 2131820939;
    public static final int mtrl_picker_date_header_title = 2131820940;
    public static final int mtrl_picker_date_header_unselected = 2131820941;
    public static final int mtrl_picker_day_of_week_column_header = 2131820942;
    public static final int mtrl_picker_invalid_format = 2131820943;
    public static final int mtrl_picker_invalid_format_example = 2131820944;
    public static final int mtrl_picker_invalid_format_use = 2131820945;
    public static final int mtrl_picker_invalid_range = 2131820946;
    public static final int mtrl_picker_navigate_to_year_description = 2131820947;
    public static final int mtrl_picker_out_of_range = 2131820948;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820949;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820950;
    public static final int mtrl_picker_range_header_selected = 2131820951;
    public static final int mtrl_picker_range_header_title = 2131820952;
    public static final int mtrl_picker_range_header_unselected = 2131820953;
    public static final int mtrl_picker_save = 2131820954;
    public static final int mtrl_picker_text_input_date_hint = 2131820955;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820956;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820957;
    public static final int mtrl_picker_text_input_day_abbr = 2131820958;
    public static final int mtrl_picker_text_input_month_abbr = 2131820959;
    public static final int mtrl_picker_text_input_year_abbr = 2131820960;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820961;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820962;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820963;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820964;
    public static final int net_request_failed = 2131820968;
    public static final int no_camera = 2131820969;
    public static final int no_sdcard = 2131820970;
    public static final int notification_error_ssl_cert_invalid = 2131820978;
    public static final int password_and_confirm_password_not_same = 2131820981;
    public static final int password_toggle_content_description = 2131820982;
    /**
     * The path_ entries, from path_about to path_webview, are string resource ids like the others,
     * not path text. Code that needs the text must fetch it with getString; comparing a string
     * with one of these ints would never match, since the int is only the key. Their values run
     * from 2131820983 to 2131821023, skipping once from 2131820990 for path_chart_detail to
     * 2131820992 for path_debug.
     */
    public static final int path_about = 2131820983;
    public static final int path_alarm = 2131820984;
    public static final int path_assets = 2131820985;
    public static final int path_badge = 2131820986;
    public static final int path_bill = 2131820987;
    public static final int path_category_setting = 2131820988;
    public static final int path_chart = 2131820989;
    public static final int path_chart_detail = 2131820990;
    public static final int path_debug = 2131820992;
    public static final int path_detail = 2131820993;
    public static final int path_detail_modify = 2131820994;
    public static final int path_feedback = 2131820995;
    public static final int path_find = 2131820996;
    public static final int path_help = 2131820997;
    public static final int path_invite = 2131820998;
    public static final int path_invoice = 2131820999;
    public static final int path_login = 2131821000;
    public static final int path_login_info = 2131821001;
    public static final int path_login_phone = 2131821002;
    public static final int path_login_with_info = 2131821003;
    public static final int path_login_wx = 2131821004;
    public static final int path_main = 2131821005;
    public static final int path_main_all = 2131821006;
    public static final int path_mine = 2131821007;
    public static final int path_password_eye = 2131821008;
    public static final int path_password_eye_mask_strike_through = 2131821009;
    public static final int path_password_eye_mask_visible = 2131821010;
    public static final int path_password_strike_through = 2131821011;
    public static final int path_profile = 2131821012;
    public static final int path_rate = 2131821013;
    public static final int path_setting = 2131821014;
    public static final int path_star_class = 2131821015;
    public static final int path_sub_chart = 2131821016;
    public static final int path_sub_detail = 2131821017;
    public static final int path_sub_find = 2131821018;
    public static final int path_sub_mine = 2131821019;
    public static final int path_tally = 2131821020;
    public static final int path_vip = 2131821021;
    public static final int path_vip_activity = 2131821022;
    public static final int path_webview = 2131821023;
    /**
     * The picture_ entries form an unbroken run from 2131821032 to 2131821072, and
     * please_enter_the_captcha carries it on at 2131821073. This shows again that runs follow the
     * sort order of names, not groupings by feature.
     */
    public static final int picture_all_audio = 2131821032;
    public static final int picture_audio = 2131821033;
    public static final int picture_audio_empty = 2131821034;
    public static final int picture_audio_error = 2131821035;
    public static final int picture_camera = 2131821036;
    public static final int picture_camera_roll = 2131821037;
    public static final int picture_cancel = 2131821038;
    public static final int picture_completed = 2131821039;
    public static final int picture_confirm = 2131821040;
    public static final int picture_done = 2131821041;
    public static final int picture_done_front_num = 2131821042;
    public static final int picture_empty = 2131821043;
    public static final int picture_empty_audio_title = 2131821044;
    public static final int picture_empty_title = 2131821045;
    public static final int picture_error = 2131821046;
    public static final int picture_jurisdiction = 2131821047;
    public static final int picture_long_chart = 2131821048;
    /**
     * picture_message_max_num, picture_message_video_max_num and the min_ counterparts below do
     * not show whether their text takes a number argument. Check the resource text before calling
     * the formatting overload of getString with them.
     */
    public static final int picture_message_max_num = 2131821049;
    public static final int picture_message_video_max_num = 2131821050;
    public static final int picture_min_img_num = 2131821051;
    public static final int picture_min_video_num = 2131821052;
    public static final int picture_next = 2131821053;
    public static final int picture_pause_audio = 2131821054;
    public static final int picture_photograph = 2131821055;
    public static final int picture_play_audio = 2131821056;
    public static final int picture_please = 2131821057;
    public static final int picture_please_select = 2131821058;
    public static final int picture_preview = 2131821059;
    public static final int picture_prompt = 2131821060;
    public static final int picture_prompt_content = 2131821061;
    public static final int picture_quit_audio = 2131821062;
    public static final int picture_record_video = 2131821063;
    public static final int picture_rule = 2131821064;
    public static final int picture_save_error = 2131821065;
    public static final int picture_save_success = 2131821066;
    public static final int picture_stop_audio = 2131821067;
    public static final int picture_take_picture = 2131821068;
    public static final int picture_tape = 2131821069;
    public static final int picture_video_error = 2131821070;
    public static final int picture_video_toast = 2131821071;
    public static final int picture_warning = 2131821072;
    public static final int please_enter_the_captcha = 2131821073;
    public static final int please_enter_the_password = 2131821074;
    public static final int please_enter_the_phone_number = 2131821075;
    public static final int privacy_protocol = 2131821076;
    public static final int push_cat_body = 2131821086;
    public static final int push_cat_head = 2131821087;
    public static final int read_agreement = 2131821090;
    public static final int read_original = 2131821091;
    public static final int reload = 2131821092;
    public static final int remove_tips = 2131821094;
    public static final int scheme = 2131821133;
    public static final int search_menu_title = 2131821135;
    public static final int seconds_format = 2131821137;
    /**
     * selectMonth is the only name here with a capital letter, yet it still sorts before
     * status_bar_notification_info_overflow. The value then jumps from 2131821139 to 2131821312, a
     * gap of 173, the largest in this class.
     */
    public static final int selectMonth = 2131821139;
    /**
     * Because these fields are constant variables, Java accepts them as case labels, so a switch
     * over a resource id can branch on them directly. Down the list every value is strictly higher
     * than the one before, so no two labels taken from this class can clash.
     */
    public static final int status_bar_notification_info_overflow = 2131821312;
    public static final int toast_cannot_retrieve_selected_image = 2131821323;
    public static final int ucrop_error_input_data_is_absent = 2131821382;
    public static final int ucrop_label_edit_photo = 2131821383;
    public static final int ucrop_label_original = 2131821384;
    public static final int ucrop_menu_crop = 2131821385;
    public static final int ucrop_mutate_exception_hint = 2131821386;
    /**
     * The run that begins at 2131821382 on the line above continues unbroken to 2131821438, across
     * two different name prefixes. It is one more case where adjacent numbers cross unrelated
     * groups.
     */
    public static final int umeng_example_home_btn_plus = 2131821387;
    public static final int umeng_socialize_cancel_btn_str = 2131821388;
    public static final int umeng_socialize_content_hint = 2131821389;
    public static final int umeng_socialize_female = 2131821390;
    public static final int umeng_socialize_mail = 2131821391;
    public static final int umeng_socialize_male = 2131821392;
    public static final int umeng_socialize_send_btn_str = 2131821393;
    public static final int umeng_socialize_share = 2131821394;
    public static final int umeng_socialize_sharetodouban = 2131821395;
    public static final int umeng_socialize_sharetolinkin = 2131821396;
    public static final int umeng_socialize_sharetorenren = 2131821397;
    public static final int umeng_socialize_sharetosina = 2131821398;
    public static final int umeng_socialize_sharetotencent = 2131821399;
    public static final int umeng_socialize_sharetotwitter = 2131821400;
    public static final int umeng_socialize_sina = 2131821401;
    public static final int umeng_socialize_sms = 2131821402;
    public static final int umeng_socialize_text_add_custom_platform = 2131821403;
    /**
     * Each constant in this block is a plain int like the rest. Nothing in this class groups or
     * iterates them, so code that needs the whole set must list the names itself.
     */
    public static final int umeng_socialize_text_alipay_key = 2131821404;
    public static final int umeng_socialize_text_dingding_key = 2131821405;
    public static final int umeng_socialize_text_douban_key = 2131821406;
    public static final int umeng_socialize_text_dropbox_key = 2131821407;
    public static final int umeng_socialize_text_evernote_key = 2131821408;
    public static final int umeng_socialize_text_facebook_key = 2131821409;
    public static final int umeng_socialize_text_facebookmessager_key = 2131821410;
    public static final int umeng_socialize_text_flickr_key = 2131821411;
    public static final int umeng_socialize_text_foursquare_key = 2131821412;
    public static final int umeng_socialize_text_googleplus_key = 2131821413;
    public static final int umeng_socialize_text_instagram_key = 2131821414;
    public static final int umeng_socialize_text_kakao_key = 2131821415;
    public static final int umeng_socialize_text_laiwangdynamic_key = 2131821416;
    public static final int umeng_socialize_text_line_key = 2131821417;
    public static final int umeng_socialize_text_linkedin_key = 2131821418;
    public static final int umeng_socialize_text_more_key = 2131821419;
    public static final int umeng_socialize_text_pinterest_key = 2131821420;
    public static final int umeng_socialize_text_pocket_key = 2131821421;
    public static final int umeng_socialize_text_qq_key = 2131821422;
    public static final int umeng_socialize_text_qq_zone_key = 2131821423;
    public static final int umeng_socialize_text_renren_key = 2131821424;
    public static final int umeng_socialize_text_sina_key = 2131821425;
    public static final int umeng_socialize_text_tencent_key = 2131821426;
    public static final int umeng_socialize_text_tumblr_key = 2131821427;
    public static final int umeng_socialize_text_twitter_key = 2131821428;
    public static final int umeng_socialize_text_vkontakte_key = 2131821429;
    public static final int umeng_socialize_text_waitting_share = 2131821430;
    public static final int umeng_socialize_text_weixin_circle_key = 2131821431;
    public static final int umeng_socialize_text_weixin_fav_key = 2131821432;
    public static final int umeng_socialize_text_weixin_key = 2131821433;
    public static final int umeng_socialize_text_wenxin_fav = 2131821434;
    public static final int umeng_socialize_text_whatsapp_key = 2131821435;
    public static final int umeng_socialize_text_ydnote_key = 2131821436;
    public static final int umeng_socialize_text_yixin_key = 2131821437;
    public static final int umeng_socialize_text_yixincircle_key = 2131821438;
    /**
     * use_protocol (2131821443) and withdraw_remove_tips (2131821475) are 32 apart. After them,
     * wx_login_text at 2131821476 is the largest value declared.
     */
    public static final int use_protocol = 2131821443;
    public static final int withdraw_remove_tips = 2131821475;
    public static final int wx_login_text = 2131821476;

    /**
     * Private and empty, so no instance can exist. All access goes through the static fields,
     * which need neither an object nor any setup step.
     */
    private R$string() {
    }
}
