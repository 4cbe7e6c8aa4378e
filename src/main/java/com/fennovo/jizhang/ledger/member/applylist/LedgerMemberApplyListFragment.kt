/*
 * Shows the ledger's pending join requests in a RecyclerView bound to LedgerMemberViewModel. The
 * invite JSON string and the role id arrive as fragment arguments. Once the view is built,
 * onActivityCreated parses the JSON with Gson and passes the list to the view model. Tapping an
 * item whose action is "itemApplyClick" opens LedgerMemberApplyActivity with the same role id. The
 * fragment stays on EventBus from onActivityCreated until onDestroy, and any EmptyFlag2 event
 * closes the hosting activity.
 */
package com.fennovo.jizhang.ledger.member.applylist

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerFragmentMemberBinding
import com.fennovo.jizhang.event.EmptyFlag2
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.member.LedgerMemberItem
import com.fennovo.jizhang.ledger.member.LedgerMemberListViewAdapter
import com.fennovo.jizhang.ledger.member.LedgerMemberListener
import com.fennovo.jizhang.ledger.member.LedgerMemberViewModel
import com.fennovo.jizhang.ledger.member.apply.LedgerMemberApplyActivity
import com.fennovo.jizhang.ledger.net.LedgerMemberBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerMemberApplyListFragment : LedgerAppletBaseFragment(), LedgerMemberListener {

    companion object Factory {
        /**
         * Both values go into arguments, so fragment recreation keeps them. The keys must match
         * the reads in onMemberSelected and onActivityCreated.
         */
        fun newInstance(inviteJsonStr: String, ownRoleId: Int): LedgerMemberApplyListFragment {
            return LedgerMemberApplyListFragment().apply {
                arguments = Bundle().apply {
                    putString("inviteJsonStr", inviteJsonStr)
                    putInt("ownRoleId", ownRoleId)
                }
            }
        }
    }

    private val mViewModel: LedgerMemberViewModel by viewModels()
    private lateinit var mBinding: LedgerFragmentMemberBinding

    /**
     * Bottom padding is always 60 converted through DensityUtils.toPx, and side padding is zero
     * off foldables. This uses mBinding, so it may only run after onCreateView.
     */
    private fun updateListPadding() {
        val bottomPadding = DensityUtils.toPx(60)
        // Foldable screens get side margins on the list
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val marginFold = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.memberListView.setPadding(
                marginFold,
                0,
                marginFold,
                bottomPadding,
            )
        } else {
            mBinding.memberListView.setPadding(
                0,
                0,
                0,
                bottomPadding
            )
        }
    }

    override fun onMemberSelected(member: LedgerMemberItem?) {
        // Both sounds play for every selection, a null member included. Any other action, or a
        // null member, does nothing further.
        playSound(0)
        playSound(4)

        when (member?.action) {
            "itemApplyClick" -> {
                LedgerMemberApplyActivity.start(
                    activity,
                    member,
                    arguments?.getInt("ownRoleId", 0) ?: 0
                )
            }
        }
    }
    /**
     * Dismissal has no effect on this screen.
     */
    override fun onMemberDismissed() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit and assigned only here. Handing it the view model lets the layout
        // bind to it.
        mBinding = LedgerFragmentMemberBinding.inflate(inflater, container, false)
            .apply {
                viewModel = mViewModel
            }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.memberListView.layoutManager = LinearLayoutManager(context)
        // The adapter receives this fragment as its LedgerMemberListener.
        mBinding.memberListView.adapter = LedgerMemberListViewAdapter(requireContext(),this)
        updateListPadding()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setToolbarTitle("待确认加入申请", true)
        // Registration lasts until onDestroy, not onDestroyView. An event that arrives after the
        // view is gone, while the fragment still exists, still closes the activity.
        EventBus.getDefault().register(this);
        val inviteListJsonStr = arguments?.getString("inviteJsonStr", "") ?: ""
        // The TypeToken supplies the element type that the generic call can't recover at runtime.
        // Gson returns null for an empty string, and then showApplyList is never called.
        Gson().fromJson<List<LedgerMemberBean>>(inviteListJsonStr, InviteListTypeToken().type)
            ?.let {
                mViewModel.showApplyList(it)
            }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The padding is applied again so the foldable check is re-evaluated under the new
        // configuration.
        updateListPadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptyFlag2) {
        // Once the fragment is detached, activity is null and the event is ignored.
        activity?.finish()
    }
}
