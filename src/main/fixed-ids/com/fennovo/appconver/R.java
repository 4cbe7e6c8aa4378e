package com.fennovo.appconver;

import androidx.annotation.ColorRes;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060005;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060006;

        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f060007;

        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f060008;

        @ColorRes
        public static final int abc_color_highlight_material = 0x7f060009;

        @ColorRes
        public static final int abc_decor_view_status_guard = 0x7f06000a;

        @ColorRes
        public static final int abc_decor_view_status_guard_light = 0x7f06000b;

        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f06000c;

        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f06000d;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f06000e;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000f;

        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f060010;

        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f060011;

        @ColorRes
        public static final int abc_search_url_text = 0x7f060012;

        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f060013;

        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f060014;

        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f060015;

        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f060016;

        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f060017;

        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f060018;

        @ColorRes
        public static final int abc_tint_default = 0x7f060019;

        @ColorRes
        public static final int abc_tint_edittext = 0x7f06001a;

        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f06001b;

        @ColorRes
        public static final int abc_tint_spinner = 0x7f06001c;

        @ColorRes
        public static final int abc_tint_switch_track = 0x7f06001d;

        @ColorRes
        public static final int accent_material_dark = 0x7f06001e;

        @ColorRes
        public static final int accent_material_light = 0x7f06001f;

        @ColorRes
        public static final int androidx_core_ripple_material_light = 0x7f06002b;

        @ColorRes
        public static final int androidx_core_secondary_text_default_material_light = 0x7f06002c;

        @ColorRes
        public static final int background_floating_material_dark = 0x7f06002f;

        @ColorRes
        public static final int background_floating_material_light = 0x7f060030;

        @ColorRes
        public static final int background_material_dark = 0x7f060031;

        @ColorRes
        public static final int background_material_light = 0x7f060032;

        @ColorRes
        public static final int badgeItemTextTabNormal = 0x7f060033;

        @ColorRes
        public static final int badgeItemTextTabSelected = 0x7f060034;

        @ColorRes
        public static final int badge_dialog_bottom_color = 0x7f060035;

        @ColorRes
        public static final int badge_dialog_text_not_get_color = 0x7f060037;

        @ColorRes
        public static final int banner_bg_color = 0x7f060039;

        @ColorRes
        public static final int banner_bg_pressed_color = 0x7f06003a;

        @ColorRes
        public static final int bar_grey = 0x7f06003b;

        @ColorRes
        public static final int bar_grey_90 = 0x7f06003c;

        @ColorRes
        public static final int bg_pressed_color = 0x7f06003e;

        @ColorRes
        public static final int bill_item_identify_color = 0x7f06003f;

        @ColorRes
        public static final int black = 0x7f060040;

        @ColorRes
        public static final int blue = 0x7f060041;

        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f060048;

        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f060049;

        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f06004a;

        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f06004b;

        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f06004c;

        @ColorRes
        public static final int bright_foreground_material_light = 0x7f06004d;

        @ColorRes
        public static final int buttonTextTabNormal = 0x7f06004e;

        @ColorRes
        public static final int buttonTextTabSelected = 0x7f06004f;

        @ColorRes
        public static final int button_material_dark = 0x7f060050;

        @ColorRes
        public static final int button_material_light = 0x7f060051;

        @ColorRes
        public static final int button_tab_color_selector = 0x7f060052;

        @ColorRes
        public static final int calc_item_bg_color = 0x7f060053;

        @ColorRes
        public static final int cardview_dark_background = 0x7f060056;

        @ColorRes
        public static final int cardview_light_background = 0x7f060057;

        @ColorRes
        public static final int cardview_shadow_end_color = 0x7f060058;

        @ColorRes
        public static final int cardview_shadow_start_color = 0x7f060059;

        @ColorRes
        public static final int chart_item_text_color = 0x7f06005f;

        @ColorRes
        public static final int checkbox_themeable_attribute_color = 0x7f060060;

        @ColorRes
        public static final int colorPrimary = 0x7f06006e;

        @ColorRes
        public static final int colorPrimaryDark = 0x7f06006f;

        @ColorRes
        public static final int colorPrimaryTransparent = 0x7f060071;

        @ColorRes
        public static final int color_4d = 0x7f060075;

        @ColorRes
        public static final int color_53 = 0x7f060076;

        @ColorRes
        public static final int color_69 = 0x7f060077;

        @ColorRes
        public static final int color_f0 = 0x7f060078;

        @ColorRes
        public static final int color_f2 = 0x7f060079;

        @ColorRes
        public static final int color_fa = 0x7f06007a;

        @ColorRes
        public static final int color_orange = 0x7f06007b;

        @ColorRes
        public static final int default_status_bar_color = 0x7f060090;

        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 0x7f060091;

        @ColorRes
        public static final int design_box_stroke_color = 0x7f060092;

        @ColorRes
        public static final int design_dark_default_color_background = 0x7f060093;

        @ColorRes
        public static final int design_dark_default_color_error = 0x7f060094;

        @ColorRes
        public static final int design_dark_default_color_on_background = 0x7f060095;

        @ColorRes
        public static final int design_dark_default_color_on_error = 0x7f060096;

        @ColorRes
        public static final int design_dark_default_color_on_primary = 0x7f060097;

        @ColorRes
        public static final int design_dark_default_color_on_secondary = 0x7f060098;

        @ColorRes
        public static final int design_dark_default_color_on_surface = 0x7f060099;

        @ColorRes
        public static final int design_dark_default_color_primary = 0x7f06009a;

        @ColorRes
        public static final int design_dark_default_color_primary_dark = 0x7f06009b;

        @ColorRes
        public static final int design_dark_default_color_primary_variant = 0x7f06009c;

        @ColorRes
        public static final int design_dark_default_color_secondary = 0x7f06009d;

        @ColorRes
        public static final int design_dark_default_color_secondary_variant = 0x7f06009e;

        @ColorRes
        public static final int design_dark_default_color_surface = 0x7f06009f;

        @ColorRes
        public static final int design_default_color_background = 0x7f0600a0;

        @ColorRes
        public static final int design_default_color_error = 0x7f0600a1;

        @ColorRes
        public static final int design_default_color_on_background = 0x7f0600a2;

        @ColorRes
        public static final int design_default_color_on_error = 0x7f0600a3;

        @ColorRes
        public static final int design_default_color_on_primary = 0x7f0600a4;

        @ColorRes
        public static final int design_default_color_on_secondary = 0x7f0600a5;

        @ColorRes
        public static final int design_default_color_on_surface = 0x7f0600a6;

        @ColorRes
        public static final int design_default_color_primary = 0x7f0600a7;

        @ColorRes
        public static final int design_default_color_primary_dark = 0x7f0600a8;

        @ColorRes
        public static final int design_default_color_primary_variant = 0x7f0600a9;

        @ColorRes
        public static final int design_default_color_secondary = 0x7f0600aa;

        @ColorRes
        public static final int design_default_color_secondary_variant = 0x7f0600ab;

        @ColorRes
        public static final int design_default_color_surface = 0x7f0600ac;

        @ColorRes
        public static final int design_error = 0x7f0600ad;

        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f0600ae;

        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f0600af;

        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f0600b0;

        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f0600b1;

        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f0600b2;

        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f0600b3;

        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f0600b4;

        @ColorRes
        public static final int design_icon_tint = 0x7f0600b5;

        @ColorRes
        public static final int design_snackbar_background_color = 0x7f0600b6;

        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f0600b7;

        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f0600b8;

        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f0600b9;

        @ColorRes
        public static final int dim_foreground_material_light = 0x7f0600ba;

        @ColorRes
        public static final int divider_color = 0x7f0600bb;

        @ColorRes
        public static final int edit_btn_bg_normal = 0x7f0600c1;

        @ColorRes
        public static final int edit_btn_bg_pressed = 0x7f0600c2;

        @ColorRes
        public static final int empty_text_color = 0x7f0600c3;

        @ColorRes
        public static final int emui_color_gray_1 = 0x7f0600c4;

        @ColorRes
        public static final int emui_color_gray_10 = 0x7f0600c5;

        @ColorRes
        public static final int emui_color_gray_7 = 0x7f0600c6;

        @ColorRes
        public static final int error_color_material_dark = 0x7f0600c7;

        @ColorRes
        public static final int error_color_material_light = 0x7f0600c8;

        @ColorRes
        public static final int foreground_material_dark = 0x7f0600d0;

        @ColorRes
        public static final int foreground_material_light = 0x7f0600d1;

        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f0600e1;

        @ColorRes
        public static final int highlighted_text_material_light = 0x7f0600e2;

        @ColorRes
        public static final int image_overlay_false = 0x7f0600ec;

        @ColorRes
        public static final int image_overlay_true = 0x7f0600ed;

        @ColorRes
        public static final int item_bg_color = 0x7f0600f3;

        @ColorRes
        public static final int item_text_color = 0x7f0600f4;

        @ColorRes
        public static final int item_text_color_not_enable = 0x7f0600f5;

        @ColorRes
        public static final int item_text_color_transparent = 0x7f0600f7;

        @ColorRes
        public static final int item_text_color_transparent_4c = 0x7f0600f8;

        @ColorRes
        public static final int item_text_color_transparent_66 = 0x7f0600f9;

        @ColorRes
        public static final int item_text_color_transparent_72 = 0x7f0600fa;

        @ColorRes
        public static final int item_text_color_transparent_80 = 0x7f0600fb;

        @ColorRes
        public static final int item_text_color_transparent_99 = 0x7f0600fc;

        @ColorRes
        public static final int item_text_color_transparent_b2 = 0x7f0600fd;

        @ColorRes
        public static final int item_text_color_transparent_bf = 0x7f0600fe;

        @ColorRes
        public static final int item_text_color_transparent_cc = 0x7f0600ff;

        @ColorRes
        public static final int item_text_red_color = 0x7f060100;

        @ColorRes
        public static final int item_title_text_color = 0x7f060101;

        @ColorRes
        public static final int item_title_text_color_transparent = 0x7f060102;

        @ColorRes
        public static final int line_color = 0x7f060138;

        @ColorRes
        public static final int lock_bg_color = 0x7f060139;

        @ColorRes
        public static final int lock_error_msg_color = 0x7f06013a;

        @ColorRes
        public static final int login_btn_color_selector = 0x7f06013c;

        @ColorRes
        public static final int login_btn_text_color_selector = 0x7f06013d;

        @ColorRes
        public static final int mask_view_bg = 0x7f06013e;

        @ColorRes
        public static final int mask_view_bg_b2 = 0x7f06013f;

        @ColorRes
        public static final int material_blue_grey_800 = 0x7f060140;

        @ColorRes
        public static final int material_blue_grey_900 = 0x7f060141;

        @ColorRes
        public static final int material_blue_grey_950 = 0x7f060142;

        @ColorRes
        public static final int material_cursor_color = 0x7f060143;

        @ColorRes
        public static final int material_deep_teal_200 = 0x7f060144;

        @ColorRes
        public static final int material_deep_teal_500 = 0x7f060145;

        @ColorRes
        public static final int material_grey_100 = 0x7f060146;

        @ColorRes
        public static final int material_grey_300 = 0x7f060147;

        @ColorRes
        public static final int material_grey_50 = 0x7f060148;

        @ColorRes
        public static final int material_grey_600 = 0x7f060149;

        @ColorRes
        public static final int material_grey_800 = 0x7f06014a;

        @ColorRes
        public static final int material_grey_850 = 0x7f06014b;

        @ColorRes
        public static final int material_grey_900 = 0x7f06014c;

        @ColorRes
        public static final int material_on_background_disabled = 0x7f06014d;

        @ColorRes
        public static final int material_on_background_emphasis_high_type = 0x7f06014e;

        @ColorRes
        public static final int material_on_background_emphasis_medium = 0x7f06014f;

        @ColorRes
        public static final int material_on_primary_disabled = 0x7f060150;

        @ColorRes
        public static final int material_on_primary_emphasis_high_type = 0x7f060151;

        @ColorRes
        public static final int material_on_primary_emphasis_medium = 0x7f060152;

        @ColorRes
        public static final int material_on_surface_disabled = 0x7f060153;

        @ColorRes
        public static final int material_on_surface_emphasis_high_type = 0x7f060154;

        @ColorRes
        public static final int material_on_surface_emphasis_medium = 0x7f060155;

        @ColorRes
        public static final int material_on_surface_stroke = 0x7f060156;

        @ColorRes
        public static final int material_slider_active_tick_marks_color = 0x7f060157;

        @ColorRes
        public static final int material_slider_active_track_color = 0x7f060158;

        @ColorRes
        public static final int material_slider_halo_color = 0x7f060159;

        @ColorRes
        public static final int material_slider_inactive_tick_marks_color = 0x7f06015a;

        @ColorRes
        public static final int material_slider_inactive_track_color = 0x7f06015b;

        @ColorRes
        public static final int material_slider_thumb_color = 0x7f06015c;

        @ColorRes
        public static final int material_timepicker_button_background = 0x7f06015d;

        @ColorRes
        public static final int material_timepicker_button_stroke = 0x7f06015e;

        @ColorRes
        public static final int material_timepicker_clock_text_color = 0x7f06015f;

        @ColorRes
        public static final int material_timepicker_clockface = 0x7f060160;

        @ColorRes
        public static final int material_timepicker_modebutton_tint = 0x7f060161;

        @ColorRes
        public static final int me_sign_in_text_color = 0x7f060162;

        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060169;

        @ColorRes
        public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f06016a;

        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 0x7f06016b;

        @ColorRes
        public static final int mtrl_bottom_nav_ripple_color = 0x7f06016c;

        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 0x7f06016d;

        @ColorRes
        public static final int mtrl_btn_ripple_color = 0x7f06016e;

        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 0x7f06016f;

        @ColorRes
        public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060170;

        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 0x7f060171;

        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 0x7f060172;

        @ColorRes
        public static final int mtrl_btn_text_color_selector = 0x7f060173;

        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 0x7f060174;

        @ColorRes
        public static final int mtrl_calendar_item_stroke_color = 0x7f060175;

        @ColorRes
        public static final int mtrl_calendar_selected_range = 0x7f060176;

        @ColorRes
        public static final int mtrl_card_view_foreground = 0x7f060177;

        @ColorRes
        public static final int mtrl_card_view_ripple = 0x7f060178;

        @ColorRes
        public static final int mtrl_chip_background_color = 0x7f060179;

        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 0x7f06017a;

        @ColorRes
        public static final int mtrl_chip_surface_color = 0x7f06017b;

        @ColorRes
        public static final int mtrl_chip_text_color = 0x7f06017c;

        @ColorRes
        public static final int mtrl_choice_chip_background_color = 0x7f06017d;

        @ColorRes
        public static final int mtrl_choice_chip_ripple_color = 0x7f06017e;

        @ColorRes
        public static final int mtrl_choice_chip_text_color = 0x7f06017f;

        @ColorRes
        public static final int mtrl_error = 0x7f060180;

        @ColorRes
        public static final int mtrl_fab_bg_color_selector = 0x7f060181;

        @ColorRes
        public static final int mtrl_fab_icon_text_color_selector = 0x7f060182;

        @ColorRes
        public static final int mtrl_fab_ripple_color = 0x7f060183;

        @ColorRes
        public static final int mtrl_filled_background_color = 0x7f060184;

        @ColorRes
        public static final int mtrl_filled_icon_tint = 0x7f060185;

        @ColorRes
        public static final int mtrl_filled_stroke_color = 0x7f060186;

        @ColorRes
        public static final int mtrl_indicator_text_color = 0x7f060187;

        @ColorRes
        public static final int mtrl_navigation_item_background_color = 0x7f060188;

        @ColorRes
        public static final int mtrl_navigation_item_icon_tint = 0x7f060189;

        @ColorRes
        public static final int mtrl_navigation_item_text_color = 0x7f06018a;

        @ColorRes
        public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06018b;

        @ColorRes
        public static final int mtrl_on_surface_ripple_color = 0x7f06018c;

        @ColorRes
        public static final int mtrl_outlined_icon_tint = 0x7f06018d;

        @ColorRes
        public static final int mtrl_outlined_stroke_color = 0x7f06018e;

        @ColorRes
        public static final int mtrl_popupmenu_overlay_color = 0x7f06018f;

        @ColorRes
        public static final int mtrl_scrim_color = 0x7f060190;

        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 0x7f060191;

        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 0x7f060192;

        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060193;

        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060194;

        @ColorRes
        public static final int mtrl_tabs_ripple_color = 0x7f060195;

        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 0x7f060196;

        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 0x7f060197;

        @ColorRes
        public static final int mtrl_textinput_disabled_color = 0x7f060198;

        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060199;

        @ColorRes
        public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06019a;

        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06019b;

        @ColorRes
        public static final int notification_action_color_filter = 0x7f06019d;

        @ColorRes
        public static final int notification_icon_bg_color = 0x7f06019e;

        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f06019f;

        @ColorRes
        public static final int picture_list_text_color = 0x7f0601b1;

        @ColorRes
        public static final int picture_preview_text_color = 0x7f0601b2;

        @ColorRes
        public static final int picture_right_text_color = 0x7f0601b3;

        @ColorRes
        public static final int picture_text_bg_disable_color = 0x7f0601b4;

        @ColorRes
        public static final int picture_text_bg_enable_color = 0x7f0601b5;

        @ColorRes
        public static final int picture_text_disable_color = 0x7f0601b6;

        @ColorRes
        public static final int picture_text_enable_color = 0x7f0601b7;

        @ColorRes
        public static final int primary_bg_color = 0x7f0601bd;

        @ColorRes
        public static final int primary_dark_material_dark = 0x7f0601be;

        @ColorRes
        public static final int primary_dark_material_light = 0x7f0601bf;

        @ColorRes
        public static final int primary_material_dark = 0x7f0601c0;

        @ColorRes
        public static final int primary_material_light = 0x7f0601c1;

        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f0601c2;

        @ColorRes
        public static final int primary_text_default_material_light = 0x7f0601c3;

        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f0601c4;

        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f0601c5;

        @ColorRes
        public static final int punch_card_sub_text_color = 0x7f0601c6;

        @ColorRes
        public static final int radiobutton_themeable_attribute_color = 0x7f0601cb;

        @ColorRes
        public static final int ripple_material_dark = 0x7f0601cd;

        @ColorRes
        public static final int ripple_material_light = 0x7f0601ce;

        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f0601e7;

        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f0601e8;

        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f0601e9;

        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f0601ea;

        @ColorRes
        public static final int sk_bg_color_f5 = 0x7f060216;

        @ColorRes
        public static final int sk_common_item_bg_color = 0x7f06021b;

        @ColorRes
        public static final int sk_common_item_text_color = 0x7f06021c;

        @ColorRes
        public static final int sk_common_line_color = 0x7f06021d;

        @ColorRes
        public static final int sk_login_sms_text_color_selector = 0x7f06022b;

        @ColorRes
        public static final int sk_pie_color1 = 0x7f06022f;

        @ColorRes
        public static final int sk_pie_color2 = 0x7f060230;

        @ColorRes
        public static final int sk_pie_color3 = 0x7f060231;

        @ColorRes
        public static final int sk_pie_color4 = 0x7f060232;

        @ColorRes
        public static final int sk_pie_color5 = 0x7f060233;

        @ColorRes
        public static final int sk_pie_color6 = 0x7f060234;

        @ColorRes
        public static final int sk_text_btn_color = 0x7f060251;

        @ColorRes
        public static final int sk_text_color_1c = 0x7f060253;

        @ColorRes
        public static final int sk_text_color_8d = 0x7f060254;

        @ColorRes
        public static final int sk_text_color_96 = 0x7f060255;

        @ColorRes
        public static final int sk_window_bg_color = 0x7f060269;

        @ColorRes
        public static final int sofia_navigation = 0x7f06027d;

        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f060290;

        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f060291;

        @ColorRes
        public static final int switch_thumb_material_dark = 0x7f060292;

        @ColorRes
        public static final int switch_thumb_material_light = 0x7f060293;

        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0x7f060294;

        @ColorRes
        public static final int switch_thumb_normal_material_light = 0x7f060295;

        @ColorRes
        public static final int tabButtonSelected = 0x7f06029b;

        @ColorRes
        public static final int tab_color_false = 0x7f06029c;

        @ColorRes
        public static final int tab_color_true = 0x7f06029d;

        @ColorRes
        public static final int test_mtrl_calendar_day = 0x7f06029e;

        @ColorRes
        public static final int test_mtrl_calendar_day_selected = 0x7f06029f;

        @ColorRes
        public static final int tm = 0x7f0602a4;

        @ColorRes
        public static final int tooltip_background_dark = 0x7f0602a7;

        @ColorRes
        public static final int tooltip_background_light = 0x7f0602a8;

        @ColorRes
        public static final int transparent = 0x7f0602d0;

        @ColorRes
        public static final int transparent_db = 0x7f0602d1;

        @ColorRes
        public static final int transparent_white = 0x7f0602d2;

        @ColorRes
        public static final int ucrop_color_crop_background = 0x7f0602dc;

        @ColorRes
        public static final int ucrop_color_default_crop_frame = 0x7f0602dd;

        @ColorRes
        public static final int ucrop_color_default_crop_grid = 0x7f0602de;

        @ColorRes
        public static final int ucrop_color_default_dimmed = 0x7f0602df;

        @ColorRes
        public static final int ucrop_color_default_logo = 0x7f0602e0;

        @ColorRes
        public static final int ucrop_color_grey = 0x7f0602e1;

        @ColorRes
        public static final int ucrop_color_progress_wheel_line = 0x7f0602e2;

        @ColorRes
        public static final int ucrop_color_statusbar = 0x7f0602e3;

        @ColorRes
        public static final int ucrop_color_toolbar = 0x7f0602e4;

        @ColorRes
        public static final int ucrop_color_toolbar_widget = 0x7f0602e5;

        @ColorRes
        public static final int ucrop_color_widget = 0x7f0602e6;

        @ColorRes
        public static final int ucrop_color_widget_active = 0x7f0602e7;

        @ColorRes
        public static final int ucrop_color_widget_background = 0x7f0602e8;

        @ColorRes
        public static final int ucrop_color_widget_text = 0x7f0602e9;

        @ColorRes
        public static final int ucrop_scale_text_view_selector = 0x7f0602ea;

        @ColorRes
        public static final int umeng_socialize_color_group = 0x7f0602eb;

        @ColorRes
        public static final int umeng_socialize_comments_bg = 0x7f0602ec;

        @ColorRes
        public static final int umeng_socialize_divider = 0x7f0602ed;

        @ColorRes
        public static final int umeng_socialize_edit_bg = 0x7f0602ee;

        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 0x7f0602ef;

        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 0x7f0602f0;

        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 0x7f0602f1;

        @ColorRes
        public static final int umeng_socialize_shareactivity = 0x7f0602f2;

        @ColorRes
        public static final int umeng_socialize_shareactivitydefault = 0x7f0602f3;

        @ColorRes
        public static final int umeng_socialize_text_friends_list = 0x7f0602f4;

        @ColorRes
        public static final int umeng_socialize_text_share_content = 0x7f0602f5;

        @ColorRes
        public static final int umeng_socialize_text_time = 0x7f0602f6;

        @ColorRes
        public static final int umeng_socialize_text_title = 0x7f0602f7;

        @ColorRes
        public static final int umeng_socialize_text_ucenter = 0x7f0602f8;

        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 0x7f0602f9;

        @ColorRes
        public static final int umeng_socialize_web_bg = 0x7f0602fa;

        @ColorRes
        public static final int unbind_text_color = 0x7f0602fb;

        @ColorRes
        public static final int view_bg = 0x7f060304;

        @ColorRes
        public static final int view_f4_bg = 0x7f060305;

        @ColorRes
        public static final int vip_btn_text_color = 0x7f060306;

        @ColorRes
        public static final int vip_color = 0x7f060307;

        @ColorRes
        public static final int vip_original_price_text_color = 0x7f060309;

        @ColorRes
        public static final int vip_preference_color = 0x7f06030a;

        @ColorRes
        public static final int vip_price_text_color = 0x7f06030b;

        @ColorRes
        public static final int vip_title_text_color = 0x7f06030d;

        @ColorRes
        public static final int white = 0x7f06030f;
    }
}
