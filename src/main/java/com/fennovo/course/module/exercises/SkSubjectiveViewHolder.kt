/*
 * A list row for a free-text exercise answer, kept in step with the bound SkExercisesBean in both
 * directions. A text watcher copies each edit into the bean's userAnswer, refreshes the "n/200"
 * counter and tells the callback when the draft differs from user_answer_txt. bind switches the
 * box between a read-only view of the submitted text and an editable draft. Because bind sets
 * binding.exercise before calling setText, the watcher that setText triggers writes into the new
 * bean, not the one from the row's previous position.
 */
package com.fennovo.course.module.exercises

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.course.data.bean.exercises.SkExercisesBean
import com.fennovo.starclass.databinding.SkExercisesSubjectiveBinding

class SkSubjectiveViewHolder(val binding: SkExercisesSubjectiveBinding,
                             val listener: ExerciseCallback?)
    : BaseRecycleViewHolder<SkExercisesBean>(binding.root) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?,listener: ExerciseCallback?)
                : SkSubjectiveViewHolder {
            val binding = SkExercisesSubjectiveBinding.inflate(layoutInflater, parent, false)
            return SkSubjectiveViewHolder(binding,listener)
        }
    }

    init {
        // Also runs when bind calls setText, so binding a row can notify the listener if its draft
        // differs from the submitted text.
        binding.etContent.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

                binding.exercise?.userAnswer = editable.toString()
                // The count comes from the stored answer, or 0 when no exercise is bound; for
                // example, "abc" gives "3/200".
                binding.tvCount.text = (binding.exercise?.userAnswer?.length ?: 0).toString()+"/200"
                if(binding.exercise?.user_answer_txt != binding?.exercise?.userAnswer){
                    // Passes the row's current layout position so the callback can find the
                    // changed item.
                    listener?.onExerciseSelect(layoutPosition,binding.exercise)
                }

            }
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Lets the text box scroll its own content inside a scrolling parent.
        binding.etContent.setOnTouchListener (DisallowInterceptTouchListener())
        val version = Build.VERSION.SDK_INT
        // Software layer for the text box on API 26 and 27 only
        if (version == Build.VERSION_CODES.O || version == Build.VERSION_CODES.O_MR1) {
            binding.etContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

    }

    override fun bind(bean: SkExercisesBean?) {
        binding.exercise = bean
        if( null == bean) return
        if(bean.isDone){
            // When done, the box grows to fit the whole submitted answer and cannot be edited.
            val lp  = binding.etContent.layoutParams
            lp.height  = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.etContent.layoutParams = lp
            binding.etContent.isEnabled = false
            // The watcher copies this text into userAnswer; it equals user_answer_txt, so no
            // callback fires.
            binding.etContent.setText(bean.user_answer_txt)
            binding.tvCount.text = bean.user_answer_txt.length.toString()+"/200"
        }else{
            val lp  = binding.etContent.layoutParams
            // While the answer is open, the box keeps a fixed 115dp height and scrolls internally.
            lp.height  = DensityUtils.dp(115)
            binding.etContent.layoutParams = lp
            binding.etContent.isEnabled = true
            binding.etContent.setText(bean.userAnswer)
            binding.tvCount.text = bean.userAnswer.length.toString()+"/200"
        }
    }

    // Stops the parent from intercepting touches while the text box is pressed
    class DisallowInterceptTouchListener : View.OnTouchListener {
        /**
         * The parent may intercept again on ACTION_UP; returning false leaves the event to the
         * text box's own handling.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            } else if (MotionEvent.ACTION_UP == event.action) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return false
        }
    }
}
