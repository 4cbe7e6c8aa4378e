/*
 * Handles quick edits on the ledger detail screen for the entry currently selected in
 * LedgerDetailFragment. A remark or amount/date change is compared with the stored record. If it
 * differs, it goes through the fragment's ledgerViewModel, whose completion action reloads the
 * shown date. Picture-note requests pass a VIP privilege check first. They then either open the
 * image preview or leave the fragment to show its picker dialog. All state is read from and
 * written to the fragment.
 */
package com.fennovo.jizhang.ledger.detail

import android.graphics.Rect
import android.text.TextUtils
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.module.previewpic.PreviewPicActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MonthCycleUtil
import java.util.Date

class QuickEditCallback internal constructor(private val fragment: LedgerDetailFragment) : LedgerDetailQuickEditLayout.QuickEditListener {
    override fun onRemarkSubmit(remark: String?) {
        val selectedDay = fragment.mAccountDetailAndTotalByDay ?: return
        val detail = selectedDay.detail ?: return
        val accountDetail = detail.account_detail() as AccountDetail
        val category = detail.category() as Category
        // An unchanged remark sends no update.
        if (remark == accountDetail.remark()) {
            return
        }
        // With no stored remark, submitting exactly the category name counts as no change, so the
        // name is not saved as a remark.
        if (TextUtils.isEmpty(accountDetail.remark()) && remark == category.category_name()) {
            return
        }
        fragment.ledgerViewModel.updateRemark(accountDetail.record_id(), remark, System.currentTimeMillis(), ReloadAltAction(this))
    }

    override fun onSaveAmount(amount: Double?, date: Date) {
        // A null amount throws NullPointerException at the !! here.
        updateAmountAndDate(amount!!, date)
    }

    fun updateAmountAndDate(amount: Double, date: Date) {
        // A zero amount is ignored, so quick edit cannot set an entry to 0.
        if (amount == 0.0) {
            return
        }
        val selectedDay = fragment.mAccountDetailAndTotalByDay ?: return
        val detail = selectedDay.detail ?: return
        val accountDetail = detail.account_detail() as AccountDetail
        // An update is sent only when the amount differs or isSameDay reports another day. A time
        // change within the same day sends nothing.
        if (accountDetail.account() != amount || !accountDetail.isSameDay(date.time)) {
            fragment.ledgerViewModel.updateAccount(accountDetail.record_id(), amount, date.time, System.currentTimeMillis(), ReloadAction(this))
            val summary = fragment.mBinding.dateSelectorAndExpensesIncomeSummary
            // If the new date lies in another month cycle than the summary shows, the summary
            // moves to that cycle's start, computed with the book's start day, and the month tip
            // appears.
            if (!DateUtils2.isSameMonth(summary.date, MonthCycleUtil.getCycleStartDate(date.time, LedgerBookManager.getInstance().getStartDay()))) {
                summary.date = MonthCycleUtil.getCycleStartDate(date.time, LedgerBookManager.getInstance().getStartDay())
                fragment.showMonthRoundTipsFor(true)
            }
        }
    }

    fun openPicNote(detail: AccountDetail?, rect: Rect?, hasImage: Boolean) {
        val isVipExpired = UserManager.isVipExpired()
        // The privilege page id depends only on whether the VIP has expired.
        val privilegePageId = if (isVipExpired) "VIPexpired_CooperationPicNote" else "VIPdialog_CooperationPicNote"
        // When the privilege check fails, neither the preview nor the picker dialog opens.
        if (!LedgerBookManager.getInstance().checkVipPrivilege(fragment.childFragmentManager, privilegePageId, SharkVipPrivilegeTypeV2.REMARK_IMG)) {
            return
        }
        if (hasImage) {
            EventTracker.logEventValue("clickPicNote", "有图时_点击")
            run { PreviewPicActivity.start(fragment.context, "", rect, detail, true) }
        } else {
            EventTracker.logEventValue("clickPicNote", "无图时_点击_VIP")
            // The entry is stored on the fragment before its dialog is shown.
            fragment.selectedDetail = detail
            fragment.showAvatarDialogFor()
        }
    }

    override fun onEditRequested(detail: AccountDetail?, rect: Rect?, b: Boolean?) {
        // A null flag throws NullPointerException at the !! here.
        openPicNote(detail, rect, b!!)
    }

    /** Completion of a remark update: reloads the panels of the shown date. */
    private class ReloadAltAction(private val callback: QuickEditCallback) : () -> Unit {
        override fun invoke() {
            callback.fragment.reloadDateDataFor()
        }
    }

    /** Completion of an amount/time update: reloads the panels of the shown date. */
    private class ReloadAction(private val callback: QuickEditCallback) : () -> Unit {
        override fun invoke() {
            callback.fragment.reloadDateDataFor()
        }
    }
}
