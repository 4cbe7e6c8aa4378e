/*
 * Shows a one-time question notice as a centred, title-less, wrap-content dialog that only its
 * close icon or its "known" button dismisses. Once the dialog's activity-created step runs, it
 * writes true to the Hawk key "question_sent_flag". The list activity reads that key to decide
 * whether to show the dialog again. Its show override catches IllegalStateException and logs it,
 * so a show attempted at a bad lifecycle moment does not crash.
 */
package com.fennovo.course.module.content.question

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.orhanobut.hawk.Hawk
import com.fennovo.starclass.R

class SkCourseQuestionDialog : DialogFragment() {
    /**
     * Both buttons use dismissAllowingStateLoss, so a tap that lands after the host saved its
     * state still closes the dialog instead of throwing.
     */
    private fun initView(dialog: Dialog) {
        dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
        }

        dialog.findViewById<TextView>(R.id.tv_known).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag is stored as soon as the dialog is attached, not when it is closed, so a later
        // check in the list activity already sees it as shown.
        Hawk.put("question_sent_flag", true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.SCDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.sk_course_question_dialog)
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)
        val dialogWindow = dialog.window

        // The window attributes are copied, edited and assigned back, because the change only
        // applies when the attributes are set again on the window.
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
        }

        initView(dialog)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * If the fragment manager rejects the transaction with an IllegalStateException, the dialog is
     * simply not shown and only a log line remains.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "SkCourseQuestionDialog show IllegalStateException !!!")
        }
    }

    companion object Factory {
        fun newInstance(): SkCourseQuestionDialog {
            return SkCourseQuestionDialog()
        }
    }
}
