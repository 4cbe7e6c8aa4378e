package com.fennovo.jizhang.module.budget.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.widget.SkNumericKeyboardView
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class BudgetKeyboardDialog : SkBaseSimpleDialog(), SkNumericKeyboardView.Listener {
    /**
     * Passed to SkinManager.createSkinTheme to build the theme that resolves the confirm button's
     * drawable and text colors. It stays 0 unless setSkinType is called first.
     */
    private var skinType = 0
    /**
     * Kept so the infinite pulse can be cancelled on restart or when the view is destroyed.
     */
    private var animator: ObjectAnimator? = null
    private var paddingView: View? = null
    private var tvTitle: TextView? = null
    private var tvAmount: TextView? = null
    private var pulseView: View? = null
    private var keyboard: SkNumericKeyboardView? = null
    private var clearView: View? = null
    private var hintView: View? = null
    private var confirmButton: TextView? = null
    private var budgetItem: BudgetDetailItem? = null
    private var listener: Listener? = null

    override fun getLayoutResId(): Int? {
        return R.layout.sk_dialog_budget_keyboard_layout
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Each lookup is nullable, so an id missing from the layout leaves that control inactive
     * instead of throwing.
     */
    override fun initView(dialog: Dialog) {
        paddingView = dialog.findViewById(R.id.rootView)
        tvTitle = dialog.findViewById<TextView?>(R.id.tv_title)
        tvAmount = dialog.findViewById<TextView?>(R.id.tv_amount)
        pulseView = dialog.findViewById<View?>(R.id.pulse_view)
        clearView = dialog.findViewById<View?>(R.id.clear_view)
        hintView = dialog.findViewById<View?>(R.id.hint_view)
        confirmButton = dialog.findViewById<TextView?>(R.id.tv_confirm)
        keyboard = dialog.findViewById<SkNumericKeyboardView?>(R.id.keyboard)
        // Registers this dialog so the keyboard's content updates arrive in onContentChanged.
        keyboard?.listener = this

        clearView?.setOnClickListener {
            keyboard?.clearContent()
        }
        confirmButton?.setOnClickListener {
            BudgetUtil.playFeedbackSounds(context)
            // Reads the text last written by onContentChanged rather than asking the keyboard. If
            // the amount view is absent, the listener is skipped, but the dialog is still
            // dismissed.
            val content = tvAmount?.text
            content?.let { spanned ->
                listener?.onConfirm2(budgetItem, spanned.toString())
            }
            // dismissAllowingStateLoss lets the dismissal go through even after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }
        // The delete control is not kept in a field. It reports onClear without the item or an
        // amount.
        dialog.findViewById<View?>(R.id.delete_view)?.setOnClickListener {
            BudgetUtil.playFeedbackSounds(context)
            listener?.onClear()
            dismissAllowingStateLoss()
        }
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val skinTheme = SkinManager.createSkinTheme(resources, skinType)
        confirmButton?.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.sk_radius_16_0999ff_bg, skinTheme))
        // Below API 23 the button gets one color resolved from the skin attribute. From 23 on it
        // gets a color state list resolved against the skin theme.
        if (Build.VERSION.SDK_INT < 23) {
            confirmButton?.setTextColor(SkinManager.resolveThemeAttr(skinTheme, R.attr.skExpenseMainColor))
        } else {
            confirmButton?.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.sk_theme_color_gradient, skinTheme))
        }
        tvTitle?.setText(buildTitle())
        // Confirm starts disabled until onContentChanged reports an amount that passes its nonzero
        // check.
        confirmButton?.setEnabled(false)
        startPulseAnimation()
        updatePadding()
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun startPulseAnimation() {
        // Cancels any earlier animator so that repeated calls never run two pulses on the same
        // view.
        animator?.cancel()
        pulseView?.let { pv ->
            animator = ObjectAnimator.ofFloat(pv, "alpha", 1f, 0f).apply {
                duration = 600
                interpolator = DecelerateInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                start()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    /**
     * On a foldable display, sets equal left and right padding from sk_fold_margin; otherwise
     * clears it. It runs again on configuration change, and requireActivity means it must only run
     * while attached.
     */
    private fun updatePadding() {
        val isFold = AppUtils.isFoldableDisplay(requireActivity())
        if (isFold) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            paddingView?.setPadding(padding, 0, padding, 0)
        } else {
            paddingView?.setPadding(0, 0, 0, 0)
        }
    }

    override fun onContentChanged(content: String) {
        tvAmount?.text = content
        // Empty text and the exact strings "0", "0.", "0.0" and "0.00" disable confirm. For
        // example, "0.5" or "12" enables it.
        val buttonEnabled = content.isNotEmpty() && content != "0" && content != "0." && content != "0.0" && content != "0.00"
        confirmButton?.setEnabled(buttonEnabled)
        // The hint shows only while the amount is empty, and the clear control shows only while it
        // is not.
        hintView?.setVisibility(if (content.isEmpty()) View.VISIBLE else View.GONE)
        clearView?.setVisibility(if (content.isEmpty()) View.GONE else View.VISIBLE)
    }

    override fun onInput(content: String) {
    }

    override fun onDelete() {
    }

    fun setBudgetItem(budgetItem: BudgetDetailItem?): BudgetKeyboardDialog {
        this.budgetItem = budgetItem
        return this
    }

    fun setListener2(listener: Listener?): BudgetKeyboardDialog {
        this.listener = listener
        return this
    }

    fun setSkinType(skinType: Int): BudgetKeyboardDialog {
        this.skinType = skinType
        return this
    }

    /**
     * Total items get a fixed monthly title for type 0 and a yearly one otherwise. Type 1 and type
     * 3 embed the name in monthly and yearly wording. Anything else, including no item, gets the
     * generic title.
     */
    private fun buildTitle(): String {
        val item = budgetItem
        return when {
            item?.isTotal == true ->
                if (item.type == 0) "每月总预算" else "年度总预算"
            item?.type == 1 -> {
                "每月${item.name}预算"
            }
            item?.type == 3 -> {
                "年度${item.name}预算"
            }
            else -> "预算"
        }
    }

    interface Listener {
        /**
         * budgetValue is the displayed string as typed, not a parsed number.
         */
        fun onConfirm2(budgetItem: BudgetDetailItem?, budgetValue: String)

        fun onClear()
    }

    companion object {
        fun newInstance(): BudgetKeyboardDialog {
            return BudgetKeyboardDialog()
        }
    }
}
