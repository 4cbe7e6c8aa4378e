package com.fennovo.jizhang;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Holds two fixed lookup tables: one from layout tag strings to layout resource ids, one from
 * binding variable ids to variable names. Each lives in its own nested holder class. The JVM
 * initializes a nested class only when one of its fields is first used, so reading one table never
 * builds the other. The shown code writes to both tables only inside their static blocks.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout tags ("layout/<name>_0") to their layout resource ids.
  private static class LayoutIdLookup {
    /**
     * The static block below adds exactly 429 entries. HashMap rounds the requested capacity up to
     * the next power of two, 512, and grows once its size passes 512 × 0.75 = 384. So the 385th
     * put doubles the table to 1024 buckets once, and the table never grows after that. The map is
     * filled during class initialization, and that finishes before any other thread can read the
     * field, so every reader sees all 429 entries.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<>(429);


    static {
      // Entries run in ascending order of resource name, but HashMap ignores insertion order, so
      // reordering these lines changes no lookup. Each tag must appear only once, because a second
      // put with the same key overwrites the earlier resource id without any error.
      layoutIds.put("layout/ledger_activity_main_0", com.fennovo.jizhang.R.layout.ledger_activity_main);
      // This key and "layout/sk_bill_month_activity_0" further down name two separate resources.
      // The "ledger_" or "sk_" prefix is part of the tag, so the two keys never collide.
      layoutIds.put("layout/ledger_bill_month_activity_0", com.fennovo.jizhang.R.layout.ledger_bill_month_activity);
      // Has an "sk_" twin, "sk_bill_month_detail_list_activity". The two stay apart only because
      // the prefixes differ.
      layoutIds.put("layout/ledger_bill_month_detail_list_activity_0", com.fennovo.jizhang.R.layout.ledger_bill_month_detail_list_activity);
      // Kept apart from "sk_chart_settings_activity" by its prefix alone. The rest of the name is
      // identical.
      layoutIds.put("layout/ledger_chart_settings_activity_0", com.fennovo.jizhang.R.layout.ledger_chart_settings_activity);
      // The three "ledger_datachange_*_fragment" tags each have an "sk_datachange_*_fragment"
      // counterpart that maps to a different resource.
      layoutIds.put("layout/ledger_datachange_in_fragment_0", com.fennovo.jizhang.R.layout.ledger_datachange_in_fragment);
      layoutIds.put("layout/ledger_datachange_out_fragment_0", com.fennovo.jizhang.R.layout.ledger_datachange_out_fragment);
      layoutIds.put("layout/ledger_datachange_select_fragment_0", com.fennovo.jizhang.R.layout.ledger_datachange_select_fragment);
      // "sk_datarecovery_item_detail" is a separate key with its own resource id. Changing one
      // entry does not affect the other.
      layoutIds.put("layout/ledger_datarecovery_item_detail_0", com.fennovo.jizhang.R.layout.ledger_datarecovery_item_detail);
      layoutIds.put("layout/ledger_fragment_add_account_0", com.fennovo.jizhang.R.layout.ledger_fragment_add_account);
      layoutIds.put("layout/ledger_fragment_category_account_detail_0", com.fennovo.jizhang.R.layout.ledger_fragment_category_account_detail);
      layoutIds.put("layout/ledger_fragment_chart_detail_0", com.fennovo.jizhang.R.layout.ledger_fragment_chart_detail);
      layoutIds.put("layout/ledger_fragment_chart_group_0", com.fennovo.jizhang.R.layout.ledger_fragment_chart_group);
      layoutIds.put("layout/ledger_fragment_detail_modify_0", com.fennovo.jizhang.R.layout.ledger_fragment_detail_modify);
      layoutIds.put("layout/ledger_fragment_export_0", com.fennovo.jizhang.R.layout.ledger_fragment_export);
      // Same suffix as "sk_fragment_member". Only the prefix tells the two keys apart.
      layoutIds.put("layout/ledger_fragment_member_0", com.fennovo.jizhang.R.layout.ledger_fragment_member);
      layoutIds.put("layout/ledger_fragment_member_join_0", com.fennovo.jizhang.R.layout.ledger_fragment_member_join);
      layoutIds.put("layout/ledger_fragment_member_join_success_0", com.fennovo.jizhang.R.layout.ledger_fragment_member_join_success);
      // Pairs by name with "sk_fragment_recovery_detail_modify". Each key resolves to its own
      // layout.
      layoutIds.put("layout/ledger_fragment_recovery_detail_modify_0", com.fennovo.jizhang.R.layout.ledger_fragment_recovery_detail_modify);
      // Pairs by name with "sk_fragment_setting". Each key resolves to its own layout.
      layoutIds.put("layout/ledger_fragment_setting_0", com.fennovo.jizhang.R.layout.ledger_fragment_setting);
      layoutIds.put("layout/ledger_label_remark_settings_activity_0", com.fennovo.jizhang.R.layout.ledger_label_remark_settings_activity);
      layoutIds.put("layout/ledger_unable_join_dialog_0", com.fennovo.jizhang.R.layout.ledger_unable_join_dialog);
      // Layouts whose names start with "shark_" follow the same "layout/<name>_0" pattern. The
      // whole resource name, prefix included, sits between "layout/" and "_0".
      layoutIds.put("layout/shark_assets_default_item_addbtn_0", com.fennovo.jizhang.R.layout.shark_assets_default_item_addbtn);
      layoutIds.put("layout/shark_assets_default_item_empty_0", com.fennovo.jizhang.R.layout.shark_assets_default_item_empty);
      layoutIds.put("layout/shark_assets_default_item_normal_0", com.fennovo.jizhang.R.layout.shark_assets_default_item_normal);
      layoutIds.put("layout/shark_assets_default_item_setting_0", com.fennovo.jizhang.R.layout.shark_assets_default_item_setting);
      // Every remaining entry has a resource name starting with "sk_". Lookup is an exact,
      // case-sensitive string match, so "layout/SK_..." or a tag without the trailing "_0" finds
      // nothing.
      layoutIds.put("layout/sk_account_calendar_fragment_0", com.fennovo.jizhang.R.layout.sk_account_calendar_fragment);
      layoutIds.put("layout/sk_account_template_list_fragment_0", com.fennovo.jizhang.R.layout.sk_account_template_list_fragment);
      layoutIds.put("layout/sk_account_template_list_item_0", com.fennovo.jizhang.R.layout.sk_account_template_list_item);
      layoutIds.put("layout/sk_activity_message_0", com.fennovo.jizhang.R.layout.sk_activity_message);
      layoutIds.put("layout/sk_activity_message_follower_list_0", com.fennovo.jizhang.R.layout.sk_activity_message_follower_list);
      layoutIds.put("layout/sk_activity_message_list_0", com.fennovo.jizhang.R.layout.sk_activity_message_list);
      layoutIds.put("layout/sk_activity_product_detail_0", com.fennovo.jizhang.R.layout.sk_activity_product_detail);
      layoutIds.put("layout/sk_activity_questionnaire_0", com.fennovo.jizhang.R.layout.sk_activity_questionnaire);
      layoutIds.put("layout/sk_activity_reward_0", com.fennovo.jizhang.R.layout.sk_activity_reward);
      layoutIds.put("layout/sk_activity_reward_detail_0", com.fennovo.jizhang.R.layout.sk_activity_reward_detail);
      layoutIds.put("layout/sk_activity_search_tag_0", com.fennovo.jizhang.R.layout.sk_activity_search_tag);
      layoutIds.put("layout/sk_activity_select_category_0", com.fennovo.jizhang.R.layout.sk_activity_select_category);
      layoutIds.put("layout/sk_activity_smart_message_0", com.fennovo.jizhang.R.layout.sk_activity_smart_message);
      layoutIds.put("layout/sk_activity_sns_follower_list_0", com.fennovo.jizhang.R.layout.sk_activity_sns_follower_list);
      layoutIds.put("layout/sk_activity_star_class_buy_result_0", com.fennovo.jizhang.R.layout.sk_activity_star_class_buy_result);
      layoutIds.put("layout/sk_activity_vip_pay_result_0", com.fennovo.jizhang.R.layout.sk_activity_vip_pay_result);
      layoutIds.put("layout/sk_add_label_fragment_0", com.fennovo.jizhang.R.layout.sk_add_label_fragment);
      layoutIds.put("layout/sk_addimage_picture_select_preview_activity_0", com.fennovo.jizhang.R.layout.sk_addimage_picture_select_preview_activity);
      layoutIds.put("layout/sk_applet_assets_add_cate_item_0", com.fennovo.jizhang.R.layout.sk_applet_assets_add_cate_item);
      layoutIds.put("layout/sk_applet_assets_add_detail_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_assets_add_detail_fragment);
      layoutIds.put("layout/sk_applet_assets_add_detail_item_0", com.fennovo.jizhang.R.layout.sk_applet_assets_add_detail_item);
      layoutIds.put("layout/sk_applet_assets_cate_list_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_assets_cate_list_fragment);
      layoutIds.put("layout/sk_applet_assets_chart_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_assets_chart_fragment);
      layoutIds.put("layout/sk_applet_assets_chart_sub_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_assets_chart_sub_fragment);
      layoutIds.put("layout/sk_applet_assets_detail_account_item_0", com.fennovo.jizhang.R.layout.sk_applet_assets_detail_account_item);
      layoutIds.put("layout/sk_applet_assets_detail_day_total_item_0", com.fennovo.jizhang.R.layout.sk_applet_assets_detail_day_total_item);
      layoutIds.put("layout/sk_applet_assets_detail_empty_item_0", com.fennovo.jizhang.R.layout.sk_applet_assets_detail_empty_item);
      layoutIds.put("layout/sk_applet_assets_detail_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_assets_detail_fragment);
      layoutIds.put("layout/sk_applet_assets_detail_modify_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_assets_detail_modify_fragment);
      layoutIds.put("layout/sk_applet_assets_detail_modify_item_0", com.fennovo.jizhang.R.layout.sk_applet_assets_detail_modify_item);
      layoutIds.put("layout/sk_applet_assets_detail_total_item_0", com.fennovo.jizhang.R.layout.sk_applet_assets_detail_total_item);
      layoutIds.put("layout/sk_applet_assets_detail_transfer_item_0", com.fennovo.jizhang.R.layout.sk_applet_assets_detail_transfer_item);
      layoutIds.put("layout/sk_applet_assets_home_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_assets_home_fragment);
      layoutIds.put("layout/sk_applet_assets_home_group_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_assets_home_group_fragment);
      layoutIds.put("layout/sk_applet_assets_home_item_add_0", com.fennovo.jizhang.R.layout.sk_applet_assets_home_item_add);
      layoutIds.put("layout/sk_applet_assets_home_item_asset_0", com.fennovo.jizhang.R.layout.sk_applet_assets_home_item_asset);
      layoutIds.put("layout/sk_applet_assets_home_item_category_0", com.fennovo.jizhang.R.layout.sk_applet_assets_home_item_category);
      layoutIds.put("layout/sk_applet_assets_home_item_empty_0", com.fennovo.jizhang.R.layout.sk_applet_assets_home_item_empty);
      layoutIds.put("layout/sk_applet_assets_home_item_total_0", com.fennovo.jizhang.R.layout.sk_applet_assets_home_item_total);
      layoutIds.put("layout/sk_applet_assets_search_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_assets_search_fragment);
      layoutIds.put("layout/sk_applet_assets_transfer_detail_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_assets_transfer_detail_fragment);
      layoutIds.put("layout/sk_applet_assets_update_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_assets_update_fragment);
      layoutIds.put("layout/sk_applet_budget_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_budget_fragment);
      layoutIds.put("layout/sk_applet_family_bill_details_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_family_bill_details_fragment);
      layoutIds.put("layout/sk_applet_family_budget_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_family_budget_fragment);
      layoutIds.put("layout/sk_applet_family_budget_select_category_0", com.fennovo.jizhang.R.layout.sk_applet_family_budget_select_category);
      layoutIds.put("layout/sk_applet_family_detail_modify_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_family_detail_modify_fragment);
      layoutIds.put("layout/sk_applet_family_empower_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_family_empower_fragment);
      layoutIds.put("layout/sk_applet_family_invite_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_family_invite_fragment);
      layoutIds.put("layout/sk_applet_family_leaderboard_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_family_leaderboard_fragment);
      layoutIds.put("layout/sk_applet_family_main_activity_0", com.fennovo.jizhang.R.layout.sk_applet_family_main_activity);
      layoutIds.put("layout/sk_applet_family_main_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_family_main_fragment);
      layoutIds.put("layout/sk_applet_family_search_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_family_search_fragment);
      layoutIds.put("layout/sk_applet_family_setting_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_family_setting_fragment);
      layoutIds.put("layout/sk_applet_family_settings_item_family_0", com.fennovo.jizhang.R.layout.sk_applet_family_settings_item_family);
      layoutIds.put("layout/sk_applet_family_settings_item_normal_0", com.fennovo.jizhang.R.layout.sk_applet_family_settings_item_normal);
      layoutIds.put("layout/sk_applet_family_settings_item_sharetime_0", com.fennovo.jizhang.R.layout.sk_applet_family_settings_item_sharetime);
      layoutIds.put("layout/sk_applet_family_theme_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_family_theme_fragment);
      // The key repeats the resource name letter for letter. The tag and the resource field name
      // must stay identical for the pair to line up.
      layoutIds.put("layout/sk_applet_familyt_setting_modify_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_familyt_setting_modify_fragment);
      layoutIds.put("layout/sk_applet_ledger_book_item_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_book_item);
      layoutIds.put("layout/sk_applet_ledger_budget_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_budget_fragment);
      layoutIds.put("layout/sk_applet_ledger_budget_select_category_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_budget_select_category);
      layoutIds.put("layout/sk_applet_ledger_calendar_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_calendar_fragment);
      layoutIds.put("layout/sk_applet_ledger_create_color_item_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_create_color_item);
      layoutIds.put("layout/sk_applet_ledger_create_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_create_fragment);
      layoutIds.put("layout/sk_applet_ledger_datarecovery_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_datarecovery_fragment);
      layoutIds.put("layout/sk_applet_ledger_del_confirm_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_del_confirm_fragment);
      layoutIds.put("layout/sk_applet_ledger_detail_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_detail_fragment);
      layoutIds.put("layout/sk_applet_ledger_detail_list_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_detail_list_fragment);
      layoutIds.put("layout/sk_applet_ledger_detail_list_item_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_detail_list_item);
      layoutIds.put("layout/sk_applet_ledger_invite_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_invite_fragment);
      layoutIds.put("layout/sk_applet_ledger_leaderboard_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_leaderboard_fragment);
      layoutIds.put("layout/sk_applet_ledger_list_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_list_fragment);
      layoutIds.put("layout/sk_applet_ledger_search_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_search_fragment);
      layoutIds.put("layout/sk_applet_ledger_sub_select_setting_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_sub_select_setting_fragment);
      layoutIds.put("layout/sk_applet_ledger_sub_setting_select_item_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_sub_setting_select_item);
      layoutIds.put("layout/sk_applet_ledger_sub_setting_select_item_text_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_sub_setting_select_item_text);
      layoutIds.put("layout/sk_applet_ledger_theme_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_theme_fragment);
      layoutIds.put("layout/sk_applet_ledger_theme_preview_fragment_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_theme_preview_fragment);
      layoutIds.put("layout/sk_applet_ledger_widget_config_activity_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_widget_config_activity);
      layoutIds.put("layout/sk_applet_ledger_widget_config_book_item_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_widget_config_book_item);
      layoutIds.put("layout/sk_applet_ledger_widget_help_activity_0", com.fennovo.jizhang.R.layout.sk_applet_ledger_widget_help_activity);
      layoutIds.put("layout/sk_applet_member_item_apply_0", com.fennovo.jizhang.R.layout.sk_applet_member_item_apply);
      layoutIds.put("layout/sk_applet_member_item_normal_0", com.fennovo.jizhang.R.layout.sk_applet_member_item_normal);
      layoutIds.put("layout/sk_applet_member_item_number_tip_0", com.fennovo.jizhang.R.layout.sk_applet_member_item_number_tip);
      layoutIds.put("layout/sk_applet_member_item_tip_0", com.fennovo.jizhang.R.layout.sk_applet_member_item_tip);
      layoutIds.put("layout/sk_applet_settings_item_delete_0", com.fennovo.jizhang.R.layout.sk_applet_settings_item_delete);
      layoutIds.put("layout/sk_applet_settings_item_info_0", com.fennovo.jizhang.R.layout.sk_applet_settings_item_info);
      layoutIds.put("layout/sk_applet_settings_item_normal_0", com.fennovo.jizhang.R.layout.sk_applet_settings_item_normal);
      layoutIds.put("layout/sk_applet_settings_item_switch_0", com.fennovo.jizhang.R.layout.sk_applet_settings_item_switch);
      layoutIds.put("layout/sk_applet_settings_item_tip_0", com.fennovo.jizhang.R.layout.sk_applet_settings_item_tip);
      layoutIds.put("layout/sk_appwidget_budget_category_item_0", com.fennovo.jizhang.R.layout.sk_appwidget_budget_category_item);
      layoutIds.put("layout/sk_assets_default_list_fragment_0", com.fennovo.jizhang.R.layout.sk_assets_default_list_fragment);
      layoutIds.put("layout/sk_assets_manager_fragment_0", com.fennovo.jizhang.R.layout.sk_assets_manager_fragment);
      layoutIds.put("layout/sk_assets_manager_item_empty_0", com.fennovo.jizhang.R.layout.sk_assets_manager_item_empty);
      layoutIds.put("layout/sk_assets_manager_item_layout_0", com.fennovo.jizhang.R.layout.sk_assets_manager_item_layout);
      layoutIds.put("layout/sk_assets_manager_item_title_0", com.fennovo.jizhang.R.layout.sk_assets_manager_item_title);
      layoutIds.put("layout/sk_auto_tally_add_activity_0", com.fennovo.jizhang.R.layout.sk_auto_tally_add_activity);
      layoutIds.put("layout/sk_auto_tally_custom_cal_day_0", com.fennovo.jizhang.R.layout.sk_auto_tally_custom_cal_day);
      layoutIds.put("layout/sk_auto_tally_custom_cal_view_0", com.fennovo.jizhang.R.layout.sk_auto_tally_custom_cal_view);
      layoutIds.put("layout/sk_auto_tally_custom_cycle_fragment_0", com.fennovo.jizhang.R.layout.sk_auto_tally_custom_cycle_fragment);
      layoutIds.put("layout/sk_auto_tally_custom_week_view_0", com.fennovo.jizhang.R.layout.sk_auto_tally_custom_week_view);
      layoutIds.put("layout/sk_auto_tally_end_repeat_activity_0", com.fennovo.jizhang.R.layout.sk_auto_tally_end_repeat_activity);
      layoutIds.put("layout/sk_auto_tally_list_activity_0", com.fennovo.jizhang.R.layout.sk_auto_tally_list_activity);
      layoutIds.put("layout/sk_auto_tally_list_item_0", com.fennovo.jizhang.R.layout.sk_auto_tally_list_item);
      layoutIds.put("layout/sk_auto_tally_list_item_bottom_0", com.fennovo.jizhang.R.layout.sk_auto_tally_list_item_bottom);
      layoutIds.put("layout/sk_bill_month_achievement_0", com.fennovo.jizhang.R.layout.sk_bill_month_achievement);
      layoutIds.put("layout/sk_bill_month_activity_0", com.fennovo.jizhang.R.layout.sk_bill_month_activity);
      layoutIds.put("layout/sk_bill_month_detail_list_activity_0", com.fennovo.jizhang.R.layout.sk_bill_month_detail_list_activity);
      layoutIds.put("layout/sk_bill_month_detail_list_item_0", com.fennovo.jizhang.R.layout.sk_bill_month_detail_list_item);
      layoutIds.put("layout/sk_bill_month_expenses_0", com.fennovo.jizhang.R.layout.sk_bill_month_expenses);
      layoutIds.put("layout/sk_bill_month_income_0", com.fennovo.jizhang.R.layout.sk_bill_month_income);
      layoutIds.put("layout/sk_bill_month_list_category_top_0", com.fennovo.jizhang.R.layout.sk_bill_month_list_category_top);
      layoutIds.put("layout/sk_bill_month_list_expenses_compare_0", com.fennovo.jizhang.R.layout.sk_bill_month_list_expenses_compare);
      layoutIds.put("layout/sk_bill_month_list_expenses_trend_0", com.fennovo.jizhang.R.layout.sk_bill_month_list_expenses_trend);
      layoutIds.put("layout/sk_bill_month_list_user_info_0", com.fennovo.jizhang.R.layout.sk_bill_month_list_user_info);
      layoutIds.put("layout/sk_bill_month_qrcode_0", com.fennovo.jizhang.R.layout.sk_bill_month_qrcode);
      layoutIds.put("layout/sk_bill_month_surplus_0", com.fennovo.jizhang.R.layout.sk_bill_month_surplus);
      layoutIds.put("layout/sk_bill_year_fragment_0", com.fennovo.jizhang.R.layout.sk_bill_year_fragment);
      layoutIds.put("layout/sk_bill_year_item_achievement_0", com.fennovo.jizhang.R.layout.sk_bill_year_item_achievement);
      layoutIds.put("layout/sk_bill_year_item_average_expenses_0", com.fennovo.jizhang.R.layout.sk_bill_year_item_average_expenses);
      layoutIds.put("layout/sk_bill_year_item_begin_0", com.fennovo.jizhang.R.layout.sk_bill_year_item_begin);
      layoutIds.put("layout/sk_bill_year_item_expenses_trend_0", com.fennovo.jizhang.R.layout.sk_bill_year_item_expenses_trend);
      layoutIds.put("layout/sk_bill_year_item_keyword_0", com.fennovo.jizhang.R.layout.sk_bill_year_item_keyword);
      layoutIds.put("layout/sk_bill_year_item_top_expenses_0", com.fennovo.jizhang.R.layout.sk_bill_year_item_top_expenses);
      layoutIds.put("layout/sk_bill_year_item_top_expenses_item_0", com.fennovo.jizhang.R.layout.sk_bill_year_item_top_expenses_item);
      layoutIds.put("layout/sk_bill_year_item_total_detail_0", com.fennovo.jizhang.R.layout.sk_bill_year_item_total_detail);
      layoutIds.put("layout/sk_bill_year_item_total_expenses_0", com.fennovo.jizhang.R.layout.sk_bill_year_item_total_expenses);
      layoutIds.put("layout/sk_bill_year_item_total_income_0", com.fennovo.jizhang.R.layout.sk_bill_year_item_total_income);
      layoutIds.put("layout/sk_bill_year_item_total_surplus_0", com.fennovo.jizhang.R.layout.sk_bill_year_item_total_surplus);
      layoutIds.put("layout/sk_bill_year_keyword_0", com.fennovo.jizhang.R.layout.sk_bill_year_keyword);
      layoutIds.put("layout/sk_bill_year_loading_view_0", com.fennovo.jizhang.R.layout.sk_bill_year_loading_view);
      layoutIds.put("layout/sk_budget_type_select_view_0", com.fennovo.jizhang.R.layout.sk_budget_type_select_view);
      layoutIds.put("layout/sk_cache_manager_fragment_0", com.fennovo.jizhang.R.layout.sk_cache_manager_fragment);
      layoutIds.put("layout/sk_calendar_settings_activity_0", com.fennovo.jizhang.R.layout.sk_calendar_settings_activity);
      layoutIds.put("layout/sk_category_delete_dialog_0", com.fennovo.jizhang.R.layout.sk_category_delete_dialog);
      layoutIds.put("layout/sk_chart_settings_activity_0", com.fennovo.jizhang.R.layout.sk_chart_settings_activity);
      layoutIds.put("layout/sk_custom_category_edit_fragment_0", com.fennovo.jizhang.R.layout.sk_custom_category_edit_fragment);
      layoutIds.put("layout/sk_custom_category_edit_item_layout_0", com.fennovo.jizhang.R.layout.sk_custom_category_edit_item_layout);
      layoutIds.put("layout/sk_custom_category_edit_type_layout_0", com.fennovo.jizhang.R.layout.sk_custom_category_edit_type_layout);
      layoutIds.put("layout/sk_data_change_out_title_0", com.fennovo.jizhang.R.layout.sk_data_change_out_title);
      layoutIds.put("layout/sk_data_change_select_title_0", com.fennovo.jizhang.R.layout.sk_data_change_select_title);
      layoutIds.put("layout/sk_data_recovery_title_0", com.fennovo.jizhang.R.layout.sk_data_recovery_title);
      layoutIds.put("layout/sk_datachange_account_detail_list_item_0", com.fennovo.jizhang.R.layout.sk_datachange_account_detail_list_item);
      layoutIds.put("layout/sk_datachange_account_detail_list_item_total_0", com.fennovo.jizhang.R.layout.sk_datachange_account_detail_list_item_total);
      layoutIds.put("layout/sk_datachange_in_fragment_0", com.fennovo.jizhang.R.layout.sk_datachange_in_fragment);
      layoutIds.put("layout/sk_datachange_in_loading_dialog_0", com.fennovo.jizhang.R.layout.sk_datachange_in_loading_dialog);
      layoutIds.put("layout/sk_datachange_in_success_dialog_0", com.fennovo.jizhang.R.layout.sk_datachange_in_success_dialog);
      layoutIds.put("layout/sk_datachange_out_fragment_0", com.fennovo.jizhang.R.layout.sk_datachange_out_fragment);
      layoutIds.put("layout/sk_datachange_select_fragment_0", com.fennovo.jizhang.R.layout.sk_datachange_select_fragment);
      layoutIds.put("layout/sk_datachange_select_item_detail_0", com.fennovo.jizhang.R.layout.sk_datachange_select_item_detail);
      layoutIds.put("layout/sk_datarecovery_fragment_0", com.fennovo.jizhang.R.layout.sk_datarecovery_fragment);
      layoutIds.put("layout/sk_datarecovery_item_detail_0", com.fennovo.jizhang.R.layout.sk_datarecovery_item_detail);
      layoutIds.put("layout/sk_datarecovery_item_error_0", com.fennovo.jizhang.R.layout.sk_datarecovery_item_error);
      layoutIds.put("layout/sk_debug_activity_0", com.fennovo.jizhang.R.layout.sk_debug_activity);
      layoutIds.put("layout/sk_demo_fragment_0", com.fennovo.jizhang.R.layout.sk_demo_fragment);
      layoutIds.put("layout/sk_discover_fragment_0", com.fennovo.jizhang.R.layout.sk_discover_fragment);
      layoutIds.put("layout/sk_discover_item_assets_0", com.fennovo.jizhang.R.layout.sk_discover_item_assets);
      layoutIds.put("layout/sk_discover_item_bill_0", com.fennovo.jizhang.R.layout.sk_discover_item_bill);
      layoutIds.put("layout/sk_discover_item_budget_0", com.fennovo.jizhang.R.layout.sk_discover_item_budget);
      layoutIds.put("layout/sk_discover_item_star_course_0", com.fennovo.jizhang.R.layout.sk_discover_item_star_course);
      layoutIds.put("layout/sk_discover_item_tools_grid_0", com.fennovo.jizhang.R.layout.sk_discover_item_tools_grid);
      layoutIds.put("layout/sk_evip_exchange_dialog_0", com.fennovo.jizhang.R.layout.sk_evip_exchange_dialog);
      layoutIds.put("layout/sk_evip_exchange_item_layout_0", com.fennovo.jizhang.R.layout.sk_evip_exchange_item_layout);
      layoutIds.put("layout/sk_evip_guide_dialog_0", com.fennovo.jizhang.R.layout.sk_evip_guide_dialog);
      layoutIds.put("layout/sk_experience_vip_dialog_0", com.fennovo.jizhang.R.layout.sk_experience_vip_dialog);
      layoutIds.put("layout/sk_experience_vip_fragment_0", com.fennovo.jizhang.R.layout.sk_experience_vip_fragment);
      layoutIds.put("layout/sk_experience_vip_mark_item_0", com.fennovo.jizhang.R.layout.sk_experience_vip_mark_item);
      layoutIds.put("layout/sk_experience_vip_task_item_0", com.fennovo.jizhang.R.layout.sk_experience_vip_task_item);
      layoutIds.put("layout/sk_experience_vip_title_item_0", com.fennovo.jizhang.R.layout.sk_experience_vip_title_item);
      layoutIds.put("layout/sk_family_bill_detail_income_item_0", com.fennovo.jizhang.R.layout.sk_family_bill_detail_income_item);
      layoutIds.put("layout/sk_family_bill_detail_item_expenses_category_0", com.fennovo.jizhang.R.layout.sk_family_bill_detail_item_expenses_category);
      layoutIds.put("layout/sk_family_bill_detail_item_expenses_compare_0", com.fennovo.jizhang.R.layout.sk_family_bill_detail_item_expenses_compare);
      layoutIds.put("layout/sk_family_bill_detail_item_expenses_trend_0", com.fennovo.jizhang.R.layout.sk_family_bill_detail_item_expenses_trend);
      layoutIds.put("layout/sk_family_bill_detail_item_income_0", com.fennovo.jizhang.R.layout.sk_family_bill_detail_item_income);
      layoutIds.put("layout/sk_family_bill_detail_item_member_0", com.fennovo.jizhang.R.layout.sk_family_bill_detail_item_member);
      layoutIds.put("layout/sk_family_bill_detail_item_top_0", com.fennovo.jizhang.R.layout.sk_family_bill_detail_item_top);
      layoutIds.put("layout/sk_family_main_item_account_detail_0", com.fennovo.jizhang.R.layout.sk_family_main_item_account_detail);
      layoutIds.put("layout/sk_family_theme_preview_activity_0", com.fennovo.jizhang.R.layout.sk_family_theme_preview_activity);
      layoutIds.put("layout/sk_fragment_advanced_setting_0", com.fennovo.jizhang.R.layout.sk_fragment_advanced_setting);
      layoutIds.put("layout/sk_fragment_assets_setting_0", com.fennovo.jizhang.R.layout.sk_fragment_assets_setting);
      layoutIds.put("layout/sk_fragment_authorize_setting_0", com.fennovo.jizhang.R.layout.sk_fragment_authorize_setting);
      layoutIds.put("layout/sk_fragment_big_turntable_0", com.fennovo.jizhang.R.layout.sk_fragment_big_turntable);
      layoutIds.put("layout/sk_fragment_daka_calendar_0", com.fennovo.jizhang.R.layout.sk_fragment_daka_calendar);
      layoutIds.put("layout/sk_fragment_export_commit_0", com.fennovo.jizhang.R.layout.sk_fragment_export_commit);
      layoutIds.put("layout/sk_fragment_export_result_0", com.fennovo.jizhang.R.layout.sk_fragment_export_result);
      layoutIds.put("layout/sk_fragment_great_lotto_0", com.fennovo.jizhang.R.layout.sk_fragment_great_lotto);
      layoutIds.put("layout/sk_fragment_member_0", com.fennovo.jizhang.R.layout.sk_fragment_member);
      layoutIds.put("layout/sk_fragment_privacyinfo_0", com.fennovo.jizhang.R.layout.sk_fragment_privacyinfo);
      layoutIds.put("layout/sk_fragment_privacyinfo_detail_0", com.fennovo.jizhang.R.layout.sk_fragment_privacyinfo_detail);
      layoutIds.put("layout/sk_fragment_recovery_detail_modify_0", com.fennovo.jizhang.R.layout.sk_fragment_recovery_detail_modify);
      layoutIds.put("layout/sk_fragment_safe_0", com.fennovo.jizhang.R.layout.sk_fragment_safe);
      layoutIds.put("layout/sk_fragment_setting_0", com.fennovo.jizhang.R.layout.sk_fragment_setting);
      layoutIds.put("layout/sk_fragment_trade_records_0", com.fennovo.jizhang.R.layout.sk_fragment_trade_records);
      layoutIds.put("layout/sk_fragment_urgent_0", com.fennovo.jizhang.R.layout.sk_fragment_urgent);
      layoutIds.put("layout/sk_fragment_urgent_commit_0", com.fennovo.jizhang.R.layout.sk_fragment_urgent_commit);
      layoutIds.put("layout/sk_has_vip_dialog_0", com.fennovo.jizhang.R.layout.sk_has_vip_dialog);
      layoutIds.put("layout/sk_interstitial_ad_tip_dialog_0", com.fennovo.jizhang.R.layout.sk_interstitial_ad_tip_dialog);
      layoutIds.put("layout/sk_invite_award_evip_fragment_0", com.fennovo.jizhang.R.layout.sk_invite_award_evip_fragment);
      layoutIds.put("layout/sk_invite_award_evip_item_0", com.fennovo.jizhang.R.layout.sk_invite_award_evip_item);
      layoutIds.put("layout/sk_invite_award_evip_item_empty_0", com.fennovo.jizhang.R.layout.sk_invite_award_evip_item_empty);
      layoutIds.put("layout/sk_invite_award_evip_item_more_0", com.fennovo.jizhang.R.layout.sk_invite_award_evip_item_more);
      layoutIds.put("layout/sk_invite_award_evip_item_privilege_0", com.fennovo.jizhang.R.layout.sk_invite_award_evip_item_privilege);
      layoutIds.put("layout/sk_invite_award_evip_item_title_0", com.fennovo.jizhang.R.layout.sk_invite_award_evip_item_title);
      layoutIds.put("layout/sk_invite_award_evip_item_top_0", com.fennovo.jizhang.R.layout.sk_invite_award_evip_item_top);
      layoutIds.put("layout/sk_item_budget_category_0", com.fennovo.jizhang.R.layout.sk_item_budget_category);
      layoutIds.put("layout/sk_item_budget_detail_category_0", com.fennovo.jizhang.R.layout.sk_item_budget_detail_category);
      layoutIds.put("layout/sk_item_budget_detail_total_0", com.fennovo.jizhang.R.layout.sk_item_budget_detail_total);
      layoutIds.put("layout/sk_item_data_change_select_category_0", com.fennovo.jizhang.R.layout.sk_item_data_change_select_category);
      layoutIds.put("layout/sk_item_message_0", com.fennovo.jizhang.R.layout.sk_item_message);
      layoutIds.put("layout/sk_item_message_follower_list_0", com.fennovo.jizhang.R.layout.sk_item_message_follower_list);
      layoutIds.put("layout/sk_item_message_list_0", com.fennovo.jizhang.R.layout.sk_item_message_list);
      layoutIds.put("layout/sk_item_setting_avatar_nick_0", com.fennovo.jizhang.R.layout.sk_item_setting_avatar_nick);
      layoutIds.put("layout/sk_item_sns_follower_list_0", com.fennovo.jizhang.R.layout.sk_item_sns_follower_list);
      layoutIds.put("layout/sk_keyword_fragment_0", com.fennovo.jizhang.R.layout.sk_keyword_fragment);
      layoutIds.put("layout/sk_label_custom_tag_item_0", com.fennovo.jizhang.R.layout.sk_label_custom_tag_item);
      layoutIds.put("layout/sk_label_manager_fragment_0", com.fennovo.jizhang.R.layout.sk_label_manager_fragment);
      layoutIds.put("layout/sk_label_manager_item_layout_0", com.fennovo.jizhang.R.layout.sk_label_manager_item_layout);
      layoutIds.put("layout/sk_label_remark_setting_fragment_0", com.fennovo.jizhang.R.layout.sk_label_remark_setting_fragment);
      layoutIds.put("layout/sk_label_setting_fragment_0", com.fennovo.jizhang.R.layout.sk_label_setting_fragment);
      layoutIds.put("layout/sk_label_setting_item_layout_0", com.fennovo.jizhang.R.layout.sk_label_setting_item_layout);
      layoutIds.put("layout/sk_leaderboard_fragment_0", com.fennovo.jizhang.R.layout.sk_leaderboard_fragment);
      layoutIds.put("layout/sk_leaderboard_item_detail_0", com.fennovo.jizhang.R.layout.sk_leaderboard_item_detail);
      layoutIds.put("layout/sk_leaderboard_item_detail_title_0", com.fennovo.jizhang.R.layout.sk_leaderboard_item_detail_title);
      layoutIds.put("layout/sk_leaderboard_item_empty_0", com.fennovo.jizhang.R.layout.sk_leaderboard_item_empty);
      layoutIds.put("layout/sk_leaderboard_item_total_0", com.fennovo.jizhang.R.layout.sk_leaderboard_item_total);
      layoutIds.put("layout/sk_ledger_account_detail_date_item_0", com.fennovo.jizhang.R.layout.sk_ledger_account_detail_date_item);
      layoutIds.put("layout/sk_ledger_account_detail_item_0", com.fennovo.jizhang.R.layout.sk_ledger_account_detail_item);
      layoutIds.put("layout/sk_ledger_custom_category_edit_fragment_0", com.fennovo.jizhang.R.layout.sk_ledger_custom_category_edit_fragment);
      layoutIds.put("layout/sk_ledger_detail_list_select_item_layout_0", com.fennovo.jizhang.R.layout.sk_ledger_detail_list_select_item_layout);
      layoutIds.put("layout/sk_ledger_detail_list_select_view_0", com.fennovo.jizhang.R.layout.sk_ledger_detail_list_select_view);
      layoutIds.put("layout/sk_ledger_label_manager_fragment_0", com.fennovo.jizhang.R.layout.sk_ledger_label_manager_fragment);
      layoutIds.put("layout/sk_ledger_label_manager_item_layout_0", com.fennovo.jizhang.R.layout.sk_ledger_label_manager_item_layout);
      layoutIds.put("layout/sk_ledger_label_setting_activity_0", com.fennovo.jizhang.R.layout.sk_ledger_label_setting_activity);
      layoutIds.put("layout/sk_ledger_label_setting_item_layout_0", com.fennovo.jizhang.R.layout.sk_ledger_label_setting_item_layout);
      layoutIds.put("layout/sk_ledger_quick_settings_activity_0", com.fennovo.jizhang.R.layout.sk_ledger_quick_settings_activity);
      layoutIds.put("layout/sk_ledger_template_fragment_0", com.fennovo.jizhang.R.layout.sk_ledger_template_fragment);
      layoutIds.put("layout/sk_ledger_template_item_0", com.fennovo.jizhang.R.layout.sk_ledger_template_item);
      layoutIds.put("layout/sk_ledger_toggle_item_layout_0", com.fennovo.jizhang.R.layout.sk_ledger_toggle_item_layout);
      layoutIds.put("layout/sk_ledger_toggle_view_0", com.fennovo.jizhang.R.layout.sk_ledger_toggle_view);
      layoutIds.put("layout/sk_marker_view_0", com.fennovo.jizhang.R.layout.sk_marker_view);
      layoutIds.put("layout/sk_marker_view_item_0", com.fennovo.jizhang.R.layout.sk_marker_view_item);
      layoutIds.put("layout/sk_member_item_button_0", com.fennovo.jizhang.R.layout.sk_member_item_button);
      layoutIds.put("layout/sk_member_item_delete_0", com.fennovo.jizhang.R.layout.sk_member_item_delete);
      layoutIds.put("layout/sk_member_item_error_0", com.fennovo.jizhang.R.layout.sk_member_item_error);
      layoutIds.put("layout/sk_member_item_header_0", com.fennovo.jizhang.R.layout.sk_member_item_header);
      layoutIds.put("layout/sk_member_item_power_0", com.fennovo.jizhang.R.layout.sk_member_item_power);
      layoutIds.put("layout/sk_member_item_text_0", com.fennovo.jizhang.R.layout.sk_member_item_text);
      layoutIds.put("layout/sk_member_item_text_select_0", com.fennovo.jizhang.R.layout.sk_member_item_text_select);
      layoutIds.put("layout/sk_member_list_item_divider_0", com.fennovo.jizhang.R.layout.sk_member_list_item_divider);
      layoutIds.put("layout/sk_member_list_item_divider_short_0", com.fennovo.jizhang.R.layout.sk_member_list_item_divider_short);
      layoutIds.put("layout/sk_member_list_item_divider_small_0", com.fennovo.jizhang.R.layout.sk_member_list_item_divider_small);
      layoutIds.put("layout/sk_member_role_list_fragment_0", com.fennovo.jizhang.R.layout.sk_member_role_list_fragment);
      layoutIds.put("layout/sk_mine_fragment_0", com.fennovo.jizhang.R.layout.sk_mine_fragment);
      layoutIds.put("layout/sk_mine_item_normal_0", com.fennovo.jizhang.R.layout.sk_mine_item_normal);
      layoutIds.put("layout/sk_mine_list_item_bottom_gap_0", com.fennovo.jizhang.R.layout.sk_mine_list_item_bottom_gap);
      layoutIds.put("layout/sk_mine_list_item_divider_0", com.fennovo.jizhang.R.layout.sk_mine_list_item_divider);
      layoutIds.put("layout/sk_mine_list_item_divider_short_0", com.fennovo.jizhang.R.layout.sk_mine_list_item_divider_short);
      layoutIds.put("layout/sk_mine_list_item_guide_0", com.fennovo.jizhang.R.layout.sk_mine_list_item_guide);
      layoutIds.put("layout/sk_mine_list_item_me_0", com.fennovo.jizhang.R.layout.sk_mine_list_item_me);
      layoutIds.put("layout/sk_mine_list_item_normal_0", com.fennovo.jizhang.R.layout.sk_mine_list_item_normal);
      layoutIds.put("layout/sk_mine_list_item_normal_about_0", com.fennovo.jizhang.R.layout.sk_mine_list_item_normal_about);
      layoutIds.put("layout/sk_mine_list_item_normal_subtitle_0", com.fennovo.jizhang.R.layout.sk_mine_list_item_normal_subtitle);
      layoutIds.put("layout/sk_mine_list_item_normal_vip_0", com.fennovo.jizhang.R.layout.sk_mine_list_item_normal_vip);
      layoutIds.put("layout/sk_mine_list_item_switch_0", com.fennovo.jizhang.R.layout.sk_mine_list_item_switch);
      layoutIds.put("layout/sk_mine_list_item_tip_0", com.fennovo.jizhang.R.layout.sk_mine_list_item_tip);
      layoutIds.put("layout/sk_more_operation_divider_item_0", com.fennovo.jizhang.R.layout.sk_more_operation_divider_item);
      layoutIds.put("layout/sk_more_operation_fragment_0", com.fennovo.jizhang.R.layout.sk_more_operation_fragment);
      layoutIds.put("layout/sk_more_operation_local_item_0", com.fennovo.jizhang.R.layout.sk_more_operation_local_item);
      layoutIds.put("layout/sk_more_operation_server_item_0", com.fennovo.jizhang.R.layout.sk_more_operation_server_item);
      layoutIds.put("layout/sk_more_operation_title_item_0", com.fennovo.jizhang.R.layout.sk_more_operation_title_item);
      layoutIds.put("layout/sk_my_evip_item_activity_layout_0", com.fennovo.jizhang.R.layout.sk_my_evip_item_activity_layout);
      layoutIds.put("layout/sk_my_evip_item_desc_layout_0", com.fennovo.jizhang.R.layout.sk_my_evip_item_desc_layout);
      layoutIds.put("layout/sk_my_vip_activity_top_img_layout_0", com.fennovo.jizhang.R.layout.sk_my_vip_activity_top_img_layout);
      layoutIds.put("layout/sk_my_vip_count_down_view_0", com.fennovo.jizhang.R.layout.sk_my_vip_count_down_view);
      layoutIds.put("layout/sk_my_vip_fragment_0", com.fennovo.jizhang.R.layout.sk_my_vip_fragment);
      layoutIds.put("layout/sk_my_vip_item_ad_privilege_layout_0", com.fennovo.jizhang.R.layout.sk_my_vip_item_ad_privilege_layout);
      layoutIds.put("layout/sk_my_vip_item_ask_question_layout_0", com.fennovo.jizhang.R.layout.sk_my_vip_item_ask_question_layout);
      layoutIds.put("layout/sk_my_vip_item_card_layout_0", com.fennovo.jizhang.R.layout.sk_my_vip_item_card_layout);
      layoutIds.put("layout/sk_my_vip_item_price_item_layout_0", com.fennovo.jizhang.R.layout.sk_my_vip_item_price_item_layout);
      layoutIds.put("layout/sk_my_vip_item_price_layout_0", com.fennovo.jizhang.R.layout.sk_my_vip_item_price_layout);
      layoutIds.put("layout/sk_my_vip_item_privilege_detail_layout_0", com.fennovo.jizhang.R.layout.sk_my_vip_item_privilege_detail_layout);
      layoutIds.put("layout/sk_my_vip_item_privilege_item_layout_0", com.fennovo.jizhang.R.layout.sk_my_vip_item_privilege_item_layout);
      layoutIds.put("layout/sk_my_vip_item_privilege_layout_0", com.fennovo.jizhang.R.layout.sk_my_vip_item_privilege_layout);
      layoutIds.put("layout/sk_my_vip_item_user_evaluate_layout_0", com.fennovo.jizhang.R.layout.sk_my_vip_item_user_evaluate_layout);
      layoutIds.put("layout/sk_my_vip_price_list_dialog_0", com.fennovo.jizhang.R.layout.sk_my_vip_price_list_dialog);
      layoutIds.put("layout/sk_news_list_activity_0", com.fennovo.jizhang.R.layout.sk_news_list_activity);
      layoutIds.put("layout/sk_news_list_item_0", com.fennovo.jizhang.R.layout.sk_news_list_item);
      layoutIds.put("layout/sk_preview_pic_activity_0", com.fennovo.jizhang.R.layout.sk_preview_pic_activity);
      layoutIds.put("layout/sk_product_detail_item_0", com.fennovo.jizhang.R.layout.sk_product_detail_item);
      layoutIds.put("layout/sk_product_detail_top_0", com.fennovo.jizhang.R.layout.sk_product_detail_top);
      layoutIds.put("layout/sk_questionnaire_luck_activity_0", com.fennovo.jizhang.R.layout.sk_questionnaire_luck_activity);
      layoutIds.put("layout/sk_reward_class_exchange_activity_0", com.fennovo.jizhang.R.layout.sk_reward_class_exchange_activity);
      layoutIds.put("layout/sk_reward_detail_item_0", com.fennovo.jizhang.R.layout.sk_reward_detail_item);
      layoutIds.put("layout/sk_reward_item_group_divider_0", com.fennovo.jizhang.R.layout.sk_reward_item_group_divider);
      layoutIds.put("layout/sk_reward_item_lottery_group_0", com.fennovo.jizhang.R.layout.sk_reward_item_lottery_group);
      layoutIds.put("layout/sk_reward_item_lottery_item_0", com.fennovo.jizhang.R.layout.sk_reward_item_lottery_item);
      layoutIds.put("layout/sk_reward_item_mark_item_0", com.fennovo.jizhang.R.layout.sk_reward_item_mark_item);
      layoutIds.put("layout/sk_reward_item_product_0", com.fennovo.jizhang.R.layout.sk_reward_item_product);
      layoutIds.put("layout/sk_reward_item_task_0", com.fennovo.jizhang.R.layout.sk_reward_item_task);
      layoutIds.put("layout/sk_reward_item_text_0", com.fennovo.jizhang.R.layout.sk_reward_item_text);
      layoutIds.put("layout/sk_reward_item_title_0", com.fennovo.jizhang.R.layout.sk_reward_item_title);
      layoutIds.put("layout/sk_reward_item_total_and_mark_0", com.fennovo.jizhang.R.layout.sk_reward_item_total_and_mark);
      layoutIds.put("layout/sk_reward_lucky_code_detail_buy_code_0", com.fennovo.jizhang.R.layout.sk_reward_lucky_code_detail_buy_code);
      layoutIds.put("layout/sk_reward_lucky_code_detail_buy_title_0", com.fennovo.jizhang.R.layout.sk_reward_lucky_code_detail_buy_title);
      layoutIds.put("layout/sk_reward_lucky_code_detail_description_0", com.fennovo.jizhang.R.layout.sk_reward_lucky_code_detail_description);
      layoutIds.put("layout/sk_reward_lucky_code_detail_fragment_0", com.fennovo.jizhang.R.layout.sk_reward_lucky_code_detail_fragment);
      layoutIds.put("layout/sk_reward_lucky_code_detail_img_price_0", com.fennovo.jizhang.R.layout.sk_reward_lucky_code_detail_img_price);
      layoutIds.put("layout/sk_reward_lucky_code_detail_progress_0", com.fennovo.jizhang.R.layout.sk_reward_lucky_code_detail_progress);
      layoutIds.put("layout/sk_reward_lucky_code_detail_result_0", com.fennovo.jizhang.R.layout.sk_reward_lucky_code_detail_result);
      layoutIds.put("layout/sk_reward_lucky_code_fragment_0", com.fennovo.jizhang.R.layout.sk_reward_lucky_code_fragment);
      layoutIds.put("layout/sk_reward_lucky_code_history_fragment_0", com.fennovo.jizhang.R.layout.sk_reward_lucky_code_history_fragment);
      layoutIds.put("layout/sk_reward_lucky_code_page_item_0", com.fennovo.jizhang.R.layout.sk_reward_lucky_code_page_item);
      layoutIds.put("layout/sk_reward_lucky_code_page_top_item_0", com.fennovo.jizhang.R.layout.sk_reward_lucky_code_page_top_item);
      layoutIds.put("layout/sk_reward_lucky_code_result_item_layout_0", com.fennovo.jizhang.R.layout.sk_reward_lucky_code_result_item_layout);
      layoutIds.put("layout/sk_reward_trade_record_item_0", com.fennovo.jizhang.R.layout.sk_reward_trade_record_item);
      layoutIds.put("layout/sk_reward_winning_record_activity_0", com.fennovo.jizhang.R.layout.sk_reward_winning_record_activity);
      layoutIds.put("layout/sk_reward_winning_record_item_0", com.fennovo.jizhang.R.layout.sk_reward_winning_record_item);
      layoutIds.put("layout/sk_safe_list_item_bottom_gap_0", com.fennovo.jizhang.R.layout.sk_safe_list_item_bottom_gap);
      layoutIds.put("layout/sk_safe_list_item_divider_0", com.fennovo.jizhang.R.layout.sk_safe_list_item_divider);
      layoutIds.put("layout/sk_safe_list_item_normal_0", com.fennovo.jizhang.R.layout.sk_safe_list_item_normal);
      layoutIds.put("layout/sk_safe_list_item_top_0", com.fennovo.jizhang.R.layout.sk_safe_list_item_top);
      layoutIds.put("layout/sk_search_fragment_0", com.fennovo.jizhang.R.layout.sk_search_fragment);
      layoutIds.put("layout/sk_search_result_day_total_item_layout_0", com.fennovo.jizhang.R.layout.sk_search_result_day_total_item_layout);
      layoutIds.put("layout/sk_search_result_detail_item_layout_0", com.fennovo.jizhang.R.layout.sk_search_result_detail_item_layout);
      layoutIds.put("layout/sk_search_selector_layout_0", com.fennovo.jizhang.R.layout.sk_search_selector_layout);
      layoutIds.put("layout/sk_select_label_fragment_0", com.fennovo.jizhang.R.layout.sk_select_label_fragment);
      layoutIds.put("layout/sk_send_log_dialog_0", com.fennovo.jizhang.R.layout.sk_send_log_dialog);
      layoutIds.put("layout/sk_setting_chart_bottom_dialog_fragment_0", com.fennovo.jizhang.R.layout.sk_setting_chart_bottom_dialog_fragment);
      layoutIds.put("layout/sk_setting_list_item_family_bill_0", com.fennovo.jizhang.R.layout.sk_setting_list_item_family_bill);
      layoutIds.put("layout/sk_skin_activity_0", com.fennovo.jizhang.R.layout.sk_skin_activity);
      layoutIds.put("layout/sk_skin_grid_view_item_0", com.fennovo.jizhang.R.layout.sk_skin_grid_view_item);
      layoutIds.put("layout/sk_skin_preview_activity_0", com.fennovo.jizhang.R.layout.sk_skin_preview_activity);
      layoutIds.put("layout/sk_smart_message_budget_item_0", com.fennovo.jizhang.R.layout.sk_smart_message_budget_item);
      layoutIds.put("layout/sk_smart_message_item_0", com.fennovo.jizhang.R.layout.sk_smart_message_item);
      layoutIds.put("layout/sk_smart_message_right_item_0", com.fennovo.jizhang.R.layout.sk_smart_message_right_item);
      layoutIds.put("layout/sk_smart_message_tag_0", com.fennovo.jizhang.R.layout.sk_smart_message_tag);
      layoutIds.put("layout/sk_sns_comment_detail_activity_0", com.fennovo.jizhang.R.layout.sk_sns_comment_detail_activity);
      layoutIds.put("layout/sk_sns_comment_detail_fragment_0", com.fennovo.jizhang.R.layout.sk_sns_comment_detail_fragment);
      layoutIds.put("layout/sk_sns_comment_detail_item_empty_0", com.fennovo.jizhang.R.layout.sk_sns_comment_detail_item_empty);
      layoutIds.put("layout/sk_sns_favorite_topic_list_fragment_0", com.fennovo.jizhang.R.layout.sk_sns_favorite_topic_list_fragment);
      layoutIds.put("layout/sk_sns_item_search_tag_0", com.fennovo.jizhang.R.layout.sk_sns_item_search_tag);
      layoutIds.put("layout/sk_sns_list_fragment_0", com.fennovo.jizhang.R.layout.sk_sns_list_fragment);
      layoutIds.put("layout/sk_sns_list_item_ad_0", com.fennovo.jizhang.R.layout.sk_sns_list_item_ad);
      layoutIds.put("layout/sk_sns_list_item_ad_express_0", com.fennovo.jizhang.R.layout.sk_sns_list_item_ad_express);
      layoutIds.put("layout/sk_sns_list_item_topic_promotion_0", com.fennovo.jizhang.R.layout.sk_sns_list_item_topic_promotion);
      layoutIds.put("layout/sk_sns_list_item_topic_recommend_theme_0", com.fennovo.jizhang.R.layout.sk_sns_list_item_topic_recommend_theme);
      layoutIds.put("layout/sk_sns_list_item_topic_text_expanded_image_0", com.fennovo.jizhang.R.layout.sk_sns_list_item_topic_text_expanded_image);
      layoutIds.put("layout/sk_sns_list_item_topic_text_image_0", com.fennovo.jizhang.R.layout.sk_sns_list_item_topic_text_image);
      layoutIds.put("layout/sk_sns_list_item_topic_top_0", com.fennovo.jizhang.R.layout.sk_sns_list_item_topic_top);
      layoutIds.put("layout/sk_sns_main_fragment_0", com.fennovo.jizhang.R.layout.sk_sns_main_fragment);
      layoutIds.put("layout/sk_sns_my_profile_activity_0", com.fennovo.jizhang.R.layout.sk_sns_my_profile_activity);
      layoutIds.put("layout/sk_sns_my_topic_list_fragment_0", com.fennovo.jizhang.R.layout.sk_sns_my_topic_list_fragment);
      layoutIds.put("layout/sk_sns_post_activity_0", com.fennovo.jizhang.R.layout.sk_sns_post_activity);
      // The resource name itself ends in "activity2", so the tag ends "activity2_0". Only the
      // final "_0" is the suffix added to every key.
      layoutIds.put("layout/sk_sns_post_detail_activity2_0", com.fennovo.jizhang.R.layout.sk_sns_post_detail_activity2);
      layoutIds.put("layout/sk_sns_post_detail_comment_load_more_item_0", com.fennovo.jizhang.R.layout.sk_sns_post_detail_comment_load_more_item);
      layoutIds.put("layout/sk_sns_post_detail_fragment_0", com.fennovo.jizhang.R.layout.sk_sns_post_detail_fragment);
      layoutIds.put("layout/sk_sns_post_detail_list_item_ad_0", com.fennovo.jizhang.R.layout.sk_sns_post_detail_list_item_ad);
      layoutIds.put("layout/sk_sns_post_detail_list_item_comment_0", com.fennovo.jizhang.R.layout.sk_sns_post_detail_list_item_comment);
      layoutIds.put("layout/sk_sns_post_detail_list_item_comment_empty_0", com.fennovo.jizhang.R.layout.sk_sns_post_detail_list_item_comment_empty);
      layoutIds.put("layout/sk_sns_post_detail_list_item_comment_error_0", com.fennovo.jizhang.R.layout.sk_sns_post_detail_list_item_comment_error);
      layoutIds.put("layout/sk_sns_post_detail_recommend_topic_title_0", com.fennovo.jizhang.R.layout.sk_sns_post_detail_recommend_topic_title);
      layoutIds.put("layout/sk_sns_post_picture_select_preview_activity_0", com.fennovo.jizhang.R.layout.sk_sns_post_picture_select_preview_activity);
      layoutIds.put("layout/sk_sns_post_picture_select_preview_image_indicator_item_0", com.fennovo.jizhang.R.layout.sk_sns_post_picture_select_preview_image_indicator_item);
      layoutIds.put("layout/sk_sns_post_theme_list_fragment_0", com.fennovo.jizhang.R.layout.sk_sns_post_theme_list_fragment);
      layoutIds.put("layout/sk_sns_post_theme_list_sub_fragment_0", com.fennovo.jizhang.R.layout.sk_sns_post_theme_list_sub_fragment);
      layoutIds.put("layout/sk_sns_profile_home_fragment_0", com.fennovo.jizhang.R.layout.sk_sns_profile_home_fragment);
      layoutIds.put("layout/sk_sns_topic_theme_search_fragment_0", com.fennovo.jizhang.R.layout.sk_sns_topic_theme_search_fragment);
      layoutIds.put("layout/sk_sns_topic_theme_search_item_0", com.fennovo.jizhang.R.layout.sk_sns_topic_theme_search_item);
      layoutIds.put("layout/sk_sns_topic_theme_search_item_create_0", com.fennovo.jizhang.R.layout.sk_sns_topic_theme_search_item_create);
      layoutIds.put("layout/sk_sns_topic_theme_search_item_no_selected_0", com.fennovo.jizhang.R.layout.sk_sns_topic_theme_search_item_no_selected);
      layoutIds.put("layout/sk_sns_user_profile_achievement_0", com.fennovo.jizhang.R.layout.sk_sns_user_profile_achievement);
      layoutIds.put("layout/sk_sns_user_profile_edit_activity_0", com.fennovo.jizhang.R.layout.sk_sns_user_profile_edit_activity);
      layoutIds.put("layout/sk_sns_user_profile_info_layout_0", com.fennovo.jizhang.R.layout.sk_sns_user_profile_info_layout);
      layoutIds.put("layout/sk_sns_user_profile_list_item_empty_0", com.fennovo.jizhang.R.layout.sk_sns_user_profile_list_item_empty);
      layoutIds.put("layout/sk_sns_user_profile_list_item_top_0", com.fennovo.jizhang.R.layout.sk_sns_user_profile_list_item_top);
      layoutIds.put("layout/sk_sns_user_profile_list_item_topic_count_0", com.fennovo.jizhang.R.layout.sk_sns_user_profile_list_item_topic_count);
      layoutIds.put("layout/sk_sns_user_profile_stock_record_0", com.fennovo.jizhang.R.layout.sk_sns_user_profile_stock_record);
      layoutIds.put("layout/sk_sound_manager_fragment_0", com.fennovo.jizhang.R.layout.sk_sound_manager_fragment);
      layoutIds.put("layout/sk_star_class_landing_page_activity_0", com.fennovo.jizhang.R.layout.sk_star_class_landing_page_activity);
      layoutIds.put("layout/sk_sub_select_setting_fragment_0", com.fennovo.jizhang.R.layout.sk_sub_select_setting_fragment);
      layoutIds.put("layout/sk_sub_setting_select_item_layout_0", com.fennovo.jizhang.R.layout.sk_sub_setting_select_item_layout);
      layoutIds.put("layout/sk_template_add_activity_0", com.fennovo.jizhang.R.layout.sk_template_add_activity);
      // Worked example of the key format: strip the 7-character "layout/" prefix and the
      // 2-character "_0" suffix from "layout/sk_theme_fragment_0" to get "sk_theme_fragment", the
      // name of the resource it maps to. A tag not in this table makes get return null, and
      // unboxing that null into an int throws NullPointerException.
      layoutIds.put("layout/sk_theme_fragment_0", com.fennovo.jizhang.R.layout.sk_theme_fragment);
      layoutIds.put("layout/sk_theme_grid_view_item_0", com.fennovo.jizhang.R.layout.sk_theme_grid_view_item);
      layoutIds.put("layout/sk_theme_preview_activity_0", com.fennovo.jizhang.R.layout.sk_theme_preview_activity);
      layoutIds.put("layout/sk_vip_activity_punch_in_cash_back_guide_activity_0", com.fennovo.jizhang.R.layout.sk_vip_activity_punch_in_cash_back_guide_activity);
      layoutIds.put("layout/sk_vip_guide_dialog_v2_0", com.fennovo.jizhang.R.layout.sk_vip_guide_dialog_v2);
      layoutIds.put("layout/sk_vip_special_offer_fragment_0", com.fennovo.jizhang.R.layout.sk_vip_special_offer_fragment);
      layoutIds.put("layout/sk_vip_special_offer_price_item_layout_0", com.fennovo.jizhang.R.layout.sk_vip_special_offer_price_item_layout);
      layoutIds.put("layout/sk_vip_special_offer_price_layout_0", com.fennovo.jizhang.R.layout.sk_vip_special_offer_price_layout);
      layoutIds.put("layout/sk_withdraw_dialog_0", com.fennovo.jizhang.R.layout.sk_withdraw_dialog);
      layoutIds.put("layout/sk_wx_subscribe_item_switch_0", com.fennovo.jizhang.R.layout.sk_wx_subscribe_item_switch);
      layoutIds.put("layout/sk_wx_subscribe_list_fragment_0", com.fennovo.jizhang.R.layout.sk_wx_subscribe_list_fragment);
      layoutIds.put("layout/sk_year_bill_share_achievement_layout_0", com.fennovo.jizhang.R.layout.sk_year_bill_share_achievement_layout);
      layoutIds.put("layout/sk_year_bill_share_activity_0", com.fennovo.jizhang.R.layout.sk_year_bill_share_activity);
      layoutIds.put("layout/sk_year_bill_share_begin_layout_0", com.fennovo.jizhang.R.layout.sk_year_bill_share_begin_layout);
      layoutIds.put("layout/sk_year_bill_share_expenses_detail_layout_0", com.fennovo.jizhang.R.layout.sk_year_bill_share_expenses_detail_layout);
      layoutIds.put("layout/sk_year_bill_share_expenses_top_layout_0", com.fennovo.jizhang.R.layout.sk_year_bill_share_expenses_top_layout);
      layoutIds.put("layout/sk_year_bill_share_expenses_trend_layout_0", com.fennovo.jizhang.R.layout.sk_year_bill_share_expenses_trend_layout);
      layoutIds.put("layout/sk_year_bill_share_income_trend_layout_0", com.fennovo.jizhang.R.layout.sk_year_bill_share_income_trend_layout);
      layoutIds.put("layout/sk_year_bill_share_keyword_layout_0", com.fennovo.jizhang.R.layout.sk_year_bill_share_keyword_layout);
      layoutIds.put("layout/sk_year_bill_share_total_detail_layout_0", com.fennovo.jizhang.R.layout.sk_year_bill_share_total_detail_layout);
      // This is the 429th put, matching the capacity passed to the HashMap constructor above.
      layoutIds.put("layout/sk_year_bill_share_total_layout_0", com.fennovo.jizhang.R.layout.sk_year_bill_share_total_layout);
    }
  }

  // Maps binding variable ids to their variable names.
  private static class BindingVariableMap {
    /**
     * SparseArray keeps its int keys in a sorted array and finds them by binary search. The block
     * below adds 27 entries with ids 0 through 26 and no gaps. The requested capacity of 27 covers
     * all of them, so the arrays never grow. Keys are added in ascending order, so each put lands
     * at the end and no existing slot has to shift. get on an id outside 0 to 26 returns null.
     */
    static final SparseArray<String> variableNames = new SparseArray<>(27);

    static {
      // Id 0 is taken by "_all", so the named variables start at 1.
      variableNames.put(0, "_all");
      // From here the names are in alphabetical order and the ids rise with them. For example,
      // "addDetailItem" comes before "addItem" because 'D' sorts before 'I'. Each id holds one
      // name; putting a second name under the same id would replace the first.
      variableNames.put(1, "addDetailItem");
      variableNames.put(2, "addItem");
      variableNames.put(3, "assetsItem");
      variableNames.put(4, "assetsTotal");
      variableNames.put(5, "category");
      variableNames.put(6, "categorySub");
      variableNames.put(7, "currency");
      variableNames.put(8, "data");
      variableNames.put(9, "day");
      variableNames.put(10, "defaultCategorySub");
      variableNames.put(11, "entry");
      variableNames.put(12, "freeItem");
      variableNames.put(13, "history");
      variableNames.put(14, "invoiceInfo");
      variableNames.put(15, "item");
      variableNames.put(16, "itemData");
      variableNames.put(17, "listener");
      variableNames.put(18, "mainItem");
      variableNames.put(19, "myClassItemData");
      variableNames.put(20, "skin");
      variableNames.put(21, "themeName");
      variableNames.put(22, "title");
      variableNames.put(23, "total");
      variableNames.put(24, "userProfile");
      variableNames.put(25, "view");
      // Highest id, 26, which is the entry count of 27 minus one. This keeps the key range dense
      // from 0.
      variableNames.put(26, "viewModel");
    }
  }

}
