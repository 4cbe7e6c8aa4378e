/*
 * Shows one phone-number question in the questionnaire list: an EditText that reformats typed
 * digits into a xxx-xxxx-xxxx pattern and reports the answer with the dashes removed. The
 * TextWatcher is installed once in init and does both jobs, so it stays in place across every bind
 * of the recycled holder. bind only refocuses the field, opens the keyboard when the field is
 * empty, and swaps the QuestionItem that later callbacks carry. create inflates the phone item
 * layout and wraps it in a new holder.
 */
package com.fennovo.course.module.questionnaire.adapter.viewholder

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.course.module.questionnaire.QuestionItem
import com.fennovo.course.module.questionnaire.QuestionnaireCallback
import com.fennovo.starclass.R

/**
 * 手机号码输入题型
 *
 */
class SkQuestionPhoneViewHolder(
    rootView: View,
    callback: QuestionnaireCallback?
) : BaseRecycleViewHolder<QuestionItem>(rootView) {

    private val editText:EditText? =itemView.findViewById<EditText>(R.id.et_input)
    /**
     * Set by bind and read by afterTextChanged; before the first bind the callback receives null
     * here.
     */
    private var item: QuestionItem? = null
    init {

        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // 处理手机号分隔符 xxx-xxxx-xxxx
                if (editText?.inputType==InputType.TYPE_TEXT_VARIATION_PHONETIC || editText?.inputType==InputType.TYPE_CLASS_PHONE) {
                    val charArr: CharSequence? = charSequence
                    if (charArr != null && charArr.length != 0) {
                        val sbText = StringBuilder()
                        // Rebuilds the text: dashes are dropped except at indexes 3 and 8, where
                        // whatever char sits there is kept, and a dash is inserted before the 4th
                        // and 9th char when one is missing. Typing '1' after "138" gives "1381" →
                        // "138-1", and "138-12345" becomes "138-1234-5".
                        for (i in 0 until charArr.length) {
                            if (i == 3 || i == 8 || charArr[i] != '-') {
                                sbText.append(charArr[i])
                                if ((sbText.length == 4 || sbText.length == 9) && sbText[sbText.length - 1] != '-') {
                                    sbText.insert(sbText.length - 1, '-')
                                }
                            }
                        }
                        var curIndex = start
                        // setText below re-enters this watcher; the nested pass sees the already
                        // formatted text, finds it equal here and does not set it again, so the
                        // re-entry ends after one extra round.
                        if (sbText.toString() != charSequence.toString()) {
                            // An insertion at position 0 that replaces nothing, such as a paste
                            // into the empty field, just puts the cursor at the end.
                            if (start == 0 && before == 0) {
                                val newParams = sbText.toString()
                                editText?.setText(newParams)
                                editText?.setSelection(editText.length())
                            } else {
                                // The cursor starts one past the edit point and is adjusted below
                                // so it lands after the typed digit or back at the deletion point.
                                ++curIndex
                                if (sbText.length <= start) {
                                    editText?.setText(sbText.toString())
                                    editText?.setSelection(editText.length())
                                } else {
                                    // When a dash now sits at the edit point, an insertion skips
                                    // over it and a deletion steps back to start; typing '1' at
                                    // start 3 into "138" gives "138-1" with the cursor at 5.
                                    if (sbText[start] == '-') {
                                        curIndex = if (before == 0) {
                                            curIndex + 1
                                        } else {
                                            --curIndex
                                        }
                                    } else if (before == 1) {
                                        --curIndex
                                    }
                                    editText?.setText(sbText.toString())
                                    editText?.setSelection(curIndex)
                                }
                            }
                        }
                    }
                }
            }

            // Fires for user edits and for the nested setText alike; "138-1234-5678" is reported
            // as "13812345678".
            override fun afterTextChanged(editable: Editable?) {
                //编辑答案回调
                callback?.onTextAnswer(layoutPosition, item, editable.toString().replace("-", ""))
            }
        })
    }

    override fun bind(t: QuestionItem?) {
        editText?.requestFocus()
        //唤起键盘
        if (editText?.text.isNullOrEmpty()) {
            // The keyboard is requested only for an empty field, through a 100 ms post on the
            // view's queue.
            editText?.postDelayed({ KeyboardUtils.showKeyboard(editText) }, 100)
        }
        item = t
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, callback: QuestionnaireCallback?): SkQuestionPhoneViewHolder {
            val itemView: View = layoutInflater.inflate(R.layout.sk_questionnaire_item_phone, parent, false)
            return SkQuestionPhoneViewHolder(itemView,callback)
        }
    }

}
