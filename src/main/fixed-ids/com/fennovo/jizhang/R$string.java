/*
 * Maps every string resource name of the com.fennovo.jizhang package to a fixed int id, and has no
 * behavior of its own. Calling code reads a constant from here and passes it to an Android lookup
 * such as Context.getString(int) or Resources.getString(int), which resolves the text for the
 * current locale and configuration. The fields are laid out in code-point order of their names,
 * and each value is exactly one greater than the value before it. The 934 ids therefore form one
 * unbroken run from 2131820544 to 2131821477. No state is shared and no call order applies,
 * because reading a field does nothing beyond producing its number.
 */
package com.fennovo.jizhang;

/**
 * Holds the compiled string resource ids for the com.fennovo.jizhang package. Each field maps one
 * string resource name to the int key that Android resource lookups such as
 * Resources.getString(int) accept. The int is only the lookup key. The text itself lives in the
 * packaged resource table and is chosen per locale and configuration at runtime. The class is
 * final and the constructor is private, so it is never instantiated or subclassed and only the
 * static constants are used. Every field is a static final int with a constant initializer, which
 * makes it a compile-time constant. The Java compiler copies such values into every class that
 * references them. If these numbers change, all referencing code has to be recompiled together
 * with this file, or it keeps the old numbers. Because they are constants, they can also appear as
 * case labels in a switch statement.
 */
public final class R$string
{

    /**
     * This is the only constructor declared, so Java adds no implicit public no-argument
     * constructor. Being private, it can be called only from inside this class, and nothing here
     * calls it.
     */
    private R$string()
    {
    }

    /**
     * This is the lowest id in the run, 2131820544. It sorts first because its name starts with an
     * uppercase letter, and uppercase letters (codes 65 to 90) come before all lowercase ones (97
     * to 122). Every other field equals this value plus its position after it. For example,
     * app_name sits one hundred places later and holds 2131820644.
     */
    public static final int Illegal_info = 2131820544;
    /**
     * The 27 abc_ fields take the consecutive values 2131820545 through 2131820571. Within the
     * group, order follows the characters after the prefix. For example,
     * abc_menu_alt_shortcut_label (2131820553) comes before abc_menu_ctrl_shortcut_label
     * (2131820554) because a sorts before c. Nearness of two ids reflects only name order and says
     * nothing about how their texts relate.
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
    public static final int about_dialog_text = 2131820572;
    public static final int add_banban_desc = 2131820573;
    public static final int add_banban_desc1 = 2131820574;
    public static final int add_banban_desc2 = 2131820575;
    public static final int add_budget = 2131820576;
    public static final int add_category = 2131820577;
    public static final int add_category_hint = 2131820578;
    public static final int add_category_title = 2131820579;
    public static final int add_tab = 2131820580;
    public static final int add_timed = 2131820581;
    public static final int advanced_setting = 2131820582;
    public static final int alarm_setting = 2131820583;
    public static final int alarm_tip = 2131820584;
    public static final int ali_auth_sms_code_success_hint = 2131820585;
    public static final int ali_auth_sms_veri_title = 2131820586;
    public static final int ali_auth_verification_reGetCode = 2131820587;
    /**
     * The 46 fields starting here share one prefix, followed by a number and, for most numbers,
     * the four suffixes _action, _message, _name and _type in that alphabetical order. Two numbers
     * have only a _message entry, so the group is not a multiple of four. The numbers sort as
     * text, not as integers. 10008 and 10009 come before 14 and 17 because their second character
     * 0 is lower than 4 or 7. 14 and 17 come before 801 because 1 is lower than 8. Computing an id
     * from the number would pick the wrong field.
     */
    public static final int alisdk_message_10008_action = 2131820588;
    public static final int alisdk_message_10008_message = 2131820589;
    public static final int alisdk_message_10008_name = 2131820590;
    public static final int alisdk_message_10008_type = 2131820591;
    public static final int alisdk_message_10009_action = 2131820592;
    public static final int alisdk_message_10009_message = 2131820593;
    public static final int alisdk_message_10009_name = 2131820594;
    public static final int alisdk_message_10009_type = 2131820595;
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
    public static final int alisdk_message_809_message = 2131820633;
    /**
     * The nine fields starting here fall into two prefix groups, where the second prefix is the
     * first one with extra letters appended. The six fields with the shorter prefix come first,
     * because the underscore that ends it has code 95 and every lowercase letter is 97 or higher.
     * Together they fill 2131820634 to 2131820642 with no gap.
     */
    public static final int aliuser_cancel = 2131820634;
    public static final int aliuser_common_ok = 2131820635;
    public static final int aliuser_network_error = 2131820636;
    public static final int aliuser_param_invalid = 2131820637;
    public static final int aliuser_ssl_error_info = 2131820638;
    public static final int aliuser_ssl_error_title = 2131820639;
    public static final int aliusersdk_api_unauthorized = 2131820640;
    public static final int aliusersdk_network_error = 2131820641;
    public static final int aliusersdk_session_error = 2131820642;
    /**
     * and (2131820643) sits directly before app_name (2131820644). Both start with a, so the
     * second character decides, and n is lower than p.
     */
    public static final int and = 2131820643;
    /**
     * Its value is exactly 100 above Illegal_info, which matches its place as the 101st field in
     * name order. Several other fields also end in app_name or _name with a different start, such
     * as currency_app_name (2131820741), mortgage_app_name (2131820929) and sc_app_name
     * (2131821119). Each is a separate id. Choosing among them means naming a different constant,
     * never adding an offset to this one.
     */
    public static final int app_name = 2131820644;
    public static final int appbar_scrolling_view_behavior = 2131820645;
    public static final int applet_family_member = 2131820646;
    /**
     * apply_for_v (2131820647) comes before apply_for_v_failed, apply_for_v_ing and
     * apply_for_v_success. A name that is a prefix of another ends first, so it sorts first. The
     * three longer names then order by their next letters f, i and s, giving 2131820648,
     * 2131820649 and 2131820650.
     */
    public static final int apply_for_v = 2131820647;
    public static final int apply_for_v_failed = 2131820648;
    public static final int apply_for_v_ing = 2131820649;
    public static final int apply_for_v_success = 2131820650;
    /**
     * The 30 fields starting here cover six five-digit numbers with the same four suffixes each,
     * which makes 24 fields, followed by six _qr_ entries. All the numbers have five digits, so
     * their text order matches numeric order: 10003, 10004, 10005, 10010, 10015, 10101. This
     * differs from the mixed-length numbers in the earlier message group. The _qr_ entries come
     * last because q sorts after the digits 0 to 9 (codes 48 to 57). The values run from
     * 2131820651 to 2131820680.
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
    public static final int auth_sdk_message_qr_expired = 2131820675;
    public static final int auth_sdk_message_qr_expired_sub = 2131820676;
    public static final int auth_sdk_message_qr_login_success = 2131820677;
    public static final int auth_sdk_message_qr_refresh = 2131820678;
    public static final int auth_sdk_message_qr_scaned = 2131820679;
    public static final int auth_sdk_message_qr_scaned_sub = 2131820680;
    public static final int back_to_last_chapter = 2131820681;
    public static final int bill = 2131820682;
    public static final int bill_about = 2131820683;
    public static final int bill_user_sub_title_day = 2131820684;
    public static final int bottom_sheet_behavior = 2131820685;
    public static final int bottomsheet_action_expand_halfway = 2131820686;
    public static final int budge_month_round_date_text = 2131820687;
    public static final int budge_month_text = 2131820688;
    public static final int budget = 2131820689;
    public static final int budget_msg = 2131820690;
    public static final int calendar_year_month_text = 2131820691;
    /**
     * cancel (2131820692) is one of several fields whose names end in cancel, alongside
     * mtrl_picker_cancel (2131820937), picker_cancel (2131821024) and picture_cancel (2131821038).
     * No two fields here share a value. Comparing ids therefore tells whether two references point
     * at the same resource entry, but not whether their texts are equal. Texts must be compared
     * after lookup.
     */
    public static final int cancel = 2131820692;
    public static final int captcha_count = 2131820693;
    public static final int category_setting = 2131820694;
    public static final int character_counter_content_description = 2131820695;
    public static final int character_counter_overflowed_content_description = 2131820696;
    public static final int character_counter_pattern = 2131820697;
    public static final int chart_tab = 2131820698;
    public static final int chip_text = 2131820699;
    /**
     * The four numbered titles sort by their single trailing digit, 1 to 4, and take 2131820700 to
     * 2131820703. Because every suffix is one digit, text order and numeric order agree here.
     */
    public static final int class_exchange_title1 = 2131820700;
    public static final int class_exchange_title2 = 2131820701;
    public static final int class_exchange_title3 = 2131820702;
    public static final int class_exchange_title4 = 2131820703;
    public static final int clear_text_end_icon_content_description = 2131820704;
    public static final int click = 2131820705;
    public static final int close = 2131820706;
    /**
     * These 15 fields (2131820707 to 2131820721) begin with com_. Three share one prefix and come
     * first, because their fifth character a sorts before the t of the rest. The remaining twelve
     * share a longer prefix and split into one entry and then eleven, because n sorts before t at
     * the point where their names differ.
     */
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
    public static final int confirm = 2131820722;
    public static final int continue_use_current_account = 2131820723;
    public static final int copy_to_clipboard = 2131820724;
    public static final int copylink = 2131820725;
    /**
     * The six create_gesture_ fields (2131820726 to 2131820731) and the six gesture_ fields
     * further on (2131820799 to 2131820804) are separate ids, even where their endings match, as
     * in create_gesture_correct and gesture_correct. They land far apart because sorting starts at
     * the first character of the whole name. Inside the later group, gesture_error precedes
     * gesture_error_limit and gesture_error_times.
     */
    public static final int create_gesture_confirm_correct = 2131820726;
    public static final int create_gesture_confirm_error = 2131820727;
    public static final int create_gesture_correct = 2131820728;
    public static final int create_gesture_default = 2131820729;
    public static final int create_gesture_less_error = 2131820730;
    public static final int create_gesture_reset = 2131820731;
    /**
     * The nine cube_ptr_ fields (2131820732 to 2131820740) sit apart from the ptr_ and pull_to_
     * fields later in the list, because order depends on the full name. Inside the group,
     * cube_ptr_pull_down (2131820735) comes before cube_ptr_pull_down_to_refresh (2131820736)
     * because it is a prefix of that name.
     */
    public static final int cube_ptr_hours_ago = 2131820732;
    public static final int cube_ptr_last_update = 2131820733;
    public static final int cube_ptr_minutes_ago = 2131820734;
    public static final int cube_ptr_pull_down = 2131820735;
    public static final int cube_ptr_pull_down_to_refresh = 2131820736;
    public static final int cube_ptr_refresh_complete = 2131820737;
    public static final int cube_ptr_refreshing = 2131820738;
    public static final int cube_ptr_release_to_refresh = 2131820739;
    public static final int cube_ptr_seconds_ago = 2131820740;
    public static final int currency_app_name = 2131820741;
    public static final int current_login_account_is_different_from_last_time = 2131820742;
    public static final int cv_app_name = 2131820743;
    public static final int cw_privacy_text7 = 2131820744;
    public static final int cw_privacy_text8 = 2131820745;
    public static final int cw_privacy_text9 = 2131820746;
    public static final int define_roundedimageview = 2131820747;
    public static final int detail_tab = 2131820748;
    public static final int different_account_tips = 2131820749;
    public static final int error_icon_content_description = 2131820750;
    /**
     * The 32 fields starting here share one prefix and take 2131820751 to 2131820782. Their
     * _controls_, _download_, _item_ and _track_ subgroups appear in that order because c, d, i
     * and t ascend. Within _track_, _surround precedes _surround_5_point_1 and
     * _surround_7_point_1, and the digit 5 puts that entry ahead of the one with 7.
     */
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
    /**
     * expenses (2131820783) and income (2131820833), together with total_expenses (2131821329) and
     * total_income (2131821330), are four separate ids. Because the values follow name order,
     * total_expenses and total_income are adjacent, while expenses and income are fifty apart.
     * Code that needs matching pairs has to name both constants, since no fixed offset links them.
     */
    public static final int expenses = 2131820783;
    public static final int experience_vip_days_tip = 2131820784;
    public static final int exposed_dropdown_menu_content_description = 2131820785;
    public static final int fab_transformation_scrim_behavior = 2131820786;
    public static final int fab_transformation_sheet_behavior = 2131820787;
    /**
     * The seven fgh_ fields take 2131820788 to 2131820794. The _mask_ entries precede the _text_
     * entries, because m sorts before t. fgh_mask_top_pull comes before fgh_mask_top_release
     * because p is lower than r.
     */
    public static final int fgh_mask_bottom = 2131820788;
    public static final int fgh_mask_top_pull = 2131820789;
    public static final int fgh_mask_top_release = 2131820790;
    public static final int fgh_text_game_over = 2131820791;
    public static final int fgh_text_loading = 2131820792;
    public static final int fgh_text_loading_failed = 2131820793;
    public static final int fgh_text_loading_finish = 2131820794;
    public static final int find_tab = 2131820795;
    public static final int fragmentation_stack_help = 2131820796;
    public static final int fragmentation_stack_view = 2131820797;
    /**
     * The seven three-letter fields fri, mon, sat, sun, thu, tue and wed are spread through the
     * list. Their ids follow that alphabetical order: fri 2131820798, mon 2131820927, sat
     * 2131821110, sun 2131821314, thu 2131821321, tue 2131821381, wed 2131821467. Sorting these
     * ids numerically therefore gives alphabetical order. Any other sequence of them has to be
     * written out field by field rather than derived from the numbers.
     */
    public static final int fri = 2131820798;
    public static final int gesture_correct = 2131820799;
    public static final int gesture_default = 2131820800;
    public static final int gesture_error = 2131820801;
    public static final int gesture_error_limit = 2131820802;
    public static final int gesture_error_times = 2131820803;
    public static final int gesture_forget_gesture = 2131820804;
    public static final int gif_tag = 2131820805;
    public static final int give_up_affirm = 2131820806;
    public static final int give_up_goon = 2131820807;
    public static final int give_up_message = 2131820808;
    public static final int give_up_title = 2131820809;
    public static final int go_settings = 2131820810;
    public static final int great_lotto_rule1 = 2131820811;
    public static final int great_lotto_rule2 = 2131820812;
    public static final int great_lotto_rule3 = 2131820813;
    public static final int great_lotto_rule4 = 2131820814;
    public static final int guide_confirm_text = 2131820815;
    public static final int guide_date_tip = 2131820816;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820817;
    public static final int hint_input_phone = 2131820818;
    public static final int hint_input_real_id_card_number = 2131820819;
    public static final int hint_input_real_name = 2131820820;
    public static final int history = 2131820821;
    public static final int hms_apk_not_installed_hints = 2131820822;
    public static final int hms_bindfaildlg_message = 2131820823;
    public static final int hms_bindfaildlg_title = 2131820824;
    public static final int hms_confirm = 2131820825;
    public static final int hms_is_spoof = 2131820826;
    public static final int hms_push_channel = 2131820827;
    public static final int hms_spoof_hints = 2131820828;
    public static final int host = 2131820829;
    public static final int icon_content_description = 2131820830;
    public static final int identifier_hiad_str_2 = 2131820831;
    public static final int identifier_hiad_str_3 = 2131820832;
    public static final int income = 2131820833;
    public static final int init_success = 2131820834;
    public static final int input_password_tip = 2131820835;
    /**
     * The ten invite_ fields take 2131820836 to 2131820845. invite_btn_has precedes invite_btn_not
     * because h is lower than n. invite_got_vip_user precedes invite_got_vip_user_count as its
     * prefix. The three invite_vip_notice_ entries order as nickname, normal, seven: the second
     * letter i beats o, and n beats s.
     */
    public static final int invite_btn_has = 2131820836;
    public static final int invite_btn_not = 2131820837;
    public static final int invite_got_vip_user = 2131820838;
    public static final int invite_got_vip_user_count = 2131820839;
    public static final int invite_not_got_vip_user_count = 2131820840;
    public static final int invite_user_has_login = 2131820841;
    public static final int invite_user_not_login = 2131820842;
    public static final int invite_vip_notice_nickname = 2131820843;
    public static final int invite_vip_notice_normal = 2131820844;
    public static final int invite_vip_notice_seven = 2131820845;
    public static final int item_feedback_text = 2131820846;
    public static final int item_recommend_text = 2131820847;
    public static final int item_score_text = 2131820848;
    public static final int item_version_text = 2131820849;
    public static final int item_view_role_description = 2131820850;
    public static final int kepler_check_net = 2131820851;
    /**
     * The 34 fields starting here share one prefix and take 2131820852 to 2131820885. Their inner
     * order is strictly by character. An entry whose name continues _page_load_ with an underscore
     * precedes the _page_loading_ entries, because underscore (95) is below i (105). Among those,
     * _data_error_sub_title precedes _data_error_title because s is lower than t.
     */
    public static final int ksad_ad_default_username_normal = 2131820852;
    public static final int ksad_card_tips_interested = 2131820853;
    public static final int ksad_card_tips_pre = 2131820854;
    public static final int ksad_click_immediate = 2131820855;
    public static final int ksad_data_error_toast = 2131820856;
    public static final int ksad_deep_link_dialog_content = 2131820857;
    public static final int ksad_default_no_more_tip_or_toast_txt = 2131820858;
    public static final int ksad_download_kwai_waiting = 2131820859;
    public static final int ksad_half_page_loading_error_tip = 2131820860;
    public static final int ksad_install_tips = 2131820861;
    public static final int ksad_launch_tips = 2131820862;
    public static final int ksad_leave_persist = 2131820863;
    public static final int ksad_left_slide_to_next = 2131820864;
    public static final int ksad_live_end = 2131820865;
    public static final int ksad_network_error_toast = 2131820866;
    public static final int ksad_no_title_common_dialog_negativebtn_title = 2131820867;
    public static final int ksad_no_title_common_dialog_positivebtn_title = 2131820868;
    public static final int ksad_page_load_no_more_tip = 2131820869;
    public static final int ksad_page_loading_data_error_sub_title = 2131820870;
    public static final int ksad_page_loading_data_error_title = 2131820871;
    public static final int ksad_page_loading_error_retry = 2131820872;
    public static final int ksad_page_loading_network_error_sub_title = 2131820873;
    public static final int ksad_page_loading_network_error_title = 2131820874;
    public static final int ksad_request_install_content = 2131820875;
    public static final int ksad_request_install_nagative = 2131820876;
    public static final int ksad_request_install_positive = 2131820877;
    public static final int ksad_request_install_title = 2131820878;
    public static final int ksad_reward_playable_load_error_toast = 2131820879;
    public static final int ksad_reward_success_tip = 2131820880;
    public static final int ksad_right_slide_to_return = 2131820881;
    public static final int ksad_see_detail = 2131820882;
    public static final int ksad_skip_text = 2131820883;
    public static final int ksad_splash_preload_tips_text = 2131820884;
    public static final int ksad_watch_continue = 2131820885;
    public static final int label_select_picture = 2131820886;
    public static final int last_account = 2131820887;
    public static final int last_question = 2131820888;
    public static final int leader_board_title_e = 2131820889;
    public static final int leader_board_title_i = 2131820890;
    /**
     * The nine fields starting here share a long prefix and take 2131820891 to 2131820899. Some of
     * their names contain uppercase letters mid-name, and these affect order. _author precedes
     * _authorWebsite as its prefix. _libraryDescription precedes _libraryName because D (68) is
     * below N (78). _libraryWebsite precedes _licenseId because b is lower than c at the third
     * letter.
     */
    public static final int library_roundedimageview_author = 2131820891;
    public static final int library_roundedimageview_authorWebsite = 2131820892;
    public static final int library_roundedimageview_isOpenSource = 2131820893;
    public static final int library_roundedimageview_libraryDescription = 2131820894;
    public static final int library_roundedimageview_libraryName = 2131820895;
    public static final int library_roundedimageview_libraryVersion = 2131820896;
    public static final int library_roundedimageview_libraryWebsite = 2131820897;
    public static final int library_roundedimageview_licenseId = 2131820898;
    public static final int library_roundedimageview_repositoryLink = 2131820899;
    public static final int live_in_loading = 2131820900;
    public static final int live_in_loading_failed = 2131820901;
    public static final int loading = 2131820902;
    public static final int loading_complete = 2131820903;
    public static final int login_error_notice = 2131820904;
    public static final int login_last_account = 2131820905;
    public static final int loginout = 2131820906;
    public static final int loginout_success = 2131820907;
    public static final int lottery_draw_prize_tip = 2131820908;
    public static final int mark_reward = 2131820909;
    public static final int mark_success = 2131820910;
    /**
     * The 15 material_ fields (2131820911 to 2131820925) and the 35 mtrl_ fields (2131820930 to
     * 2131820964) are separated by message, mon, month and mortgage_app_name. After the shared m,
     * the second letters a, e, o and t decide. mon precedes month because it is a prefix of that
     * name.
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
    public static final int message = 2131820926;
    public static final int mon = 2131820927;
    public static final int month = 2131820928;
    public static final int mortgage_app_name = 2131820929;
    /**
     * The 35 mtrl_ fields are mostly mtrl_picker_ entries. These start with
     * mtrl_picker_a11y_next_month and mtrl_picker_a11y_prev_month, since a is the lowest next
     * letter. mtrl_picker_range_header_only_end_selected (2131820949) precedes
     * mtrl_picker_range_header_only_start_selected (2131820950) because e is lower than s. The
     * group ends at mtrl_picker_toggle_to_year_selection, 2131820964.
     */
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
    public static final int my_reward = 2131820965;
    public static final int my_vip = 2131820966;
    public static final int net_error_notice = 2131820967;
    public static final int net_request_failed = 2131820968;
    public static final int no_camera = 2131820969;
    public static final int no_sdcard = 2131820970;
    public static final int not_login = 2131820971;
    public static final int notice_big_bind_phone_btn_text = 2131820972;
    public static final int notice_big_bind_phone_desc = 2131820973;
    public static final int notice_big_bind_phone_title = 2131820974;
    public static final int notice_big_permission_btn_text = 2131820975;
    public static final int notice_big_permission_desc = 2131820976;
    public static final int notice_big_permission_title = 2131820977;
    public static final int notification_error_ssl_cert_invalid = 2131820978;
    public static final int ok = 2131820979;
    public static final int order = 2131820980;
    public static final int password_and_confirm_password_not_same = 2131820981;
    public static final int password_toggle_content_description = 2131820982;
    /**
     * The 41 path_ fields take 2131820983 to 2131821023, and path_login lands on 2131821000.
     * Callers copy these values at compile time. A membership test written as a range, such as
     * 2131820983 to 2131821023, therefore depends on this exact layout, whereas a test that lists
     * the constants stays correct when values shift. Prefix order applies inside the group:
     * path_password_eye, then path_password_eye_mask_strike_through, then
     * path_password_eye_mask_visible, then path_password_strike_through.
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
     * The eight picker_ fields take 2131821024 to 2131821031 in the order cancel, day, hour,
     * minute, month, sure, title, year. This is alphabetical order, so sure and title fall between
     * month and year. Iterating these ids in numeric order does not walk the time units from
     * largest to smallest.
     */
    public static final int picker_cancel = 2131821024;
    public static final int picker_day = 2131821025;
    public static final int picker_hour = 2131821026;
    public static final int picker_minute = 2131821027;
    public static final int picker_month = 2131821028;
    public static final int picker_sure = 2131821029;
    public static final int picker_title = 2131821030;
    public static final int picker_year = 2131821031;
    /**
     * The 41 picture_ fields take 2131821032 to 2131821072. Prefix order shows repeatedly:
     * picture_done precedes picture_done_front_num, picture_empty precedes
     * picture_empty_audio_title and picture_empty_title, and picture_please precedes
     * picture_please_select. picture_min_img_num precedes picture_min_video_num because i is lower
     * than v.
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
    /**
     * The three please_enter_the_ fields order as captcha (2131821073), password (2131821074) and
     * phone_number (2131821075). The password and phone_number names both start with p, and a is
     * lower than h.
     */
    public static final int please_enter_the_captcha = 2131821073;
    public static final int please_enter_the_password = 2131821074;
    public static final int please_enter_the_phone_number = 2131821075;
    public static final int privacy_protocol = 2131821076;
    /**
     * The seven ptr_ fields (2131821077 to 2131821083) are followed at once by pull_to_down and
     * pull_to_up (2131821084, 2131821085). Those two repeat the endings of ptr_pull_to_down and
     * ptr_pull_to_up without the prefix. take_off_next and take_off_pre (2131821319, 2131821320)
     * likewise repeat ptr_take_off_next and ptr_take_off_pre. Matching endings never mean matching
     * ids.
     */
    public static final int ptr_loading = 2131821077;
    public static final int ptr_loading_complete = 2131821078;
    public static final int ptr_no_more_data = 2131821079;
    public static final int ptr_pull_to_down = 2131821080;
    public static final int ptr_pull_to_up = 2131821081;
    public static final int ptr_take_off_next = 2131821082;
    public static final int ptr_take_off_pre = 2131821083;
    public static final int pull_to_down = 2131821084;
    public static final int pull_to_up = 2131821085;
    public static final int push_cat_body = 2131821086;
    public static final int push_cat_head = 2131821087;
    public static final int question_last_one = 2131821088;
    public static final int question_lucky_prize_record_claimed_tips = 2131821089;
    public static final int read_agreement = 2131821090;
    public static final int read_original = 2131821091;
    public static final int reload = 2131821092;
    public static final int remark_text = 2131821093;
    public static final int remove_tips = 2131821094;
    /**
     * The ten reward_ fields take 2131821095 to 2131821104. reward_detail precedes
     * reward_detail_tips. reward_lucky_code_score precedes reward_lucky_code_sum because c is
     * lower than u. reward_trade_product_detail precedes reward_trade_record_invalid because p is
     * lower than r.
     */
    public static final int reward_detail = 2131821095;
    public static final int reward_detail_tips = 2131821096;
    public static final int reward_double = 2131821097;
    public static final int reward_lucky_code_score = 2131821098;
    public static final int reward_lucky_code_sum = 2131821099;
    public static final int reward_more = 2131821100;
    public static final int reward_rule = 2131821101;
    public static final int reward_success = 2131821102;
    public static final int reward_trade_product_detail = 2131821103;
    public static final int reward_trade_record_invalid = 2131821104;
    /**
     * rm_account_warning_msg1 and rm_account_warning_msg2 (2131821105, 2131821106) share their
     * endings with withdraw_account_warning_msg1 and withdraw_account_warning_msg2 (2131821473,
     * 2131821474). In the same way, remove_tips (2131821094) pairs in name with
     * withdraw_remove_tips (2131821475). The similar names have unrelated values, so each pair
     * member must be picked by its own constant.
     */
    public static final int rm_account_warning_msg1 = 2131821105;
    public static final int rm_account_warning_msg2 = 2131821106;
    public static final int row_number = 2131821107;
    public static final int sapp_about = 2131821108;
    public static final int sapp_name = 2131821109;
    public static final int sat = 2131821110;
    public static final int save = 2131821111;
    public static final int save_lottery_draw_record_detail_tips1 = 2131821112;
    public static final int save_lottery_draw_record_detail_tips2 = 2131821113;
    public static final int save_lottery_draw_result_get_code = 2131821114;
    public static final int save_lottery_draw_result_get_code_limit = 2131821115;
    public static final int save_lottery_draw_result_open_time = 2131821116;
    public static final int save_lottery_draw_result_success = 2131821117;
    public static final int save_search_hint = 2131821118;
    /**
     * The 14 sc_ fields take 2131821119 to 2131821132. sc_buy_notes precedes sc_buy_notes2, and
     * sc_wallet_note1 to sc_wallet_note4 follow their digits. Elsewhere, sapp_about (2131821108)
     * and skc_sapp_about_text (2131821262) have names close to sc_sapp_about_text (2131821127) but
     * are distinct entries.
     */
    public static final int sc_app_name = 2131821119;
    public static final int sc_buy_btn_text = 2131821120;
    public static final int sc_buy_notes = 2131821121;
    public static final int sc_buy_notes2 = 2131821122;
    public static final int sc_class_price_text = 2131821123;
    public static final int sc_course_rate_hint = 2131821124;
    public static final int sc_course_rate_hint_banban = 2131821125;
    public static final int sc_please_buy_class_first = 2131821126;
    public static final int sc_sapp_about_text = 2131821127;
    public static final int sc_underpayment = 2131821128;
    public static final int sc_wallet_note1 = 2131821129;
    public static final int sc_wallet_note2 = 2131821130;
    public static final int sc_wallet_note3 = 2131821131;
    public static final int sc_wallet_note4 = 2131821132;
    public static final int scheme = 2131821133;
    public static final int search = 2131821134;
    public static final int search_menu_title = 2131821135;
    public static final int search_take_off_pre = 2131821136;
    /**
     * Whether a looked-up text expects arguments depends on the packaged text, not on this int.
     * The same holds for sk_end_at_format and sk_start_from_format. Resources.getString(int,
     * Object...) formats the text and arguments with String.format rules. A text without
     * specifiers ignores extra arguments, while a text with more specifiers than arguments throws
     * MissingFormatArgumentException at the call.
     */
    public static final int seconds_format = 2131821137;
    public static final int security_public_key = 2131821138;
    /**
     * selectMonth (2131821139) precedes select_area_apply_for_v (2131821140). After the shared
     * select, uppercase M (77) is lower than underscore (95). Mixed case in a name therefore moves
     * it ahead of lowercase neighbours.
     */
    public static final int selectMonth = 2131821139;
    public static final int select_area_apply_for_v = 2131821140;
    public static final int setting_me = 2131821141;
    public static final int setting_tab = 2131821142;
    public static final int sg_app_store_not_exist = 2131821143;
    public static final int sg_app_store_select = 2131821144;
    public static final int sg_dialog_ok = 2131821145;
    public static final int sg_permission_failed = 2131821146;
    /**
     * The 17 fields starting here share one prefix and take 2131821147 to 2131821163. The bare
     * prefix name comes first, ahead of every suffixed form. The _chart_line_title_ entries order
     * as _minus, _natural, _sum. Each _leader_board_title entry precedes its _minus variant.
     */
    public static final int shark_assets = 2131821147;
    public static final int shark_assets_add_asset = 2131821148;
    public static final int shark_assets_app_name = 2131821149;
    public static final int shark_assets_chart_line_title_minus = 2131821150;
    public static final int shark_assets_chart_line_title_natural = 2131821151;
    public static final int shark_assets_chart_line_title_sum = 2131821152;
    public static final int shark_assets_chart_name = 2131821153;
    public static final int shark_assets_default_value = 2131821154;
    public static final int shark_assets_detail_item_update_text = 2131821155;
    public static final int shark_assets_detail_item_update_text_minus = 2131821156;
    public static final int shark_assets_leader_board_title = 2131821157;
    public static final int shark_assets_leader_board_title_minus = 2131821158;
    public static final int shark_assets_login_tip = 2131821159;
    public static final int shark_assets_minus_title = 2131821160;
    public static final int shark_assets_natural_title = 2131821161;
    public static final int shark_assets_net_assets = 2131821162;
    public static final int shark_assets_sum_title = 2131821163;
    public static final int shark_invoice_add_title_name = 2131821164;
    public static final int shark_invoice_app_name = 2131821165;
    public static final int shark_invoice_detail_title_name = 2131821166;
    public static final int shark_invoice_update_title_name = 2131821167;
    /**
     * The six sign_in_ fields take 2131821168 to 2131821173. sign_in_days comes first because d is
     * lower than i, and sign_in_introduce1 to sign_in_introduce5 follow in digit order.
     */
    public static final int sign_in_days = 2131821168;
    public static final int sign_in_introduce1 = 2131821169;
    public static final int sign_in_introduce2 = 2131821170;
    public static final int sign_in_introduce3 = 2131821171;
    public static final int sign_in_introduce4 = 2131821172;
    public static final int sign_in_introduce5 = 2131821173;
    /**
     * The 88 sk_ fields (2131821174 to 2131821261) form the largest block, nearly a tenth of all
     * ids. A digit can sort ahead of an underscore. The six sk_privacy_dialog2_ entries
     * (2131821234 to 2131821239) come before the five sk_privacy_dialog_ entries (2131821240 to
     * 2131821244), because 2 (50) is lower than underscore (95).
     */
    public static final int sk_account_template_list_add = 2131821174;
    public static final int sk_account_template_list_empty = 2131821175;
    public static final int sk_account_template_list_empty_desc = 2131821176;
    public static final int sk_account_template_list_title = 2131821177;
    public static final int sk_activity_rule = 2131821178;
    public static final int sk_ad_vip_privilege = 2131821179;
    public static final int sk_add_label_hint = 2131821180;
    public static final int sk_all_time = 2131821181;
    public static final int sk_app_widget_guide_1 = 2131821182;
    public static final int sk_app_widget_guide_2 = 2131821183;
    public static final int sk_app_widget_guide_3 = 2131821184;
    public static final int sk_apply_rm_account = 2131821185;
    public static final int sk_apply_rm_account_tips = 2131821186;
    public static final int sk_assets_future_data_minus_tips = 2131821187;
    public static final int sk_assets_future_data_tips = 2131821188;
    public static final int sk_assets_mgr_down_empty = 2131821189;
    public static final int sk_assets_mgr_down_empty_t = 2131821190;
    public static final int sk_assets_mgr_down_title = 2131821191;
    public static final int sk_assets_mgr_down_title_t = 2131821192;
    public static final int sk_assets_mgr_up_empty = 2131821193;
    public static final int sk_assets_mgr_up_empty_t = 2131821194;
    public static final int sk_assets_mgr_up_title = 2131821195;
    public static final int sk_assets_mgr_up_title_t = 2131821196;
    public static final int sk_auto_tally = 2131821197;
    public static final int sk_auto_tally_select_begin_time = 2131821198;
    public static final int sk_auto_tally_select_category = 2131821199;
    public static final int sk_auto_tally_select_end_time = 2131821200;
    public static final int sk_auto_tally_select_label = 2131821201;
    public static final int sk_auto_tally_select_repeat_cycle = 2131821202;
    public static final int sk_cache_remark_img_clear_desc = 2131821203;
    public static final int sk_cache_remark_img_size = 2131821204;
    public static final int sk_cache_tmp_clear_desc = 2131821205;
    public static final int sk_cache_tmp_size = 2131821206;
    public static final int sk_clear = 2131821207;
    public static final int sk_close_ad = 2131821208;
    public static final int sk_course_mine_my_order = 2131821209;
    public static final int sk_custom_cate_add_title = 2131821210;
    public static final int sk_custom_cate_edit_title = 2131821211;
    public static final int sk_del_assets = 2131821212;
    public static final int sk_delete_category_assets_tip = 2131821213;
    public static final int sk_delete_category_tip = 2131821214;
    public static final int sk_end_at_format = 2131821215;
    public static final int sk_evip_desc_content = 2131821216;
    public static final int sk_evip_desc_title = 2131821217;
    public static final int sk_fix = 2131821218;
    public static final int sk_ident_text = 2131821219;
    public static final int sk_invite_rule = 2131821220;
    /**
     * sk_leaderboard_month_detail_e and sk_leaderboard_month_detail_i, and
     * sk_leaderboard_month_total_e and sk_leaderboard_month_total_i (2131821221 to 2131821224),
     * use a different spelling from leader_board_title_e and leader_board_title_i (2131820889,
     * 2131820890). That difference places them far apart. In both groups the _e entry precedes the
     * _i entry.
     */
    public static final int sk_leaderboard_month_detail_e = 2131821221;
    public static final int sk_leaderboard_month_detail_i = 2131821222;
    public static final int sk_leaderboard_month_total_e = 2131821223;
    public static final int sk_leaderboard_month_total_i = 2131821224;
    public static final int sk_ledger_create = 2131821225;
    public static final int sk_ledger_invite_agreement = 2131821226;
    public static final int sk_ledger_invite_agreement_tips = 2131821227;
    public static final int sk_ledger_invite_count_down = 2131821228;
    public static final int sk_ledger_invite_create_code = 2131821229;
    public static final int sk_ledger_invite_intro = 2131821230;
    public static final int sk_ledger_invite_intro_title = 2131821231;
    public static final int sk_ledger_manager = 2131821232;
    public static final int sk_my_vip_privilege_title = 2131821233;
    public static final int sk_privacy_dialog2_agree = 2131821234;
    public static final int sk_privacy_dialog2_not_agree = 2131821235;
    public static final int sk_privacy_dialog2_text1 = 2131821236;
    public static final int sk_privacy_dialog2_text2 = 2131821237;
    public static final int sk_privacy_dialog2_text3 = 2131821238;
    public static final int sk_privacy_dialog2_title = 2131821239;
    public static final int sk_privacy_dialog_agree = 2131821240;
    public static final int sk_privacy_dialog_not_agree = 2131821241;
    public static final int sk_privacy_dialog_text1 = 2131821242;
    public static final int sk_privacy_dialog_text2 = 2131821243;
    public static final int sk_privacy_dialog_title = 2131821244;
    public static final int sk_privacy_text1 = 2131821245;
    public static final int sk_privacy_text2 = 2131821246;
    public static final int sk_privacy_text3 = 2131821247;
    public static final int sk_privacy_text4 = 2131821248;
    public static final int sk_privacy_text5 = 2131821249;
    public static final int sk_privacy_text6 = 2131821250;
    public static final int sk_save_image_fail_tip = 2131821251;
    public static final int sk_search_bar_hint = 2131821252;
    public static final int sk_search_bar_hint_vip = 2131821253;
    public static final int sk_setting = 2131821254;
    public static final int sk_setting_item_template_desc = 2131821255;
    public static final int sk_setting_item_template_name = 2131821256;
    public static final int sk_start_from_format = 2131821257;
    public static final int sk_transfer_accounts = 2131821258;
    public static final int sk_vip_privilege_title = 2131821259;
    public static final int sk_year_bill_keyword_tips = 2131821260;
    public static final int sk_year_share_title = 2131821261;
    public static final int skc_sapp_about_text = 2131821262;
    public static final int smart_assistant = 2131821263;
    public static final int smart_message_budget_title = 2131821264;
    /**
     * The ten smc_ fields (2131821265 to 2131821274) are followed directly by
     * sms_accumulated_interest (2131821275), because c is lower than s at the third letter. The
     * smc_ names form triples ending in _amount, _rate and _years under three stems. The
     * smc_accumulated_repayment_amount entry sorts ahead of all of them.
     */
    public static final int smc_accumulated_repayment_amount = 2131821265;
    public static final int smc_business_loan_amount = 2131821266;
    public static final int smc_business_loan_rate = 2131821267;
    public static final int smc_business_loan_years = 2131821268;
    public static final int smc_loan_amount = 2131821269;
    public static final int smc_loan_rate = 2131821270;
    public static final int smc_loan_years = 2131821271;
    public static final int smc_provident_fund_loan_amount = 2131821272;
    public static final int smc_provident_fund_loan_rate = 2131821273;
    public static final int smc_provident_fund_loan_years = 2131821274;
    public static final int sms_accumulated_interest = 2131821275;
    /**
     * The 15 sns_ fields take 2131821276 to 2131821290. sns_comment_time_with_author precedes
     * sns_comment_time_with_inform because a is lower than i. sns_text_read_less precedes
     * sns_text_read_more because l is lower than m.
     */
    public static final int sns_comment_detail_title = 2131821276;
    public static final int sns_comment_item_reply_count = 2131821277;
    public static final int sns_comment_item_sub_comment_see_all = 2131821278;
    public static final int sns_comment_time_with_author = 2131821279;
    public static final int sns_comment_time_with_inform = 2131821280;
    public static final int sns_post_topic_theme_create_text = 2131821281;
    public static final int sns_post_topic_theme_def_name = 2131821282;
    public static final int sns_post_topic_theme_sort = 2131821283;
    public static final int sns_profile_edit_tip_1 = 2131821284;
    public static final int sns_profile_edit_tip_2 = 2131821285;
    public static final int sns_profile_edit_tip_avatar = 2131821286;
    public static final int sns_profile_edit_tip_nick = 2131821287;
    public static final int sns_tab = 2131821288;
    public static final int sns_text_read_less = 2131821289;
    public static final int sns_text_read_more = 2131821290;
    public static final int sound_toggle = 2131821291;
    /**
     * The 17 srl_ fields take 2131821292 to 2131821308: two single entries, seven _footer_ entries
     * and eight _header_ entries. The two sets of state names differ, so no single offset maps a
     * footer id to its header counterpart. header_failed minus footer_failed is 7 (2131821301
     * minus 2131821294). header_pulling minus footer_pulling is 6 (2131821304 minus 2131821298),
     * because footer_nothing sits between footer_loading and footer_pulling.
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
    public static final int star_class_result_desc1 = 2131821309;
    public static final int star_class_result_desc2_add = 2131821310;
    public static final int star_class_result_desc2_follow = 2131821311;
    public static final int status_bar_notification_info_overflow = 2131821312;
    public static final int submit_success = 2131821313;
    public static final int sun = 2131821314;
    public static final int system_default_channel = 2131821315;
    public static final int tag_hint_input_brand = 2131821316;
    public static final int tag_hint_input_content = 2131821317;
    public static final int tag_hint_input_location = 2131821318;
    public static final int take_off_next = 2131821319;
    public static final int take_off_pre = 2131821320;
    public static final int thu = 2131821321;
    public static final int title_activity_main = 2131821322;
    public static final int toast_cannot_retrieve_selected_image = 2131821323;
    public static final int today = 2131821324;
    /**
     * top3_total_name_day, top3_total_name_month and top3_total_name_year take 2131821325 to
     * 2131821327. Here alphabetical order happens to match day, month, year, unlike the picker_
     * group, where other names fall between.
     */
    public static final int top3_total_name_day = 2131821325;
    public static final int top3_total_name_month = 2131821326;
    public static final int top3_total_name_year = 2131821327;
    public static final int total_days = 2131821328;
    public static final int total_expenses = 2131821329;
    public static final int total_income = 2131821330;
    public static final int total_tally = 2131821331;
    /**
     * The 49 fields starting here share one long prefix and take 2131821332 to 2131821380. In the
     * _notification_ subgroup, every _notification_download_ entry precedes
     * _notification_downloading, because underscore (95) is lower than i (105). The _duration_
     * entries order as _hours, _minutes, _seconds.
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
    public static final int tue = 2131821381;
    public static final int ucrop_error_input_data_is_absent = 2131821382;
    public static final int ucrop_label_edit_photo = 2131821383;
    public static final int ucrop_label_original = 2131821384;
    public static final int ucrop_menu_crop = 2131821385;
    public static final int ucrop_mutate_exception_hint = 2131821386;
    /**
     * The 52 fields starting here share one prefix and take 2131821387 to 2131821438. One entry
     * with a second word starting with e comes first. The other 51 share a second word starting
     * with s. Of those 51, the 36 whose third word is _text_ mostly end in _key, and the few that
     * do not end in _key still sit in plain character order among them.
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
    public static final int upgrade_vip = 2131821439;
    /**
     * upload_hold_id_card, upload_id_card_facade and upload_identity_info take 2131821440 to
     * 2131821442. upload_id_card_facade precedes upload_identity_info because, after the shared
     * upload_id, underscore (95) is lower than e (101).
     */
    public static final int upload_hold_id_card = 2131821440;
    public static final int upload_id_card_facade = 2131821441;
    public static final int upload_identity_info = 2131821442;
    public static final int use_protocol = 2131821443;
    public static final int v_authentication = 2131821444;
    public static final int video_reward_success = 2131821445;
    public static final int video_reward_tip_1 = 2131821446;
    public static final int video_reward_tip_2 = 2131821447;
    /**
     * The 19 vip_ fields take 2131821448 to 2131821466. The eight vip_activity_ entries come first
     * because a is the lowest next letter. vip_activity_year_sell_price precedes
     * vip_activity_year_sell_price_ori as its prefix. Among the five vip_pay_ entries,
     * vip_pay_paying precedes vip_pay_paying_tip.
     */
    public static final int vip_activity_cash_back_guide_title = 2131821448;
    public static final int vip_activity_pay_paying_tip = 2131821449;
    public static final int vip_activity_punch_in_cash_back_guide_bind_wx_title = 2131821450;
    public static final int vip_activity_punch_in_cash_back_guide_cash_back_title = 2131821451;
    public static final int vip_activity_punch_in_cash_back_guide_official_account_title = 2131821452;
    public static final int vip_activity_tips = 2131821453;
    public static final int vip_activity_year_sell_price = 2131821454;
    public static final int vip_activity_year_sell_price_ori = 2131821455;
    public static final int vip_days = 2131821456;
    public static final int vip_deadline_tip = 2131821457;
    public static final int vip_expire = 2131821458;
    public static final int vip_invite_rule = 2131821459;
    public static final int vip_notice_dialog_title_normal = 2131821460;
    public static final int vip_notice_dialog_title_seven_days = 2131821461;
    public static final int vip_pay_fail = 2131821462;
    public static final int vip_pay_paying = 2131821463;
    public static final int vip_pay_paying_tip = 2131821464;
    public static final int vip_pay_success = 2131821465;
    public static final int vip_pay_success_tip = 2131821466;
    public static final int wed = 2131821467;
    public static final int week = 2131821468;
    /**
     * welcome_msg_1 and welcome_msg_2 (2131821469, 2131821470) precede welcome_msg_budget_1 and
     * welcome_msg_budget_2 (2131821471, 2131821472), because digits sort below lowercase letters.
     */
    public static final int welcome_msg_1 = 2131821469;
    public static final int welcome_msg_2 = 2131821470;
    public static final int welcome_msg_budget_1 = 2131821471;
    public static final int welcome_msg_budget_2 = 2131821472;
    public static final int withdraw_account_warning_msg1 = 2131821473;
    public static final int withdraw_account_warning_msg2 = 2131821474;
    public static final int withdraw_remove_tips = 2131821475;
    public static final int wx_login_text = 2131821476;
    /**
     * This is the last and highest id, 2131821477, which ends the run of 934 fields. It is
     * 15662170 below Integer.MAX_VALUE (2147483647), and every id here is positive. Signed and
     * unsigned comparisons of these values therefore agree. No field is 0, so a caller that uses 0
     * to mean no string cannot collide with any of these ids.
     */
    public static final int year = 2131821477;
}
