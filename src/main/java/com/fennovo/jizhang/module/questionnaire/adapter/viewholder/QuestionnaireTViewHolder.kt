/*
 * Holds a free-text answer: an EditText whose edits are written straight into the bound option's
 * content, and a commit button that reports the option and its position to the listener and hides
 * the keyboard. The watcher and the button both read the option field, which bind swaps. A touch
 * listener stops the parent from taking over gestures that start on the field.
 */
package com.fennovo.jizhang.module.questionnaire.adapter.viewholder

import android.annotation.SuppressLint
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
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.questionnaire.QuestionnaireItem
import com.fennovo.jizhang.module.questionnaire.QuestionnaireListener

class QuestionnaireTViewHolder(rootView: View, val listener: QuestionnaireListener?) :
    BaseRecycleViewHolder<QuestionnaireItem.Option>(rootView) {
    private var editText: EditText? = itemView.findViewById(R.id.option_content)

    private var option:QuestionnaireItem.Option?=null
    init {
        editText?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Every edit overwrites content with the trimmed text, so the option holds the
                // latest input even if commit is never tapped.
                option?.content = s?.trim().toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        itemView.findViewById<TextView>(R.id.option_commit).setOnClickListener {
            listener?.onOptionChanged(option , layoutPosition)
            // The listener runs before the keyboard is hidden.
            KeyboardUtils.hideKeyboard(editText)
        }
        editText?.setOnTouchListener(DisallowInterceptTouchListener)
        // Software layer for the input on API 26 and 27
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            editText?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    override fun bind(option: QuestionnaireItem.Option?) {
       // This swaps the option that the watcher and the commit button write to, and shows its content.
       this.option = null
       editText?.setText(option?.content)
       this.option = option
    }

    companion object ViewHolderFactory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?,listener: QuestionnaireListener?): QuestionnaireTViewHolder {
            val view = layoutInflater.inflate(R.layout.ques_item_t, parent, false)
            return QuestionnaireTViewHolder(view,listener)
        }
    }

    /**
     * One shared object serves every holder, since it keeps no state and acts only on the touched
     * view's parent.
     */
    private object DisallowInterceptTouchListener : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // On touch down the parent is told not to intercept, so a scrolling parent does not
            // take the gesture away from the field. On touch up the request is lifted.
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            } else if (MotionEvent.ACTION_UP == event.action) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the EditText still handles the touch
            // normally.
            return false
        }
    }
}
