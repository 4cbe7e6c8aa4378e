/*
 * Asks the user to confirm spending one make-up check-in prop, and shows in a highlight color the
 * streak length that will be restored. newInstance stores the title and day text in arguments.
 * onCreateDialog builds a dialog that cannot be dismissed by tapping outside and calls initView,
 * which reads those arguments and wires both buttons. Each button logs an analytics event, whose
 * name depends on whether the title equals "道具使用", and plays two sounds. "Not now" dismisses
 * itself, while confirm only calls ConfirmListener.onConfirm.
 */
package com.fennovo.jizhang.module.reward.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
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
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.sound.SoundManager
import com.yanzhenjie.sofia.StatusUtils
class PropUseDialog : DialogFragment() {
    private var listener: ConfirmListener? = null
    /**
     * Both fields fall back to an empty string when the argument is missing or was stored as null.
     */
    private var title: String = ""
    private var days: String = ""

    private fun initView(view: Dialog) {
        days = arguments?.getString("days") ?: days
        title = arguments?.getString("title") ?: title
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        // The fixed prefix before $days is exactly 20 characters, so the span starts right at the
        // day text. For example, days "7天" colors indices 20 to 22.
        val showContent = SpannableString("消耗1个补打卡道具？连续打卡天数将恢复为$days")
        showContent.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF5757")),
            20,
            20 + days.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tvContent.text = showContent

        // Decided once, when the dialog is built. Both click handlers use it to choose between the
        // FillClock_UsePop and FillClock_GetUsePop event names.
        val isUse = title == "道具使用"
        view.findViewById<TextView>(R.id.tv_not_now)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (isUse) {
                        EventTracker.logEventValue("FillClock_UsePop", "稍后")
                    } else {
                        EventTracker.logEventValue("FillClock_GetUsePop", "稍后")
                    }
                    SoundManager.playSoundIfEnabled(0, getContext())
                    SoundManager.playSoundIfEnabled(4, getContext())
                    // dismissAllowingStateLoss avoids an exception if the click arrives after the
                    // state has been saved.
                    dismissAllowingStateLoss()
                }
            })
        view.findViewById<TextView>(R.id.tv_confirm)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (isUse) {
                        EventTracker.logEventValue("FillClock_UsePop", "确认使用")
                    } else {
                        EventTracker.logEventValue("FillClock_GetUsePop", "确认使用")
                    }
                    SoundManager.playSoundIfEnabled(0, getContext())
                    SoundManager.playSoundIfEnabled(4, getContext())
                    // The dialog does not dismiss itself here, so the listener is responsible for
                    // closing it. Without a listener, confirm only logs and plays sounds.
                    listener?.onConfirm()
                }
            })
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    /**
     * Only adjusts the status bar font. The content is already filled in by onCreateDialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(activity, true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.alert_dialog_transparent_bg)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dlg_prop_use)
        // The dialog closes only through the "not now" button, or through the listener after
        // confirm.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        if (window != null) {
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
        }
        // Runs inside onCreateDialog, so the arguments must be set before the dialog is shown.
        initView(dialog)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Only IllegalStateException is caught and logged. Other exceptions still propagate.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "RewardTipsDialog show IllegalStateException !!!")
        }
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    companion object Factory {
        /**
         * Null values are stored as they are and become empty strings when read in initView.
         */
        fun newInstance(title: String?, days: String?): PropUseDialog {
            val dialog = PropUseDialog()
            val args = Bundle()

            args.putString("title", title)
            args.putString("days", days)
            dialog.arguments = args
            return dialog
        }
    }
}
