/*
 * Shows one applicant's member settings and lets the current user approve or ignore the join
 * request. The fragment's arguments carry the member item and the user's own role id;
 * onActivityCreated seeds the view model's selfRole and selectedRole and asks it to build the
 * settings list. Taps on the list come back through onMemberSelected, which either sends a review
 * request or opens the role picker. The picker's choice arrives later as a CountHolder on EventBus
 * and rebuilds the list. When the view model emits "review_success", the fragment posts two bus
 * events and closes the host activity.
 */
package com.fennovo.jizhang.ledger.member.apply

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerFragmentMemberBinding
import com.fennovo.jizhang.event.CountHolder
import com.fennovo.jizhang.event.EmptyFlag2
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.ledger.member.LedgerMemberItem
import com.fennovo.jizhang.ledger.member.LedgerMemberListViewAdapter
import com.fennovo.jizhang.ledger.member.LedgerMemberListener
import com.fennovo.jizhang.ledger.member.LedgerMemberViewModel
import com.fennovo.jizhang.ledger.selectrole.SkSelectRoleListActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerMemberApplyFragment : LedgerAppletBaseFragment(), LedgerMemberListener {

    /**
     * The argument keys here must match the keys read back in onActivityCreated and
     * onMessageEvent.
     */
    companion object Factory {
        fun newInstance(
            memberItem: LedgerMemberItem?,
            ownRoleId: Int
        ): LedgerMemberApplyFragment {
            val fragment = LedgerMemberApplyFragment()
            val args = Bundle()
            args.putParcelable("memberItem", memberItem)
            args.putInt("ownRoleId", ownRoleId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mBinding: LedgerFragmentMemberBinding
    private val mViewModel: LedgerMemberViewModel by viewModels()

    /**
     * Registering with EventBus here means CountHolder events posted before this point are missed;
     * unregistration happens in onDestroy. Resetting selectedRole to 0 blocks approval until a
     * role is chosen.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val memberItem = arguments?.getParcelable<LedgerMemberItem>("memberItem")
        setToolbarTitle(memberItem?.itemText ?: "成员名称", true)
        EventBus.getDefault().register(this)
        // The default 0 covers a missing key, and the elvis covers null arguments.
        mViewModel.selfRole = arguments?.getInt("ownRoleId", 0) ?: 0
        mViewModel.selectedRole = 0
        mViewModel.showMemberSettings(arguments?.getParcelable("memberItem"))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateContentPadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so any use before onCreateView throws.
        mBinding = LedgerFragmentMemberBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on the main thread. The CountHolder's count is stored as the chosen role id, and the
     * settings list is rebuilt from the original argument item so that it reflects the new role.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(roleChoice: CountHolder) {
        mViewModel.selectedRole = roleChoice.count
        mViewModel.showMemberSettings(arguments?.getParcelable("memberItem"))
    }

    override fun onMemberDismissed() {
    }

    /**
     * Dispatches on the item's action, then on itemEndText; a null item or an unknown action only
     * plays the sounds.
     */
    override fun onMemberSelected(selectedItem: LedgerMemberItem?) {
        playSound(0)
        playSound(4)
        if (selectedItem != null) {
            val action = selectedItem.action
            if (action == "itemBtnClick") {
                // Ignoring needs a confirmation dialog and passes 0 in the position where the join
                // path passes 1.
                if (selectedItem.itemEndText == "cancel") {
                    // 忽略申请
                    EventTracker.logEventValue("multibook_confirm", "点击_忽略")
                    context?.let {
                        AlertDialog.Builder(it)
                            .setTitle("忽略此申请？")
                            .setMessage("忽略后该用户若想加入此账本需重新申请")
                            .setPositiveButton("确定忽略") { _, _ ->
                                showLoadingDialog()
                                // The loading dialog shown just above stays up until this
                                // request's callback dismisses it.
                                mViewModel.reviewMember(
                                    LedgerBookManager.instance.getBookId(),
                                    selectedItem.inviteId,
                                    mViewModel.selectedRole,
                                    0,
                                    selectedItem.itemText,
                                    selectedItem.memberUid,
                                    selectedItem.headerUrl
                                ) {
                                    dismissLoadingDialog()
                                }
                            }
                            .setNegativeButton("取消") { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    }

                } else if (selectedItem.itemEndText == "join") {
                    EventTracker.logEventValue("multibook_confirm", "点击_同意加入")
                    // A role of 0 is the reset value from onActivityCreated, meaning no role has
                    // been picked, so a message is shown and no request is sent.
                    if (mViewModel.selectedRole == 0) {
                        mViewModel.showMessage("请先设置该成员的角色")
                        return
                    }
                    showLoadingDialog()
                    mViewModel.reviewMember(
                        LedgerBookManager.instance.getBookId(),
                        selectedItem.inviteId,
                        mViewModel.selectedRole,
                        1,
                        selectedItem.itemText,
                        selectedItem.memberUid,
                        selectedItem.headerUrl
                    ) {
                        dismissLoadingDialog()
                    }
                }
            } else if (action == "itemRoleClick") {
                // Passes the user's own role and the current choice; the picked role comes back
                // through onMessageEvent, not as an activity result.
                SkSelectRoleListActivity.start(
                    activity,
                    mViewModel.selfRole,
                    mViewModel.selectedRole
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventTracker.logEventValue("multibook_confirm", "曝光_页面")

        mBinding.memberListView.layoutManager = LinearLayoutManager(context)
        mBinding.memberListView.adapter = LedgerMemberListViewAdapter(requireContext(), this)
        observeReviewResult()
        updateContentPadding()
    }

    private fun observeReviewResult() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed; events
        // other than "review_success" are ignored.
        mBinding.viewModel?.events?.observe(viewLifecycleOwner) { event ->
            if (event == "review_success") {
                // Both posts go out before finish, so that other subscribers can react to the
                // completed review.
                EventBus.getDefault().post(EmptyFlag2())
                EventBus.getDefault().post(FilterOption.createType7())
                activity?.finish()
            }
        }
    }

    /**
     * Called from onViewCreated and onConfigurationChanged, so the padding follows fold-state
     * changes. The 60 dp bottom padding is always applied, and side margins are added only on a
     * foldable display.
     */
    private fun updateContentPadding() {
        val bottomPadding = DensityUtils.dpToPx(60)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin =
                resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.memberListView.setPadding(margin, 0, margin, bottomPadding)
        } else {
            mBinding.memberListView.setPadding(0, 0, 0, bottomPadding)
        }
    }
}
