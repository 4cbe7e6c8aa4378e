/*
 * Shows a ranked list of category totals for one year, month and category type, backed by
 * LeaderboardViewModel. onCreateView inflates the binding and attaches the view model,
 * onViewCreated installs the list adapter with this fragment as its listener, and
 * onActivityCreated reads the arguments and runs the first fetch. Three EventBus subscribers,
 * registered from onActivityCreated until onDestroy, refetch the same period on user, marker and
 * pair events. Sort changes from the adapter go to the view model and trigger a refetch.
 */
package com.fennovo.jizhang.module.chart.leaderboard

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.user.UserStub
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkLeaderboardFragmentBinding
import com.fennovo.jizhang.event.BoolPair
import com.fennovo.jizhang.event.SimpleMarker
import com.fennovo.jizhang.module.detail.DetailModifyActivity
import com.fennovo.jizhang.utils.DateUtils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LeaderboardFragment : BaseAppJizhangFragment(), LeaderboardAdapter.OrderChangeListener {
    private lateinit var binding: SkLeaderboardFragmentBinding
    /**
     * year, month and categoryType are set once in onActivityCreated and reused by every later
     * refetch.
     */
    private lateinit var year: String
    private lateinit var month: String
    private lateinit var categoryType: String


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        val currentTime = System.currentTimeMillis()
        // Missing arguments fall back to the current year and month and to "expenses"; the keys
        // match those written by newInstance.
        year = arguments?.getString("year") ?: DateUtils2.formatYear(currentTime)
        month = arguments?.getString("month") ?: DateUtils2.formatMonth(currentTime)
        categoryType = arguments?.getString("categoryType") ?: "expenses"
        binding.viewModel?.fetchData(year, month, categoryType)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Gives the list a horizontal sk_fold_margin inset on a foldable display and none otherwise;
     * it runs at view creation and on each configuration change, so the inset follows the current
     * display.
     */
    private fun updateListPadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.rvDetailList.setPadding(padding, 0, padding, 0)
        } else {
            binding.rvDetailList.setPadding(0, 0, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateListPadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SkLeaderboardFragmentBinding.inflate(inflater)
        binding.viewModel =
            ViewModelProviders.of(this).get(LeaderboardViewModel::class.java)
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(logInState: UserStub?) {
        binding.viewModel?.fetchData(year, month, categoryType)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SimpleMarker?) {
        binding.viewModel?.fetchData(year, month, categoryType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BoolPair?) {
        binding.viewModel?.fetchData(year, month, categoryType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvDetailList.layoutManager = LinearLayoutManager(context)
        binding.rvDetailList.adapter = LeaderboardAdapter(requireContext(), this)
        updateListPadding()
    }

    /**
     * Null or empty ids are ignored; otherwise two sound effects play and the detail editor opens
     * for that id.
     */
    override fun onItemClicked(id: String?) {
        if (id != null && id.isNotEmpty()) {
            playSoundEffect(0)
            playSoundEffect(4)
            DetailModifyActivity.startWithClientId(activity, id)
        }
    }

    /**
     * Only a sort type different from the view model's current one is acted on, so tapping the
     * active option does nothing. The order is stored before fetchData because the query and the
     * sort row both read orderType. The analytics value depends only on whether the type is
     * "account".
     */
    override fun onOrderChanged(type: String) {
        if (type != binding.viewModel?.orderType) {
            binding.viewModel?.updateOrderType(type)
            binding.viewModel?.fetchData(year, month, categoryType)
            EventTracker.logEventValue(
                "sortButton_monlistPage",
                if ("account" == type) "按金额" else "按时间"
            )
        }
    }

    companion object {
        /**
         * Packs the period and category type into arguments under the keys onActivityCreated
         * reads.
         */
        fun newInstance(year: String, month: String, categoryType: String): LeaderboardFragment {
            val fragment = LeaderboardFragment()
            val args = Bundle()
            args.putString("categoryType", categoryType)
            args.putString("year", year)
            args.putString("month", month)
            fragment.arguments = args
            return fragment
        }
    }

}
