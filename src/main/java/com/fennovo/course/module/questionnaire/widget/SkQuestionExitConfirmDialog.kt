/*
 * A centred, untitled confirmation dialog fragment with a positive and a negative button. Callers
 * create it with newInstance, may set the listener and the positive label, and then call show.
 * onCreateDialog builds the window from sk_questionnaire_exit_dialog, and initView binds both
 * buttons to this fragment. Each button reports to the listener before dismissing the dialog. show
 * swallows IllegalStateException and only logs it, so the caller gets no signal that showing
 * failed.
 */
package com.fennovo.course.module.questionnaire.widget

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.fennovo.starclass.R
import com.yanzhenjie.sofia.StatusUtils
class SkQuestionExitConfirmDialog : DialogFragment(), View.OnClickListener {

    private var listener: OnExitConfirmListener? = null
    private var negativeText: String = ""
    /**
     * An empty value keeps the label from the layout. initView reads it once, so set it before the
     * dialog is created.
     */
    private var positiveText: String = ""

    private var negativeButton: TextView? = null
    private var positiveButton: TextView? = null

    private fun initView(dialog: Dialog) {
        negativeButton = dialog.findViewById(R.id.tv_negative_btn)
        positiveButton = dialog.findViewById(R.id.tv_positive_btn)
        negativeButton?.setOnClickListener(this)
        positiveButton?.setOnClickListener(this)
        if (negativeText.isNotEmpty()) {
            negativeButton?.text = negativeText
        }
        if (positiveText.isNotEmpty()) {
            positiveButton?.text = positiveText
        }
    }

    companion object {
        fun newInstance() : SkQuestionExitConfirmDialog {
            return SkQuestionExitConfirmDialog()
        }
    }

    /**
     * With a null listener, either button only dismisses the dialog.
     */
    fun setListener(listener: OnExitConfirmListener?) {
        this.listener = listener
    }

    fun setPositiveText(text: String) {
        this.positiveText = text
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs once the host activity exists, and it requests dark status-bar text on that
        // activity.
        StatusUtils.setStatusBarDarkFont(activity, true)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            // The listener is called before dismiss, so the callback runs while the dialog is
            // still showing.
            R.id.tv_positive_btn -> run {
                listener?.onPositiveClick()
                dismiss()
            }
            R.id.tv_negative_btn -> run {
                listener?.onNegativeClick()
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.SCDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.sk_questionnaire_exit_dialog)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.let {
            // The attributes are edited and then assigned back to the window, and that assignment
            // is what makes the window apply center gravity and wrap-content size.
            with(it.attributes) {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                it.attributes = this
            }
        }
        initView(dialog)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Committing after the manager has saved its state throws IllegalStateException, and that
     * exception is logged here instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            Log.e("Dialog", "SkQuestionExitConfirmDialog show IllegalStateException !!!")
        }
    }

    interface OnExitConfirmListener {

        fun onNegativeClick()

        fun onPositiveClick()

    }

}
