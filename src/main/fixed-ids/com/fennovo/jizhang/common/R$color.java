/*
 * Declares final int constants that map color names to fixed integer identifiers, all sharing the
 * high bits 0x7f05 and differing in the low 16 bits. The class keeps no state beyond these
 * constants and cannot be instantiated, so callers read the fields statically. In this list the
 * values rise strictly as the names rise in ASCII order, with gaps at indexes that no name here
 * holds. Each field is a constant expression, so javac copies its value into every class that
 * refers to it, and a changed value reaches those classes only when they are recompiled.
 */
package com.fennovo.jizhang.common;

/** @noinspection all*/
public final class R$color {
  /**
   * The lowest value in the class, 0x7f050005. No constant holds 0x7f050000 through 0x7f050004, so
   * code must not assume the indexes start at zero or that field count equals the highest index.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f050005;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f050006;

  public static final int abc_btn_colored_borderless_text_material = 0x7f050007;

  public static final int abc_btn_colored_text_material = 0x7f050008;

  public static final int abc_color_highlight_material = 0x7f050009;

  public static final int abc_decor_view_status_guard = 0x7f05000a;

  public static final int abc_decor_view_status_guard_light = 0x7f05000b;

  public static final int abc_hint_foreground_material_dark = 0x7f05000c;

  public static final int abc_hint_foreground_material_light = 0x7f05000d;

  /**
   * Names that differ only in a _dark or _light suffix get adjacent values, because "dark" sorts
   * before "light". Here dark is 0x7f05000e and light is 0x7f05000f. That adjacency follows from
   * the sort order alone and holds only while no other name falls between the two.
   */
  public static final int abc_primary_text_disable_only_material_dark = 0x7f05000e;

  public static final int abc_primary_text_disable_only_material_light = 0x7f05000f;

  public static final int abc_primary_text_material_dark = 0x7f050010;

  public static final int abc_primary_text_material_light = 0x7f050011;

  public static final int abc_search_url_text = 0x7f050012;

  public static final int abc_search_url_text_normal = 0x7f050013;

  public static final int abc_search_url_text_pressed = 0x7f050014;

  public static final int abc_search_url_text_selected = 0x7f050015;

  public static final int abc_secondary_text_material_dark = 0x7f050016;

  public static final int abc_secondary_text_material_light = 0x7f050017;

  public static final int abc_tint_btn_checkable = 0x7f050018;

  public static final int abc_tint_default = 0x7f050019;

  public static final int abc_tint_edittext = 0x7f05001a;

  public static final int abc_tint_seek_thumb = 0x7f05001b;

  public static final int abc_tint_spinner = 0x7f05001c;

  public static final int abc_tint_switch_track = 0x7f05001d;

  public static final int accent_material_dark = 0x7f05001e;

  public static final int accent_material_light = 0x7f05001f;

  /**
   * A gap: accent_material_light is 0x7f05001f and this one is 0x7f05002b. The eleven values
   * 0x7f050020 through 0x7f05002a belong to no field here, so neighbouring fields cannot be
   * reached by adding one to a value.
   */
  public static final int androidx_core_ripple_material_light = 0x7f05002b;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f05002c;

  public static final int background_floating_material_dark = 0x7f05002f;

  public static final int background_floating_material_light = 0x7f050030;

  public static final int background_material_dark = 0x7f050031;

  public static final int background_material_light = 0x7f050032;

  /**
   * Mixed-case names sort by raw character codes. 'I' (0x49) comes before '_' (0x5f), so
   * badgeItemTextTabNormal at 0x7f050033 precedes badge_dialog_bottom_color at 0x7f050035.
   * Case-insensitive ordering would put them the other way round.
   */
  public static final int badgeItemTextTabNormal = 0x7f050033;

  public static final int badgeItemTextTabSelected = 0x7f050034;

  public static final int badge_dialog_bottom_color = 0x7f050035;

  /**
   * The value 0x7f050036, between badge_dialog_bottom_color (0x35) and this field (0x37), has no
   * name in this class. Any new name added here needs a value that no existing field already uses.
   */
  public static final int badge_dialog_text_not_get_color = 0x7f050037;

  public static final int banner_bg_color = 0x7f050039;

  public static final int banner_bg_pressed_color = 0x7f05003a;

  public static final int bar_grey = 0x7f05003b;

  public static final int bar_grey_90 = 0x7f05003c;

  public static final int bg_pressed_color = 0x7f05003e;

  public static final int bill_item_identify_color = 0x7f05003f;

  /**
   * black and blue are adjacent at 0x40 and 0x41 in the low bits.
   * bright_foreground_disabled_material_dark then jumps to 0x48, leaving 0x42 through 0x47
   * unnamed.
   */
  public static final int black = 0x7f050040;

  public static final int blue = 0x7f050041;

  public static final int bright_foreground_disabled_material_dark = 0x7f050048;

  public static final int bright_foreground_disabled_material_light = 0x7f050049;

  public static final int bright_foreground_inverse_material_dark = 0x7f05004a;

  public static final int bright_foreground_inverse_material_light = 0x7f05004b;

  public static final int bright_foreground_material_dark = 0x7f05004c;

  public static final int bright_foreground_material_light = 0x7f05004d;

  /**
   * The same raw ordering applies here. 'T' sorts before '_', so buttonTextTabNormal (0x4e) and
   * buttonTextTabSelected (0x4f) come before button_material_dark (0x50).
   */
  public static final int buttonTextTabNormal = 0x7f05004e;

  public static final int buttonTextTabSelected = 0x7f05004f;

  public static final int button_material_dark = 0x7f050050;

  public static final int button_material_light = 0x7f050051;

  public static final int button_tab_color_selector = 0x7f050052;

  public static final int calc_item_bg_color = 0x7f050053;

  public static final int cardview_dark_background = 0x7f050056;

  public static final int cardview_light_background = 0x7f050057;

  public static final int cardview_shadow_end_color = 0x7f050058;

  public static final int cardview_shadow_start_color = 0x7f050059;

  public static final int chart_item_text_color = 0x7f05005f;

  public static final int checkbox_themeable_attribute_color = 0x7f050060;

  /**
   * colorPrimary is 0x6e and colorPrimaryDark is 0x6f. colorPrimaryTransparent jumps to 0x71, so
   * 0x70 is unnamed even though the three names share a prefix.
   */
  public static final int colorPrimary = 0x7f05006e;

  public static final int colorPrimaryDark = 0x7f05006f;

  public static final int colorPrimaryTransparent = 0x7f050071;

  /**
   * The hex-looking suffix is only part of the name and plays no part in the value. color_4d is
   * 0x7f050075, with nothing equal to 0x4d in it. Its neighbours color_53 (0x76) and color_69
   * (0x77) follow by name order, not by their suffixes.
   */
  public static final int color_4d = 0x7f050075;

  public static final int color_53 = 0x7f050076;

  public static final int color_69 = 0x7f050077;

  public static final int color_f0 = 0x7f050078;

  public static final int color_f2 = 0x7f050079;

  public static final int color_fa = 0x7f05007a;

  public static final int color_orange = 0x7f05007b;

  public static final int default_status_bar_color = 0x7f050090;

  public static final int design_bottom_navigation_shadow_color = 0x7f050091;

  public static final int design_box_stroke_color = 0x7f050092;

  /**
   * The design_dark_default_color_* fields form one unbroken run from 0x7f050093 to 0x7f05009f,
   * which is thirteen consecutive values in name order.
   */
  public static final int design_dark_default_color_background = 0x7f050093;

  public static final int design_dark_default_color_error = 0x7f050094;

  public static final int design_dark_default_color_on_background = 0x7f050095;

  public static final int design_dark_default_color_on_error = 0x7f050096;

  public static final int design_dark_default_color_on_primary = 0x7f050097;

  public static final int design_dark_default_color_on_secondary = 0x7f050098;

  public static final int design_dark_default_color_on_surface = 0x7f050099;

  public static final int design_dark_default_color_primary = 0x7f05009a;

  public static final int design_dark_default_color_primary_dark = 0x7f05009b;

  public static final int design_dark_default_color_primary_variant = 0x7f05009c;

  public static final int design_dark_default_color_secondary = 0x7f05009d;

  public static final int design_dark_default_color_secondary_variant = 0x7f05009e;

  public static final int design_dark_default_color_surface = 0x7f05009f;

  /**
   * The design_default_color_* run follows directly, from 0x7f0500a0 to 0x7f0500ac. "design_dark"
   * sorts before "design_default" because 'a' precedes 'e' in the fifth character after the
   * prefix.
   */
  public static final int design_default_color_background = 0x7f0500a0;

  public static final int design_default_color_error = 0x7f0500a1;

  public static final int design_default_color_on_background = 0x7f0500a2;

  public static final int design_default_color_on_error = 0x7f0500a3;

  public static final int design_default_color_on_primary = 0x7f0500a4;

  public static final int design_default_color_on_secondary = 0x7f0500a5;

  public static final int design_default_color_on_surface = 0x7f0500a6;

  public static final int design_default_color_primary = 0x7f0500a7;

  public static final int design_default_color_primary_dark = 0x7f0500a8;

  public static final int design_default_color_primary_variant = 0x7f0500a9;

  public static final int design_default_color_secondary = 0x7f0500aa;

  public static final int design_default_color_secondary_variant = 0x7f0500ab;

  public static final int design_default_color_surface = 0x7f0500ac;

  public static final int design_error = 0x7f0500ad;

  public static final int design_fab_shadow_end_color = 0x7f0500ae;

  public static final int design_fab_shadow_mid_color = 0x7f0500af;

  public static final int design_fab_shadow_start_color = 0x7f0500b0;

  public static final int design_fab_stroke_end_inner_color = 0x7f0500b1;

  public static final int design_fab_stroke_end_outer_color = 0x7f0500b2;

  public static final int design_fab_stroke_top_inner_color = 0x7f0500b3;

  public static final int design_fab_stroke_top_outer_color = 0x7f0500b4;

  public static final int design_icon_tint = 0x7f0500b5;

  public static final int design_snackbar_background_color = 0x7f0500b6;

  public static final int dim_foreground_disabled_material_dark = 0x7f0500b7;

  public static final int dim_foreground_disabled_material_light = 0x7f0500b8;

  public static final int dim_foreground_material_dark = 0x7f0500b9;

  public static final int dim_foreground_material_light = 0x7f0500ba;

  public static final int divider_color = 0x7f0500bb;

  public static final int edit_btn_bg_normal = 0x7f0500c1;

  public static final int edit_btn_bg_pressed = 0x7f0500c2;

  public static final int empty_text_color = 0x7f0500c3;

  /**
   * Numeric suffixes sort as text, not as numbers. gray_1 (0xc4), gray_10 (0xc5) and gray_7 (0xc6)
   * appear in that order because "10" compares below "7" at the first differing character.
   */
  public static final int emui_color_gray_1 = 0x7f0500c4;

  public static final int emui_color_gray_10 = 0x7f0500c5;

  public static final int emui_color_gray_7 = 0x7f0500c6;

  public static final int error_color_material_dark = 0x7f0500c7;

  public static final int error_color_material_light = 0x7f0500c8;

  public static final int foreground_material_dark = 0x7f0500d0;

  public static final int foreground_material_light = 0x7f0500d1;

  public static final int highlighted_text_material_dark = 0x7f0500e1;

  public static final int highlighted_text_material_light = 0x7f0500e2;

  public static final int image_overlay_false = 0x7f0500ec;

  public static final int image_overlay_true = 0x7f0500ed;

  public static final int item_bg_color = 0x7f0500f3;

  public static final int item_text_color = 0x7f0500f4;

  public static final int item_text_color_not_enable = 0x7f0500f5;

  /**
   * After item_text_color_not_enable (0xf5) the value 0xf6 is skipped. The
   * item_text_color_transparent_* fields then run from 0xf7 to 0xff, their suffixes 4c through cc
   * sorted as text.
   */
  public static final int item_text_color_transparent = 0x7f0500f7;

  public static final int item_text_color_transparent_4c = 0x7f0500f8;

  public static final int item_text_color_transparent_66 = 0x7f0500f9;

  public static final int item_text_color_transparent_72 = 0x7f0500fa;

  public static final int item_text_color_transparent_80 = 0x7f0500fb;

  public static final int item_text_color_transparent_99 = 0x7f0500fc;

  public static final int item_text_color_transparent_b2 = 0x7f0500fd;

  public static final int item_text_color_transparent_bf = 0x7f0500fe;

  public static final int item_text_color_transparent_cc = 0x7f0500ff;

  public static final int item_text_red_color = 0x7f050100;

  public static final int item_title_text_color = 0x7f050101;

  public static final int item_title_text_color_transparent = 0x7f050102;

  /**
   * A long gap: item_title_text_color_transparent is 0x7f050102 and line_color is 0x7f050138. That
   * leaves the fifty-three values 0x103 through 0x137 without a name in this class.
   */
  public static final int line_color = 0x7f050138;

  public static final int lock_bg_color = 0x7f050139;

  public static final int lock_error_msg_color = 0x7f05013a;

  public static final int login_btn_color_selector = 0x7f05013c;

  public static final int login_btn_text_color_selector = 0x7f05013d;

  public static final int mask_view_bg = 0x7f05013e;

  public static final int mask_view_bg_b2 = 0x7f05013f;

  public static final int material_blue_grey_800 = 0x7f050140;

  public static final int material_blue_grey_900 = 0x7f050141;

  public static final int material_blue_grey_950 = 0x7f050142;

  public static final int material_cursor_color = 0x7f050143;

  public static final int material_deep_teal_200 = 0x7f050144;

  public static final int material_deep_teal_500 = 0x7f050145;

  /**
   * Here too the suffixes sort as text. material_grey_100 (0x146) and 300 (0x147) come before 50
   * (0x148), then 600, 800, 850 and 900 (0x149 to 0x14c).
   */
  public static final int material_grey_100 = 0x7f050146;

  public static final int material_grey_300 = 0x7f050147;

  public static final int material_grey_50 = 0x7f050148;

  public static final int material_grey_600 = 0x7f050149;

  public static final int material_grey_800 = 0x7f05014a;

  public static final int material_grey_850 = 0x7f05014b;

  public static final int material_grey_900 = 0x7f05014c;

  public static final int material_on_background_disabled = 0x7f05014d;

  public static final int material_on_background_emphasis_high_type = 0x7f05014e;

  public static final int material_on_background_emphasis_medium = 0x7f05014f;

  public static final int material_on_primary_disabled = 0x7f050150;

  public static final int material_on_primary_emphasis_high_type = 0x7f050151;

  public static final int material_on_primary_emphasis_medium = 0x7f050152;

  public static final int material_on_surface_disabled = 0x7f050153;

  public static final int material_on_surface_emphasis_high_type = 0x7f050154;

  public static final int material_on_surface_emphasis_medium = 0x7f050155;

  public static final int material_on_surface_stroke = 0x7f050156;

  public static final int material_slider_active_tick_marks_color = 0x7f050157;

  public static final int material_slider_active_track_color = 0x7f050158;

  public static final int material_slider_halo_color = 0x7f050159;

  public static final int material_slider_inactive_tick_marks_color = 0x7f05015a;

  public static final int material_slider_inactive_track_color = 0x7f05015b;

  public static final int material_slider_thumb_color = 0x7f05015c;

  public static final int material_timepicker_button_background = 0x7f05015d;

  public static final int material_timepicker_button_stroke = 0x7f05015e;

  public static final int material_timepicker_clock_text_color = 0x7f05015f;

  public static final int material_timepicker_clockface = 0x7f050160;

  public static final int material_timepicker_modebutton_tint = 0x7f050161;

  public static final int me_sign_in_text_color = 0x7f050162;

  /**
   * The mtrl_* fields run without a break from 0x7f050169 to 0x7f05019b. Inside that run, "bottom"
   * sorts before "btn" and "calendar" before "card" by character order.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f050169;

  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f05016a;

  public static final int mtrl_bottom_nav_item_tint = 0x7f05016b;

  public static final int mtrl_bottom_nav_ripple_color = 0x7f05016c;

  public static final int mtrl_btn_bg_color_selector = 0x7f05016d;

  public static final int mtrl_btn_ripple_color = 0x7f05016e;

  public static final int mtrl_btn_stroke_color_selector = 0x7f05016f;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f050170;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f050171;

  public static final int mtrl_btn_text_color_disabled = 0x7f050172;

  public static final int mtrl_btn_text_color_selector = 0x7f050173;

  public static final int mtrl_btn_transparent_bg_color = 0x7f050174;

  public static final int mtrl_calendar_item_stroke_color = 0x7f050175;

  public static final int mtrl_calendar_selected_range = 0x7f050176;

  public static final int mtrl_card_view_foreground = 0x7f050177;

  public static final int mtrl_card_view_ripple = 0x7f050178;

  public static final int mtrl_chip_background_color = 0x7f050179;

  public static final int mtrl_chip_close_icon_tint = 0x7f05017a;

  public static final int mtrl_chip_surface_color = 0x7f05017b;

  public static final int mtrl_chip_text_color = 0x7f05017c;

  public static final int mtrl_choice_chip_background_color = 0x7f05017d;

  public static final int mtrl_choice_chip_ripple_color = 0x7f05017e;

  public static final int mtrl_choice_chip_text_color = 0x7f05017f;

  public static final int mtrl_error = 0x7f050180;

  public static final int mtrl_fab_bg_color_selector = 0x7f050181;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f050182;

  public static final int mtrl_fab_ripple_color = 0x7f050183;

  public static final int mtrl_filled_background_color = 0x7f050184;

  public static final int mtrl_filled_icon_tint = 0x7f050185;

  public static final int mtrl_filled_stroke_color = 0x7f050186;

  public static final int mtrl_indicator_text_color = 0x7f050187;

  public static final int mtrl_navigation_item_background_color = 0x7f050188;

  public static final int mtrl_navigation_item_icon_tint = 0x7f050189;

  public static final int mtrl_navigation_item_text_color = 0x7f05018a;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f05018b;

  public static final int mtrl_on_surface_ripple_color = 0x7f05018c;

  public static final int mtrl_outlined_icon_tint = 0x7f05018d;

  public static final int mtrl_outlined_stroke_color = 0x7f05018e;

  public static final int mtrl_popupmenu_overlay_color = 0x7f05018f;

  public static final int mtrl_scrim_color = 0x7f050190;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f050191;

  public static final int mtrl_tabs_icon_color_selector = 0x7f050192;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f050193;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f050194;

  public static final int mtrl_tabs_ripple_color = 0x7f050195;

  public static final int mtrl_text_btn_text_color_selector = 0x7f050196;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f050197;

  public static final int mtrl_textinput_disabled_color = 0x7f050198;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f050199;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f05019a;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f05019b;

  public static final int notification_action_color_filter = 0x7f05019d;

  public static final int notification_icon_bg_color = 0x7f05019e;

  public static final int notification_material_background_media_default_color = 0x7f05019f;

  /**
   * Another gap: notification_material_background_media_default_color is 0x7f05019f and
   * picture_list_text_color is 0x7f0501b1. The seventeen values 0x1a0 through 0x1b0 are unnamed
   * here.
   */
  public static final int picture_list_text_color = 0x7f0501b1;

  public static final int picture_preview_text_color = 0x7f0501b2;

  public static final int picture_right_text_color = 0x7f0501b3;

  public static final int picture_text_bg_disable_color = 0x7f0501b4;

  public static final int picture_text_bg_enable_color = 0x7f0501b5;

  public static final int picture_text_disable_color = 0x7f0501b6;

  public static final int picture_text_enable_color = 0x7f0501b7;

  public static final int primary_bg_color = 0x7f0501bd;

  public static final int primary_dark_material_dark = 0x7f0501be;

  public static final int primary_dark_material_light = 0x7f0501bf;

  public static final int primary_material_dark = 0x7f0501c0;

  public static final int primary_material_light = 0x7f0501c1;

  public static final int primary_text_default_material_dark = 0x7f0501c2;

  public static final int primary_text_default_material_light = 0x7f0501c3;

  public static final int primary_text_disabled_material_dark = 0x7f0501c4;

  public static final int primary_text_disabled_material_light = 0x7f0501c5;

  public static final int punch_card_sub_text_color = 0x7f0501c6;

  public static final int radiobutton_themeable_attribute_color = 0x7f0501cb;

  public static final int ripple_material_dark = 0x7f0501cd;

  public static final int ripple_material_light = 0x7f0501ce;

  public static final int secondary_text_default_material_dark = 0x7f0501e7;

  public static final int secondary_text_default_material_light = 0x7f0501e8;

  public static final int secondary_text_disabled_material_dark = 0x7f0501e9;

  public static final int secondary_text_disabled_material_light = 0x7f0501ea;

  /**
   * The sk_* fields are not contiguous. sk_bg_color_f5 is 0x216 and sk_common_item_bg_color is
   * 0x21b, and the values between these and the other sk_ fields are unnamed.
   */
  public static final int sk_bg_color_f5 = 0x7f050216;

  public static final int sk_common_item_bg_color = 0x7f05021b;

  public static final int sk_common_item_text_color = 0x7f05021c;

  public static final int sk_common_line_color = 0x7f05021d;

  public static final int sk_login_sms_text_color_selector = 0x7f05022b;

  /**
   * sk_pie_color1 through sk_pie_color6 sit at consecutive values 0x22f to 0x234. The n-th is
   * 0x7f05022f + (n − 1); for example, n = 4 gives 0x7f050232. Nothing keeps this true if a name
   * sorting between them is ever given a value.
   */
  public static final int sk_pie_color1 = 0x7f05022f;

  public static final int sk_pie_color2 = 0x7f050230;

  public static final int sk_pie_color3 = 0x7f050231;

  public static final int sk_pie_color4 = 0x7f050232;

  public static final int sk_pie_color5 = 0x7f050233;

  public static final int sk_pie_color6 = 0x7f050234;

  public static final int sk_text_btn_color = 0x7f050251;

  public static final int sk_text_color_1c = 0x7f050253;

  public static final int sk_text_color_8d = 0x7f050254;

  public static final int sk_text_color_96 = 0x7f050255;

  public static final int sk_window_bg_color = 0x7f050269;

  public static final int sofia_navigation = 0x7f05027d;

  public static final int switch_thumb_disabled_material_dark = 0x7f050290;

  public static final int switch_thumb_disabled_material_light = 0x7f050291;

  public static final int switch_thumb_material_dark = 0x7f050292;

  public static final int switch_thumb_material_light = 0x7f050293;

  public static final int switch_thumb_normal_material_dark = 0x7f050294;

  public static final int switch_thumb_normal_material_light = 0x7f050295;

  /**
   * 'B' (0x42) sorts before '_', so tabButtonSelected (0x29b) comes before tab_color_false (0x29c)
   * and tab_color_true (0x29d). "false" precedes "true" alphabetically.
   */
  public static final int tabButtonSelected = 0x7f05029b;

  public static final int tab_color_false = 0x7f05029c;

  public static final int tab_color_true = 0x7f05029d;

  public static final int test_mtrl_calendar_day = 0x7f05029e;

  public static final int test_mtrl_calendar_day_selected = 0x7f05029f;

  /**
   * tm sorts between test_mtrl_calendar_day_selected (0x29f) and tooltip_background_dark (0x2a7),
   * because 'e' < 'm' < 'o' in the second character.
   */
  public static final int tm = 0x7f0502a4;

  public static final int tooltip_background_dark = 0x7f0502a7;

  public static final int tooltip_background_light = 0x7f0502a8;

  /**
   * A gap after tooltip_background_light (0x2a8) up to transparent (0x2d0) leaves forty values
   * unnamed. transparent, transparent_db and transparent_white then follow at 0x2d0 to 0x2d2.
   */
  public static final int transparent = 0x7f0502d0;

  public static final int transparent_db = 0x7f0502d1;

  public static final int transparent_white = 0x7f0502d2;

  /**
   * The ucrop_* fields form an unbroken run of fifteen values, 0x7f0502dc to 0x7f0502ea, in name
   * order.
   */
  public static final int ucrop_color_crop_background = 0x7f0502dc;

  public static final int ucrop_color_default_crop_frame = 0x7f0502dd;

  public static final int ucrop_color_default_crop_grid = 0x7f0502de;

  public static final int ucrop_color_default_dimmed = 0x7f0502df;

  public static final int ucrop_color_default_logo = 0x7f0502e0;

  public static final int ucrop_color_grey = 0x7f0502e1;

  public static final int ucrop_color_progress_wheel_line = 0x7f0502e2;

  public static final int ucrop_color_statusbar = 0x7f0502e3;

  public static final int ucrop_color_toolbar = 0x7f0502e4;

  public static final int ucrop_color_toolbar_widget = 0x7f0502e5;

  public static final int ucrop_color_widget = 0x7f0502e6;

  public static final int ucrop_color_widget_active = 0x7f0502e7;

  public static final int ucrop_color_widget_background = 0x7f0502e8;

  public static final int ucrop_color_widget_text = 0x7f0502e9;

  public static final int ucrop_scale_text_view_selector = 0x7f0502ea;

  /**
   * The umeng_socialize_* run starts right after the ucrop run, at 0x2eb, and continues without a
   * break to 0x2fa. That is sixteen consecutive values.
   */
  public static final int umeng_socialize_color_group = 0x7f0502eb;

  public static final int umeng_socialize_comments_bg = 0x7f0502ec;

  public static final int umeng_socialize_divider = 0x7f0502ed;

  public static final int umeng_socialize_edit_bg = 0x7f0502ee;

  public static final int umeng_socialize_grid_divider_line = 0x7f0502ef;

  public static final int umeng_socialize_list_item_bgcolor = 0x7f0502f0;

  public static final int umeng_socialize_list_item_textcolor = 0x7f0502f1;

  public static final int umeng_socialize_shareactivity = 0x7f0502f2;

  public static final int umeng_socialize_shareactivitydefault = 0x7f0502f3;

  public static final int umeng_socialize_text_friends_list = 0x7f0502f4;

  public static final int umeng_socialize_text_share_content = 0x7f0502f5;

  public static final int umeng_socialize_text_time = 0x7f0502f6;

  public static final int umeng_socialize_text_title = 0x7f0502f7;

  public static final int umeng_socialize_text_ucenter = 0x7f0502f8;

  public static final int umeng_socialize_ucenter_bg = 0x7f0502f9;

  public static final int umeng_socialize_web_bg = 0x7f0502fa;

  public static final int unbind_text_color = 0x7f0502fb;

  /**
   * view_bg is 0x304 after unbind_text_color at 0x2fb, leaving 0x2fc through 0x303 unnamed.
   * view_f4_bg follows at 0x305 because '_' precedes 'f' nowhere here, and "bg" < "f4" at the
   * first character.
   */
  public static final int view_bg = 0x7f050304;

  public static final int view_f4_bg = 0x7f050305;

  public static final int vip_btn_text_color = 0x7f050306;

  public static final int vip_color = 0x7f050307;

  /**
   * vip_color is 0x307 and vip_original_price_text_color is 0x309, so 0x308 is skipped. A second
   * skip follows at 0x30c, between vip_price_text_color (0x30b) and vip_title_text_color (0x30d).
   */
  public static final int vip_original_price_text_color = 0x7f050309;

  public static final int vip_preference_color = 0x7f05030a;

  public static final int vip_price_text_color = 0x7f05030b;

  public static final int vip_title_text_color = 0x7f05030d;

  /**
   * The highest value in the class, 0x7f05030f. All values keep the top byte 0x7f, below 0x80, so
   * every field is a positive int.
   */
  public static final int white = 0x7f05030f;

  /**
   * A private constructor with no body. It stops instances from being created from outside the
   * class, and together with the final modifier it leaves the static fields as the class's only
   * use.
   */
  private R$color() {
  }
}
