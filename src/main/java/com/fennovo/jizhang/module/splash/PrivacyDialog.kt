/*
 * Shows a modal privacy consent dialog whose body text holds two tappable links, and reports the
 * user's choice through callbacks. Callers chain create and setCallbacks, then call show.
 * onCreateDialog builds a ConfirmDialog that ignores back presses and outside taps, and initView
 * wires the yes and no buttons to onClick and builds the linked text. Either button first
 * dismisses the dialog and then runs its callback. show and dismissAllowingStateLoss log failures
 * instead of letting them crash.
 */
package com.fennovo.jizhang.module.splash

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.privacy.PrivacyActivity

class PrivacyDialog : DialogFragment(), View.OnClickListener {
    companion object Factory {
        fun create(): PrivacyDialog {
            return PrivacyDialog()
        }
    }

    /**
     * Set only through setCallbacks and not part of saved state, so an instance the system
     * recreates has both callbacks null and its buttons only dismiss.
     */
    private var agreeAction: (() -> Unit)? = null
    private var refuseAction: (() -> Unit)? = null

    override fun onClick(v: View?) {
        // Any view id other than the two buttons is ignored. The dialog is dismissed before the
        // callback, so the callback runs after this dialog is already being removed.
        if (v?.id == R.id.tv_yes) {
            dismissAllowingStateLoss()
            agreeAction?.invoke()
        } else if (v?.id == R.id.tv_no) {
            dismissAllowingStateLoss()
            refuseAction?.invoke()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ConfirmDialog(requireContext(), 2131886476).apply {
            // ConfirmDialog.onBackPressed never calls super, so the back key does nothing.
            // Together with setCanceledOnTouchOutside(false), this leaves the two buttons as the
            // only way to close the dialog.
            setOnBackPressed {}
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(2131493948)
            setCanceledOnTouchOutside(false)
            window?.apply {
                // The window is centered and sized to its content in both directions; reassigning
                // attributes makes the window apply the changed params.
                val params = attributes
                params.gravity = Gravity.CENTER
                params.width = WindowManager.LayoutParams.WRAP_CONTENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes = params
            }
        }
        // Runs after setContentView so findViewById can locate the buttons and the text view.
        initView(dialog)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView(dialog: Dialog) {
        dialog.findViewById<View>(R.id.tv_yes)?.setOnClickListener(this)
        dialog.findViewById<View>(R.id.tv_no)?.setOnClickListener(this)

        val content = dialog.findViewById<TextView>(R.id.tv_content)
        val contentStr = getString(R.string.sk_privacy_dialog_text1)
        val privateStr = getString(R.string.sk_privacy_text3)
        val privacyStr = getString(R.string.sk_privacy_text6)
        val splitStr = getString(R.string.sk_privacy_dialog_text2)
        // The body is four strings joined in this order: intro, agreement link text, policy link
        // text, trailing text. Every span offset is a running sum of their lengths.
        val spannableString =
            SpannableString(contentStr + privateStr + privacyStr + splitStr).apply {
                // Example: with an intro of 10 characters and agreement text of 6, both the colour
                // and LinkSpan(1) cover indices 10 up to 16, end excluded.
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#488DD8")),
                    contentStr.length,
                    (contentStr.length + privateStr.length),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    LinkSpan(1),
                    contentStr.length,
                    (contentStr.length + privateStr.length),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The second link starts one character past the end of the agreement text, so the
                // policy text's first character stays plain. For example, lengths 10, 6 and 8 give
                // the range 17 up to 24.
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#488DD8")),
                    (contentStr.length + privateStr.length + 1),
                    (contentStr.length + privateStr.length + privacyStr.length),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    LinkSpan(2),
                    (contentStr.length + privateStr.length + 1),
                    (contentStr.length + privateStr.length + privacyStr.length),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

        content?.text = spannableString
        // LinkMovementMethod makes the ClickableSpans respond to taps; the transparent highlight
        // hides the colour shown while a link is pressed.
        content?.setMovementMethod(LinkMovementMethod.getInstance())
        content?.highlightColor = Color.TRANSPARENT
    }

    /**
     * Returns this so the call can be chained between create and show.
     */
    fun setCallbacks(
        agree: (() -> Unit)?,
        refuse: (() -> Unit)?
    ): PrivacyDialog {
        agreeAction = agree
        refuseAction = refuse
        return this
    }

    /**
     * onClick also calls this, so a dismissal failure is logged and the callback still runs.
     */
    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Log.e("Dialog", "PrivacyDialog dismissAllowingStateLoss: ${e.message}")
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Only IllegalStateException is caught and logged, and the dialog then stays hidden; any
        // other exception still propagates.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "PrivacyDialog show IllegalStateException !!!")
        }

    }

    // type 1 opens the user agreement, type 2 the privacy policy
    class LinkSpan(val type: Int = 1) : ClickableSpan() {

        /**
         * A type other than 1 or 2 does nothing when tapped.
         */
        override fun onClick(widget: View) {
            if (type == 1) {
                PrivacyActivity.startWebPage(
                    widget.context,
                    "用户协议",
                    "https://about.vendor.example/jz/qvt9n8/"
                )
            } else if (type == 2) {
                PrivacyActivity.startWebPage(
                    widget.context,
                    "隐私协议",
                    "https://about.vendor.example/jz/Qv6Re5/"
                )
            }
        }

        /**
         * Left empty so the text keeps its ForegroundColorSpan colour and gets no underline, both
         * of which ClickableSpan's default would apply.
         */
        override fun updateDrawState(ds: TextPaint) {
        }
    }

    /**
     * An inner class, so each instance is tied to a PrivacyDialog; it adds a back-press handler
     * that can be replaced.
     */
    inner class ConfirmDialog : Dialog {
        private var backPressedAction: (() -> Unit)? = null

        constructor(context: Context, theme: Int) : super(context, theme)

        fun setOnBackPressed(action: (() -> Unit)?) {
            backPressedAction = action
        }

        /**
         * With no action set, a back press does nothing at all.
         */
        override fun onBackPressed() {
            backPressedAction?.invoke()
        }
    }
}
