/*
 * Shows a bottom-anchored, full-width dialog with one NumberPickerView. In type-0 mode the picker
 * chooses a cycle unit from CycleTextHelper's names. For any other type it chooses an interval
 * count up to CycleTextHelper.getDaysInYear(), shown with that type's unit. Callers set type,
 * start value and callback through the chained with* methods before show, and confirming passes
 * (type, picked value) to the callback.
 */
package com.fennovo.jizhang.module.autotally.custom

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class AutoTallyCustomCyclePickDialog : SkBaseSimpleDialog() {

    companion object {
        fun create() = AutoTallyCustomCyclePickDialog()
    }

    /**
     * 0 means the picker chooses a cycle type, and any other value is a cycle type whose interval
     * is being chosen.
     */
    private var type: Int = 0
    private var onConfirm: ((Int, Int) -> Unit)? = null
    private var every: Int = 1

    private var titleView: TextView? = null
    private var picker: NumberPickerView? = null

    fun withOnConfirm(onConfirm: ((Int, Int) -> Unit)?): AutoTallyCustomCyclePickDialog {
        this.onConfirm = onConfirm
        return this
    }

    fun withType(type: Int): AutoTallyCustomCyclePickDialog {
        this.type = type
        return this
    }

    fun withEvery(every: Int): AutoTallyCustomCyclePickDialog {
        this.every = every
        return this
    }

    /**
     * In type-0 mode x indexes the unit names, and an out-of-range index shows blank. Otherwise
     * the label is x + 1 followed by the unit, so x = 2 shows "3" plus the unit text.
     */
    private fun formatValue(x: Int): String {
        return if (type == 0) {
            val items = CycleTextHelper.getCycleUnitNames()
            if (x >= 0 && x < items.size) {
                items[x]
            } else {
                ""
            }
        } else {
            val unit = CycleTextHelper.getIntervalUnit(type)
            "${x + 1}${unit}"
        }
    }

    private fun getItemCount(): Int {
        return if (type == 0) {
            CycleTextHelper.getCycleUnitNames().size
        } else {
            CycleTextHelper.getDaysInYear()
        }
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutResId(): Int? {
        return 2131493573
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initView(dialog: Dialog) {
        picker = dialog.findViewById<View>(R.id.pk_date_picker) as NumberPickerView?
        titleView = dialog.findViewById(R.id.tv_title)
        val cancelView = dialog.findViewById<View>(R.id.tv_cancel)
        cancelView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val confirmView = dialog.findViewById<View>(R.id.tv_ok)
        confirmView.setOnClickListener {
            // Falls back to 1 when the picker view was not found.
            onConfirm?.invoke(type, picker?.value ?: 1)
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        // The title text depends on whether a cycle type or an interval is being picked.
        titleView?.text = if (type == 0) "频率" else "每" 
        val maxValue = getItemCount()

        picker?.minValue = 1
        picker?.maxValue = maxValue
        // Caps the start value at the maximum, so every = 7 with a maximum of 5 starts at 5.
        // Values below 1 are not raised here.
        picker?.value = if (every <= maxValue) every else maxValue

        picker?.setOnGetDisplayValueListener { x ->
            formatValue(x)
        }
    }

}
