/*
 * Shows a centered reward popup with an auto-playing image, an optional points amount in enlarged
 * red bold text and an optional footer line, and reports a confirm tap back to the caller. Callers
 * build it through Factory.create, which packs every value into the fragment arguments, and attach
 * a RewardDialogListener with setListener before showing it. onCreateDialog inflates the layout
 * and finds the views, and onActivityCreated runs later, so bindArguments can fill those views.
 * The type argument picks which IntegralTracker event family is logged for display, close and
 * confirm: 0 selects the double-points events and any other value selects the earn-more events.
 */
package com.fennovo.jizhang.module.reward.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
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
import com.fennovo.jizhang.module.reward.IntegralTracker
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.utils.AppUtils2
import com.yanzhenjie.sofia.StatusUtils
class RewardDialog : DialogFragment(), View.OnClickListener {
    private var mainTipView: TextView? = null
    private var amountView: TextView? = null
    private var confirmView: TextView? = null
    private var bottomTextView: TextView? = null
    private var imageView: SimpleDraweeView? = null
    /**
     * Held only in memory and not in the arguments, so it is null after the system recreates the
     * fragment, and onClick then skips the callback.
     */
    private var listener: RewardDialogListener? = null
    /**
     * Filled from the arguments in bindArguments; rewardAmount, ruleId and overLimit are handed
     * back unchanged through onResult on confirm.
     */
    private var rewardAmount = 0
    private var ruleId = 0
    private var type = 0
    private var showAmount = false
    private var overLimit = 0

    companion object Factory {
        /**
         * Stores every parameter in a Bundle rather than in fields, so the values survive fragment
         * recreation; null strings are stored as null and read back as null.
         */
        fun create(
            mainTip: String?,
            rewardAmount: Int,
            ruleId: Int,
            btnText: String?,
            bottomText: String?,
            showAmount: Boolean,
            type: Int,
            overLimit: Int
        ): RewardDialog {
            val rewardDialog = RewardDialog()
            val bundle = Bundle()
            bundle.putString("main_tip", mainTip)
            bundle.putInt("reward_amount", rewardAmount)
            bundle.putInt("rule_id", ruleId)
            bundle.putString("btn_text", btnText)
            bundle.putString("bottom_text", bottomText)
            bundle.putBoolean("show_amount", showAmount)
            bundle.putInt("over_limit", overLimit)
            bundle.putInt("type", type)
            rewardDialog.arguments = bundle
            return rewardDialog
        }
    }

    private fun buildRewardText(text: String?): SpannableString {
        val ssb = SpannableString("获得 $text 积分")
        val textSize = AbsoluteSizeSpan(28, true)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF5757"))
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The prefix "获得 " is three characters long, so the styled range starts at index 3 and
        // covers exactly the inserted text. For text "20" the string is "获得 20 积分" and indices 3
        // to 5 cover "20". The size of 28 is in dip because the second AbsoluteSizeSpan argument
        // is true. The only caller passes rewardAmount.toString(), so text is never null here.
        ssb.setSpan(textSize, 3, text!!.length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            foregroundColorSpan,
            3,
            text.length + 3,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(boldSpan, 3, text.length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return ssb
    }

    private fun bindArguments() {
        mainTipView?.text = arguments?.getString("main_tip")
        confirmView?.text = arguments?.getString("btn_text")
        // getInt returns 0 for a missing key, and the elvis operator covers absent arguments, so
        // each number falls back to 0.
        rewardAmount = arguments?.getInt("reward_amount") ?: 0
        ruleId = arguments?.getInt("rule_id") ?: 0
        showAmount = arguments?.getBoolean("show_amount", false) ?: false
        type = arguments?.getInt("type") ?: 0
        overLimit = arguments?.getInt("over_limit") ?: 0
        val bottomText = arguments?.getString("bottom_text")
        if (showAmount) {
            amountView?.visibility = View.VISIBLE
            amountView?.text = buildRewardText(rewardAmount.toString())
        } else {
            amountView?.visibility = View.GONE
        }
        // A null or empty footer hides the row entirely instead of leaving a blank line.
        if (bottomText.isNullOrEmpty()) {
            bottomTextView?.visibility = View.GONE
        } else {
            bottomTextView?.visibility = View.VISIBLE
            bottomTextView?.text = bottomText
        }

        imageView?.run {
            val builder = Fresco.newDraweeControllerBuilder()
                .setUri(AppUtils2.getResourceUri(AccountApp.getApp().applicationContext, R.drawable.bg_reward))
            // With auto-play on, an animated resource starts as soon as it loads, with no further
            // calls.
            builder.setAutoPlayAnimations(true)
            controller = builder.build()
        }
    }

    private fun initView(view: Dialog) {
        mainTipView = view.findViewById(R.id.tvMainTip)
        amountView = view.findViewById(R.id.tvRewardAmount)
        confirmView = view.findViewById(R.id.tvConfirm)
        bottomTextView = view.findViewById(R.id.tvBottomTip)
        imageView = view.findViewById(R.id.ivReward)
        confirmView?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener(this)
    }

    fun setListener(listener: RewardDialogListener) {
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(activity, true)
        // Runs after onCreateDialog has called initView, so the view fields are already set when
        // the arguments are bound.
        bindArguments()
        if (type == 0)
            IntegralTracker.trackDoublePup("显示")
        else
            IntegralTracker.trackMorePup("显示")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivCancel -> {
                if (type == 0)
                    IntegralTracker.trackDoublePup("点击关闭")
                else
                    IntegralTracker.trackMorePup("点击关闭")
                dismissAllowingStateLoss()
            }
            R.id.tvConfirm -> {
                if (type == 0)
                    IntegralTracker.trackDoublePup("点击观看视频积分翻倍")
                else
                    IntegralTracker.trackMorePup("点击赚更多积分")
                // Only the confirm button reports a result; the close icon and the back key
                // dismiss the dialog without calling the listener.
                listener?.onResult(rewardAmount,ruleId,overLimit)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.ThemeCommonDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dlg_reward)
        // Outside taps do not close the dialog, so it closes only through the two buttons or the
        // back key.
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
        // The vibration fires before the show attempt, so it still happens when FragmentManager
        // rejects the show with IllegalStateException. That exception is caught and only logged.
        try {
            TouchVibrator.vibrate()
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "BudgetTipsDialog show IllegalStateException !!!")
        }
    }

}
