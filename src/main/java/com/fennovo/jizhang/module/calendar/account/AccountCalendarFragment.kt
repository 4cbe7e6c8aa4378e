/*
 * Shows a month calendar with per-day markers, a list of entries for the selected day, and a
 * budget section that appears only while the current month is on screen. mYear, mMonth and mDay
 * hold the selected date with a 1-based month, and the fragment asks AccountCalendarViewModel to
 * load it. LiveData observers then push the results into the list and the calendar markers.
 * Calendar selection, activity results and EventBus events all end in loadDays and/or loadMonth
 * calls. mBinding is created in onCreateView, and both onViewCreated and onActivityCreated depend
 * on it.
 */
package com.fennovo.jizhang.module.calendar.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.CalendarView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.SkAccountCalendarFragmentBinding
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay
import com.fennovo.jizhang.event.DetailHolder
import com.fennovo.jizhang.event.SimpleMarker
import com.fennovo.jizhang.module.addaccount.AddAccountActivity
import com.fennovo.jizhang.module.budget.BudgetDetailActivity
import com.fennovo.jizhang.module.categorysetting.CategoryRefreshEvent
import com.fennovo.jizhang.module.detail.AccountDetailAdapter
import com.fennovo.jizhang.module.detail.DetailModifyActivity
import com.fennovo.jizhang.module.message.MessageUtils
import com.fennovo.jizhang.module.subviews.account.AccountDetailLayout
import com.fennovo.jizhang.utils.DensityUtils
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The adapter calls back into this fragment through setItemListener, so all list clicks and long
 * clicks come back to the listener overrides below.
 */
class AccountCalendarFragment : BaseAppJizhangFragment(), AccountDetailLayout.AccountDetailListener {

    private lateinit var mBinding: SkAccountCalendarFragmentBinding

    private lateinit var mAdapter: AccountDetailAdapter

    private val mViewModel by viewModels<AccountCalendarViewModel>()

    /**
     * Selected year, month (1 to 12) and day; they become 0 when the selection callback gets a
     * null calendar.
     */
    private var mYear = 0

    private var mMonth = 0

    private var mDay = 0

    /**
     * Passed to setRange; scrollToDate clamps with the same 2010 and 2099 written as literals, so
     * change both places together.
     */
    private val minYear = 2010
    private val maxYear = 2099
    /**
     * Cell height in pixels. For example, a screen width of 1080 and a dp2px(18) of 54 give (1080
     * - 54) * 56 / 343 = 167.5, which truncates to 167.
     */
    private var calendarItemHeight = ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(18)) * 56.0 / 343.0).toInt()
    /**
     * Controls whether the budget section is shown and whether MessageUtils events are handled.
     */
    private var isCurrentMonth = true

    /**
     * Observers are registered before the first loads so the first emissions reach the views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with unregister in onDestroy, not onDestroyView, so events can arrive while the
        // view is being recreated.
        EventBus.getDefault().register(this)
        mAdapter = AccountDetailAdapter(context)
        mAdapter.setItemListener(this)
        mBinding.recyclerView.adapter = mAdapter

        observeViewModel()

        mBinding.calendarView.setRange(
            minYear, 1, 1,
            maxYear, 12, 31
        )

        // The initial selection comes from the device clock; Calendar.MONTH is 0-based, so 1 is
        // added to match the calendar widget's months.
        val calendar = Calendar.getInstance()
        mViewModel.currentYear = calendar.get(Calendar.YEAR)
        mViewModel.currentMonth = calendar.get(Calendar.MONTH) + 1
        mYear = mViewModel.currentYear
        mMonth = mViewModel.currentMonth
        mDay = calendar.get(Calendar.DAY_OF_MONTH)
        isCurrentMonth = true // 此时显示的就是当前月
        mBinding.tvBudget.text = mViewModel.getDailyBudgetText()

        updateBudgetSection()
        // Day list first, then the month markers; both use the date just set.
        mViewModel.loadDays(mYear, mMonth, mDay)
        mViewModel.loadMonth(mViewModel.currentYear, mViewModel.currentMonth)
    }

    private fun observeViewModel() {
        mViewModel.dayUpdates.observe(viewLifecycleOwner, Observer {
            // The key joins year, month and day with dashes, so 2024, 3, 5 gives "2024-3-5". The
            // emitted value is ignored and the list is read for the currently selected date.
            if (mViewModel.getDayAccounts("" + mYear + "-" + mMonth + "-" + mDay).isNullOrEmpty()) {
                // A null list and an empty list both show the empty placeholder.
                mBinding.rlNoTask.visibility = View.VISIBLE
                mBinding.recyclerView.visibility = View.GONE
            } else {
                mBinding.rlNoTask.visibility = View.GONE
                mBinding.recyclerView.visibility = View.VISIBLE
            }
            // The same lookup goes to the adapter even when it is null or empty.
            mAdapter.setItems(mViewModel.getDayAccounts("" + mYear + "-" + mMonth + "-" + mDay))
        })

        mViewModel.monthUpdates.observe(viewLifecycleOwner, Observer {
            // A null map leaves the markers from the previous load in place.
            val map = mViewModel.getMonthCalendars(it)
            if (map != null) {
                mBinding.calendarView.setSchemeDate(map)
            }
        })

        mViewModel.categoryChanges.observe(viewLifecycleOwner, Observer { categoryChange ->
            val name = categoryChange.label
            // A reload starts only when both label and value are non-empty.
            if (!name.isNullOrEmpty()) {
                val imageUrl = categoryChange.value
                if (!imageUrl.isNullOrEmpty()) {
                    mViewModel.loadMonthAccounts(name, imageUrl)
                }
            }
        })
    }

    /**
     * Produces three states: hidden for other months, the budget row when a budget exists, or the
     * empty-budget prompt.
     */
    private fun updateBudgetSection() {
        timber.log.Timber.tag("SkCal").d("budget | isCurrentMonth: %s", isCurrentMonth)
        if (isCurrentMonth) {
            mBinding.run {
                flBudget.visibility = View.VISIBLE
                if (mViewModel.hasBudget()) {
                    llBudget.visibility = View.VISIBLE
                    llBudgetEmpty.visibility = View.GONE
                } else {
                    llBudget.visibility = View.GONE
                    llBudgetEmpty.visibility = View.VISIBLE
                }
            }
        } else {
            mBinding.flBudget.visibility = View.GONE
        }
    }

    /**
     * Sends the parent activity a 0-based month and day 1, so a selected March (mMonth 3) becomes
     * setDate(year, 2, 1). Hosts of any other type are left alone.
     */
    private fun notifyParentActivity() {
        val parent = activity
        if (parent is AccountCalendarActivity) {
            parent.setDate(mYear, mMonth - 1, 1)
        }
    }

    /**
     * A long click opens the modify screen; a null item or a null detail is ignored.
     */
    override fun onDetailLongClick(item: AccountDetailAndTotalByDay?) {
        if (item != null) {
            val detailModel = item.detail
            if (detailModel != null) {
                playSoundEffect(0)
                playSoundEffect(4)
                DetailModifyActivity.start(activity, detailModel.account_detail(), detailModel.category())
            }
        }
    }

    /**
     * A plain click opens the add screen in edit mode and passes whether the entry's remark image
     * is present.
     */
    override fun onDetailClick(item: AccountDetailAndTotalByDay?) {
        if (item != null) {
            val detailModel = item.detail
            if (detailModel != null) {
                playSoundEffect(0)
                playSoundEffect(4)
                AddAccountActivity.startForEdit(activity, detailModel.account_detail(), detailModel.category(),detailModel.remarkImage().hasImage())
            }
        }
    }

    /**
     * Deletion runs only from the positive button. It uses the year, month and day of the tapped
     * total, not the fragment's selected date.
     */
    override fun onDayTotalClick(everyDay: ExpensesIncomeTotalEveryDay?) {
        if (everyDay != null) {
            AlertDialog.Builder(requireContext())
                .setMessage("确定删除这一天的全部记账")
                .setPositiveButton(
                    "确定"
                ) { _, _ ->
                    mViewModel.removeRecord(everyDay.year(), everyDay.month(), everyDay.day())
                    playSoundEffect(0)
                    playSoundEffect(2)
                }.setNegativeButton("取消", null)
                .show()
        }
    }

    /**
     * The local mYear and mMonth shadow the fields, so the fields change only through the
     * selection callback. For example, (2005, 6, 15) scrolls to (2010, 1, 15) and (2105, 3, 9)
     * scrolls to (2099, 12, 9); the day is never clamped.
     */
    fun scrollToDate(year: Int, month: Int, day: Int) {
        var mYear = year
        var mMonth = month
        if (year < 2010) {
            mYear = 2010
            mMonth = 1
        } else if (year > 2099) {
            mYear = 2099
            mMonth = 12
        }
        mBinding.calendarView.scrollToCalendar(mYear,mMonth,day,true)
    }

    fun scrollToToday() {
        mBinding.calendarView.scrollToCurrent(true)
    }

    /**
     * Recomputes the cell height from the current screen width with the same formula as the field
     * initializer, then applies it.
     */
    fun updateItemHeight() {
        calendarItemHeight = ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(18)) * 56.0 / 343.0).toInt()
        timber.log.Timber.tag("wentest").d("LedgerAccountCalendarActivity onConfigurationChanged: $calendarItemHeight")
        mBinding.calendarView.setCalendarItemHeight(calendarItemHeight)
    }

    /**
     * Handles only RESULT_OK with request code 110 and a "detail" extra whose date is non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 110) {
                val detail = data?.getParcelableExtra<AccountDetail>("detail")
                if (detail != null) {
                    val date = detail.date
                    if (date != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val year = calendar[Calendar.YEAR]
                        // Converted to 1-based so it compares directly with mMonth.
                        val month = calendar[Calendar.MONTH] + 1
                        val day = calendar[Calendar.DAY_OF_MONTH]
                        // Different month: only a scroll happens here.
                        if (year != mYear || month != mMonth) {
                            scrollToDate(year, month, day)
                        } else if (day != mDay) {
                            scrollToDate(year, month, day)
                            mViewModel.loadMonth(year, month)
                        } else {
                            mViewModel.loadDays(year, month, day)
                            mViewModel.loadMonth(year, month)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SkAccountCalendarFragmentBinding.inflate(inflater, container, false)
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
     * SimpleMarker reloads both month markers and the day list for the selected date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SimpleMarker) {
        mViewModel.loadMonth(mYear, mMonth)
        mViewModel.loadDays(mYear, mMonth, mDay)
    }

    /**
     * DetailHolder and CategoryRefreshEvent reload only the day list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DetailHolder) {
        mViewModel.loadDays(mYear, mMonth, mDay)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CategoryRefreshEvent) {
        mViewModel.loadDays(mYear, mMonth, mDay)
    }

    /**
     * Ignored while another month is shown. Otherwise the daily budget is cleared, the budget text
     * is read again, and the month of currentYear/currentMonth is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUtils) {
        if (isCurrentMonth) {
            mViewModel.clearDailyBudget()
            mBinding.tvBudget.text = mViewModel.getDailyBudgetText()
            updateBudgetSection()

            mViewModel.loadMonth(mViewModel.currentYear, mViewModel.currentMonth)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Asks the parents of the list not to intercept its touch events.
        mBinding.recyclerView.requestDisallowInterceptTouchEvent(true)
        mBinding.calendarView.setCalendarItemHeight(calendarItemHeight)
        mBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick:Boolean) {
                timber.log.Timber.tag("SkCal").d("account calendar selected, y: %s, m: %s, d: %s, current select date: %s", calendar?.year,calendar?.month,calendar?.day,"" + mYear + mMonth + mDay)
                if (isClick) {
                    playSoundEffect(0)
                    playSoundEffect(4)
                }
                // Selecting the date that is already selected returns before any reload.
                val year = mYear
                if (calendar != null && year == calendar.year
                    && mMonth == calendar.month
                    && mDay == calendar.day
                ) {
                    return
                }
                timber.log.Timber.tag("SkCal").d("account calendar selected, need load day data")
                // A month change (or a null calendar) updates the year and month, tells the
                // parent, recomputes isCurrentMonth and reloads the markers; isCurrentMonth
                // changes only on this path.
                if (calendar == null || year != calendar.year || mMonth != calendar.month) {
                    mYear = calendar?.year ?: 0
                    mMonth = calendar?.month ?: 0
                    notifyParentActivity()

                    isCurrentMonth = mViewModel.isCurrentMonth(mYear, mMonth)
                    updateBudgetSection()

                    timber.log.Timber.tag("SkCal").d("account calendar selected, load month data")
                    mViewModel.loadMonth(mYear, mMonth)
                }
                // The day and the day list are updated on every selection that passes the early
                // return.
                mDay = calendar?.day ?: 0
                mViewModel.loadDays(mYear, mMonth, mDay)
            }
        })

        mBinding.llBudgetEmpty.setOnClickListener {
            playSoundEffect(0)
            playSoundEffect(4)
            BudgetDetailActivity.start(activity,false)
            EventTracker.logEventValue("记账日历","点击设置预算")
        }
        mBinding.themeIconView.setOnClickListener {
            playSoundEffect(0)
            playSoundEffect(4)
            // startForDate gets a 0-based month, so mMonth 3 is passed as 2.
            AddAccountActivity.startForDate(this,mYear,mMonth-1,mDay)
            activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
        }

        // Both listeners return true, so they consume every touch delivered to these views, and
        // the views' own onTouchEvent never runs.
        mBinding.rlNoTask.setOnTouchListener(NoOpTouchListener)

        mBinding.llBudget.setOnTouchListener(NoOpTouchListenerTwo)
    }

    private object NoOpTouchListener: View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }

    }

    private object NoOpTouchListenerTwo: View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }

    }

    /**
     * Deletes at once, with no confirmation dialog, unlike onDayTotalClick.
     */
    override fun onCategoryDetailClick(item: AccountCategoryDetail?) {
        if (item != null) {
            mViewModel.deleteDetail(item)
            playSoundEffect(0)
            playSoundEffect(2)
        }
    }
}
