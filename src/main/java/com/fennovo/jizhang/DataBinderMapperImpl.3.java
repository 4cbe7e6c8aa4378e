package com.fennovo.jizhang;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailDayTotalItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailEmptyItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailModifyFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailModifyItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailTotalItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailTransferItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeGroupFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeItemAddBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeItemAssetBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeItemCategoryBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeItemEmptyBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeItemTotalBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsSearchFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsTransferDetailFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsUpdateFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletBudgetFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilyBillDetailsFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilyBudgetFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilyBudgetSelectCategoryBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilyDetailModifyFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilyEmpowerFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilyInviteFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilyLeaderboardFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilyMainActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilyMainFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilySearchFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilySettingFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilySettingsItemFamilyBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilySettingsItemNormalBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilySettingsItemSharetimeBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilyThemeFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletFamilytSettingModifyFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerBookItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerBudgetFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerBudgetSelectCategoryBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerCalendarFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerCreateColorItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerCreateFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerDatarecoveryFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerDelConfirmFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerDetailFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerDetailListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerDetailListItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerInviteFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerLeaderboardFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerSearchFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletLedgerSubSelectSettingFragmentBindingImpl;

/**
 * Maps a layout id plus the root view's tag to the binding implementation for each sk_applet
 * layout imported above. Each binding class is reached by exactly one id and one tag string.
 * Adding or renaming a layout means updating the import, the case value, the tag literal and the
 * class name together. Otherwise that layout will either fall through to null or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns a new binding for the view, or null when layoutId is not one of the ids handled here.
   * A handled id whose tag does not match throws instead of returning null. So there are two
   * outcomes: null means the id has no case here, and an exception means the id matched but the
   * view's tag did not. bindingComponent and view are passed to the constructor unchanged; nothing
   * here checks view for null.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Only ids 51 through 100 are matched, one per layout, with no gaps and no duplicates. Any id
    // outside that range, including zero or a negative value, skips every case and reaches the
    // final return. Two cases with the same value would not compile, so a duplicate id cannot slip
    // in silently.
    switch (layoutId) {
      case 51: {
        // The literal is on the left so that a null tag compares as false and leads to the throw
        // below rather than a NullPointerException. The tag is an Object, so a non-String tag is
        // rejected the same way. So is a String with any other text, including one that differs
        // only in the trailing _0.
        if ("layout/sk_applet_assets_detail_day_total_item_0".equals(tag)) {
          return new SkAppletAssetsDetailDayTotalItemBindingImpl(bindingComponent, view);
        }
        // The message names the layout and appends the received tag as text, so a null tag shows
        // up as "null". Every case below follows this check-then-throw shape. None falls through
        // to the next case, because each branch either returns or throws.
        throw new IllegalArgumentException("The tag for sk_applet_assets_detail_day_total_item is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/sk_applet_assets_detail_empty_item_0".equals(tag)) {
          return new SkAppletAssetsDetailEmptyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_detail_empty_item is invalid. Received: " + tag);
      }
      // For id 53 the only accepted tag is layout/sk_applet_assets_detail_fragment_0. Passing 53
      // with layout/sk_applet_assets_detail_fragment_1 throws. Passing 53 with the tag belonging
      // to id 58, layout/sk_applet_assets_home_fragment_0, also throws. A view is never bound by a
      // class for a layout other than the one its tag names.
      case 53: {
        if ("layout/sk_applet_assets_detail_fragment_0".equals(tag)) {
          return new SkAppletAssetsDetailFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_detail_fragment is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/sk_applet_assets_detail_modify_fragment_0".equals(tag)) {
          return new SkAppletAssetsDetailModifyFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_detail_modify_fragment is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/sk_applet_assets_detail_modify_item_0".equals(tag)) {
          return new SkAppletAssetsDetailModifyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_detail_modify_item is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/sk_applet_assets_detail_total_item_0".equals(tag)) {
          return new SkAppletAssetsDetailTotalItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_detail_total_item is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/sk_applet_assets_detail_transfer_item_0".equals(tag)) {
          return new SkAppletAssetsDetailTransferItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_detail_transfer_item is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/sk_applet_assets_home_fragment_0".equals(tag)) {
          return new SkAppletAssetsHomeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_home_fragment is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/sk_applet_assets_home_group_fragment_0".equals(tag)) {
          return new SkAppletAssetsHomeGroupFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_home_group_fragment is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/sk_applet_assets_home_item_add_0".equals(tag)) {
          return new SkAppletAssetsHomeItemAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_home_item_add is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/sk_applet_assets_home_item_asset_0".equals(tag)) {
          return new SkAppletAssetsHomeItemAssetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_home_item_asset is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/sk_applet_assets_home_item_category_0".equals(tag)) {
          return new SkAppletAssetsHomeItemCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_home_item_category is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/sk_applet_assets_home_item_empty_0".equals(tag)) {
          return new SkAppletAssetsHomeItemEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_home_item_empty is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/sk_applet_assets_home_item_total_0".equals(tag)) {
          return new SkAppletAssetsHomeItemTotalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_home_item_total is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/sk_applet_assets_search_fragment_0".equals(tag)) {
          return new SkAppletAssetsSearchFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_search_fragment is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/sk_applet_assets_transfer_detail_fragment_0".equals(tag)) {
          return new SkAppletAssetsTransferDetailFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_transfer_detail_fragment is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/sk_applet_assets_update_fragment_0".equals(tag)) {
          return new SkAppletAssetsUpdateFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_update_fragment is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/sk_applet_budget_fragment_0".equals(tag)) {
          return new SkAppletBudgetFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_budget_fragment is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/sk_applet_family_bill_details_fragment_0".equals(tag)) {
          return new SkAppletFamilyBillDetailsFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_bill_details_fragment is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/sk_applet_family_budget_fragment_0".equals(tag)) {
          return new SkAppletFamilyBudgetFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_budget_fragment is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/sk_applet_family_budget_select_category_0".equals(tag)) {
          return new SkAppletFamilyBudgetSelectCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_budget_select_category is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/sk_applet_family_detail_modify_fragment_0".equals(tag)) {
          return new SkAppletFamilyDetailModifyFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_detail_modify_fragment is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/sk_applet_family_empower_fragment_0".equals(tag)) {
          return new SkAppletFamilyEmpowerFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_empower_fragment is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/sk_applet_family_invite_fragment_0".equals(tag)) {
          return new SkAppletFamilyInviteFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_invite_fragment is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/sk_applet_family_leaderboard_fragment_0".equals(tag)) {
          return new SkAppletFamilyLeaderboardFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_leaderboard_fragment is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/sk_applet_family_main_activity_0".equals(tag)) {
          return new SkAppletFamilyMainActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_main_activity is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/sk_applet_family_main_fragment_0".equals(tag)) {
          return new SkAppletFamilyMainFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_main_fragment is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/sk_applet_family_search_fragment_0".equals(tag)) {
          return new SkAppletFamilySearchFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_search_fragment is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/sk_applet_family_setting_fragment_0".equals(tag)) {
          return new SkAppletFamilySettingFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_setting_fragment is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/sk_applet_family_settings_item_family_0".equals(tag)) {
          return new SkAppletFamilySettingsItemFamilyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_settings_item_family is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/sk_applet_family_settings_item_normal_0".equals(tag)) {
          return new SkAppletFamilySettingsItemNormalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_settings_item_normal is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/sk_applet_family_settings_item_sharetime_0".equals(tag)) {
          return new SkAppletFamilySettingsItemSharetimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_settings_item_sharetime is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/sk_applet_family_theme_fragment_0".equals(tag)) {
          return new SkAppletFamilyThemeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_family_theme_fragment is invalid. Received: " + tag);
      }
      case 84: {
        // The tag, the binding class and the layout name in the message all carry the spelling
        // familyt. All three must change together if that name changes, or the tag check for this
        // id will always fail.
        if ("layout/sk_applet_familyt_setting_modify_fragment_0".equals(tag)) {
          return new SkAppletFamilytSettingModifyFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_familyt_setting_modify_fragment is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/sk_applet_ledger_book_item_0".equals(tag)) {
          return new SkAppletLedgerBookItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_book_item is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/sk_applet_ledger_budget_fragment_0".equals(tag)) {
          return new SkAppletLedgerBudgetFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_budget_fragment is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/sk_applet_ledger_budget_select_category_0".equals(tag)) {
          return new SkAppletLedgerBudgetSelectCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_budget_select_category is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/sk_applet_ledger_calendar_fragment_0".equals(tag)) {
          return new SkAppletLedgerCalendarFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_calendar_fragment is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/sk_applet_ledger_create_color_item_0".equals(tag)) {
          return new SkAppletLedgerCreateColorItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_create_color_item is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/sk_applet_ledger_create_fragment_0".equals(tag)) {
          return new SkAppletLedgerCreateFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_create_fragment is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/sk_applet_ledger_datarecovery_fragment_0".equals(tag)) {
          return new SkAppletLedgerDatarecoveryFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_datarecovery_fragment is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/sk_applet_ledger_del_confirm_fragment_0".equals(tag)) {
          return new SkAppletLedgerDelConfirmFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_del_confirm_fragment is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/sk_applet_ledger_detail_fragment_0".equals(tag)) {
          return new SkAppletLedgerDetailFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_detail_fragment is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/sk_applet_ledger_detail_list_fragment_0".equals(tag)) {
          return new SkAppletLedgerDetailListFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_detail_list_fragment is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/sk_applet_ledger_detail_list_item_0".equals(tag)) {
          return new SkAppletLedgerDetailListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_detail_list_item is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/sk_applet_ledger_invite_fragment_0".equals(tag)) {
          return new SkAppletLedgerInviteFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_invite_fragment is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/sk_applet_ledger_leaderboard_fragment_0".equals(tag)) {
          return new SkAppletLedgerLeaderboardFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_leaderboard_fragment is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/sk_applet_ledger_list_fragment_0".equals(tag)) {
          return new SkAppletLedgerListFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_list_fragment is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/sk_applet_ledger_search_fragment_0".equals(tag)) {
          return new SkAppletLedgerSearchFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_search_fragment is invalid. Received: " + tag);
      }
      // Highest id handled here. A layout added after this one needs its own case with the next
      // value, its own tag literal and its own import.
      case 100: {
        if ("layout/sk_applet_ledger_sub_select_setting_fragment_0".equals(tag)) {
          return new SkAppletLedgerSubSelectSettingFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_sub_select_setting_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case above, never for a tag mismatch on a handled id. Callers
    // must handle the null themselves; unlike the tag check, an unknown id is not reported by an
    // exception.
    return null;
  }

}
