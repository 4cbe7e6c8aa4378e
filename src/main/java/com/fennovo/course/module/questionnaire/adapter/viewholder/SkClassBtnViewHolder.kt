/*
 * Builds the button row for SkClassAdapter. The click handler on tv_ok is set once, when the
 * holder is made, and it only calls the listener's onClick without passing any row data.
 */
package com.fennovo.course.module.questionnaire.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.questionnaire.SkCourseRulesBean
import com.fennovo.course.module.questionnaire.OnClassClickListener
import com.fennovo.starclass.R

class SkClassBtnViewHolder(val listener: OnClassClickListener, root: View) : BaseRecycleViewHolder<SkCourseRulesBean>(root) {

    init {

        itemView.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            listener.onClick()
        }
    }

    /**
     * Nothing is bound here, so the row shows only what its layout holds, and a recycled holder
     * needs no reset.
     */
    override fun bind(item: SkCourseRulesBean?) {

    }

    companion object {

        fun create(layoutInflater: LayoutInflater, group: ViewGroup?, listener: OnClassClickListener): SkClassBtnViewHolder {
            val view = layoutInflater.inflate(R.layout.sk_questionnaire_item_class_btn, group, false)
            return SkClassBtnViewHolder(listener, view)
        }
    }
}
