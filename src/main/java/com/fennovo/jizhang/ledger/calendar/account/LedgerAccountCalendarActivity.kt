/*
 * Shows a month calendar screen. onCreate sets the held date to today and, on a fresh start only,
 * adds one LedgerAccountCalendarFragment under a fixed tag, which the other methods use to find
 * it. Tapping the date selector opens a DatePickerDialog seeded from the held year, month and day.
 * A pick changes the held date and scrolls the fragment. The held month is 0-based and is passed
 * on as month + 1.
 */
package com.fennovo.jizhang.ledger.calendar.account

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.DatePickerDialog
import com.fennovo.jizhang.ledger.LedgerAppletBaseTitleActivity
import logging.core.Logger
import java.util.Calendar
import java.util.Date

class LedgerAccountCalendarActivity :
    LedgerAppletBaseTitleActivity(),
    View.OnClickListener {
    private var monthTitle: TextView? = null
    private var fragmentContainer: View? = null

    /**
     * initToday in onCreate overwrites all three before onClick or updateCalendarDate can read
     * them.
     */
    private var year = 2022
    private var month = 11 // 0 base
    private var day = 24

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ledger_applet_event_calendar_activity_random)
        initToolbar()
        setToolbarTitle("", isSub = true)
        val selectDate = findViewById<View>(R.id.select_date)
        selectDate.setOnClickListener(this)
        monthTitle = findViewById<TextView>(R.id.month_title)
        fragmentContainer = findViewById(R.id.fragment_container)
        // This runs on every create, recreation included, so the held date and the title restart
        // at today even when the fragment is restored.
        initToday()
        // The FragmentManager restores the fragment after recreation, so adding it again would put
        // a second copy in the container.
        if (savedInstanceState == null) {
            addCalendarFragment()
        }

        updateContainerPadding()
    }

    private fun initToday() {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DATE)
        setDisplayedDate(year, month, day)
    }

    private fun addCalendarFragment() {
        // commitAllowingStateLoss does not throw if state was already saved, but in that case the
        // add can be lost.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, LedgerAccountCalendarFragment(), FRAG_TAG_CALENDAR)
            .commitAllowingStateLoss()
    }

    /**
     * 折叠屏下fold_margin的适配
     */
    private fun updateContainerPadding() {
        // Both onCreate and onConfigurationChanged call this, so the padding follows the current
        // display; the else branch clears padding left over from an earlier foldable state.
        if (AppUtils.isFoldableDisplay(this)) {
            val fold = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(fold, 0, fold, 0)
        } else {
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Uses the same tag as addCalendarFragment and returns null if no fragment with that tag is
     * found.
     */
    fun findCalendarFragment(): Fragment? {
        return supportFragmentManager.findFragmentByTag(FRAG_TAG_CALENDAR)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.select_date) {
            playSound(0)
            playSound(4)
            val calendar = Calendar.getInstance()
            // set changes only the date fields and keeps the time of day from getInstance.
            calendar.set(year, month, day)
            DatePickerDialog().also {
                it.soundEnabled = false
                it.hideYear = true
                it.selectedDate = calendar.time
                it.show(supportFragmentManager, "dateDialog")
                it.onDateSelectListener = object : DatePickerDialog.OnDateSelectListener {
                    override fun onDateSelected(date: Date) {
                        updateCalendarDate(date)
                        it.dismiss()
                    }

                    override fun onCancelClick() {
                        playSound(0)
                        playSound(4)
                        it.dismiss()
                    }
                }
            }
        }
    }

    /**
     * If the picked date is in the current year and month, the held date becomes today; otherwise
     * it becomes day 1 of the picked month. For example, a pick in month index 2 of another year
     * scrolls to day 1 with month 3. The title is not changed here.
     */
    private fun updateCalendarDate(date: Date) {
        val selectDate = Calendar.getInstance().also { d ->
            d.time = date
        }
        val now = Calendar.getInstance()
        if (now.get(Calendar.YEAR) == selectDate.get(Calendar.YEAR) &&
            now.get(Calendar.MONTH) == selectDate.get(Calendar.MONTH)
        ) {
            this.year = now.get(Calendar.YEAR)
            this.month = now.get(Calendar.MONTH)
            this.day = now.get(Calendar.DATE)
        } else {
            this.year = selectDate.get(Calendar.YEAR)
            this.month = selectDate.get(Calendar.MONTH)
            this.day = 1
        }
        val fragment = findCalendarFragment()
        if (fragment is LedgerAccountCalendarFragment) {
            fragment.scrollToDate(year, month + 1, day)
        }
    }

    /**
     * Takes a 0-based month and shows month + 1 in the title, so index 0 is shown as 1.
     */
    fun setDisplayedDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
        monthTitle?.text = getString(R.string.ledger_applet_key_date_title, year, month + 1)
    }

    /**
     * The fragment recomputes its item heights first, and then the foldable padding is reapplied.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.tag("wentest").log("LedgerAccountCalendarActivity onConfigurationChanged")
        val calendar = findCalendarFragment()
        if (calendar is LedgerAccountCalendarFragment) {
            Logger.tag("wentest").log("LedgerAccountCalendarActivity onConfigurationChanged 111 ")
            calendar.refreshItemHeight()
        }
        updateContainerPadding()
    }

    companion object Launcher {
        private const val FRAG_TAG_CALENDAR = "account_calendar"

        /**
         * A null activity starts nothing.
         */
        fun launch(activity: Activity?) {
            activity?.startActivity(Intent(activity, LedgerAccountCalendarActivity::class.java))
        }
    }
}
