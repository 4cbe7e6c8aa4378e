/*
 * Shows a centered modal that asks the user to accept two agreements before logging in.
 * onCreateDialog builds a ThemedDialog with its layout and window size, then bindPrivacyText
 * routes both buttons to this fragment's onClick and makes two underlined text ranges open the
 * webview route. Confirm dismisses and then runs the action given to setOnConfirmListener, while
 * cancel, the back key and an outside touch only dismiss. That action lives only in a field, so it
 * must be set on each instance before showing. show and dismissAllowingStateLoss log their
 * exceptions instead of throwing.
 */
package com.fennovo.jizhang.common.login

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.jizhang.common.R
import com.fennovo.jizhang.common.route.RouteBuilder

class LoginPrivacyDialog : DialogFragment(), View.OnClickListener {

    companion object Factory {
        fun newInstance(): LoginPrivacyDialog {
            return LoginPrivacyDialog()
        }
    }
    /**
     * Null means confirm only closes the dialog.
     */
    private var confirmAction: (() -> Unit)? = null

    private fun bindPrivacyText(dialog: Dialog, activity: Activity) {
        // Views are found on the dialog because onCreateDialog set the content view there; a
        // missing id is skipped by the safe calls.
        dialog.findViewById<View?>(R.id.tv_commit)?.setOnClickListener(this)
        dialog.findViewById<View?>(R.id.tv_cancel)?.setOnClickListener(this)
        val content__ = dialog.findViewById<TextView?>(R.id.tv_content)
        val builder = SpannableString(StringBuilder()
                .append("为了更好的保障您的合法权益，请您阅读并同意以下协议")
                .append("《用户协议》")
                .append("《隐私协议》")
                .toString())

        // Offsets are character indexes into the joined text: the intro sentence is 25 characters,
        // so 《 sits at 25 and 26..30 covers the four characters inside the first brackets, and
        // 32..36 covers those inside the second. Changing any text means recomputing these.
        builder.setSpan(UnderlineSpan(),26,30, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(PrivacyLinkSpan(1, activity),26,30, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(UnderlineSpan(),32,36, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(PrivacyLinkSpan(2, activity),32,36, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        content__?.text = builder
        // ClickableSpan.onClick only fires on taps when LinkMovementMethod is set; the transparent
        // highlight hides the pressed background.
        content__?.movementMethod = LinkMovementMethod.getInstance()
        content__?.highlightColor = Color.TRANSPARENT
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setOnConfirmListener(confirmAction: (() -> Unit)?): LoginPrivacyDialog {
        this.confirmAction = confirmAction
        return this
    }

    /**
     * type 1 opens the user agreement and type 2 the privacy agreement, each as a webview route
     * with url and title extras; any other value does nothing.
     */
    class PrivacyLinkSpan(val type: Int, val activity: Activity) : ClickableSpan() {

        override fun onClick(v: View) {
            when (type) {
                1 -> {
                    val url = "https://about.ledger.example/terms/"
                    RouteBuilder.create(activity.getString(R.string.path_webview)).apply {
                        putString("url", url)
                        putString("title", "晨星账簿用户协议")
                    }.navigate(activity)
                }
                2 -> {
                    val url = "https://about.ledger.example/privacy/"
                    RouteBuilder.create(activity.getString(R.string.path_webview)).apply {
                        putString("url", url)
                        putString("title", "晨星账簿隐私协议")
                    }.navigate(activity)
                }
            }
        }

        /**
         * Leaving ds untouched keeps the normal text color; the visible underline comes from the
         * separate UnderlineSpan.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 不使用默认的链接颜色和样式
        }
    }

    /**
     * Any exception from the dismissal is logged and not rethrown.
     */
    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Log.e("Dialog", "PrivacyDialog dismissAllowingStateLoss: " + e.message)
        }

    }

    /**
     * With no cancel listener set, the back key does nothing at all.
     */
    inner class ThemedDialog(context: Context, theme: Int) : Dialog(context, theme) {

        private var cancelAction: (() -> Unit)? = null

        override fun onBackPressed() {
            //将back key转换为点击取消按钮
            cancelAction?.invoke()
        }

        fun setOnCancelListener(listener: (() -> Unit)?) {
            cancelAction = listener
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ThemedDialog(requireContext(), R.style.SK_Dialog)
        // The back key ends here, closing through the fragment.
        dialog.setOnCancelListener {
            dismissAllowingStateLoss()
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.sk_login_private_dialog)
        // An outside touch cancels the Dialog directly and does not go through cancelAction.
        dialog.setCanceledOnTouchOutside(true) //外部点击取消

        // Window attributes make the dialog take its content's size and sit centered.
        val window = dialog.window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        bindPrivacyText(dialog, requireActivity())
        return dialog
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * If the fragment transaction throws IllegalStateException, it is logged and the dialog does
     * not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "PrivacyDialog show IllegalStateException !!!")
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_commit) {
            // Dismissal starts before the confirm action runs.
            dismissAllowingStateLoss()
            confirmAction?.invoke()
        } else if (v?.id == R.id.tv_cancel) {
            dismissAllowingStateLoss()
        }
    }
}
