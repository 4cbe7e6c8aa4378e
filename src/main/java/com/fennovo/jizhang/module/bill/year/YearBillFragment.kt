/*
 * Shows one year's bill as a paged list of cards that snaps to one card at a time, with a loading
 * bar, screenshot reporting and sharing of the card in view. onActivityCreated observes the view
 * model's state and then calls loadData. A "connected" state starts a two-second timer, and from
 * then on the bar shows the lower of timer progress and load progress. It hides only when both
 * reach 1000, or at once on completion if no timer was started. The snap helper's current view
 * decides which card sharing and screenshot reporting refer to. Screenshot listening is started in
 * onResume and stopped in onPause.
 */
package com.fennovo.jizhang.module.bill.year

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.PagerSnapHelper
import com.orhanobut.hawk.Hawk
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.base.JiZhangBaseFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView
import com.fennovo.jizhang.databinding.SkBillYearFragmentBinding
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener
import com.fennovo.jizhang.module.bill.year.share.YearBillShareActivity
import com.fennovo.jizhang.utils.ScreenshotDetector
import com.umeng.analytics.MobclickAgent

/**
 * Acts as the list adapter's YearBillListener; onViewCreated links the two through
 * setListener(this), so title and year-selection events from the cards arrive here.
 */
class YearBillFragment : JiZhangBaseFragment(), YearBillListener {
    lateinit var mBinding: SkBillYearFragmentBinding

    /**
     * Set true only by startProgressTimer and reset by loadData; the "completed" branch uses it to
     * choose between hiding the bar at once and waiting for the timer.
     */
    var loadingStarted: Boolean = false
        private set

    // Both progress values are on a 0..1000 scale
    var timerProgress: Int = 0
    /**
     * Derived from the view model's progress and max; set to 1000 on completion.
     */
    var loadProgress: Int = 0

    /**
     * findSnapView on this helper gives the card that sharing and screenshot reporting treat as
     * the current page.
     */
    private val snapHelper = PagerSnapHelper()

    private val viewModel by viewModels<YearBillViewModel>()

    /**
     * Guards against registering or stopping the detector twice; it becomes true only when a
     * detector exists.
     */
    private var screenshotListening = false
    private var screenshotDetector: ScreenshotDetector? = null

    /**
     * Cancels any running timer and zeroes both progress values before loading, so a retry from
     * the error view starts the bar from zero and does not resume the old run.
     */
    private fun loadData() {
        progressTimer?.cancel()
        progressTimer = null
        loadingStarted = false
        timerProgress = 0
        loadProgress = 0
        viewModel.load(year)
        mBinding.yearBillLoadingView.setProgressMax(1000)
        mBinding.yearBillLoadingView.updateProgress(0)
    }

    private val year: String
        get() = arguments?.getString("year") ?: ""

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateFoldPadding()
    }

    /**
     * Stores the padding in the companion before updateMargins runs, so getHorizontalPadding
     * returns the value that matches the current fold state.
     */
    private fun updateFoldPadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            horizontalPadding =
                resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.container.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        } else {
            horizontalPadding = 0
            mBinding.container.setPadding(0, 0, 0, 0)
        }
        mBinding.keyWordView.updateMargins()
    }

    private var progressTimer: CountDownTimer? = null

    private fun startProgressTimer() {
        loadingStarted = true
        // Runs 2000 ms with 20 ms ticks. When 1500 ms remain, timerProgress is (500 / 2000) * 1000
        // = 250.
        progressTimer = object : CountDownTimer(2_000, 20) {
            override fun onTick(millisUntilFinished: Long) {
                timerProgress =
                    (1000 * ((2_000 - millisUntilFinished).toFloat() / 2_000)).toInt()
                // The bar follows the timer only while loading has kept pace. Otherwise it stays
                // at the load value set by the observer, so it never runs ahead of the real load.
                if (loadProgress >= timerProgress) {
                    mBinding.yearBillLoadingView.updateProgress(timerProgress)
                }
            }

            // If loading is not yet done, the bar stays visible here and the "completed" branch
            // hides it later, since by then timerProgress is 1000.
            override fun onFinish() {
                timerProgress = 1000
                if (loadProgress >= timerProgress) {
                    mBinding.yearBillLoadingView.updateProgress(timerProgress)
                    // Hiding is posted so that it runs after the final progress update has been
                    // queued on the view.
                    mBinding.yearBillLoadingView.post {
                        mBinding.yearBillLoadingView.visibility = View.GONE
                    }
                }
            }
        }
        progressTimer?.start()
    }

    private fun registerScreenshot() {
        if (!screenshotListening) {
            screenshotDetector?.apply {
                setListener(object : ScreenshotDetector.ScreenshotListener {
                    override fun onScreenshot(path: String?) {
                        // The page name comes from a tag the bound card sets; no event is sent
                        // when no card is snapped.
                        val snapView = snapHelper.findSnapView(mBinding.yearBillListView.layoutManager)
                        if (snapView != null) {
                            val pageName = snapView.getTag(R.id.tag_year_bill_data_title).toString()
                            timber.log.Timber.tag("wangxiaoming").e("pageName=$pageName")
                            MobclickAgent.onEventObject(
                                this@YearBillFragment.context, "AnnualBill_share", mapOf(
                                    "page" to pageName,
                                    "source" to "截屏"
                                )
                            )
                        }
                    }
                })
                startListening()
                screenshotListening = true
            }
        }
    }

    /**
     * Only a detector that was started is stopped, which keeps pause/resume pairs balanced.
     */
    private fun unregisterScreenshot() {
        if (screenshotListening) {
            screenshotDetector?.apply {
                stopListening()
                screenshotListening = false
            }
        }
    }

    /**
     * Two paths: if the keyword overlay is visible, a keyword card is built and shared; otherwise
     * the snapped card's data picks the share screen.
     */
    fun shareCurrent() {
        val snapView = snapHelper.findSnapView(mBinding.yearBillListView.layoutManager)
        if (snapView != null) {
            if (mBinding.keyWordView.visibility == View.VISIBLE) {
                val yearInt = year.toIntOrNull()
                // For year "2023" this gives "2024"; a year that does not parse as an integer is
                // used unchanged.
                val nextYear = if (yearInt == null) year else (yearInt + 1).toString()
                // Every branch writes the same Hawk key, so each share replaces the data stored by
                // the previous one.
                Hawk.put(
                    "year_bill_share_data",
                    YearBillCard.factory.createKeywordCard(
                        viewModel.todayWord,
                        getString(R.string.sk_year_bill_keyword_tips, nextYear)
                    )
                )

                YearBillShareActivity.launchKeyword(activity, year)
                activity?.overridePendingTransition(
                    R.anim.bottom_to_top_in,
                    R.anim.fade_out
                )
            } else {
                // The card index is the position tag each page sets when bound.
                val index = snapView.getTag(R.id.tag_year_bill_data_position).toString().toInt()
                val card = if (index in 0 until viewModel.items.size) {
                    viewModel.items[index] as YearBillCard
                } else null
                // Each data type maps to its own share launcher. An index outside items, or an
                // unlisted type, launches nothing.
                when (val data = card?.data) {
                    is YearBillCard.BarChartData -> {
                        Hawk.put("year_bill_share_data", data)
                        YearBillShareActivity.launchIncomeTrend(activity, year)
                    }
                    is YearBillCard.ExpensesTopData -> {
                        Hawk.put("year_bill_share_data", data)
                        YearBillShareActivity.launchTopExpenses(activity, year)
                    }
                    is YearBillCard.TopListData -> {
                        Hawk.put("year_bill_share_data", data)
                        YearBillShareActivity.launchExpenseDetail(activity, year)
                    }
                    is YearBillCard.DayCountData -> {
                        Hawk.put("year_bill_share_data", data)
                        YearBillShareActivity.launchBegin(activity, year)
                    }
                    is YearBillCard.ExpensesData -> {
                        Hawk.put("year_bill_share_data", data)
                        YearBillShareActivity.launchTotal(activity, year)
                    }
                    is YearBillCard.IncomeData -> {
                        Hawk.put("year_bill_share_data", data)
                        YearBillShareActivity.launchBalance(activity, year)
                    }
                    is YearBillCard.SurplusData -> {
                        Hawk.put("year_bill_share_data", data)
                        YearBillShareActivity.launchSummary(activity, year)
                    }
                    is YearBillCard.AverageExpensesData -> {
                        Hawk.put("year_bill_share_data", data)
                        YearBillShareActivity.launchCategoryTotal(activity, year)
                    }
                    is YearBillCard.TipsData -> {
                        Hawk.put("year_bill_share_data", data)
                        YearBillShareActivity.launchTotalDetail(activity, year)
                    }
                    is YearBillCard.UserInfoData -> {
                        Hawk.put("year_bill_share_data", data)
                        YearBillShareActivity.launchAchievement(activity, year)
                    }
                    is YearBillCard.ChartDetailData -> {
                        Hawk.put("year_bill_share_data", data)
                        YearBillShareActivity.launchExpenseTrend(activity, year)
                    }
                    else -> {
                    }
                }
                activity?.overridePendingTransition(
                    R.anim.bottom_to_top_in,
                    R.anim.fade_out
                )
            }
        }
    }

    fun scrollToTop() {
        mBinding.yearBillListView.scrollToPosition(0)
    }

    /**
     * The observer is attached before loadData so that every state the load emits is received.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state?.state) {
                "progress" -> {
                    // With progress 3 and max 4 this gives (3 / 4) * 1000 = 750.
                    loadProgress =
                        (1000 * (state.progress.toFloat() / state.max)).toInt()
                    // This is the mirror of the timer's check: load progress is drawn only while
                    // it is at or below the timer's value.
                    if (loadProgress <= timerProgress) {
                        mBinding.yearBillLoadingView.updateProgress(loadProgress)
                    }
                }
                "completed" -> {
                    loadProgress = 1000
                    // If no "connected" state arrived, no timer is running and nothing else would
                    // hide the bar, so it is hidden at once.
                    if (loadingStarted) {
                        if (loadProgress <= timerProgress) {
                            mBinding.yearBillLoadingView.updateProgress(1000)
                            mBinding.yearBillLoadingView.post {
                                mBinding.yearBillLoadingView.visibility = View.GONE
                            }
                        }
                    } else {
                        mBinding.yearBillLoadingView.updateProgress(1000)
                        mBinding.yearBillLoadingView.post {
                            mBinding.yearBillLoadingView.visibility = View.GONE
                        }
                    }
                    // The list is shown and the hosting activity, if it is a YearBillActivity,
                    // sets up its share button.
                    mBinding.yearBillListView.visibility = View.VISIBLE
                    (activity as? YearBillActivity)?.setupShareButton()
                }
                "error" -> {
                    // The error view's retry listener calls loadData, which resets progress and
                    // loads again.
                    mBinding.loadErrorView.visibility = View.VISIBLE
                    mBinding.yearBillListView.visibility = View.GONE
                    mBinding.yearBillLoadingView.visibility = View.GONE
                }
                "show" -> {
                    mBinding.yearBillLoadingView.visibility = View.VISIBLE
                    mBinding.yearBillListView.visibility = View.VISIBLE
                    mBinding.loadErrorView.visibility = View.GONE
                }
                "connected" -> {
                    // The timer starts only on this state, not in loadData, so the bar's animation
                    // starts when this state arrives.
                    startProgressTimer()
                }
            }
        })
        loadData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The detector is obtained here so it exists before onResume registers the listener.
        screenshotDetector = ScreenshotDetector.getInstance(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SkBillYearFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        unregisterScreenshot()
    }

    override fun onResume() {
        super.onResume()
        registerScreenshot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.yearBillListView.layoutManager = SpeedyLinearLayoutManager(context)
        val adapter = YearBillListAdapter(requireContext())
        adapter.setListener(this)
        mBinding.yearBillListView.adapter = adapter
        snapHelper.attachToRecyclerView(mBinding.yearBillListView)
        mBinding.loadErrorView.setRetryListener(object :
            SharkCommonLoadErrorView.LoadErrorRetryListener {
            override fun onRetry() {
                loadData()
            }
        })
        // The first callback returns the list to the top and hides the keyword overlay; the second
        // shares the current card.
        mBinding.keyWordView.setCallbacks({
            scrollToTop()
            mBinding.keyWordView.visibility = View.GONE
        }, {
            shareCurrent()
        })
        updateFoldPadding()
    }

    /**
     * The year argument is not used: the next year shown on the overlay is computed from the
     * fragment's own year.
     */
    override fun onYearTitleChanged(year: String) {
        val yearInt = this.year.toIntOrNull()
        val nextYear = if (yearInt == null) this.year else (yearInt + 1).toString()
        mBinding.keyWordView.visibility = View.VISIBLE
        mBinding.keyWordView.setContent(
            viewModel.todayWord,
            "我的年度关键词",
            getString(R.string.sk_year_bill_keyword_tips, nextYear)
        )
        mBinding.keyWordView.setBackground(YearBillResources.Helper.getImage12Path() ?: "")
    }

    override fun onYearSelected(cardIndex: Int) {
        // An index at or past items.size is ignored; otherwise the list scrolls to the position
        // one past cardIndex.
        if (cardIndex >= viewModel.items.size) {
            return
        }
        mBinding.yearBillListView.smoothScrollToPosition(cardIndex + 1)
    }

    companion object {
        /**
         * Held in the companion, so it is shared by all instances and holds the value from the
         * latest updateFoldPadding call.
         */
        private var horizontalPadding = 0

        /**
         * Puts the year into the arguments, where the year property reads it back.
         */
        fun newInstance(year: String): YearBillFragment {
            val bundle = Bundle().apply {
                putString("year", year)
            }
            return YearBillFragment().apply {
                arguments = bundle
            }
        }

        fun getHorizontalPadding(): Int {
            return horizontalPadding
        }
    }
}
