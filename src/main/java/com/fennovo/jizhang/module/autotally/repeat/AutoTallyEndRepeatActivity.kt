/*
 * Lets the user choose when a repeating auto-tally entry stops, either never or on a picked date,
 * and returns that choice as an activity result. The caller launches it through start with begin
 * and end times in milliseconds. onCreate turns these into the view model's two opposite flags and
 * the date picker's range. The toolbar's done button then runs returnResult.
 */
package com.fennovo.jizhang.module.autotally.repeat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.databinding.SkAutoTallyEndRepeatActivityBinding
import com.fennovo.jizhang.module.skin.SkinManager

import org.joda.time.DateTime

class AutoTallyEndRepeatActivity : BaseSubToolbarActivity(), AutoTallyRepeatView {

    companion object Launcher {

        /**
         * The caller receives the result in onActivityResult under the given requestCode.
         */
        fun start(activity: Activity, beginTime: Long?, endTime: Long?, requestCode: Int) {
            val intent = Intent(activity, AutoTallyEndRepeatActivity::class.java)
            intent.putExtra("beginTime", beginTime)
            intent.putExtra("endTime", endTime)
            activity.startActivityForResult(intent, requestCode)
        }

    }

    lateinit var mBinding: SkAutoTallyEndRepeatActivityBinding

    /**
     * Cut to midnight so returnResult compares whole days: a begin at 14:30 and an end picked on
     * that same day count as equal, so the end is accepted.
     */
    private fun getBeginDateTime(): DateTime {
        val beginTimeMillis = intent.getLongExtra("beginTime", System.currentTimeMillis())
        return DateTime(beginTimeMillis).withTime(0, 0, 0, 0)
    }

    /**
     * An end time of 0 means no end date; this is also what a missing extra reads as.
     */
    private fun getEndDateTime(): DateTime? {
        val endTimeMillis = intent.getLongExtra("endTime", 0)
        if (endTimeMillis == 0L) {
            return null
        }
        return DateTime(endTimeMillis)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_auto_tally_end_repeat_activity)
        mBinding.setListener(this)

        mBinding.viewModel = ViewModelProviders.of(this).get(AutoTallyEndRepeatViewModel::class.java)
        setToolbarTitle("结束重复")
        val titleView = mBinding.root.findViewById<TextView>(R.id.rightTitleBtn)
        titleView.visibility = View.VISIBLE
        titleView.text = "完成"
        titleView.setOnClickListener {
            returnResult()
        }
        val today = DateTime().withTime(0, 0, 0, 0)
        val endTime = getEndDateTime()
        // With no end date the screen opens in the never-repeat state; otherwise the end-date
        // option shows as chosen.
        if (endTime == null) {
            mBinding.viewModel?.neverRepeat?.set(true)
            mBinding.viewModel?.endTimeSelected?.set(false)
        } else {
            mBinding.viewModel?.neverRepeat?.set(false)
            mBinding.viewModel?.endTimeSelected?.set(true)
        }

        getBeginDateTime()
        // The latest selectable end date lies 39 years after today
        val maxEndDate = today.plusYears(39)

        try {
            mBinding.timePicker.apply {
                setMinDate(today)
                setMaxDate(maxEndDate)
                // Without an end date the picker starts on today, which is also the earliest
                // selectable day.
                setSelectedDate(endTime ?: today)
                initPicker()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each of these two methods sets one flag and clears the other, so both options never appear
     * selected together.
     */
    override fun showRepeatList() {
        mBinding.viewModel?.neverRepeat?.set(true)
        mBinding.viewModel?.endTimeSelected?.set(false)
    }

    override fun showRepeatError() {
        mBinding.viewModel?.endTimeSelected?.set(true)
        mBinding.viewModel?.neverRepeat?.set(false)
    }

    private fun returnResult() {
        // If there is no view model, the choice is read as never repeating.
        val isNever = mBinding.viewModel?.neverRepeat?.get() ?: true
        val intent = Intent()
        if (isNever) {
            intent.putExtra("isNever", true)
        } else {
            val beginTime = getBeginDateTime()
            val endTime = mBinding.timePicker.getTime().withTime(0, 0, 0, 0)
            // An end day before the begin day only shows a toast and keeps the screen open with no
            // result set.
            if (beginTime.isAfter(endTime)) {
                Toast.makeText(this, "结束重复时间不能早于开始时间", Toast.LENGTH_SHORT).show()
                return
            }

            intent.putExtra("isNever", false)
            intent.putExtra("endTimeMillis", endTime.millis)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
