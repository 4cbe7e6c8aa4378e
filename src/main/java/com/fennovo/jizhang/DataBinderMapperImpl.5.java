package com.fennovo.jizhang;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fennovo.jizhang.databinding.SkBillYearItemTopExpensesItemBindingImpl;
import com.fennovo.jizhang.databinding.SkBillYearItemTotalDetailBindingImpl;
import com.fennovo.jizhang.databinding.SkBillYearItemTotalExpensesBindingImpl;
import com.fennovo.jizhang.databinding.SkBillYearItemTotalIncomeBindingImpl;
import com.fennovo.jizhang.databinding.SkBillYearItemTotalSurplusBindingImpl;
import com.fennovo.jizhang.databinding.SkBillYearKeywordBindingImpl;
import com.fennovo.jizhang.databinding.SkBillYearLoadingViewBindingImpl;
import com.fennovo.jizhang.databinding.SkBudgetTypeSelectViewBindingImpl;
import com.fennovo.jizhang.databinding.SkCacheManagerFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkCalendarSettingsActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkCategoryDeleteDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkChartSettingsActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkCustomCategoryEditFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkCustomCategoryEditItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkCustomCategoryEditTypeLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkDataChangeOutTitleBindingImpl;
import com.fennovo.jizhang.databinding.SkDataChangeSelectTitleBindingImpl;
import com.fennovo.jizhang.databinding.SkDataRecoveryTitleBindingImpl;
import com.fennovo.jizhang.databinding.SkDatachangeAccountDetailListItemBindingImpl;
import com.fennovo.jizhang.databinding.SkDatachangeAccountDetailListItemTotalBindingImpl;
import com.fennovo.jizhang.databinding.SkDatachangeInFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkDatachangeInLoadingDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkDatachangeInSuccessDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkDatachangeOutFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkDatachangeSelectFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkDatachangeSelectItemDetailBindingImpl;
import com.fennovo.jizhang.databinding.SkDatarecoveryFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkDatarecoveryItemDetailBindingImpl;
import com.fennovo.jizhang.databinding.SkDatarecoveryItemErrorBindingImpl;
import com.fennovo.jizhang.databinding.SkDebugActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkDemoFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkDiscoverFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkDiscoverItemAssetsBindingImpl;
import com.fennovo.jizhang.databinding.SkDiscoverItemBillBindingImpl;
import com.fennovo.jizhang.databinding.SkDiscoverItemBudgetBindingImpl;
import com.fennovo.jizhang.databinding.SkDiscoverItemStarCourseBindingImpl;
import com.fennovo.jizhang.databinding.SkDiscoverItemToolsGridBindingImpl;
import com.fennovo.jizhang.databinding.SkEvipExchangeDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkEvipExchangeItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkEvipGuideDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkExperienceVipDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkExperienceVipFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkExperienceVipMarkItemBindingImpl;
import com.fennovo.jizhang.databinding.SkExperienceVipTaskItemBindingImpl;
import com.fennovo.jizhang.databinding.SkExperienceVipTitleItemBindingImpl;
import com.fennovo.jizhang.databinding.SkFamilyBillDetailIncomeItemBindingImpl;
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemExpensesCategoryBindingImpl;
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemExpensesCompareBindingImpl;
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemExpensesTrendBindingImpl;
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemIncomeBindingImpl;

/**
 * Maps one internal layout index and the tag on a layout's root view to the binding class for that
 * layout. This file handles indices 151 to 200. Each index is paired with exactly one tag string
 * and one binding class. All three must change together, or a view gets the wrong binding type or
 * is rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // internalId is the mapper's internal layout index (151..200 in this range), not a resource id
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // There are three outcomes. A known index with the matching tag returns a new binding. A known
    // index with any other tag throws. An index outside 151..200 returns null. Every successful
    // call builds a fresh binding object, and nothing here caches or reuses one.
    switch(internalId) {
      // Indices rise in the alphabetical order of the layout names, from
      // sk_bill_year_item_top_expenses_item at 151 to sk_family_bill_detail_item_income at 200.
      // Keep that order in mind when reading or editing the table, since neighbouring cases are
      // neighbouring names.
      case 151:
        // The match is an exact string comparison against the full tag, including the "layout/"
        // prefix and the "_0" suffix. Near misses such as a different suffix or a missing prefix
        // fail just like an unrelated tag. Calling equals on the literal means a null tag does not
        // raise a NullPointerException. It simply fails the test and reaches the throw below.
        if ("layout/sk_bill_year_item_top_expenses_item_0".equals(tag)) {
          return new SkBillYearItemTopExpensesItemBindingImpl(component, view);
        }
        // A recognised index with a tag that does not match is treated as an error rather than
        // returning null. The message carries the tag that was received, which shows "null" when
        // the view had no tag. Callers can therefore tell a wrong tag apart from an index this
        // method does not cover, which comes back as null.
        throw new IllegalArgumentException("The tag for sk_bill_year_item_top_expenses_item is invalid. Received: " + tag);
      case 152:
        if ("layout/sk_bill_year_item_total_detail_0".equals(tag)) {
          return new SkBillYearItemTotalDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_item_total_detail is invalid. Received: " + tag);
      case 153:
        if ("layout/sk_bill_year_item_total_expenses_0".equals(tag)) {
          return new SkBillYearItemTotalExpensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_item_total_expenses is invalid. Received: " + tag);
      case 154:
        if ("layout/sk_bill_year_item_total_income_0".equals(tag)) {
          return new SkBillYearItemTotalIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_item_total_income is invalid. Received: " + tag);
      case 155:
        if ("layout/sk_bill_year_item_total_surplus_0".equals(tag)) {
          return new SkBillYearItemTotalSurplusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_item_total_surplus is invalid. Received: " + tag);
      case 156:
        if ("layout/sk_bill_year_keyword_0".equals(tag)) {
          return new SkBillYearKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_keyword is invalid. Received: " + tag);
      case 157:
        if ("layout/sk_bill_year_loading_view_0".equals(tag)) {
          return new SkBillYearLoadingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_loading_view is invalid. Received: " + tag);
      case 158:
        if ("layout/sk_budget_type_select_view_0".equals(tag)) {
          return new SkBudgetTypeSelectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_budget_type_select_view is invalid. Received: " + tag);
      case 159:
        if ("layout/sk_cache_manager_fragment_0".equals(tag)) {
          return new SkCacheManagerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_cache_manager_fragment is invalid. Received: " + tag);
      case 160:
        if ("layout/sk_calendar_settings_activity_0".equals(tag)) {
          return new SkCalendarSettingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_calendar_settings_activity is invalid. Received: " + tag);
      case 161:
        if ("layout/sk_category_delete_dialog_0".equals(tag)) {
          return new SkCategoryDeleteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_category_delete_dialog is invalid. Received: " + tag);
      case 162:
        if ("layout/sk_chart_settings_activity_0".equals(tag)) {
          return new SkChartSettingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_chart_settings_activity is invalid. Received: " + tag);
      case 163:
        if ("layout/sk_custom_category_edit_fragment_0".equals(tag)) {
          return new SkCustomCategoryEditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_custom_category_edit_fragment is invalid. Received: " + tag);
      case 164:
        if ("layout/sk_custom_category_edit_item_layout_0".equals(tag)) {
          return new SkCustomCategoryEditItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_custom_category_edit_item_layout is invalid. Received: " + tag);
      case 165:
        if ("layout/sk_custom_category_edit_type_layout_0".equals(tag)) {
          return new SkCustomCategoryEditTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_custom_category_edit_type_layout is invalid. Received: " + tag);
      case 166:
        if ("layout/sk_data_change_out_title_0".equals(tag)) {
          return new SkDataChangeOutTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_data_change_out_title is invalid. Received: " + tag);
      case 167:
        if ("layout/sk_data_change_select_title_0".equals(tag)) {
          return new SkDataChangeSelectTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_data_change_select_title is invalid. Received: " + tag);
      case 168:
        if ("layout/sk_data_recovery_title_0".equals(tag)) {
          return new SkDataRecoveryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_data_recovery_title is invalid. Received: " + tag);
      case 169:
        if ("layout/sk_datachange_account_detail_list_item_0".equals(tag)) {
          return new SkDatachangeAccountDetailListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_datachange_account_detail_list_item is invalid. Received: " + tag);
      case 170:
        if ("layout/sk_datachange_account_detail_list_item_total_0".equals(tag)) {
          return new SkDatachangeAccountDetailListItemTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_datachange_account_detail_list_item_total is invalid. Received: " + tag);
      case 171:
        // Cases 166 to 168 use the names sk_data_change_* and sk_data_recovery_*, while 169
        // onwards use sk_datachange_* and sk_datarecovery_*. These are separate layouts with
        // separate binding classes. Do not merge or rename one spelling into the other.
        if ("layout/sk_datachange_in_fragment_0".equals(tag)) {
          return new SkDatachangeInFragmentBindingImpl(component, view);
        }
        // This index follows from the ordering rule: an underscore sorts before a letter. So
        // sk_data_recovery_title (168) comes before sk_datachange_account_detail_list_item (169),
        // even though "datachange" looks shorter.
        throw new IllegalArgumentException("The tag for sk_datachange_in_fragment is invalid. Received: " + tag);
      // This case is a distinct layout from 169. It has a longer name, "..._list_item_total", and
      // its own binding class. The exact tag comparison keeps a view from one layout from being
      // bound as the other.
      case 172:
        if ("layout/sk_datachange_in_loading_dialog_0".equals(tag)) {
          return new SkDatachangeInLoadingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_datachange_in_loading_dialog is invalid. Received: " + tag);
      case 173:
        if ("layout/sk_datachange_in_success_dialog_0".equals(tag)) {
          return new SkDatachangeInSuccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_datachange_in_success_dialog is invalid. Received: " + tag);
      case 174:
        if ("layout/sk_datachange_out_fragment_0".equals(tag)) {
          return new SkDatachangeOutFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_datachange_out_fragment is invalid. Received: " + tag);
      case 175:
        if ("layout/sk_datachange_select_fragment_0".equals(tag)) {
          return new SkDatachangeSelectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_datachange_select_fragment is invalid. Received: " + tag);
      case 176:
        if ("layout/sk_datachange_select_item_detail_0".equals(tag)) {
          return new SkDatachangeSelectItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_datachange_select_item_detail is invalid. Received: " + tag);
      case 177:
        // sk_family_bill_detail_income_item (196) sorts before the sk_family_bill_detail_item_*
        // layouts (197 to 200) because "income" comes before "item". Its binding class is also
        // distinct from the one at 200, which ends in ItemIncome rather than IncomeItem.
        if ("layout/sk_datarecovery_fragment_0".equals(tag)) {
          return new SkDatarecoveryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_datarecovery_fragment is invalid. Received: " + tag);
      // This is the highest index this method accepts. Any larger value falls through the switch
      // and yields null rather than an exception.
      case 178:
        if ("layout/sk_datarecovery_item_detail_0".equals(tag)) {
          return new SkDatarecoveryItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_datarecovery_item_detail is invalid. Received: " + tag);
      case 179:
        if ("layout/sk_datarecovery_item_error_0".equals(tag)) {
          return new SkDatarecoveryItemErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_datarecovery_item_error is invalid. Received: " + tag);
      case 180:
        if ("layout/sk_debug_activity_0".equals(tag)) {
          return new SkDebugActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_debug_activity is invalid. Received: " + tag);
      case 181:
        if ("layout/sk_demo_fragment_0".equals(tag)) {
          return new SkDemoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_demo_fragment is invalid. Received: " + tag);
      case 182:
        if ("layout/sk_discover_fragment_0".equals(tag)) {
          return new SkDiscoverFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_discover_fragment is invalid. Received: " + tag);
      case 183:
        if ("layout/sk_discover_item_assets_0".equals(tag)) {
          return new SkDiscoverItemAssetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_discover_item_assets is invalid. Received: " + tag);
      case 184:
        if ("layout/sk_discover_item_bill_0".equals(tag)) {
          return new SkDiscoverItemBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_discover_item_bill is invalid. Received: " + tag);
      case 185:
        if ("layout/sk_discover_item_budget_0".equals(tag)) {
          return new SkDiscoverItemBudgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_discover_item_budget is invalid. Received: " + tag);
      case 186:
        if ("layout/sk_discover_item_star_course_0".equals(tag)) {
          return new SkDiscoverItemStarCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_discover_item_star_course is invalid. Received: " + tag);
      case 187:
        if ("layout/sk_discover_item_tools_grid_0".equals(tag)) {
          return new SkDiscoverItemToolsGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_discover_item_tools_grid is invalid. Received: " + tag);
      case 188:
        if ("layout/sk_evip_exchange_dialog_0".equals(tag)) {
          return new SkEvipExchangeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_evip_exchange_dialog is invalid. Received: " + tag);
      case 189:
        if ("layout/sk_evip_exchange_item_layout_0".equals(tag)) {
          return new SkEvipExchangeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_evip_exchange_item_layout is invalid. Received: " + tag);
      case 190:
        if ("layout/sk_evip_guide_dialog_0".equals(tag)) {
          return new SkEvipGuideDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_evip_guide_dialog is invalid. Received: " + tag);
      case 191:
        if ("layout/sk_experience_vip_dialog_0".equals(tag)) {
          return new SkExperienceVipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_experience_vip_dialog is invalid. Received: " + tag);
      case 192:
        if ("layout/sk_experience_vip_fragment_0".equals(tag)) {
          return new SkExperienceVipFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_experience_vip_fragment is invalid. Received: " + tag);
      case 193:
        if ("layout/sk_experience_vip_mark_item_0".equals(tag)) {
          return new SkExperienceVipMarkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_experience_vip_mark_item is invalid. Received: " + tag);
      case 194:
        if ("layout/sk_experience_vip_task_item_0".equals(tag)) {
          return new SkExperienceVipTaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_experience_vip_task_item is invalid. Received: " + tag);
      case 195:
        if ("layout/sk_experience_vip_title_item_0".equals(tag)) {
          return new SkExperienceVipTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_experience_vip_title_item is invalid. Received: " + tag);
      case 196:
        if ("layout/sk_family_bill_detail_income_item_0".equals(tag)) {
          return new SkFamilyBillDetailIncomeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_family_bill_detail_income_item is invalid. Received: " + tag);
      case 197:
        if ("layout/sk_family_bill_detail_item_expenses_category_0".equals(tag)) {
          return new SkFamilyBillDetailItemExpensesCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_family_bill_detail_item_expenses_category is invalid. Received: " + tag);
      case 198:
        if ("layout/sk_family_bill_detail_item_expenses_compare_0".equals(tag)) {
          return new SkFamilyBillDetailItemExpensesCompareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_family_bill_detail_item_expenses_compare is invalid. Received: " + tag);
      case 199:
        if ("layout/sk_family_bill_detail_item_expenses_trend_0".equals(tag)) {
          return new SkFamilyBillDetailItemExpensesTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_family_bill_detail_item_expenses_trend is invalid. Received: " + tag);
      case 200:
        if ("layout/sk_family_bill_detail_item_income_0".equals(tag)) {
          return new SkFamilyBillDetailItemIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_family_bill_detail_item_income is invalid. Received: " + tag);
    }
    // This line is reached only when the index is outside 151..200, because every listed case
    // either returns or throws. Null here means "not an index this method covers", not "bad tag".
    return null;
  }

}
