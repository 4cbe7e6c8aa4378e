/*
 * Shows a date question as a DatePicker limited to 1900-01-01 through 2030-12-31. Each date is
 * reported to QuestionnaireCallback.onRatingChanged with a zero-based month. bind loads the saved
 * answer, a year-month-day string split on dashes. It falls back to 1990, month index 5, day 15
 * when the answer is empty or does not have three parts. Changes the user makes in the picker
 * reach the same callback through the picker's listener.
 */
package com.fennovo.course.module.questionnaire.adapter.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.module.questionnaire.QuestionItem
import com.fennovo.course.module.questionnaire.QuestionnaireCallback
import com.fennovo.starclass.R

import java.util.Calendar
import java.util.Date

class SkQuestionDateViewHolder(rootView: View, val listener: QuestionnaireCallback?) : BaseRecycleViewHolder<QuestionItem>(rootView) {

    private var datePicker: DatePicker? = null

    private var question : QuestionItem? = null

    /**
     * The picker listener reads question, which stays null until the first bind and afterwards
     * holds the last bound item.
     */
    init {
        datePicker = itemView.findViewById(R.id.date_picker)
        datePicker?.init(1990, 5, 15
        ) { view, year, monthOfYear, dayOfMonth ->
            listener?.onRatingChanged(layoutPosition, question, year, monthOfYear, dayOfMonth)
        }
        // Blocking descendant focus keeps the picker's inner text fields from taking focus.
        datePicker?.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        // Each getter builds a fresh Calendar from the current moment, so both limits keep today's
        // time of day.
        datePicker?.setMaxDate(maxDate.time)
        datePicker?.setMinDate(minDate.time)

    }

    /**
     * bind moves the picker to the bound date and reports that date to the listener.
     */
    override fun bind(item: QuestionItem?) {
        question = item
        // An empty or null answer still reports the default date, so the callback receives a date
        // for every bound row.
        if (TextUtils.isEmpty(question?.userAnswer)) {

            datePicker?.updateDate(1990, 5, 15)
            listener?.onRatingChanged(layoutPosition, question, 1990, 5, 15)
            return
        }
        val userAnswer = question?.userAnswer
        // For example, "2001-3-9" splits into three parts and gives year 2001, month index 2, day
        // 9. "2001/03/09" stays one part and falls back to the default.
        val split = userAnswer!!.split("-")
        if (split.size != 3) {
            datePicker?.updateDate(1990, 5, 15)
            listener?.onRatingChanged(layoutPosition, question, 1990, 5, 15)
            return
        }
        // The saved month is one-based (see onRatingChanged); the picker and the listener take it zero-based.
        datePicker?.updateDate(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]))
        listener?.onRatingChanged(layoutPosition, question, Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]))
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, group: ViewGroup?, callback: QuestionnaireCallback?): SkQuestionDateViewHolder {
            val view = layoutInflater.inflate(R.layout.sk_questionnaire_item_date, group, false)
            return SkQuestionDateViewHolder(view, callback)
        }

        val maxDate: Date
            get() {
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, 2030)
                calendar.set(Calendar.MONTH, 11)
                calendar.set(Calendar.DAY_OF_MONTH, 31)
                return calendar.time
            }

        val minDate: Date
            get() {
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, 1900)
                calendar.set(Calendar.MONTH, 0)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                return calendar.time
            }
    }
}
