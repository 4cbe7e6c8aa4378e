/*
 * Holds fixed integer identifiers for named colors as public static final int fields on a class
 * that cannot be instantiated. Down the list the values strictly increase, from 2131099653 to
 * 2131100431, with gaps, so no two names share a value. Most fields are compile-time constants
 * given in place. Thirteen are blank finals that get their numbers in the static initializer at
 * the end instead. Both kinds keep the same ascending order. Nothing here computes anything, so
 * the only runtime work is that initializer, which runs once when the class is first initialized.
 */
package com.fennovo.starclass;

/**
 * The class is final and every member is static, so it works only as a namespace read as
 * R$color.name. Each field is an int handle, not a color value, so code holding one still needs
 * some separate lookup to get an actual color.
 */
public final class R$color {
  /**
   * Fields with an initializer like this one are constant expressions, so javac copies their value
   * into every class that reads them. Changing a number here without recompiling those readers
   * leaves the old number in their bytecode, and the two will quietly disagree.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099653;
  public static final int abc_background_cache_hint_selector_material_light = 2131099654;
  public static final int abc_btn_colored_borderless_text_material = 2131099655;
  public static final int abc_btn_colored_text_material = 2131099656;
  public static final int abc_color_highlight_material = 2131099657;
  public static final int abc_decor_view_status_guard = 2131099658;
  public static final int abc_decor_view_status_guard_light = 2131099659;
  public static final int abc_hint_foreground_material_dark = 2131099660;
  public static final int abc_hint_foreground_material_light = 2131099661;
  public static final int abc_primary_text_disable_only_material_dark = 2131099662;
  public static final int abc_primary_text_disable_only_material_light = 2131099663;
  public static final int abc_primary_text_material_dark = 2131099664;
  public static final int abc_primary_text_material_light = 2131099665;
  public static final int abc_search_url_text = 2131099666;
  public static final int abc_search_url_text_normal = 2131099667;
  public static final int abc_search_url_text_pressed = 2131099668;
  public static final int abc_search_url_text_selected = 2131099669;
  public static final int abc_secondary_text_material_dark = 2131099670;
  public static final int abc_secondary_text_material_light = 2131099671;
  public static final int abc_tint_btn_checkable = 2131099672;
  public static final int abc_tint_default = 2131099673;
  public static final int abc_tint_edittext = 2131099674;
  public static final int abc_tint_seek_thumb = 2131099675;
  public static final int abc_tint_spinner = 2131099676;
  public static final int abc_tint_switch_track = 2131099677;
  public static final int accent_material_dark = 2131099678;
  /**
   * The numbers from 2131099653 on this first entry through 2131099679 here run without a gap, one
   * per line. That is the only reason the block looks dense. The next entry jumps.
   */
  public static final int accent_material_light = 2131099679;
  /**
   * The value jumps from 2131099679 to 2131099691, so the eleven numbers in between belong to no
   * field here. Ids are therefore not a count or index of the fields, and code must not compute
   * one id from another by arithmetic.
   */
  public static final int androidx_core_ripple_material_light = 2131099691;
  public static final int androidx_core_secondary_text_default_material_light = 2131099692;
  public static final int background_floating_material_dark = 2131099695;
  public static final int background_floating_material_light = 2131099696;
  public static final int background_material_dark = 2131099697;
  public static final int background_material_light = 2131099698;
  public static final int badgeItemTextTabNormal = 2131099699;
  public static final int badgeItemTextTabSelected = 2131099700;
  public static final int badge_dialog_bottom_color = 2131099701;
  /**
   * 2131099702 is skipped between this field and the one above it. Adding a new name in a gap like
   * this keeps the ascending order only if its number falls between its neighbours.
   */
  public static final int badge_dialog_text_not_get_color = 2131099703;
  public static final int banner_bg_color = 2131099705;
  public static final int banner_bg_pressed_color = 2131099706;
  public static final int bar_grey = 2131099707;
  public static final int bar_grey_90 = 2131099708;
  public static final int bg_pressed_color = 2131099710;
  public static final int bill_item_identify_color = 2131099711;
  public static final int black = 2131099712;
  public static final int blue = 2131099713;
  public static final int bright_foreground_disabled_material_dark = 2131099720;
  public static final int bright_foreground_disabled_material_light = 2131099721;
  public static final int bright_foreground_inverse_material_dark = 2131099722;
  public static final int bright_foreground_inverse_material_light = 2131099723;
  public static final int bright_foreground_material_dark = 2131099724;
  public static final int bright_foreground_material_light = 2131099725;
  public static final int buttonTextTabNormal = 2131099726;
  public static final int buttonTextTabSelected = 2131099727;
  public static final int button_material_dark = 2131099728;
  public static final int button_material_light = 2131099729;
  public static final int button_tab_color_selector = 2131099730;
  public static final int calc_item_bg_color = 2131099731;
  public static final int cardview_dark_background = 2131099734;
  public static final int cardview_light_background = 2131099735;
  public static final int cardview_shadow_end_color = 2131099736;
  public static final int cardview_shadow_start_color = 2131099737;
  public static final int chart_item_text_color = 2131099743;
  public static final int checkbox_themeable_attribute_color = 2131099744;
  /**
   * A jump from 2131099744 to 2131099758 separates this entry from the previous one. Alphabetical
   * order of names and ascending order of values agree across the whole list, so a misplaced entry
   * stands out when either order breaks.
   */
  public static final int colorPrimary = 2131099758;
  public static final int colorPrimaryDark = 2131099759;
  public static final int colorPrimaryTransparent = 2131099761;
  /**
   * The suffixes in names such as this are used as they stand. Only the integer on the right
   * matters to code that reads the field.
   */
  public static final int color_4d = 2131099765;
  public static final int color_53 = 2131099766;
  public static final int color_69 = 2131099767;
  public static final int color_f0 = 2131099768;
  public static final int color_f2 = 2131099769;
  public static final int color_fa = 2131099770;
  public static final int color_orange = 2131099771;
  /**
   * This field has no initializer, so it is a blank final that the static block must assign
   * exactly once, with 2131099792. Because it is not a constant expression, readers load it at run
   * time and cause class initialization. It also cannot serve as a case label in a switch. Its
   * number falls between 2131099771 above and 2131099793 below, so the ascending order still
   * holds.
   */
  public static final int default_status_bar_color;
  /**
   * From here the list runs without a gap from 2131099793 to 2131099830, one value per line,
   * across the whole block of design-prefixed names.
   */
  public static final int design_bottom_navigation_shadow_color = 2131099793;
  public static final int design_box_stroke_color = 2131099794;
  public static final int design_dark_default_color_background = 2131099795;
  public static final int design_dark_default_color_error = 2131099796;
  public static final int design_dark_default_color_on_background = 2131099797;
  public static final int design_dark_default_color_on_error = 2131099798;
  public static final int design_dark_default_color_on_primary = 2131099799;
  public static final int design_dark_default_color_on_secondary = 2131099800;
  public static final int design_dark_default_color_on_surface = 2131099801;
  public static final int design_dark_default_color_primary = 2131099802;
  public static final int design_dark_default_color_primary_dark = 2131099803;
  public static final int design_dark_default_color_primary_variant = 2131099804;
  public static final int design_dark_default_color_secondary = 2131099805;
  public static final int design_dark_default_color_secondary_variant = 2131099806;
  public static final int design_dark_default_color_surface = 2131099807;
  public static final int design_default_color_background = 2131099808;
  public static final int design_default_color_error = 2131099809;
  public static final int design_default_color_on_background = 2131099810;
  public static final int design_default_color_on_error = 2131099811;
  public static final int design_default_color_on_primary = 2131099812;
  public static final int design_default_color_on_secondary = 2131099813;
  public static final int design_default_color_on_surface = 2131099814;
  public static final int design_default_color_primary = 2131099815;
  public static final int design_default_color_primary_dark = 2131099816;
  public static final int design_default_color_primary_variant = 2131099817;
  public static final int design_default_color_secondary = 2131099818;
  public static final int design_default_color_secondary_variant = 2131099819;
  public static final int design_default_color_surface = 2131099820;
  public static final int design_error = 2131099821;
  public static final int design_fab_shadow_end_color = 2131099822;
  public static final int design_fab_shadow_mid_color = 2131099823;
  public static final int design_fab_shadow_start_color = 2131099824;
  public static final int design_fab_stroke_end_inner_color = 2131099825;
  public static final int design_fab_stroke_end_outer_color = 2131099826;
  public static final int design_fab_stroke_top_inner_color = 2131099827;
  public static final int design_fab_stroke_top_outer_color = 2131099828;
  public static final int design_icon_tint = 2131099829;
  public static final int design_snackbar_background_color = 2131099830;
  public static final int dim_foreground_disabled_material_dark = 2131099831;
  public static final int dim_foreground_disabled_material_light = 2131099832;
  public static final int dim_foreground_material_dark = 2131099833;
  public static final int dim_foreground_material_light = 2131099834;
  public static final int divider_color = 2131099835;
  public static final int edit_btn_bg_normal = 2131099841;
  public static final int edit_btn_bg_pressed = 2131099842;
  public static final int empty_text_color = 2131099843;
  public static final int emui_color_gray_1 = 2131099844;
  public static final int emui_color_gray_10 = 2131099845;
  public static final int emui_color_gray_7 = 2131099846;
  public static final int error_color_material_dark = 2131099847;
  public static final int error_color_material_light = 2131099848;
  public static final int exo_edit_mode_background_color = 2131099849;
  public static final int exo_error_message_background_color = 2131099850;
  public static final int foreground_material_dark = 2131099856;
  public static final int foreground_material_light = 2131099857;
  public static final int highlighted_text_material_dark = 2131099873;
  public static final int highlighted_text_material_light = 2131099874;
  public static final int home_layout_bg_color = 2131099882;
  /**
   * Blank final, set to 2131099883 in the static block. That lies between 2131099882 and
   * 2131099884, the fields on either side.
   */
  public static final int home_price_text_color;
  public static final int image_overlay_false = 2131099884;
  public static final int image_overlay_true = 2131099885;
  public static final int item_bg_color = 2131099891;
  /**
   * Blank final assigned 2131099892 in the static block, between item_bg_color at 2131099891 and
   * the 2131099893 below. The same value is not inlined into callers, unlike the constant fields
   * around it.
   */
  public static final int item_text_color;
  public static final int item_text_color_not_enable = 2131099893;
  /**
   * 2131099894 is skipped here, between the field above and this one.
   */
  public static final int item_text_color_transparent = 2131099895;
  public static final int item_text_color_transparent_4c = 2131099896;
  public static final int item_text_color_transparent_66 = 2131099897;
  public static final int item_text_color_transparent_72 = 2131099898;
  public static final int item_text_color_transparent_80 = 2131099899;
  public static final int item_text_color_transparent_99 = 2131099900;
  public static final int item_text_color_transparent_b2 = 2131099901;
  public static final int item_text_color_transparent_bf = 2131099902;
  public static final int item_text_color_transparent_cc = 2131099903;
  public static final int item_text_red_color = 2131099904;
  public static final int item_title_text_color = 2131099905;
  public static final int item_title_text_color_transparent = 2131099906;
  /**
   * The value leaps from 2131099906 to 2131099960, the widest gap in this part of the list. The
   * numbers in between belong to no field.
   */
  public static final int line_color = 2131099960;
  public static final int lock_bg_color = 2131099961;
  public static final int lock_error_msg_color = 2131099962;
  public static final int login_btn_color_selector = 2131099964;
  public static final int login_btn_text_color_selector = 2131099965;
  /**
   * Lines from here down to me_sign_in_text_color at 2131100002 climb by exactly one per line from
   * 2131099966.
   */
  public static final int mask_view_bg = 2131099966;
  public static final int mask_view_bg_b2 = 2131099967;
  public static final int material_blue_grey_800 = 2131099968;
  public static final int material_blue_grey_900 = 2131099969;
  public static final int material_blue_grey_950 = 2131099970;
  public static final int material_cursor_color = 2131099971;
  public static final int material_deep_teal_200 = 2131099972;
  public static final int material_deep_teal_500 = 2131099973;
  public static final int material_grey_100 = 2131099974;
  public static final int material_grey_300 = 2131099975;
  public static final int material_grey_50 = 2131099976;
  public static final int material_grey_600 = 2131099977;
  public static final int material_grey_800 = 2131099978;
  public static final int material_grey_850 = 2131099979;
  public static final int material_grey_900 = 2131099980;
  public static final int material_on_background_disabled = 2131099981;
  public static final int material_on_background_emphasis_high_type = 2131099982;
  public static final int material_on_background_emphasis_medium = 2131099983;
  public static final int material_on_primary_disabled = 2131099984;
  public static final int material_on_primary_emphasis_high_type = 2131099985;
  public static final int material_on_primary_emphasis_medium = 2131099986;
  public static final int material_on_surface_disabled = 2131099987;
  public static final int material_on_surface_emphasis_high_type = 2131099988;
  public static final int material_on_surface_emphasis_medium = 2131099989;
  public static final int material_on_surface_stroke = 2131099990;
  public static final int material_slider_active_tick_marks_color = 2131099991;
  public static final int material_slider_active_track_color = 2131099992;
  public static final int material_slider_halo_color = 2131099993;
  public static final int material_slider_inactive_tick_marks_color = 2131099994;
  public static final int material_slider_inactive_track_color = 2131099995;
  public static final int material_slider_thumb_color = 2131099996;
  public static final int material_timepicker_button_background = 2131099997;
  public static final int material_timepicker_button_stroke = 2131099998;
  public static final int material_timepicker_clock_text_color = 2131099999;
  public static final int material_timepicker_clockface = 2131100000;
  public static final int material_timepicker_modebutton_tint = 2131100001;
  public static final int me_sign_in_text_color = 2131100002;
  /**
   * After 2131100002 the next value is 2131100009. A contiguous run of 51 values then follows up
   * to 2131100059.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 2131100009;
  public static final int mtrl_bottom_nav_colored_ripple_color = 2131100010;
  public static final int mtrl_bottom_nav_item_tint = 2131100011;
  public static final int mtrl_bottom_nav_ripple_color = 2131100012;
  public static final int mtrl_btn_bg_color_selector = 2131100013;
  public static final int mtrl_btn_ripple_color = 2131100014;
  public static final int mtrl_btn_stroke_color_selector = 2131100015;
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100016;
  public static final int mtrl_btn_text_btn_ripple_color = 2131100017;
  public static final int mtrl_btn_text_color_disabled = 2131100018;
  public static final int mtrl_btn_text_color_selector = 2131100019;
  public static final int mtrl_btn_transparent_bg_color = 2131100020;
  public static final int mtrl_calendar_item_stroke_color = 2131100021;
  public static final int mtrl_calendar_selected_range = 2131100022;
  public static final int mtrl_card_view_foreground = 2131100023;
  public static final int mtrl_card_view_ripple = 2131100024;
  public static final int mtrl_chip_background_color = 2131100025;
  public static final int mtrl_chip_close_icon_tint = 2131100026;
  public static final int mtrl_chip_surface_color = 2131100027;
  public static final int mtrl_chip_text_color = 2131100028;
  public static final int mtrl_choice_chip_background_color = 2131100029;
  public static final int mtrl_choice_chip_ripple_color = 2131100030;
  public static final int mtrl_choice_chip_text_color = 2131100031;
  public static final int mtrl_error = 2131100032;
  public static final int mtrl_fab_bg_color_selector = 2131100033;
  public static final int mtrl_fab_icon_text_color_selector = 2131100034;
  public static final int mtrl_fab_ripple_color = 2131100035;
  public static final int mtrl_filled_background_color = 2131100036;
  public static final int mtrl_filled_icon_tint = 2131100037;
  public static final int mtrl_filled_stroke_color = 2131100038;
  public static final int mtrl_indicator_text_color = 2131100039;
  public static final int mtrl_navigation_item_background_color = 2131100040;
  public static final int mtrl_navigation_item_icon_tint = 2131100041;
  public static final int mtrl_navigation_item_text_color = 2131100042;
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100043;
  public static final int mtrl_on_surface_ripple_color = 2131100044;
  public static final int mtrl_outlined_icon_tint = 2131100045;
  public static final int mtrl_outlined_stroke_color = 2131100046;
  public static final int mtrl_popupmenu_overlay_color = 2131100047;
  public static final int mtrl_scrim_color = 2131100048;
  public static final int mtrl_tabs_colored_ripple_color = 2131100049;
  public static final int mtrl_tabs_icon_color_selector = 2131100050;
  public static final int mtrl_tabs_icon_color_selector_colored = 2131100051;
  public static final int mtrl_tabs_legacy_text_color_selector = 2131100052;
  public static final int mtrl_tabs_ripple_color = 2131100053;
  public static final int mtrl_text_btn_text_color_selector = 2131100054;
  public static final int mtrl_textinput_default_box_stroke_color = 2131100055;
  public static final int mtrl_textinput_disabled_color = 2131100056;
  public static final int mtrl_textinput_filled_box_default_background_color = 2131100057;
  public static final int mtrl_textinput_focused_box_stroke_color = 2131100058;
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100059;
  public static final int notification_action_color_filter = 2131100061;
  public static final int notification_icon_bg_color = 2131100062;
  public static final int notification_material_background_media_default_color = 2131100063;
  /**
   * The jump from 2131100063 to 2131100081 leaves seventeen unused numbers before this entry.
   */
  public static final int picture_list_text_color = 2131100081;
  public static final int picture_preview_text_color = 2131100082;
  public static final int picture_right_text_color = 2131100083;
  public static final int picture_text_bg_disable_color = 2131100084;
  public static final int picture_text_bg_enable_color = 2131100085;
  public static final int picture_text_disable_color = 2131100086;
  public static final int picture_text_enable_color = 2131100087;
  public static final int primary_bg_color = 2131100093;
  public static final int primary_dark_material_dark = 2131100094;
  public static final int primary_dark_material_light = 2131100095;
  public static final int primary_material_dark = 2131100096;
  public static final int primary_material_light = 2131100097;
  public static final int primary_text_default_material_dark = 2131100098;
  public static final int primary_text_default_material_light = 2131100099;
  public static final int primary_text_disabled_material_dark = 2131100100;
  public static final int primary_text_disabled_material_light = 2131100101;
  public static final int punch_card_sub_text_color = 2131100102;
  public static final int radiobutton_themeable_attribute_color = 2131100107;
  public static final int ripple_material_dark = 2131100109;
  public static final int ripple_material_light = 2131100110;
  public static final int sapp_colorPrimary = 2131100114;
  /**
   * Blank final, assigned 2131100115 in the static block. That fills the single-step slot between
   * sapp_colorPrimary at 2131100114 and the 2131100116 below.
   */
  public static final int sapp_item_text_color;
  public static final int sapp_item_text_sub_color = 2131100116;
  public static final int sapp_line_color = 2131100117;
  public static final int sapp_normal_color = 2131100118;
  public static final int sapp_pressed_color = 2131100119;
  public static final int sapp_title_menu_bg_normal_color = 2131100120;
  public static final int sapp_title_menu_bg_pressed_color = 2131100121;
  public static final int sc_buy_class_btn_normal = 2131100122;
  public static final int sc_buy_class_btn_pressed = 2131100123;
  /**
   * Blank final whose value 2131100124 from the static block sits between 2131100123 and
   * 2131100125.
   */
  public static final int sc_class_text_color_read;
  public static final int sc_divider_color = 2131100125;
  public static final int sc_money_text_color = 2131100126;
  public static final int sc_note_text_color = 2131100127;
  /**
   * This and the next two fields are blank finals. The static block assigns them 2131100128,
   * 2131100129 and 2131100130, a consecutive run that leads straight into the 2131100131 on the
   * selector entry after them.
   */
  public static final int sc_status_bar_color;
  public static final int sc_status_bar_color_transparent;
  public static final int sc_sub_item_divider_color;
  public static final int sc_text_488dd8_286eba_selector = 2131100131;
  /**
   * Blank final set to 2131100132 in the static block. With 2131100133 on the next line, the run
   * from 2131100122 to 2131100138 has no gaps once the static assignments are counted in.
   */
  public static final int sc_view_bg_color;
  public static final int sc_window_bg_color = 2131100133;
  public static final int sc_yellow_color = 2131100134;
  public static final int secondary_text_default_material_dark = 2131100135;
  public static final int secondary_text_default_material_light = 2131100136;
  public static final int secondary_text_disabled_material_dark = 2131100137;
  public static final int secondary_text_disabled_material_light = 2131100138;
  /**
   * A jump from 2131100138 to 2131100172 comes before this entry.
   */
  public static final int shark_sapp_view_bg = 2131100172;
  public static final int sk_badge_color = 2131100181;
  public static final int sk_bg_color_f5 = 2131100182;
  public static final int sk_common_item_bg_color = 2131100187;
  public static final int sk_common_item_text_color = 2131100188;
  public static final int sk_common_line_color = 2131100189;
  /**
   * Blank final assigned 2131100192. That leaves gaps on both sides, below 2131100202 and above
   * 2131100189, so blank finals are not always placed in consecutive slots.
   */
  public static final int sk_driver_line_color;
  public static final int sk_line_color = 2131100202;
  public static final int sk_login_sms_text_color_selector = 2131100203;
  public static final int sk_pie_color1 = 2131100207;
  public static final int sk_pie_color2 = 2131100208;
  public static final int sk_pie_color3 = 2131100209;
  public static final int sk_pie_color4 = 2131100210;
  public static final int sk_pie_color5 = 2131100211;
  public static final int sk_pie_color6 = 2131100212;
  /**
   * Blank final given 2131100213, between the pie colors ending at 2131100212 and 2131100214
   * below.
   */
  public static final int sk_plus_tab_text_gray;
  public static final int sk_result_text_gray = 2131100214;
  public static final int sk_result_text_white = 2131100215;
  public static final int sk_text_1c1d20_868d93_selector = 2131100232;
  public static final int sk_text_1c1d20_9d9d9d_selector = 2131100233;
  /**
   * Blank final assigned 2131100236, inside the gap between 2131100233 and 2131100241.
   */
  public static final int sk_text_black;
  public static final int sk_text_btn_color = 2131100241;
  public static final int sk_text_color_1c = 2131100243;
  public static final int sk_text_color_8d = 2131100244;
  public static final int sk_text_color_96 = 2131100245;
  /**
   * Blank final assigned 2131100247. It sits between 2131100245 and 2131100248, with 2131100246
   * left unused.
   */
  public static final int sk_text_disable;
  public static final int sk_text_gray = 2131100248;
  public static final int sk_window_bg_color = 2131100265;
  public static final int sofia_navigation = 2131100285;
  public static final int switch_thumb_disabled_material_dark = 2131100304;
  public static final int switch_thumb_disabled_material_light = 2131100305;
  public static final int switch_thumb_material_dark = 2131100306;
  public static final int switch_thumb_material_light = 2131100307;
  public static final int switch_thumb_normal_material_dark = 2131100308;
  public static final int switch_thumb_normal_material_light = 2131100309;
  public static final int tabButtonSelected = 2131100315;
  public static final int tab_color_false = 2131100316;
  public static final int tab_color_true = 2131100317;
  public static final int test_mtrl_calendar_day = 2131100318;
  public static final int test_mtrl_calendar_day_selected = 2131100319;
  /**
   * The name is used as it stands. Its value 2131100324 follows 2131100319 and precedes
   * 2131100327, in keeping with the ascending order.
   */
  public static final int tm = 2131100324;
  public static final int tooltip_background_dark = 2131100327;
  public static final int tooltip_background_light = 2131100328;
  public static final int transparent = 2131100368;
  public static final int transparent_db = 2131100369;
  public static final int transparent_white = 2131100370;
  /**
   * The 2131100370 to 2131100380 step comes just before this entry. From here to
   * umeng_socialize_web_bg the values run without a gap, from 2131100380 to 2131100410.
   */
  public static final int ucrop_color_crop_background = 2131100380;
  public static final int ucrop_color_default_crop_frame = 2131100381;
  public static final int ucrop_color_default_crop_grid = 2131100382;
  public static final int ucrop_color_default_dimmed = 2131100383;
  public static final int ucrop_color_default_logo = 2131100384;
  public static final int ucrop_color_grey = 2131100385;
  public static final int ucrop_color_progress_wheel_line = 2131100386;
  public static final int ucrop_color_statusbar = 2131100387;
  public static final int ucrop_color_toolbar = 2131100388;
  public static final int ucrop_color_toolbar_widget = 2131100389;
  public static final int ucrop_color_widget = 2131100390;
  public static final int ucrop_color_widget_active = 2131100391;
  public static final int ucrop_color_widget_background = 2131100392;
  public static final int ucrop_color_widget_text = 2131100393;
  public static final int ucrop_scale_text_view_selector = 2131100394;
  public static final int umeng_socialize_color_group = 2131100395;
  public static final int umeng_socialize_comments_bg = 2131100396;
  public static final int umeng_socialize_divider = 2131100397;
  public static final int umeng_socialize_edit_bg = 2131100398;
  public static final int umeng_socialize_grid_divider_line = 2131100399;
  public static final int umeng_socialize_list_item_bgcolor = 2131100400;
  public static final int umeng_socialize_list_item_textcolor = 2131100401;
  public static final int umeng_socialize_shareactivity = 2131100402;
  public static final int umeng_socialize_shareactivitydefault = 2131100403;
  public static final int umeng_socialize_text_friends_list = 2131100404;
  public static final int umeng_socialize_text_share_content = 2131100405;
  public static final int umeng_socialize_text_time = 2131100406;
  public static final int umeng_socialize_text_title = 2131100407;
  public static final int umeng_socialize_text_ucenter = 2131100408;
  public static final int umeng_socialize_ucenter_bg = 2131100409;
  public static final int umeng_socialize_web_bg = 2131100410;
  public static final int unbind_text_color = 2131100411;
  public static final int view_bg = 2131100420;
  public static final int view_f4_bg = 2131100421;
  public static final int vip_btn_text_color = 2131100422;
  public static final int vip_color = 2131100423;
  public static final int vip_original_price_text_color = 2131100425;
  public static final int vip_preference_color = 2131100426;
  public static final int vip_price_text_color = 2131100427;
  public static final int vip_title_text_color = 2131100429;
  /**
   * The last and highest value, 2131100431. A name that sorts after this one would need a larger
   * number to keep the list ascending.
   */
  public static final int white = 2131100431;

  static {
    // Assigns all thirteen blank finals, once each. Java's definite-assignment check rejects the
    // class if any one is left out or assigned twice. The order here differs from declaration
    // order. That is harmless because nothing in the block reads a field before it is set. The
    // block runs once, at class initialization, triggered by the first read of any of these
    // non-constant fields.
    sapp_item_text_color = 2131100115;
    default_status_bar_color = 2131099792;
    sc_view_bg_color = 2131100132;
    sc_status_bar_color = 2131100128;
    sc_class_text_color_read = 2131100124;
    sc_status_bar_color_transparent = 2131100129;
    sc_sub_item_divider_color = 2131100130;
    // These assignments match the declaration gaps one for one. For example, 2131099892 here is
    // the slot between item_bg_color and item_text_color_not_enable.
    item_text_color = 2131099892;
    home_price_text_color = 2131099883;
    sk_driver_line_color = 2131100192;
    sk_plus_tab_text_gray = 2131100213;
    sk_text_black = 2131100236;
    // This is the last assignment, and after it every field holds its final number. A new blank
    // final added above must gain its own line in this block, or compilation fails.
    sk_text_disable = 2131100247;
  }

  /**
   * The private constructor, together with the final class modifier, stops instances and
   * subclasses. All access goes through the static fields.
   */
  private R$color() {}
}
