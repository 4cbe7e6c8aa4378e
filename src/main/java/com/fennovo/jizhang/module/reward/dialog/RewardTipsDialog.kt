/*
 * Shows a fixed, centered reward tips popup with an auto-playing image; it takes no arguments and
 * reports nothing back. onCreateDialog sets up the window from its own layout and wires both the
 * confirm text and the close icon to simply dismiss the dialog.
 */
package com.fennovo.jizhang.module.reward.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.jizhang.AccountApp
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.utils.AppUtils2
import com.yanzhenjie.sofia.StatusUtils
class RewardTipsDialog : DialogFragment() {

    companion object Factory {
        fun create(
        ): RewardTipsDialog {
            return RewardTipsDialog()
        }
    }

    private fun initView(view: Dialog) {
        // Both buttons use dismissAllowingStateLoss, so a tap that arrives after state is saved
        // still closes the dialog without throwing.
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        // The safe call skips image setup when the layout has no ivReward view.
        view.findViewById<SimpleDraweeView>(R.id.ivReward)?.run {
            val builder = Fresco.newDraweeControllerBuilder()
                .setUri(AppUtils2.getResourceUri(AccountApp.getApp().applicationContext, R.drawable.bg_reward))
            builder.setAutoPlayAnimations(true)
            controller = builder.build()
        }
    }

    /**
     * Only sets dark status bar icons, because this dialog has no arguments to bind.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(activity, true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.ThemeCommonDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dlg_reward_tips)
        // Outside taps are ignored, so the dialog closes only through its buttons or the back key.
        dialog.setCanceledOnTouchOutside(false)

        val window: Window? = dialog.window
        if (null != window) {
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }

        initView(dialog)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // An IllegalStateException from FragmentManager, such as when showing after state is
        // saved, is caught and logged, and the dialog is then not shown.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "RewardTipsDialog show IllegalStateException !!!")
        }
    }

}
