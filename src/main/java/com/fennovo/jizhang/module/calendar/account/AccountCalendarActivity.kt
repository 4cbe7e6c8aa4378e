/*
 * Screen that hosts the account calendar fragment under a month title and lets the user jump to
 * today or to a picked month. onCreate wires the two buttons and fills the title from the current
 * date through setDate. It adds the fragment under a fixed tag only on a fresh start, since a
 * restored fragment manager brings the fragment back on its own. Every later call reaches the
 * fragment by looking up that tag, so addCalendarFragment and findCalendarFragment must use the
 * same string. The year, month and day fields hold the last date set, with a zero-based month as
 * in java.util.Calendar, and become one-based only for the title and for scrolling.
 */
package com.fennovo.jizhang.module.calendar.account

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.DatePickerDialog
import com.fennovo.jizhang.module.skin.SkinManager
import timber.log.Timber
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date

class AccountCalendarActivity : BaseSubToolbarActivity(), View.OnClickListener {
    private var titleText: TextView? = null
    private var fragmentContainer: View? = null

    /**
     * Overwritten in onCreate by initDefaultDate before any use. The month is zero-based.
     */
    private var year = 2022
    private var month = 11
    private var day = 24

    companion object {
        fun start(context: Activity?) {
            context?.run {
                context.startActivity(Intent(context, AccountCalendarActivity::class.java))
            }
        }
    }

    /**
     * Recomputes the fragment's item height and the container padding after a configuration
     * change, without recreating the fragment.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        Timber.tag("wentest").d("AccountCalendarActivity onConfigurationChanged")

        val fragment = findCalendarFragment()


        if(fragment!=null && fragment is AccountCalendarFragment) {
            Timber.tag("wentest").d("AccountCalendarActivity onConfigurationChanged 111 ")

            fragment.updateItemHeight()
        }

        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this, null)
        setContentView(R.layout.activity_account_calendar)

        val btnNext: View = findViewById(R.id.btnNext)
        btnNext.setOnClickListener(this)
        val btnToday: View = findViewById(R.id.calendar_today)
        btnToday.setOnClickListener(this)

        titleText = findViewById(R.id.tv_month_day)
        fragmentContainer = findViewById(R.id.fragment_container)

        initDefaultDate()
        // Skipped on recreation because the fragment manager restores the tagged fragment itself;
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) addCalendarFragment()
        updatePadding()
    }

    private fun initDefaultDate() {
        val now = Calendar.getInstance()
        var year = now.get(Calendar.YEAR)
        var month = now.get(Calendar.MONTH)
        var day = now.get(Calendar.DAY_OF_MONTH)
        setDate(year, month, day)
    }

    private fun addCalendarFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, AccountCalendarFragment(), "account_calendar")
            .commitAllowingStateLoss();
    }

    private fun updatePadding() {
        // Foldable displays get equal left and right padding from sk_fold_margin. Otherwise the
        // padding is cleared, so earlier fold padding does not stay after a change.
        if (AppUtils.isFoldableDisplay(this)) {
            val fragmentContainerPaddingHor = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(fragmentContainerPaddingHor, 0, fragmentContainerPaddingHor, 0)
        } else {
            fragmentContainer?.setPadding(0,0,0,0)
        }
    }


    private fun selectDate(date: Date) {
        val selectedCal = Calendar.getInstance()
        selectedCal.time = date

        val now = Calendar.getInstance()

        // A date in the current month scrolls to today, and a date in any other month scrolls to
        // that month's first day. For example, picking the 20th of another month gives day 1.
        if (now.get(Calendar.YEAR) == selectedCal.get(Calendar.YEAR) &&
            now.get(Calendar.MONTH) == selectedCal.get(Calendar.MONTH)) {
            // 当前
            year = now.get(Calendar.YEAR)
            month = now.get(Calendar.MONTH)
            day = now.get(Calendar.DAY_OF_MONTH)
        } else {
            year = selectedCal.get(Calendar.YEAR)
            month = selectedCal.get(Calendar.MONTH)
            day = 1
        }

        val calendarFragment = findCalendarFragment()
        if (calendarFragment!=null && calendarFragment is AccountCalendarFragment) {
            // The fragment expects a one-based month, so the zero-based field is incremented.
            calendarFragment.scrollToDate(year, month + 1, day)
        }
    }

    fun findCalendarFragment() : Fragment? {
        return supportFragmentManager.findFragmentByTag("account_calendar")
    }

    /**
     * Stores a zero-based month. The title shows year and month + 1, so a stored 0 appears as 1.
     */
    fun setDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day

        titleText?.text = getString(R.string.sk_calendar_title_text, year, this.month+1)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.calendar_today -> {
                playSoundEffect(0)
                playSoundEffect(4)
                val fragment = findCalendarFragment()
                if (fragment is AccountCalendarFragment) {
                    fragment.scrollToToday()
                }
            }
            R.id.btnNext -> {
                playSoundEffect(0)
                playSoundEffect(4)

                val calendar = Calendar.getInstance()
                // Seeds the picker with the last stored date. Calendar.set takes the same
                // zero-based month that the field holds.
                calendar.set(year, month, day)

                val dateTimePickerDialog = DatePickerDialog()
                // Joda-Time months are one-based, unlike the java.util.Calendar values above.
                dateTimePickerDialog.minDate = DateTime().withDate(2010, 1, 1).toDate()
                dateTimePickerDialog.maxDate = DateTime().withDate(2099, 12, 31).toDate()
                dateTimePickerDialog.soundEnabled = false
                dateTimePickerDialog.hideYear = true
                dateTimePickerDialog.selectedDate = calendar.time
                dateTimePickerDialog.show(supportFragmentManager, "dateDialog")
                // Choosing a date scrolls the fragment and closes the dialog. Cancel only closes
                // it.
                dateTimePickerDialog.onDateSelectListener = object : DatePickerDialog.OnDateSelectListener {
                    override fun onDateSelected(date: Date) {
                        selectDate(date)
                        dateTimePickerDialog.dismiss();
                    }

                    override fun onCancelClick() {
                        playSoundEffect(0)
                        playSoundEffect(4)
                        dateTimePickerDialog.dismiss()
                    }
                }
            }
        }
    }
}
