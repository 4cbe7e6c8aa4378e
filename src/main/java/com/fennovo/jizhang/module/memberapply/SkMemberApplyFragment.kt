/*
 * Shows the review records for one invite in a list and lets the user pick a role for the
 * applicant, then accept or ignore the request. Arguments from newInstance set the view model's
 * selfRole and drive loadReviewRecords. The list adapter reports taps back through the
 * LedgerMemberListener callbacks. A chosen role arrives as a CountHolder event on EventBus, is
 * stored as selectedRole and redraws the selected item. View-model events close the host activity,
 * and "review_success" posts refresh events first. onCreateView must run before the other
 * callbacks, since they all use the binding.
 */
package com.fennovo.jizhang.module.memberapply

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView
import com.fennovo.jizhang.databinding.SkFragmentMemberBinding
import com.fennovo.jizhang.event.CountHolder
import com.fennovo.jizhang.event.EmptyFlag2
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.ledger.member.LedgerMemberItem
import com.fennovo.jizhang.ledger.member.LedgerMemberListViewAdapter
import com.fennovo.jizhang.ledger.member.LedgerMemberListener
import com.fennovo.jizhang.ledger.member.LedgerMemberViewModel
import com.fennovo.jizhang.ledger.selectrole.SkSelectRoleListActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkMemberApplyFragment : BaseAppJizhangFragment(), LedgerMemberListener {

    /**
     * Set in onCreateView. Any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: SkFragmentMemberBinding

    companion object {
        fun newInstance(
            apply_uid: String,
            bookId: Int,
            inviteId: Int,
            ownRoleId: Int
        ): SkMemberApplyFragment {
            val fragment = SkMemberApplyFragment()
            // These keys must match the ones read back in onActivityCreated.
            val args = Bundle()
            args.putString("apply_uid", apply_uid)
            args.putInt("book_id", bookId)
            args.putInt("invite_id", inviteId)
            args.putInt("ownRoleId", ownRoleId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration
     * changes.
     */
    private val mViewModel: LedgerMemberViewModel by viewModels()

    private fun observeReviewResult() {
        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed. The
        // binding's viewModel is the same object set in onCreateView. Unknown event strings are
        // ignored.
        mBinding.viewModel?.events?.observe(viewLifecycleOwner,
            Observer { event ->
                when (event) {
                    "finish_activity" ->
                        this.activity?.finish()
                    "review_success" -> {
                        // Posted before finish so that subscribers elsewhere still receive them
                        // while this screen closes.
                        EventBus.getDefault().post(EmptyFlag2())
                        EventBus.getDefault().post(FilterOption.createType7())
                        this.activity?.finish()
                    }
                }
            })
    }

    private fun updateListPadding() {
            // If dp2px(60) returns 180, the bottom padding is 180 normally and 360 on a fold
            // screen, where the sides also get the fold margin.
            val padding = DensityUtils.dp2px(60)
        if (AppUtils.isFoldScreen(requireActivity())) {
            val marginStart = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
                mBinding.recyclerView.setPadding(marginStart, 0, marginStart, padding * 2)
        } else {
            mBinding.recyclerView.setPadding(0, 0, 0, padding)
        }
    }

    /**
     * Runs again when the fragment is recreated, so selectedRole goes back to 0 and the records
     * are reloaded.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with the unregister in onDestroy; CountHolder events are received only between
        // the two.
        EventBus.getDefault().register(this)
        val viewModel = mViewModel
        viewModel.selfRole = arguments?.getInt("ownRoleId", 0) ?: 0
        // 0 means no role has been chosen, and in that state the join branch refuses to proceed.
        mViewModel.selectedRole = 0
        val bookId = arguments?.getInt("book_id", 0) ?: 0
        val inviteId = arguments?.getInt("invite_id", 0) ?: 0
        mViewModel.loadReviewRecords(bookId, inviteId)
        mBinding.errorView.setRetryListener(object : SharkCommonLoadErrorView.LoadErrorRetryListener {
            override fun onRetry() {
                // The retry reuses the bookId and inviteId captured above.
                mViewModel.loadReviewRecords(bookId, inviteId)
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the padding because the fold-screen check and dimension resources can change
        // with the configuration.
        updateListPadding()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = SkFragmentMemberBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(countHolder: CountHolder) {
        // Delivered on the main thread. The count is taken as the selected role id, and the
        // current selected item is redrawn with it.
        mViewModel.selectedRole = countHolder.getCount()
        mViewModel.showMemberSettings(mViewModel.selectedItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged every time the view is created, including after recreation.
        EventTracker.logEventValue("multibook_confirm_from_notice", "曝光_页面")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = LedgerMemberListViewAdapter(requireContext(), this)
        mBinding.recyclerView.adapter = adapter
        observeReviewResult()
        updateListPadding()
    }

    override fun onMemberDismissed() {

    }

    override fun onMemberSelected(item: LedgerMemberItem?) {

        this.playSoundEffect(android.view.SoundEffectConstants.CLICK)
        playSoundEffect(4)

        // The click sound plays before this check, so a null item still sounds.
        if (item == null) return
        val action = item.action
        // "itemRoleClick" opens role selection with the user's own role and the current choice.
        // "itemBtnClick" then branches on itemEndText: "cancel" ignores the request and "join"
        // accepts it. Any other combination does nothing.
        if (action != "itemBtnClick") {
            if (action == "itemRoleClick") {
                SkSelectRoleListActivity.start(this.activity, mViewModel.selfRole, mViewModel.selectedRole)
            }
        } else if (item.itemEndText == "cancel") {
            // 点击了-拒绝
            EventTracker.logEventValue("multibook_confirm_from_notice", "点击_忽略")
            context?.let {
                val title = "忽略此申请？"
                val msg = "忽略后该用户若想加入此账本需重新申请"
                AlertDialog.Builder(it).setTitle(title).setMessage(msg)
                    .setPositiveButton("确定忽略") { _, _ ->
                        showLoadingDialog2(false)
                        // The fourth argument is 0 here and 1 in the join branch, and that is the
                        // only difference between the two review calls. The trailing lambda closes
                        // the loading dialog.
                        mViewModel.reviewMember(
                            mViewModel.bookId,
                            item.inviteId,
                            mViewModel.selectedRole,
                            0,
                            item.itemText,
                            item.memberUid,
                            item.headerUrl
                        ) {
                            dismissLoadingDialog()
                        }
                    }.setNegativeButton("取消") { di, _ -> di.dismiss() }.show()
            }
        } else if (item.itemEndText == "join") {
            // 点击了+同意
            EventTracker.logEventValue("multibook_confirm_from_notice", "点击_同意加入")
            // Accepting needs a role first. With no CountHolder event since onActivityCreated,
            // only a message is shown and nothing is sent.
            if (mViewModel.selectedRole == 0) {
                mViewModel.showMessage("请先设置该成员的角色")
            } else {
                showLoadingDialog2(false)
                mViewModel.reviewMember(mViewModel.bookId, item.inviteId, mViewModel.selectedRole, 1, item.itemText, item.memberUid, item.headerUrl) {
                    dismissLoadingDialog()
                }
            }
        }
    }
}
