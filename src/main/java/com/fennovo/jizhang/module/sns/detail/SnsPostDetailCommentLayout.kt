/*
 * Comment input panel embedded in the detail screen; it is an in-view counterpart of
 * SnsPostDetailCommentDialog built from the same layout. Construction inflates it, wires the send
 * button and text watcher, and attaches a keyboard listener. show() makes it visible, applies
 * nickname and toBeSendComment and opens the keyboard, while hide() makes it gone and closes the
 * keyboard. Back, the keyboard closing, a tap on the panel itself and pressing send all end in
 * hide().
 */
package com.fennovo.jizhang.module.sns.detail

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout
import com.fennovo.jizhang.R
import com.fennovo.jizhang.widget.CustomEditText

/**
 * 评论布局
 */
class SnsPostDetailCommentLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs,
    defStyleAttr
),
    View.OnClickListener, TextWatcher {
    // -------------------------------------------------------------------------
    // view
    // -------------------------------------------------------------------------
    var sendBtn: TextView? = null
    var commentContent: CustomEditText? = null
    var switchPanelLinearLayout: KPSwitchPanelFrameLayout? = null
    // -------------------------------------------------------------------------
    // data
    // -------------------------------------------------------------------------
    /** 待发送评论 */
    var toBeSendComment: String? = null
    var nickname: String? = null
    /**
     * Hint from the inflated layout, saved in init before any reply hint replaces it, so show()
     * can restore it.
     */
    private var defaultHint: CharSequence? = null
    var onCommentTextChangedListener: CommentTextListener? = null
    var onCommentSendClickListener: CommentSendListener? = null

    init {
        inflate(context, R.layout.layout_comment_edit, this)
        sendBtn = findViewById(R.id.tv_send)
        sendBtn?.setOnClickListener(this)
        commentContent = findViewById(R.id.comment_content)
        defaultHint = commentContent?.hint
        commentContent?.addTextChangedListener(this)
        if (nickname != null) {
            commentContent?.hint = "回复 $nickname:"
        }
        commentContent?.setText(toBeSendComment)
        commentContent?.setOnPreImeListener(object : CustomEditText.OnPreImeListener {
            override fun onPreIme(event: KeyEvent): Boolean {
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    hide()
                    return true
                }
                return false
            }

        })
        switchPanelLinearLayout = findViewById(R.id.keyboard_container)
        switchPanelLinearLayout?.setIgnoreRecommendHeight(true)
        // The context must be an Activity or null, otherwise the cast throws a ClassCastException.
        KeyboardUtil.attach(
            context as Activity?,
            switchPanelLinearLayout,
            object : KeyboardUtil.OnKeyboardShowingListener {
                override fun onKeyboardShowing(isVisible: Boolean) {
                    if (!isVisible) {
                        commentContent?.post {
                            // Posted so the panel is hidden after the current layout callback
                            // ends, not during it.
                            hide()
                        }
                    }
                }

            })
        // Only clicks that reach the panel itself hide it. Child views that handle their own
        // clicks, such as the send button, do not trigger this.
        setOnClickListener { hide() }
    }

    interface CommentTextListener {
        /**
         * 文本改变
         */
        fun onTextChanged(comment: String?)
    }

    fun interface CommentSendListener {
        /**
         * 发送评论
         */
        fun onSend(comment: String?)
    }

    /**
     * 清空评论文字
     */
    fun clearComment() {
        // Clearing the text runs afterTextChanged, which disables send and reports an empty string
        // to the listener.
        commentContent?.text?.clear()
    }

    fun hide() {
        visibility = View.GONE
        KeyboardUtil.hideKeyboard(commentContent)
    }

    fun show() {
        visibility = View.VISIBLE
        if (nickname != null) {
            commentContent?.hint = "回复 $nickname:"
        } else {
            commentContent?.hint = defaultHint
        }
        // Each show re-applies hint and text. The layout's own hint returns if nickname is later
        // null. setText also refreshes the send button through afterTextChanged.
        commentContent?.setText(toBeSendComment)
        // The keyboard is requested straight after the panel becomes visible, with no post, unlike
        // the dialog, which posts it from onActivityCreated.
        KeyboardUtil.showKeyboard(commentContent)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_send -> {
                // The text is handed over before hiding and stays in the field; callers use
                // clearComment to empty it.
                onCommentSendClickListener?.onSend(commentContent?.text?.toString())
                hide()
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        onCommentTextChangedListener?.onTextChanged(s?.toString())
        if (s != null) {
            // Send is enabled only for non-empty text. A null Editable leaves the button state
            // unchanged.
            sendBtn?.isEnabled = s.isNotEmpty()
        }
    }
}
