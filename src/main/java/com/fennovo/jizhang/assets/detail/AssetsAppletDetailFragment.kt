/*
 * Shows one asset's history in a list and handles the actions on it: editing it, opening its
 * update screen, deleting it, moving money to another asset and picking the month to view. The
 * layout is bound to the activity-scoped view model and to this fragment as presenter, so clicks
 * in the layout call the AssetDetailView and TransferCallback methods here. Those methods open
 * other screens or call the view model, and LiveData observers react to the results: they scroll
 * or redraw list rows, close the loading dialog and finish the activity after a delete. EventBus
 * events from elsewhere make the view model reload its totals or the whole list.
 */
package com.fennovo.jizhang.assets.detail

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.assets.AssetsChangeEvent
import com.fennovo.jizhang.assets.add.AssetsAppletAddActivity
import com.fennovo.jizhang.assets.detailmodify.AssetsDetailsModifyActivity
import com.fennovo.jizhang.assets.transfer.AssetsTransferDialog
import com.fennovo.jizhang.assets.transfer.AssetsTransferViewModel
import com.fennovo.jizhang.assets.transferdetail.AssetsTransferDetailsActivity
import com.fennovo.jizhang.assets.update.AssetsUpdateActivity
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.DatePickerDialog
import com.fennovo.jizhang.databinding.SkAppletAssetsDetailFragmentBinding
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.bean.AssetsHistory
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DateUtils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class AssetsAppletDetailFragment : BaseAppJizhangFragment(), AssetDetailView,
    AssetsTransferDialog.TransferCallback {
    private lateinit var mBinding: SkAppletAssetsDetailFragmentBinding
    /**
     * Scoped to the host activity, so the data outlives this fragment's view and is shared with
     * anything else in that activity using the same view model.
     */
    private val mViewModel by activityViewModels<AssetsAppletDetailViewModel>()

    /**
     * Kept so the transfer-result observer can dismiss the dialog after a successful save, and so
     * onBack does not open a second one while the first is showing.
     */
    private var transferDialog: AssetsTransferDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SkAppletAssetsDetailFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        // Passing this fragment as presenter lets click bindings in the layout call its callback
        // methods directly.
        mBinding.presenter = this
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The check matters because EventBus throws if the same subscriber registers twice, and
        // this method can run again for the same instance. Unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // After a delete, the loading dialog closes whatever the result, and the screen closes
        // only when the asset was really removed.
        mViewModel.deleting.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(success: Boolean) {
                dismissLoadingDialog()
                if (success) {
                    activity?.finish()
                }
            }
        })

        mViewModel.resultLiveData.observe(viewLifecycleOwner,
            object : Observer<AssetsTransferViewModel.TransferResult> {
                override fun onChanged(result: AssetsTransferViewModel.TransferResult) {
                    if (result.success) {
                        val inAid = result.inAid
                        val assets: Assets? = mViewModel.assets
                        // Transfer details open only when the asset shown here is neither the
                        // receiving nor the sending side. Example: if the shown aid is 5, a result
                        // with inAid 5 or outAid 5 opens nothing, while inAid 3 and outAid 4 opens
                        // the details for result.tid. A null asset counts as not matching either
                        // side.
                        if (assets == null || inAid != assets.aid) {
                            val outAid = result.outAid
                            val shownAssets: Assets? = mViewModel.assets

                            // the transfer does not involve the asset shown here
                            if (shownAssets == null || outAid != shownAssets.aid) {
                                AssetsTransferDetailsActivity.start(activity, result.tid)
                            }
                        }
                        transferDialog?.dismissAllowingStateLoss()
                    }
                    // Runs for failed results as well, so the loading dialog started in
                    // onTransferConfirmed never stays on screen.
                    dismissLoadingDialog()
                }

            })

        mViewModel.dayPosition.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(position: Int) {
                if (position >= 0) {
                    val layoutManager: LinearLayoutManager =
                        mBinding.rvList.getLayoutManager() as LinearLayoutManager
                    // An offset of 0 puts the row for that day at the very top of the list, not
                    // just somewhere on screen. Negative positions are ignored.
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        })

        mViewModel.tipsPosition.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(position: Int) {
                if (position >= 0) {
                    // Only the one row at that position is redrawn, not the whole list.
                    val adapter = mBinding.rvList.getAdapter()
                    if (adapter != null) {
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        })

        // Called last so that every observer is already attached when the view model starts
        // loading data.
        mViewModel.initCurrentMonth()
    }


    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.contentLayout.setPadding(margin, 0, margin, 0)
            // Also stored in the shared companion field, so every instance and every reader of
            // fold sees the margin from the latest call, including 0 on a display that is not
            // foldable.
            AssetsAppletDetailFragment.foldMargin = margin
        } else {
            AssetsAppletDetailFragment.foldMargin = 0
            mBinding.contentLayout.setPadding(0, 0, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    private fun hidePopups() {
        // Only plays these two sound effects. No popup or view is touched here.
        playSoundEffect(0)
        playSoundEffect(4)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DetailItem) {
        timber.log.Timber.tag("SkAssets").d(
            "AssetsAppletDetailFragment, AssetsDetailRefreshEvent " + event.type
                .toString() + ", " + event.amount
        )
        // Delivered on the main thread, so the view model can update its LiveData straight away.
        mViewModel.reloadTotalAndList(event.type, event.amount, event.entry)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AssetsChangeEvent) {
        // Reloads only when the change succeeded and asks for a refresh. Every other case is
        // ignored.
        if (event.isSuccess()) {
            if (event.needRefresh()) {
                mViewModel.reload()
            }
        }
    }

    override fun onEditClick() {
        hidePopups()
        val assets: Assets? = mViewModel.assets
        if (assets != null) {
            // Does nothing while the view model has no asset loaded. The same holds for the update
            // screen in onDelete2.
            AssetsAppletAddActivity.startEditAsset(
                activity,
                assets,
                mViewModel.hasRecords
            )
        }
    }

    override fun onDelete2() {
        hidePopups()
        val assets: Assets? = mViewModel.assets
        if (assets != null) {
            AssetsUpdateActivity.start(activity, assets, mViewModel.hasRecords)
        }
    }

    override fun onCancel() {
        hidePopups()
        val context = context
        if (context != null) {
            AlertDialog.Builder(context, R.style.SkBaseAlertDialogStyle)
                .setTitle("确认删除该资产？")
                .setMessage("删除后，所有的资产变动记录也将一同被删除")
                .setPositiveButton("确认删除",
                    DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                        playSoundEffect(0)
                        playSoundEffect(2)
                        // The loading dialog appears only when delete() reports that it started.
                        // The deleting observer closes it later.
                        if (mViewModel.delete()) {
                            showLoadingDialog2(false)
                        }
                    })
                .setNegativeButton("取消", CancelClickListener)
                .show()
        }
    }

    override fun onSave() {
        playSoundEffect(0)
        playSoundEffect(4)
        val datePicker = DatePickerDialog()
        datePicker.soundEnabled = true
        datePicker.dateChangeListenerEnabled = true
        datePicker.hideYear = true
        // Stops the picker from going earlier than this fixed start.
        datePicker.minDate = DateUtils2.parseDateParts("2010", "01", "01")
        datePicker.title = "选择月份"
        // Starts the picker on the first day of the month the view model is showing now, built
        // from its year and month strings.
        datePicker.selectedDate = (
            DateUtils2.parseDateParts(
                mViewModel.year,
                mViewModel.month,
                "01"
            )
        )
        datePicker.show(childFragmentManager, "date")
        // Assigned right after show(); both callbacks dismiss the picker themselves, and only a
        // chosen date changes the view model's month.
        datePicker.onDateSelectListener = (object : DatePickerDialog.OnDateSelectListener {
            override fun onDateSelected(date: Date) {
                mViewModel.updateDate(date)
                datePicker.dismiss()
            }

            override fun onCancelClick() {
                datePicker.dismiss()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvList.adapter = AssetsAppletDetailAdapter(requireContext(), this)

        updatePadding()

        mBinding.rvList.itemAnimator = null

    }

    override fun onBack() {
        hidePopups()
        if (!UserManager.isVip()) {
            // Sets the source tag for the VIP guide. An expired VIP takes priority over an expired
            // free VIP, and any other non-VIP user gets the default tag.
            var p = "VIPdialog_PropertyTransfer"
            if (UserManager.isVipExpired()) {
                p = "VIPexpired_PropertyTransfer"
            } else if (UserManager.isFreeVipExpired()) {
                p = "FreeVIPexpired_PropertyTransfer"
            }
            VipHelper.showVipGuide(
                requireContext(),
                childFragmentManager,
                SharkVipPrivilegeTypeV2.ASSETS_TRANSFER,
                p
            )
        } else {
            // A new transfer dialog is made only when no earlier one is showing, so quick repeated
            // taps do not stack dialogs.
            if (transferDialog?.dialog?.isShowing != true) {
                val dialog = AssetsTransferDialog.create()
                dialog.setFromAssets(mViewModel.assets)
                dialog.setCallback(this)
                transferDialog = dialog
                dialog.show(getChildFragmentManager(), "trans_dialog")
            }
        }
        // Logged for every tap, whether the VIP guide or the transfer dialog was shown.
        EventTracker.logEventValue("PropertyTransfer", "资产详情页_点击转账")
    }

    override fun onTransferConfirmed(from: Assets?, to: Assets?, amount: String, date: Date) {
        // When either side is null, nothing happens: no loading dialog appears and nothing is
        // saved.
        if (from != null && to != null) {
            showLoadingDialog2(false)
            mViewModel.saveTransfer(from, to, amount, date, true)
        }
    }

    override fun showAccount(account: AssetsHistory.AssetsAccount?) {
        hidePopups()
        if (account != null) {
            when (account.type) {
                // manual balance adjustment
                7 -> {
                    // Shows the balance before and after the manual change, labelled as debt or
                    // balance according to the view model's debt flag.
                    AlertDialog.Builder(requireContext())
                        .setTitle(if (mViewModel.debt) "手动调整欠款" else "手动调整余额")
                        .setMessage(
                            (("从 " + DetailEntry.formatAmount(account.fAmount)) + " 调整为 "
                                    + DetailEntry.formatAmount(account.tAmount))
                        )
                        .setPositiveButton("我知道了", AcknowledgeClickListener)
                        .show()
                }

                // transfer record
                100 -> {
                    AssetsTransferDetailsActivity.start(activity, account.clientId)
                }

                else -> {
                    // Every other record type opens the modify screen for its clientId.
                    AssetsDetailsModifyActivity.start(activity, account.clientId)
                }
            }
        }

    }

    override fun showLoading() {
        // Hides the view model's tips while loading, and hideLoading shows them again.
        mViewModel.hideTips()
    }

    override fun hideLoading() {
        mViewModel.showTips()
    }


    /**
     * A stateless listener shared by every dialog that uses it. Its empty onClick means the button
     * only closes the dialog.
     */
    private object AcknowledgeClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances and set only by updatePadding.
         * The public fold getter exposes it read-only.
         */
        private var foldMargin = 0

        val fold
            get() = foldMargin

        fun newInstance(): AssetsAppletDetailFragment {
            return AssetsAppletDetailFragment()
        }
    }
}
