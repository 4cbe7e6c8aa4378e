/*
 * Shows a free-text (subjective) question: an EditText with a live "n/200" character count whose
 * text is written back into the bound QuestionItem. The watcher in init compares each edit with
 * item.userAnswer, stores real changes and notifies the listener through onAnswerCleared. bind
 * sets item before filling the field, so its own setText finds the answer unchanged and triggers
 * no callback. A touch listener keeps a scrolling parent from taking gestures that start on the
 * field.
 */
package com.fennovo.course.module.questionnaire.adapter.viewholder

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.course.module.questionnaire.QuestionItem
import com.fennovo.course.module.questionnaire.QuestionnaireCallback
import com.fennovo.starclass.R

/**
 * 主观题输入类型
 *
 */
class SkQuestionSbjViewHolder(rootView: View,listener: QuestionnaireCallback) : BaseRecycleViewHolder<QuestionItem>(rootView) {

    private val editText: EditText? =itemView.findViewById(R.id.et_content)
    private val countView: TextView? =itemView.findViewById(R.id.tv_count)
    private var item: QuestionItem? = null
    init {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The counter shows the current length, e.g. "abc" → "3/200"; nothing here caps
                // the length.
                countView?.setText("" + editable.toString().length + "/200")
                //编辑答案回调
                if (item?.userAnswer != editable.toString()) {
                    item?.userAnswer=editable.toString()
                    listener.onAnswerCleared(layoutPosition, item)
                }
            }
        })


        editText?.setOnTouchListener (SubjectTouchListener  )
        val sdk = Build.VERSION.SDK_INT //要比较的sdk 版本
        if ((Build.VERSION_CODES.O == sdk) || (Build.VERSION_CODES.O_MR1

                        == sdk)) {
            // 8.0、8.1 使用软件绘制层
            editText?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

    }

    override fun bind(t: QuestionItem?) {
        // Assigned before setText so the watcher sees the new item's answer already equal to the
        // field text.
        item=t
        // A null item returns early, leaving the previous text in the recycled field.
        if (t == null) {
            return
        }
        editText?.setText(t.userAnswer)
        // Places the cursor after the restored answer.
        editText?.setSelection(t.userAnswer.length)
        //唤起键盘
        if (editText?.text.isNullOrEmpty()) {
            editText?.postDelayed({ KeyboardUtils.showKeyboard(editText) }, 100)
        }

    }

    companion object {

        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: QuestionnaireCallback
        ): SkQuestionSbjViewHolder {
            val itemView = layoutInflater.inflate(R.layout.sk_exercises_subjective, parent, false)
            return SkQuestionSbjViewHolder(itemView, listener)
        }
    }

    /**
     * One stateless instance is shared by every holder.
     */
    private object SubjectTouchListener : View.OnTouchListener {

        // Setting on Touch Listener for handling the touch inside ScrollView
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Disallow the touch request for parent scroll on touch of child
            if (event.action == MotionEvent.ACTION_DOWN) {
                // While the finger is down the parent may not intercept the gesture, so the field
                // handles the scroll of its own text.
                v.parent.requestDisallowInterceptTouchEvent(true)
            } else  if (1 == event.action){
                // For the action code compared against 1, interception is handed back to the
                // parent.
                v.parent.requestDisallowInterceptTouchEvent(false)
            }

            // Returning false lets the EditText still process the event itself, for cursor
            // placement and selection.
            return false
        }
    }
}
