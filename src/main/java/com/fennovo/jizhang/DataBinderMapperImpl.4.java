package com.fennovo.jizhang;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fennovo.jizhang.databinding.SkAppletLedgerSubSettingSelectItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerSubSettingSelectItemTextBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerThemeFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerThemePreviewFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerWidgetConfigActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerWidgetConfigBookItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerWidgetHelpActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletMemberItemApplyBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletMemberItemNormalBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletMemberItemNumberTipBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletMemberItemTipBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletSettingsItemDeleteBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletSettingsItemInfoBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletSettingsItemNormalBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletSettingsItemSwitchBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletSettingsItemTipBindingImpl;
import com.fennovo.jizhang.databinding.SkAppwidgetBudgetCategoryItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAssetsDefaultListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAssetsManagerFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAssetsManagerItemEmptyBindingImpl;
import com.fennovo.jizhang.databinding.SkAssetsManagerItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkAssetsManagerItemTitleBindingImpl;
import com.fennovo.jizhang.databinding.SkAutoTallyAddActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkAutoTallyCustomCalDayBindingImpl;
import com.fennovo.jizhang.databinding.SkAutoTallyCustomCalViewBindingImpl;
import com.fennovo.jizhang.databinding.SkAutoTallyCustomCycleFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAutoTallyCustomWeekViewBindingImpl;
import com.fennovo.jizhang.databinding.SkAutoTallyEndRepeatActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkAutoTallyListActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkAutoTallyListItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAutoTallyListItemBottomBindingImpl;
import com.fennovo.jizhang.databinding.SkBillMonthAchievementBindingImpl;
import com.fennovo.jizhang.databinding.SkBillMonthActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkBillMonthDetailListActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkBillMonthDetailListItemBindingImpl;
import com.fennovo.jizhang.databinding.SkBillMonthExpensesBindingImpl;
import com.fennovo.jizhang.databinding.SkBillMonthIncomeBindingImpl;
import com.fennovo.jizhang.databinding.SkBillMonthListCategoryTopBindingImpl;
import com.fennovo.jizhang.databinding.SkBillMonthListExpensesCompareBindingImpl;
import com.fennovo.jizhang.databinding.SkBillMonthListExpensesTrendBindingImpl;
import com.fennovo.jizhang.databinding.SkBillMonthListUserInfoBindingImpl;
import com.fennovo.jizhang.databinding.SkBillMonthQrcodeBindingImpl;
import com.fennovo.jizhang.databinding.SkBillMonthSurplusBindingImpl;
import com.fennovo.jizhang.databinding.SkBillYearFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkBillYearItemAchievementBindingImpl;
import com.fennovo.jizhang.databinding.SkBillYearItemAverageExpensesBindingImpl;
import com.fennovo.jizhang.databinding.SkBillYearItemBeginBindingImpl;
import com.fennovo.jizhang.databinding.SkBillYearItemExpensesTrendBindingImpl;
import com.fennovo.jizhang.databinding.SkBillYearItemKeywordBindingImpl;
import com.fennovo.jizhang.databinding.SkBillYearItemTopExpensesBindingImpl;

/**
 * This mapper turns an internal layout id and a root view into the matching binding class. The
 * lookup is a switch on the int ids below, followed by a check of the view's tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These ids are the only values createBinding101To150 switches on. They run without gaps from
   * 101 to 150, in alphabetical order of layout name. Each must stay distinct, because two equal
   * values would be duplicate case labels and would not compile. A new id should also fall inside
   * the range the method name states, so the name stays accurate.
   */
  private static final int LAYOUT_SKAPPLETLEDGERSUBSETTINGSELECTITEM = 101;

  private static final int LAYOUT_SKAPPLETLEDGERSUBSETTINGSELECTITEMTEXT = 102;

  private static final int LAYOUT_SKAPPLETLEDGERTHEMEFRAGMENT = 103;

  private static final int LAYOUT_SKAPPLETLEDGERTHEMEPREVIEWFRAGMENT = 104;

  private static final int LAYOUT_SKAPPLETLEDGERWIDGETCONFIGACTIVITY = 105;

  private static final int LAYOUT_SKAPPLETLEDGERWIDGETCONFIGBOOKITEM = 106;

  private static final int LAYOUT_SKAPPLETLEDGERWIDGETHELPACTIVITY = 107;

  private static final int LAYOUT_SKAPPLETMEMBERITEMAPPLY = 108;

  private static final int LAYOUT_SKAPPLETMEMBERITEMNORMAL = 109;

  private static final int LAYOUT_SKAPPLETMEMBERITEMNUMBERTIP = 110;

  private static final int LAYOUT_SKAPPLETMEMBERITEMTIP = 111;

  private static final int LAYOUT_SKAPPLETSETTINGSITEMDELETE = 112;

  private static final int LAYOUT_SKAPPLETSETTINGSITEMINFO = 113;

  private static final int LAYOUT_SKAPPLETSETTINGSITEMNORMAL = 114;

  private static final int LAYOUT_SKAPPLETSETTINGSITEMSWITCH = 115;

  private static final int LAYOUT_SKAPPLETSETTINGSITEMTIP = 116;

  private static final int LAYOUT_SKAPPWIDGETBUDGETCATEGORYITEM = 117;

  private static final int LAYOUT_SKASSETSDEFAULTLISTFRAGMENT = 118;

  private static final int LAYOUT_SKASSETSMANAGERFRAGMENT = 119;

  private static final int LAYOUT_SKASSETSMANAGERITEMEMPTY = 120;

  private static final int LAYOUT_SKASSETSMANAGERITEMLAYOUT = 121;

  private static final int LAYOUT_SKASSETSMANAGERITEMTITLE = 122;

  private static final int LAYOUT_SKAUTOTALLYADDACTIVITY = 123;

  private static final int LAYOUT_SKAUTOTALLYCUSTOMCALDAY = 124;

  private static final int LAYOUT_SKAUTOTALLYCUSTOMCALVIEW = 125;

  private static final int LAYOUT_SKAUTOTALLYCUSTOMCYCLEFRAGMENT = 126;

  private static final int LAYOUT_SKAUTOTALLYCUSTOMWEEKVIEW = 127;

  private static final int LAYOUT_SKAUTOTALLYENDREPEATACTIVITY = 128;

  private static final int LAYOUT_SKAUTOTALLYLISTACTIVITY = 129;

  private static final int LAYOUT_SKAUTOTALLYLISTITEM = 130;

  private static final int LAYOUT_SKAUTOTALLYLISTITEMBOTTOM = 131;

  private static final int LAYOUT_SKBILLMONTHACHIEVEMENT = 132;

  private static final int LAYOUT_SKBILLMONTHACTIVITY = 133;

  private static final int LAYOUT_SKBILLMONTHDETAILLISTACTIVITY = 134;

  private static final int LAYOUT_SKBILLMONTHDETAILLISTITEM = 135;

  private static final int LAYOUT_SKBILLMONTHEXPENSES = 136;

  private static final int LAYOUT_SKBILLMONTHINCOME = 137;

  private static final int LAYOUT_SKBILLMONTHLISTCATEGORYTOP = 138;

  private static final int LAYOUT_SKBILLMONTHLISTEXPENSESCOMPARE = 139;

  private static final int LAYOUT_SKBILLMONTHLISTEXPENSESTREND = 140;

  private static final int LAYOUT_SKBILLMONTHLISTUSERINFO = 141;

  private static final int LAYOUT_SKBILLMONTHQRCODE = 142;

  private static final int LAYOUT_SKBILLMONTHSURPLUS = 143;

  private static final int LAYOUT_SKBILLYEARFRAGMENT = 144;

  private static final int LAYOUT_SKBILLYEARITEMACHIEVEMENT = 145;

  private static final int LAYOUT_SKBILLYEARITEMAVERAGEEXPENSES = 146;

  private static final int LAYOUT_SKBILLYEARITEMBEGIN = 147;

  private static final int LAYOUT_SKBILLYEARITEMEXPENSESTREND = 148;

  private static final int LAYOUT_SKBILLYEARITEMKEYWORD = 149;

  private static final int LAYOUT_SKBILLYEARITEMTOPEXPENSES = 150;

  // Creates the binding for layout ids 101 to 150 once the view's tag matches the layout.
  private final ViewDataBinding createBinding101To150(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next and none needs a
    // break. The braces give each case body its own block.
    switch(internalId) {
      // Each id has exactly one case, and each case builds exactly one binding class. The tag
      // literal, the error text and the class name all follow from one layout name. For example,
      // sk_applet_ledger_sub_setting_select_item gives the tag
      // "layout/sk_applet_ledger_sub_setting_select_item_0" and the class
      // SkAppletLedgerSubSettingSelectItemBindingImpl. Renaming a layout means changing all three
      // together with its constant.
      case  LAYOUT_SKAPPLETLEDGERSUBSETTINGSELECTITEM: {
        // The literal is the receiver of equals, so a null tag gives false rather than a
        // NullPointerException and ends at the throw below. Only the "_0" form of the tag is
        // accepted. Any other suffix on the same layout name counts as invalid, just like a tag
        // naming a different layout.
        if ("layout/sk_applet_ledger_sub_setting_select_item_0".equals(tag)) {
          // The binding is built from the component and view passed in. This mapper keeps no
          // per-call state, only the static constants above, so every successful call returns a
          // new object.
          return new SkAppletLedgerSubSettingSelectItemBindingImpl(component, view);
        }
        // Reaching here means the id is known but the view's tag does not name this layout. That
        // includes a null tag, whose message then ends in "Received: null" through string
        // concatenation. Throwing means a binding is never built over a view whose tag names some
        // other layout.
        throw new IllegalArgumentException("The tag for sk_applet_ledger_sub_setting_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETLEDGERSUBSETTINGSELECTITEMTEXT: {
        if ("layout/sk_applet_ledger_sub_setting_select_item_text_0".equals(tag)) {
          return new SkAppletLedgerSubSettingSelectItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_sub_setting_select_item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETLEDGERTHEMEFRAGMENT: {
        if ("layout/sk_applet_ledger_theme_fragment_0".equals(tag)) {
          return new SkAppletLedgerThemeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_theme_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETLEDGERTHEMEPREVIEWFRAGMENT: {
        if ("layout/sk_applet_ledger_theme_preview_fragment_0".equals(tag)) {
          return new SkAppletLedgerThemePreviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_theme_preview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETLEDGERWIDGETCONFIGACTIVITY: {
        if ("layout/sk_applet_ledger_widget_config_activity_0".equals(tag)) {
          return new SkAppletLedgerWidgetConfigActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_widget_config_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETLEDGERWIDGETCONFIGBOOKITEM: {
        if ("layout/sk_applet_ledger_widget_config_book_item_0".equals(tag)) {
          return new SkAppletLedgerWidgetConfigBookItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_widget_config_book_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETLEDGERWIDGETHELPACTIVITY: {
        if ("layout/sk_applet_ledger_widget_help_activity_0".equals(tag)) {
          return new SkAppletLedgerWidgetHelpActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_widget_help_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETMEMBERITEMAPPLY: {
        if ("layout/sk_applet_member_item_apply_0".equals(tag)) {
          return new SkAppletMemberItemApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_member_item_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETMEMBERITEMNORMAL: {
        if ("layout/sk_applet_member_item_normal_0".equals(tag)) {
          return new SkAppletMemberItemNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_member_item_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETMEMBERITEMNUMBERTIP: {
        if ("layout/sk_applet_member_item_number_tip_0".equals(tag)) {
          return new SkAppletMemberItemNumberTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_member_item_number_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETMEMBERITEMTIP: {
        if ("layout/sk_applet_member_item_tip_0".equals(tag)) {
          return new SkAppletMemberItemTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_member_item_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETSETTINGSITEMDELETE: {
        if ("layout/sk_applet_settings_item_delete_0".equals(tag)) {
          return new SkAppletSettingsItemDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_settings_item_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETSETTINGSITEMINFO: {
        if ("layout/sk_applet_settings_item_info_0".equals(tag)) {
          return new SkAppletSettingsItemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_settings_item_info is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETSETTINGSITEMNORMAL: {
        if ("layout/sk_applet_settings_item_normal_0".equals(tag)) {
          return new SkAppletSettingsItemNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_settings_item_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETSETTINGSITEMSWITCH: {
        if ("layout/sk_applet_settings_item_switch_0".equals(tag)) {
          return new SkAppletSettingsItemSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_settings_item_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPLETSETTINGSITEMTIP: {
        if ("layout/sk_applet_settings_item_tip_0".equals(tag)) {
          return new SkAppletSettingsItemTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_settings_item_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAPPWIDGETBUDGETCATEGORYITEM: {
        if ("layout/sk_appwidget_budget_category_item_0".equals(tag)) {
          return new SkAppwidgetBudgetCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_appwidget_budget_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SKASSETSDEFAULTLISTFRAGMENT: {
        if ("layout/sk_assets_default_list_fragment_0".equals(tag)) {
          return new SkAssetsDefaultListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_assets_default_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SKASSETSMANAGERFRAGMENT: {
        if ("layout/sk_assets_manager_fragment_0".equals(tag)) {
          return new SkAssetsManagerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_assets_manager_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SKASSETSMANAGERITEMEMPTY: {
        if ("layout/sk_assets_manager_item_empty_0".equals(tag)) {
          return new SkAssetsManagerItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_assets_manager_item_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_SKASSETSMANAGERITEMLAYOUT: {
        if ("layout/sk_assets_manager_item_layout_0".equals(tag)) {
          return new SkAssetsManagerItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_assets_manager_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SKASSETSMANAGERITEMTITLE: {
        if ("layout/sk_assets_manager_item_title_0".equals(tag)) {
          return new SkAssetsManagerItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_assets_manager_item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAUTOTALLYADDACTIVITY: {
        if ("layout/sk_auto_tally_add_activity_0".equals(tag)) {
          return new SkAutoTallyAddActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_auto_tally_add_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAUTOTALLYCUSTOMCALDAY: {
        if ("layout/sk_auto_tally_custom_cal_day_0".equals(tag)) {
          return new SkAutoTallyCustomCalDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_auto_tally_custom_cal_day is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAUTOTALLYCUSTOMCALVIEW: {
        if ("layout/sk_auto_tally_custom_cal_view_0".equals(tag)) {
          return new SkAutoTallyCustomCalViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_auto_tally_custom_cal_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAUTOTALLYCUSTOMCYCLEFRAGMENT: {
        if ("layout/sk_auto_tally_custom_cycle_fragment_0".equals(tag)) {
          return new SkAutoTallyCustomCycleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_auto_tally_custom_cycle_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAUTOTALLYCUSTOMWEEKVIEW: {
        if ("layout/sk_auto_tally_custom_week_view_0".equals(tag)) {
          return new SkAutoTallyCustomWeekViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_auto_tally_custom_week_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAUTOTALLYENDREPEATACTIVITY: {
        if ("layout/sk_auto_tally_end_repeat_activity_0".equals(tag)) {
          return new SkAutoTallyEndRepeatActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_auto_tally_end_repeat_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAUTOTALLYLISTACTIVITY: {
        if ("layout/sk_auto_tally_list_activity_0".equals(tag)) {
          return new SkAutoTallyListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_auto_tally_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAUTOTALLYLISTITEM: {
        if ("layout/sk_auto_tally_list_item_0".equals(tag)) {
          return new SkAutoTallyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_auto_tally_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SKAUTOTALLYLISTITEMBOTTOM: {
        if ("layout/sk_auto_tally_list_item_bottom_0".equals(tag)) {
          return new SkAutoTallyListItemBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_auto_tally_list_item_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLMONTHACHIEVEMENT: {
        if ("layout/sk_bill_month_achievement_0".equals(tag)) {
          return new SkBillMonthAchievementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_month_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLMONTHACTIVITY: {
        if ("layout/sk_bill_month_activity_0".equals(tag)) {
          return new SkBillMonthActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_month_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLMONTHDETAILLISTACTIVITY: {
        if ("layout/sk_bill_month_detail_list_activity_0".equals(tag)) {
          return new SkBillMonthDetailListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_month_detail_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLMONTHDETAILLISTITEM: {
        if ("layout/sk_bill_month_detail_list_item_0".equals(tag)) {
          return new SkBillMonthDetailListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_month_detail_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLMONTHEXPENSES: {
        if ("layout/sk_bill_month_expenses_0".equals(tag)) {
          return new SkBillMonthExpensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_month_expenses is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLMONTHINCOME: {
        if ("layout/sk_bill_month_income_0".equals(tag)) {
          return new SkBillMonthIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_month_income is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLMONTHLISTCATEGORYTOP: {
        if ("layout/sk_bill_month_list_category_top_0".equals(tag)) {
          return new SkBillMonthListCategoryTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_month_list_category_top is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLMONTHLISTEXPENSESCOMPARE: {
        if ("layout/sk_bill_month_list_expenses_compare_0".equals(tag)) {
          return new SkBillMonthListExpensesCompareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_month_list_expenses_compare is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLMONTHLISTEXPENSESTREND: {
        if ("layout/sk_bill_month_list_expenses_trend_0".equals(tag)) {
          return new SkBillMonthListExpensesTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_month_list_expenses_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLMONTHLISTUSERINFO: {
        if ("layout/sk_bill_month_list_user_info_0".equals(tag)) {
          return new SkBillMonthListUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_month_list_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLMONTHQRCODE: {
        if ("layout/sk_bill_month_qrcode_0".equals(tag)) {
          return new SkBillMonthQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_month_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLMONTHSURPLUS: {
        if ("layout/sk_bill_month_surplus_0".equals(tag)) {
          return new SkBillMonthSurplusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_month_surplus is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLYEARFRAGMENT: {
        if ("layout/sk_bill_year_fragment_0".equals(tag)) {
          return new SkBillYearFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLYEARITEMACHIEVEMENT: {
        if ("layout/sk_bill_year_item_achievement_0".equals(tag)) {
          return new SkBillYearItemAchievementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_item_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLYEARITEMAVERAGEEXPENSES: {
        if ("layout/sk_bill_year_item_average_expenses_0".equals(tag)) {
          return new SkBillYearItemAverageExpensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_item_average_expenses is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLYEARITEMBEGIN: {
        if ("layout/sk_bill_year_item_begin_0".equals(tag)) {
          return new SkBillYearItemBeginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_item_begin is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLYEARITEMEXPENSESTREND: {
        if ("layout/sk_bill_year_item_expenses_trend_0".equals(tag)) {
          return new SkBillYearItemExpensesTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_item_expenses_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLYEARITEMKEYWORD: {
        if ("layout/sk_bill_year_item_keyword_0".equals(tag)) {
          return new SkBillYearItemKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_item_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_SKBILLYEARITEMTOPEXPENSES: {
        if ("layout/sk_bill_year_item_top_expenses_0".equals(tag)) {
          return new SkBillYearItemTopExpensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_item_top_expenses is invalid. Received: " + tag);
      }
    }
    // An internalId outside 101 to 150 matches no case and yields null, not an exception. A caller
    // can therefore tell an id this method does not handle (null) from a handled id on a wrongly
    // tagged view (thrown). Callers must check for null before using the result.
    return null;
  }

}
