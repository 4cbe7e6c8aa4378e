/*
 * Confirmation dialog with a message and two buttons. showDialog stores the texts and shows the
 * fragment. onCreateDialog builds a centered, wrap-content dialog from the layout, and initView
 * copies the stored texts into the views and routes both buttons to onClick. Because the texts are
 * copied during onCreateDialog, they must be set before the dialog is created, which showDialog
 * does before calling show. The positive button calls the registered listener and then dismisses;
 * the negative one only dismisses.
 */
package com.fennovo.course.module.graduateresult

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

import com.fennovo.starclass.R
import com.yanzhenjie.sofia.StatusUtils
class SkResultCheckDialog : DialogFragment(), View.OnClickListener {
    private var titleView: TextView? = null
    private var negativeButton: TextView? = null
    private var positiveButton: TextView? = null

    /**
     * Held only in memory, like the two strings below; if no listener is set, the positive button
     * just dismisses.
     */
    private var commitListener: CommitListener? = null
    private var commitButtonText: String = ""
    private var content: String = ""

    private fun initView(dialog: Dialog) {
        titleView = dialog.findViewById(R.id.tv_title)
        negativeButton = dialog.findViewById(R.id.tv_negative_btn)
        positiveButton = dialog.findViewById(R.id.tv_positive_btn)

        titleView?.text = content
        positiveButton?.text = commitButtonText
        negativeButton?.setOnClickListener(this)
        positiveButton?.setOnClickListener(this)
    }

    fun setCommitListener(listener: CommitListener?) {
        commitListener = listener
    }

    fun showDialog(
        manager: FragmentManager,
        tag: String?,
        content: String,
        commitBtnStr: String
    ) {
        // show can throw IllegalStateException once the host has saved its state; it is caught and
        // logged, so the dialog simply does not appear.
        try {
            this.content = content
            this.commitButtonText = commitBtnStr
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "QuestionnaireExitConfirmDialog show IllegalStateException !!!")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Requests dark status bar icons for the host activity once it exists.
        StatusUtils.setStatusBarDarkFont(activity, true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_negative_btn -> {
                dismiss()
            }
            R.id.tv_positive_btn -> {
                commitListener?.onCommit()
                dismiss()
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.SCDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.sk_result_check_dialog)
        // Touching outside cancels the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true)

        dialog.window?.attributes?.let {
            it.width= ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
            // Writing the attributes back is what applies the size and gravity to the window.
            dialog.window?.attributes = it
        }
        initView(dialog)

        return dialog
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface CommitListener {
        fun onCommit()
    }

    companion object SkResultCheckDialogFactory {
        fun newInstance(): SkResultCheckDialog {
            return SkResultCheckDialog()
        }
    }


}
