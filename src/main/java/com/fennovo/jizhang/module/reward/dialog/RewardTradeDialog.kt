/*
 * Shows a centered confirmation popup with an optional title, optional body text and optional
 * image. Its cancel, confirm and close controls each report to a LuckDrawDialogListener.
 * Factory.create writes the values into the fragment arguments. onCreateDialog builds the window
 * and finds the views, and onActivityCreated later calls bindArguments to fill them, hiding
 * whichever parts are empty.
 */
package com.fennovo.jizhang.module.reward.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.utils.AppUtils2
import com.yanzhenjie.sofia.StatusUtils
class RewardTradeDialog : DialogFragment(), View.OnClickListener {

    private var spacer: Space? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null
    private var imageView: SimpleDraweeView? = null
    private var closeView: ImageView? = null

    /**
     * These are the defaults used when an argument is missing or null. titleSize, confirmText and
     * cancelText are not read from the arguments, so they keep these values.
     */
    private var title = ""
    private var content = ""
    @DrawableRes
    private var imageResId = 0
    private var confirmText = ""
    private var cancelText = ""
    private var titleSize = 22.0f
    private var listener: LuckDrawDialogListener? = null

    private var vipContent:String = ""

    companion object Factory {
        fun create(
            title: String? = "",
            content: String? = "",
            vipContent: String? = "",
            imgResId: Int? = 0,
        ): RewardTradeDialog {
            val rewardTipsDialog = RewardTradeDialog()
            val bundle = Bundle()
            bundle.putString("content", content)
            bundle.putString("title", title)
            // A null or omitted imgResId is stored as 0, which bindArguments treats as no image.
            bundle.putInt("img_res_id", imgResId ?: 0)
            bundle.putString("vip_c", vipContent ?: "")
            rewardTipsDialog.arguments = bundle
            return rewardTipsDialog
        }
    }

    private fun bindArguments() {
        // A null string argument keeps the current field value, so title and content stay empty
        // rather than null.
        content = arguments?.getString("content") ?: content
        title = arguments?.getString("title") ?: title
        imageResId = arguments?.getInt("img_res_id") ?: imageResId
        vipContent = arguments?.getString("vip_c") ?: vipContent

        titleView?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        titleView?.text = title
        // With the default of 22, the title is resized to 22sp; a value of 0 or less would leave
        // the layout's own size.
        if (titleSize > 0) {
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize)
        }
        contentView?.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        contentView?.text = content
        // The spacer appears only in the title-only case. Title "Hi" with empty content shows the
        // title, hides the content and shows the spacer; with both present, or with no title, the
        // spacer stays hidden.
        spacer?.visibility = if (!title.isNullOrEmpty() && content.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (imageResId != 0) {
            imageView?.visibility = View.VISIBLE
            imageView?.run {
                val builder = Fresco.newDraweeControllerBuilder()
                    .setUri(AppUtils2.getResourceUri(AccountApp.getApp().applicationContext, imageResId))
                builder.setAutoPlayAnimations(true)
                controller = builder.build()
            }
        } else {
            imageView?.visibility = View.GONE
        }
        // Empty button texts fall back to the labels "取消" and "确定".
        cancelView?.text = if (cancelText.isNotEmpty()) cancelText else "取消"
        confirmView?.text = if (confirmText.isNotEmpty()) confirmText else "确定"

    }

    private fun initView(view: Dialog) {
        titleView = view.findViewById(R.id.tv_title)
        contentView = view.findViewById(R.id.tv_content)
        imageView = view.findViewById(R.id.ivReward)
        cancelView = view.findViewById(R.id.tvCancel)
        confirmView = view.findViewById(R.id.tvPositive)
        closeView = view.findViewById(R.id.ivCancel)
        spacer = view.findViewById(R.id.spacer)
        closeView?.setOnClickListener(this)
        cancelView?.setOnClickListener(this)
        confirmView?.setOnClickListener(this)
    }


    /**
     * The listener is kept only in memory, so it must be set again if the system recreates the
     * fragment; until then, clicks just dismiss.
     */
    fun setListener(listener: LuckDrawDialogListener){
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(activity, true)
        bindArguments()
    }

    override fun onClick(v: View?) {
        // The confirm button passes vipContent to the listener's onError, the cancel button calls
        // onShow and the close icon calls onClose, and each then dismisses.
        when (v?.id) {
            // 确认按钮
            R.id.tvPositive -> {
                listener?.onError(vipContent)
                dismiss()
            }
            // 取消按钮
            R.id.tvCancel -> {
                listener?.onShow()
                dismiss()
            }
            R.id.ivCancel -> {
                listener?.onClose()
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.ThemeCommonDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dlg_reward_trade)
        // An outside tap cancels the dialog without calling any listener method.
        dialog.setCanceledOnTouchOutside(true)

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
            Log.e("Dialog", "BudgetTipsDialog show IllegalStateException !!!")
        }
    }

}
