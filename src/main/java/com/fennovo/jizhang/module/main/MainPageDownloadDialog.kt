/*
 * Shows a centered confirm/cancel dialog whose texts and callbacks are set through public
 * properties before it is shown. onCreateDialog builds the window, and initView finds the four
 * text views and routes both buttons to onClick. onActivityCreated, which runs after the dialog
 * exists, copies the texts onto those views. Clicking either button dismisses the dialog first and
 * then runs the matching callback, if any.
 */
package com.fennovo.jizhang.module.main

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.invoice.helper.R

class MainPageDownloadDialog : DialogFragment(), View.OnClickListener {

    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null
    /**
     * Read only once, in onActivityCreated, so changes made after the dialog is shown are not
     * displayed.
     */
    var title: String = ""
    var content: String = ""
    var confirmText: String = ""
    var cancelText: String = ""

    /**
     * Invoked after the dismissal; the returned value is ignored.
     */
    var confirmCallback: (() -> Unit?)? = null
    var cancelCallback: (() -> Unit?)? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindTexts()
    }

    private fun bindTexts() {
        // An empty title or content leaves whatever text the layout itself has.
        if (title.isNotEmpty()) {
            titleView?.text = title
        }
        if (content.isNotEmpty()) {
            contentView?.text = content
        }
        if (cancelText.isNotEmpty()) {
            cancelButton?.text = cancelText
        } else {
            // Empty button texts fall back to the fixed labels here instead of the layout text.
            cancelButton?.text = "取消"
        }
        if (confirmText.isNotEmpty()) {
            confirmButton?.text = confirmText
        } else {
            confirmButton?.text = "确定"
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm -> {
                dismissAllowingStateLoss()
                confirmCallback?.invoke()
            }
            R.id.tv_cancel -> {
                dismissAllowingStateLoss()
                cancelCallback?.invoke()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.cm_dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_main_page_download)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
        initView(dialog)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Calling show after the host saved its state throws IllegalStateException; it is caught and
     * logged, so the dialog just does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            Log.e("Dialog", "MainPageDownloadDialog show IllegalStateException !!!")
        }
    }

    /**
     * The views are looked up here, before bindTexts runs; a missing id leaves its field null, and
     * the ?. calls then skip it.
     */
    private fun initView(dialog: Dialog) {
        titleView = dialog.findViewById(R.id.tv_title)
        contentView = dialog.findViewById(R.id.tv_content)
        cancelButton = dialog.findViewById(R.id.tv_cancel)
        confirmButton = dialog.findViewById(R.id.tv_confirm)
        cancelButton?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)
    }
}
