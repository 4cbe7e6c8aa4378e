/*
 * Maps string resource names to fixed integer IDs so code can refer to strings through Android
 * resource lookups such as Resources.getString, with the constants held in one holder class.
 */
package com.fennovo.ptr.loadmore;

/**
 * The class is final and has only static constants, so it holds no state and is never subclassed.
 */
public final class R$string {

    /**
     * Every value here is a compile-time constant, so callers hold the number itself and must be
     * rebuilt if a value changes.
     */
    public static final int abc_action_bar_home_description = 0x7f110001;
    public static final int abc_action_bar_up_description = 0x7f110002;
    public static final int abc_action_menu_overflow_description = 0x7f110003;
    public static final int abc_action_mode_done = 0x7f110004;
    public static final int abc_activity_chooser_view_see_all = 0x7f110005;
    public static final int abc_activitychooserview_choose_application = 0x7f110006;
    public static final int abc_capital_off = 0x7f110007;
    public static final int abc_capital_on = 0x7f110008;
    public static final int abc_search_hint = 0x7f110013;
    public static final int abc_searchview_description_clear = 0x7f110014;
    public static final int abc_searchview_description_query = 0x7f110015;
    public static final int abc_searchview_description_search = 0x7f110016;
    public static final int abc_searchview_description_submit = 0x7f110017;
    public static final int abc_searchview_description_voice = 0x7f110018;
    public static final int abc_shareactionprovider_share_with = 0x7f110019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;
    public static final int abc_toolbar_collapse_description = 0x7f11001b;
    public static final int app_name = 0x7f110064;
    /**
     * Values rise through the file and none repeat, though gaps exist, for example 0x7f110008
     * jumps to 0x7f110013, so no ID can be computed from a neighbour.
     */
    public static final int cube_ptr_hours_ago = 0x7f1100bc;
    public static final int cube_ptr_last_update = 0x7f1100bd;
    public static final int cube_ptr_minutes_ago = 0x7f1100be;
    public static final int cube_ptr_pull_down = 0x7f1100bf;
    public static final int cube_ptr_pull_down_to_refresh = 0x7f1100c0;
    public static final int cube_ptr_refresh_complete = 0x7f1100c1;
    public static final int cube_ptr_refreshing = 0x7f1100c2;
    public static final int cube_ptr_release_to_refresh = 0x7f1100c3;
    public static final int cube_ptr_seconds_ago = 0x7f1100c4;
    /**
     * Each ptr_ ID, like every other, must stay distinct from all others in the file.
     */
    public static final int ptr_loading = 0x7f110215;
    public static final int ptr_loading_complete = 0x7f110216;
    public static final int ptr_no_more_data = 0x7f110217;
    public static final int ptr_pull_to_down = 0x7f110218;
    public static final int ptr_pull_to_up = 0x7f110219;
    public static final int ptr_take_off_next = 0x7f11021a;
    public static final int ptr_take_off_pre = 0x7f11021b;
    public static final int search_menu_title = 0x7f11024f;
    public static final int status_bar_notification_info_overflow = 0x7f110300;

    /**
     * The private constructor blocks instantiation, since only the static fields are meant to be
     * used.
     */
    private R$string() {
    }
}
