/*
 * Shows a month calendar of ledger records, with the selected day's records listed below it and a
 * daily budget panel for the present month. The fragment keeps the selected year, month and day
 * itself and asks the view model to load month marks and day items. The view model's LiveData push
 * results back, painting calendar schemes and filling the adapter. Calendar selection, returns
 * from the add-entry screen and several EventBus events all lead to loadMonth and loadDay calls
 * keyed by that selection. Call order matters: onCreateView inflates the binding, onViewCreated
 * attaches listeners, and onActivityCreated builds the adapter, observes data and starts loading.
 */
package com.fennovo.jizhang.ledger.calendar.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.databinding.SkAppletLedgerCalendarFragmentBinding
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay
import com.fennovo.jizhang.event.AccountDetailHolder
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.addaccount.LedgerAddAccountActivity
import com.fennovo.jizhang.ledger.budget.BudgetChangedEvent
import com.fennovo.jizhang.ledger.budget.LedgerBudgetActivity
import com.fennovo.jizhang.ledger.event.LongHolder
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.ledger.event.LedgerRefreshEvent
import com.fennovo.jizhang.module.categorysetting.CategoryRefreshEvent
import com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyActivity
import com.fennovo.jizhang.module.detail.AccountDetailAdapter
import com.fennovo.jizhang.module.subviews.account.AccountDetailLayout
import com.fennovo.jizhang.utils.DensityUtils
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerAccountCalendarFragment : LedgerAppletBaseFragment(), AccountDetailLayout.AccountDetailListener {
    private lateinit var binding: SkAppletLedgerCalendarFragmentBinding
    private lateinit var adapter: AccountDetailAdapter
    /**
     * Selected date with a 1-based month, matching the calendar library's Calendar.month; the
     * select callback stores 0 when it receives a null calendar.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0
    /**
     * Built from this fragment's own viewModelStore, so the view model lives and dies with the
     * fragment rather than the host activity.
     */
    private val viewModelLazy = createViewModelLazy(
        LedgerAccountCalendarViewModel::class,
        { viewModelStore }
    )
    private val calendarViewModel: LedgerAccountCalendarViewModel
        get() = viewModelLazy.value
    /**
     * Defaults only; onActivityCreated replaces them with the current year minus and plus five,
     * and scrollToDate clamps to them.
     */
    private var minYear = 2017
    private var maxYear = 2030
    // Calendar cell height scaled from the screen width
    private var calendarItemHeight =
        (((DensityUtils.getScreenWidth() - DensityUtils.dpToPx(18)) * 56.0 / 343.0).toInt())

    /**
     * True while the shown month is the present one; only then is the budget panel visible and a
     * BudgetChangedEvent acted on.
     */
    private var isCurrentMonth = true

    /**
     * Used by the subtitle tap to bring the calendar back to today with a smooth scroll.
     */
    private fun scrollToCurrent() {
        binding.calendar.scrollToCurrent(true)
    }

    /**
     * Wires three LiveData streams: a selected-date change refills the list, a month-loaded change
     * repaints calendar marks, and a refresh event reloads month data. Observers are bound to
     * viewLifecycleOwner, so this must run once the view exists.
     */
    private fun observeData() {
        calendarViewModel.getSelectedDate().observe(viewLifecycleOwner, {
            // The key joins year, month and day unpadded with dashes; 2024, 3, 5 gives "2024-3-5".
            val dayItems = calendarViewModel.getDayItems("$selectedYear-$selectedMonth-$selectedDay")
            // A null or empty day list shows the no-records panel and hides the list; the adapter
            // is given the same list in both branches.
            if (dayItems.isNullOrEmpty()) {
                binding.rlNoTask.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.rlNoTask.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
            adapter.setItems(calendarViewModel.getDayItems("$selectedYear-$selectedMonth-$selectedDay"))
        })
        calendarViewModel.getMonthLoaded().observe(viewLifecycleOwner, {
            // A null month result leaves the earlier scheme marks as they were.
            calendarViewModel.getMonthCalendars(it)?.let { calendars -> binding.calendar.setSchemeDate(calendars) }
        })
        calendarViewModel.getRefreshEvent().observe(viewLifecycleOwner, { refresh ->
            if (!refresh.dateKey.isNullOrEmpty() && !refresh.label.isNullOrEmpty()) {
                // Both fields were checked non-empty just above, which is why the non-null
                // assertions here cannot throw.
                calendarViewModel.loadMonthData(refresh.dateKey!!, refresh.label!!)
            }
        })
    }

    /**
     * The panel has three states: hidden for any month but the present one, the daily budget text
     * when a budget exists, or the empty prompt that opens the budget screen.
     */
    private fun updateBudgetView() {
        Timber.tag("SkCal").d("budget | isCurrentMonth: %s", isCurrentMonth)
        if (isCurrentMonth) {
            binding.flBudget.visibility = View.VISIBLE
            if (calendarViewModel.hasBudget()) {
                binding.tvBudget.text = calendarViewModel.getDailyBudget()
                binding.llBudget.visibility = View.VISIBLE
                binding.llBudgetEmpty.visibility = View.GONE
            } else {
                binding.llBudget.visibility = View.GONE
                binding.llBudgetEmpty.visibility = View.VISIBLE
            }
        } else {
            binding.flBudget.visibility = View.GONE
        }
    }

    /**
     * Tells the host which month is shown, passing the month 0-based and day 1, so year Y month 3
     * goes out as Y, 2, 1. Under any other host activity nothing happens.
     */
    private fun openSelectedMonthPage() {
        val host = activity
        if (host is LedgerAccountCalendarActivity) {
            host.setDisplayedDate(selectedYear, selectedMonth - 1, 1)
        }
    }

    /**
     * Tapping a record opens the add-entry screen with that record, its category and whether its
     * remark has an image; a null day or detail does nothing.
     */
    override fun onDetailClick(day: AccountDetailAndTotalByDay?) {
        day?.detail?.let {
            playSound(0)
            playSound(4)
            LedgerAddAccountActivity.start(
                activity,
                it.account_detail() as AccountDetail,
                it.category() as Category,
                it.remarkImage().hasImage()
            )
        }
    }

    /**
     * Shows a confirmation dialog and calls refreshDay with the record's year, month and day only
     * when the positive button is pressed; the negative button just dismisses.
     */
    override fun onDayTotalClick(dayTotal: ExpensesIncomeTotalEveryDay?) {
        dayTotal?.let {
            AlertDialog.Builder(requireContext())
                .setMessage("确定删除这一天的全部记账")
                .setPositiveButton(
                    "确定"
                ) { _, _ ->
                    calendarViewModel.refreshDay(
                        dayTotal.year(),
                        dayTotal.month(),
                        dayTotal.day()
                    )
                    playSound(0)
                    playSound(2)
                }
                .setNegativeButton("取消", null)
                .show()
        }
    }

    /**
     * Clamps out-of-range years before scrolling. A year below minYear goes to January of minYear
     * and one above maxYear to December of maxYear, with the day kept as given. With range Y-5 to
     * Y+5, a target in year Y-7, month 6, day 10 becomes Y-5, 1, 10.
     */
    fun scrollToDate(year: Int, month: Int, day: Int) {
        var yearTmp = year
        var monthTmp = month
        if (year < minYear) {
            yearTmp = minYear
            monthTmp = 1
        } else if (year > maxYear) {
            yearTmp = maxYear
            monthTmp = 12
        }
        binding.calendar.scrollToCalendar(yearTmp, monthTmp, day, true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        adapter = AccountDetailAdapter(context)
        adapter.setItemListener(this)
        binding.recyclerView.adapter = adapter
        observeData()
        val calendar = java.util.Calendar.getInstance()
        // The range spans five years either side of the current year.
        minYear = calendar[java.util.Calendar.YEAR] - 5
        maxYear = calendar[java.util.Calendar.YEAR] + 5
        binding.calendar.setRange(minYear, 1, 1, maxYear, 12, 31)
        calendarViewModel.setYear(calendar[java.util.Calendar.YEAR])
        // java.util.Calendar months are 0-based, so adding 1 gives the 1-based month used
        // everywhere else in this class.
        calendarViewModel.setMonth(calendar[java.util.Calendar.MONTH] + 1)
        selectedYear = calendarViewModel.getYear()
        selectedMonth = calendarViewModel.getMonth()
        selectedDay = calendar[java.util.Calendar.DAY_OF_MONTH]
        isCurrentMonth = true

        // Day and month loads start only inside the budget callback, so the budget panel is set
        // before the first list and marks are requested.
        calendarViewModel.loadBudget {
            updateBudgetView()
            calendarViewModel.loadDay(selectedYear, selectedMonth, selectedDay)
            calendarViewModel.loadMonth(calendarViewModel.getYear(), calendarViewModel.getMonth())
        }

    }

    /**
     * Handles request code 110 with an AccountDetail under "detail". How far that record's date is
     * from the selection decides between scrolling and reloading.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 110) {
                val detail = data?.getParcelableExtra<AccountDetail>("detail")
                detail?.date?.let {
                    val calendar = java.util.Calendar.getInstance()
                    calendar.time = it
                    val year = calendar[java.util.Calendar.YEAR]
                    val month = calendar[java.util.Calendar.MONTH] + 1
                    val day = calendar[java.util.Calendar.DAY_OF_MONTH]
                    // Different year or month: only scroll, with no direct load issued here.
                    if (year != selectedYear || month != selectedMonth) {
                        scrollToDate(year, month, day)
                    } else if (day != selectedDay) {
                        scrollToDate(year, month, day)
                        calendarViewModel.loadMonth(year, month)
                    } else {
                        calendarViewModel.loadDay(year, month, day)
                        calendarViewModel.loadMonth(year, month)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = SkAppletLedgerCalendarFragmentBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every subscriber runs on the main thread and reloads for the selection current when the
     * event arrives; a record change reloads only the day list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AccountDetailHolder) {
        calendarViewModel.loadDay(selectedYear, selectedMonth, selectedDay)
    }

    /**
     * Ignored outside the present month. Otherwise the daily budget is reset and then reloaded,
     * and the panel and month marks are refreshed afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BudgetChangedEvent) {
        if (isCurrentMonth) {
            calendarViewModel.resetDailyBudget()
            calendarViewModel.loadBudget {
                updateBudgetView()
                calendarViewModel.loadMonth(calendarViewModel.getYear(), calendarViewModel.getMonth())
            }
        }
    }

    /**
     * This event and the next two each reload both the month marks and the day list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LedgerRefreshEvent) {
        calendarViewModel.loadMonth(selectedYear, selectedMonth)
        calendarViewModel.loadDay(selectedYear, selectedMonth, selectedDay)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LongHolder) {
        calendarViewModel.loadMonth(selectedYear, selectedMonth)
        calendarViewModel.loadDay(selectedYear, selectedMonth, selectedDay)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ToggleOption) {
        calendarViewModel.loadMonth(selectedYear, selectedMonth)
        calendarViewModel.loadDay(selectedYear, selectedMonth, selectedDay)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CategoryRefreshEvent) {
        calendarViewModel.loadDay(selectedYear, selectedMonth, selectedDay)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.requestDisallowInterceptTouchEvent(true)
        binding.calendarAddBtn.visibility = if (LedgerBookManager.getCurrentRoleId() == 4) View.GONE else View.VISIBLE
        binding.calendar.setCalendarItemHeight(calendarItemHeight)
        binding.calendar.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            // Reselecting the stored date returns early. A null calendar or a change of year or
            // month updates the stored year and month, informs the host, recomputes isCurrentMonth
            // and the budget panel, and loads month marks before the day. A same-month change only
            // updates the day.
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                Timber.tag("SkCal").d(
                    "account calendar selected, y: %s, m: %s, d: %s, current select date: %s",
                    calendar?.year,
                    calendar?.month,
                    calendar?.day,
                    "$selectedYear$selectedMonth$selectedDay"
                )
                // The click sound plays before the early return, so a tap on the already selected
                // date still plays it.
                if (isClick) {
                    playSound(0)
                    playSound(4)
                }
                var year = selectedYear
                if (calendar != null && year == calendar.year && selectedMonth == calendar.month && selectedDay == calendar.day) return
                Timber.tag("SkCal").d("account calendar selected, need load day data")
                year = selectedYear
                if (calendar == null || year != calendar.year || selectedMonth != calendar.month) {
                    // A null calendar stores 0 for year, month and day, and still issues the
                    // loads.
                    selectedYear = calendar?.year ?: 0
                    selectedMonth = calendar?.month ?: 0
                    openSelectedMonthPage()
                    isCurrentMonth = calendarViewModel.isCurrentYearMonth(selectedYear, selectedMonth)
                    updateBudgetView()
                    Timber.tag("SkCal").d("account calendar selected, load month data")
                    calendarViewModel.loadMonth(selectedYear, selectedMonth)
                }
                selectedDay = calendar?.day ?: 0
                calendarViewModel.loadDay(selectedYear, selectedMonth, selectedDay)
            }

        })
        binding.llBudgetEmpty.setOnClickListener {
            playSound(0)
            playSound(4)
            LedgerBudgetActivity.start(activity)
            EventTracker.logEventValue("记账日历", "点击设置预算")
        }
        binding.calendarAddBtn.setOnClickListener {
            playSound(0)
            playSound(4)
            // The month goes out 0-based, the same conversion openSelectedMonthPage uses.
            LedgerAddAccountActivity.start(
                activity,
                selectedYear,
                selectedMonth - 1,
                selectedDay
            )
            activity?.overridePendingTransition(
                com.fennovo.invoice.helper.R.anim.bottom_to_top_in,
                com.fennovo.invoice.helper.R.anim.fade_out
            )
        }
        binding.subtitleText.setOnClickListener {
            playSound(0)
            playSound(4)
            scrollToCurrent()
        }

        // The empty-state and budget views swallow all touch events
        binding.rlNoTask.setOnTouchListener { _, _ ->
            true
        }
        binding.llBudget.setOnTouchListener { _, _ ->
            true
        }
    }

    /**
     * Deletes the tapped category detail through the view model; a null detail does nothing.
     */
    override fun onCategoryDetailClick(detail: AccountCategoryDetail?) {
        detail?.let {
            calendarViewModel.deleteDetail(it)
            playSound(0)
            playSound(2)
        }
    }

    /**
     * Uses the same formula as the field initializer: screen width minus 18dp, times 56/343. On a
     * 1080px-wide screen where dpToPx(18) is 54, (1026 × 56 / 343).toInt() gives 167.
     */
    fun refreshItemHeight() {
        calendarItemHeight =
            (((DensityUtils.getScreenWidth() - DensityUtils.dpToPx(18)) * 56.0 / 343.0).toInt())
        Timber.tag("wentest")
            .d("LedgerAccountCalendarActivity onConfigurationChanged: $calendarItemHeight")
        binding.calendar.setCalendarItemHeight(calendarItemHeight)
    }

    /**
     * A long press opens the modify screen for the record and its category, not the add-entry
     * editor used by a plain tap.
     */
    override fun onDetailLongClick(day: AccountDetailAndTotalByDay?) {
        day?.detail?.let {
            playSound(0)
            playSound(4)
            LedgerDetailsModifyActivity.startForDetail(
                activity,
                it.account_detail() as AccountDetail,
                it.category() as Category
            )
        }
    }
}
