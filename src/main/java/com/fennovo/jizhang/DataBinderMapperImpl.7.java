package com.fennovo.jizhang;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fennovo.jizhang.databinding.SkLeaderboardItemTotalBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerAccountDetailDateItemBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerAccountDetailItemBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerCustomCategoryEditFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerDetailListSelectItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerDetailListSelectViewBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerLabelManagerFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerLabelManagerItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerLabelSettingActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerLabelSettingItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerQuickSettingsActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerTemplateFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerTemplateItemBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerToggleItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkLedgerToggleViewBindingImpl;
import com.fennovo.jizhang.databinding.SkMarkerViewBindingImpl;
import com.fennovo.jizhang.databinding.SkMarkerViewItemBindingImpl;
import com.fennovo.jizhang.databinding.SkMemberItemButtonBindingImpl;
import com.fennovo.jizhang.databinding.SkMemberItemDeleteBindingImpl;
import com.fennovo.jizhang.databinding.SkMemberItemErrorBindingImpl;
import com.fennovo.jizhang.databinding.SkMemberItemHeaderBindingImpl;
import com.fennovo.jizhang.databinding.SkMemberItemPowerBindingImpl;
import com.fennovo.jizhang.databinding.SkMemberItemTextBindingImpl;
import com.fennovo.jizhang.databinding.SkMemberItemTextSelectBindingImpl;
import com.fennovo.jizhang.databinding.SkMemberListItemDividerBindingImpl;
import com.fennovo.jizhang.databinding.SkMemberListItemDividerShortBindingImpl;
import com.fennovo.jizhang.databinding.SkMemberListItemDividerSmallBindingImpl;
import com.fennovo.jizhang.databinding.SkMemberRoleListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkMineFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkMineItemNormalBindingImpl;
import com.fennovo.jizhang.databinding.SkMineListItemBottomGapBindingImpl;
import com.fennovo.jizhang.databinding.SkMineListItemDividerBindingImpl;
import com.fennovo.jizhang.databinding.SkMineListItemDividerShortBindingImpl;
import com.fennovo.jizhang.databinding.SkMineListItemGuideBindingImpl;
import com.fennovo.jizhang.databinding.SkMineListItemMeBindingImpl;
import com.fennovo.jizhang.databinding.SkMineListItemNormalAboutBindingImpl;
import com.fennovo.jizhang.databinding.SkMineListItemNormalBindingImpl;
import com.fennovo.jizhang.databinding.SkMineListItemNormalSubtitleBindingImpl;
import com.fennovo.jizhang.databinding.SkMineListItemNormalVipBindingImpl;
import com.fennovo.jizhang.databinding.SkMineListItemSwitchBindingImpl;
import com.fennovo.jizhang.databinding.SkMineListItemTipBindingImpl;
import com.fennovo.jizhang.databinding.SkMoreOperationDividerItemBindingImpl;
import com.fennovo.jizhang.databinding.SkMoreOperationFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkMoreOperationLocalItemBindingImpl;
import com.fennovo.jizhang.databinding.SkMoreOperationServerItemBindingImpl;
import com.fennovo.jizhang.databinding.SkMoreOperationTitleItemBindingImpl;
import com.fennovo.jizhang.databinding.SkMyEvipItemActivityLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyEvipItemDescLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipActivityTopImgLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipCountDownViewBindingImpl;

/**
 * Each case ties one index, one tag string and one binding class to the same layout. If any of the
 * three names a different layout, a view gets the wrong binding class or a valid view is rejected.
 * Since the check is by tag text alone, a mismatch shows up only when that layout is inflated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for layout indices 251..300 after checking the view's layout tag;
  // returns null for any other index.
  private final ViewDataBinding createBinding251To300(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // The indices run from 251 to 300 with no gaps. They follow the alphabetical order of the
    // layout names, from sk_leaderboard_item_total to sk_my_vip_count_down_view. Putting a new
    // layout between two names shifts every later number by one, so a single case cannot be
    // renumbered without the rest.
    switch(layoutIndex) {
      // A wrong tag throws rather than returning null. That separates a view inflated from the
      // wrong layout, which is an error, from an index outside this range, which the default
      // reports with null.
      case 251: {
        // The literal sits on the left, so a null tag makes equals return false and reaches the
        // throw below instead of raising a NullPointerException. Only this exact string matches.
        // The same layout name with a different suffix or different letter case is rejected.
        if ("layout/sk_leaderboard_item_total_0".equals(tag)) {
          // A new binding is built on every call. The component and view are passed to the
          // constructor unchanged and are not checked here.
          return new SkLeaderboardItemTotalBindingImpl(component, view);
        }
        // The message joins the tag by string concatenation, so a null tag reads "Received: null".
        // A tag from another layout, such as "layout/sk_marker_view_0" arriving at index 251, is
        // quoted as it is, which shows which layout the view really came from.
        throw new IllegalArgumentException("The tag for sk_leaderboard_item_total is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/sk_ledger_account_detail_date_item_0".equals(tag)) {
          return new SkLedgerAccountDetailDateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_account_detail_date_item is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/sk_ledger_account_detail_item_0".equals(tag)) {
          return new SkLedgerAccountDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_account_detail_item is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/sk_ledger_custom_category_edit_fragment_0".equals(tag)) {
          return new SkLedgerCustomCategoryEditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_custom_category_edit_fragment is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/sk_ledger_detail_list_select_item_layout_0".equals(tag)) {
          return new SkLedgerDetailListSelectItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_detail_list_select_item_layout is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/sk_ledger_detail_list_select_view_0".equals(tag)) {
          return new SkLedgerDetailListSelectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_detail_list_select_view is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/sk_ledger_label_manager_fragment_0".equals(tag)) {
          return new SkLedgerLabelManagerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_label_manager_fragment is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/sk_ledger_label_manager_item_layout_0".equals(tag)) {
          return new SkLedgerLabelManagerItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_label_manager_item_layout is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/sk_ledger_label_setting_activity_0".equals(tag)) {
          return new SkLedgerLabelSettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_label_setting_activity is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/sk_ledger_label_setting_item_layout_0".equals(tag)) {
          return new SkLedgerLabelSettingItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_label_setting_item_layout is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/sk_ledger_quick_settings_activity_0".equals(tag)) {
          return new SkLedgerQuickSettingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_quick_settings_activity is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/sk_ledger_template_fragment_0".equals(tag)) {
          return new SkLedgerTemplateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_template_fragment is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/sk_ledger_template_item_0".equals(tag)) {
          return new SkLedgerTemplateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_template_item is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/sk_ledger_toggle_item_layout_0".equals(tag)) {
          return new SkLedgerToggleItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_toggle_item_layout is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/sk_ledger_toggle_view_0".equals(tag)) {
          return new SkLedgerToggleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_ledger_toggle_view is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/sk_marker_view_0".equals(tag)) {
          return new SkMarkerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_marker_view is invalid. Received: " + tag);
      }
      case 267: {
        // "layout/sk_marker_view_item_0" and "layout/sk_marker_view_0" share a prefix. Because
        // equals compares the whole string, neither tag is accepted at the other's index.
        if ("layout/sk_marker_view_item_0".equals(tag)) {
          return new SkMarkerViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_marker_view_item is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/sk_member_item_button_0".equals(tag)) {
          return new SkMemberItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_member_item_button is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/sk_member_item_delete_0".equals(tag)) {
          return new SkMemberItemDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_member_item_delete is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/sk_member_item_error_0".equals(tag)) {
          return new SkMemberItemErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_member_item_error is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/sk_member_item_header_0".equals(tag)) {
          return new SkMemberItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_member_item_header is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/sk_member_item_power_0".equals(tag)) {
          return new SkMemberItemPowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_member_item_power is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/sk_member_item_text_0".equals(tag)) {
          return new SkMemberItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_member_item_text is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/sk_member_item_text_select_0".equals(tag)) {
          return new SkMemberItemTextSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_member_item_text_select is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/sk_member_list_item_divider_0".equals(tag)) {
          return new SkMemberListItemDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_member_list_item_divider is invalid. Received: " + tag);
      }
      case 276: {
        // The divider, divider_short and divider_small layouts at 275 to 277 differ only in their
        // endings, so the tag and class in each case must be matched by full name. A copied case
        // with one ending left unchanged would accept the wrong view.
        if ("layout/sk_member_list_item_divider_short_0".equals(tag)) {
          return new SkMemberListItemDividerShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_member_list_item_divider_short is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/sk_member_list_item_divider_small_0".equals(tag)) {
          return new SkMemberListItemDividerSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_member_list_item_divider_small is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/sk_member_role_list_fragment_0".equals(tag)) {
          return new SkMemberRoleListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_member_role_list_fragment is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/sk_mine_fragment_0".equals(tag)) {
          return new SkMineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_mine_fragment is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/sk_mine_item_normal_0".equals(tag)) {
          return new SkMineItemNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_mine_item_normal is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/sk_mine_list_item_bottom_gap_0".equals(tag)) {
          return new SkMineListItemBottomGapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_mine_list_item_bottom_gap is invalid. Received: " + tag);
      }
      case 282: {
        // The mine list divider at 282 and the member list divider at 275 have similar names but
        // separate indices and binding classes. Their tags are not interchangeable.
        if ("layout/sk_mine_list_item_divider_0".equals(tag)) {
          return new SkMineListItemDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_mine_list_item_divider is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/sk_mine_list_item_divider_short_0".equals(tag)) {
          return new SkMineListItemDividerShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_mine_list_item_divider_short is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/sk_mine_list_item_guide_0".equals(tag)) {
          return new SkMineListItemGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_mine_list_item_guide is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/sk_mine_list_item_me_0".equals(tag)) {
          return new SkMineListItemMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_mine_list_item_me is invalid. Received: " + tag);
      }
      case 286: {
        // Indices 286 to 289 all start with sk_mine_list_item_normal. Each case matches only its
        // own complete tag, so a view from the base layout is refused at 287, 288 and 289.
        if ("layout/sk_mine_list_item_normal_0".equals(tag)) {
          return new SkMineListItemNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_mine_list_item_normal is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/sk_mine_list_item_normal_about_0".equals(tag)) {
          return new SkMineListItemNormalAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_mine_list_item_normal_about is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/sk_mine_list_item_normal_subtitle_0".equals(tag)) {
          return new SkMineListItemNormalSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_mine_list_item_normal_subtitle is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/sk_mine_list_item_normal_vip_0".equals(tag)) {
          return new SkMineListItemNormalVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_mine_list_item_normal_vip is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/sk_mine_list_item_switch_0".equals(tag)) {
          return new SkMineListItemSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_mine_list_item_switch is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/sk_mine_list_item_tip_0".equals(tag)) {
          return new SkMineListItemTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_mine_list_item_tip is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/sk_more_operation_divider_item_0".equals(tag)) {
          return new SkMoreOperationDividerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_more_operation_divider_item is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/sk_more_operation_fragment_0".equals(tag)) {
          return new SkMoreOperationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_more_operation_fragment is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/sk_more_operation_local_item_0".equals(tag)) {
          return new SkMoreOperationLocalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_more_operation_local_item is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/sk_more_operation_server_item_0".equals(tag)) {
          return new SkMoreOperationServerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_more_operation_server_item is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/sk_more_operation_title_item_0".equals(tag)) {
          return new SkMoreOperationTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_more_operation_title_item is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/sk_my_evip_item_activity_layout_0".equals(tag)) {
          return new SkMyEvipItemActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_evip_item_activity_layout is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/sk_my_evip_item_desc_layout_0".equals(tag)) {
          return new SkMyEvipItemDescLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_evip_item_desc_layout is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/sk_my_vip_activity_top_img_layout_0".equals(tag)) {
          return new SkMyVipActivityTopImgLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_activity_top_img_layout is invalid. Received: " + tag);
      }
      case 300: {
        // This is the highest index handled here. Index 301 and above fall to the default below
        // and get null.
        if ("layout/sk_my_vip_count_down_view_0".equals(tag)) {
          return new SkMyVipCountDownViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_count_down_view is invalid. Received: " + tag);
      }
      // Null means only that the index is outside 251..300. A failed tag check for an index inside
      // the range never reaches this point; it always throws.
      default:
        return null;
    }
  }
}
