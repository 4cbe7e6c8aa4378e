/*
 * Adapter for the analysis list, whose first row is a header. Position 0 gets view type 1 and a
 * SkExamAnalysisHeaderViewHolder, and every other position gets type 2 and a
 * SkExamAnalysisItemViewHolder, all bound to SkExamAnalysisQuestionBean items.
 */
package com.fennovo.course.module.examination.analysis

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.examination.SkExamAnalysisQuestionBean

class SkExamAnalysisAdapter(context: Context?) : BaseRecycleViewAdapter<SkExamAnalysisQuestionBean>(context) {
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else 2
    }

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<SkExamAnalysisQuestionBean>? {
        return if (viewType == 1) {
            SkExamAnalysisHeaderViewHolder.create(inflater, parent)
        }
        else {
            SkExamAnalysisItemViewHolder.create(inflater, parent)
        }
    }
}
