/*
 * Row holder for the header of the analysis list. create inflates the header binding without
 * attaching it to the parent, which RecyclerView requires. bind hands the bean, which may be null,
 * to the layout's question variable for data binding to render.
 */
package com.fennovo.course.module.examination.analysis

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.examination.SkExamAnalysisQuestionBean
import com.fennovo.starclass.databinding.SkExamAnalysisiHeaderItemBinding

class SkExamAnalysisHeaderViewHolder(private val binding: SkExamAnalysisiHeaderItemBinding) : BaseRecycleViewHolder<SkExamAnalysisQuestionBean>(binding.root) {

    companion object Factory{
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): SkExamAnalysisHeaderViewHolder {
            val binding = SkExamAnalysisiHeaderItemBinding.inflate(layoutInflater, parent, false)
            return SkExamAnalysisHeaderViewHolder(binding)
        }
    }

    override fun bind(analysisBean: SkExamAnalysisQuestionBean?) {
        binding.question = analysisBean
    }
}
