/*
 * Runs a bottom sheet for moving money between two asset accounts: the user picks a source and a
 * target account, types an amount and a date, and confirms. Account choices arrive asynchronously.
 * Tapping a side starts SkAssetsDefaultListActivity in mode 1 (source) or 2 (target), and the pick
 * returns as an AssetsTypeHolder event on the main thread, which onMessageEvent stores before
 * redrawing that side. The keyboard text reaches amount through onContentChanged, onCancel opens
 * the date picker, and onConfirm validates with checkInput before passing all four values to
 * TransferCallback. Setters must run before the dialog is shown, because onActivityCreated reads
 * the fields once to draw the first state and registers with EventBus, which onDestroyView undoes.
 */
package com.fennovo.jizhang.assets.transfer

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fennovo.invoice.helper.R
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.DatePickerDialog
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.event.AssetsTypeHolder
import com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListActivity
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.utils.MoneyFormatter
import com.fennovo.jizhang.widget.SkNumericKeyboardView
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

import java.math.BigDecimal
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssetsTransferDialog : SkBaseSimpleDialog(), SkNumericKeyboardView.Listener,
    AssetsNumericKeyboardView.OnKeyboardActionListener, View.OnClickListener {

    private var fromIcon: ImageView? = null
    private var toIcon: ImageView? = null
    private var fromName: TextView? = null
    private var toName: TextView? = null
    private var fromBalance: TextView? = null
    private var toBalance: TextView? = null
    private var fromTip: TextView? = null
    private var toTip: TextView? = null
    private var fromLayout: View? = null
    private var toLayout: View? = null
    private var amountText: TextView? = null
    private var clearButton: View? = null
    private var fromFlag: TextView? = null
    private var toFlag: TextView? = null
    private var contentLayout: RelativeLayout? = null

    /**
     * Kept so the endless cursor blink can be cancelled, both before a restart and when the view
     * is destroyed.
     */
    private var alphaAnimator: ObjectAnimator? = null
    private var cursorView: View? = null
    private var placeholderView: View? = null
    private var keyboardView: AssetsNumericKeyboardView? = null
    /**
     * Defaults to the moment the dialog object is built, and is replaced by setTransferData or by
     * a date picker selection.
     */
    private var date: Date = Date() //选择的日期
    private var fromAssets: Assets? = null
    private var toAssets: Assets? = null
    /**
     * Raw keyboard text, possibly empty or not a number; it is only checked in checkInput.
     */
    private var amount: String = "" // 当前输入的金额

    /**
     * Called only when checkInput passes; the dialog does not dismiss itself afterwards.
     */
    private var callback: TransferCallback? = null

    // 标记此账户是否被删除
    private var accountDeleted = false


    /**
     * 记录事件
     */
    private fun logEvent(event: String) {
        // While showing restored data for a deleted account, no analytics are sent at all.
        if (accountDeleted) {
            return
        }
        EventTracker.logEventValue("PropertyTransfer", event)
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: source, target,
     * empty amount, then a positive number. When accountDeleted is set, a missing account gets the
     * deleted-account message instead of the select prompt.
     */
    private fun checkInput(): Boolean {
        if (fromAssets == null) {
            if (accountDeleted) {
                ToastHelper.show("账户已被删除，请选择其他账户")
            } else {
                ToastHelper.show("请选择转出账户")
            }
            return false
        }
        if (toAssets == null) {
            if (accountDeleted) {
                ToastHelper.show("账户已被删除，请选择其他账户")
            } else {
                ToastHelper.show("请选择转入账户")
            }
            return false
        }
        if (amount.isEmpty()) {
            ToastHelper.show("请输入金额")
            return false
        }
        try {
            if (amount.toDouble() <= 0) {
                ToastHelper.show("请输入金额")
                return false
            }
        } catch (ignored: Exception) {
            ToastHelper.show("请输入金额")
            return false
        }
        return true
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun startCursorAnimation() {
        // Cancelling first keeps a second call from leaving an older animator running on the same
        // view.
        alphaAnimator?.cancel()
        cursorView?.let {
            // Fades from 1 to 0 over 600 ms and then back, so one full blink takes 1.2 s and
            // repeats until cancelled.
            alphaAnimator = ObjectAnimator.ofFloat(it, "alpha", 1f, 0f).apply {
                duration = 600L
                interpolator = DecelerateInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }
            alphaAnimator?.start()
        }
    }

    private fun formatBalance(assets: Assets?): String {
        // A debt account with a nonzero amount is shown negated, so a stored 250.0 is formatted
        // from -250. A zero amount, a non-debt account or a null account takes the plain branch,
        // with null treated as 0.0.
        return if (assets != null && assets.isDebt == 1 && assets.amount != 0.0) {
            val money = BigDecimal(-1.0).multiply(BigDecimal(assets.amount))
            MoneyFormatter.twoDecimalFormat.format(money)
        } else {
            MoneyFormatter.twoDecimalFormat.format(assets?.amount ?: 0.0)
        }
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    /**
     * These overrides supply SkBaseSimpleDialog with a layout, a bottom position, full width and
     * dismissal on outside touch.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sk_dialog_assets_transfer
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * The placeholder and the clear button are never both visible: an empty amount shows the
     * placeholder, and any text shows the clear button.
     */
    private fun updateAmountView() {
        amountText?.text = amount
        placeholderView?.visibility = if (amount.isEmpty()) View.VISIBLE else View.GONE
        clearButton?.visibility = if (amount.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Draws one of three states: a chosen account with its icon and balance, a deleted-account row
     * with the default icon and no balance, or only the select tip.
     */
    private fun updateToAssetView() {
        if (toAssets != null) {
            toTip?.visibility = View.GONE
            toLayout?.visibility = View.VISIBLE

            toIcon?.visibility = View.VISIBLE
            toIcon?.setImageResource(AssetTypeHelper.INSTANCE.iconForType(toAssets?.cid))
            toName?.text = toAssets?.nameWithCardNum()
            toBalance?.visibility = View.VISIBLE
            toBalance?.text = "余额：${formatBalance(toAssets)}"
        } else {
            if (accountDeleted) {
                toTip?.visibility = View.GONE
                toLayout?.visibility = View.VISIBLE
                toIcon?.visibility = View.VISIBLE
                toIcon?.setImageResource(R.drawable.sk_assets_default);
                toName?.text = "该账户已被删除"
                toBalance?.visibility = View.GONE
            } else {
                toTip?.visibility = View.VISIBLE
                toIcon?.visibility = View.GONE
                toLayout?.visibility = View.GONE
            }
        }

        // The flag is set apart from the branch above, so a null account gives empty text and
        // hides the flag.
        val flagText = toAssets?.flagText() ?: ""
        toFlag?.text = flagText
        toFlag?.visibility = if (flagText.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Same three states as updateToAssetView, for the source side.
     */
    private fun updateFromAssetView() {
        if (fromAssets != null) {
            fromTip?.visibility = View.GONE
            fromLayout?.visibility = View.VISIBLE

            fromIcon?.visibility = View.VISIBLE
            fromIcon?.setImageResource(AssetTypeHelper.INSTANCE.iconForType(fromAssets?.cid));
            fromName?.text = fromAssets?.nameWithCardNum()
            fromBalance?.visibility = View.VISIBLE
            fromBalance?.text = "余额：${formatBalance(fromAssets)}"
        } else {
            if (accountDeleted) {
                fromTip?.visibility = View.GONE
                fromLayout?.visibility = View.VISIBLE
                fromIcon?.visibility = View.VISIBLE
                fromIcon?.setImageResource(R.drawable.sk_assets_default)
                fromName?.text = "该账户已被删除"
                fromBalance?.visibility = View.GONE
            } else {
                fromTip?.visibility = View.VISIBLE
                fromLayout?.visibility = View.GONE
                fromIcon?.visibility = View.GONE
            }
        }

        val flagText = fromAssets?.flagText() ?: ""
        fromFlag?.text = flagText
        fromFlag?.visibility = if (flagText.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Left empty on purpose: the amount is taken from the full text in onContentChanged, not from
     * single keys.
     */
    override fun onInput(content: String) {

    }

    /**
     * The amount and its views change only here (or through setTransferData), so amount stays in
     * step with the keyboard text.
     */
    override fun onContentChanged(content: String) {
        amount = content
        updateAmountView()
    }

    /**
     * Used as the trigger for the date picker. If a picker tagged "date" is already showing, the
     * call returns, so repeated presses do not stack dialogs.
     */
    override fun onCancel() {
        val f = childFragmentManager.findFragmentByTag("date")
        if (f != null && f is DatePickerDialog) {
            val dialog = f.dialog
            if (dialog != null && dialog.isShowing) {
                return
            }
        }

        val dialog = DatePickerDialog()
        dialog.soundEnabled = false
        dialog.hideYear = false
        dialog.title = "选择日期"
        dialog.selectedDate = date
        dialog.show(childFragmentManager, "date")
        // The listener is attached after show, but its methods run only on later user action, so
        // the order does not lose events.
        dialog.onDateSelectListener = (object : DatePickerDialog.OnDateSelectListener {
            override fun onCancelClick() {
                dialog.dismissAllowingStateLoss()
            }

            override fun onDateSelected(selectedDate: Date) {
                dialog.dismissAllowingStateLoss()
                // Stores the pick and echoes it on the keyboard, which is what later reaches the
                // callback on confirm.
                date = selectedDate
                keyboardView?.setDate(date)
            }
        })
    }

    override fun onDelete() {

    }

    /**
     * Until this runs every view field is null, which is why the update methods use ?. throughout.
     */
    override fun initView(dialog: Dialog) {
        contentLayout = dialog.findViewById(R.id.sk_dialog_assets_trans_layout)
        fromIcon = dialog.findViewById(R.id.asset_icon_from)
        toIcon = dialog.findViewById(R.id.asset_icon_to)
        fromName = dialog.findViewById(R.id.asset_name_from)
        toName = dialog.findViewById(R.id.asset_name_to)
        fromBalance = dialog.findViewById(R.id.asset_balance_from)
        toBalance = dialog.findViewById(R.id.asset_balance_to)

        fromTip = dialog.findViewById(R.id.asset_from_desc_tip)
        toTip = dialog.findViewById(R.id.asset_to_desc_tip)
        fromLayout = dialog.findViewById(R.id.asset_info_from)
        toLayout = dialog.findViewById(R.id.asset_info_to)
        fromFlag = dialog.findViewById(R.id.asset_flag_from)
        toFlag = dialog.findViewById(R.id.asset_flag_to)

        amountText = dialog.findViewById(R.id.amountText)
        clearButton = dialog.findViewById(R.id.clearButton)
        cursorView = dialog.findViewById(R.id.cursorView)
        placeholderView = dialog.findViewById(R.id.placeholderText)
        keyboardView = dialog.findViewById(R.id.keyboard)

        // The dialog listens to the keyboard through two interfaces: the content listener for
        // typed text and the action listener for confirm, cancel and delete.
        keyboardView?.listener = this
        keyboardView?.setKeyboardClickListener(this)

        clearButton?.setOnClickListener(this)
        dialog.findViewById<View>(R.id.iv_close)?.setOnClickListener(this)
        dialog.findViewById<View>(R.id.rl_change)?.setOnClickListener(this)
        dialog.findViewById<View>(R.id.ll_to_asset).setOnClickListener(this)
        dialog.findViewById<View>(R.id.ll_from_asset).setOnClickListener(this)
    }

    /**
     * Chainable setter meant to be called before show; it only stores the value, and the view
     * picks it up in onActivityCreated.
     */
    fun setFromAssets(fromAssets: Assets?): AssetsTransferDialog {
        this.fromAssets = fromAssets
        return this
    }

    fun setCallback(callback: TransferCallback?): AssetsTransferDialog {
        this.callback = callback
        return this
    }

    /**
     * Registration comes first so a pick sent back by the list activity can be received once the
     * dialog is live.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)

        startCursorAnimation()
        updateFromAssetView()
        updateToAssetView()
        keyboardView?.content = amount
        keyboardView?.setDate(date)
        // For a fresh transfer the target picker opens on its own after 200 ms, in the same mode 2
        // as tapping the target row. Restored deleted-account data skips this.
        if (!accountDeleted) {
            // 自动打开转入账户选择页
            keyboardView?.postDelayed({
                SkAssetsDefaultListActivity.startTransfer(
                    activity,
                    toAssets?.aid ?: 0, fromAssets?.aid ?: 0, 2
                )
            }, 200)
        }
        // Redrawn after keyboardView.content is set, so the placeholder and clear button match the
        // start amount.
        updateAmountView()

        logEvent("曝光_页面")

        // Also rerun from onConfigurationChanged, since fold state can change while the dialog is
        // open.
        updateLayoutPadding()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        timber.log.Timber.tag(javaClass.simpleName).d("onAttach, dialog is null ${dialog == null}")
    }

    /**
     * Unregistering balances the register in onActivityCreated; the infinite animator is cancelled
     * so it does not keep running on a dead view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        alphaAnimator?.cancel()
    }

    /**
     * Type 1 fills the source and type 2 the target; other types and null assets are ignored. A
     * pick matching the other side's aid is dropped: with source aid 5, choosing aid 5 as target
     * keeps the old target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AssetsTypeHolder) {
        if (event.assets != null) {
            if (event.type == 1) {
                if (toAssets != null && toAssets?.aid == event.assets!!.aid) {
                    //如果是toAssets，跳过
                    return
                }
                this.fromAssets = event.assets
                updateFromAssetView()
            } else if (event.type == 2) {
                if (fromAssets != null && fromAssets?.aid == event.assets!!.aid) {
                    //如果是fromAssets，跳过
                    return
                }
                this.toAssets = event.assets
                updateToAssetView()
            }
        }
    }

    /**
     * Receives the raw amount string and both accounts as nullable, even though checkInput only
     * lets the call through with both set.
     */
    interface TransferCallback {
        fun onTransferConfirmed(fromAssets: Assets?, toAssets: Assets?, amount: String, date: Date)
    }

    companion object {
        /**
         * Plain factory; data is supplied afterwards through the chainable setters.
         */
        fun create(): AssetsTransferDialog {
            return AssetsTransferDialog()
        }
    }

    /**
     * 设置转账数据
     */
    fun setTransferData(
        fromAssets: Assets?,
        toAssets: Assets?,
        amount: String,
        date: Date
    ): AssetsTransferDialog {
        // Always sets accountDeleted to true, which turns off analytics, shows a null account as
        // deleted and skips the automatic target picker.
        this.fromAssets = fromAssets
        this.toAssets = toAssets
        this.amount = amount
        this.date = date
        this.accountDeleted = true  // 标记账户被删除
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                TouchVibrator.vibrate()
                logEvent("转账弹层_点击叉号")
                dismissAllowingStateLoss()
            }
            // Swaps the two sides, including a null or deleted side: with a source only, it
            // becomes the target and the source shows the tip or deleted row.
            R.id.rl_change -> {
                TouchVibrator.vibrate()
                val temp = toAssets
                toAssets = fromAssets
                fromAssets = temp
                updateFromAssetView()
                updateToAssetView()
                logEvent("转账弹层_点击切换按钮")
            }
            R.id.ll_from_asset -> {
                TouchVibrator.vibrate()
                // Passes this side's aid first, the other side's aid second and mode 1, with 0
                // standing for no account; the target row uses the same order with mode 2.
                SkAssetsDefaultListActivity.startTransfer(
                    activity,
                    fromAssets?.aid ?: 0, toAssets?.aid ?: 0, 1
                )
            }

            R.id.ll_to_asset -> {
                TouchVibrator.vibrate()
                SkAssetsDefaultListActivity.startTransfer(
                    activity,
                    toAssets?.aid ?: 0, fromAssets?.aid ?: 0, 2
                )
            }

            // Clears the keyboard text; amount here changes only when the keyboard reports back
            // through onContentChanged.
            R.id.clearButton -> {
                TouchVibrator.vibrate()
                keyboardView?.clearContent()
            }
        }
    }

    /**
     * The tap is logged before validation, so failed attempts are counted too, and the dialog
     * stays open on success.
     */
    override fun onConfirm() {
        logEvent("转账弹层_点击完成")
        if (checkInput()) {
            callback?.onTransferConfirmed(fromAssets, toAssets, amount, date)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutPadding()
    }

    /**
     * Foldable displays get side padding from sk_fold_margin and others get none; contentLayout
     * must have been found in initView or this throws.
     */
    private fun updateLayoutPadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding: Int = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            contentLayout!!.setPadding(padding, 0, padding, 0)
        } else {
            contentLayout!!.setPadding(0, 0, 0, 0)
        }
    }
}
