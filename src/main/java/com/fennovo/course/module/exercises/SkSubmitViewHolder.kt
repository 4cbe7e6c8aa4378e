/*
 * A list row holding the exercise submit button. A click passes the bound exercise to the
 * callback's onExerciseOpen. bind sets whether the button is enabled from the bean.
 */
package com.fennovo.course.module.exercises

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.exercises.SkExercisesBean
import com.fennovo.starclass.databinding.SkExercisesSubmitBinding

class SkSubmitViewHolder(val binding: SkExercisesSubmitBinding
                         ,val listener: ExerciseCallback?)
    : BaseRecycleViewHolder<SkExercisesBean>(binding.root) {

    companion object {
        fun create(layoutInflater: LayoutInflater,parent: ViewGroup?,listener: ExerciseCallback?
                ) : SkSubmitViewHolder {
            val binding = SkExercisesSubmitBinding.inflate(layoutInflater, parent, false)
            return SkSubmitViewHolder(binding,listener)
        }
    }

    init {

        // The listener reads binding.exercise at click time, so it always acts on whatever bean
        // was bound last.
        binding.tvSubmit.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                listener?.onExerciseOpen(binding.exercise)
            }

        })
    }

    override fun bind(bean: SkExercisesBean?) {
        binding.exercise = bean
        if( null == bean) return
        // Question type 90001 can always be submitted
        if(bean.question_type == 90001){
            binding.tvSubmit.isEnabled = true
        }else{
            // For all other types, the button stays disabled until the bean's allDone is true.
            binding.tvSubmit.isEnabled = bean.allDone
        }
    }

}
