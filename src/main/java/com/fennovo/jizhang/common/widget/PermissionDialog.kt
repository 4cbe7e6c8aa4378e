/*
 * Shows a full-screen, top-anchored dialog with a dimmed background that displays a text message.
 * Callers build it with create(), set the text with setContent, then call show. The text is kept
 * in a field, saved to the state bundle and restored in onCreate so it survives recreation. It is
 * copied into the inflated binding only in onActivityCreated, after onCreateView has set mBinding.
 */
package com.fennovo.jizhang.common.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.jizhang.common.R
import com.fennovo.jizhang.common.databinding.PermissionDialogBinding

class PermissionDialog : DialogFragment() {
    private lateinit var mBinding: PermissionDialogBinding
    /**
     * Empty until setContent is called; restored from KEY_CONTENT after recreation.
     */
    private var content = ""

    /**
     * Returns this so the call can be chained after create().
     */
    fun setContent(content: String): PermissionDialog {
        this.content = content
        return this
    }

    override fun dismissAllowingStateLoss() {
        // Any exception thrown while dismissing is caught and ignored.
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //窗口置顶铺满全屏，背景变暗
        if (dialog != null && dialog!!.window != null) {
            val window = dialog!!.window
            val params = window!!.attributes
            params.gravity = Gravity.TOP
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.dimAmount = 0.8f
            window.attributes = params
        }

        //点击外部是否关闭弹框
        if (dialog != null) dialog!!.setCanceledOnTouchOutside(true)

        // mBinding was assigned in onCreateView, which runs before this callback.
        mBinding.contentView.text = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(KEY_CONTENT)?.let { content = it }
        setStyle(STYLE_NO_TITLE, R.style.SK_Dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CONTENT, content)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = PermissionDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // An IllegalStateException from showing, such as after state has been saved, is caught,
        // and the dialog is then not shown.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_CONTENT = "content"

        fun create(): PermissionDialog {
            return PermissionDialog()
        }
    }
}
