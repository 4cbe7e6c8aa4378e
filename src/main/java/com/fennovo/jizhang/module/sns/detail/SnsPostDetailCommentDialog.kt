/*
 * Bottom-anchored dialog fragment for writing a comment or a reply. Callers set nickname and
 * toBeSendComment before showing it. onViewCreated applies them to the input, wires the send
 * button and text watcher, and attaches a keyboard listener that closes the dialog once the soft
 * keyboard goes away. Each text change is reported to commentTextListener and toggles the send
 * button, while send passes the current text to commentSendListener and dismisses. The keyboard
 * listener is detached in onDestroyView.
 */
package com.fennovo.jizhang.module.sns.detail

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout
import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.jizhang.R
import com.fennovo.jizhang.widget.CustomEditText

/**
 * 评论对话框
 */
class SnsPostDetailCommentDialog : BaseDialogFragment(), TextWatcher,
    View.OnClickListener {

    // -------------------------------------------------------------------------
    // view
    // -------------------------------------------------------------------------
    var commentContent: CustomEditText? = null
        private set
    private var sendButton: TextView? = null
    private var switchPanel: KPSwitchPanelFrameLayout? = null
    /**
     * Returned by KeyboardUtil.attach and kept so that onDestroyView can detach the same listener.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    // -------------------------------------------------------------------------
    // data
    // -------------------------------------------------------------------------
    /** 待发送评论 */
    var toBeSendComment: String? = null
    var nickname: String? = null
    var commentTextListener: CommentTextListener? = null
    var commentSendListener: CommentSendListener? = null

    interface CommentTextListener {
        /**
         * 文本改变
         */
        fun onTextChanged(comment: String?)
    }

    interface CommentSendListener {
        /**
         * 发送评论
         */
        fun onSend(comment: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gravity = Gravity.BOTTOM
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ActionSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_comment_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendButton = view.findViewById(R.id.tv_send)
        sendButton?.setOnClickListener(this)
        commentContent = view.findViewById(R.id.comment_content)
        // The watcher is added before setText below, so the initial text already runs
        // afterTextChanged, which sets the send button state and notifies the listener.
        commentContent?.addTextChangedListener(this)
        if (nickname != null) {
            // The reply hint is used only when nickname is non-null; otherwise the layout's own
            // hint stays.
            commentContent?.hint = "回复 $nickname:"
        }
        commentContent?.setText(toBeSendComment)
        commentContent?.setOnPreImeListener(object : CustomEditText.OnPreImeListener {
            override fun onPreIme(event: KeyEvent): Boolean {
                // Back is caught before the input method handles it, so one press closes the whole
                // dialog instead of only the keyboard.
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    return true
                }
                return false
            }

        })
        switchPanel = view.findViewById(R.id.keyboard_container)
        switchPanel?.setIgnoreRecommendHeight(true)
        keyboardLayoutListener = KeyboardUtil.attach(
            activity, switchPanel,
            object : KeyboardUtil.OnKeyboardShowingListener {
                override fun onKeyboardShowing(isVisible: Boolean) {
                    if (!isVisible) {
                        // Dismissal is posted so it runs after the current layout callback. It
                        // allows state loss because the keyboard can close after the host has
                        // saved its state.
                        commentContent?.post {
                            dismissAllowingStateLoss()
                        }
                    }
                }

            })
    }

    override fun onDestroyView() {
        // The fields are copied to locals so both can be null-checked and used. Without an
        // activity nothing is detached, but the field is cleared either way.
        val listener = keyboardLayoutListener
        val host = activity
        if (listener != null && host != null) {
            KeyboardUtil.detach(host, listener)
        }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Posted so the keyboard is requested only once the input is laid out and can take focus.
        commentContent?.post { KeyboardUtil.showKeyboard(commentContent) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides the keyboard on every dismissal path, including send, back and the keyboard
        // closing.
        KeyboardUtil.hideKeyboard(commentContent)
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
        // The listener gets every change, including the text set in onViewCreated.
        commentTextListener?.onTextChanged(s?.toString())
        if (s != null) {
            // Send is enabled only for non-empty text. A null Editable leaves the button as it
            // was.
            sendButton?.isEnabled = s.isNotEmpty()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_send -> {
                // The text is handed over before the dialog is dismissed, and the field is not
                // cleared here.
                commentSendListener?.onSend(commentContent?.text?.toString())
                dismiss()
            }
        }
    }
}
