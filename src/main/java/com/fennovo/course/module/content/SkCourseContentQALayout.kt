/*
 * Custom FrameLayout that shows a preview of course questions, with an action to ask a question
 * and an action to view all. setData switches between an empty state and a list of at most two
 * question rows, which createQuestionItem builds. Taps on the child views go through onClick to a
 * QaActionListener set by the host. When no listener is set, taps do nothing.
 */
package com.fennovo.course.module.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.course.data.bean.SkCourseQABean
import com.fennovo.starclass.R
import kotlin.math.min

class SkCourseContentQALayout @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    var listener: QaActionListener? = null
    private var arrowView: ImageView? = null
    private var viewAllText: TextView? = null
    private var questionLayout: LinearLayout? = null
    private var emptyLayout: LinearLayout? = null

    init {
        inflate(context, R.layout.sk_course_content_qa_layout, this)
        bindViews()
    }

    private fun bindViews() {
        viewAllText = findViewById(R.id.tv_goto_all)
        emptyLayout = findViewById(R.id.ll_empty)
        questionLayout = findViewById(R.id.ll_question)
        arrowView = findViewById(R.id.iv_arrow)
        findViewById<TextView>(R.id.tv_goto_ask).setOnClickListener(this)
        viewAllText?.setOnClickListener(this)
        emptyLayout?.setOnClickListener(this)
        questionLayout?.setOnClickListener(this)
        arrowView?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Three views lead to the full list and two lead to asking; a click from any other id is
        // ignored.
        when (id) {
            R.id.tv_goto_all, R.id.ll_question, R.id.iv_arrow -> listener?.onViewAllClicked()
            R.id.tv_goto_ask, R.id.ll_empty -> listener?.onAskClicked()
        }
    }

    fun setData(data: List<SkCourseQABean?>?) {
        if (data.isNullOrEmpty()) {
            emptyLayout?.visibility = VISIBLE
            questionLayout?.visibility = GONE
            viewAllText?.visibility = GONE
            arrowView?.visibility = GONE
        } else {
            emptyLayout?.visibility = GONE
            questionLayout?.visibility = VISIBLE
            // Clearing first stops repeated setData calls from stacking old rows.
            questionLayout?.removeAllViews()
            val limit = 2
            val realLimit = min(limit, data.size)
            // The index starts at 1, so i > 1 marks every row after the first. For example, with
            // questions [A, B, C], A gets no top padding, B gets 13 dp and C is never shown.
            // Entries that are null or have empty text are skipped, but they still count toward
            // the limit of two.
            for (i in 1..realLimit) {
                val bean = data[i - 1]
                if (!bean?.question_text.isNullOrEmpty()) {
                    val item = createQuestionItem(i > 1, bean?.question_text)
                    if (item != null) {
                        questionLayout?.addView(item)
                    }
                }
            }
            // The view-all text and arrow are shown for any non-empty list.
            viewAllText?.visibility = VISIBLE
            arrowView?.visibility = VISIBLE
        }
    }

    /**
     * Returns null for null or empty text. Otherwise it inflates a row with no parent, pads it 16
     * dp on each side, and adds 13 dp on top when top is true.
     */
    private fun createQuestionItem(top: Boolean, title: String?): View? {
        if (title.isNullOrEmpty()) return null
        val itemView = inflate(context, R.layout.sk_course_content_question_item_layout, null)
        val contentText = itemView.findViewById<TextView>(R.id.tv_question)
        contentText.text = title
        val horizontalMargin = DensityUtils.dpToPx(16)
        val topPadding = if (top) DensityUtils.dpToPx(13) else 0
        itemView.setPadding(horizontalMargin, topPadding, horizontalMargin, 0)
        return itemView
    }

    /**
     * Implemented by the host; onAskClicked and onViewAllClicked are the only callbacks this
     * layout makes.
     */
    interface QaActionListener {
        fun onAskClicked()
        fun onViewAllClicked()
    }
}
