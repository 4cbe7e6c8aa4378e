package com.fennovo.jizhang;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.databinding.LedgerActivityMainBindingImpl;
import com.fennovo.jizhang.databinding.LedgerBillMonthActivityBindingImpl;
import com.fennovo.jizhang.databinding.LedgerBillMonthDetailListActivityBindingImpl;
import com.fennovo.jizhang.databinding.LedgerChartSettingsActivityBindingImpl;
import com.fennovo.jizhang.databinding.LedgerDatachangeInFragmentBindingImpl;
import com.fennovo.jizhang.databinding.LedgerDatachangeOutFragmentBindingImpl;
import com.fennovo.jizhang.databinding.LedgerDatachangeSelectFragmentBindingImpl;
import com.fennovo.jizhang.databinding.LedgerDatarecoveryItemDetailBindingImpl;
import com.fennovo.jizhang.databinding.LedgerFragmentAddAccountBindingImpl;
import com.fennovo.jizhang.databinding.LedgerFragmentCategoryAccountDetailBindingImpl;
import com.fennovo.jizhang.databinding.LedgerFragmentChartDetailBindingImpl;
import com.fennovo.jizhang.databinding.LedgerFragmentChartGroupBindingImpl;
import com.fennovo.jizhang.databinding.LedgerFragmentDetailModifyBindingImpl;
import com.fennovo.jizhang.databinding.LedgerFragmentExportBindingImpl;
import com.fennovo.jizhang.databinding.LedgerFragmentMemberBindingImpl;
import com.fennovo.jizhang.databinding.LedgerFragmentMemberJoinBindingImpl;
import com.fennovo.jizhang.databinding.LedgerFragmentMemberJoinSuccessBindingImpl;
import com.fennovo.jizhang.databinding.LedgerFragmentRecoveryDetailModifyBindingImpl;
import com.fennovo.jizhang.databinding.LedgerFragmentSettingBindingImpl;
import com.fennovo.jizhang.databinding.LedgerLabelRemarkSettingsActivityBindingImpl;
import com.fennovo.jizhang.databinding.LedgerUnableJoinDialogBindingImpl;
import com.fennovo.jizhang.databinding.SharkAssetsDefaultItemAddbtnBindingImpl;
import com.fennovo.jizhang.databinding.SharkAssetsDefaultItemEmptyBindingImpl;
import com.fennovo.jizhang.databinding.SharkAssetsDefaultItemNormalBindingImpl;
import com.fennovo.jizhang.databinding.SharkAssetsDefaultItemSettingBindingImpl;
import com.fennovo.jizhang.databinding.SkAccountCalendarFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAccountTemplateListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAccountTemplateListItemBindingImpl;
import com.fennovo.jizhang.databinding.SkActivityMessageBindingImpl;
import com.fennovo.jizhang.databinding.SkActivityMessageFollowerListBindingImpl;
import com.fennovo.jizhang.databinding.SkActivityMessageListBindingImpl;
import com.fennovo.jizhang.databinding.SkActivityProductDetailBindingImpl;
import com.fennovo.jizhang.databinding.SkActivityQuestionnaireBindingImpl;
import com.fennovo.jizhang.databinding.SkActivityRewardBindingImpl;
import com.fennovo.jizhang.databinding.SkActivityRewardDetailBindingImpl;
import com.fennovo.jizhang.databinding.SkActivitySearchTagBindingImpl;
import com.fennovo.jizhang.databinding.SkActivitySelectCategoryBindingImpl;
import com.fennovo.jizhang.databinding.SkActivitySmartMessageBindingImpl;
import com.fennovo.jizhang.databinding.SkActivitySnsFollowerListBindingImpl;
import com.fennovo.jizhang.databinding.SkActivityStarClassBuyResultBindingImpl;
import com.fennovo.jizhang.databinding.SkActivityVipPayResultBindingImpl;
import com.fennovo.jizhang.databinding.SkAddLabelFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAddimagePictureSelectPreviewActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsAddCateItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsAddDetailFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsAddDetailItemBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsCateListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsChartFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsChartSubFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailAccountItemBindingImpl;

/**
 * Maps a layout index and the tag on an inflated root view to that layout's generated binding
 * class. Each index belongs to exactly one layout name and one binding constructor. The index and
 * the tag must agree, or no binding is built. Each successful call constructs a new binding
 * instance, because nothing is cached here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // layoutId is the mapper's internal layout index, not the R.layout resource id
    private final ViewDataBinding createBindingByLayoutId(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Cases run from 1 to 50 with no gaps, in alphabetical order of the layout names:
        // ledger_activity_main is 1 and sk_applet_assets_detail_account_item is 50. A layout's
        // number here must equal the number the caller passes for it. Adding a layout whose name
        // sorts before existing ones shifts every later number, so all later cases and their
        // callers must change together.
        switch (layoutId) {
            case 1:
                // The literal is the receiver of equals, so a null tag gives false and reaches the
                // throw below instead of a NullPointerException. A non-string tag fails the same
                // way, as does a string with another folder or suffix, such as
                // "layout-land/ledger_activity_main_0" or "layout/ledger_activity_main_1". Only
                // the exact "layout/<name>_0" form is accepted.
                if("layout/ledger_activity_main_0".equals(tag)) {
                    return new LedgerActivityMainBindingImpl(component, view);
                }
                // This guards against an index and view that disagree, for example index 1 with a
                // view tagged for ledger_bill_month_activity. That case throws here instead of
                // constructing LedgerActivityMainBindingImpl over an unrelated view. The message
                // includes the received tag, printed as "null" when the view carried none.
                throw new java.lang.IllegalArgumentException("The tag for ledger_activity_main is invalid. Received: " + tag);
            case 2:
                if("layout/ledger_bill_month_activity_0".equals(tag)) {
                    return new LedgerBillMonthActivityBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_bill_month_activity is invalid. Received: " + tag);
            case 3:
                if("layout/ledger_bill_month_detail_list_activity_0".equals(tag)) {
                    return new LedgerBillMonthDetailListActivityBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_bill_month_detail_list_activity is invalid. Received: " + tag);
            case 4:
                if("layout/ledger_chart_settings_activity_0".equals(tag)) {
                    return new LedgerChartSettingsActivityBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_chart_settings_activity is invalid. Received: " + tag);
            case 5:
                if("layout/ledger_datachange_in_fragment_0".equals(tag)) {
                    return new LedgerDatachangeInFragmentBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_datachange_in_fragment is invalid. Received: " + tag);
            case 6:
                if("layout/ledger_datachange_out_fragment_0".equals(tag)) {
                    return new LedgerDatachangeOutFragmentBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_datachange_out_fragment is invalid. Received: " + tag);
            case 7:
                if("layout/ledger_datachange_select_fragment_0".equals(tag)) {
                    return new LedgerDatachangeSelectFragmentBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_datachange_select_fragment is invalid. Received: " + tag);
            case 8:
                if("layout/ledger_datarecovery_item_detail_0".equals(tag)) {
                    return new LedgerDatarecoveryItemDetailBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_datarecovery_item_detail is invalid. Received: " + tag);
            case 9:
                if("layout/ledger_fragment_add_account_0".equals(tag)) {
                    return new LedgerFragmentAddAccountBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_fragment_add_account is invalid. Received: " + tag);
            case 10:
                if("layout/ledger_fragment_category_account_detail_0".equals(tag)) {
                    return new LedgerFragmentCategoryAccountDetailBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_fragment_category_account_detail is invalid. Received: " + tag);
            case 11:
                if("layout/ledger_fragment_chart_detail_0".equals(tag)) {
                    return new LedgerFragmentChartDetailBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_fragment_chart_detail is invalid. Received: " + tag);
            case 12:
                if("layout/ledger_fragment_chart_group_0".equals(tag)) {
                    return new LedgerFragmentChartGroupBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_fragment_chart_group is invalid. Received: " + tag);
            case 13:
                if("layout/ledger_fragment_detail_modify_0".equals(tag)) {
                    return new LedgerFragmentDetailModifyBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_fragment_detail_modify is invalid. Received: " + tag);
            case 14:
                if("layout/ledger_fragment_export_0".equals(tag)) {
                    return new LedgerFragmentExportBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_fragment_export is invalid. Received: " + tag);
            case 15:
                if("layout/ledger_fragment_member_0".equals(tag)) {
                    return new LedgerFragmentMemberBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_fragment_member is invalid. Received: " + tag);
            case 16:
                if("layout/ledger_fragment_member_join_0".equals(tag)) {
                    return new LedgerFragmentMemberJoinBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_fragment_member_join is invalid. Received: " + tag);
            case 17:
                if("layout/ledger_fragment_member_join_success_0".equals(tag)) {
                    return new LedgerFragmentMemberJoinSuccessBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_fragment_member_join_success is invalid. Received: " + tag);
            case 18:
                if("layout/ledger_fragment_recovery_detail_modify_0".equals(tag)) {
                    return new LedgerFragmentRecoveryDetailModifyBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_fragment_recovery_detail_modify is invalid. Received: " + tag);
            case 19:
                if("layout/ledger_fragment_setting_0".equals(tag)) {
                    return new LedgerFragmentSettingBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_fragment_setting is invalid. Received: " + tag);
            case 20:
                if("layout/ledger_label_remark_settings_activity_0".equals(tag)) {
                    return new LedgerLabelRemarkSettingsActivityBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_label_remark_settings_activity is invalid. Received: " + tag);
            case 21:
                if("layout/ledger_unable_join_dialog_0".equals(tag)) {
                    return new LedgerUnableJoinDialogBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_unable_join_dialog is invalid. Received: " + tag);
            // The ledger_ block ends at 21. The shark_assets_ names sort after ledger_ and before
            // sk_, so they occupy 22 to 25 between the two groups.
            case 22:
                if("layout/shark_assets_default_item_addbtn_0".equals(tag)) {
                    return new SharkAssetsDefaultItemAddbtnBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for shark_assets_default_item_addbtn is invalid. Received: " + tag);
            case 23:
                if("layout/shark_assets_default_item_empty_0".equals(tag)) {
                    return new SharkAssetsDefaultItemEmptyBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for shark_assets_default_item_empty is invalid. Received: " + tag);
            case 24:
                if("layout/shark_assets_default_item_normal_0".equals(tag)) {
                    return new SharkAssetsDefaultItemNormalBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for shark_assets_default_item_normal is invalid. Received: " + tag);
            case 25:
                if("layout/shark_assets_default_item_setting_0".equals(tag)) {
                    return new SharkAssetsDefaultItemSettingBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for shark_assets_default_item_setting is invalid. Received: " + tag);
            // From here to 50 every layout starts with sk_. In sorted order sk_activity_message
            // comes before sk_activity_message_follower_list, which is why they are 29 and 30.
            case 26:
                if("layout/sk_account_calendar_fragment_0".equals(tag)) {
                    return new SkAccountCalendarFragmentBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_account_calendar_fragment is invalid. Received: " + tag);
            case 27:
                if("layout/sk_account_template_list_fragment_0".equals(tag)) {
                    return new SkAccountTemplateListFragmentBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_account_template_list_fragment is invalid. Received: " + tag);
            case 28:
                if("layout/sk_account_template_list_item_0".equals(tag)) {
                    return new SkAccountTemplateListItemBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_account_template_list_item is invalid. Received: " + tag);
            case 29:
                if("layout/sk_activity_message_0".equals(tag)) {
                    return new SkActivityMessageBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_message is invalid. Received: " + tag);
            case 30:
                if("layout/sk_activity_message_follower_list_0".equals(tag)) {
                    return new SkActivityMessageFollowerListBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_message_follower_list is invalid. Received: " + tag);
            case 31:
                if("layout/sk_activity_message_list_0".equals(tag)) {
                    return new SkActivityMessageListBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_message_list is invalid. Received: " + tag);
            case 32:
                if("layout/sk_activity_product_detail_0".equals(tag)) {
                    return new SkActivityProductDetailBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_product_detail is invalid. Received: " + tag);
            case 33:
                if("layout/sk_activity_questionnaire_0".equals(tag)) {
                    return new SkActivityQuestionnaireBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_questionnaire is invalid. Received: " + tag);
            case 34:
                if("layout/sk_activity_reward_0".equals(tag)) {
                    return new SkActivityRewardBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_reward is invalid. Received: " + tag);
            case 35:
                if("layout/sk_activity_reward_detail_0".equals(tag)) {
                    return new SkActivityRewardDetailBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_reward_detail is invalid. Received: " + tag);
            case 36:
                if("layout/sk_activity_search_tag_0".equals(tag)) {
                    return new SkActivitySearchTagBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_search_tag is invalid. Received: " + tag);
            case 37:
                if("layout/sk_activity_select_category_0".equals(tag)) {
                    return new SkActivitySelectCategoryBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_select_category is invalid. Received: " + tag);
            case 38:
                if("layout/sk_activity_smart_message_0".equals(tag)) {
                    return new SkActivitySmartMessageBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_smart_message is invalid. Received: " + tag);
            case 39:
                if("layout/sk_activity_sns_follower_list_0".equals(tag)) {
                    return new SkActivitySnsFollowerListBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_sns_follower_list is invalid. Received: " + tag);
            case 40:
                if("layout/sk_activity_star_class_buy_result_0".equals(tag)) {
                    return new SkActivityStarClassBuyResultBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_star_class_buy_result is invalid. Received: " + tag);
            case 41:
                if("layout/sk_activity_vip_pay_result_0".equals(tag)) {
                    return new SkActivityVipPayResultBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_vip_pay_result is invalid. Received: " + tag);
            // sk_add_label_fragment sorts before sk_addimage_picture_select_preview_activity
            // because '_' orders before 'i', which gives them 42 and 43.
            case 42:
                if("layout/sk_add_label_fragment_0".equals(tag)) {
                    return new SkAddLabelFragmentBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_add_label_fragment is invalid. Received: " + tag);
            case 43:
                if("layout/sk_addimage_picture_select_preview_activity_0".equals(tag)) {
                    return new SkAddimagePictureSelectPreviewActivityBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_addimage_picture_select_preview_activity is invalid. Received: " + tag);
            case 44:
                if("layout/sk_applet_assets_add_cate_item_0".equals(tag)) {
                    return new SkAppletAssetsAddCateItemBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_applet_assets_add_cate_item is invalid. Received: " + tag);
            case 45:
                if("layout/sk_applet_assets_add_detail_fragment_0".equals(tag)) {
                    return new SkAppletAssetsAddDetailFragmentBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_applet_assets_add_detail_fragment is invalid. Received: " + tag);
            case 46:
                if("layout/sk_applet_assets_add_detail_item_0".equals(tag)) {
                    return new SkAppletAssetsAddDetailItemBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_applet_assets_add_detail_item is invalid. Received: " + tag);
            case 47:
                if("layout/sk_applet_assets_cate_list_fragment_0".equals(tag)) {
                    return new SkAppletAssetsCateListFragmentBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_applet_assets_cate_list_fragment is invalid. Received: " + tag);
            case 48:
                if("layout/sk_applet_assets_chart_fragment_0".equals(tag)) {
                    return new SkAppletAssetsChartFragmentBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_applet_assets_chart_fragment is invalid. Received: " + tag);
            case 49:
                if("layout/sk_applet_assets_chart_sub_fragment_0".equals(tag)) {
                    return new SkAppletAssetsChartSubFragmentBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_applet_assets_chart_sub_fragment is invalid. Received: " + tag);
            case 50:
                if("layout/sk_applet_assets_detail_account_item_0".equals(tag)) {
                    return new SkAppletAssetsDetailAccountItemBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_applet_assets_detail_account_item is invalid. Received: " + tag);
        }
        // Reached only for an index outside 1 to 50, including 0 and negative values. An unknown
        // index returns null, while a known index with the wrong tag throws. Callers must handle
        // null and cannot rely on an exception to signal an unmapped layout.
        return null;
    }

}
