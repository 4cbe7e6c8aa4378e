/*
 * Shows one asset transfer, loaded through an AssetsTransferDetailViewModel shared with the host
 * activity, and lets the user edit or delete it. onActivityCreated attaches click listeners and
 * observers, then calls save(); a "success" saveState makes bindDetails fill the view from
 * transfer, outAssets and inAssets. Edit is open only to VIP users: it opens AssetsTransferDialog,
 * whose confirmation calls saveTransfer, and a successful resultLiveData reloads through save()
 * and closes the dialog. Delete asks for confirmation and calls deleteTransfer; a true
 * successLiveData or any ConstantHolder event on EventBus finishes the activity.
 */
package com.fennovo.jizhang.assets.transferdetail

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.assets.AssetsAppletBaseFragment
import com.fennovo.jizhang.assets.transfer.AssetsTransferDialog
import com.fennovo.jizhang.databinding.SkAppletAssetsTransferDetailFragmentBinding
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.bean.AssetsTransfer
import com.fennovo.jizhang.event.ConstantHolder
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class AssetsTransferDetailsFragment : AssetsAppletBaseFragment() {
    /**
     * Scoped to the host activity, so this fragment and the activity see the same loaded transfer
     * and account state.
     */
    private val mViewModel: AssetsTransferDetailViewModel by activityViewModels()
    lateinit var mBinding: SkAppletAssetsTransferDetailFragmentBinding
    /**
     * Kept so a second tap does not stack another dialog, and so a successful save can dismiss it
     * later.
     */
    private var transferDialog: AssetsTransferDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The isRegistered check stops a repeated onActivityCreated from registering the same
        // subscriber twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 设置工具栏标题
        setToolbarTitle("", true)
        setupClickListeners()
        observeViewModel()
        // Starts the load; the result arrives through saveState, which the observer from
        // observeViewModel turns into a call to bindDetails.
        mViewModel.save()
        EventTracker.logEventWithLabel(
            requireContext(),
            "PropertyTransfer_Detail",
            "曝光_页面"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must be assigned here, because onActivityCreated runs after this method and uses
        // mBinding at once.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_applet_assets_transfer_detail_fragment, container, false)
        mBinding.setViewModel(mViewModel)
        return mBinding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConstantHolder) {
        // The event's contents are not read; any ConstantHolder posted while registered closes the
        // hosting activity.
        activity?.finish()
    }

    private fun setupClickListeners() {
        // 编辑按钮点击事件
        mBinding.editTv.setOnClickListener {
            EventTracker.logEventWithLabel(
                requireContext(),
                "PropertyTransfer_Detail",
                "转账明细页_点击编辑"
            )
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(4, context)
            // Non-VIP users see the VIP guide instead of the editor. The entrance label checks
            // paid expiry before free expiry, so a user for whom both checks are true gets
            // "VIPexpired_PropertyTransfer".
            if (!UserManager.isVip()) {
                val entrancePosition = if (UserManager.isVipExpired()) {
                    "VIPexpired_PropertyTransfer"
                } else if (UserManager.isFreeVipExpired()) {
                    "FreeVIPexpired_PropertyTransfer"
                } else {
                    "VIPdialog_PropertyTransfer"
                }
                VipHelper.showVipGuide(
                    requireContext(),
                    childFragmentManager,
                    SharkVipPrivilegeTypeV2.ASSETS_TRANSFER,
                    entrancePosition,
                )
                return@setOnClickListener
            }
            // Does nothing until the transfer has loaded.
            mViewModel.transfer?.let { transfer ->
                if (transferDialog?.dialog?.isShowing == true) return@setOnClickListener
                // The dialog is prefilled with the current accounts, the amount string and a Date
                // built from the dateTms milliseconds.
                transferDialog = AssetsTransferDialog.create().apply {
                    setTransferData(
                        mViewModel.outAssets,
                        mViewModel.inAssets,
                        transfer.amountStr(),
                        Date(transfer.dateTms),
                    )
                    setCallback(object : AssetsTransferDialog.TransferCallback {
                        override fun onTransferConfirmed(
                            fromAccount: Assets?,
                            toAccount: Assets?,
                            amount: String,
                            date: Date
                        ) {
                            // If either account is null, the confirmation is ignored and no
                            // loading dialog appears.
                            if (fromAccount == null || toAccount == null) return
                            // This loading dialog is closed by the resultLiveData observer,
                            // whether or not the save succeeded.
                            showLoadingDialog()
                            mViewModel.saveTransfer(fromAccount, toAccount, amount, date)
                        }
                    })
                }
                transferDialog?.show(childFragmentManager, "trans_dialog")
            }
        }
        // 删除按钮点击事件
        mBinding.deleteTv.setOnClickListener {
            EventTracker.logEventWithLabel(
                requireContext(),
                "PropertyTransfer_Detail",
                "转账明细页_点击删除"
            )
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(4, context)
            val alertDialog = AlertDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage("删除数据后不可恢复")
                .setPositiveButton("删除") { _, _ ->
                    SoundManager.playSoundIfEnabled(2, context)
                    EventTracker.logEventWithLabel(
                        requireContext(),
                        "PropertyTransfer_Detail",
                        "删除提示弹窗_点击确认删除"
                    )
                    // The id comes from the outgoing account, then falls back to the incoming one,
                    // and becomes 0 only when both are null.
                    val aid =
                        mViewModel.outAssets?.aid ?: mViewModel.inAssets?.aid ?: 0
                    mViewModel.deleteTransfer(aid)
                }
                .setNegativeButton("取消") { dialogs, _ -> dialogs.dismiss() }
                .create()
            alertDialog.show()
            // getButton returns the button only after show(), so the red colour has to be set
            // after it.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(Color.RED)
        }
    }

    private fun observeViewModel() {
        // 观察转账数据变化
        mViewModel.saveState.observe(viewLifecycleOwner) {
            // Only "success" is handled; any other saveState value leaves the view as it is.
            when (it) {
                "success" ->{
                    bindDetails()
                }
            }
        }
        mViewModel.successLiveData.observe(viewLifecycleOwner){ show->
            if (show){
                // Set after a delete, so the whole screen closes, not just this fragment.
                requireActivity().finish()
            }
        }
        // 观察转账结果
        mViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                // 转账成功，重新加载数据并关闭弹窗
                mViewModel.save()
                // dismissAllowingStateLoss does not throw if the result arrives after the
                // fragment's state has been saved.
                transferDialog?.dismissAllowingStateLoss()
            }
            // 隐藏加载对话框
            dismissLoadingDialog()
        }

    }

    /**
     * Fills both account sides the same way: from the live Assets when it exists, or else from the
     * JSON snapshot kept on the transfer.
     */
    private fun bindDetails() {
        mBinding.transferAccountTv.text = mViewModel.transfer?.amountStr()
        val date = mViewModel.transfer?.let {
            Date(it.dateTms)
        }
        // date is null when no transfer is loaded; the formatter receives that null as it is.
        val formattedDate = DateUtils2.formatChineseWeekdayDate(date)
        mBinding.transferDateTv.text = formattedDate
        var outAccount: Assets? = mViewModel.outAssets
        // With no live outgoing account, the same outExtra JSON is parsed twice: as Extra, only to
        // read card_number, and as Assets for the displayed fields. The name is then drawn struck
        // through and the out layout is made visible.
        if (outAccount == null) {
            val gson = Gson()
            val extra =  gson.fromJson<AssetsTransfer.Extra>(
                mViewModel.transfer?.outExtra,
                AssetsTransfer.Extra::class.java
            )
            outAccount = gson.fromJson(
                mViewModel.transfer?.outExtra,
                Assets::class.java
            )
            if (outAccount != null){
                // A missing Extra or card_number results in an empty card number, not null.
                outAccount.cardNum = extra?.card_number?:""
            }
            mBinding.transferOutLayout.visibility = View.VISIBLE
            mBinding.transferOutNameTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            mBinding.transferOutLayout.visibility = View.GONE
            // Setting the flags to 0 removes the strike-through and also drops the anti-alias
            // flag.
            mBinding.transferOutNameTv.paint.flags = 0
        }
        mBinding.transferOutNameTv.text = outAccount?.showTxt()
        val out = outAccount?.flagText()
        // Null or empty flag text hides the label rather than showing a blank.
        if (out.isNullOrEmpty()) {
            // 卡币
            mBinding.transferOutCCTv.visibility = View.GONE
        } else {
            mBinding.transferOutCCTv.text = out
            mBinding.transferOutCCTv.visibility = View.VISIBLE
        }
        if (outAccount?.hasRemark() == true) {
            mBinding.transferOutTipTv.visibility = View.VISIBLE
            mBinding.transferOutTipTv.text = outAccount.remark
        } else {
            mBinding.transferOutTipTv.visibility = View.GONE
        }
        var inAccount = mViewModel.inAssets
        // Same fallback as the outgoing side, using inExtra and the transferIn views.
        if (inAccount == null) {
            val gson = Gson()
            val extra =  gson.fromJson<AssetsTransfer.Extra>(
                mViewModel.transfer?.inExtra,
                AssetsTransfer.Extra::class.java
            )
            inAccount = gson.fromJson(
                mViewModel.transfer?.inExtra,
                Assets::class.java
            )
            if (inAccount != null){
                inAccount.cardNum = extra?.card_number?:""
            }
            mBinding.transferInLayout.visibility = View.VISIBLE
            mBinding.transferInNameTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            mBinding.transferInLayout.visibility = View.GONE
            mBinding.transferInNameTv.paint.flags = 0
        }
        mBinding.transferInNameTv.text = inAccount?.showTxt()
        val inn = inAccount?.flagText()
        if (inn.isNullOrEmpty()) {
            // 卡币
            mBinding.transferInCCTv.visibility = View.GONE
        } else {
            mBinding.transferInCCTv.text = inn
            mBinding.transferInCCTv.visibility = View.VISIBLE
        }
        if (inAccount?.hasRemark() == true) {
            mBinding.transferInTipTv.visibility = View.VISIBLE
            mBinding.transferInTipTv.text = inAccount.remark
        } else {
            mBinding.transferInTipTv.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated, so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Arguments are left empty; all data comes from the activity-scoped view model, not from
         * the bundle.
         */
        fun create(): AssetsTransferDetailsFragment {
            val fragment = AssetsTransferDetailsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
