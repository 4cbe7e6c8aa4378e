/*
 * Holds int identifiers for string resources as public static final constants, one per string
 * name, so code can refer to a string by field name instead of a literal number. The class has no
 * state or behavior beyond these values and cannot be instantiated from outside.
 */
package com.scwang.smartrefresh.header;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that reads it;
 * changing a number here does not reach callers until they are recompiled.
 */
public final class R$string {
    /**
     * Values rise in the order the fields appear, with gaps such as 2131820550 to 2131820563.
     */
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    public static final int appbar_scrolling_view_behavior = 2131820645;
    /**
     * The fgh_ names take the consecutive run 2131820788 through 2131820794.
     */
    public static final int fgh_mask_bottom = 2131820788;
    public static final int fgh_mask_top_pull = 2131820789;
    public static final int fgh_mask_top_release = 2131820790;
    public static final int fgh_text_game_over = 2131820791;
    public static final int fgh_text_loading = 2131820792;
    public static final int fgh_text_loading_failed = 2131820793;
    public static final int fgh_text_loading_finish = 2131820794;
    /**
     * The srl_ names take the consecutive run 2131821292 through 2131821308, split into footer and
     * header sets that share suffixes such as failed, finish, loading, pulling, refreshing and
     * release.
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

    /**
     * Private so the class serves only as a holder of constants.
     */
    private R$string() {}
}
