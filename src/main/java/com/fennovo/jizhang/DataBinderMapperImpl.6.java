package com.fennovo.jizhang;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemMemberBindingImpl;
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemTopBindingImpl;
import com.fennovo.jizhang.databinding.SkFamilyMainItemAccountDetailBindingImpl;
import com.fennovo.jizhang.databinding.SkFamilyThemePreviewActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentAdvancedSettingBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentAssetsSettingBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentAuthorizeSettingBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentBigTurntableBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentDakaCalendarBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentExportCommitBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentExportResultBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentGreatLottoBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentMemberBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentPrivacyinfoBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentPrivacyinfoDetailBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentRecoveryDetailModifyBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentSafeBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentSettingBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentTradeRecordsBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentUrgentBindingImpl;
import com.fennovo.jizhang.databinding.SkFragmentUrgentCommitBindingImpl;
import com.fennovo.jizhang.databinding.SkHasVipDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkInterstitialAdTipDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkInviteAwardEvipFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkInviteAwardEvipItemBindingImpl;
import com.fennovo.jizhang.databinding.SkInviteAwardEvipItemEmptyBindingImpl;
import com.fennovo.jizhang.databinding.SkInviteAwardEvipItemMoreBindingImpl;
import com.fennovo.jizhang.databinding.SkInviteAwardEvipItemPrivilegeBindingImpl;
import com.fennovo.jizhang.databinding.SkInviteAwardEvipItemTitleBindingImpl;
import com.fennovo.jizhang.databinding.SkInviteAwardEvipItemTopBindingImpl;
import com.fennovo.jizhang.databinding.SkItemBudgetCategoryBindingImpl;
import com.fennovo.jizhang.databinding.SkItemBudgetDetailCategoryBindingImpl;
import com.fennovo.jizhang.databinding.SkItemBudgetDetailTotalBindingImpl;
import com.fennovo.jizhang.databinding.SkItemDataChangeSelectCategoryBindingImpl;
import com.fennovo.jizhang.databinding.SkItemMessageBindingImpl;
import com.fennovo.jizhang.databinding.SkItemMessageFollowerListBindingImpl;
import com.fennovo.jizhang.databinding.SkItemMessageListBindingImpl;
import com.fennovo.jizhang.databinding.SkItemSettingAvatarNickBindingImpl;
import com.fennovo.jizhang.databinding.SkItemSnsFollowerListBindingImpl;
import com.fennovo.jizhang.databinding.SkKeywordFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkLabelCustomTagItemBindingImpl;
import com.fennovo.jizhang.databinding.SkLabelManagerFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkLabelManagerItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkLabelRemarkSettingFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkLabelSettingFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkLabelSettingItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkLeaderboardFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkLeaderboardItemDetailBindingImpl;
import com.fennovo.jizhang.databinding.SkLeaderboardItemDetailTitleBindingImpl;
import com.fennovo.jizhang.databinding.SkLeaderboardItemEmptyBindingImpl;

/**
 * Mapper from internal layout ids to data binding classes. Each supported id is tied to exactly
 * one tag string and one binding class. The tag is checked before construction, so a view inflated
 * from a different layout is never wrapped in the wrong binding type.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for an internal layout id in 201..250, checking the view's tag first;
  // returns null for ids outside this range.
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // The ids run contiguously from 201 to 250 with no gaps or duplicates. They follow the same
    // alphabetical order by layout name as the imported binding classes. The id, the tag literal,
    // the layout name in the message and the binding class for a case must all change together. If
    // only one of them is edited, a matching view either gets the wrong binding class or is
    // rejected.
    switch(layoutId) {
      // No case needs a break. Each braced block ends in a return or a throw, and the braces keep
      // any block-local names from clashing between cases. A new case must keep that shape, or
      // control would run into the next case's tag check.
      case  201: {
        // The literal is the receiver of equals, so a null tag makes the test false and reaches
        // the throw instead of a NullPointerException. The match is exact and case-sensitive. A
        // tag naming a different layout, or this layout with another suffix, is rejected even if
        // it is valid for some other id. For example, id 213 with tag
        // "layout/sk_fragment_member_0" yields SkFragmentMemberBindingImpl, but id 213 with
        // "layout/sk_fragment_safe_0" throws, although that tag is the accepted one for id 217.
        if ("layout/sk_family_bill_detail_item_member_0".equals(tag)) {
          // A fresh binding object is constructed on every matching call. Nothing is cached or
          // reused here, so calling twice for the same view builds two separate bindings. The
          // component is passed through exactly as received.
          return new SkFamilyBillDetailItemMemberBindingImpl(component, view);
        }
        // A known id with a wrong tag is treated as an error, not as "no binding". Null stays
        // reserved for ids this switch does not list, so callers can tell the two cases apart. The
        // message concatenates the received tag, so a null tag shows as the text "null" rather
        // than failing while the message is built.
        throw new IllegalArgumentException("The tag for sk_family_bill_detail_item_member is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/sk_family_bill_detail_item_top_0".equals(tag)) {
          return new SkFamilyBillDetailItemTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_family_bill_detail_item_top is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/sk_family_main_item_account_detail_0".equals(tag)) {
          return new SkFamilyMainItemAccountDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_family_main_item_account_detail is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/sk_family_theme_preview_activity_0".equals(tag)) {
          return new SkFamilyThemePreviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_family_theme_preview_activity is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/sk_fragment_advanced_setting_0".equals(tag)) {
          return new SkFragmentAdvancedSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_advanced_setting is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/sk_fragment_assets_setting_0".equals(tag)) {
          return new SkFragmentAssetsSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_assets_setting is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/sk_fragment_authorize_setting_0".equals(tag)) {
          return new SkFragmentAuthorizeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_authorize_setting is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/sk_fragment_big_turntable_0".equals(tag)) {
          return new SkFragmentBigTurntableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_big_turntable is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/sk_fragment_daka_calendar_0".equals(tag)) {
          return new SkFragmentDakaCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_daka_calendar is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/sk_fragment_export_commit_0".equals(tag)) {
          return new SkFragmentExportCommitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_export_commit is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/sk_fragment_export_result_0".equals(tag)) {
          return new SkFragmentExportResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_export_result is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/sk_fragment_great_lotto_0".equals(tag)) {
          return new SkFragmentGreatLottoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_great_lotto is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/sk_fragment_member_0".equals(tag)) {
          return new SkFragmentMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_member is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/sk_fragment_privacyinfo_0".equals(tag)) {
          return new SkFragmentPrivacyinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_privacyinfo is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/sk_fragment_privacyinfo_detail_0".equals(tag)) {
          return new SkFragmentPrivacyinfoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_privacyinfo_detail is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/sk_fragment_recovery_detail_modify_0".equals(tag)) {
          return new SkFragmentRecoveryDetailModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_recovery_detail_modify is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/sk_fragment_safe_0".equals(tag)) {
          return new SkFragmentSafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_safe is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/sk_fragment_setting_0".equals(tag)) {
          return new SkFragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_setting is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/sk_fragment_trade_records_0".equals(tag)) {
          return new SkFragmentTradeRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_trade_records is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/sk_fragment_urgent_0".equals(tag)) {
          return new SkFragmentUrgentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_urgent is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/sk_fragment_urgent_commit_0".equals(tag)) {
          return new SkFragmentUrgentCommitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_fragment_urgent_commit is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/sk_has_vip_dialog_0".equals(tag)) {
          return new SkHasVipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_has_vip_dialog is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/sk_interstitial_ad_tip_dialog_0".equals(tag)) {
          // First id of this method's range. Ids below 201 are not handled here and return null.
          return new SkInterstitialAdTipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_interstitial_ad_tip_dialog is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/sk_invite_award_evip_fragment_0".equals(tag)) {
          return new SkInviteAwardEvipFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_invite_award_evip_fragment is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/sk_invite_award_evip_item_0".equals(tag)) {
          return new SkInviteAwardEvipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_invite_award_evip_item is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/sk_invite_award_evip_item_empty_0".equals(tag)) {
          return new SkInviteAwardEvipItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_invite_award_evip_item_empty is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/sk_invite_award_evip_item_more_0".equals(tag)) {
          return new SkInviteAwardEvipItemMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_invite_award_evip_item_more is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/sk_invite_award_evip_item_privilege_0".equals(tag)) {
          return new SkInviteAwardEvipItemPrivilegeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_invite_award_evip_item_privilege is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/sk_invite_award_evip_item_title_0".equals(tag)) {
          return new SkInviteAwardEvipItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_invite_award_evip_item_title is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/sk_invite_award_evip_item_top_0".equals(tag)) {
          return new SkInviteAwardEvipItemTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_invite_award_evip_item_top is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/sk_item_budget_category_0".equals(tag)) {
          return new SkItemBudgetCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_item_budget_category is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/sk_item_budget_detail_category_0".equals(tag)) {
          return new SkItemBudgetDetailCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_item_budget_detail_category is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/sk_item_budget_detail_total_0".equals(tag)) {
          return new SkItemBudgetDetailTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_item_budget_detail_total is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/sk_item_data_change_select_category_0".equals(tag)) {
          return new SkItemDataChangeSelectCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_item_data_change_select_category is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/sk_item_message_0".equals(tag)) {
          return new SkItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_item_message is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/sk_item_message_follower_list_0".equals(tag)) {
          return new SkItemMessageFollowerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_item_message_follower_list is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/sk_item_message_list_0".equals(tag)) {
          return new SkItemMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_item_message_list is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/sk_item_setting_avatar_nick_0".equals(tag)) {
          return new SkItemSettingAvatarNickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_item_setting_avatar_nick is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/sk_item_sns_follower_list_0".equals(tag)) {
          return new SkItemSnsFollowerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_item_sns_follower_list is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/sk_keyword_fragment_0".equals(tag)) {
          return new SkKeywordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_keyword_fragment is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/sk_label_custom_tag_item_0".equals(tag)) {
          return new SkLabelCustomTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_label_custom_tag_item is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/sk_label_manager_fragment_0".equals(tag)) {
          return new SkLabelManagerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_label_manager_fragment is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/sk_label_manager_item_layout_0".equals(tag)) {
          return new SkLabelManagerItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_label_manager_item_layout is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/sk_label_remark_setting_fragment_0".equals(tag)) {
          return new SkLabelRemarkSettingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_label_remark_setting_fragment is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/sk_label_setting_fragment_0".equals(tag)) {
          return new SkLabelSettingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_label_setting_fragment is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/sk_label_setting_item_layout_0".equals(tag)) {
          return new SkLabelSettingItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_label_setting_item_layout is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/sk_leaderboard_fragment_0".equals(tag)) {
          return new SkLeaderboardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_leaderboard_fragment is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/sk_leaderboard_item_detail_0".equals(tag)) {
          return new SkLeaderboardItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_leaderboard_item_detail is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/sk_leaderboard_item_detail_title_0".equals(tag)) {
          return new SkLeaderboardItemDetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_leaderboard_item_detail_title is invalid. Received: " + tag);
      }
      // Last id of this method's range. A layout numbered 251 or higher does not belong in this
      // switch, because the comment above the method promises null for anything past 250.
      case  250: {
        if ("layout/sk_leaderboard_item_empty_0".equals(tag)) {
          return new SkLeaderboardItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_leaderboard_item_empty is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 201..250. Every case above ends in either a return or
    // a throw, so no listed id can fall through to this line.
    return null;
  }

}
