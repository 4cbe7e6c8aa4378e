/*
 * Shows a centered confirmation dialog with no title bar, holding a title, a message and two
 * buttons whose texts come from the fragment arguments. newInstance packs the four strings into a
 * Bundle. onCreateDialog builds the window and calls initView, which reads the strings back and
 * wires the buttons. Only the right button calls the ConfirmListener given through setListener;
 * both buttons play two sounds and close the dialog.
 */
package com.fennovo.jizhang.module.lock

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
import com.fennovo.sound.SoundManager
import com.yanzhenjie.sofia.StatusUtils
class FingerPrintTipDialog : DialogFragment() {

    private var title: String = ""
    private var content: String = ""
    private var leftButtonText: String = ""
    private var rightButtonText: String = ""
    /**
     * Held only in this field, not in the arguments, so a recreated instance has no listener until
     * setListener is called again.
     */
    private var listener: ConfirmListener? = null

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Switches the host activity's status bar to dark icons while the dialog is attached.
        StatusUtils.setStatusBarDarkFont(activity, true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.cm_dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_finger_print_tip)
        // Touching outside does not close it; back still cancels, since setCancelable is left at
        // its default.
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
     * FragmentManager throws IllegalStateException when the commit comes after the host saved its
     * state; that case is logged and the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            Log.e("Dialog", "FingerPrintTipDialog show IllegalStateException !!!")
        }
    }

    private fun initView(dialog: Dialog) {
        // A missing key or null value keeps the field's current value, which is empty on a fresh
        // instance; for example, newInstance with a null content leaves the message blank.
        title = arguments?.getString(KEY_TITLE) ?: title
        content = arguments?.getString(KEY_CONTENT) ?: content
        leftButtonText = arguments?.getString(KEY_LEFT_BUTTON_TEXT) ?: leftButtonText
        rightButtonText = arguments?.getString(KEY_RIGHT_BUTTON_TEXT) ?: rightButtonText
        dialog.findViewById<TextView>(R.id.tv_title).text = title
        dialog.findViewById<TextView>(R.id.tv_content).text = content
        dialog.findViewById<TextView>(R.id.tv_cancel).text = leftButtonText
        dialog.findViewById<TextView>(R.id.tv_confirm).text = rightButtonText
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SoundManager.playSoundIfEnabled(0, getContext())
                SoundManager.playSoundIfEnabled(4, getContext())
                // Closes without calling the listener; allowing state loss keeps a dismissal after
                // a state save from throwing.
                dismissAllowingStateLoss()
            }
        })
        dialog.findViewById<View>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SoundManager.playSoundIfEnabled(0, getContext())
                SoundManager.playSoundIfEnabled(4, getContext())
                // The listener runs before the dismissal, while the dialog is still attached.
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_LEFT_BUTTON_TEXT = "left_btn"
        private const val KEY_RIGHT_BUTTON_TEXT = "right_btn"

        /**
         * All four strings go into the arguments so they come back with a recreated fragment; each
         * may be null.
         */
        fun newInstance(title: String?, content: String?, leftButtonText: String?, rightButtonText: String?): FingerPrintTipDialog {
            val dialog = FingerPrintTipDialog()
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_CONTENT, content)
            bundle.putString(KEY_LEFT_BUTTON_TEXT, leftButtonText)
            bundle.putString(KEY_RIGHT_BUTTON_TEXT, rightButtonText)
            dialog.arguments = bundle
            return dialog
        }
    }
}
