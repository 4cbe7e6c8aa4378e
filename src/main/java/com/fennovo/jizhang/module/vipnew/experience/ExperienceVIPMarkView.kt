/*
 * Draws a centered row of square labels, one for each entry in the week_days string array. Each
 * label is either selected or not. setData takes a list of states, pads it with 0 up to the number
 * of labels, and rebuilds the row. Only a state of 1 marks its label as selected.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.utils.DensityUtils

class ExperienceVIPMarkView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Converted to pixels once, when the view is constructed.
     */
    private var itemSize = DensityUtils.dpToPx(27)
    private var itemMargin = DensityUtils.dpToPx(6)
    private val states = ArrayList<Int>()
    private var labels = resources.getStringArray(R.array.week_days)


    private fun createItemView(label:String,selected:Boolean):View {
        val view = TextView(context)
        // Each label has both start and end margins, so two neighbouring labels are 2 × 6dp = 12dp
        // apart.
        view.layoutParams = LayoutParams(itemSize, itemSize).apply {
            marginStart = itemMargin
            marginEnd = itemMargin
        }
        view.setTextSize(11f)
        view.setTextColor(ContextCompat.getColorStateList(context,
            R.color.exp_vip_mark_text_state))
        view.setBackgroundResource(R.drawable.exp_vip_mark_background_state)
        // The selected flag drives both the text color state list and the background state
        // drawable.
        view.isSelected = selected
        view.text = label
        view.gravity = Gravity.CENTER
        return view
    }

    /**
     * isValid: 1表示选中，其余表示未选中；不足一周的部分按未选中补齐
     */
    fun setData(isValid: List<Int>?) {
        // A null list leaves the current row unchanged.
        isValid ?: return
        removeAllViews()
        states.clear()
        states.addAll(isValid)
        // With 7 labels and the input [1, 0, 1], missing is 4 and four zeros are added, giving 7
        // states.
        if (states.size < labels.size){
            var missing = labels.size - states.size
            while (missing-- > 0){
                states.add(0)
            }
        }

        // The loop runs over the labels, not the states, so states beyond the label count are
        // ignored; a state such as 2 shows as unselected.
        labels.forEachIndexed { index, label ->
            addView(createItemView(label, states[index] ==1))
        }
    }


    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }
}
