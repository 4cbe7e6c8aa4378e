/*
 * Shows a rating form with a course rating, a service rating and a text note, and switches it
 * between an editable mode and a read-only mode. Both rating bars and the text watcher write
 * straight into one SkEvaluateBean held by the view. Each rating change re-checks whether submit
 * may be enabled. The public setters replace the bean, change the mode or hide the second rating,
 * and each one redraws through refreshView. Init only wires listeners, so nothing reflects the
 * state until a setter is called, and the submit click hands the held bean to the registered
 * SubmitListener.
 */
package com.fennovo.course.module.content

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.course.data.bean.SkEvaluateBean
import com.fennovo.course.module.content.ratingbar.SkRatingBar
import com.fennovo.starclass.R

class SkCourseContentRateLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var titleView: TextView? = null
    private var courseRatingBar: SkRatingBar? = null
    private var serviceRatingBar: SkRatingBar? = null
    private var editContainer: LinearLayout? = null
    private var displayContainer: LinearLayout? = null
    private var contentText: TextView? = null
    private var contentEdit: EditText? = null
    private var submitView: TextView? = null
    private var listener: SubmitListener? = null
    private var banbanContainer: LinearLayout? = null
    /**
     * Starts with both ratings at 0, so submit stays disabled until both bars are rated; setData
     * replaces it wholesale.
     */
    private var evaluateBean = SkEvaluateBean(0, 0, "")
    /**
     * Defaults to edit mode, but the title, containers and hint reflect isEdit and showBanBan only
     * after a setter triggers refreshView.
     */
    private var isEdit = true
    private var showBanBan = true

    interface SubmitListener {
        fun onSubmit(evaluateBean: SkEvaluateBean)
    }

    init {
        View.inflate(context, R.layout.sk_course_content_rate_layout, this)
        titleView = findViewById(R.id.tv_title)
        courseRatingBar = findViewById(R.id.srb_content)
        serviceRatingBar = findViewById(R.id.srb_service)
        editContainer = findViewById(R.id.ll_edit_container)
        displayContainer = findViewById(R.id.ll_display_container)
        contentText = findViewById(R.id.tv_content)
        contentEdit = findViewById(R.id.et_content)
        submitView = findViewById(R.id.tv_submit_rate)
        banbanContainer = findViewById(R.id.ll_banban)

        submitView?.setOnClickListener {
            // Passes the held bean itself, not a copy, so later edits in this view still change
            // the object the listener received.
            listener?.onSubmit(evaluateBean)
        }
        courseRatingBar?.setOnRatingChangeListener(object : SkRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(ratingBar: SkRatingBar, rating: Float, fromUser: Boolean) {
                // toInt truncates, so a value of 3.5 stores 3 and a value of 0.5 stores 0, which
                // keeps submit disabled.
                evaluateBean.course_evaluate = rating.toInt()
                updateSubmitEnabled()
                KeyboardUtils.hideKeyboard(contentEdit)
            }
        })
        serviceRatingBar?.setOnRatingChangeListener(object : SkRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(ratingBar: SkRatingBar, rating: Float, fromUser: Boolean) {
                evaluateBean.banban_evaluate = rating.toInt()
                updateSubmitEnabled()
                KeyboardUtils.hideKeyboard(contentEdit)
            }
        })

        contentEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Stores the trimmed text, so "  ok " is kept as "ok"; the setText call in
                // refreshView also passes through here.
                evaluateBean.evaluate_text = editable?.trim().toString()
            }
        })
        contentEdit?.setOnTouchListener(ScrollConflictTouchListener)
        // Only on API levels 26 and 27 is the edit field switched to software rendering.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            contentEdit?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        findViewById<LinearLayout>(R.id.ll_title).setOnClickListener {
            KeyboardUtils.hideKeyboard(contentEdit)
        }
    }

    private fun refreshView() {
        if (isEdit) {
            titleView?.text = "课程评价"
            editContainer?.visibility = View.VISIBLE
            displayContainer?.visibility = View.GONE
            // Refills the field from the bean; display mode leaves the edit field untouched and
            // shows the text in contentText instead.
            contentEdit?.setText(evaluateBean.evaluate_text)
            courseRatingBar?.setIsIndicator(false)
            serviceRatingBar?.setIsIndicator(false)
            updateSubmitEnabled()
        } else {
            titleView?.text = "我的评价"
            editContainer?.visibility = View.GONE
            displayContainer?.visibility = View.VISIBLE
            courseRatingBar?.setIsIndicator(true)
            serviceRatingBar?.setIsIndicator(true)
            contentText?.text = evaluateBean.evaluate_text
        }
        banbanContainer?.visibility = if (showBanBan) View.VISIBLE else View.GONE
        contentEdit?.setHint(
            if (showBanBan) {
                R.string.sc_course_rate_hint_banban
            } else {
                R.string.sc_course_rate_hint
            }
        )
        // Ratings are pushed back into the bars in both modes, after the bars have been made
        // read-only or editable.
        courseRatingBar?.setRating(evaluateBean.course_evaluate.toFloat())
        serviceRatingBar?.setRating(evaluateBean.banban_evaluate.toFloat())
    }

    private fun updateSubmitEnabled() {
        // Both ratings must be at least 1; when the second rating is hidden, setShowBanBan forces
        // it to 5, so only the course rating decides.
        submitView?.isEnabled = evaluateBean.course_evaluate > 0
                && evaluateBean.banban_evaluate > 0
    }

    private object ScrollConflictTouchListener : OnTouchListener {
        /**
         * Down asks the parent not to intercept, so the field can scroll its own text inside a
         * scrolling parent, and up gives interception back. Returning false lets the EditText
         * still handle every event.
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

    fun setData(data: SkEvaluateBean?) {
        // A null bean is ignored, and the previous bean and view stay as they were.
        data?.let {
            this.evaluateBean = it
            refreshView()
        }
    }

    fun setIsEdit(edit: Boolean) {
        this.isEdit = edit
        refreshView()
    }

    fun setListener(mListener: SubmitListener) {
        this.listener = mListener
    }

    fun setShowBanBan(show: Boolean) {
        this.showBanBan = show
        if (!show) {
            // Writes into the current bean, so call this after setData; a later setData brings in
            // a bean whose second rating is whatever that bean carries.
            evaluateBean.banban_evaluate = 5
        }
        refreshView()
    }
}
