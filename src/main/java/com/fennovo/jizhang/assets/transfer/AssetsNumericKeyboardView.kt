/*
 * Extends the base numeric keyboard with a date area, a today label and a date text, and passes
 * date and confirm taps to a listener registered through setKeyboardClickListener. setDate shows
 * the label when the date is today and the formatted date otherwise. All three views are nullable
 * and filled in initView, so setDate does nothing before initView has run.
 */
package com.fennovo.jizhang.assets.transfer

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.widget.SkNumericKeyboardView
import java.util.Date

/**
 * 数字键盘
 *      添加一个日期的view
 */
class AssetsNumericKeyboardView(context: Context, attrs: AttributeSet?) : SkNumericKeyboardView(context, attrs) {

    private var dateButton: View?=null
    private var todayLabel: View?=null
    private var dateText: TextView?=null

    private var keyboardActionListener: OnKeyboardActionListener? = null


    override fun initView() {
        super.initView()

        dateButton = findViewById(R.id.ll_date)

        todayLabel = findViewById(R.id.tv_today)

        dateText = findViewById(R.id.tv_date)


        // Both listeners lead to onClick, which runs the base handling first so the other keys
        // keep their behaviour.
        dateButton?.setOnClickListener(this)
        findViewById<View>(R.id.btn_confirm)?.setOnClickListener(this)

    }

    /**
     * Any of ll_date, tv_today, tv_date or btn_confirm missing from this layout stays null and is
     * skipped.
     */
    override fun getLayoutId() = R.layout.view_assets_numeric_keyboard


    override fun onClick(v: View?) {
        super.onClick(v)

        when (v?.id) {
            // A tap on the date area reaches the listener as onCancel.
            R.id.ll_date -> keyboardActionListener?.onCancel()
            R.id.btn_confirm -> keyboardActionListener?.onConfirm()
        }


    }

    fun setDate(date: Date) {
        // For example, yesterday's date hides the label and shows formatDate's slash text, while
        // any time today shows only the label.
        if (DateUtils.isToday(date.time)) {
            dateText?.visibility = View.GONE
            todayLabel?.visibility = View.VISIBLE
        } else {
            dateText?.visibility = View.VISIBLE
            todayLabel?.visibility = View.GONE
            dateText?.text = DateUtils2.formatSlashDate(date)
        }
    }


    /**
     * Passing null drops the listener, and date and confirm taps then go no further than the base
     * handling.
     */
    fun setKeyboardClickListener(listener: OnKeyboardActionListener?) {
        this.keyboardActionListener = listener
    }

    interface OnKeyboardActionListener {
        fun onConfirm()
        fun onCancel()
    }


}
