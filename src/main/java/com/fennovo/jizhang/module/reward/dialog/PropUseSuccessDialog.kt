/*
 * Congratulates the user after a make-up check-in prop has been used, shows the streak text in a
 * highlight color, and styles the confirm button for the current skin. newInstance stores the day
 * text under "days". onCreateDialog logs an exposure event, builds a dialog that cannot be
 * dismissed by tapping outside, and calls initView. initView fills the text, wires confirm, and
 * themes the button from a Theme built from the effective skin. Confirm posts an EmptyTrigger on
 * the default EventBus, calls onError("") on the listener, and dismisses.
 */
package com.fennovo.jizhang.module.reward.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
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

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.event.EmptyTrigger
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.EventBus

class PropUseSuccessDialog : DialogFragment() {
    private var listener: LuckDrawDialogListener? = null
    private var days: String = ""

    private fun initView(view: Dialog) {
        days = arguments?.getString("days") ?: days
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val content = "连续打卡$days"
        // The prefix "超棒！你已" is 5 characters, so the span covers the whole "连续打卡$days" part. For
        // example, days "3天" gives a 6-character content and colors indices 5 to 11.
        val showContent = SpannableString("超棒！你已$content，保持这个厉害的记录哦~")
        showContent.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF5757")),
            5,
            5 + content.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tvContent.text = showContent
        view.findViewById<TextView>(R.id.tv_confirm)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Posted before the listener is called, so EventBus subscribers are notified
                    // even when no listener is set.
                    EventBus.getDefault().post(EmptyTrigger())
                    listener?.onError("")
                    dismissAllowingStateLoss()
                }
            })
        // The same confirm button as above, looked up again for theming.
        val tv = view.findViewById<TextView>(R.id.tv_confirm)
        // A fresh theme, with the skin's style applied using force=true, overrides the dialog's
        // own attributes. The drawable and colors below are then resolved against the active skin
        // rather than the dialog style.
        val newTheme = resources.newTheme()
        newTheme.applyStyle(
            ThemeResourceMapper.instance.getThemeStyle(
                SkinManager.getEffectiveSkinId()
            ), true
        );
        tv.setBackground(
            ResourcesCompat.getDrawable(
                this.resources,
                R.drawable.modal_primary_btn,
                newTheme
            )
        )
        // Below API 23, the text color is read directly from the theme attribute through
        // SkinManager. From API 23 on, the color state list resource is resolved with the new
        // theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            tv.setTextColor(
                SkinManager.resolveThemeAttr(
                    newTheme,
                    R.attr.job_text_color_primary_btn
                )
            )
        } else {
            tv.setTextColor(
                ResourcesCompat.getColorStateList(
                    this.resources,
                    R.color.modal_primary_btn_text_color,
                    newTheme
                )
            )
        }
    }

    fun setListener(listener: LuckDrawDialogListener) {
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(activity, true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.alert_dialog_transparent_bg)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dlg_prop_use_success)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        if (window != null) {
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
        }

        // Logged each time the dialog is built, including when the fragment is recreated, not only
        // on the first show.
        EventTracker.logEventValue("FillClock_SuccessPop", "弹窗曝光")
        initView(dialog)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "RewardTipsDialog show IllegalStateException !!!")
        }

    }

    companion object Factory {
        /**
         * The parameter named title is stored as the "days" argument, and initView reads it as the
         * day text.
         */
        fun newInstance(title: String?): PropUseSuccessDialog {
            val dialog = PropUseSuccessDialog()
            val args = Bundle()
            args.putString("days", title)
            dialog.arguments = args
            return dialog
        }
    }
}
