/*
 * Shows one month of a family ledger: a date selector with expense and income totals, a row of
 * operation buttons, and a list of account details. The date selector holds the selected date, and
 * every load goes through loadDataForSelectedDate, which passes that date's millis to the view
 * model. The view model answers through LiveData whose payloads carry the millis they were loaded
 * for, so a result for a date that is no longer selected is dropped. EventBus messages reload the
 * date bounds and the current month. Pulling the list past either end moves the selector by one
 * month and sets layoutAnimationMode for the next list animation.
 */
package com.fennovo.jizhang.family.main

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletFamilyMainFragmentBinding
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment
import com.fennovo.jizhang.family.bill.FamilyBillActivity
import com.fennovo.jizhang.family.board.FamilyLeaderBoardActivity
import com.fennovo.jizhang.family.budget.FamilyBudgetActivity
import com.fennovo.jizhang.family.calendar.FamilyCalendarActivity
import com.fennovo.jizhang.family.detailmodify.FamilyDetailsModifyActivity
import com.fennovo.jizhang.family.search.FamilySearchActivity
import com.fennovo.jizhang.family.setting.FamilySettingActivity
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetHelpActivity
import com.fennovo.jizhang.module.detail.AccountDetailAdapter
import com.fennovo.jizhang.module.detail.DetailOperationLayout
import com.fennovo.jizhang.ledger.detail.DetailOperationAdapter
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper
import com.fennovo.jizhang.module.subviews.DateSelectorAndExpensesIncomeSummary
import com.fennovo.jizhang.module.subviews.account.AccountDetailLayout
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.sync.pull.ExtraMarker
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.yanzhenjie.sofia.StatusUtils
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyMainFragment : FamilyAppletBaseFragment() {

    companion object Factory {
        fun newInstance(): FamilyMainFragment = FamilyMainFragment()
    }

    /**
     * Scoped to this fragment through the viewModels() delegate, so the view model survives
     * configuration changes while the fragment lives.
     */
    private val mViewModel: FamilyMainViewModel by viewModels()
    /**
     * Assigned in onCreateView; onViewCreated, onActivityCreated and every helper read it, so none
     * of them may run before inflation.
     */
    private lateinit var mBinding: SkAppletFamilyMainFragmentBinding

    // Selects the layout animation for the next detail list: 1 default, 2 after moving back, 3 after moving forward
    private var layoutAnimationMode = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws when a subscriber is registered twice, so the guard lets
        // onActivityCreated run again without failing; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The payload is untyped. Only an Array is applied, and applyExpensesAndIncome also
        // requires exactly two entries.
        mViewModel.totalsLiveData.observe(viewLifecycleOwner, Observer { timed ->
            val value = timed.data
            if (value is Array<*>) {
                applyExpensesAndIncome(timed.timeMillis, value as Array<String>)
            }
        })
        // Any List payload is cast to detail rows without checking its elements; non-list payloads
        // are ignored.
        mViewModel.detailsLiveData.observe(viewLifecycleOwner, Observer { timed ->
            val value = timed.data
            if (value is List<*>) {
                applyAccountDetails(
                    timed.timeMillis,
                    value as List<AccountDetailAndTotalByDay>
                )
            }
        })
        // A null bound is skipped, so the selector keeps whatever first date it had before.
        mViewModel.firstDateLiveData.observe(viewLifecycleOwner, Observer { firstDate ->
            firstDate?.let {
                mBinding.dateSelectorAndExpensesIncomeSummary.setFirstDate(it)
            }
        })
        mViewModel.lastDateLiveData.observe(viewLifecycleOwner, Observer { lastDate ->
            lastDate?.let {
                mBinding.dateSelectorAndExpensesIncomeSummary.setLastDate(it)
            }
        })
        // Moving the selector to the default date also starts the first data load. Until this
        // fires, the selector shows the current time and 0.00 totals set in setupDateSelector.
        mViewModel.defaultDateLiveData.observe(viewLifecycleOwner, Observer { timeMillis ->
            mBinding.dateSelectorAndExpensesIncomeSummary.setDate(timeMillis)
            loadDataForSelectedDate()
        })
        // The loads start only after every observer is attached, so no result is emitted before
        // there is an observer to apply it.
        mViewModel.loadDefaultDate()
        mViewModel.loadFirstDate()
        mViewModel.loadLastDate()
        mViewModel.refreshTipVisibility()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Margins are recomputed because isFoldableDisplay can give a different answer after a
        // configuration change.
        updateLayoutMargins()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SkAppletFamilyMainFragmentBinding.inflate(inflater, container, false)
        mBinding.bindViewModel(mViewModel)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Status bar colours are reapplied each time the fragment is shown again. Hiding
            // leaves them untouched.
            applyStatusBarTheme()
        }
    }

    /**
     * Both subscriptions run on the main thread and do the same refresh: first the date bounds,
     * then the selected date's totals and details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MainPageStub) {
        mViewModel.loadFirstDate()
        mViewModel.loadLastDate()
        loadDataForSelectedDate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ExtraMarker) {
        mViewModel.loadFirstDate()
        mViewModel.loadLastDate()
        loadDataForSelectedDate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarTheme()
        // Clearing the app bar background lets the content behind it show through.
        getAppBarLayout()?.setBackground(null)
        val titleLayout = LayoutInflater.from(context).inflate(R.layout.sk_applet_header_bar, null, false)
        setToolbarLeft(titleLayout)
        // The theme icon is converted to an Int resource for the avatar; when the mapper returns
        // null, the avatar keeps its layout image.
        ThemeResourceMapper.instance.getThemeIcon(FamilyManager.getTheme())?.let { icon ->
            mBinding.avatarImage.setActualImageResource(icon.toInt())
        }
        // The date selector is set up first, so the later setup steps and updateLayoutMargins work
        // on a selector that already has a date and listeners.
        setupDateSelector()
        setupDetailOperations()
        setupAccountDetailLayout()
        setupWidgetButtons()
        updateLayoutMargins()
    }

    private fun applyAccountDetails(
        timeMillis: Long,
        list: List<AccountDetailAndTotalByDay>
    ) {
        // Drops stale results. For example, if the user moves from one month to the previous one
        // before the first load returns, that first result carries the old millis, does not match
        // getDate().time, and is discarded. The match is exact, which holds because
        // loadDataForSelectedDate reads the same getDate().time.
        if (timeMillis == mBinding.dateSelectorAndExpensesIncomeSummary.getDate().time) {
            mBinding.accountDetailLayout.setData(list)
            // The list's layout animation is refreshed only after data is applied, using the
            // current layoutAnimationMode.
            updateLayoutAnimation()
        }
    }

    private fun applyExpensesAndIncome(date: Long, expensesAndIncome: Array<String>) {
        // Index 0 is expenses and index 1 is income; an array of any other size leaves both labels
        // unchanged.
        if (mBinding.dateSelectorAndExpensesIncomeSummary.getDate().time == date && expensesAndIncome.size == 2) {
            mBinding.dateSelectorAndExpensesIncomeSummary.setExpenses(expensesAndIncome[0])
            mBinding.dateSelectorAndExpensesIncomeSummary.setIncome(expensesAndIncome[1])
        }
    }

    private fun applyStatusBarTheme() {
        activity?.let { hostActivity ->
            StatusUtils.setStatusBarColor(hostActivity, 0)
            SkinManager.applyStatusBarForSkin(hostActivity, FamilyManager.getTheme())
        }
    }

    private fun loadDataForSelectedDate() {
        // Single path for loading: every refresh reads the selector's current date here, which
        // keeps the stale-result checks consistent.
        val timeMillis = mBinding.dateSelectorAndExpensesIncomeSummary.getDate().time
        mViewModel.loadForMillis(timeMillis)
    }

    private fun setupAccountDetailLayout() {
        // Resetting to mode 1 when an animation ends means only the first list animation after a
        // month change uses the back or forward variant.
        mBinding.accountDetailLayout.setLayoutAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    layoutAnimationMode = 1
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationStart(animation: Animation) {
                }
            }
        )
        mBinding.accountDetailLayout.recreateAdapter(true, false)
        // Both callbacks always answer false, whatever the row.
        mBinding.accountDetailLayout.setIsOnQuickEditCallback(
            AccountDetailLayout.QuickEditCallback { false }
        )
        mBinding.accountDetailLayout.setShowTextCallback(
            AccountDetailAdapter.AutoTallyChecker { false }
        )
        mBinding.accountDetailLayout.setOnAccountDetailListener(
            object : AccountDetailLayout.AccountDetailListener {
                // Plain clicks and total clicks do nothing here; only a long click on a detail
                // acts.
                override fun onCategoryDetailClick(model: AccountCategoryDetail?) {
                }

                override fun onDayTotalClick(model: ExpensesIncomeTotalEveryDay?) {
                }

                override fun onDetailClick(model: AccountDetailAndTotalByDay?) {
                }

                override fun onDetailLongClick(model: AccountDetailAndTotalByDay?) {
                    // The two sounds play before the null check, so they sound even when the row
                    // has no detail.
                    playSound(0)
                    playSound(4)
                    val detailModel = model?.detail ?: return
                    // Unchecked casts: a value of another type throws ClassCastException before
                    // the modify screen opens.
                    val detail = detailModel.`account_detail`() as AccountDetail
                    val category = detailModel.`category`() as Category
                    FamilyDetailsModifyActivity.start(activity, detail, category)
                }
            }
        )
        mBinding.accountDetailLayout.setOnMonthChangeListener(
            object : AccountDetailLayout.MonthChangeListener {
                // Pulling past the end goes one month back when the selector allows it. At the
                // first month, the mode returns to 1 and the current date is refreshed instead.
                override fun onLoadMore() {
                    if (mBinding.dateSelectorAndExpensesIncomeSummary.canGoBack()) {
                        layoutAnimationMode = 2
                        mBinding.dateSelectorAndExpensesIncomeSummary.moveToPreviousMonth()
                        mBinding.accountDetailLayout.scrollToTop()
                    } else {
                        layoutAnimationMode = 1
                        mBinding.dateSelectorAndExpensesIncomeSummary.refreshDate()
                    }
                }

                // The mirror of onLoadMore: it moves one month forward with mode 3, or refreshes
                // in place at the last month.
                override fun onRefresh() {
                    if (mBinding.dateSelectorAndExpensesIncomeSummary.canGoForward()) {
                        layoutAnimationMode = 3
                        mBinding.dateSelectorAndExpensesIncomeSummary.moveToNextMonth()
                        mBinding.accountDetailLayout.scrollToTop()
                    } else {
                        layoutAnimationMode = 1
                        mBinding.dateSelectorAndExpensesIncomeSummary.refreshDate()
                    }
                }
            }
        )
    }

    private fun setupDateSelector() {
        // Totals start at 0.00 and stay there until the view model posts totals for this exact
        // date.
        mBinding.dateSelectorAndExpensesIncomeSummary.setDate(Date())
        mBinding.dateSelectorAndExpensesIncomeSummary.setExpenses("0.00")
        mBinding.dateSelectorAndExpensesIncomeSummary.setIncome("0.00")
        mBinding.dateSelectorAndExpensesIncomeSummary.setOnDateChangeListener(
            object : DateSelectorAndExpensesIncomeSummary.OnDateChangeListener {
                // Both callbacks reload the selected date the same way, whichever direction the
                // date moved.
                override fun onDateMovedBack() {
                    loadDataForSelectedDate()
                }

                override fun onDateChanged(isIncrease: Boolean) {
                    loadDataForSelectedDate()
                }
            }
        )
        mBinding.dateSelectorAndExpensesIncomeSummary.setOnPanelClickListener(
            object : DateSelectorAndExpensesIncomeSummary.OnPanelClickListener {
                override fun onLeftClick() {
                    val currentDate = mBinding.dateSelectorAndExpensesIncomeSummary.getDate()
                    val year = DateUtils2.formatYear(currentDate)
                    val month = DateUtils2.formatMonth(currentDate)
                    // The month range runs from day 01 to the month's last day. For year Y and
                    // month M in a 30-day month, start is "Y-M-01" and end is "Y-M-30", with year
                    // and month formatted by DateUtils2.
                    val start = "$year-$month-01"
                    val day = DateUtils2.getMaxDayOfMonth(start)
                    val end = "$year-$month-$day"
                    // The left panel opens the expenses board.
                    FamilyLeaderBoardActivity.start(
                        activity,
                        start,
                        end,
                        0,
                        "expenses",
                        "",
                        ""
                    )
                }

                // Builds the same range as onLeftClick; only the board type passed on differs.
                override fun onRightClick() {
                    val currentDate = mBinding.dateSelectorAndExpensesIncomeSummary.getDate()
                    val year = DateUtils2.formatYear(currentDate)
                    val month = DateUtils2.formatMonth(currentDate)
                    val start = "$year-$month-01"
                    val day = DateUtils2.getMaxDayOfMonth(start)
                    val end = "$year-$month-$day"
                    // The right panel opens the income board over the same month range.
                    FamilyLeaderBoardActivity.start(
                        activity,
                        start,
                        end,
                        0,
                        "income",
                        "",
                        ""
                    )
                }

                // Toggling visibility of the totals needs no action from this fragment.
                override fun onVisibilityToggle(isVisible: Boolean) {
                }
            }
        )
    }

    private fun setupDetailOperations() {
        // Item positions come from DetailOperationAdapter's order, which the when block below
        // depends on.
        mBinding.operationLayout.setProvider(DetailOperationAdapter())
        mBinding.operationLayout.setOnItemClickListener(
            object : DetailOperationLayout.OnItemClickListener {
                override fun onItemClick(position: Int, view: View?) {
                    // Sounds play for every position, including ones the when block does not
                    // handle.
                    playSound(0)
                    playSound(4)
                    // Positions follow the item order supplied by DetailOperationAdapter. A position not
                    // listed here only plays the sounds.
                    when (position) {
                        0 -> {
                            // Each branch opens its screen first, then logs a fixed label under
                            // the same event name.
                            FamilyBillActivity.LAUNCHER.start(requireContext())
                            EventTracker.logEventValue(
                                "familybills_homepage",
                                "\u70b9\u51fb\u8d26\u5355\u6309\u94ae"
                            )
                        }

                        1 -> {
                            // The false flag is passed to the budget screen unchanged.
                            FamilyBudgetActivity.start(activity, false)
                            EventTracker.logEventValue(
                                "familybills_homepage",
                                "\u70b9\u51fb\u9884\u7b97\u6309\u94ae"
                            )
                        }

                        2 -> {
                            FamilySearchActivity.launch(activity)
                            EventTracker.logEventValue(
                                "familybills_homepage",
                                "\u70b9\u51fb\u641c\u7d22\u6309\u94ae"
                            )
                        }

                        3 -> {
                            // requireContext throws if the fragment is detached, unlike the
                            // activity-based launches, which receive a possibly null activity.
                            FamilyCalendarActivity.start(requireContext())
                            EventTracker.logEventValue(
                                "familybills_homepage",
                                "\u70b9\u51fb\u65e5\u5386\u6309\u94ae"
                            )
                        }

                        4 -> {
                            FamilySettingActivity.launch(activity)
                            EventTracker.logEventValue(
                                "familybills_homepage",
                                "\u70b9\u51fb\u8bbe\u7f6e\u6309\u94ae"
                            )
                        }
                    }
                }
            }
        )
    }

    private fun setupWidgetButtons() {
        // Opens the widget help screen with whatever activity currently hosts the fragment.
        mBinding.rlAddWidget.setOnClickListener {
            LedgerWidgetHelpActivity.start(activity)
        }
        mBinding.menuIcon.setOnClickListener {
            // The tap only asks the view model to hide the family tip; visibility follows through
            // the binding.
            mViewModel.hideFamilyTip()
        }
    }

    private fun updateLayoutAnimation() {
        // Maps modes 1, 2 and 3 to fixed layout animation resources. The mode is set by the month
        // change listener and reset by the animation listener.
        val animResId = when (layoutAnimationMode) {
            1 -> 2130772078
            2 -> 2130772076
            3 -> 2130772077
            else -> 1
        }
        // When the fragment has no context, the previous layout animation is kept.
        context?.let {
            mBinding.accountDetailLayout.setLayoutAnimation(
                AnimationUtils.loadLayoutAnimation(it, animResId)
            )
        }
    }

    private fun updateLayoutMargins() {
        val rlAddWidget = mBinding.rlAddWidget
        val params = rlAddWidget.layoutParams as ViewGroup.MarginLayoutParams
        // The bottom margin is 30dp in both branches; only the side spacing depends on the
        // display.
        val bottomMargin = DensityUtils.dp2px(30)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val foldPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            // On a foldable display, the fold dimension pads the selector, the left panel and the
            // list on both sides, and it also sets the widget button's side margins.
            mBinding.dateSelectorAndExpensesIncomeSummary.setPadding(foldPadding, 0, foldPadding, 0)
            mBinding.leftPanel.setPadding(foldPadding, 0, foldPadding, 0)
            mBinding.accountDetailLayout.setPadding(foldPadding, 0, foldPadding, 0)
            params.setMargins(foldPadding, 0, foldPadding, bottomMargin)
        } else {
            // Padding is reset to zero explicitly, because the same views may still carry fold
            // padding from an earlier configuration.
            mBinding.dateSelectorAndExpensesIncomeSummary.setPadding(0, 0, 0, 0)
            mBinding.leftPanel.setPadding(0, 0, 0, 0)
            mBinding.accountDetailLayout.setPadding(0, 0, 0, 0)
            // On other displays, the widget button gets 6dp side margins instead of the fold
            // dimension.
            val margin = DensityUtils.dp2px(6)
            params.setMargins(margin, 0, margin, bottomMargin)
        }
    }
}
