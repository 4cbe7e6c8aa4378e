/*
 * Maps each string resource name to a fixed integer resource ID, so code can pass a constant such
 * as R$string.app_name to Android calls like Resources.getString instead of a raw number. The
 * class holds no text itself; the platform looks each ID up in the packaged resource table at run
 * time. Every field is a static final int with a literal initializer, so it is a compile-time
 * constant that javac copies into each class that reads it, and a changed value here reaches those
 * callers only after they are recompiled. All values share the top 16 bits 0x7F11, and the low 16
 * bits are the entry index within that resource type: for example, Illegal_info = 2131820544 =
 * 0x7F110000 is entry 0.
 */
package com.fennovo.tradesdk;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * it works only as a namespace of constants. Because the fields are constant expressions, they can
 * also serve as case labels in a switch.
 */
public final class R$string {
  /**
   * Has the lowest value in the class, 2131820544 (0x7F110000, entry 0); each value below is this
   * base plus its entry index.
   */
  public static final int Illegal_info = 2131820544;

  /**
   * This is entry 1 (2131820545 = 0x7F110001); from here the values climb by one per field until
   * the gap after abc_toolbar_collapse_description.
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

  /**
   * Ends a consecutive run at 2131820571 (0x7F11001B, entry 27). The next field starts at
   * 2131820585, and no field in this class uses 2131820572 through 2131820584, so an ID can't be
   * worked out by counting fields.
   */
  public static final int abc_toolbar_collapse_description = 2131820571;

  public static final int ali_auth_sms_code_success_hint = 2131820585;

  public static final int ali_auth_sms_veri_title = 2131820586;

  public static final int ali_auth_verification_reGetCode = 2131820587;

  /**
   * Each numeric code in these names gets up to four consecutive IDs, in the order action,
   * message, name, type; 10008 spans 2131820588 to 2131820591 (0x7F11002C to 0x7F11002F).
   */
  public static final int alisdk_message_10008_action = 2131820588;

  public static final int alisdk_message_10008_message = 2131820589;

  public static final int alisdk_message_10008_name = 2131820590;

  public static final int alisdk_message_10008_type = 2131820591;

  public static final int alisdk_message_10009_action = 2131820592;

  public static final int alisdk_message_10009_message = 2131820593;

  public static final int alisdk_message_10009_name = 2131820594;

  public static final int alisdk_message_10009_type = 2131820595;

  /**
   * Code 14 has only a message field (2131820596), so code that builds a sibling name like
   * alisdk_message_14_action would find no such field.
   */
  public static final int alisdk_message_14_message = 2131820596;

  public static final int alisdk_message_17_action = 2131820597;

  public static final int alisdk_message_17_message = 2131820598;

  public static final int alisdk_message_17_name = 2131820599;

  public static final int alisdk_message_17_type = 2131820600;

  public static final int alisdk_message_801_action = 2131820601;

  public static final int alisdk_message_801_message = 2131820602;

  public static final int alisdk_message_801_name = 2131820603;

  public static final int alisdk_message_801_type = 2131820604;

  public static final int alisdk_message_802_action = 2131820605;

  public static final int alisdk_message_802_message = 2131820606;

  public static final int alisdk_message_802_name = 2131820607;

  public static final int alisdk_message_802_type = 2131820608;

  public static final int alisdk_message_803_action = 2131820609;

  public static final int alisdk_message_803_message = 2131820610;

  public static final int alisdk_message_803_name = 2131820611;

  public static final int alisdk_message_803_type = 2131820612;

  public static final int alisdk_message_804_action = 2131820613;

  public static final int alisdk_message_804_message = 2131820614;

  public static final int alisdk_message_804_name = 2131820615;

  public static final int alisdk_message_804_type = 2131820616;

  public static final int alisdk_message_805_action = 2131820617;

  public static final int alisdk_message_805_message = 2131820618;

  public static final int alisdk_message_805_name = 2131820619;

  public static final int alisdk_message_805_type = 2131820620;

  public static final int alisdk_message_806_action = 2131820621;

  public static final int alisdk_message_806_message = 2131820622;

  public static final int alisdk_message_806_name = 2131820623;

  public static final int alisdk_message_806_type = 2131820624;

  public static final int alisdk_message_807_action = 2131820625;

  public static final int alisdk_message_807_message = 2131820626;

  public static final int alisdk_message_807_name = 2131820627;

  public static final int alisdk_message_807_type = 2131820628;

  public static final int alisdk_message_808_action = 2131820629;

  public static final int alisdk_message_808_message = 2131820630;

  public static final int alisdk_message_808_name = 2131820631;

  public static final int alisdk_message_808_type = 2131820632;

  /**
   * Code 809 likewise has only a message field (2131820633), which breaks the four-field pattern
   * of the codes before it.
   */
  public static final int alisdk_message_809_message = 2131820633;

  public static final int aliuser_cancel = 2131820634;

  public static final int aliuser_common_ok = 2131820635;

  public static final int aliuser_network_error = 2131820636;

  public static final int aliuser_param_invalid = 2131820637;

  public static final int aliuser_ssl_error_info = 2131820638;

  public static final int aliuser_ssl_error_title = 2131820639;

  public static final int aliusersdk_api_unauthorized = 2131820640;

  public static final int aliusersdk_network_error = 2131820641;

  public static final int aliusersdk_session_error = 2131820642;

  public static final int and = 2131820643;

  public static final int app_name = 2131820644;

  public static final int appbar_scrolling_view_behavior = 2131820645;

  /**
   * The values jump from 2131820645 to 2131820651 here, and these groups again use four
   * consecutive IDs per code; 10003 spans 0x7F11006B to 0x7F11006E.
   */
  public static final int auth_sdk_message_10003_action = 2131820651;

  public static final int auth_sdk_message_10003_message = 2131820652;

  public static final int auth_sdk_message_10003_name = 2131820653;

  public static final int auth_sdk_message_10003_type = 2131820654;

  public static final int auth_sdk_message_10004_action = 2131820655;

  public static final int auth_sdk_message_10004_message = 2131820656;

  public static final int auth_sdk_message_10004_name = 2131820657;

  public static final int auth_sdk_message_10004_type = 2131820658;

  public static final int auth_sdk_message_10005_action = 2131820659;

  public static final int auth_sdk_message_10005_message = 2131820660;

  public static final int auth_sdk_message_10005_name = 2131820661;

  public static final int auth_sdk_message_10005_type = 2131820662;

  public static final int auth_sdk_message_10010_action = 2131820663;

  public static final int auth_sdk_message_10010_message = 2131820664;

  public static final int auth_sdk_message_10010_name = 2131820665;

  public static final int auth_sdk_message_10010_type = 2131820666;

  public static final int auth_sdk_message_10015_action = 2131820667;

  public static final int auth_sdk_message_10015_message = 2131820668;

  public static final int auth_sdk_message_10015_name = 2131820669;

  public static final int auth_sdk_message_10015_type = 2131820670;

  public static final int auth_sdk_message_10101_action = 2131820671;

  public static final int auth_sdk_message_10101_message = 2131820672;

  public static final int auth_sdk_message_10101_name = 2131820673;

  public static final int auth_sdk_message_10101_type = 2131820674;

  /**
   * The qr_ entries continue the same consecutive run (2131820675 to 2131820680) but have no
   * action/message/name/type split.
   */
  public static final int auth_sdk_message_qr_expired = 2131820675;

  public static final int auth_sdk_message_qr_expired_sub = 2131820676;

  public static final int auth_sdk_message_qr_login_success = 2131820677;

  public static final int auth_sdk_message_qr_refresh = 2131820678;

  public static final int auth_sdk_message_qr_scaned = 2131820679;

  public static final int auth_sdk_message_qr_scaned_sub = 2131820680;

  /**
   * Another gap begins here: the run moves from 2131820680 to 2131820685, so neighbouring fields
   * are not always one apart.
   */
  public static final int bottom_sheet_behavior = 2131820685;

  public static final int bottomsheet_action_expand_halfway = 2131820686;

  public static final int captcha_count = 2131820693;

  public static final int character_counter_content_description = 2131820695;

  public static final int character_counter_overflowed_content_description = 2131820696;

  public static final int character_counter_pattern = 2131820697;

  public static final int chip_text = 2131820699;

  public static final int clear_text_end_icon_content_description = 2131820704;

  public static final int close = 2131820706;

  public static final int com_alibc_auth_actiivty_auth_ok = 2131820707;

  public static final int com_alibc_auth_actiivty_cancel = 2131820708;

  public static final int com_alibc_auth_actiivty_get = 2131820709;

  public static final int com_taobao_nb_sdk_loading_progress_message = 2131820710;

  public static final int com_taobao_tae_sdk_alert_message = 2131820711;

  public static final int com_taobao_tae_sdk_authorize_title = 2131820712;

  public static final int com_taobao_tae_sdk_bind_title = 2131820713;

  public static final int com_taobao_tae_sdk_confirm = 2131820714;

  public static final int com_taobao_tae_sdk_confirm_cancel = 2131820715;

  public static final int com_taobao_tae_sdk_loading_progress_message = 2131820716;

  public static final int com_taobao_tae_sdk_logout_fail_message = 2131820717;

  public static final int com_taobao_tae_sdk_network_not_available_message = 2131820718;

  public static final int com_taobao_tae_sdk_ssl_error_info = 2131820719;

  public static final int com_taobao_tae_sdk_ssl_error_title = 2131820720;

  public static final int com_taobao_tae_sdk_system_exception = 2131820721;

  public static final int continue_use_current_account = 2131820723;

  public static final int copylink = 2131820725;

  public static final int cube_ptr_hours_ago = 2131820732;

  public static final int cube_ptr_last_update = 2131820733;

  public static final int cube_ptr_minutes_ago = 2131820734;

  public static final int cube_ptr_pull_down = 2131820735;

  public static final int cube_ptr_pull_down_to_refresh = 2131820736;

  public static final int cube_ptr_refresh_complete = 2131820737;

  public static final int cube_ptr_refreshing = 2131820738;

  public static final int cube_ptr_release_to_refresh = 2131820739;

  public static final int cube_ptr_seconds_ago = 2131820740;

  public static final int current_login_account_is_different_from_last_time = 2131820742;

  public static final int different_account_tips = 2131820749;

  public static final int error_icon_content_description = 2131820750;

  public static final int exo_controls_fastforward_description = 2131820751;

  public static final int exo_controls_fullscreen_description = 2131820752;

  public static final int exo_controls_next_description = 2131820753;

  public static final int exo_controls_pause_description = 2131820754;

  public static final int exo_controls_play_description = 2131820755;

  public static final int exo_controls_previous_description = 2131820756;

  public static final int exo_controls_repeat_all_description = 2131820757;

  public static final int exo_controls_repeat_off_description = 2131820758;

  public static final int exo_controls_repeat_one_description = 2131820759;

  public static final int exo_controls_rewind_description = 2131820760;

  public static final int exo_controls_shuffle_description = 2131820761;

  public static final int exo_controls_stop_description = 2131820762;

  public static final int exo_download_completed = 2131820763;

  public static final int exo_download_description = 2131820764;

  public static final int exo_download_downloading = 2131820765;

  public static final int exo_download_failed = 2131820766;

  public static final int exo_download_notification_channel_name = 2131820767;

  public static final int exo_download_removing = 2131820768;

  public static final int exo_item_list = 2131820769;

  public static final int exo_track_bitrate = 2131820770;

  public static final int exo_track_mono = 2131820771;

  public static final int exo_track_resolution = 2131820772;

  public static final int exo_track_selection_auto = 2131820773;

  public static final int exo_track_selection_none = 2131820774;

  public static final int exo_track_selection_title_audio = 2131820775;

  public static final int exo_track_selection_title_text = 2131820776;

  public static final int exo_track_selection_title_video = 2131820777;

  public static final int exo_track_stereo = 2131820778;

  public static final int exo_track_surround = 2131820779;

  public static final int exo_track_surround_5_point_1 = 2131820780;

  public static final int exo_track_surround_7_point_1 = 2131820781;

  public static final int exo_track_unknown = 2131820782;

  public static final int exposed_dropdown_menu_content_description = 2131820785;

  public static final int fab_transformation_scrim_behavior = 2131820786;

  public static final int fab_transformation_sheet_behavior = 2131820787;

  public static final int fgh_mask_bottom = 2131820788;

  public static final int fgh_mask_top_pull = 2131820789;

  public static final int fgh_mask_top_release = 2131820790;

  public static final int fgh_text_game_over = 2131820791;

  public static final int fgh_text_loading = 2131820792;

  public static final int fgh_text_loading_failed = 2131820793;

  public static final int fgh_text_loading_finish = 2131820794;

  public static final int fragmentation_stack_help = 2131820796;

  public static final int fragmentation_stack_view = 2131820797;

  public static final int gif_tag = 2131820805;

  public static final int give_up_affirm = 2131820806;

  public static final int give_up_goon = 2131820807;

  public static final int give_up_message = 2131820808;

  public static final int give_up_title = 2131820809;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820817;

  public static final int history = 2131820821;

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

  public static final int init_success = 2131820834;

  public static final int input_password_tip = 2131820835;

  public static final int item_view_role_description = 2131820850;

  public static final int kepler_check_net = 2131820851;

  public static final int label_select_picture = 2131820886;

  public static final int last_account = 2131820887;

  public static final int live_in_loading = 2131820900;

  public static final int live_in_loading_failed = 2131820901;

  public static final int login_last_account = 2131820905;

  public static final int loginout = 2131820906;

  public static final int loginout_success = 2131820907;

  public static final int lottery_draw_prize_tip = 2131820908;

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

  public static final int message = 2131820926;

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

  public static final int no_camera = 2131820969;

  public static final int no_sdcard = 2131820970;

  public static final int not_login = 2131820971;

  public static final int notification_error_ssl_cert_invalid = 2131820978;

  public static final int order = 2131820980;

  public static final int password_and_confirm_password_not_same = 2131820981;

  public static final int password_toggle_content_description = 2131820982;

  /**
   * The path_ fields fill one unbroken run from 2131820983 to 2131821023, 41 values for 41 fields.
   */
  public static final int path_about = 2131820983;

  public static final int path_alarm = 2131820984;

  public static final int path_assets = 2131820985;

  public static final int path_badge = 2131820986;

  public static final int path_bill = 2131820987;

  public static final int path_category_setting = 2131820988;

  public static final int path_chart = 2131820989;

  public static final int path_chart_detail = 2131820990;

  public static final int path_coupon_home = 2131820991;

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
   * The run starts again at 2131821032 after path_webview's 2131821023, leaving 2131821024 through
   * 2131821031 unused by any field here.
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

  public static final int sapp_about = 2131821108;

  public static final int sapp_name = 2131821109;

  public static final int save_search_hint = 2131821118;

  public static final int scheme = 2131821133;

  public static final int search = 2131821134;

  public static final int search_menu_title = 2131821135;

  public static final int seconds_format = 2131821137;

  public static final int selectMonth = 2131821139;

  public static final int sg_app_store_not_exist = 2131821143;

  public static final int sg_app_store_select = 2131821144;

  public static final int sg_dialog_ok = 2131821145;

  public static final int sg_permission_failed = 2131821146;

  /**
   * The largest gap in the class falls here: the value leaps from 2131821146
   * (sg_permission_failed) to 2131821292, skipping 145 values.
   */
  public static final int srl_component_falsify = 2131821292;

  public static final int srl_content_empty = 2131821293;

  public static final int srl_footer_failed = 2131821294;

  public static final int srl_footer_finish = 2131821295;

  public static final int srl_footer_loading = 2131821296;

  public static final int srl_footer_nothing = 2131821297;

  public static final int srl_footer_pulling = 2131821298;

  public static final int srl_footer_refreshing = 2131821299;

  public static final int srl_footer_release = 2131821300;

  public static final int srl_header_failed = 2131821301;

  public static final int srl_header_finish = 2131821302;

  public static final int srl_header_loading = 2131821303;

  public static final int srl_header_pulling = 2131821304;

  public static final int srl_header_refreshing = 2131821305;

  public static final int srl_header_release = 2131821306;

  public static final int srl_header_secondary = 2131821307;

  public static final int srl_header_update = 2131821308;

  public static final int status_bar_notification_info_overflow = 2131821312;

  public static final int toast_cannot_retrieve_selected_image = 2131821323;

  /**
   * The tt_appdownloader_ fields are consecutive from 2131821332 to 2131821380, 49 values for 49
   * fields.
   */
  public static final int tt_appdownloader_button_cancel_download = 2131821332;

  public static final int tt_appdownloader_button_queue_for_wifi = 2131821333;

  public static final int tt_appdownloader_button_start_now = 2131821334;

  public static final int tt_appdownloader_download_percent = 2131821335;

  public static final int tt_appdownloader_download_remaining = 2131821336;

  public static final int tt_appdownloader_download_unknown_title = 2131821337;

  public static final int tt_appdownloader_duration_hours = 2131821338;

  public static final int tt_appdownloader_duration_minutes = 2131821339;

  public static final int tt_appdownloader_duration_seconds = 2131821340;

  public static final int tt_appdownloader_jump_unknown_source = 2131821341;

  public static final int tt_appdownloader_label_cancel = 2131821342;

  public static final int tt_appdownloader_label_cancel_directly = 2131821343;

  public static final int tt_appdownloader_label_ok = 2131821344;

  public static final int tt_appdownloader_label_reserve_wifi = 2131821345;

  public static final int tt_appdownloader_notification_download = 2131821346;

  public static final int tt_appdownloader_notification_download_complete_open = 2131821347;

  public static final int tt_appdownloader_notification_download_complete_with_install = 2131821348;

  public static final int tt_appdownloader_notification_download_complete_without_install = 2131821349;

  public static final int tt_appdownloader_notification_download_continue = 2131821350;

  public static final int tt_appdownloader_notification_download_delete = 2131821351;

  public static final int tt_appdownloader_notification_download_failed = 2131821352;

  public static final int tt_appdownloader_notification_download_install = 2131821353;

  public static final int tt_appdownloader_notification_download_open = 2131821354;

  public static final int tt_appdownloader_notification_download_pause = 2131821355;

  public static final int tt_appdownloader_notification_download_restart = 2131821356;

  public static final int tt_appdownloader_notification_download_resume = 2131821357;

  public static final int tt_appdownloader_notification_download_space_failed = 2131821358;

  public static final int tt_appdownloader_notification_download_waiting_net = 2131821359;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 2131821360;

  public static final int tt_appdownloader_notification_downloading = 2131821361;

  public static final int tt_appdownloader_notification_install_finished_open = 2131821362;

  public static final int tt_appdownloader_notification_insufficient_space_error = 2131821363;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 2131821364;

  public static final int tt_appdownloader_notification_no_internet_error = 2131821365;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131821366;

  public static final int tt_appdownloader_notification_paused_in_background = 2131821367;

  public static final int tt_appdownloader_notification_pausing = 2131821368;

  public static final int tt_appdownloader_notification_prepare = 2131821369;

  public static final int tt_appdownloader_notification_request_btn_no = 2131821370;

  public static final int tt_appdownloader_notification_request_btn_yes = 2131821371;

  public static final int tt_appdownloader_notification_request_message = 2131821372;

  public static final int tt_appdownloader_notification_request_title = 2131821373;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131821374;

  public static final int tt_appdownloader_resume_in_wifi = 2131821375;

  public static final int tt_appdownloader_tip = 2131821376;

  public static final int tt_appdownloader_wifi_recommended_body = 2131821377;

  public static final int tt_appdownloader_wifi_recommended_title = 2131821378;

  public static final int tt_appdownloader_wifi_required_body = 2131821379;

  public static final int tt_appdownloader_wifi_required_title = 2131821380;

  /**
   * Starts at 2131821382; 2131821381 lies between the previous run and this one, and no field here
   * has it.
   */
  public static final int ucrop_error_input_data_is_absent = 2131821382;

  public static final int ucrop_label_edit_photo = 2131821383;

  public static final int ucrop_label_original = 2131821384;

  public static final int ucrop_menu_crop = 2131821385;

  public static final int ucrop_mutate_exception_hint = 2131821386;

  /**
   * The fields from here to umeng_socialize_text_yixincircle_key run without a break from
   * 2131821387 to 2131821438, 52 values in all.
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
   * The value jumps to 2131821443, and the next field jumps again to 2131821475.
   */
  public static final int use_protocol = 2131821443;

  public static final int withdraw_remove_tips = 2131821475;

  /**
   * Has the highest value in the class, 2131821476 = 0x7F1103A4 (entry 932), well below
   * Integer.MAX_VALUE, so every ID here is a positive int.
   */
  public static final int wx_login_text = 2131821476;

  /**
   * From this field on, declaration order no longer follows value order: 2131820724 is lower than
   * the 2131821476 just above, and it fills the slot between copylink (2131820725) and
   * continue_use_current_account (2131820723). Anything that sorts these IDs must sort by value,
   * not by position in the file.
   */
  public static final int copy_to_clipboard = 2131820724;

  /**
   * 2131820968 fits the slot between mtrl_picker_toggle_to_year_selection (2131820964) and
   * no_camera (2131820969), so it does not clash with any value above.
   */
  public static final int net_request_failed = 2131820968;

  /**
   * This field and the five after it take the consecutive values 2131821112 to 2131821117, between
   * sapp_name (2131821109) and save_search_hint (2131821118), so every value in the class stays
   * distinct.
   */
  public static final int save_lottery_draw_record_detail_tips1 = 2131821112;

  public static final int save_lottery_draw_record_detail_tips2 = 2131821113;

  public static final int save_lottery_draw_result_get_code = 2131821114;

  public static final int save_lottery_draw_result_get_code_limit = 2131821115;

  public static final int save_lottery_draw_result_open_time = 2131821116;

  public static final int save_lottery_draw_result_success = 2131821117;

  /**
   * This constructor is the only one and is private, so no code outside the class can create an
   * instance.
   */
  private R$string() {}
}
