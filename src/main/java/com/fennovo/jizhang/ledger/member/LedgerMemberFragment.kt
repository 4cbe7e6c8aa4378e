/*
 * Shows a ledger's member list and routes taps from it. The view model is bound into the layout
 * and reset once the activity exists. It is reset again when a member is dismissed or an
 * EmptyFlag2 event arrives, and it reloads members on pull-to-refresh. The view model answers with
 * string events: "update_title" ends the refresh, posts FilterOption and ToggleOption, puts the
 * member count in the toolbar title and sets the bottom bar by selfRole, while "load_finish" only
 * ends the refresh. Row taps arrive through onMemberSelected.
 */
package com.fennovo.jizhang.ledger.member

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerFragmentMemberBinding
import com.fennovo.jizhang.event.EmptyFlag2
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.ledger.invite.LedgerInviteActivity
import com.fennovo.jizhang.ledger.member.applylist.LedgerMemberApplyListActivity
import com.fennovo.jizhang.ledger.member.details.LedgerMemberDetailsActivity
import com.fennovo.jizhang.module.sound.TouchVibrator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerMemberFragment : LedgerAppletBaseFragment(), LedgerMemberListener {

    private lateinit var mBinding: LedgerFragmentMemberBinding

    /**
     * viewModels scopes the view model to this fragment, and obtainViewModel() returns this same
     * instance.
     */
    private val mViewModel by viewModels<LedgerMemberViewModel>()

    /**
     * Bus registration here is paired with unregistering in onDestroy, not onDestroyView. The
     * observer attaches only because onCreateView has already set mBinding.viewModel, which the
     * safe calls in observeViewModelEvents rely on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle("账本成员", true)
        EventBus.getDefault().register(this)
        observeViewModelEvents()
        // reset() fills the list, and its results come back later as view model events.
        obtainViewModel().reset()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // When a configuration change is handled in place, padding is recomputed here as well as
        // in onViewCreated.
        updateListPadding()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = LedgerFragmentMemberBinding.inflate(inflater, container, false)
        mBinding.viewModel = obtainViewModel()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptyFlag2) {
        onMemberDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.logEventValue("multibook_memberList", "曝光_页面")
        mBinding.memberListView.layoutManager = LinearLayoutManager(context)
        mBinding.memberListView.adapter = LedgerMemberListViewAdapter(requireContext(), this)
        // Pull-to-refresh calls loadMembers. The spinner stops only when the view model emits
        // "update_title" or "load_finish".
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                obtainViewModel().loadMembers()
            }
        })
        // The title text acts as the invite button: both sounds play and the device vibrates
        // before the limit check.
        mBinding.titleText.setOnClickListener {
            playSound(0)
            playSound(4)
            TouchVibrator.vibrate()
            if(LedgerBookManager.isOwner()) {
                EventTracker.logEventValue("multibook_memberList", "点击_邀请按钮（账本所有者）")
            }else {
                EventTracker.logEventValue("multibook_memberList", "点击_邀请按钮（管理员）")

            }
            // More than 9 means 10 or more. With memberCount 10 the limit dialog shows, and with 9
            // the invite screen opens, which matches the ten-member limit in the dialog text.
            if(obtainViewModel().memberCount > 9) {
                showMemberLimitDialog()
            }else {
                LedgerInviteActivity.start(activity)
            }
        }
        updateListPadding()
    }

    override fun onMemberDismissed() {
        obtainViewModel().reset()
    }

    private fun obtainViewModel(): LedgerMemberViewModel {
        return mViewModel
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModelEvents() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the fragment's view is
        // destroyed.
        mBinding.viewModel?.events?.observe(viewLifecycleOwner) { event ->
            when (event) {
                "update_title" -> {
                    mBinding.refreshLayout.finishRefresh()
                    EventBus.getDefault().post(FilterOption.createType7())
                    EventBus.getDefault().post(ToggleOption())
                    // With 3 members the title reads 账本成员（3）, with full-width parentheses.
                    getTitleView()?.text = "账本成员" + "（" +obtainViewModel().memberCount+ "）"

                    // Only selfRole 1 or 2 shows the bottom gap and bottom layout. Any other value
                    // hides both.
                    if (obtainViewModel().selfRole == 1 || obtainViewModel().selfRole == 2) {
                        mBinding.bottomGap.visibility = View.VISIBLE
                        mBinding.bottomLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.bottomGap.visibility = View.GONE
                        mBinding.bottomLayout.visibility = View.GONE
                    }
                }

                "load_finish" -> {
                    mBinding.refreshLayout.finishRefresh()
                }
            }
        }
    }

    private fun updateListPadding() {
        // The bottom padding is 60 dp, doubled to 120 dp on foldable displays, where the left and
        // right margins are also added.
        val itemBottomPadding = DensityUtils.dp2px(60)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            // 折叠屏：左右留出边距，底部留白加倍
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.memberListView.setPadding(margin, 0, margin, itemBottomPadding * 2)
        }else  {
            mBinding.memberListView.setPadding(0, 0, 0, itemBottomPadding)
        }
    }

    private fun showMemberLimitDialog() {
        // The dialog only informs. Its button has an empty handler and just closes it.
        AlertDialog.Builder(requireContext())
            .setTitle("成员已达上限")
            .setMessage("每个账本最多允许10名成员加入")
            .setPositiveButton("我知道了") { _, _ -> }
            .show()
    }


    override fun onMemberSelected(item: LedgerMemberItem?) {
        // A null item or a null action is ignored, as is any action string not matched below.
        item?.action?.let {
            when (it) {
                "applyForClick" -> {
                    playSound(0)
                    playSound(4)
                    if(LedgerBookManager.isOwner()) {
                        EventTracker.logEventValue("multibook_memberList", "点击_待确认列表入口（账本所有者）")
                    }else {
                        EventTracker.logEventValue("multibook_memberList", "点击_待确认列表入口（管理员）")
                    }
                    // The apply list receives the view model's membersJson and the viewer's
                    // selfRole.
                    LedgerMemberApplyListActivity.start(
                        activity,
                        obtainViewModel().membersJson,
                        obtainViewModel().selfRole
                    )
                }

                "itemClick" -> {
                    playSound(0)
                    playSound(4)
                    EventTracker.logEventValue("multibook_memberList", "点击_成员")
                    LedgerMemberDetailsActivity.start(activity, item, obtainViewModel().selfRole)
                }

                "itemCloseNumberTipClick" -> {
                    playSound(0)
                    // The tip preference is written before the first item is removed from the
                    // displayed list. Only one sound plays here, unlike the other actions.
                    LedgerSharePreference.instance.hideMemberNumberTip()
                    obtainViewModel().removeFirstItem()
                }
            }
        }
    }

    companion object {
        fun newInstance(): LedgerMemberFragment {
            return LedgerMemberFragment()
        }
    }

}
