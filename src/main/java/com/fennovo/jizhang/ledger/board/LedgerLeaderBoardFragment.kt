/*
 * Shows the ranked leaderboard list for the month held in the shared activity view model.
 * onActivityCreated fills in defaults and triggers the first reload. Later, order changes from the
 * adapter and refresh or toggle events from EventBus reload that same view model. The fragment
 * registers with EventBus in onActivityCreated and unregisters in onDestroy, so events still
 * arrive after the view is destroyed, as long as the fragment itself lives.
 */
package com.fennovo.jizhang.ledger.board

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletLedgerLeaderboardFragmentBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyActivity
import com.fennovo.jizhang.ledger.event.LedgerRefreshEvent
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.module.chart.leaderboard.LeaderboardAdapter
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.sound.SoundManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerLeaderBoardFragment : LedgerAppletBaseFragment(), LeaderboardAdapter.OrderChangeListener {
    companion object Factory {
        fun create(): LedgerLeaderBoardFragment = LedgerLeaderBoardFragment()
    }

    /**
     * Comes from activityViewModels, so this is the same instance the activity filled with type,
     * timestamp, year and month.
     */
    private val mViewModel: LedgerLeaderBoardViewModel by activityViewModels()
    private lateinit var mBinding: SkAppletLedgerLeaderboardFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        mBinding = SkAppletLedgerLeaderboardFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    /**
     * Foldable displays get sk_fold_margin on both sides of the list, and other displays get no
     * padding. This runs on view creation and on every configuration change, so folding or
     * unfolding applies the right padding again.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val w = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rvDetailList.setPadding(w, 0, w, 0)
        } else {
            mBinding.rvDetailList.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Reloads only when the order type actually changes, so choosing the current order again does
     * no work.
     */
    override fun onOrderChanged(type: String) {
        if (type != mViewModel.orderType) {
            mViewModel.orderType = type
            mViewModel.reload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rvDetailList.layoutManager = LinearLayoutManager(context)
        mBinding.rvDetailList.adapter = LeaderboardAdapter(requireContext(), this)
        mBinding.rvDetailList.itemAnimator = null
        updatePadding()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        val title = "${mViewModel.year}" + "年" + "${mViewModel.month}" + "月"
        setToolbarTitle(title, true)
        val currentTime = System.currentTimeMillis()
        // Falls back to the current year and month when either is empty, and type falls back to
        // expenses; reload runs only after these defaults are set.
        if (mViewModel.year.isEmpty() || mViewModel.month.isEmpty()) {
            mViewModel.year = DateUtils2.formatYear(currentTime)
            mViewModel.month = DateUtils2.formatMonth(currentTime)
        }
        if (mViewModel.type.isEmpty()) {
            mViewModel.type = "expenses"
        }
        mViewModel.reload()
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Null or empty ids are ignored; otherwise two sounds play, if enabled, and the detail editor
     * opens for that record.
     */
    override fun onItemClicked(bookKeepingId: String?) {
        if (bookKeepingId != null && bookKeepingId.isNotEmpty()) {
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(4, context)
            LedgerDetailsModifyActivity.startForClient(activity, bookKeepingId)
        }
    }

    /**
     * Both bus events clear the view model before reloading, whereas an order change reloads
     * without clearing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LedgerRefreshEvent?) {
        mViewModel.clear()
        mViewModel.reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ToggleOption) {
        mViewModel.clear()
        mViewModel.reload()
    }
}
