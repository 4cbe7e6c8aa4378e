/*
 * A full-screen, undimmed dialog that lets the user choose which kind of tag to add to an image.
 * Tapping the title, link or money view dismisses the dialog and reports the brand, location or
 * custom tag type to the TagSelectListener. Tapping the container only dismisses. The layout and
 * click listeners are set up in onCreateDialog. Because the listener is read at tap time,
 * setListener can be called any time before the user taps.
 */
package com.fennovo.jizhang.module.sns.tag

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem

class SnsImageTagDialog : DialogFragment(), View.OnClickListener {

    /**
     * If no listener is set, taps only dismiss the dialog.
     */
    private var listener: TagSelectListener? = null

    interface TagSelectListener {
        fun onTagSelected(type: Int)
    }

    companion object DialogFactory {
        fun create(): SnsImageTagDialog {
            return SnsImageTagDialog()
        }
    }

    private fun bindClickListeners(dialog: Dialog) {
        dialog.findViewById<TextView>(R.id.title).setOnClickListener(this)
        dialog.findViewById<TextView>(R.id.link).setOnClickListener(this)
        dialog.findViewById<TextView>(R.id.money).setOnClickListener(this)
        dialog.findViewById<View>(R.id.container).setOnClickListener(this)
    }


    fun setListener(listener: TagSelectListener) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title -> {
                // Dismissing allowing state loss works even after the host has saved its state.
                // The listener is told after the dismiss call.
                dismissAllowingStateLoss()
                if (null != listener) {
                    listener?.onTagSelected(SearchResultTagItem.TYPE_BRAND)
                }
            }
            R.id.link -> {
                dismissAllowingStateLoss()
                if (null != listener) {
                    listener?.onTagSelected(SearchResultTagItem.TYPE_LOCATION)
                }
            }
            R.id.money -> {
                dismissAllowingStateLoss()
                if (null != listener) {
                    listener?.onTagSelected(SearchResultTagItem.TYPE_CUSTOM)
                }
            }
            // A tap on the surrounding container closes the dialog without reporting a type.
            R.id.container -> dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window is stretched to fill the screen so that the container can catch taps outside
        // the choices.
        val dialog = Dialog(requireContext(), R.style.RootDialog)
        dialog.setContentView(R.layout.sk_sns_dialog_image_tag)
        val window = dialog.window
        dialog.window?.run {
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            // Below API 19 the window goes full screen. From API 19 on, the status and navigation
            // bars are made translucent so the dialog draws behind them.
            if (Build.VERSION.SDK_INT < 19) {
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            } else {
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
            }
            // A dim amount of zero leaves the screen behind the dialog undarkened.
            setDimAmount(0.0f)
        }
        bindClickListeners(dialog)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * If showing throws IllegalStateException, for example after the host's state is saved, the
     * error is only logged and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "SnsImageTagDialog show IllegalStateException !!!")
        }
    }
}
