/*
 * Builds a new binding object for an inflated layout and answers the reverse lookups that go with
 * it. getDataBinder turns the incoming layoutId into an internal index from 1 to 429 through the
 * static layoutCodes table. It requires a tag on the root view and sends the index to one of nine
 * createBinding methods, chosen by (index - 1) / 50. That method compares the tag with the one
 * literal its case expects and either constructs the matching binding class or throws. getLayoutId
 * and convertBrIdToString read two more static tables, and collectDependencies lists seven other
 * mappers. No method relies on call order or instance state.
 */
package com.fennovo.jizhang;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.fennovo.jizhang.databinding.SkMyVipFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemAdPrivilegeLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemAskQuestionLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemCardLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemPriceItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemPriceLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemPrivilegeDetailLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemPrivilegeItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemPrivilegeLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipItemUserEvaluateLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkMyVipPriceListDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkNewsListActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkNewsListItemBindingImpl;
import com.fennovo.jizhang.databinding.SkPreviewPicActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkProductDetailItemBindingImpl;
import com.fennovo.jizhang.databinding.SkProductDetailTopBindingImpl;
import com.fennovo.jizhang.databinding.SkQuestionnaireLuckActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardClassExchangeActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardDetailItemBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemGroupDividerBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemLotteryGroupBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemLotteryItemBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemMarkItemBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemProductBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemTaskBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemTextBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemTitleBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardItemTotalAndMarkBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailBuyCodeBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailBuyTitleBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailDescriptionBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailImgPriceBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailProgressBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailResultBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeHistoryFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodePageItemBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodePageTopItemBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeResultItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardTradeRecordItemBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardWinningRecordActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkRewardWinningRecordItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSafeListItemBottomGapBindingImpl;
import com.fennovo.jizhang.databinding.SkSafeListItemDividerBindingImpl;
import com.fennovo.jizhang.databinding.SkSafeListItemNormalBindingImpl;
import com.fennovo.jizhang.databinding.SkSafeListItemTopBindingImpl;
import com.fennovo.jizhang.databinding.SkSearchFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSearchResultDayTotalItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkSearchResultDetailItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkSearchSelectorLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkSelectLabelFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSendLogDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkSettingChartBottomDialogFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSettingListItemFamilyBillBindingImpl;
import com.fennovo.jizhang.databinding.SkSkinActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSkinGridViewItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSkinPreviewActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSmartMessageBudgetItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSmartMessageItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSmartMessageRightItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSmartMessageTagBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsCommentDetailActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsCommentDetailFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsCommentDetailItemEmptyBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsFavoriteTopicListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsItemSearchTagBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemAdBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemAdExpressBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemTopicPromotionBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemTopicRecommendThemeBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemTopicTextExpandedImageBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemTopicTextImageBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsListItemTopicTopBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsMainFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsMyProfileActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsMyTopicListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailActivity2BindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailCommentLoadMoreItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailListItemAdBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailListItemCommentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailListItemCommentEmptyBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailListItemCommentErrorBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostDetailRecommendTopicTitleBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostPictureSelectPreviewActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostPictureSelectPreviewImageIndicatorItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostThemeListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsPostThemeListSubFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsProfileHomeFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsTopicThemeSearchFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsTopicThemeSearchItemBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsTopicThemeSearchItemCreateBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsTopicThemeSearchItemNoSelectedBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsUserProfileAchievementBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsUserProfileEditActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsUserProfileInfoLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsUserProfileListItemEmptyBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsUserProfileListItemTopBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsUserProfileListItemTopicCountBindingImpl;
import com.fennovo.jizhang.databinding.SkSnsUserProfileStockRecordBindingImpl;
import com.fennovo.jizhang.databinding.SkSoundManagerFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkStarClassLandingPageActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkSubSelectSettingFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkSubSettingSelectItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkTemplateAddActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkThemeFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkThemeGridViewItemBindingImpl;
import com.fennovo.jizhang.databinding.SkThemePreviewActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkVipActivityPunchInCashBackGuideActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkVipGuideDialogV2BindingImpl;
import com.fennovo.jizhang.databinding.SkVipSpecialOfferFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkVipSpecialOfferPriceItemLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkVipSpecialOfferPriceLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkWithdrawDialogBindingImpl;
import com.fennovo.jizhang.databinding.SkWxSubscribeItemSwitchBindingImpl;
import com.fennovo.jizhang.databinding.SkWxSubscribeListFragmentBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareAchievementLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareActivityBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareBeginLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareExpensesDetailLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareExpensesTopLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareExpensesTrendLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareIncomeTrendLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareKeywordLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareTotalDetailLayoutBindingImpl;
import com.fennovo.jizhang.databinding.SkYearBillShareTotalLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields. Every method reads static tables or builds fresh objects, so
 * any two instances answer every call the same way. The public methods override DataBinderMapper,
 * and that base type is how callers reach them. The nine private createBinding methods are called
 * only from getDataBinder(View). They share nothing except the index ranges they divide between
 * them: 1 to 50, 51 to 100, and so on in blocks of fifty, up to 401 to 429.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout resource ids to internal layout codes through one static table. The table is filled
   * once in the static initializer, and nothing shown writes to it afterwards. The JVM finishes
   * class initialization before any thread can use the class, so every reader sees the complete
   * table. SparseIntArray itself is not synchronized, so any later write would need its own locking.
   */
  // Maps layout resource ids to their internal layout codes.
  private static final SparseIntArray layoutCodes = new SparseIntArray(429);

  static {
    // Code 1 is the lowest code in the table and belongs to key 2131493163. Codes start at 1, not
    // 0, because SparseIntArray.get returns 0 for a missing key and getDataBinder treats any
    // result that is not above 0 as an unknown layout. A layout stored with code 0 could never be
    // told apart from an absent one, and its view would get null instead of a binding.
    layoutCodes.put(2131493163, 1);
    layoutCodes.put(2131493164, 2);
    layoutCodes.put(2131493165, 3);
    // Keys rise strictly from line to line, so each put places its key after every key already
    // stored and no earlier entry has to move inside the sorted key array. If two puts used the
    // same key, the later one would overwrite the earlier code. The earlier layout's case would
    // then be unreachable from getDataBinder, even though its case label still compiles.
    layoutCodes.put(2131493166, 4);
    layoutCodes.put(2131493167, 5);
    layoutCodes.put(2131493168, 6);
    layoutCodes.put(2131493169, 7);
    layoutCodes.put(2131493170, 8);
    // The key jumps from 2131493170 to 2131493172 here, while the code rises from 8 to 9 by
    // exactly one. The key in between has no entry. A getDataBinder call with it reads 0, skips
    // the tag check and returns null. That holds even for a view that carries no tag at all,
    // because the view is never read on that path.
    layoutCodes.put(2131493172, 9);
    layoutCodes.put(2131493175, 10);
    layoutCodes.put(2131493178, 11);
    layoutCodes.put(2131493179, 12);
    layoutCodes.put(2131493180, 13);
    layoutCodes.put(2131493181, 14);
    layoutCodes.put(2131493182, 15);
    layoutCodes.put(2131493183, 16);
    layoutCodes.put(2131493184, 17);
    layoutCodes.put(2131493185, 18);
    layoutCodes.put(2131493186, 19);
    layoutCodes.put(2131493187, 20);
    // Code 21 is the last ledger_ layout handled in createBinding1To50. Its key, 2131493189, is
    // followed by a gap of 178 before the next key, 2131493367. Codes stay dense even where keys
    // are sparse, and that density is what lets getDataBinder split them into fixed blocks of
    // fifty with a single integer division instead of a range search.
    layoutCodes.put(2131493189, 21);
    layoutCodes.put(2131493367, 22);
    layoutCodes.put(2131493368, 23);
    layoutCodes.put(2131493369, 24);
    layoutCodes.put(2131493370, 25);
    // Key 2131493408 maps to code 26, the first sk_ layout in index order. Each code appears both
    // in this table and as exactly one case label in a createBinding method. Inserting a new
    // layout between existing codes would therefore mean renumbering every later code here, every
    // later case label, and any LAYOUT_ constant whose value shifts, all in one change.
    layoutCodes.put(2131493408, 26);
    layoutCodes.put(2131493409, 27);
    layoutCodes.put(2131493410, 28);
    // Key 2131493434 follows 2131493410 with a gap of 24 and still takes code 29, one above 28.
    // Lookup is a binary search over the sorted keys, so reaching any of the 429 entries takes
    // about nine comparisons, however large the gaps between keys are.
    layoutCodes.put(2131493434, 29);
    layoutCodes.put(2131493435, 30);
    layoutCodes.put(2131493436, 31);
    layoutCodes.put(2131493437, 32);
    layoutCodes.put(2131493438, 33);
    layoutCodes.put(2131493443, 34);
    layoutCodes.put(2131493444, 35);
    layoutCodes.put(2131493446, 36);
    layoutCodes.put(2131493447, 37);
    layoutCodes.put(2131493448, 38);
    layoutCodes.put(2131493449, 39);
    layoutCodes.put(2131493450, 40);
    layoutCodes.put(2131493453, 41);
    layoutCodes.put(2131493455, 42);
    layoutCodes.put(2131493457, 43);
    layoutCodes.put(2131493462, 44);
    layoutCodes.put(2131493463, 45);
    layoutCodes.put(2131493464, 46);
    layoutCodes.put(2131493468, 47);
    layoutCodes.put(2131493469, 48);
    layoutCodes.put(2131493472, 49);
    // Code 50 is the top of the first block. (50 - 1) / 50 = 49 / 50 = 0 in integer division, so
    // key 2131493473 is routed to createBinding1To50, the same method that handles code 1.
    layoutCodes.put(2131493473, 50);
    // Code 51 begins the second block. (51 - 1) / 50 = 1 sends key 2131493474 to
    // createBinding51To100. Subtracting 1 before dividing keeps 50 in block 0 and 51 in block 1.
    // Dividing the raw code would put 50 into block 1, where createBinding51To100 has no case for
    // it, and the view would get null.
    layoutCodes.put(2131493474, 51);
    layoutCodes.put(2131493475, 52);
    layoutCodes.put(2131493476, 53);
    layoutCodes.put(2131493477, 54);
    layoutCodes.put(2131493478, 55);
    layoutCodes.put(2131493479, 56);
    layoutCodes.put(2131493480, 57);
    layoutCodes.put(2131493481, 58);
    layoutCodes.put(2131493482, 59);
    layoutCodes.put(2131493483, 60);
    layoutCodes.put(2131493484, 61);
    layoutCodes.put(2131493485, 62);
    layoutCodes.put(2131493486, 63);
    layoutCodes.put(2131493487, 64);
    layoutCodes.put(2131493489, 65);
    layoutCodes.put(2131493490, 66);
    layoutCodes.put(2131493492, 67);
    layoutCodes.put(2131493494, 68);
    layoutCodes.put(2131493496, 69);
    layoutCodes.put(2131493498, 70);
    layoutCodes.put(2131493499, 71);
    layoutCodes.put(2131493502, 72);
    layoutCodes.put(2131493503, 73);
    layoutCodes.put(2131493504, 74);
    layoutCodes.put(2131493505, 75);
    layoutCodes.put(2131493506, 76);
    layoutCodes.put(2131493507, 77);
    layoutCodes.put(2131493509, 78);
    layoutCodes.put(2131493510, 79);
    layoutCodes.put(2131493511, 80);
    layoutCodes.put(2131493512, 81);
    layoutCodes.put(2131493513, 82);
    layoutCodes.put(2131493515, 83);
    layoutCodes.put(2131493516, 84);
    layoutCodes.put(2131493519, 85);
    layoutCodes.put(2131493520, 86);
    layoutCodes.put(2131493521, 87);
    layoutCodes.put(2131493523, 88);
    layoutCodes.put(2131493524, 89);
    layoutCodes.put(2131493525, 90);
    layoutCodes.put(2131493526, 91);
    layoutCodes.put(2131493528, 92);
    layoutCodes.put(2131493529, 93);
    layoutCodes.put(2131493530, 94);
    layoutCodes.put(2131493531, 95);
    layoutCodes.put(2131493535, 96);
    layoutCodes.put(2131493536, 97);
    layoutCodes.put(2131493538, 98);
    layoutCodes.put(2131493539, 99);
    // Code 100 gives (100 - 1) / 50 = 99 / 50 = 1, so key 2131493540 still belongs to
    // createBinding51To100, whose last case is 100. Block 1 therefore spans exactly the fifty
    // codes 51 through 100.
    layoutCodes.put(2131493540, 100);
    // Code 101 gives (101 - 1) / 50 = 2 and goes to createBinding101To150. There it is matched
    // through the constant LAYOUT_SKAPPLETLEDGERSUBSETTINGSELECTITEM, whose value is 101, rather
    // than through a bare number. The two literals, here and in that constant, must stay equal.
    layoutCodes.put(2131493541, 101);
    layoutCodes.put(2131493542, 102);
    layoutCodes.put(2131493543, 103);
    layoutCodes.put(2131493544, 104);
    layoutCodes.put(2131493545, 105);
    layoutCodes.put(2131493546, 106);
    layoutCodes.put(2131493547, 107);
    layoutCodes.put(2131493548, 108);
    layoutCodes.put(2131493549, 109);
    layoutCodes.put(2131493550, 110);
    layoutCodes.put(2131493551, 111);
    layoutCodes.put(2131493552, 112);
    layoutCodes.put(2131493553, 113);
    layoutCodes.put(2131493554, 114);
    layoutCodes.put(2131493555, 115);
    layoutCodes.put(2131493556, 116);
    // Code 117 follows a key gap of five, from 2131493556 to 2131493561. Its case in
    // createBinding101To150 is LAYOUT_SKAPPWIDGETBUDGETCATEGORYITEM. The code and the constant are
    // separate literals, so changing one without the other sends this key to a different case, or
    // to no case and a null result.
    layoutCodes.put(2131493561, 117);
    layoutCodes.put(2131493563, 118);
    layoutCodes.put(2131493564, 119);
    layoutCodes.put(2131493565, 120);
    layoutCodes.put(2131493566, 121);
    layoutCodes.put(2131493567, 122);
    layoutCodes.put(2131493569, 123);
    layoutCodes.put(2131493570, 124);
    layoutCodes.put(2131493571, 125);
    layoutCodes.put(2131493572, 126);
    layoutCodes.put(2131493574, 127);
    layoutCodes.put(2131493575, 128);
    layoutCodes.put(2131493576, 129);
    layoutCodes.put(2131493577, 130);
    layoutCodes.put(2131493578, 131);
    layoutCodes.put(2131493586, 132);
    layoutCodes.put(2131493587, 133);
    layoutCodes.put(2131493588, 134);
    layoutCodes.put(2131493589, 135);
    layoutCodes.put(2131493590, 136);
    layoutCodes.put(2131493591, 137);
    layoutCodes.put(2131493592, 138);
    layoutCodes.put(2131493594, 139);
    layoutCodes.put(2131493595, 140);
    layoutCodes.put(2131493597, 141);
    layoutCodes.put(2131493598, 142);
    layoutCodes.put(2131493599, 143);
    // Code 144, key 2131493608, follows a key gap of nine. It routes to createBinding101To150
    // because (144 - 1) / 50 = 2, and it is matched there by LAYOUT_SKBILLYEARFRAGMENT.
    layoutCodes.put(2131493608, 144);
    layoutCodes.put(2131493609, 145);
    layoutCodes.put(2131493610, 146);
    layoutCodes.put(2131493611, 147);
    layoutCodes.put(2131493614, 148);
    layoutCodes.put(2131493616, 149);
    // Code 150 is the largest code with a named constant, LAYOUT_SKBILLYEARITEMTOPEXPENSES. (150 -
    // 1) / 50 = 2 keeps it in the same block as 101, so key 2131493617 is the last key handled by
    // createBinding101To150.
    layoutCodes.put(2131493617, 150);
    // Code 151 starts block 3, since (151 - 1) / 50 = 3. From here on, the case labels in
    // createBinding151To200 and the later methods are plain numbers again, with no constant
    // between them and this table. The only link between key 2131493618 and its case is that both
    // sides say 151.
    layoutCodes.put(2131493618, 151);
    layoutCodes.put(2131493619, 152);
    layoutCodes.put(2131493620, 153);
    layoutCodes.put(2131493621, 154);
    layoutCodes.put(2131493622, 155);
    layoutCodes.put(2131493623, 156);
    layoutCodes.put(2131493625, 157);
    layoutCodes.put(2131493633, 158);
    layoutCodes.put(2131493634, 159);
    layoutCodes.put(2131493637, 160);
    layoutCodes.put(2131493638, 161);
    layoutCodes.put(2131493639, 162);
    // Key 2131493679 comes 40 after the previous key, yet takes code 163, one above 162. The
    // routing arithmetic only ever sees the code, so key gaps of any size have no effect on which
    // method or case is chosen.
    layoutCodes.put(2131493679, 163);
    layoutCodes.put(2131493680, 164);
    layoutCodes.put(2131493681, 165);
    layoutCodes.put(2131493683, 166);
    layoutCodes.put(2131493684, 167);
    layoutCodes.put(2131493685, 168);
    layoutCodes.put(2131493686, 169);
    layoutCodes.put(2131493687, 170);
    layoutCodes.put(2131493688, 171);
    layoutCodes.put(2131493689, 172);
    layoutCodes.put(2131493690, 173);
    layoutCodes.put(2131493691, 174);
    layoutCodes.put(2131493692, 175);
    layoutCodes.put(2131493693, 176);
    layoutCodes.put(2131493694, 177);
    layoutCodes.put(2131493695, 178);
    layoutCodes.put(2131493696, 179);
    layoutCodes.put(2131493697, 180);
    layoutCodes.put(2131493699, 181);
    layoutCodes.put(2131493707, 182);
    layoutCodes.put(2131493708, 183);
    layoutCodes.put(2131493709, 184);
    layoutCodes.put(2131493710, 185);
    layoutCodes.put(2131493711, 186);
    layoutCodes.put(2131493712, 187);
    layoutCodes.put(2131493713, 188);
    layoutCodes.put(2131493714, 189);
    layoutCodes.put(2131493715, 190);
    layoutCodes.put(2131493729, 191);
    layoutCodes.put(2131493730, 192);
    layoutCodes.put(2131493731, 193);
    layoutCodes.put(2131493732, 194);
    layoutCodes.put(2131493733, 195);
    layoutCodes.put(2131493734, 196);
    layoutCodes.put(2131493735, 197);
    layoutCodes.put(2131493736, 198);
    layoutCodes.put(2131493737, 199);
    // Code 200, key 2131493738: (200 - 1) / 50 = 3. This is the last index createBinding151To200
    // accepts, and the last one in block 3.
    layoutCodes.put(2131493738, 200);
    // Code 201, key 2131493739: (201 - 1) / 50 = 4, which sends the call to createBinding201To250.
    // This key is adjacent to the previous one, so a new key could not be added between them
    // without moving one of these.
    layoutCodes.put(2131493739, 201);
    layoutCodes.put(2131493740, 202);
    layoutCodes.put(2131493741, 203);
    layoutCodes.put(2131493745, 204);
    layoutCodes.put(2131493752, 205);
    layoutCodes.put(2131493754, 206);
    layoutCodes.put(2131493755, 207);
    layoutCodes.put(2131493756, 208);
    layoutCodes.put(2131493764, 209);
    layoutCodes.put(2131493767, 210);
    layoutCodes.put(2131493768, 211);
    layoutCodes.put(2131493769, 212);
    layoutCodes.put(2131493776, 213);
    layoutCodes.put(2131493777, 214);
    layoutCodes.put(2131493778, 215);
    layoutCodes.put(2131493779, 216);
    layoutCodes.put(2131493780, 217);
    layoutCodes.put(2131493781, 218);
    layoutCodes.put(2131493782, 219);
    layoutCodes.put(2131493783, 220);
    layoutCodes.put(2131493784, 221);
    layoutCodes.put(2131493787, 222);
    layoutCodes.put(2131493790, 223);
    layoutCodes.put(2131493791, 224);
    layoutCodes.put(2131493792, 225);
    layoutCodes.put(2131493793, 226);
    layoutCodes.put(2131493794, 227);
    layoutCodes.put(2131493795, 228);
    layoutCodes.put(2131493796, 229);
    layoutCodes.put(2131493797, 230);
    layoutCodes.put(2131493801, 231);
    layoutCodes.put(2131493802, 232);
    layoutCodes.put(2131493803, 233);
    layoutCodes.put(2131493804, 234);
    layoutCodes.put(2131493805, 235);
    layoutCodes.put(2131493806, 236);
    layoutCodes.put(2131493807, 237);
    layoutCodes.put(2131493810, 238);
    layoutCodes.put(2131493811, 239);
    layoutCodes.put(2131493837, 240);
    layoutCodes.put(2131493838, 241);
    layoutCodes.put(2131493839, 242);
    layoutCodes.put(2131493840, 243);
    layoutCodes.put(2131493841, 244);
    layoutCodes.put(2131493843, 245);
    layoutCodes.put(2131493844, 246);
    layoutCodes.put(2131493847, 247);
    layoutCodes.put(2131493848, 248);
    layoutCodes.put(2131493849, 249);
    // Code 250, key 2131493850: (250 - 1) / 50 = 249 / 50 = 4, so it stays in
    // createBinding201To250 as that method's last case.
    layoutCodes.put(2131493850, 250);
    // Code 251, key 2131493851: (251 - 1) / 50 = 5 routes it to createBinding251To300. That method
    // ends its switch with a default branch, but the result for a listed index is the same as in
    // the other range methods.
    layoutCodes.put(2131493851, 251);
    layoutCodes.put(2131493852, 252);
    layoutCodes.put(2131493853, 253);
    layoutCodes.put(2131493854, 254);
    layoutCodes.put(2131493855, 255);
    layoutCodes.put(2131493856, 256);
    layoutCodes.put(2131493857, 257);
    layoutCodes.put(2131493858, 258);
    layoutCodes.put(2131493859, 259);
    layoutCodes.put(2131493860, 260);
    layoutCodes.put(2131493862, 261);
    layoutCodes.put(2131493863, 262);
    layoutCodes.put(2131493864, 263);
    layoutCodes.put(2131493865, 264);
    layoutCodes.put(2131493866, 265);
    layoutCodes.put(2131493872, 266);
    layoutCodes.put(2131493873, 267);
    layoutCodes.put(2131493874, 268);
    layoutCodes.put(2131493875, 269);
    layoutCodes.put(2131493876, 270);
    layoutCodes.put(2131493877, 271);
    layoutCodes.put(2131493878, 272);
    layoutCodes.put(2131493879, 273);
    layoutCodes.put(2131493880, 274);
    layoutCodes.put(2131493881, 275);
    layoutCodes.put(2131493882, 276);
    layoutCodes.put(2131493883, 277);
    layoutCodes.put(2131493884, 278);
    layoutCodes.put(2131493885, 279);
    layoutCodes.put(2131493886, 280);
    layoutCodes.put(2131493887, 281);
    layoutCodes.put(2131493888, 282);
    layoutCodes.put(2131493889, 283);
    layoutCodes.put(2131493890, 284);
    layoutCodes.put(2131493891, 285);
    layoutCodes.put(2131493892, 286);
    layoutCodes.put(2131493893, 287);
    layoutCodes.put(2131493894, 288);
    layoutCodes.put(2131493895, 289);
    layoutCodes.put(2131493896, 290);
    layoutCodes.put(2131493897, 291);
    layoutCodes.put(2131493899, 292);
    layoutCodes.put(2131493900, 293);
    layoutCodes.put(2131493901, 294);
    layoutCodes.put(2131493902, 295);
    layoutCodes.put(2131493903, 296);
    layoutCodes.put(2131493904, 297);
    layoutCodes.put(2131493905, 298);
    layoutCodes.put(2131493909, 299);
    // Code 300, key 2131493910: (300 - 1) / 50 = 5. It is the final case of createBinding251To300,
    // just before that method's default branch returns null.
    layoutCodes.put(2131493910, 300);
    // Code 301, key 2131493911: (301 - 1) / 50 = 6 selects createBinding301To350. A key between
    // 2131493905 and 2131493909, which have no entries, would return null here before any method
    // is chosen.
    layoutCodes.put(2131493911, 301);
    layoutCodes.put(2131493912, 302);
    layoutCodes.put(2131493913, 303);
    layoutCodes.put(2131493914, 304);
    layoutCodes.put(2131493915, 305);
    layoutCodes.put(2131493916, 306);
    layoutCodes.put(2131493917, 307);
    layoutCodes.put(2131493918, 308);
    layoutCodes.put(2131493919, 309);
    layoutCodes.put(2131493921, 310);
    layoutCodes.put(2131493922, 311);
    layoutCodes.put(2131493928, 312);
    layoutCodes.put(2131493929, 313);
    // Key 2131493945 jumps 16 past the previous key, 2131493929. Any of the fifteen keys in
    // between makes getDataBinder return null before it reads the view. Code 314 itself routes to
    // createBinding301To350 because (314 - 1) / 50 = 6.
    layoutCodes.put(2131493945, 314);
    layoutCodes.put(2131493950, 315);
    layoutCodes.put(2131493951, 316);
    layoutCodes.put(2131493968, 317);
    layoutCodes.put(2131493978, 318);
    layoutCodes.put(2131493980, 319);
    layoutCodes.put(2131493982, 320);
    layoutCodes.put(2131493983, 321);
    layoutCodes.put(2131493984, 322);
    layoutCodes.put(2131493985, 323);
    layoutCodes.put(2131493986, 324);
    layoutCodes.put(2131493987, 325);
    layoutCodes.put(2131493988, 326);
    layoutCodes.put(2131493989, 327);
    layoutCodes.put(2131493990, 328);
    layoutCodes.put(2131493993, 329);
    layoutCodes.put(2131493994, 330);
    layoutCodes.put(2131493995, 331);
    layoutCodes.put(2131493996, 332);
    layoutCodes.put(2131493997, 333);
    layoutCodes.put(2131493998, 334);
    layoutCodes.put(2131493999, 335);
    layoutCodes.put(2131494000, 336);
    layoutCodes.put(2131494001, 337);
    layoutCodes.put(2131494002, 338);
    layoutCodes.put(2131494003, 339);
    layoutCodes.put(2131494004, 340);
    layoutCodes.put(2131494008, 341);
    layoutCodes.put(2131494011, 342);
    layoutCodes.put(2131494012, 343);
    layoutCodes.put(2131494013, 344);
    layoutCodes.put(2131494014, 345);
    layoutCodes.put(2131494015, 346);
    layoutCodes.put(2131494016, 347);
    layoutCodes.put(2131494019, 348);
    layoutCodes.put(2131494020, 349);
    // Code 350, key 2131494021: (350 - 1) / 50 = 6 keeps it in createBinding301To350, which has no
    // case above 350.
    layoutCodes.put(2131494021, 350);
    // Code 351, key 2131494022: (351 - 1) / 50 = 7, so createBinding351To400 handles it. This is
    // the first index in block 7.
    layoutCodes.put(2131494022, 351);
    layoutCodes.put(2131494024, 352);
    layoutCodes.put(2131494025, 353);
    layoutCodes.put(2131494026, 354);
    layoutCodes.put(2131494027, 355);
    layoutCodes.put(2131494031, 356);
    layoutCodes.put(2131494032, 357);
    layoutCodes.put(2131494033, 358);
    layoutCodes.put(2131494035, 359);
    layoutCodes.put(2131494036, 360);
    layoutCodes.put(2131494037, 361);
    layoutCodes.put(2131494038, 362);
    layoutCodes.put(2131494039, 363);
    layoutCodes.put(2131494040, 364);
    layoutCodes.put(2131494041, 365);
    layoutCodes.put(2131494044, 366);
    layoutCodes.put(2131494046, 367);
    layoutCodes.put(2131494047, 368);
    layoutCodes.put(2131494048, 369);
    layoutCodes.put(2131494049, 370);
    layoutCodes.put(2131494050, 371);
    layoutCodes.put(2131494051, 372);
    layoutCodes.put(2131494056, 373);
    layoutCodes.put(2131494057, 374);
    layoutCodes.put(2131494058, 375);
    layoutCodes.put(2131494059, 376);
    layoutCodes.put(2131494060, 377);
    layoutCodes.put(2131494061, 378);
    layoutCodes.put(2131494064, 379);
    layoutCodes.put(2131494065, 380);
    layoutCodes.put(2131494067, 381);
    layoutCodes.put(2131494070, 382);
    layoutCodes.put(2131494071, 383);
    layoutCodes.put(2131494073, 384);
    layoutCodes.put(2131494074, 385);
    layoutCodes.put(2131494075, 386);
    layoutCodes.put(2131494078, 387);
    layoutCodes.put(2131494082, 388);
    layoutCodes.put(2131494083, 389);
    layoutCodes.put(2131494084, 390);
    layoutCodes.put(2131494085, 391);
    layoutCodes.put(2131494086, 392);
    layoutCodes.put(2131494090, 393);
    layoutCodes.put(2131494091, 394);
    layoutCodes.put(2131494092, 395);
    layoutCodes.put(2131494093, 396);
    layoutCodes.put(2131494095, 397);
    layoutCodes.put(2131494096, 398);
    layoutCodes.put(2131494097, 399);
    // Code 400, key 2131494098: (400 - 1) / 50 = 7 leaves it in createBinding351To400 as that
    // method's last case.
    layoutCodes.put(2131494098, 400);
    // Code 401, key 2131494099: (401 - 1) / 50 = 8 is the last block number getDataBinder has a
    // case for. It calls createBinding401To429.
    layoutCodes.put(2131494099, 401);
    layoutCodes.put(2131494100, 402);
    layoutCodes.put(2131494101, 403);
    layoutCodes.put(2131494103, 404);
    layoutCodes.put(2131494106, 405);
    layoutCodes.put(2131494108, 406);
    layoutCodes.put(2131494109, 407);
    // The key gap here is 70, from 2131494109 to 2131494179, while codes 407 and 408 are adjacent.
    // Both land in createBinding401To429, because (407 - 1) / 50 and (408 - 1) / 50 are both 8.
    layoutCodes.put(2131494179, 408);
    layoutCodes.put(2131494180, 409);
    layoutCodes.put(2131494181, 410);
    layoutCodes.put(2131494182, 411);
    layoutCodes.put(2131494194, 412);
    layoutCodes.put(2131494198, 413);
    layoutCodes.put(2131494201, 414);
    layoutCodes.put(2131494202, 415);
    layoutCodes.put(2131494203, 416);
    layoutCodes.put(2131494218, 417);
    layoutCodes.put(2131494219, 418);
    layoutCodes.put(2131494220, 419);
    layoutCodes.put(2131494224, 420);
    layoutCodes.put(2131494225, 421);
    layoutCodes.put(2131494226, 422);
    layoutCodes.put(2131494227, 423);
    layoutCodes.put(2131494228, 424);
    layoutCodes.put(2131494229, 425);
    layoutCodes.put(2131494230, 426);
    layoutCodes.put(2131494231, 427);
    layoutCodes.put(2131494232, 428);
    // Code 429 is the highest value in the table, so (429 - 1) / 50 = 8 is the largest block
    // getDataBinder can compute. A code 430 would still give 8 and reach createBinding401To429,
    // which would need a new case for it. A code 451 would give 9, for which getDataBinder has no
    // case, so that view would get null.
    layoutCodes.put(2131494233, 429);
  }

/**
 * Maps a layout index and the tag on an inflated root view to that layout's generated binding
 * class. Each index belongs to exactly one layout name and one binding constructor. The index and
 * the tag must agree, or no binding is built. Each successful call constructs a new binding
 * instance, because nothing is cached here.
 */
    // layoutIndex is the mapper's internal layout index, not the R.layout resource id
    private final ViewDataBinding createBinding1To50(DataBindingComponent component, View view, int layoutIndex, Object tag) {
        // There is no default branch. An index outside 1 to 50 skips every case and reaches the
        // null return at the bottom. getDataBinder never passes such an index, because it calls
        // this method only when (index - 1) / 50 is 0.
        switch (layoutIndex) {
            // Index 1 arrives only from layoutCodes key 2131493163. The tag test below is a second
            // gate after the table lookup. The table says which layout the id names, the tag says
            // which layout the view was inflated from, and both must agree before a binding class
            // is built.
            case 1:
                // The literal is the receiver of equals, so a tag of another type, such as an
                // Integer, compares false and reaches the throw instead of raising
                // ClassCastException. A null tag would also compare false, though getDataBinder
                // rejects null before calling this method.
                if("layout/ledger_activity_main_0".equals(tag)) {
                    // Each matched case builds a new binding, and nothing is cached, so two calls
                    // with the same view return two distinct objects. The component and view are
                    // passed straight through, and anything the constructor throws reaches the
                    // caller unchanged, because nothing here catches it.
                    return new LedgerActivityMainBindingImpl(component, view);
                }
                // String concatenation calls toString on the tag. Suppose index 1 arrives with a
                // view tagged "layout/ledger_fragment_export_0". The message then reads: The tag
                // for ledger_activity_main is invalid. Received: layout/ledger_fragment_export_0.
                // It names the layout the id expected, followed by the tag the view actually
                // carried.
                throw new java.lang.IllegalArgumentException("The tag for ledger_activity_main is invalid. Received: " + tag);
            // Every case ends in a return or a throw, so no case falls into the next one, even
            // though this method uses no break statements and no braces around case bodies. A new
            // case must keep that shape, or it would silently run the next case's tag test.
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
            // Index 9 comes from key 2131493172, the first key after a gap in the table. The
            // pairing is fixed: only a view tagged "layout/ledger_fragment_add_account_0" gets
            // LedgerFragmentAddAccountBindingImpl, and a view inflated from any other layout
            // throws here, whatever its contents.
            case 9:
                if("layout/ledger_fragment_add_account_0".equals(tag)) {
                    return new LedgerFragmentAddAccountBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_fragment_add_account is invalid. Received: " + tag);
            // Index 10 comes from key 2131493175, and (10 - 1) / 50 = 0. If this tag literal were
            // changed to another layout's name, views of the real layout would throw here. Views
            // of the named layout, if passed under this id, would be wrapped in
            // LedgerFragmentCategoryAccountDetailBindingImpl.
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
            // Index 21 comes from key 2131493189. The comparison is exact and case-sensitive, so a
            // tag such as "layout/Ledger_unable_join_dialog_0", or one missing the trailing "_0",
            // takes the throw below.
            case 21:
                if("layout/ledger_unable_join_dialog_0".equals(tag)) {
                    return new LedgerUnableJoinDialogBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for ledger_unable_join_dialog is invalid. Received: " + tag);
            // Index 22 comes from key 2131493367, after the largest key gap in the first block.
            // The name prefix of this and the next three layouts plays no part in routing. Which
            // case runs depends only on the number 22, and the string only verifies the view.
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
            // Index 26 comes from key 2131493408. When the tag check fails, nothing has been
            // constructed and no shared state has changed, so the exception leaves no partial
            // binding behind.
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
            // Index 29 comes from key 2131493434. A caller can tell this method's two outcomes
            // apart: a wrong tag throws IllegalArgumentException, while an index with no case
            // returns null. The second cannot happen through getDataBinder's routing.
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
            // Index 41 comes from key 2131493453. The view is only read for its tag before this
            // point, so a view with the right tag but unrelated contents is accepted here.
            // Whatever checks follow belong to the binding constructor.
            case 41:
                if("layout/sk_activity_vip_pay_result_0".equals(tag)) {
                    return new SkActivityVipPayResultBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_activity_vip_pay_result is invalid. Received: " + tag);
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
            // Index 44 comes from key 2131493462, the first key after a gap of five. Its tag and
            // class name share the words sk_applet_assets_add_cate_item, and all three of index,
            // tag and class must move together if this layout is renamed.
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
            // Index 50 is the last index this method handles. Index 51 routes to
            // createBinding51To100 by the division in getDataBinder, so a case 51 added here would
            // compile but never run.
            case 50:
                if("layout/sk_applet_assets_detail_account_item_0".equals(tag)) {
                    return new SkAppletAssetsDetailAccountItemBindingImpl(component, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for sk_applet_assets_detail_account_item is invalid. Received: " + tag);
        }
        // Reached only for an index outside 1 to 50. getDataBinder returns whatever comes back, so
        // null here reaches the caller just like the null returned for a layoutId that layoutCodes
        // does not hold.
        return null;
    }

  /**
   * Returns a new binding for the view, or null when layoutIndex is not one of the ids handled here.
   * A handled id whose tag does not match throws instead of returning null. So there are two
   * outcomes: null means the id has no case here, and an exception means the id matched but the
   * view's tag did not. bindingComponent and view are passed to the constructor unchanged; nothing
   * here checks view for null.
   */
  private final ViewDataBinding createBinding51To100(DataBindingComponent bindingComponent,
      View view, int layoutIndex, Object tag) {
    // Same contract as the other range methods, but written with braces around each case body. The
    // braces only open a scope and change nothing, since no case declares a local variable.
    switch (layoutIndex) {
      // Index 51 comes from key 2131493474, and (51 - 1) / 50 = 1. The range boundaries are fixed
      // by that division, so this method's first case must be 51 and its last must be 100.
      case 51: {
        // The check is by tag text alone. The view's type and children are not inspected here, so
        // any view carrying exactly this tag string is accepted and handed to the constructor.
        if ("layout/sk_applet_assets_detail_day_total_item_0".equals(tag)) {
          // bindingComponent is passed on as received. Nothing here rejects a null component, so
          // whether null is allowed is decided by the binding constructor alone.
          return new SkAppletAssetsDetailDayTotalItemBindingImpl(bindingComponent, view);
        }
        // This method writes IllegalArgumentException without the java.lang prefix used in
        // createBinding1To50. The name resolves to the same class, so callers catch the same type
        // from every range method.
        throw new IllegalArgumentException("The tag for sk_applet_assets_detail_day_total_item is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/sk_applet_assets_detail_empty_item_0".equals(tag)) {
          return new SkAppletAssetsDetailEmptyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_assets_detail_empty_item is invalid. Received: " + tag);
      }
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
      // Index 59 comes from key 2131493482. The tags for indices 58 and 59 differ only by the word
      // group before "fragment", and equals compares the whole string, so neither layout's view
      // can satisfy the other's case.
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
      // Index 76 comes from key 2131493506, and (76 - 1) / 50 = 1. A view passed under this id
      // whose tag names any other layout in the table still throws. The range methods never look
      // up the tag to find its own index.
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
        if ("layout/sk_applet_familyt_setting_modify_fragment_0".equals(tag)) {
          return new SkAppletFamilytSettingModifyFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_familyt_setting_modify_fragment is invalid. Received: " + tag);
      }
      // Index 85 comes from key 2131493519, which follows 2131493516 with a gap of three. The two
      // keys in between return null from getDataBinder, while this key leads to the tag check
      // below.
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
      // Index 100 is the last case here, reached from key 2131493540, since (100 - 1) / 50 = 1.
      // The next index, 101, belongs to the constant-labelled switch of createBinding101To150.
      case 100: {
        if ("layout/sk_applet_ledger_sub_select_setting_fragment_0".equals(tag)) {
          return new SkAppletLedgerSubSelectSettingFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_applet_ledger_sub_select_setting_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when the index is outside 51 to 100, which getDataBinder's routing never
    // produces. Null tells the caller that no binding was built for that index.
    return null;
  }

  /**
   * Holds 101, the value layoutCodes stores for key 2131493541. The switch in
   * createBinding101To150 compares against this name, so the number here and the number in the
   * table must stay equal. Being static final with a literal value makes it a compile-time
   * constant, which Java requires of a case label.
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

  /**
   * Holds 117, paired with key 2131493561. If two of these fifty constants shared a value,
   * createBinding101To150 would fail to compile with a duplicate case label. That is the only
   * check that catches a repeated number among them.
   */
  private static final int LAYOUT_SKAPPWIDGETBUDGETCATEGORYITEM = 117;

  private static final int LAYOUT_SKASSETSDEFAULTLISTFRAGMENT = 118;

  private static final int LAYOUT_SKASSETSMANAGERFRAGMENT = 119;

  private static final int LAYOUT_SKASSETSMANAGERITEMEMPTY = 120;

  private static final int LAYOUT_SKASSETSMANAGERITEMLAYOUT = 121;

  private static final int LAYOUT_SKASSETSMANAGERITEMTITLE = 122;

  /**
   * Holds 123, paired with key 2131493569, and (123 - 1) / 50 = 2 keeps it in this block. A value
   * outside 101 to 150 would still compile, but its case could never run, because getDataBinder
   * would route that index to a different method.
   */
  private static final int LAYOUT_SKAUTOTALLYADDACTIVITY = 123;

  private static final int LAYOUT_SKAUTOTALLYCUSTOMCALDAY = 124;

  private static final int LAYOUT_SKAUTOTALLYCUSTOMCALVIEW = 125;

  private static final int LAYOUT_SKAUTOTALLYCUSTOMCYCLEFRAGMENT = 126;

  private static final int LAYOUT_SKAUTOTALLYCUSTOMWEEKVIEW = 127;

  private static final int LAYOUT_SKAUTOTALLYENDREPEATACTIVITY = 128;

  private static final int LAYOUT_SKAUTOTALLYLISTACTIVITY = 129;

  private static final int LAYOUT_SKAUTOTALLYLISTITEM = 130;

  private static final int LAYOUT_SKAUTOTALLYLISTITEMBOTTOM = 131;

  /**
   * Holds 132, paired with key 2131493586. That key comes eight after the previous one, while this
   * constant is one above LAYOUT_SKAUTOTALLYLISTITEMBOTTOM, so the constants follow the codes and
   * not the keys.
   */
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

  /**
   * Holds 144, paired with key 2131493608. Renaming this constant changes nothing at run time,
   * because only its value reaches the switch. Changing its value moves the case to whichever
   * index now equals it.
   */
  private static final int LAYOUT_SKBILLYEARFRAGMENT = 144;

  private static final int LAYOUT_SKBILLYEARITEMACHIEVEMENT = 145;

  private static final int LAYOUT_SKBILLYEARITEMAVERAGEEXPENSES = 146;

  private static final int LAYOUT_SKBILLYEARITEMBEGIN = 147;

  private static final int LAYOUT_SKBILLYEARITEMEXPENSESTREND = 148;

  private static final int LAYOUT_SKBILLYEARITEMKEYWORD = 149;

  /**
   * Holds 150, the highest constant, paired with key 2131493617. Since (150 - 1) / 50 = 2, it is
   * the last index routed to createBinding101To150, and no constant exists for 151 or above.
   */
  private static final int LAYOUT_SKBILLYEARITEMTOPEXPENSES = 150;

  // Creates the binding for layout ids 101 to 150 once the view's tag matches the layout.
  private final ViewDataBinding createBinding101To150(DataBindingComponent component,
      View view, int layoutIndex, Object tag) {
    // The labels below are the LAYOUT_ constants rather than literals. The constants hold 101 to
    // 150 in order, so this switch behaves exactly like the numbered switches in the other range
    // methods.
    switch(layoutIndex) {
      // Case 101 is reached when getDataBinder gets key 2131493541. The table yields 101, (101 -
      // 1) / 50 = 2 selects this method, and the constant's value 101 selects this case.
      case  LAYOUT_SKAPPLETLEDGERSUBSETTINGSELECTITEM: {
        // The tag tested here has the same shape as every other: "layout/", the layout name, then
        // "_0". A view inflated from this layout but passed under a different layoutId never
        // reaches this test, because the id alone picks the case.
        if ("layout/sk_applet_ledger_sub_setting_select_item_0".equals(tag)) {
          return new SkAppletLedgerSubSettingSelectItemBindingImpl(component, view);
        }
        // Suppose index 101 arrives with a view tagged
        // "layout/sk_applet_ledger_sub_setting_select_item_text_0", which is case 102's tag.
        // equals fails because that string is longer, and the message names
        // sk_applet_ledger_sub_setting_select_item. A prefix match is never enough.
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
      // LAYOUT_SKAPPWIDGETBUDGETCATEGORYITEM holds 117, which key 2131493561 yields. The tag
      // literal and the constructed class must name the same layout, or a view tagged for this
      // layout would be wrapped in another layout's binding type.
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
      // LAYOUT_SKBILLMONTHACHIEVEMENT holds 132, reached from key 2131493586. The tag arrives as
      // Object, and equals on the literal is the only comparison, so a tag that is a different
      // CharSequence type with the same characters still fails.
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
      // LAYOUT_SKBILLYEARFRAGMENT holds 144, reached from key 2131493608. Every successful call
      // here builds a new SkBillYearFragmentBindingImpl, and this mapper keeps no reference to it.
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
      // LAYOUT_SKBILLYEARITEMTOPEXPENSES holds 150, the last case of this switch. Its tag differs
      // from case 151's tag only by the trailing "_item" before "_0", and exact matching keeps the
      // two apart.
      case  LAYOUT_SKBILLYEARITEMTOPEXPENSES: {
        if ("layout/sk_bill_year_item_top_expenses_0".equals(tag)) {
          return new SkBillYearItemTopExpensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_bill_year_item_top_expenses is invalid. Received: " + tag);
      }
    }
    // A layoutIndex outside 101 to 150 matches no case and yields null, not an exception. A caller
    // can therefore tell an id this method does not handle (null) from a handled id on a wrongly
    // tagged view (thrown). Callers must check for null before using the result.
    return null;
  }

/**
 * Maps one internal layout index and the tag on a layout's root view to the binding class for that
 * layout. This file handles indices 151 to 200. Each index is paired with exactly one tag string
 * and one binding class. All three must change together, or a view gets the wrong binding type or
 * is rejected.
 */
  // layoutIndex is the mapper's internal layout index (151..200 in this range), not a resource id
  private final ViewDataBinding createBinding151To200(DataBindingComponent component,
      View view, int layoutIndex, Object tag) {
    // No default branch and no braces. A case body ends only through its return or throw, so a new
    // case that did neither would fall through into the next case's tag test.
    switch(layoutIndex) {
      // Index 151 comes from key 2131493618, and (151 - 1) / 50 = 3. This is the first index whose
      // case label is a plain number again, after fifty constant labels.
      case 151:
        // This tag and case 150's "layout/sk_bill_year_item_top_expenses_0" share a long prefix.
        // equals compares whole strings, so a view of either layout is accepted only under its own
        // index.
        if ("layout/sk_bill_year_item_top_expenses_item_0".equals(tag)) {
          return new SkBillYearItemTopExpensesItemBindingImpl(component, view);
        }
        // The message repeats the expected layout name without the "layout/" prefix or "_0"
        // suffix. A tag of "layout/sk_bill_year_item_top_expenses_0" arriving here produces: The
        // tag for sk_bill_year_item_top_expenses_item is invalid. Received:
        // layout/sk_bill_year_item_top_expenses_0.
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
      // Index 163 comes from key 2131493679, after a key gap of 40. The gap has no effect here;
      // only the code 163 decided that this case, and therefore this tag and class, are used.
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
        if ("layout/sk_datachange_in_fragment_0".equals(tag)) {
          return new SkDatachangeInFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_datachange_in_fragment is invalid. Received: " + tag);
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
        if ("layout/sk_datarecovery_fragment_0".equals(tag)) {
          return new SkDatarecoveryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_datarecovery_fragment is invalid. Received: " + tag);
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
      // Index 182 comes from key 2131493707, and (182 - 1) / 50 = 3. A view with a null tag never
      // gets this far: getDataBinder throws RuntimeException first, so the equals here always sees
      // a non-null tag.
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
      // Index 191 comes from key 2131493729, which follows a key gap of fourteen. Each call that
      // passes the tag check returns a new SkExperienceVipDialogBindingImpl, with the component
      // and view exactly as received.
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
      // Index 200 comes from key 2131493738, the last index in block 3. Case 201, with the next
      // tag in sequence, lives in createBinding201To250 because (201 - 1) / 50 = 4.
      case 200:
        if ("layout/sk_family_bill_detail_item_income_0".equals(tag)) {
          return new SkFamilyBillDetailItemIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_family_bill_detail_item_income is invalid. Received: " + tag);
    }
    // Reached only for an index outside 151 to 200. Through getDataBinder that cannot happen, so
    // this null is only visible to a direct caller passing an out-of-range index.
    return null;
  }

/**
 * Mapper from internal layout ids to data binding classes. Each supported id is tied to exactly
 * one tag string and one binding class. The tag is checked before construction, so a view inflated
 * from a different layout is never wrapped in the wrong binding type.
 */
  // Builds the binding for an internal layout id in 201..250, checking the view's tag first;
  // returns null for ids outside this range.
  private final ViewDataBinding createBinding201To250(DataBindingComponent component, View view,
      int layoutIndex, Object tag) {
    // Each case body is wrapped in braces, as in createBinding51To100. The braces only scope and
    // change nothing, since every body ends in a return or a throw.
    switch(layoutIndex) {
      // Index 201 comes from key 2131493739, and (201 - 1) / 50 = 4. The mapping from this index
      // to the member layout is fixed at compile time; nothing at run time can add or change a
      // case.
      case  201: {
        // A tag that differs only in case, such as "layout/SK_family_bill_detail_item_member_0",
        // does not match, because String.equals is case-sensitive. It goes to the throw below.
        if ("layout/sk_family_bill_detail_item_member_0".equals(tag)) {
          return new SkFamilyBillDetailItemMemberBindingImpl(component, view);
        }
        // The exception is thrown before any binding exists. The caller gets no object, and
        // layoutCodes, LayoutIdLookup and BindingVariableMap are left untouched.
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
      // Index 213 comes from key 2131493776. Case 218's tag, "layout/sk_fragment_setting_0", is a
      // different string, so the two fragments cannot be confused even though their names share
      // the sk_fragment_ prefix.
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
      // Index 222 comes from key 2131493787, which follows a key gap of three. The view passes the
      // test only when its tag is this literal, and only then is SkHasVipDialogBindingImpl
      // constructed.
      case  222: {
        if ("layout/sk_has_vip_dialog_0".equals(tag)) {
          return new SkHasVipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_has_vip_dialog is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/sk_interstitial_ad_tip_dialog_0".equals(tag)) {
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
      // Index 240 comes from key 2131493837, after a key gap of 26. The block arithmetic gives
      // (240 - 1) / 50 = 4, as it does for every index from 201 to 250.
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
      // Index 250 comes from key 2131493850 and is the last case of this method. Index 251 is
      // handled in createBinding251To300, so the sk_leaderboard_item_ layouts are split across two
      // methods.
      case  250: {
        if ("layout/sk_leaderboard_item_empty_0".equals(tag)) {
          return new SkLeaderboardItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_leaderboard_item_empty is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutIndex is outside 201..250. Every case above ends in either a return or
    // a throw, so no listed id can fall through to this line.
    return null;
  }

/**
 * Each case ties one index, one tag string and one binding class to the same layout. If any of the
 * three names a different layout, a view gets the wrong binding class or a valid view is rejected.
 * Since the check is by tag text alone, a mismatch shows up only when that layout is inflated.
 */
  // Builds the binding for layout indices 251..300 after checking the view's layout tag;
  // returns null for any other index.
  private final ViewDataBinding createBinding251To300(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Unlike the other range methods, this switch ends with a default that returns null. An index
    // outside 251 to 300 therefore gets the same null the other methods return after their switch.
    switch(layoutIndex) {
      // Index 251 comes from key 2131493851, and (251 - 1) / 50 = 5. It continues the
      // sk_leaderboard_item_ layouts begun at 248, each with its own index, tag and class.
      case 251: {
        if ("layout/sk_leaderboard_item_total_0".equals(tag)) {
          return new SkLeaderboardItemTotalBindingImpl(component, view);
        }
        // For a tag of "layout/sk_leaderboard_item_empty_0", which is index 250's tag, the message
        // reads: The tag for sk_leaderboard_item_total is invalid. Received:
        // layout/sk_leaderboard_item_empty_0.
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
      // Index 266 comes from key 2131493872, after a key gap of six. Its tag and case 267's tag
      // differ only by "_item", and exact matching decides between them.
      case 266: {
        if ("layout/sk_marker_view_0".equals(tag)) {
          return new SkMarkerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_marker_view is invalid. Received: " + tag);
      }
      case 267: {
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
      // Index 279 comes from key 2131493885. Because the tag is compared by value, two separately
      // built String objects with the same characters both match. Object identity plays no part.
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
      // Index 300 comes from key 2131493910, and (300 - 1) / 50 = 5. It is the last labelled case
      // before the default, so any index above it in this method returns null.
      case 300: {
        if ("layout/sk_my_vip_count_down_view_0".equals(tag)) {
          return new SkMyVipCountDownViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_count_down_view is invalid. Received: " + tag);
      }
      // Covers every other int, including 0 and negative values. None of these reach this method
      // through getDataBinder, because the table holds only codes 1 to 429.
      default:
        // A null here means no case matched, never that a tag was wrong. A wrong tag always throws
        // in the matching case before the switch could reach this branch.
        return null;
    }
  }

  /**
   * Builds the binding for indices 301 to 350, reached when (index - 1) / 50 = 6. As in the other
   * range methods, the tag is checked before construction, and an index with no case returns null.
   */
  private final ViewDataBinding createBinding301To350(DataBindingComponent component, View view,
      int layoutIndex, Object tag) {
    // No default branch. Each braced case either returns a new binding or throws, so the only way
    // out of the switch without doing either is an index with no case.
    switch(layoutIndex) {
      // Index 301 comes from key 2131493911, the key right after 2131493910 for index 300.
      // Adjacent keys do not imply adjacent methods: index 300 is built in createBinding251To300.
      case  301: {
        // The tag text is the only evidence that the view came from sk_my_vip_fragment. A view
        // tagged this way but passed under another known layoutId would be tested against that
        // id's literal and rejected.
        if ("layout/sk_my_vip_fragment_0".equals(tag)) {
          return new SkMyVipFragmentBindingImpl(component, view);
        }
        // For a tag of "layout/sk_my_vip_count_down_view_0", which is index 300's tag, the message
        // reads: The tag for sk_my_vip_fragment is invalid. Received:
        // layout/sk_my_vip_count_down_view_0.
        throw new IllegalArgumentException("The tag for sk_my_vip_fragment is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/sk_my_vip_item_ad_privilege_layout_0".equals(tag)) {
          return new SkMyVipItemAdPrivilegeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_ad_privilege_layout is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/sk_my_vip_item_ask_question_layout_0".equals(tag)) {
          return new SkMyVipItemAskQuestionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_ask_question_layout is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/sk_my_vip_item_card_layout_0".equals(tag)) {
          return new SkMyVipItemCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_card_layout is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/sk_my_vip_item_price_item_layout_0".equals(tag)) {
          return new SkMyVipItemPriceItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_price_item_layout is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/sk_my_vip_item_price_layout_0".equals(tag)) {
          return new SkMyVipItemPriceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_price_layout is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/sk_my_vip_item_privilege_detail_layout_0".equals(tag)) {
          return new SkMyVipItemPrivilegeDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_privilege_detail_layout is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/sk_my_vip_item_privilege_item_layout_0".equals(tag)) {
          return new SkMyVipItemPrivilegeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_privilege_item_layout is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/sk_my_vip_item_privilege_layout_0".equals(tag)) {
          return new SkMyVipItemPrivilegeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_privilege_layout is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/sk_my_vip_item_user_evaluate_layout_0".equals(tag)) {
          return new SkMyVipItemUserEvaluateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_item_user_evaluate_layout is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/sk_my_vip_price_list_dialog_0".equals(tag)) {
          return new SkMyVipPriceListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_my_vip_price_list_dialog is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/sk_news_list_activity_0".equals(tag)) {
          return new SkNewsListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_news_list_activity is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/sk_news_list_item_0".equals(tag)) {
          return new SkNewsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_news_list_item is invalid. Received: " + tag);
      }
      // Index 314 comes from key 2131493945, after a key gap of sixteen. The fifteen keys in that
      // gap return null from getDataBinder and never reach this method.
      case  314: {
        if ("layout/sk_preview_pic_activity_0".equals(tag)) {
          return new SkPreviewPicActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_preview_pic_activity is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/sk_product_detail_item_0".equals(tag)) {
          return new SkProductDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_product_detail_item is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/sk_product_detail_top_0".equals(tag)) {
          return new SkProductDetailTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_product_detail_top is invalid. Received: " + tag);
      }
      // Index 317 comes from key 2131493968, which follows 2131493951 with a gap of seventeen.
      // Like every case, it constructs one specific class, and the caller receives it typed only
      // as ViewDataBinding.
      case  317: {
        if ("layout/sk_questionnaire_luck_activity_0".equals(tag)) {
          return new SkQuestionnaireLuckActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_questionnaire_luck_activity is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/sk_reward_class_exchange_activity_0".equals(tag)) {
          return new SkRewardClassExchangeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_class_exchange_activity is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/sk_reward_detail_item_0".equals(tag)) {
          return new SkRewardDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_detail_item is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/sk_reward_item_group_divider_0".equals(tag)) {
          return new SkRewardItemGroupDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_group_divider is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/sk_reward_item_lottery_group_0".equals(tag)) {
          return new SkRewardItemLotteryGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_lottery_group is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/sk_reward_item_lottery_item_0".equals(tag)) {
          return new SkRewardItemLotteryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_lottery_item is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/sk_reward_item_mark_item_0".equals(tag)) {
          return new SkRewardItemMarkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_mark_item is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/sk_reward_item_product_0".equals(tag)) {
          return new SkRewardItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_product is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/sk_reward_item_task_0".equals(tag)) {
          return new SkRewardItemTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_task is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/sk_reward_item_text_0".equals(tag)) {
          return new SkRewardItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_text is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/sk_reward_item_title_0".equals(tag)) {
          return new SkRewardItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_title is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/sk_reward_item_total_and_mark_0".equals(tag)) {
          return new SkRewardItemTotalAndMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_item_total_and_mark is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/sk_reward_lucky_code_detail_buy_code_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailBuyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_buy_code is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/sk_reward_lucky_code_detail_buy_title_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailBuyTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_buy_title is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/sk_reward_lucky_code_detail_description_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_description is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/sk_reward_lucky_code_detail_fragment_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_fragment is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/sk_reward_lucky_code_detail_img_price_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailImgPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_img_price is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/sk_reward_lucky_code_detail_progress_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_progress is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/sk_reward_lucky_code_detail_result_0".equals(tag)) {
          return new SkRewardLuckyCodeDetailResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_detail_result is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/sk_reward_lucky_code_fragment_0".equals(tag)) {
          return new SkRewardLuckyCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_fragment is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/sk_reward_lucky_code_history_fragment_0".equals(tag)) {
          return new SkRewardLuckyCodeHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_history_fragment is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/sk_reward_lucky_code_page_item_0".equals(tag)) {
          return new SkRewardLuckyCodePageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_page_item is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/sk_reward_lucky_code_page_top_item_0".equals(tag)) {
          return new SkRewardLuckyCodePageTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_page_top_item is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/sk_reward_lucky_code_result_item_layout_0".equals(tag)) {
          return new SkRewardLuckyCodeResultItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_lucky_code_result_item_layout is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/sk_reward_trade_record_item_0".equals(tag)) {
          return new SkRewardTradeRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_trade_record_item is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/sk_reward_winning_record_activity_0".equals(tag)) {
          return new SkRewardWinningRecordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_winning_record_activity is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/sk_reward_winning_record_item_0".equals(tag)) {
          return new SkRewardWinningRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_reward_winning_record_item is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/sk_safe_list_item_bottom_gap_0".equals(tag)) {
          return new SkSafeListItemBottomGapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_safe_list_item_bottom_gap is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/sk_safe_list_item_divider_0".equals(tag)) {
          return new SkSafeListItemDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_safe_list_item_divider is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/sk_safe_list_item_normal_0".equals(tag)) {
          return new SkSafeListItemNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_safe_list_item_normal is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/sk_safe_list_item_top_0".equals(tag)) {
          return new SkSafeListItemTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_safe_list_item_top is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/sk_search_fragment_0".equals(tag)) {
          return new SkSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_search_fragment is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/sk_search_result_day_total_item_layout_0".equals(tag)) {
          return new SkSearchResultDayTotalItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_search_result_day_total_item_layout is invalid. Received: " + tag);
      }
      // Index 350 comes from key 2131494021 and is the last index in block 6. Index 351, the next
      // tag in alphabetical sequence, is handled by createBinding351To400.
      case  350: {
        if ("layout/sk_search_result_detail_item_layout_0".equals(tag)) {
          return new SkSearchResultDetailItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_search_result_detail_item_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutIndex matches no case. A known id with a bad tag never gets here,
    // because that case throws first. So null means "id not handled here", never "tag mismatch".
    return null;
  }

/**
 * Turns an internal layout id plus the root view's tag into the matching binding instance. In
 * every case the id, the tag literal and the Impl class must stay paired. If one changes without
 * the others, inflating that layout either throws or builds a binding for the wrong layout.
 */
  // Creates the binding for internal layout ids 351 to 400 after checking the view's tag.
  private final ViewDataBinding createBinding351To400(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // The switch has no default. Each braced case ends in a return or a throw, so falling out of
    // it means the index was outside 351 to 400.
    switch(layoutIndex) {
      // Index 351 comes from key 2131494022, and (351 - 1) / 50 = 7. This case starts block 7,
      // which runs through index 400.
      case  351: {
        if ("layout/sk_search_selector_layout_0".equals(tag)) {
          return new SkSearchSelectorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_search_selector_layout is invalid. Received: " + tag);
      }
      case  352: {
        if ("layout/sk_select_label_fragment_0".equals(tag)) {
          return new SkSelectLabelFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_select_label_fragment is invalid. Received: " + tag);
      }
      case  353: {
        if ("layout/sk_send_log_dialog_0".equals(tag)) {
          return new SkSendLogDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_send_log_dialog is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/sk_setting_chart_bottom_dialog_fragment_0".equals(tag)) {
          return new SkSettingChartBottomDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_setting_chart_bottom_dialog_fragment is invalid. Received: " + tag);
      }
      case  355: {
        if ("layout/sk_setting_list_item_family_bill_0".equals(tag)) {
          return new SkSettingListItemFamilyBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_setting_list_item_family_bill is invalid. Received: " + tag);
      }
      // Index 356 comes from key 2131494031, after a key gap of four. Case 358's tag shares the
      // sk_skin_ prefix but is a different string, so views of the two layouts cannot be swapped.
      case  356: {
        if ("layout/sk_skin_activity_0".equals(tag)) {
          return new SkSkinActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_skin_activity is invalid. Received: " + tag);
      }
      case  357: {
        if ("layout/sk_skin_grid_view_item_0".equals(tag)) {
          return new SkSkinGridViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_skin_grid_view_item is invalid. Received: " + tag);
      }
      case  358: {
        if ("layout/sk_skin_preview_activity_0".equals(tag)) {
          return new SkSkinPreviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_skin_preview_activity is invalid. Received: " + tag);
      }
      case  359: {
        if ("layout/sk_smart_message_budget_item_0".equals(tag)) {
          return new SkSmartMessageBudgetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_smart_message_budget_item is invalid. Received: " + tag);
      }
      case  360: {
        if ("layout/sk_smart_message_item_0".equals(tag)) {
          return new SkSmartMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_smart_message_item is invalid. Received: " + tag);
      }
      case  361: {
        if ("layout/sk_smart_message_right_item_0".equals(tag)) {
          return new SkSmartMessageRightItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_smart_message_right_item is invalid. Received: " + tag);
      }
      case  362: {
        if ("layout/sk_smart_message_tag_0".equals(tag)) {
          return new SkSmartMessageTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_smart_message_tag is invalid. Received: " + tag);
      }
      case  363: {
        if ("layout/sk_sns_comment_detail_activity_0".equals(tag)) {
          return new SkSnsCommentDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_comment_detail_activity is invalid. Received: " + tag);
      }
      case  364: {
        if ("layout/sk_sns_comment_detail_fragment_0".equals(tag)) {
          return new SkSnsCommentDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_comment_detail_fragment is invalid. Received: " + tag);
      }
      case  365: {
        if ("layout/sk_sns_comment_detail_item_empty_0".equals(tag)) {
          return new SkSnsCommentDetailItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_comment_detail_item_empty is invalid. Received: " + tag);
      }
      case  366: {
        if ("layout/sk_sns_favorite_topic_list_fragment_0".equals(tag)) {
          return new SkSnsFavoriteTopicListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_favorite_topic_list_fragment is invalid. Received: " + tag);
      }
      case  367: {
        if ("layout/sk_sns_item_search_tag_0".equals(tag)) {
          return new SkSnsItemSearchTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_item_search_tag is invalid. Received: " + tag);
      }
      case  368: {
        if ("layout/sk_sns_list_fragment_0".equals(tag)) {
          return new SkSnsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_fragment is invalid. Received: " + tag);
      }
      case  369: {
        if ("layout/sk_sns_list_item_ad_0".equals(tag)) {
          return new SkSnsListItemAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_ad is invalid. Received: " + tag);
      }
      case  370: {
        if ("layout/sk_sns_list_item_ad_express_0".equals(tag)) {
          return new SkSnsListItemAdExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_ad_express is invalid. Received: " + tag);
      }
      case  371: {
        if ("layout/sk_sns_list_item_topic_promotion_0".equals(tag)) {
          return new SkSnsListItemTopicPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_topic_promotion is invalid. Received: " + tag);
      }
      case  372: {
        if ("layout/sk_sns_list_item_topic_recommend_theme_0".equals(tag)) {
          return new SkSnsListItemTopicRecommendThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_topic_recommend_theme is invalid. Received: " + tag);
      }
      case  373: {
        if ("layout/sk_sns_list_item_topic_text_expanded_image_0".equals(tag)) {
          return new SkSnsListItemTopicTextExpandedImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_topic_text_expanded_image is invalid. Received: " + tag);
      }
      case  374: {
        if ("layout/sk_sns_list_item_topic_text_image_0".equals(tag)) {
          return new SkSnsListItemTopicTextImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_topic_text_image is invalid. Received: " + tag);
      }
      case  375: {
        if ("layout/sk_sns_list_item_topic_top_0".equals(tag)) {
          return new SkSnsListItemTopicTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_list_item_topic_top is invalid. Received: " + tag);
      }
      case  376: {
        if ("layout/sk_sns_main_fragment_0".equals(tag)) {
          return new SkSnsMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_main_fragment is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/sk_sns_my_profile_activity_0".equals(tag)) {
          return new SkSnsMyProfileActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_my_profile_activity is invalid. Received: " + tag);
      }
      case  378: {
        if ("layout/sk_sns_my_topic_list_fragment_0".equals(tag)) {
          return new SkSnsMyTopicListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_my_topic_list_fragment is invalid. Received: " + tag);
      }
      case  379: {
        if ("layout/sk_sns_post_activity_0".equals(tag)) {
          return new SkSnsPostActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_activity is invalid. Received: " + tag);
      }
      // Index 380 comes from key 2131494065. The digit in this tag is part of the literal, and the
      // view's tag must contain it at the same position to match.
      case  380: {
        if ("layout/sk_sns_post_detail_activity2_0".equals(tag)) {
          return new SkSnsPostDetailActivity2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_activity2 is invalid. Received: " + tag);
      }
      case  381: {
        if ("layout/sk_sns_post_detail_comment_load_more_item_0".equals(tag)) {
          return new SkSnsPostDetailCommentLoadMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_comment_load_more_item is invalid. Received: " + tag);
      }
      case  382: {
        if ("layout/sk_sns_post_detail_fragment_0".equals(tag)) {
          return new SkSnsPostDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_fragment is invalid. Received: " + tag);
      }
      case  383: {
        if ("layout/sk_sns_post_detail_list_item_ad_0".equals(tag)) {
          return new SkSnsPostDetailListItemAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_list_item_ad is invalid. Received: " + tag);
      }
      case  384: {
        if ("layout/sk_sns_post_detail_list_item_comment_0".equals(tag)) {
          return new SkSnsPostDetailListItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_list_item_comment is invalid. Received: " + tag);
      }
      case  385: {
        if ("layout/sk_sns_post_detail_list_item_comment_empty_0".equals(tag)) {
          return new SkSnsPostDetailListItemCommentEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_list_item_comment_empty is invalid. Received: " + tag);
      }
      case  386: {
        if ("layout/sk_sns_post_detail_list_item_comment_error_0".equals(tag)) {
          return new SkSnsPostDetailListItemCommentErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_list_item_comment_error is invalid. Received: " + tag);
      }
      case  387: {
        if ("layout/sk_sns_post_detail_recommend_topic_title_0".equals(tag)) {
          return new SkSnsPostDetailRecommendTopicTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_detail_recommend_topic_title is invalid. Received: " + tag);
      }
      // Index 388 comes from key 2131494082, which follows 2131494078 with a gap of four. This tag
      // and case 389's tag share everything up to "preview", and only whole-string equality
      // separates them.
      case  388: {
        if ("layout/sk_sns_post_picture_select_preview_activity_0".equals(tag)) {
          return new SkSnsPostPictureSelectPreviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_picture_select_preview_activity is invalid. Received: " + tag);
      }
      case  389: {
        if ("layout/sk_sns_post_picture_select_preview_image_indicator_item_0".equals(tag)) {
          return new SkSnsPostPictureSelectPreviewImageIndicatorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_picture_select_preview_image_indicator_item is invalid. Received: " + tag);
      }
      case  390: {
        if ("layout/sk_sns_post_theme_list_fragment_0".equals(tag)) {
          return new SkSnsPostThemeListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_theme_list_fragment is invalid. Received: " + tag);
      }
      case  391: {
        if ("layout/sk_sns_post_theme_list_sub_fragment_0".equals(tag)) {
          return new SkSnsPostThemeListSubFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_post_theme_list_sub_fragment is invalid. Received: " + tag);
      }
      case  392: {
        if ("layout/sk_sns_profile_home_fragment_0".equals(tag)) {
          return new SkSnsProfileHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_profile_home_fragment is invalid. Received: " + tag);
      }
      case  393: {
        if ("layout/sk_sns_topic_theme_search_fragment_0".equals(tag)) {
          return new SkSnsTopicThemeSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_topic_theme_search_fragment is invalid. Received: " + tag);
      }
      case  394: {
        if ("layout/sk_sns_topic_theme_search_item_0".equals(tag)) {
          return new SkSnsTopicThemeSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_topic_theme_search_item is invalid. Received: " + tag);
      }
      case  395: {
        if ("layout/sk_sns_topic_theme_search_item_create_0".equals(tag)) {
          return new SkSnsTopicThemeSearchItemCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_topic_theme_search_item_create is invalid. Received: " + tag);
      }
      case  396: {
        if ("layout/sk_sns_topic_theme_search_item_no_selected_0".equals(tag)) {
          return new SkSnsTopicThemeSearchItemNoSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_topic_theme_search_item_no_selected is invalid. Received: " + tag);
      }
      case  397: {
        if ("layout/sk_sns_user_profile_achievement_0".equals(tag)) {
          return new SkSnsUserProfileAchievementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_achievement is invalid. Received: " + tag);
      }
      case  398: {
        if ("layout/sk_sns_user_profile_edit_activity_0".equals(tag)) {
          return new SkSnsUserProfileEditActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_edit_activity is invalid. Received: " + tag);
      }
      case  399: {
        if ("layout/sk_sns_user_profile_info_layout_0".equals(tag)) {
          return new SkSnsUserProfileInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_info_layout is invalid. Received: " + tag);
      }
      // Index 400 comes from key 2131494098, the last index in block 7, since (400 - 1) / 50 = 7.
      // Case 401 continues the sk_sns_user_profile_list_item_ layouts in createBinding401To429.
      case  400: {
        if ("layout/sk_sns_user_profile_list_item_empty_0".equals(tag)) {
          return new SkSnsUserProfileListItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_list_item_empty is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 351 to 400. getDataBinder passes the null on, so a direct
    // caller cannot tell this case from an unknown layoutId except by the index it sent.
    return null;
  }

  /**
   * Builds the binding for indices 401 to 429, reached when (index - 1) / 50 = 8. This is the only
   * range method with fewer than fifty cases, because the table's largest code is 429.
   */
  private final ViewDataBinding createBinding401To429(DataBindingComponent bindingComponent, View view, int layoutIndex, Object tag) {
    // No default branch. An index from 430 to 450 would also give block 8 in getDataBinder, but
    // with no case here it would return null instead of throwing.
    switch(layoutIndex) {
      // Index 401 comes from key 2131494099, and (401 - 1) / 50 = 8. The case uses braces like its
      // neighbours, and the constructor receives the component and view unchanged.
      case 401: {
        if ("layout/sk_sns_user_profile_list_item_top_0".equals(tag)) {
          return new SkSnsUserProfileListItemTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_list_item_top is invalid. Received: " + tag);
      }
      case 402: {
        if ("layout/sk_sns_user_profile_list_item_topic_count_0".equals(tag)) {
          return new SkSnsUserProfileListItemTopicCountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_list_item_topic_count is invalid. Received: " + tag);
      }
      case 403: {
        if ("layout/sk_sns_user_profile_stock_record_0".equals(tag)) {
          return new SkSnsUserProfileStockRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_sns_user_profile_stock_record is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/sk_sound_manager_fragment_0".equals(tag)) {
          return new SkSoundManagerFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_sound_manager_fragment is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/sk_star_class_landing_page_activity_0".equals(tag)) {
          return new SkStarClassLandingPageActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_star_class_landing_page_activity is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/sk_sub_select_setting_fragment_0".equals(tag)) {
          return new SkSubSelectSettingFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_sub_select_setting_fragment is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/sk_sub_setting_select_item_layout_0".equals(tag)) {
          return new SkSubSettingSelectItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_sub_setting_select_item_layout is invalid. Received: " + tag);
      }
      // Index 408 comes from key 2131494179, after a key gap of 70 from index 407's key. Routing
      // depends only on the code, so the gap does not change which method or case runs.
      case 408: {
        if ("layout/sk_template_add_activity_0".equals(tag)) {
          return new SkTemplateAddActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_template_add_activity is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/sk_theme_fragment_0".equals(tag)) {
          return new SkThemeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_theme_fragment is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/sk_theme_grid_view_item_0".equals(tag)) {
          return new SkThemeGridViewItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_theme_grid_view_item is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/sk_theme_preview_activity_0".equals(tag)) {
          return new SkThemePreviewActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_theme_preview_activity is invalid. Received: " + tag);
      }
      // Index 412 comes from key 2131494194, which follows 2131494182 with a gap of twelve. The
      // long tag must match character for character, including the final "_activity_0".
      case 412: {
        if ("layout/sk_vip_activity_punch_in_cash_back_guide_activity_0".equals(tag)) {
          return new SkVipActivityPunchInCashBackGuideActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_vip_activity_punch_in_cash_back_guide_activity is invalid. Received: " + tag);
      }
      case 413: {
        if ("layout/sk_vip_guide_dialog_v2_0".equals(tag)) {
          return new SkVipGuideDialogV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_vip_guide_dialog_v2 is invalid. Received: " + tag);
      }
      case 414: {
        if ("layout/sk_vip_special_offer_fragment_0".equals(tag)) {
          return new SkVipSpecialOfferFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_vip_special_offer_fragment is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/sk_vip_special_offer_price_item_layout_0".equals(tag)) {
          return new SkVipSpecialOfferPriceItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_vip_special_offer_price_item_layout is invalid. Received: " + tag);
      }
      case 416: {
        if ("layout/sk_vip_special_offer_price_layout_0".equals(tag)) {
          return new SkVipSpecialOfferPriceLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_vip_special_offer_price_layout is invalid. Received: " + tag);
      }
      case 417: {
        if ("layout/sk_withdraw_dialog_0".equals(tag)) {
          return new SkWithdrawDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_withdraw_dialog is invalid. Received: " + tag);
      }
      case 418: {
        if ("layout/sk_wx_subscribe_item_switch_0".equals(tag)) {
          return new SkWxSubscribeItemSwitchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_wx_subscribe_item_switch is invalid. Received: " + tag);
      }
      case 419: {
        if ("layout/sk_wx_subscribe_list_fragment_0".equals(tag)) {
          return new SkWxSubscribeListFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_wx_subscribe_list_fragment is invalid. Received: " + tag);
      }
      case 420: {
        if ("layout/sk_year_bill_share_achievement_layout_0".equals(tag)) {
          return new SkYearBillShareAchievementLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_achievement_layout is invalid. Received: " + tag);
      }
      case 421: {
        if ("layout/sk_year_bill_share_activity_0".equals(tag)) {
          return new SkYearBillShareActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_activity is invalid. Received: " + tag);
      }
      case 422: {
        if ("layout/sk_year_bill_share_begin_layout_0".equals(tag)) {
          return new SkYearBillShareBeginLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_begin_layout is invalid. Received: " + tag);
      }
      case 423: {
        if ("layout/sk_year_bill_share_expenses_detail_layout_0".equals(tag)) {
          return new SkYearBillShareExpensesDetailLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_expenses_detail_layout is invalid. Received: " + tag);
      }
      case 424: {
        if ("layout/sk_year_bill_share_expenses_top_layout_0".equals(tag)) {
          return new SkYearBillShareExpensesTopLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_expenses_top_layout is invalid. Received: " + tag);
      }
      case 425: {
        if ("layout/sk_year_bill_share_expenses_trend_layout_0".equals(tag)) {
          return new SkYearBillShareExpensesTrendLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_expenses_trend_layout is invalid. Received: " + tag);
      }
      case 426: {
        if ("layout/sk_year_bill_share_income_trend_layout_0".equals(tag)) {
          return new SkYearBillShareIncomeTrendLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_income_trend_layout is invalid. Received: " + tag);
      }
      case 427: {
        if ("layout/sk_year_bill_share_keyword_layout_0".equals(tag)) {
          return new SkYearBillShareKeywordLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_keyword_layout is invalid. Received: " + tag);
      }
      case 428: {
        if ("layout/sk_year_bill_share_total_detail_layout_0".equals(tag)) {
          return new SkYearBillShareTotalDetailLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_total_detail_layout is invalid. Received: " + tag);
      }
      // Index 429 comes from key 2131494233, the largest key and code in layoutCodes. The last put
      // in LayoutIdLookup stores this same tag, so getLayoutId and this case agree on the final
      // layout.
      case 429: {
        if ("layout/sk_year_bill_share_total_layout_0".equals(tag)) {
          return new SkYearBillShareTotalLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sk_year_bill_share_total_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 401 to 429. Through getDataBinder that means an index from
    // 430 to 450, and the table currently yields none.
    return null;
  }

  /**
   * Translates a binding variable id into its name by reading BindingVariableMap alone. The first
   * call runs that class's static block, which stores 27 names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing id. convertBrIdToString(26) gives "viewModel",
    // while 27 or any negative id gives null, so callers must handle a null name.
    return BindingVariableMap.variableNames.get(localId);
  }

  /**
   * Returns a new list on every call, so a caller may keep or change the result without affecting
   * later calls. Each call also constructs seven new mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of add calls below, so the list's backing array never
    // grows while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The list keeps insertion order, so whatever reads it meets the androidx mapper first and the
    // starclass mapper last. Reordering these adds changes that order and nothing else shown here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fennovo.assets.manager.app.DataBinderMapperImpl());
    result.add(new com.fennovo.currency.app.DataBinderMapperImpl());
    result.add(new com.fennovo.invoice.helper.DataBinderMapperImpl());
    result.add(new com.fennovo.jizhang.common.DataBinderMapperImpl());
    result.add(new com.fennovo.mortgage.calculator.app.DataBinderMapperImpl());
    result.add(new com.fennovo.starclass.DataBinderMapperImpl());
    // The list always has exactly seven entries. None is null, because each element comes straight
    // from a constructor call.
    return result;
  }

  /**
   * Single-view entry point. An unknown layoutId returns null, a known id with an untagged view
   * throws RuntimeException, a known id with the wrong tag throws IllegalArgumentException from a
   * range method, and a known id with the right tag returns a new binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. An unknown layoutId therefore yields 0 here,
    // while every key in the table yields a code from 1 to 429.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // An id missing from the table falls straight to the null return without reading the view. A
    // null view or an untagged view is accepted for unknown ids and fails only for known ones.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the range method, so the null test here and the equals
      // test there see the same value, even if the view's tag changes afterwards.
      final Object tag = view.getTag();
      // A null tag fails before any range method runs, with a plain RuntimeException rather than
      // the IllegalArgumentException the range methods throw for a wrong tag. A caller catching
      // only IllegalArgumentException will not catch this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each creator method handles one block of 50 internal layout ids
      switch((localizedLayoutId-1) / 50) {
        // Worked example: key 2131494099 gives 401, and (401 - 1) / 50 = 8, so case 8 calls
        // createBinding401To429. Key 2131493473 gives 50, and (50 - 1) / 50 = 0, so case 0 calls
        // createBinding1To50.
        case 0: {
          return createBinding1To50(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBinding51To100(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBinding101To150(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBinding151To200(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          return createBinding201To250(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          return createBinding251To300(bindingComponent, view, localizedLayoutId, tag);
        }
        case 6: {
          return createBinding301To350(bindingComponent, view, localizedLayoutId, tag);
        }
        case 7: {
          return createBinding351To400(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 8 covers indices 401 to 450 in the division, but the table's largest code is 429,
        // so createBinding401To429 only ever receives 401 to 429 from here.
        case 8: {
          return createBinding401To429(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an id absent from layoutCodes, or for a block number above 8, which the table's
    // values cannot produce. A known id with a wrong tag never gets here, because the range method
    // throws first.
    return null;
  }

  /**
   * Builds no binding from an array of root views: every path either returns null or throws.
   * Unlike the single-view method, it calls no createBinding method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before the table is read, so view[0] below is always
    // within bounds.
    if(view == null || view.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method. Only an id found in the table, with a code
    // above 0, leads on to the tag check.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other entries are never inspected. A null
      // view[0] with a known id would throw NullPointerException here.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, whether the id is known or not. The return value
    // is null for all inputs.
    return null;
  }

  /**
   * Maps a tag string back to the int stored for it in LayoutIdLookup. A result of 0 means no such
   * tag is known.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but this early return answers 0 for a null tag without
    // touching LayoutIdLookup, so that class's static block does not run on this path.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches this line initializes LayoutIdLookup, whose static block stores
    // all 429 entries before this get reads the map.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the ternary turns a missing tag
    // into 0 first. For example, "layout/sk_theme_fragment_0" returns its stored value, while
    // "sk_theme_fragment", without the prefix and suffix, returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

/**
 * Holds two fixed lookup tables: one from layout tag strings to layout resource ids, one from
 * binding variable ids to variable names. Each lives in its own nested holder class. The JVM
 * initializes a nested class only when one of its fields is first used, so reading one table never
 * builds the other. The shown code writes to both tables only inside their static blocks.
 */
  // Maps layout tags ("layout/<name>_0") to their layout resource ids.
  private static class LayoutIdLookup {
    /**
     * An initial capacity of 429 becomes a table of 512 buckets. With the default load factor of
     * 0.75 the resize threshold is 384, so the 385th put during the static block doubles the table
     * to 1024 buckets. Later gets are unaffected.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<>(429);


    static {
      // This is the first of 429 puts, made in the same order as the codes: this tag is the one
      // that case 1 of createBinding1To50 accepts. In general, the nth put here names the layout
      // whose index is n.
      layoutIds.put("layout/ledger_activity_main_0", com.fennovo.jizhang.R.layout.ledger_activity_main);
      layoutIds.put("layout/ledger_bill_month_activity_0", com.fennovo.jizhang.R.layout.ledger_bill_month_activity);
      layoutIds.put("layout/ledger_bill_month_detail_list_activity_0", com.fennovo.jizhang.R.layout.ledger_bill_month_detail_list_activity);
      layoutIds.put("layout/ledger_chart_settings_activity_0", com.fennovo.jizhang.R.layout.ledger_chart_settings_activity);
      layoutIds.put("layout/ledger_datachange_in_fragment_0", com.fennovo.jizhang.R.layout.ledger_datachange_in_fragment);
      layoutIds.put("layout/ledger_datachange_out_fragment_0", com.fennovo.jizhang.R.layout.ledger_datachange_out_fragment);
      layoutIds.put("layout/ledger_datachange_select_fragment_0", com.fennovo.jizhang.R.layout.ledger_datachange_select_fragment);
      layoutIds.put("layout/ledger_datarecovery_item_detail_0", com.fennovo.jizhang.R.layout.ledger_datarecovery_item_detail);
      layoutIds.put("layout/ledger_fragment_add_account_0", com.fennovo.jizhang.R.layout.ledger_fragment_add_account);
      layoutIds.put("layout/ledger_fragment_category_account_detail_0", com.fennovo.jizhang.R.layout.ledger_fragment_category_account_detail);
      layoutIds.put("layout/ledger_fragment_chart_detail_0", com.fennovo.jizhang.R.layout.ledger_fragment_chart_detail);
      layoutIds.put("layout/ledger_fragment_chart_group_0", com.fennovo.jizhang.R.layout.ledger_fragment_chart_group);
      layoutIds.put("layout/ledger_fragment_detail_modify_0", com.fennovo.jizhang.R.layout.ledger_fragment_detail_modify);
      layoutIds.put("layout/ledger_fragment_export_0", com.fennovo.jizhang.R.layout.ledger_fragment_export);
      layoutIds.put("layout/ledger_fragment_member_0", com.fennovo.jizhang.R.layout.ledger_fragment_member);
      layoutIds.put("layout/ledger_fragment_member_join_0", com.fennovo.jizhang.R.layout.ledger_fragment_member_join);
      layoutIds.put("layout/ledger_fragment_member_join_success_0", com.fennovo.jizhang.R.layout.ledger_fragment_member_join_success);
      layoutIds.put("layout/ledger_fragment_recovery_detail_modify_0", com.fennovo.jizhang.R.layout.ledger_fragment_recovery_detail_modify);
      layoutIds.put("layout/ledger_fragment_setting_0", com.fennovo.jizhang.R.layout.ledger_fragment_setting);
      layoutIds.put("layout/ledger_label_remark_settings_activity_0", com.fennovo.jizhang.R.layout.ledger_label_remark_settings_activity);
      // This is the 21st put, whose tag matches index 21 in createBinding1To50. HashMap.put
      // replaces the value for an existing key, so a repeated tag anywhere in this block would
      // leave only the last value stored.
      layoutIds.put("layout/ledger_unable_join_dialog_0", com.fennovo.jizhang.R.layout.ledger_unable_join_dialog);
      // This is the 22nd put, matching index 22. Keys are compared with String.equals and
      // hashCode, so getLayoutId must be given this exact text, including the "layout/" prefix and
      // "_0" suffix, to get a non-zero answer.
      layoutIds.put("layout/shark_assets_default_item_addbtn_0", com.fennovo.jizhang.R.layout.shark_assets_default_item_addbtn);
      layoutIds.put("layout/shark_assets_default_item_empty_0", com.fennovo.jizhang.R.layout.shark_assets_default_item_empty);
      layoutIds.put("layout/shark_assets_default_item_normal_0", com.fennovo.jizhang.R.layout.shark_assets_default_item_normal);
      layoutIds.put("layout/shark_assets_default_item_setting_0", com.fennovo.jizhang.R.layout.shark_assets_default_item_setting);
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
      // This is the 150th put, with the same tag that LAYOUT_SKBILLYEARITEMTOPEXPENSES's case
      // checks in createBinding101To150.
      layoutIds.put("layout/sk_bill_year_item_top_expenses_0", com.fennovo.jizhang.R.layout.sk_bill_year_item_top_expenses);
      // This is the 151st put, the tag for index 151. Its key shares a prefix with the previous
      // one, but the two hash and compare as different strings, so each keeps its own value.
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
      // This is the 200th put, the tag for index 200, the last case of createBinding151To200.
      layoutIds.put("layout/sk_family_bill_detail_item_income_0", com.fennovo.jizhang.R.layout.sk_family_bill_detail_item_income);
      // This is the 201st put. Its tag is the first one createBinding201To250 accepts. getLayoutId
      // does not use the index at all; it returns the value stored on this line.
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
      // This is the 250th put, matching the last case of createBinding201To250. getLayoutId with
      // this tag returns the value on this line and never calls a createBinding method.
      layoutIds.put("layout/sk_leaderboard_item_empty_0", com.fennovo.jizhang.R.layout.sk_leaderboard_item_empty);
      // This is the 251st put, matching the first case of createBinding251To300. A tag missing
      // from this block gets 0 from getLayoutId, even if a createBinding case would accept it.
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
      // This is the 300th put, matching the last labelled case of createBinding251To300, just
      // before its default branch.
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
      // This is the 350th put, matching the last case of createBinding301To350. The map is never
      // written after this static block, so repeated getLayoutId calls with the same tag return
      // the same value.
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
      // This is the 400th put, matching the last case of createBinding351To400.
      layoutIds.put("layout/sk_sns_user_profile_list_item_empty_0", com.fennovo.jizhang.R.layout.sk_sns_user_profile_list_item_empty);
      layoutIds.put("layout/sk_sns_user_profile_list_item_top_0", com.fennovo.jizhang.R.layout.sk_sns_user_profile_list_item_top);
      layoutIds.put("layout/sk_sns_user_profile_list_item_topic_count_0", com.fennovo.jizhang.R.layout.sk_sns_user_profile_list_item_topic_count);
      layoutIds.put("layout/sk_sns_user_profile_stock_record_0", com.fennovo.jizhang.R.layout.sk_sns_user_profile_stock_record);
      layoutIds.put("layout/sk_sound_manager_fragment_0", com.fennovo.jizhang.R.layout.sk_sound_manager_fragment);
      layoutIds.put("layout/sk_star_class_landing_page_activity_0", com.fennovo.jizhang.R.layout.sk_star_class_landing_page_activity);
      layoutIds.put("layout/sk_sub_select_setting_fragment_0", com.fennovo.jizhang.R.layout.sk_sub_select_setting_fragment);
      layoutIds.put("layout/sk_sub_setting_select_item_layout_0", com.fennovo.jizhang.R.layout.sk_sub_setting_select_item_layout);
      layoutIds.put("layout/sk_template_add_activity_0", com.fennovo.jizhang.R.layout.sk_template_add_activity);
      layoutIds.put("layout/sk_theme_fragment_0", com.fennovo.jizhang.R.layout.sk_theme_fragment);
      layoutIds.put("layout/sk_theme_grid_view_item_0", com.fennovo.jizhang.R.layout.sk_theme_grid_view_item);
      layoutIds.put("layout/sk_theme_preview_activity_0", com.fennovo.jizhang.R.layout.sk_theme_preview_activity);
      // This is the 412th put, the longest tag handled in createBinding401To429. Hashing it costs
      // time in proportion to its length, and String caches that hash after the first use.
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
      // This is the 429th and last put, matching index 429 and the largest code in layoutCodes.
      // The map then holds exactly 429 tags, one for each case across the nine range methods.
      layoutIds.put("layout/sk_year_bill_share_total_layout_0", com.fennovo.jizhang.R.layout.sk_year_bill_share_total_layout);
    }
  }

  // Maps binding variable ids to their variable names.
  private static class BindingVariableMap {
    /**
     * A capacity of 27 covers ids 0 to 26, so no put below grows the arrays. The keys go in
     * ascending order, so each put lands after every key already stored.
     */
    static final SparseArray<String> variableNames = new SparseArray<>(27);

    static {
      // Id 0 maps to "_all", so convertBrIdToString(0) returns that string, not null.
      variableNames.put(0, "_all");
      // From id 1 upward, the names are in alphabetical order: "addDetailItem" comes before
      // "addItem", and so on, through "viewModel" at 26. A name added later in that order would
      // shift every following id.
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
      // Id 15 maps to "item" and id 16 to "itemData". Each name is a separate entry, so
      // convertBrIdToString(15) never returns the longer name.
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
      // Id 25 maps to "view" and id 26 to "viewModel", the last two entries. convertBrIdToString
      // for any id above 26 finds no key and returns null.
      variableNames.put(25, "view");
      // This put sets the highest id stored. No lookup outside ids 0 to 26 can return a name.
      variableNames.put(26, "viewModel");
    }
  }
}
