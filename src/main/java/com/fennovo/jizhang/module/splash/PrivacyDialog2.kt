/*
 * Builds a full-screen consent dialog whose body text joins several string resources into one
 * SpannableString, colouring three ranges and making them clickable so each opens a web page
 * through PrivacyActivity. onCreateDialog creates a BackPressDialog, inflates the layout, sizes
 * the window and then calls initView, which wires both buttons to this fragment's onClick. The
 * cancel button dismisses and then runs the callback stored by setDismissCallback, while the OK
 * button only dismisses. show logs an IllegalStateException, and dismissAllowingStateLoss logs any
 * Exception, instead of letting them propagate.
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

class PrivacyDialog2 : DialogFragment(), View.OnClickListener {

    /**
     * Set by setDismissCallback and run only from the cancel branch of onClick; null means cancel
     * just closes. It is a plain field, so a fragment the system recreates has none until it is
     * set again.
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Its onBackPressed calls only the stored callback and never the superclass, so Back never
     * closes this dialog; with no callback set, Back does nothing.
     */
    inner class BackPressDialog(ctx: Context, theme: Int) : Dialog(ctx, theme) {
        private var backPressCallback: (() -> Unit)? = null

        fun setBackPressCallback(cb: () -> Unit) {
            backPressCallback = cb
        }

        override fun onBackPressed() {
            backPressCallback?.invoke()
        }
    }

    /**
     * Must run after setContentView because every view is looked up on the dialog; each lookup is
     * null-safe, so a view absent from the layout is skipped silently.
     */
    private fun initView(dialog: Dialog) {
        dialog.findViewById<View>(R.id.cancelBtn)?.setOnClickListener(this)
        dialog.findViewById<View>(R.id.okBtn)?.setOnClickListener(this)
        
        // 处理可点击的协议文本
        val contentView = dialog.findViewById<TextView>(R.id.tv_content)
        
        // Only userAgreementText, privacyPolicyText and agreeText get spans; readAndAgreeText,
        // beforeUseText, protectionText, disagreeText and thanksText stay plain.
        val readAndAgreeText = getString(R.string.sk_privacy_dialog2_text1)
        val userAgreementText = getString(R.string.sk_privacy_text3)
        val privacyPolicyText = getString(R.string.sk_privacy_text6)
        val beforeUseText = getString(R.string.sk_privacy_dialog2_text2)
        val thanksText = getString(R.string.sk_privacy_dialog2_text3)
        val protectionText = getString(R.string.cw_privacy_text7)
        val agreeText = getString(R.string.cw_privacy_text8)
        val disagreeText = getString(R.string.cw_privacy_text9)
        
        // The span offsets below are sums of segment lengths in exactly this order, with thanksText
        // last. Reordering the concatenation shifts every range. If readAndAgreeText has 10 chars and userAgreementText
        // has 6, the user-agreement range is [10, 16).
        val spannableString = SpannableString(readAndAgreeText + userAgreementText + privacyPolicyText + beforeUseText + protectionText + agreeText + disagreeText + thanksText)
        
        // 为"《用户协议》"添加点击事件
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#488DD8")),
            readAndAgreeText.length,
            readAndAgreeText.length + userAgreementText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // Same range as the colour span just above, so the whole user-agreement segment is both
        // blue and clickable; type 1 selects the first branch of LinkSpan.onClick.
        spannableString.setSpan(
            LinkSpan(1), // 1 表示用户协议
            readAndAgreeText.length,
            readAndAgreeText.length + userAgreementText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // 为"《隐私保护协议》"添加点击事件
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#488DD8")),
            readAndAgreeText.length + userAgreementText.length + 1,
            readAndAgreeText.length + userAgreementText.length + privacyPolicyText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // Like the colour span above, this starts one character after the end of userAgreementText, so the
        // first character of privacyPolicyText is neither coloured nor clickable.
        spannableString.setSpan(
            LinkSpan(2), // 2 表示隐私协议
            readAndAgreeText.length + userAgreementText.length  + 1,
            readAndAgreeText.length + userAgreementText.length + privacyPolicyText.length ,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // agreeText starts after five segments: if those have 10, 6, 8, 12 and 20 characters, the
        // span starts at 56 and ends at 56 plus the length of agreeText.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#488DD8")),
            readAndAgreeText.length + userAgreementText.length + privacyPolicyText.length + beforeUseText.length + protectionText.length,
            readAndAgreeText.length + userAgreementText.length + privacyPolicyText.length + beforeUseText.length + protectionText.length + agreeText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The colour span above and this click range both start at the segment boundary.
        spannableString.setSpan(
            LinkSpan(3),
            readAndAgreeText.length + userAgreementText.length + privacyPolicyText.length + beforeUseText.length  + protectionText.length,
            readAndAgreeText.length + userAgreementText.length + privacyPolicyText.length + beforeUseText.length + protectionText.length + agreeText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // LinkMovementMethod is what sends taps on the text to ClickableSpan.onClick; without it
        // the spans are drawn but never respond.
        contentView?.apply {
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
            // 移除点击时的高亮效果
            highlightColor = android.graphics.Color.TRANSPARENT
        }
    }

    /**
     * type picks the page to open, and any value other than 1, 2 or 3 makes a click do nothing.
     * The page is started with the context of the tapped TextView; as a nested, not inner, class
     * it holds no reference to the fragment.
     */
    class LinkSpan(val type: Int = 1) : ClickableSpan() {
        override fun onClick(v: View) {
            when (type) {
                1 -> {
                    // 用户协议
                    PrivacyActivity.startWebPage(v.context, "用户协议", "https://about.ledger.example/jz/qvt9n8/")
                }
                2 -> {
                    // 隐私保护协议
                    PrivacyActivity.startWebPage(v.context, "隐私协议", "https://about.ledger.example/jz/Qv6Re5/")
                }
                3 -> {
                    PrivacyActivity.startWebPage(v.context, "", "https://about.ledger.example/jz/6okihB/")
                }
            }
        }

        /**
         * Leaving this empty skips ClickableSpan's default underline and link colour, so the look
         * comes only from the ForegroundColorSpan on the same range.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 不改变文字样式，只处理点击事件
        }
    }

    /**
     * Returns this so it can be chained onto create().
     */
    fun setDismissCallback(cb: () -> Unit): PrivacyDialog2 {
        dismissCallback = cb
        return this
    }

    /**
     * Any Exception from the superclass is logged with its message and swallowed, so onClick still
     * goes on to run the dismiss callback.
     */
    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Log.e("Dialog", "PrivacyDialog dismissAllowingStateLoss: ${e.message}")
        }
    }

    /**
     * In the cancel branch the dismiss request comes before the callback. Because the OK branch
     * runs no callback, a host that only set the dismiss callback is not told when OK is pressed.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelBtn -> {
                // 弹窗关闭，不继续
                dismissAllowingStateLoss()
                dismissCallback?.invoke()
            }
            R.id.okBtn -> {
                // 处理同意隐私协议的逻辑
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * requestWindowFeature has to come before setContentView, and initView comes last because it
     * needs the inflated views. With touches outside ignored and Back swallowed, only the two
     * buttons close the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BackPressDialog(requireContext(), R.style.FullScreenDialog)
        dialog.setBackPressCallback { 
            // 按下返回键时不执行任何操作
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_privacy)
        dialog.setCanceledOnTouchOutside(false)
        // The attributes are modified and assigned back so that the window is centred and sized to
        // its content.
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        initView(dialog)
        return dialog
    }

    /**
     * Only IllegalStateException is caught, such as the one raised when the host has already saved
     * its state; the dialog is then not shown and no callback runs.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "PrivacyDialog show IllegalStateException !!!")
        }
    }

    /**
     * Each call returns a new instance with no dismiss callback.
     */
    companion object Factory {
        fun create(): PrivacyDialog2 {
            return PrivacyDialog2()
        }
    }
}
