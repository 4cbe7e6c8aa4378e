/*
 * Drives the invite page through an activity-scoped LedgerInviteViewModel, which is bound into the
 * layout in onCreateView and asked to load the page in onActivityCreated. Generating a code is
 * gated on the agreement icon's selected state; if it is not selected, a hint shows and a
 * main-thread handler hides it after 3000 ms. The copy and WeChat icons put tvCode's text on the
 * clipboard. Side margins are recomputed on every configuration change.
 */
package com.fennovo.jizhang.ledger.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletLedgerInviteFragmentBinding
import com.fennovo.jizhang.family.invite.FamilyInviteDialog
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.module.skin.SkinManager

class LedgerInviteFragment: BaseAppJizhangFragment() {
    companion object {
        fun newInstance(): LedgerInviteFragment {
            return LedgerInviteFragment()
        }
    }

    private lateinit var mBinding: SkAppletLedgerInviteFragmentBinding
    /**
     * Scoped to the host activity, so this fragment and the activity share one instance that
     * survives the fragment's view being recreated.
     */
    private val mViewModel: LedgerInviteViewModel by activityViewModels()
    /**
     * Bound to the main looper so hideTipsTask runs on the UI thread, where it touches views.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SkAppletLedgerInviteFragmentBinding.inflate(inflater, container, false)
        mBinding.setViewModel(mViewModel)
        return mBinding.root
    }

    override fun onDestroyView() {
        // Dropping the pending hide task here keeps it from touching the views of a destroyed
        // layout.
        handler.removeCallbacks(hideTipsTask)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.logEventValue("multibook_invite", "曝光_页面")
        mBinding.tvGenerateCode.setOnClickListener {
            if (LedgerBookManager.instance.isOwner()) {
                EventTracker.logEventValue("multibook_invite", "点击_生成邀请码按钮（账本所有者）")
            } else {
                EventTracker.logEventValue("multibook_invite", "点击_生成邀请码按钮（管理员）")
            }
            // The agreement state lives only in this view's selected flag, which llAgreement
            // clicks toggle.
            val checked = mBinding.ivAgreementSelect.isSelected
            if (!checked) {
                // The agreement must be accepted first; show the hint for a few seconds
                mBinding.tvAgreementTips.visibility = View.VISIBLE
                // Clearing the earlier callback restarts the countdown, so repeated taps keep the
                // hint visible until 3000 ms after the last tap.
                handler.removeCallbacks(hideTipsTask)
                handler.postDelayed(hideTipsTask, 3000)
            } else {
                showLoadingDialog2(false)
                // The lambda dismisses the loading dialog shown just above once createInviteCode
                // invokes it.
                mViewModel.createInviteCode {
                    dismissLoadingDialog()
                }
            }
        }
        mBinding.llAgreement.setOnClickListener {
            val checked = mBinding.ivAgreementSelect.isSelected
            mBinding.ivAgreementSelect.isSelected = !checked
        }
        mBinding.ivCopy.setOnClickListener {
            EventTracker.logEventValue("multibook_invite", "点击_复制图标")
            copyToClipboard("已复制")
        }
        mBinding.ivWechat.setOnClickListener {
            EventTracker.logEventValue("multibook_invite", "点击_微信图标")
            // No message is passed, so the code is copied silently before the dialog offers to
            // open WeChat.
            copyToClipboard()
            val dialog = FamilyInviteDialog.create()
            dialog.withTitleAndButton("发送到微信", "打开微信")
            dialog.show(childFragmentManager, "invite_wx_dialog")
        }
        mBinding.ivAgreementSelect.setColorFilter(SkinManager.resolveContextAttr(context, 2130969953))
        updateMargins()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.loadInvitePage()
    }

    /**
     * INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift when it
     * hides.
     */
    private val hideTipsTask = Runnable {
        mBinding.tvAgreementTips.visibility = View.INVISIBLE
    }

    /**
     * An empty toast string means copying without feedback. The whole step is skipped when the
     * activity is null or the service is not a ClipboardManager.
     */
    private fun copyToClipboard(toast: String = "") {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.let {
            // Copies whatever tvCode currently shows, so before a code is generated the clip holds
            // that view's existing text.
            val clipData = ClipData.newPlainText("text", mBinding.tvCode.text)
            it.setPrimaryClip(clipData)
            if (toast.isNotEmpty()) {
                ToastHelper.show(toast)
            }
        }
    }

    private fun updateMargins() {
        val dp16 = DensityUtils.dpToPx(16)
        val dp8 = DensityUtils.dpToPx(8)
        val layoutParams = mBinding.rootLl.layoutParams as ViewGroup.MarginLayoutParams
        // On a regular display this gives 8 dp left and right and 16 dp on top. On a foldable
        // display, the sides use sk_fold_margin instead.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val foldPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            layoutParams.setMargins(foldPadding, dp16, foldPadding, 0)
        } else {
            layoutParams.setMargins(dp8, dp16, dp8, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the foldable or regular side margins for the new configuration.
        updateMargins()
    }
}
