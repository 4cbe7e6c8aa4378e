/*
 * Chooses a view holder for each exercise item from its question_type and passes all holders the
 * same callback.
 */
package com.fennovo.course.module.exercises

import android.content.Context
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.exercises.SkExercisesBean

class SkExercisesAdapter(context: Context?, private val listener: ExerciseCallback):
    BaseRecycleViewAdapter<SkExercisesBean>(context) {


    override fun getItemViewType(position: Int): Int {
        return items[position].question_type
    }

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecycleViewHolder<SkExercisesBean> {
        // Type 3 is a subjective question and types 90000 to 90002 use the submit row; any other
        // value, including unknown ones, falls through to a single-choice holder.
        if (viewType == 3) {
            //主观题
            return SkSubjectiveViewHolder.create(inflater, parent, listener)
        } else if (viewType == 90000 || viewType == 90001 || viewType == 90002) {
            //提交
            return SkSubmitViewHolder.create(inflater, parent, listener)
        }
        //否则为单选
        return SkSingleChoiceViewHolder.create(inflater, parent, listener)
    }


}
