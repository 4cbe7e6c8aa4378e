/*
 * Maps color resource names to fixed int identifiers in the packed form Android uses for resource
 * IDs. The class holds only public static final int fields and a private constructor, so it keeps
 * no state and needs no call order; callers read the constants directly. Every value shares the
 * upper bits 0x7f06 and differs only in its low 16 bits. The values rise strictly as the field
 * names rise in character-code order, so no two names share an ID. Because each field is a
 * compile-time constant, javac copies its value into every class that reads it, so a changed value
 * reaches those callers only once they are recompiled.
 */
package com.fennovo.assets.manager.app;

/**
 * Final, so no subclass can be declared to hide these constants behind same-named fields of its
 * own; together with the private constructor at the end, the type serves purely as a namespace.
 */
public final class R$color {
  /**
   * As a worked number, 0x7f060005 is 2131099653 in decimal: 0x7f000000 gives 2130706432, 0x060000
   * adds 393216, and the low part adds 5, which is the figure a debugger or log shows when
   * printing this field as a plain int.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060005;

  /**
   * Each _dark/_light pair in this class sits on adjacent values with the light one exactly one
   * higher, here 0x7f060005 and 0x7f060006, because the names differ only in the last word and
   * "dark" sorts below "light".
   */
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060006;

  /**
   * Since these are constant expressions of type int, they are legal as case labels in a switch
   * statement, which ordinary static fields that are not final or not initialized with constants
   * would not be.
   */
  public static final int abc_btn_colored_borderless_text_material = 0x7f060007;

  public static final int abc_btn_colored_text_material = 0x7f060008;

  public static final int abc_color_highlight_material = 0x7f060009;

  /**
   * A name always sorts before any longer name it begins, so the bare status-guard name takes
   * 0x7f06000a and its _light form follows at 0x7f06000b.
   */
  public static final int abc_decor_view_status_guard = 0x7f06000a;

  public static final int abc_decor_view_status_guard_light = 0x7f06000b;

  public static final int abc_hint_foreground_material_dark = 0x7f06000c;

  public static final int abc_hint_foreground_material_light = 0x7f06000d;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000e;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000f;

  public static final int abc_primary_text_material_dark = 0x7f060010;

  public static final int abc_primary_text_material_light = 0x7f060011;

  /**
   * The same prefix rule gives the bare search-url name 0x7f060012, followed by its _normal,
   * _pressed and _selected forms at 0x13, 0x14 and 0x15 in alphabetical order of the suffix.
   */
  public static final int abc_search_url_text = 0x7f060012;

  public static final int abc_search_url_text_normal = 0x7f060013;

  public static final int abc_search_url_text_pressed = 0x7f060014;

  public static final int abc_search_url_text_selected = 0x7f060015;

  public static final int abc_secondary_text_material_dark = 0x7f060016;

  public static final int abc_secondary_text_material_light = 0x7f060017;

  public static final int abc_tint_btn_checkable = 0x7f060018;

  public static final int abc_tint_default = 0x7f060019;

  public static final int abc_tint_edittext = 0x7f06001a;

  public static final int abc_tint_seek_thumb = 0x7f06001b;

  public static final int abc_tint_spinner = 0x7f06001c;

  public static final int abc_tint_switch_track = 0x7f06001d;

  public static final int accent_material_dark = 0x7f06001e;

  public static final int accent_material_light = 0x7f06001f;

  /**
   * Values are not always consecutive: accent_material_light is 0x7f06001f and this one is
   * 0x7f06002b, a step of 12, so one ID cannot be derived from another by adding an offset across
   * groups.
   */
  public static final int androidx_core_ripple_material_light = 0x7f06002b;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f06002c;

  public static final int assets_text_grey = 0x7f06002d;

  public static final int assets_white_trans = 0x7f06002e;

  public static final int background_floating_material_dark = 0x7f06002f;

  public static final int background_floating_material_light = 0x7f060030;

  public static final int background_material_dark = 0x7f060031;

  public static final int background_material_light = 0x7f060032;

  public static final int badgeItemTextTabNormal = 0x7f060033;

  public static final int badgeItemTextTabSelected = 0x7f060034;

  /**
   * This takes 0x7f060035, above both badgeItem constants, because at the sixth character "_"
   * (0x5f) is above uppercase "I" (0x49); lowercase letters sit higher still, so the order is by
   * character code and not case-insensitive.
   */
  public static final int badge_dialog_bottom_color = 0x7f060035;

  public static final int badge_dialog_text_not_get_color = 0x7f060037;

  public static final int banner_bg_color = 0x7f060039;

  public static final int banner_bg_pressed_color = 0x7f06003a;

  public static final int bar_grey = 0x7f06003b;

  public static final int bar_grey_90 = 0x7f06003c;

  public static final int bg_pressed_color = 0x7f06003e;

  public static final int bill_item_identify_color = 0x7f06003f;

  public static final int black = 0x7f060040;

  public static final int blue = 0x7f060041;

  public static final int blue_00aaee = 0x7f060046;

  public static final int blue_01aaee = 0x7f060047;

  public static final int bright_foreground_disabled_material_dark = 0x7f060048;

  public static final int bright_foreground_disabled_material_light = 0x7f060049;

  public static final int bright_foreground_inverse_material_dark = 0x7f06004a;

  public static final int bright_foreground_inverse_material_light = 0x7f06004b;

  public static final int bright_foreground_material_dark = 0x7f06004c;

  public static final int bright_foreground_material_light = 0x7f06004d;

  /**
   * For the same reason buttonTextTabNormal and buttonTextTabSelected (0x7f06004e, 0x7f06004f)
   * come before button_material_dark at 0x7f060050: uppercase "T" sorts below "_".
   */
  public static final int buttonTextTabNormal = 0x7f06004e;

  public static final int buttonTextTabSelected = 0x7f06004f;

  public static final int button_material_dark = 0x7f060050;

  public static final int button_material_light = 0x7f060051;

  public static final int button_tab_color_selector = 0x7f060052;

  public static final int calc_item_bg_color = 0x7f060053;

  public static final int cardview_dark_background = 0x7f060056;

  public static final int cardview_light_background = 0x7f060057;

  public static final int cardview_shadow_end_color = 0x7f060058;

  public static final int cardview_shadow_start_color = 0x7f060059;

  public static final int chart_item_text_color = 0x7f06005f;

  public static final int checkbox_themeable_attribute_color = 0x7f060060;

  /**
   * colorPrimary (0x7f06006e) and colorPrimaryDark (0x7f06006f) precede every color_ name, for
   * example color_4d at 0x7f060075, since uppercase "P" sorts below "_".
   */
  public static final int colorPrimary = 0x7f06006e;

  public static final int colorPrimaryDark = 0x7f06006f;

  public static final int colorPrimaryTransparent = 0x7f060071;

  public static final int color_4d = 0x7f060075;

  public static final int color_53 = 0x7f060076;

  public static final int color_69 = 0x7f060077;

  public static final int color_f0 = 0x7f060078;

  public static final int color_f2 = 0x7f060079;

  public static final int color_fa = 0x7f06007a;

  public static final int color_orange = 0x7f06007b;

  /**
   * In decimal this is 2131099792: the shared base 0x7f060000 is 2131099648, and the low part
   * 0x0090 adds 144.
   */
  public static final int default_status_bar_color = 0x7f060090;

  public static final int design_bottom_navigation_shadow_color = 0x7f060091;

  public static final int design_box_stroke_color = 0x7f060092;

  /**
   * The design_dark_default_color_ block (0x7f060093 to 0x7f06009f) comes before the
   * design_default_color_ block (0x7f0600a0 to 0x7f0600ac) because "da" sorts below "de". Both
   * blocks hold the same thirteen suffixes in the same order, so each dark ID is 13 below its
   * counterpart, for example background at 0x93 versus 0xa0; this holds only while both blocks
   * keep identical entries.
   */
  public static final int design_dark_default_color_background = 0x7f060093;

  public static final int design_dark_default_color_error = 0x7f060094;

  public static final int design_dark_default_color_on_background = 0x7f060095;

  public static final int design_dark_default_color_on_error = 0x7f060096;

  public static final int design_dark_default_color_on_primary = 0x7f060097;

  public static final int design_dark_default_color_on_secondary = 0x7f060098;

  public static final int design_dark_default_color_on_surface = 0x7f060099;

  public static final int design_dark_default_color_primary = 0x7f06009a;

  public static final int design_dark_default_color_primary_dark = 0x7f06009b;

  public static final int design_dark_default_color_primary_variant = 0x7f06009c;

  public static final int design_dark_default_color_secondary = 0x7f06009d;

  public static final int design_dark_default_color_secondary_variant = 0x7f06009e;

  public static final int design_dark_default_color_surface = 0x7f06009f;

  public static final int design_default_color_background = 0x7f0600a0;

  public static final int design_default_color_error = 0x7f0600a1;

  public static final int design_default_color_on_background = 0x7f0600a2;

  public static final int design_default_color_on_error = 0x7f0600a3;

  public static final int design_default_color_on_primary = 0x7f0600a4;

  public static final int design_default_color_on_secondary = 0x7f0600a5;

  public static final int design_default_color_on_surface = 0x7f0600a6;

  public static final int design_default_color_primary = 0x7f0600a7;

  public static final int design_default_color_primary_dark = 0x7f0600a8;

  public static final int design_default_color_primary_variant = 0x7f0600a9;

  public static final int design_default_color_secondary = 0x7f0600aa;

  public static final int design_default_color_secondary_variant = 0x7f0600ab;

  public static final int design_default_color_surface = 0x7f0600ac;

  public static final int design_error = 0x7f0600ad;

  public static final int design_fab_shadow_end_color = 0x7f0600ae;

  public static final int design_fab_shadow_mid_color = 0x7f0600af;

  public static final int design_fab_shadow_start_color = 0x7f0600b0;

  public static final int design_fab_stroke_end_inner_color = 0x7f0600b1;

  public static final int design_fab_stroke_end_outer_color = 0x7f0600b2;

  public static final int design_fab_stroke_top_inner_color = 0x7f0600b3;

  public static final int design_fab_stroke_top_outer_color = 0x7f0600b4;

  public static final int design_icon_tint = 0x7f0600b5;

  public static final int design_snackbar_background_color = 0x7f0600b6;

  public static final int dim_foreground_disabled_material_dark = 0x7f0600b7;

  public static final int dim_foreground_disabled_material_light = 0x7f0600b8;

  public static final int dim_foreground_material_dark = 0x7f0600b9;

  public static final int dim_foreground_material_light = 0x7f0600ba;

  public static final int divider_color = 0x7f0600bb;

  public static final int edit_btn_bg_normal = 0x7f0600c1;

  public static final int edit_btn_bg_pressed = 0x7f0600c2;

  public static final int empty_text_color = 0x7f0600c3;

  /**
   * The order gray_1, gray_10, gray_7 (0x7f0600c4, 0x7f0600c5, 0x7f0600c6) shows that digits
   * compare as characters and not as numbers, so "10" lands between "1" and "7".
   */
  public static final int emui_color_gray_1 = 0x7f0600c4;

  public static final int emui_color_gray_10 = 0x7f0600c5;

  public static final int emui_color_gray_7 = 0x7f0600c6;

  public static final int error_color_material_dark = 0x7f0600c7;

  public static final int error_color_material_light = 0x7f0600c8;

  public static final int foreground_material_dark = 0x7f0600d0;

  public static final int foreground_material_light = 0x7f0600d1;

  public static final int grey_b2b2b2 = 0x7f0600e0;

  public static final int highlighted_text_material_dark = 0x7f0600e1;

  public static final int highlighted_text_material_light = 0x7f0600e2;

  /**
   * image_overlay_false (0x7f0600ec) comes before image_overlay_true (0x7f0600ed) only because "f"
   * sorts below "t"; the values carry no boolean meaning of their own.
   */
  public static final int image_overlay_false = 0x7f0600ec;

  public static final int image_overlay_true = 0x7f0600ed;

  public static final int item_bg_color = 0x7f0600f3;

  public static final int item_text_color = 0x7f0600f4;

  public static final int item_text_color_not_enable = 0x7f0600f5;

  /**
   * The bare name takes 0x7f0600f7 and the suffixed forms follow in character order of their
   * suffixes, digits before letters, ending with _cc at 0x7f0600ff.
   */
  public static final int item_text_color_transparent = 0x7f0600f7;

  public static final int item_text_color_transparent_4c = 0x7f0600f8;

  public static final int item_text_color_transparent_66 = 0x7f0600f9;

  public static final int item_text_color_transparent_72 = 0x7f0600fa;

  public static final int item_text_color_transparent_80 = 0x7f0600fb;

  public static final int item_text_color_transparent_99 = 0x7f0600fc;

  public static final int item_text_color_transparent_b2 = 0x7f0600fd;

  public static final int item_text_color_transparent_bf = 0x7f0600fe;

  public static final int item_text_color_transparent_cc = 0x7f0600ff;

  /**
   * This is 0x7f060100: the low 16 bits carry past 0xff into the next byte without touching the
   * 0x7f06 prefix, so entry indexes here are not limited to one byte.
   */
  public static final int item_text_red_color = 0x7f060100;

  public static final int item_title_text_color = 0x7f060101;

  public static final int item_title_text_color_transparent = 0x7f060102;

  public static final int line_color = 0x7f060138;

  public static final int lock_bg_color = 0x7f060139;

  public static final int lock_error_msg_color = 0x7f06013a;

  public static final int lock_line_color = 0x7f06013b;

  public static final int login_btn_color_selector = 0x7f06013c;

  public static final int login_btn_text_color_selector = 0x7f06013d;

  public static final int mask_view_bg = 0x7f06013e;

  public static final int mask_view_bg_b2 = 0x7f06013f;

  public static final int material_blue_grey_800 = 0x7f060140;

  public static final int material_blue_grey_900 = 0x7f060141;

  public static final int material_blue_grey_950 = 0x7f060142;

  public static final int material_cursor_color = 0x7f060143;

  public static final int material_deep_teal_200 = 0x7f060144;

  public static final int material_deep_teal_500 = 0x7f060145;

  public static final int material_grey_100 = 0x7f060146;

  public static final int material_grey_300 = 0x7f060147;

  /**
   * material_grey_50 at 0x7f060148 follows material_grey_300 at 0x7f060147 for the same reason as
   * the gray trio above, since "5" is compared as a character against "3" and "6".
   */
  public static final int material_grey_50 = 0x7f060148;

  public static final int material_grey_600 = 0x7f060149;

  public static final int material_grey_800 = 0x7f06014a;

  public static final int material_grey_850 = 0x7f06014b;

  public static final int material_grey_900 = 0x7f06014c;

  public static final int material_on_background_disabled = 0x7f06014d;

  public static final int material_on_background_emphasis_high_type = 0x7f06014e;

  public static final int material_on_background_emphasis_medium = 0x7f06014f;

  public static final int material_on_primary_disabled = 0x7f060150;

  public static final int material_on_primary_emphasis_high_type = 0x7f060151;

  public static final int material_on_primary_emphasis_medium = 0x7f060152;

  public static final int material_on_surface_disabled = 0x7f060153;

  public static final int material_on_surface_emphasis_high_type = 0x7f060154;

  public static final int material_on_surface_emphasis_medium = 0x7f060155;

  public static final int material_on_surface_stroke = 0x7f060156;

  public static final int material_slider_active_tick_marks_color = 0x7f060157;

  public static final int material_slider_active_track_color = 0x7f060158;

  public static final int material_slider_halo_color = 0x7f060159;

  public static final int material_slider_inactive_tick_marks_color = 0x7f06015a;

  public static final int material_slider_inactive_track_color = 0x7f06015b;

  public static final int material_slider_thumb_color = 0x7f06015c;

  public static final int material_timepicker_button_background = 0x7f06015d;

  public static final int material_timepicker_button_stroke = 0x7f06015e;

  public static final int material_timepicker_clock_text_color = 0x7f06015f;

  public static final int material_timepicker_clockface = 0x7f060160;

  public static final int material_timepicker_modebutton_tint = 0x7f060161;

  /**
   * me_sign_in_text_color at 0x7f060162 follows every material_ name because its second character
   * "e" is above "a", even though "me" is the shorter prefix.
   */
  public static final int me_sign_in_text_color = 0x7f060162;

  /**
   * The mtrl_ names from here to mtrl_textinput_hovered_box_stroke_color run without a break from
   * 0x7f060169 to 0x7f06019b, 51 values in all (0x19b minus 0x169 is 50, plus one).
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060169;

  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f06016a;

  public static final int mtrl_bottom_nav_item_tint = 0x7f06016b;

  public static final int mtrl_bottom_nav_ripple_color = 0x7f06016c;

  public static final int mtrl_btn_bg_color_selector = 0x7f06016d;

  public static final int mtrl_btn_ripple_color = 0x7f06016e;

  public static final int mtrl_btn_stroke_color_selector = 0x7f06016f;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060170;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060171;

  public static final int mtrl_btn_text_color_disabled = 0x7f060172;

  public static final int mtrl_btn_text_color_selector = 0x7f060173;

  public static final int mtrl_btn_transparent_bg_color = 0x7f060174;

  public static final int mtrl_calendar_item_stroke_color = 0x7f060175;

  public static final int mtrl_calendar_selected_range = 0x7f060176;

  public static final int mtrl_card_view_foreground = 0x7f060177;

  public static final int mtrl_card_view_ripple = 0x7f060178;

  public static final int mtrl_chip_background_color = 0x7f060179;

  public static final int mtrl_chip_close_icon_tint = 0x7f06017a;

  public static final int mtrl_chip_surface_color = 0x7f06017b;

  public static final int mtrl_chip_text_color = 0x7f06017c;

  public static final int mtrl_choice_chip_background_color = 0x7f06017d;

  public static final int mtrl_choice_chip_ripple_color = 0x7f06017e;

  public static final int mtrl_choice_chip_text_color = 0x7f06017f;

  public static final int mtrl_error = 0x7f060180;

  public static final int mtrl_fab_bg_color_selector = 0x7f060181;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f060182;

  public static final int mtrl_fab_ripple_color = 0x7f060183;

  public static final int mtrl_filled_background_color = 0x7f060184;

  public static final int mtrl_filled_icon_tint = 0x7f060185;

  public static final int mtrl_filled_stroke_color = 0x7f060186;

  public static final int mtrl_indicator_text_color = 0x7f060187;

  public static final int mtrl_navigation_item_background_color = 0x7f060188;

  public static final int mtrl_navigation_item_icon_tint = 0x7f060189;

  public static final int mtrl_navigation_item_text_color = 0x7f06018a;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06018b;

  public static final int mtrl_on_surface_ripple_color = 0x7f06018c;

  public static final int mtrl_outlined_icon_tint = 0x7f06018d;

  public static final int mtrl_outlined_stroke_color = 0x7f06018e;

  public static final int mtrl_popupmenu_overlay_color = 0x7f06018f;

  public static final int mtrl_scrim_color = 0x7f060190;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060191;

  public static final int mtrl_tabs_icon_color_selector = 0x7f060192;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060193;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060194;

  public static final int mtrl_tabs_ripple_color = 0x7f060195;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060196;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060197;

  public static final int mtrl_textinput_disabled_color = 0x7f060198;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060199;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06019a;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06019b;

  public static final int notification_action_color_filter = 0x7f06019d;

  public static final int notification_icon_bg_color = 0x7f06019e;

  public static final int notification_material_background_media_default_color = 0x7f06019f;

  public static final int picture_list_text_color = 0x7f0601b1;

  public static final int picture_preview_text_color = 0x7f0601b2;

  public static final int picture_right_text_color = 0x7f0601b3;

  public static final int picture_text_bg_disable_color = 0x7f0601b4;

  public static final int picture_text_bg_enable_color = 0x7f0601b5;

  public static final int picture_text_disable_color = 0x7f0601b6;

  public static final int picture_text_enable_color = 0x7f0601b7;

  public static final int primary_bg_color = 0x7f0601bd;

  public static final int primary_dark_material_dark = 0x7f0601be;

  public static final int primary_dark_material_light = 0x7f0601bf;

  public static final int primary_material_dark = 0x7f0601c0;

  public static final int primary_material_light = 0x7f0601c1;

  public static final int primary_text_default_material_dark = 0x7f0601c2;

  public static final int primary_text_default_material_light = 0x7f0601c3;

  public static final int primary_text_disabled_material_dark = 0x7f0601c4;

  public static final int primary_text_disabled_material_light = 0x7f0601c5;

  public static final int punch_card_sub_text_color = 0x7f0601c6;

  public static final int radiobutton_themeable_attribute_color = 0x7f0601cb;

  public static final int red_f3323b = 0x7f0601cc;

  public static final int ripple_material_dark = 0x7f0601cd;

  public static final int ripple_material_light = 0x7f0601ce;

  public static final int sapp_colorPrimary = 0x7f0601d2;

  public static final int sapp_item_text_color = 0x7f0601d3;

  public static final int sapp_item_text_sub_color = 0x7f0601d4;

  public static final int sapp_line_color = 0x7f0601d5;

  public static final int sapp_normal_color = 0x7f0601d6;

  public static final int sapp_pressed_color = 0x7f0601d7;

  public static final int sapp_title_menu_bg_normal_color = 0x7f0601d8;

  public static final int sapp_title_menu_bg_pressed_color = 0x7f0601d9;

  public static final int secondary_text_default_material_dark = 0x7f0601e7;

  public static final int secondary_text_default_material_light = 0x7f0601e8;

  public static final int secondary_text_disabled_material_dark = 0x7f0601e9;

  public static final int secondary_text_disabled_material_light = 0x7f0601ea;

  /**
   * The shark_assets_ names fill a run of 23 consecutive values, 0x7f0601ed through 0x7f060203, so
   * within this run the n-th name in field order is 0x7f0601ed plus n minus one.
   */
  public static final int shark_assets_add_edittext_color = 0x7f0601ed;

  public static final int shark_assets_btn_normal_color = 0x7f0601ee;

  public static final int shark_assets_btn_pressed_color = 0x7f0601ef;

  public static final int shark_assets_detail_item_text_color = 0x7f0601f0;

  public static final int shark_assets_item_border_color = 0x7f0601f1;

  public static final int shark_assets_item_content_no_data_text_color = 0x7f0601f2;

  public static final int shark_assets_item_content_text_color = 0x7f0601f3;

  public static final int shark_assets_item_divider_color = 0x7f0601f4;

  /**
   * pie_color1 to pie_color6 are 0x7f0601f5 to 0x7f0601fa, one apart in digit order; pie_no_data
   * at 0x7f0601fb follows them because "c" sorts below "n".
   */
  public static final int shark_assets_pie_color1 = 0x7f0601f5;

  public static final int shark_assets_pie_color2 = 0x7f0601f6;

  public static final int shark_assets_pie_color3 = 0x7f0601f7;

  public static final int shark_assets_pie_color4 = 0x7f0601f8;

  public static final int shark_assets_pie_color5 = 0x7f0601f9;

  public static final int shark_assets_pie_color6 = 0x7f0601fa;

  public static final int shark_assets_pie_no_data = 0x7f0601fb;

  public static final int shark_assets_sub_item_bg_normal_color = 0x7f0601fc;

  public static final int shark_assets_sub_item_bg_pressed_color = 0x7f0601fd;

  public static final int shark_assets_sub_item_divider_color = 0x7f0601fe;

  public static final int shark_assets_sub_item_remark_text_color = 0x7f0601ff;

  public static final int shark_assets_sub_item_title_text_color = 0x7f060200;

  public static final int shark_assets_text_color = 0x7f060201;

  public static final int shark_assets_title_bg_color = 0x7f060202;

  public static final int shark_assets_view_bg_color = 0x7f060203;

  /**
   * shark_sapp_view_bg gets 0x7f06020c, a step of 9 past the last shark_assets_ value, and sorts
   * after that whole run because "s" is above "a".
   */
  public static final int shark_sapp_view_bg = 0x7f06020c;

  public static final int sk_bg_color_f5 = 0x7f060216;

  public static final int sk_common_item_bg_color = 0x7f06021b;

  public static final int sk_common_item_text_color = 0x7f06021c;

  public static final int sk_common_line_color = 0x7f06021d;

  public static final int sk_login_sms_text_color_selector = 0x7f06022b;

  /**
   * This second pie set, 0x7f06022f to 0x7f060234, uses values distinct from the shark_assets_ pie
   * set, so the two sets cannot be interchanged by value.
   */
  public static final int sk_pie_color1 = 0x7f06022f;

  public static final int sk_pie_color2 = 0x7f060230;

  public static final int sk_pie_color3 = 0x7f060231;

  public static final int sk_pie_color4 = 0x7f060232;

  public static final int sk_pie_color5 = 0x7f060233;

  public static final int sk_pie_color6 = 0x7f060234;

  public static final int sk_text_btn_color = 0x7f060251;

  public static final int sk_text_color_1c = 0x7f060253;

  public static final int sk_text_color_8d = 0x7f060254;

  public static final int sk_text_color_96 = 0x7f060255;

  public static final int sk_window_bg_color = 0x7f060269;

  public static final int sofia_navigation = 0x7f06027d;

  public static final int switch_color_selector = 0x7f06028f;

  public static final int switch_thumb_disabled_material_dark = 0x7f060290;

  public static final int switch_thumb_disabled_material_light = 0x7f060291;

  public static final int switch_thumb_material_dark = 0x7f060292;

  public static final int switch_thumb_material_light = 0x7f060293;

  public static final int switch_thumb_normal_material_dark = 0x7f060294;

  public static final int switch_thumb_normal_material_light = 0x7f060295;

  /**
   * tabButtonSelected (0x7f06029b) precedes the tab_color_ names because uppercase "B" sorts below
   * "_".
   */
  public static final int tabButtonSelected = 0x7f06029b;

  public static final int tab_color_false = 0x7f06029c;

  public static final int tab_color_true = 0x7f06029d;

  public static final int test_mtrl_calendar_day = 0x7f06029e;

  public static final int test_mtrl_calendar_day_selected = 0x7f06029f;

  public static final int tm = 0x7f0602a4;

  public static final int toolbar_text_color = 0x7f0602a6;

  public static final int tooltip_background_dark = 0x7f0602a7;

  public static final int tooltip_background_light = 0x7f0602a8;

  /**
   * The bare transparent name takes 0x7f0602d0, ahead of transparent_db and transparent_white at
   * 0x7f0602d1 and 0x7f0602d2, by the prefix rule.
   */
  public static final int transparent = 0x7f0602d0;

  public static final int transparent_db = 0x7f0602d1;

  public static final int transparent_white = 0x7f0602d2;

  public static final int triangle_color = 0x7f0602d3;

  /**
   * From this constant through unbind_text_color the values run without a break, from 0x7f0602dc
   * to 0x7f0602fb, thirty-two in all (0x1f plus one).
   */
  public static final int ucrop_color_crop_background = 0x7f0602dc;

  public static final int ucrop_color_default_crop_frame = 0x7f0602dd;

  public static final int ucrop_color_default_crop_grid = 0x7f0602de;

  public static final int ucrop_color_default_dimmed = 0x7f0602df;

  public static final int ucrop_color_default_logo = 0x7f0602e0;

  public static final int ucrop_color_grey = 0x7f0602e1;

  public static final int ucrop_color_progress_wheel_line = 0x7f0602e2;

  public static final int ucrop_color_statusbar = 0x7f0602e3;

  public static final int ucrop_color_toolbar = 0x7f0602e4;

  public static final int ucrop_color_toolbar_widget = 0x7f0602e5;

  public static final int ucrop_color_widget = 0x7f0602e6;

  public static final int ucrop_color_widget_active = 0x7f0602e7;

  public static final int ucrop_color_widget_background = 0x7f0602e8;

  public static final int ucrop_color_widget_text = 0x7f0602e9;

  public static final int ucrop_scale_text_view_selector = 0x7f0602ea;

  /**
   * Continues the unbroken run straight from the previous group: the last value above is
   * 0x7f0602ea and this one is 0x7f0602eb.
   */
  public static final int umeng_socialize_color_group = 0x7f0602eb;

  public static final int umeng_socialize_comments_bg = 0x7f0602ec;

  public static final int umeng_socialize_divider = 0x7f0602ed;

  public static final int umeng_socialize_edit_bg = 0x7f0602ee;

  public static final int umeng_socialize_grid_divider_line = 0x7f0602ef;

  public static final int umeng_socialize_list_item_bgcolor = 0x7f0602f0;

  public static final int umeng_socialize_list_item_textcolor = 0x7f0602f1;

  public static final int umeng_socialize_shareactivity = 0x7f0602f2;

  public static final int umeng_socialize_shareactivitydefault = 0x7f0602f3;

  public static final int umeng_socialize_text_friends_list = 0x7f0602f4;

  public static final int umeng_socialize_text_share_content = 0x7f0602f5;

  public static final int umeng_socialize_text_time = 0x7f0602f6;

  public static final int umeng_socialize_text_title = 0x7f0602f7;

  public static final int umeng_socialize_text_ucenter = 0x7f0602f8;

  public static final int umeng_socialize_ucenter_bg = 0x7f0602f9;

  public static final int umeng_socialize_web_bg = 0x7f0602fa;

  public static final int unbind_text_color = 0x7f0602fb;

  /**
   * After unbind_text_color at 0x7f0602fb, the next value is 0x7f060304, a step of 9.
   */
  public static final int view_bg = 0x7f060304;

  public static final int view_f4_bg = 0x7f060305;

  public static final int vip_btn_text_color = 0x7f060306;

  public static final int vip_color = 0x7f060307;

  public static final int vip_original_price_text_color = 0x7f060309;

  public static final int vip_preference_color = 0x7f06030a;

  public static final int vip_price_text_color = 0x7f06030b;

  public static final int vip_title_text_color = 0x7f06030d;

  /**
   * This holds the largest value here, 0x7f06030f, which is 2131100431 in decimal; its low 16 bits
   * are 783, the highest entry index in this class. That is not a count of the fields, since the
   * values step over numbers in several places.
   */
  public static final int white = 0x7f06030f;

  /**
   * Nothing outside this class can construct it, and no instance is ever needed, because every
   * member is static.
   */
  private R$color() {
  }
}
