/*
 * Shows a row of period tabs (week, month or year) over a pager with one chart detail fragment per
 * period, for one category type. Its settings come from the arguments bundle that the companion
 * factories build. In onActivityCreated it computes a default tab title and asks the view model to
 * load. The view model answers with "update_views" on updateSignal, and the observer then calls
 * updateTabs, which rebuilds fragmentTabs, installs a new adapter and picks a tab. EventBus
 * messages received while the fragment is attached trigger the same reload. showIncome and
 * showExpenses rebuild from the cached periods without reloading.
 */
package com.fennovo.jizhang.ledger.chart

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.adapter.SimpleFragmentPagerAdapter
import com.fennovo.jizhang.databinding.LedgerFragmentChartGroupBinding
import com.fennovo.jizhang.db.bean.WeekMonthYearBean
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.event.ChartRefreshEvent
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.ledger.event.LongHolder
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.module.chart.ChartScrollBar
import com.fennovo.jizhang.module.chart.ChartTransitionListener
import com.fennovo.jizhang.module.skin.ThemeApplier
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.sound.SoundManager
import com.shizhefei.view.indicator.IndicatorViewPager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class LedgerChartGroupFragment() : LedgerAppletBaseFragment(), ThemeApplier {
    /**
     * Period passed in the arguments. While it is non-null, selectTab uses its title instead of
     * selectedTabTitle. showIncome and showExpenses clear it so the tab the user was on is kept.
     */
    private var selectedBean: WeekMonthYearBean? = null

    /**
     * Only "income" is treated specially by setUserVisibleHint; any other value, including the ""
     * given for a missing argument, is treated as expenses.
     */
    private var categoryType: String = "expenses"

    /**
     * Title of the tab to reselect after each rebuild. It is written by initDefaultWeek,
     * onPageSelected and selectTab.
     */
    private var selectedTabTitle: String = ""

    private val viewModel: LedgerChartGroupViewModel by viewModels()

    private lateinit var binding: LedgerFragmentChartGroupBinding

    private var indicatorViewPager: IndicatorViewPager? = null

    /**
     * Stays null until the first updateTabs. It is kept so showIncome and showExpenses can rebuild
     * tabs without another load.
     */
    private var weekMonthYearBeans: ArrayList<WeekMonthYearBean>? = null
    /**
     * Holds one entry per period, in period order. The same list object goes to the adapter, so
     * pager positions index straight into it. updateTabs clears and refills it in place.
     */
    private var fragmentTabs: ArrayList<SimpleFragmentPagerAdapter.PageEntry> =
        ArrayList<SimpleFragmentPagerAdapter.PageEntry>()

    /**
     * Stops setUserVisibleHint from rebuilding tabs before onActivityCreated has read the
     * arguments and started a load.
     */
    private var activityCreated: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Events arrive for the whole attached lifetime, even when there is no view. The handlers
        // only call loadData, which touches the view model and arguments but no views.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updateTabs dereferences indicatorViewPager with !!, so the pager is built before the
        // observer that calls updateTabs is registered.
        setupViewPager()
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LedgerFragmentChartGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
        // The default title must exist before loading, so selectTab has a fallback when the
        // argument bean gives no title.
        initDefaultWeek()
        categoryType = getCategoryTypeArg()
        loadData()
        selectedBean = getWeekMonthYearBeanArg()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // showExpenses dereferences weekMonthYearBeans with !!. It needs a prior updateTabs, or it
        // throws; showIncome only sets the type until then. showExpenses swallows that exception and does nothing.
        if (isVisibleToUser && activityCreated) {
            if (categoryType == "income") {
                showIncome()
            } else {
                showExpenses()
            }
        }
    }

    /**
     * createForSummary stores no bean, so instances made that way get null here.
     */
    private fun getWeekMonthYearBeanArg(): WeekMonthYearBean? {
        return arguments?.getParcelable("weekMonthYearBean")
    }

    /**
     * Each reader falls back to "" or false when the key is absent. createForSummary omits
     * categoryId, categoryName and isSubType, so its instances always read those defaults.
     */
    private fun getCategoryIdArg(): String {
        return arguments?.getString("categoryId") ?: ""
    }

    private fun getCategoryNameArg(): String {
        return arguments?.getString("categoryName") ?: ""
    }

    private fun getCategoryTypeArg(): String {
        return arguments?.getString("categoryType") ?: ""
    }

    fun getCategoryType(): String {
        return this.categoryType
    }

    private fun getCurrentFragmentTagArg(): String {
        return arguments?.getString("currentFragmentTag") ?: ""
    }

    private fun getDateTypeArg(): String {
        return arguments?.getString("dateType") ?: ""
    }

    private fun isSubTypeArg(): Boolean {
        return arguments?.getBoolean("isSubType") ?: false
    }

    fun getFragmentTabs(): ArrayList<SimpleFragmentPagerAdapter.PageEntry> {
        return this.fragmentTabs
    }

    @JvmName("viewModelOf")
    private fun getViewModel(): LedgerChartGroupViewModel {
        return viewModel
    }

    /**
     * Titles both label tabs and identify them in selectTab, so the same bean and date type must
     * always give the same string. The month label depends on the ledger's start day. A null bean,
     * or a type that matches none of the three LedgerChartFragment constants, yields "".
     */
    private fun formatTabTitle(week: WeekMonthYearBean?, type: String?): String {
        val label: String
        if (week == null) {
            return ""
        }
        if (LedgerChartFragment.weekType == type) {
            return week.weekString()
        } else {
            if (LedgerChartFragment.monthType == type) {
                return week.monthString(LedgerBookManager.getStartDay())
            } else {
                if (LedgerChartFragment.yearType == type) {
                    return week.yearString()
                }
            }
            label = ""
        }
        return label
    }

    private fun observeViewModel() {
        // Only "update_views" acts; other signals are ignored. It passes the current categoryType
        // field rather than the argument, so a switch made by showIncome or showExpenses survives
        // a reload.
        getViewModel().updateSignal.observe(viewLifecycleOwner, Observer { s ->
            when (s) {
                "update_views" -> {
                    updateTabs(
                        getViewModel().weekBeans,
                        getCategoryIdArg(),
                        getCategoryType(),
                        getDateTypeArg(),
                        getCurrentFragmentTagArg(),
                        isSubTypeArg(),
                        getCategoryNameArg()
                    )
                }
            }
        })
    }

    private fun setupViewPager() {
        var pagerAdapter = SimpleFragmentPagerAdapter(childFragmentManager)
        indicatorViewPager = IndicatorViewPager(
            binding.indicatorView,
            binding.viewPager
        )
        // Plays the click sound and returns false, so the listener does not intercept the click
        // and the indicator still changes tab.
        indicatorViewPager?.setOnIndicatorItemClickListener(object : com.shizhefei.view.indicator.Indicator.OnIndicatorItemClickListener {
            override fun onItemClick(clickItemView: View?, itemPosition: Int): Boolean {
                SoundManager.playSoundIfEnabled(
                    0,
                    context
                )
                return false
            }
        })
        val color = ContextCompat.getColor(
            requireContext(),
            R.color.item_text_color
        )
        val selectColor = ContextCompat.getColor(
            requireContext(),
            R.color.abc_tint_default
        )
        // Both colors go to the listener's c before it is attached to the indicator.
        val transitionListener = ChartTransitionListener()
        transitionListener.c(color, selectColor)
        binding.indicatorView.setOnTransitionListener(transitionListener)
        // getDimensionPixelOffset truncates dp_04 to whole pixels before handing it to the scroll
        // bar.
        binding.indicatorView.setScrollBar(
            ChartScrollBar(
                context,
                binding.indicatorView,
                Color.BLACK,
                resources.getDimensionPixelOffset(
                    R.dimen.dp_04
                )
            )
        )

        binding.viewPager.setOffscreenPageLimit(0)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // position indexes fragmentTabs, the same list the adapter draws from, so the two
                // stay in step. Recording the title lets the next rebuild return to the same
                // period.
                setSelectedTabTitle(getFragmentTabs().get(position).title)
            }
        })
    }

    fun setSelectedTabTitle(title: String) {
        selectedTabTitle = title
    }

    fun setCategoryType(type: String) {
        categoryType = type
    }

    fun loadData() {
        // No result comes back here: the view model reports through updateSignal, whose observer
        // rebuilds the tabs.
        getViewModel().loadChart(getDateTypeArg(), getCategoryIdArg(), isSubTypeArg())
    }

    fun showExpenses() {
        try {
            // With no argument bean, selectTab falls back to the remembered title, so the user
            // stays on the same period while the type changes.
            selectedBean = null
            categoryType = "expenses"
            updateTabs(
                weekMonthYearBeans!!,
                getCategoryIdArg(),
                "expenses",
                getDateTypeArg(),
                getCurrentFragmentTagArg(),
                isSubTypeArg(),
                getCategoryNameArg()
            )
        } catch (e: Exception) {
        }
    }

    fun showIncome() {
        // The type is stored before the early return. If no periods are cached yet, the next
        // "update_views" rebuilds with "income".
        selectedBean = null
        categoryType = "income"
        val beans = weekMonthYearBeans ?: return
        updateTabs(
            beans,
            getCategoryIdArg(),
            "income",
            getDateTypeArg(),
            getCurrentFragmentTagArg(),
            isSubTypeArg(),
            getCategoryNameArg()
        )
    }

    private fun selectTab(
        viewPager: ViewPager,
        pageEntries: List<SimpleFragmentPagerAdapter.PageEntry>
    ) {
        // A non-empty title from the argument bean wins and also replaces the remembered title, so
        // later rebuilds keep that period.
        var selectBeanRes = formatTabTitle(selectedBean, getDateTypeArg())
        if (!TextUtils.isEmpty(selectBeanRes)) {
            selectedTabTitle = selectBeanRes
        }
        // The probe entry has a null fragment, so a match depends on PageEntry's equality
        // accepting it against real entries by title. Example: titles A, B, C with "B" remembered
        // give index 1.
        val indexOf =
            pageEntries.indexOf(
                SimpleFragmentPagerAdapter.PageEntry(
                    selectedTabTitle,
                    null
                )
            )
        if (indexOf != -1) {
            indicatorViewPager!!.setCurrentItem(indexOf, false)
        } else {
            // An unknown title selects the last tab; with titles A, B, C that is index 2. When
            // called from updateTabs the list is never empty, because empty input is replaced by
            // one period.
            indicatorViewPager!!.setCurrentItem(pageEntries.size - 1, false)
        }
    }

    /**
     * Builds a period for the current moment and stores its title as the default tab. Week and
     * year are read before any month shift.
     */
    private fun initDefaultWeek() {
        val calendar = Calendar.getInstance()
        val week = DateUtils2.formatWeekOfYearCn(calendar.timeInMillis)
        val year = DateUtils2.formatYear(calendar)
        val day = DateUtils2.formatDay(System.currentTimeMillis())
        // Before the ledger's start day the current period still belongs to the previous month
        if (Integer.parseInt(day) < LedgerBookManager.getStartDay()) {
            calendar.add(Calendar.MONTH, -1)
        }
        val month = DateUtils2.formatMonth(calendar)
        // Read after the shift, so the timestamp and day reflect the moved calendar.
        val dayOfMonth = DateUtils2.formatDay(calendar.timeInMillis)
        selectedTabTitle = formatTabTitle(
            WeekMonthYearBean.WEEKS_CREATOR.create(
                calendar.timeInMillis,
                dayOfMonth,
                month,
                year,
                week
            ), getDateTypeArg()
        )
    }

    companion object {

        /**
         * Fills all seven keys the argument readers use.
         */
        fun createInstance(
            weekMonthYearBean: WeekMonthYearBean,
            categoryType: String,
            dateType: String,
            categoryId: String,
            currentFragmentTag: String,
            isSubType: Boolean,
            categoryName: String
        ): LedgerChartGroupFragment {
            return LedgerChartGroupFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("weekMonthYearBean", weekMonthYearBean)
                    putString("categoryType", categoryType)
                    putString("dateType", dateType)
                    putString("categoryId", categoryId)
                    putString("currentFragmentTag", currentFragmentTag)
                    putBoolean("isSubType", isSubType)
                    putString("categoryName", categoryName)
                }
            }
        }

        /**
         * Fills only the type, tag and date type; the bean, id, name and sub-type flag read as
         * their defaults.
         */
        fun createForSummary(
            currentFragmentTag: String,
            categoryType: String,
            dateType: String
        ): LedgerChartGroupFragment {
            return LedgerChartGroupFragment().apply {
                arguments = Bundle().apply {
                    putString("categoryType", categoryType)
                    putString("currentFragmentTag", currentFragmentTag)
                    putString("dateType", dateType)
                }
            }
        }
    }

    /**
     * Serves the exact fragment instances built in updateTabs. It keeps the list reference, so it
     * mirrors fragmentTabs as long as that list is not changed afterwards.
     */
    private class ChartTabAdapter(
        fm: FragmentManager,
        private val tabs: List<SimpleFragmentPagerAdapter.PageEntry>
    ) : IndicatorViewPager.IndicatorFragmentPagerAdapter(fm) {

        override fun getCount(): Int = tabs.size

        override fun getFragmentForPage(position: Int): androidx.fragment.app.Fragment {
            return tabs[position].fragment
        }

        override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup?): View {
            // A recycled tab view is reused; otherwise container must be non-null to inflate.
            val view = convertView ?: LayoutInflater.from(container!!.context)
                .inflate(R.layout.ledger_chart_tab_layout, container, false)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = tabs[position].title
            return view
        }
    }

    /**
     * Rebuilds every tab from scratch. The categoryType parameter shadows the field and does not
     * change it. An empty list becomes a single period for the current time, so at least one tab
     * always results.
     */
    fun updateTabs(
        weekMonthYearBeenList: ArrayList<WeekMonthYearBean>,
        categoryId: String,
        categoryType: String,
        dateType: String,
        currentFragmentTag: String,
        isSubType: Boolean,
        categoryName: String
    ) {
        this.weekMonthYearBeans = if (weekMonthYearBeenList.isEmpty()) {
            val weekMonthYearBeanList = ArrayList<WeekMonthYearBean>()
            val currentTimeMillis = System.currentTimeMillis()
            weekMonthYearBeanList.add(
                WeekMonthYearBean.WEEKS_CREATOR.create(
                    currentTimeMillis,
                    DateUtils2.formatDay(currentTimeMillis),
                    DateUtils2.formatMonth(currentTimeMillis),
                    DateUtils2.formatYear(currentTimeMillis),
                    DateUtils2.formatWeekOfYearCn(currentTimeMillis)
                )
            )
            weekMonthYearBeanList
        } else {
            weekMonthYearBeenList
        }
        getFragmentTabs().clear()

        weekMonthYearBeans!!.forEach { weekNoteBean ->
            val fragment = if (isSubType) {
                LedgerChartNDetailFragment.newSubTypeInstance(
                    weekNoteBean, categoryId, currentFragmentTag, categoryType, dateType, categoryName
                )
            } else {
                LedgerChartNDetailFragment
                    .newInstance(weekNoteBean, categoryType, dateType, currentFragmentTag)
            }
            getFragmentTabs().add(
                SimpleFragmentPagerAdapter.PageEntry(
                    formatTabTitle(weekNoteBean, dateType),
                    fragment
                )
            )
        }

        val adapter = SimpleFragmentPagerAdapter(childFragmentManager, getFragmentTabs())
        indicatorViewPager!!.setAdapter(ChartTabAdapter(childFragmentManager, getFragmentTabs()))
        // Runs after the adapter swap, so the chosen index refers to the new tabs.
        selectTab(binding.viewPager, getFragmentTabs())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(holder: LongHolder) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(holder: ChartRefreshEvent) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(option: FilterOption) {
        // Only filter messages with type 1 reload; others are ignored.
        if (option.type == 1) {
            loadData()
        }
    }

    override fun applyTheme(theme: Resources.Theme) {
        // Returns early when there are no tabs yet, and also when the fragment is detached,
        // because requireContext would throw then.
        if (getFragmentTabs().size <= 0) {
            return
        }
        if (context == null) {
            return
        }
        val tabs = getFragmentTabs()
        for (index in 0 until tabs.size) {
            val entry = tabs[index]
            val fragment = entry.fragment
            if (fragment is LedgerChartNDetailFragment) {
                // Each detail fragment receives this fragment's context theme, which it applies to
                // itself.
                fragment.applyTheme(requireContext().theme)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(option: ToggleOption) {
        // A toggle always reloads, whatever option it carries.
        loadData()
    }
}
