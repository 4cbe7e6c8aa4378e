/*
 * Shows one ledger book's records and totals for the period picked in the header, and routes the
 * user's actions on them (quick edit, edit, delete, remark photos, cycle start day, visibility) to
 * the view models. Each resume takes the selected date from the activity-scoped
 * LedgerSummaryViewModel and starts loading. Results come back through recordsLive and totalsLive,
 * observed in onCreateView. Write actions run behind isVipStatusOk and role checks, and their
 * callbacks reload through three helpers of growing width: reloadDateDataFor, reloadLedger and
 * refreshAllDataFor. The two activity-scoped view models are only assigned in onResume, so the
 * wider reloads need the fragment to have resumed once.
 */
package com.fennovo.jizhang.ledger.detail

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.fennovo.jizhang.base.BaseFragment
import com.fennovo.jizhang.common.Constants
import com.fennovo.jizhang.common.userprofile.UserAvatarBottomDialog
import com.fennovo.jizhang.databinding.SkAppletLedgerDetailFragmentBinding
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.ledger.addaccount.LedgerAddAccountActivity
import com.fennovo.jizhang.ledger.addaccount.LedgerAddAccountViewModel
import com.fennovo.jizhang.ledger.addaccount.LedgerQuickCategoryEditActivity
import com.fennovo.jizhang.ledger.bill.LedgerBillActivity
import com.fennovo.jizhang.ledger.board.LedgerLeaderBoardActivity
import com.fennovo.jizhang.ledger.budget.LedgerBudgetActivity
import com.fennovo.jizhang.ledger.calendar.LedgerCalendarActivity
import com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyActivity
import com.fennovo.jizhang.ledger.search.LedgerSearchActivity
import com.fennovo.jizhang.ledger.setting.LedgerSettingActivity
import com.fennovo.jizhang.module.detail.DetailOperationLayout
import com.fennovo.jizhang.ledger.summary.LedgerSummaryViewModel
import com.fennovo.jizhang.module.subviews.DateSelectorAndExpensesIncomeSummary
import com.fennovo.jizhang.module.subviews.account.AccountDetailLayout
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.CameraHelper
import com.fennovo.jizhang.utils.MonthCycleUtil
import com.fennovo.jizhang.widget.MonthlyDatePickerDialog
import com.fennovo.sound.SoundManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class LedgerDetailFragment : BaseFragment(){

    /**
     * Inflated in onCreateView, and lateinit, so any use before the view exists throws.
     */
    internal lateinit var mBinding : SkAppletLedgerDetailFragmentBinding
    internal val ledgerViewModel: LedgerDetailViewModel by viewModels()
    /**
     * Shared with the hosting activity and reassigned on every onResume; refreshAllDataFor reads
     * it, so it needs a prior resume.
     */
    private lateinit var ledgerAddViewModel : LedgerAddAccountViewModel
    private lateinit var summaryViewModel: LedgerSummaryViewModel
    /**
     * The record the next picked image is attached to. It must be set before showAvatarDialogFor,
     * and saveRemarkImage clears it after one use, so each pick serves exactly one record.
     */
    internal var selectedDetail: AccountDetail? = null
    // The record under quick edit; QuickEditCallback reads it.
    internal var mAccountDetailAndTotalByDay: AccountDetailAndTotalByDay? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SkAppletLedgerDetailFragmentBinding.inflate(inflater,container,false)
        // Ties the binding's LiveData to the view's lifecycle rather than the fragment's, so
        // updates stop once the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = ledgerViewModel
        mBinding.dateSelectorAndExpensesIncomeSummary.setOnPanelClickListener(SummaryActionListener())
        mBinding.accountDetailLayout.resetAdapter()
        mBinding.accountDetailLayout.setOnAccountDetailListener(RecordActionListener())
        // The records of the shown period, as the view model loads them.
        ledgerViewModel.recordsLive.observe(viewLifecycleOwner) {
            // The payload is untyped, so the cast is unchecked and a wrong element type only fails
            // when the list is read.
            @Suppress("UNCHECKED_CAST")
            mBinding.accountDetailLayout.setData(it.data as List<AccountDetailAndTotalByDay>)
        }
        // The period's totals (expenses, income) for the header's 支出 and 收入, as the view model loads them.
        ledgerViewModel.totalsLive.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            val totals = it.data as Array<String>
            // Index 0 is expenses and index 1 is income; an array shorter than two throws here.
            mBinding.dateSelectorAndExpensesIncomeSummary.setExpenses(totals[0])
            mBinding.dateSelectorAndExpensesIncomeSummary.setIncome(totals[1])
        }
        // Quick edit is off for role 4 and for ledgers the current user may not edit
        mBinding.accountDetailLayout.setIsOnQuickEditCallback(AccountDetailLayout.QuickEditCallback {
            // && binds before ||, so the result is false for a signed-in member, for a user who is
            // neither member nor owner, and for role 4; otherwise the stored preference decides.
            // Example: an owner who is not a member and whose role is not 4 gets
            // isQuickEditEnabled().
            if (!UserManager.isVisitor() && LedgerBookManager.isMember()
                || !LedgerBookManager.isMember() && !LedgerBookManager.isOwner()
                || LedgerBookManager.getCurrentRoleId() == 4) false
            else LedgerSharePreference.instance.isQuickEditEnabled()
        })
        // The quick-edit panel, joined as on the main detail screen: a row's amount opens the
        // keypad, its remark the editor, its category icon the category picker.
        val quickEditLayout = LedgerDetailQuickEditLayout(requireContext())
        quickEditLayout.setTargetList(mBinding.accountDetailLayout)
        quickEditLayout.setOnQuickEditListener(QuickEditCallback(this))
        quickEditLayout.setActivity(requireActivity())
        mBinding.accountDetailLayout.setOnQuickEditListener(object : AccountDetailLayout.QuickEditListener {
            override fun onQuickEditDown(info: AccountDetailAndTotalByDay, rect: Rect) {
                // Rows with no detail are ignored by all three gestures.
                val detail = info.detail ?: return
                val account = detail.account_detail() as AccountDetail
                // Stored before the panel opens so QuickEditCallback acts on this row.
                mAccountDetailAndTotalByDay = info
                quickEditLayout.setDetail(account)
                // The keypad is placed at the row's rect and starts from the record's current
                // amount string.
                quickEditLayout.showCalc(account.accountString, rect)
            }

            override fun onQuickEditMove(info: AccountDetailAndTotalByDay, rect: Rect) {
                val detail = info.detail ?: return
                val account = detail.account_detail() as AccountDetail
                mAccountDetailAndTotalByDay = info
                // The casts throw ClassCastException if the detail holds other types.
                val category = detail.category() as Category
                quickEditLayout.setCategory(category)
                // A null category_type is passed as 0.
                quickEditLayout.showEditor(account.remark(), rect, detail.remarkImage().hasImage(),
                    account, category.ext_cid(), category.category_type() ?: 0, category.category_name())
            }

            override fun onQuickEditUp(info: AccountDetailAndTotalByDay, rect: Rect) {
                val detail = info.detail ?: return
                // Unlike down and move, this does not set mAccountDetailAndTotalByDay; the edit
                // happens in the started activity.
                LedgerQuickCategoryEditActivity.start(context, detail.account_detail() as AccountDetail, detail.category() as Category)
            }
        })
        if (UserManager.isVisitor()||LedgerBookManager.isMember()){
            mBinding.dateSelectorAndExpensesIncomeSummary.hideImageView()
        }
        // The book's own operations: bill, budget, search, calendar, settings.
        mBinding.operationLayout.setProvider(DetailOperationAdapter())
        mBinding.operationLayout.setOnItemClickListener(object : DetailOperationLayout.OnItemClickListener {
            override fun onItemClick(index: Int, view: View?) {
                // Two sounds play on every tap; an index outside 0–4 plays them and opens nothing.
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                when (index) {
                    0 -> LedgerBillActivity.launch(activity)
                    1 -> LedgerBudgetActivity.start(activity)
                    2 -> LedgerSearchActivity.start(activity)
                    3 -> LedgerCalendarActivity.start(requireContext())
                    4 -> LedgerSettingActivity.start(activity)
                }
            }
        })
        return mBinding.root
    }




    private fun updateDateVisibility() {
        mBinding.dateSelectorAndExpensesIncomeSummary.updateAmountVisibility(true, LedgerBookManager.isVisible == 1)
    }

    /**
     * As the main detail screen's month tips, but this layout has no tips bar: the cycle range is
     * shown as a message. Refused for plain calendar months; hiding has nothing to clear.
     */
    internal fun showMonthRoundTipsFor(show: Boolean) {
        val startDay = LedgerBookManager.getStartDay()
        // A start day of 1 is a plain calendar month and shows nothing. Example: with start day
        // 10, the message holds formatCycleRange's range for the header date.
        if (!show || startDay == 1) return
        ledgerViewModel.showMessage("你设置的周期为" +
            MonthCycleUtil.formatCycleRange(mBinding.dateSelectorAndExpensesIncomeSummary.date, startDay))
    }

    private inner class SummaryActionListener : DateSelectorAndExpensesIncomeSummary.OnPanelClickListener{
        override fun onLeftClick() {
            // The gate returns silently here; isVipStatusOk has already switched the view model to
            // preview mode.
            if (!isVipStatusOk()) return

            LedgerLeaderBoardActivity
                .start(activity,"expenses",mBinding.dateSelectorAndExpensesIncomeSummary.date.time)
        }

        override fun onRightClick() {
            if (!isVipStatusOk()) return
            LedgerLeaderBoardActivity
                .start(activity,"income",mBinding.dateSelectorAndExpensesIncomeSummary.date.time)
        }

        override fun onVisibilityToggle(visible: Boolean) {
            if (!isVipStatusOk()) return

            // The state shown is passed: shown stores hide_account 1 (hidden), hidden stores 0, and
            // updateDateVisibility then reads isVisible.
            var code = if (visible) 1 else 0
            // Visibility is applied before the reload so the redrawn header uses the new
            // isVisible.
            ledgerViewModel.setHidden(code) { updateDateVisibility(); reloadLedger() }
        }
    }

    override fun onResume() {
        super.onResume()
        ledgerAddViewModel = ViewModelProvider(requireActivity())[LedgerAddAccountViewModel::class.java]
        // Removing first keeps repeated resumes from stacking several observers on the same view
        // lifecycle.
        ledgerAddViewModel.reloadLedgerEvent.removeObservers(viewLifecycleOwner)
        ledgerAddViewModel.reloadLedgerEvent.observe(viewLifecycleOwner){
            // Show-all needs the full refresh; otherwise only the header date's data is reloaded.
            if (LedgerBookManager.isShowAll()){
                refreshAllDataFor()
            }else{
                reloadDateDataFor()
            }
        }
        summaryViewModel = ViewModelProvider(requireActivity())[LedgerSummaryViewModel::class.java]
        summaryViewModel.closeEvent.removeObservers(viewLifecycleOwner)
        summaryViewModel.closeEvent.observe(viewLifecycleOwner){
            // Closing the summary screen pushes its selected date back into this view model.
            ledgerViewModel.setSelectedDay(summaryViewModel.selectedDate.YmdDate)
        }
        // The selected day and the header date are set before loading, because the reload helpers
        // read the header date.
        ledgerViewModel.setSelectedDay(summaryViewModel.selectedDate.YmdDate)
        mBinding.dateSelectorAndExpensesIncomeSummary.setDate(summaryViewModel.selectedDate)
        ledgerViewModel.refreshAllData("",
            Constants.AUTO_INCREASED_DEFAULT_TIME,
            summaryViewModel.selectedDate.year,
            summaryViewModel.selectedDate.month)
        ledgerViewModel.deleteEvent.removeObservers(viewLifecycleOwner)
        // Only a successful delete (true) triggers a reload.
        ledgerViewModel.deleteEvent.observe(viewLifecycleOwner){ isDeleted->
            if (isDeleted){
                reloadDateDataFor()
            }
        }

        updateDateVisibility()

        // Runs after the loads are started on each resume.
        ledgerViewModel.handleRoleIdForLedger()
    }

    override fun getLayout(): String {
        return "LedgerDetailFragment.java"
    }

    fun saveRemarkImage(file: File, source: Observable<File>) {
        // The source is expected to emit the saved file; on success the image is stored for
        // selectedDetail and the day is reloaded, and on error only a message is shown.
        source.subscribe({
            if (selectedDetail != null) {
                mBinding.viewModel?.saveRemarkImage(file.path, selectedDetail, System.currentTimeMillis()) {
                    reloadDateDataFor()
                }
                // Cleared right after the save starts, so any later emission finds null and is
                // ignored.
                selectedDetail = null
            }
        }, { ledgerViewModel.showMessage("图片保存失败") })
    }

    /** Path of the photo the camera is writing; read back in onActivityResult. */
    private var cameraImagePath = ""

    /**
     * Lets the user take or pick a picture for selectedDetail; onActivityResult hands it to
     * saveRemarkImage.
     */
    internal fun showAvatarDialogFor() {
        UserAvatarBottomDialog.newInstance().display(childFragmentManager, DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            when (which) {
                com.fennovo.invoice.helper.R.id.choiceFromCamera ->
                    cameraImagePath = CameraHelper.takePhotoFromFragment(this, PICTURE_REQUEST_CODE)
                com.fennovo.invoice.helper.R.id.pickFromGallery ->
                    startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), GALLERY_REQUEST_CODE)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == PICTURE_REQUEST_CODE && cameraImagePath.isNotEmpty()) {
            val file = File(cameraImagePath)
            // The camera has already written the file, so just() emits it at once on the current
            // thread.
            saveRemarkImage(file, Observable.just(file))
        } else if (requestCode == GALLERY_REQUEST_CODE) {
            // A gallery result without a URI is ignored.
            val uri = data?.data ?: return
            // Each pick gets a new cache file named after the current milliseconds, e.g.
            // remark_<millis>.jpg.
            val file = File(requireContext().cacheDir, "remark_${System.currentTimeMillis()}.jpg")
            // The picked image is copied off the UI thread, then saved like a camera photo.
            saveRemarkImage(file, Observable.fromCallable {
                // A null stream throws inside fromCallable, so it reaches saveRemarkImage's error
                // handler as the save-failed message.
                requireContext().contentResolver.openInputStream(uri)!!.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                file
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
        }
    }

    fun showMonthStartDayPicker() {
        val picker = MonthlyDatePickerDialog()
        picker.setDateSelectListener(object : MonthlyDatePickerDialog.DateSelectListener {
            override fun onDateSelected(selectDay: String) {
                // toInt throws on a non-numeric day. Only a change is saved: if the current day is
                // 1, choosing 15 stores 15 and runs the full refresh, while choosing 1 just
                // closes.
                if (LedgerBookManager.getStartDay() != selectDay.toInt()) {
                    ledgerViewModel.setDayHidden(selectDay.toInt()) { refreshAllDataFor() }
                }
                picker.dismiss()
            }

            override fun onCancelClick() {
                picker.dismiss()
            }
        })
        picker.show(childFragmentManager, "month_start_day_dialog")
    }


    private inner class RecordActionListener : AccountDetailLayout.AccountDetailListener{
        /**
         * Role 4 gets a message instead of a delete; a null detail passes null ids to
         * deleteRecord.
         */
        override fun onCategoryDetailClick(detail: AccountCategoryDetail?) {
            if (!isVipStatusOk()) return
            if (LedgerBookManager.getCurrentRoleId() == 4){
                ledgerViewModel.showMessage("你没有删除此条记账的权限")
            }else{
                // After the delete, the period's data, the first date and the header day's totals
                // are reloaded; the sounds play as soon as the request starts.
                ledgerViewModel.deleteRecord(detail?.account_detail()?.record_id(),detail?.account_detail()?.client_id()) {
                    reloadDateDataFor()
                    ledgerViewModel.loadFirstDate()
                    ledgerViewModel.loadDayTotals(mBinding.dateSelectorAndExpensesIncomeSummary.date.time)
                }
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(2, context)
            }

        }

        override fun onDetailClick(accountDetailAndTotalByDay: AccountDetailAndTotalByDay?) {
            if (!isVipStatusOk()) return
            if (LedgerBookManager.getCurrentRoleId() == 4){
                ledgerViewModel.showMessage("你没有修改此条记账的权限")
            }else{
                if (accountDetailAndTotalByDay?.detail != null) {
                    // Opens the add screen on the existing record, with its category and whether
                    // it has a remark image.
                    LedgerAddAccountActivity.start(activity,accountDetailAndTotalByDay.detail!!.account_detail(),accountDetailAndTotalByDay.detail!!.category(),accountDetailAndTotalByDay.detail!!.remarkImage().hasImage())
                }
            }

        }

        /**
         * Long press checks only the VIP gate, not role 4.
         */
        override fun onDetailLongClick(accountDetailAndTotalByDay: AccountDetailAndTotalByDay?) {
            if (!isVipStatusOk()) return
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(4, context)
            if (accountDetailAndTotalByDay?.detail != null) {
                LedgerDetailsModifyActivity.startForDetail(activity,accountDetailAndTotalByDay.detail!!.account_detail(),accountDetailAndTotalByDay.detail!!.category())
            }
        }

        override fun onDayTotalClick(show: ExpensesIncomeTotalEveryDay?) {
            if (!isVipStatusOk()) return
            if (LedgerBookManager.getCurrentRoleId() == 4){
                ledgerViewModel.showMessage("你没有删除整日记账的权限")
            }else{
                // A null day row opens no dialog.
                if (show == null) return

                AlertDialog.Builder(requireActivity())
                    .setMessage("确定删除这一天的全部记账")
                    .setPositiveButton("确定") { _: DialogInterface?, _: Int ->
                        ledgerViewModel.deleteDay(show.year(), show.month(), show.day()) {
                            reloadDateDataFor()
                            ledgerViewModel.loadFirstDate()
                            ledgerViewModel.loadDayTotals(mBinding.dateSelectorAndExpensesIncomeSummary.date.time)
                        }
                        SoundManager.playSoundIfEnabled(0, context)
                        SoundManager.playSoundIfEnabled(2, context)
                    }
                    .setNegativeButton("取消") { dialog: DialogInterface, _: Int -> dialog.dismiss()}
                    .show()
            }

        }
    }

    /**
     * Visitors always fail, and so do non-owners without VIP; owners pass whatever their VIP
     * state. Each failure also turns preview mode on, and nothing here turns it off.
     */
    private fun isVipStatusOk() : Boolean{
        var vip = true
        if (UserManager.isVisitor()){
            ledgerViewModel.setAtPreviewMode(true)
            vip = false
        }else if (!LedgerBookManager.isOwner() && !LedgerBookManager.isVip()){
            ledgerViewModel.setAtPreviewMode(true)
            vip = false
        }
        return vip
    }

    /**
     * Widest reload: summary data, add-account data, then everything reloadLedger does.
     */
    private fun refreshAllDataFor() {
        summaryViewModel.refreshAllData()
        ledgerAddViewModel.loadData()
        reloadLedger()
    }

    /**
     * Reloads the header day's totals and the summary, then the period's records and charts.
     */
    private fun reloadLedger() {
        ledgerViewModel.loadDayTotals(mBinding.dateSelectorAndExpensesIncomeSummary.date.time)
        summaryViewModel.loadSummary()
        reloadDateDataFor()
    }

    /**
     * Narrowest reload, all keyed to the header's current date: the charts, the day's records and
     * the bottom info.
     */
    internal fun reloadDateDataFor() {
        ledgerViewModel.loadPieChart()
        ledgerViewModel.loadLineChart()
        ledgerViewModel.loadDayRecords(mBinding.dateSelectorAndExpensesIncomeSummary.date.time)
        ledgerViewModel.loadBottomInfo()
    }

    private companion object {
        /**
         * These codes tell onActivityResult which flow returned; PICTURE_REQUEST_CODE is also
         * passed to CameraHelper.
         */
        const val PICTURE_REQUEST_CODE = 2
        const val GALLERY_REQUEST_CODE = 188
    }
}
