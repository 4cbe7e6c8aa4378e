/*
 * A seven-row weekday picker that keeps its own list of chosen days, numbered 1 (Monday) to 7
 * (Sunday). Tapping a row toggles that day, shows or hides its check icon and then hands the list
 * to listener. setSelectedDays loads a list and redraws every icon without notifying the listener.
 * A tap never removes the last chosen day.
 */
package com.fennovo.jizhang.module.autotally.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkAutoTallyCustomWeekViewBinding

class AutoTallyCustomWeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    private lateinit var mBinding: SkAutoTallyCustomWeekViewBinding
    var listener: OnDaysChangedListener? = null

    private var selectedDays = ArrayList<Int>()

    init {
        bindViews()
    }

    private fun bindViews() {
        // Inflated and attached during init, so the bindings exist before any click or
        // setSelectedDays call.
        mBinding = SkAutoTallyCustomWeekViewBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.mondayLayout.setOnClickListener(this)
        mBinding.tuesdayLayout.setOnClickListener(this)
        mBinding.wednesdayLayout.setOnClickListener(this)
        mBinding.thursdayLayout.setOnClickListener(this)
        mBinding.fridayLayout.setOnClickListener(this)
        mBinding.saturdayLayout.setOnClickListener(this)
        mBinding.sundayLayout.setOnClickListener(this)
    }

    /**
     * Returns whether the day is chosen after the tap. Removal is refused when it is the only
     * chosen day, so tapping the last one returns true and leaves the list unchanged. A new day is
     * appended at the end, so the list follows tap order rather than number order.
     */
    private fun toggleDay(day: Int): Boolean {
        return if (selectedDays.contains(day)) {
            // 必须保持有一天是有的
            if (selectedDays.size > 1) {
                selectedDays.remove(day)
                false
            } else {
                true
            }
        } else {
            selectedDays.add(day)
            true
        }
    }

    private fun updateDayVisibility(day: Int) {
        // Each number drives one check icon; numbers outside 1 to 7 match no branch, so toggleDay
        // is not called and nothing changes.
        when (day) {
            1 -> mBinding.ivMonday.visibility = if (toggleDay(day)) View.VISIBLE else View.GONE
            2 -> mBinding.ivTuesday.visibility = if (toggleDay(day)) View.VISIBLE else View.GONE
            3 -> mBinding.ivWednesday.visibility = if (toggleDay(day)) View.VISIBLE else View.GONE
            4 -> mBinding.ivThursday.visibility = if (toggleDay(day)) View.VISIBLE else View.GONE
            5 -> mBinding.ivFriday.visibility = if (toggleDay(day)) View.VISIBLE else View.GONE
            6 -> mBinding.ivSaturday.visibility = if (toggleDay(day)) View.VISIBLE else View.GONE
            7 -> mBinding.ivSunday.visibility = if (toggleDay(day)) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View?) {
        // The listener gets this view's own list instance after the toggle, in tap order; when it
        // reaches the view model's updateDays, that method copies and sorts it.
        when (v?.id) {
            R.id.mondayLayout -> {
                updateDayVisibility(1)
                listener?.onDaysChanged(selectedDays)
            }
            R.id.tuesdayLayout -> {
                updateDayVisibility(2)
                listener?.onDaysChanged(selectedDays)
            }
            R.id.wednesdayLayout -> {
                updateDayVisibility(3)
                listener?.onDaysChanged(selectedDays)
            }
            R.id.thursdayLayout -> {
                updateDayVisibility(4)
                listener?.onDaysChanged(selectedDays)
            }
            R.id.fridayLayout -> {
                updateDayVisibility(5)
                listener?.onDaysChanged(selectedDays)
            }
            R.id.saturdayLayout -> {
                updateDayVisibility(6)
                listener?.onDaysChanged(selectedDays)
            }
            R.id.sundayLayout -> {
                updateDayVisibility(7)
                listener?.onDaysChanged(selectedDays)
            }
        }
    }

    interface OnDaysChangedListener {
        fun onDaysChanged(days: List<Int>)
    }

    fun setSelectedDays(selectedDays: ArrayList<Int>) {
        // Copies the given days rather than keeping the caller's list, and does not call listener.
        // An empty list hides every icon, and the next tap then adds one day.
        this.selectedDays.clear()
        this.selectedDays.addAll(selectedDays)

        // 然后去更新对应的 UI
        mBinding.ivMonday.visibility = if (this.selectedDays.contains(1)) View.VISIBLE else View.GONE
        mBinding.ivTuesday.visibility = if (this.selectedDays.contains(2)) View.VISIBLE else View.GONE
        mBinding.ivWednesday.visibility = if (this.selectedDays.contains(3)) View.VISIBLE else View.GONE
        mBinding.ivThursday.visibility = if (this.selectedDays.contains(4)) View.VISIBLE else View.GONE
        mBinding.ivFriday.visibility = if (this.selectedDays.contains(5)) View.VISIBLE else View.GONE
        mBinding.ivSaturday.visibility = if (this.selectedDays.contains(6)) View.VISIBLE else View.GONE
        mBinding.ivSunday.visibility = if (this.selectedDays.contains(7)) View.VISIBLE else View.GONE
    }

}
