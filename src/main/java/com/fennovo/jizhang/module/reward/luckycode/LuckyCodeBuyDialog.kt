/*
 * Shows a bottom panel where the user picks how many lucky codes to exchange for points, capped by
 * both the points balance and the codes remaining. The host passes count, balance and unit price
 * through newInstance. onCreateDialog binds the views and the text watcher, and onActivityCreated
 * then reads the arguments and computes maxSelectable. The plus and minus buttons, the
 * jump-to-maximum button and typed input all write selectedCount, and each path ends in the same
 * refresh of input, price and button states. A valid count is handed to the
 * LuckyCodeActionListener from setListener, and this dialog never dismisses itself.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.invoice.helper.R
import com.yanzhenjie.sofia.StatusUtils
class LuckyCodeBuyDialog : DialogFragment(), View.OnClickListener {

    companion object {
        fun newInstance(codeCount: Int, totalScore: Int, codePrice: Int): LuckyCodeBuyDialog {
            val args = Bundle()
            args.putInt("code_count", codeCount)
            args.putInt("total_score", totalScore)
            args.putInt("code_price", codePrice)
            val fragment = LuckyCodeBuyDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var codeCount: Int = 0
    private var totalScore: Int = 0
    /**
     * Kept only when arguments is null; loadArguments overwrites it otherwise, and it is the
     * divisor for maxSelectable.
     */
    private var codePrice: Int = 100
    private var selectedCount: Int = 1
    /**
     * Upper bound for selectedCount; it is at least 1 even when the balance buys no code.
     */
    private var maxSelectable: Int = 1

    private var decreaseButton: ImageView? = null
    private var increaseButton: ImageView? = null
    private var priceText: TextView? = null
    private var scoreText: TextView? = null
    private var countInput: EditText? = null
    private var buyButton: TextView? = null
    private var listener: LuckyCodeActionListener? = null

    /**
     * Handler() with no argument binds to the looper of the thread that constructs the dialog; it
     * delays the input refresh after a clamp.
     */
    private var handler: Handler = Handler()

    /**
     * Posted by the text watcher after clamping; its setText fires afterTextChanged again, this
     * time with a value within range.
     */
    private val updateRunnable = Runnable {
        updateCountInput()
        updatePriceText()
        updateButtons()
    }

    /**
     * If arguments exist but lack a key, getInt returns 0. Example: score 550, price 100 and codes
     * 3 give min(5, 3) = 3, while score 50 gives min(0, 3) = 0, raised to 1. The update calls find
     * bound views because onCreateDialog runs earlier in the lifecycle.
     */
    private fun loadArguments() {
        val args = arguments
        codeCount = args?.getInt("code_count") ?: codeCount
        totalScore = args?.getInt("total_score") ?: totalScore
        codePrice = args?.getInt("code_price") ?: codePrice
        selectedCount = 1
        maxSelectable = minOf(totalScore / codePrice, codeCount)
        if (maxSelectable < 1) {
            maxSelectable = 1
        }
        updateCountInput()
        updatePriceText()
        updateScoreText()
        updateButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a refresh still queued by the text watcher so it cannot run after the views are
        // gone.
        handler.removeCallbacks(updateRunnable)
    }

    private fun updateCountInput() {
        // setText fires the watcher's afterTextChanged, which parses the same value back into
        // selectedCount.
        countInput?.setText(selectedCount.toString())
        // Moves the cursor to the end of the new text.
        countInput?.setSelection(selectedCount.toString().length)
    }

    private fun updateButtons() {
        decreaseButton?.isEnabled = selectedCount > 1
        increaseButton?.isEnabled = selectedCount < maxSelectable
    }

    private fun updatePriceText() {
        val totalPrice = selectedCount * codePrice
        priceText?.text = getString(R.string.lck_buy_dialog_price, totalPrice)
    }

    private fun updateScoreText() {
        scoreText?.text = getString(R.string.lck_buy_dialog_score, totalScore)
    }

    private fun initView(dialog: Dialog) {
        decreaseButton = dialog.findViewById(R.id.lck_buy_sub)
        increaseButton = dialog.findViewById(R.id.lck_buy_add)
        priceText = dialog.findViewById(R.id.lck_buy_ticket3)
        scoreText = dialog.findViewById(R.id.lck_buy_total)
        countInput = dialog.findViewById(R.id.exchange_count)
        buyButton = dialog.findViewById(R.id.tv_buy_btn)

        decreaseButton?.setOnClickListener(this)
        increaseButton?.setOnClickListener(this)
        buyButton?.setOnClickListener(this)

        val cancelButton: TextView = dialog.findViewById(R.id.lck_buy_cancel)
        cancelButton.setOnClickListener(this)

        countInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Empty text sets selectedCount to 0 without rewriting the field, so the user can
            // clear it and retype; the confirm branch in onClick later rejects 0.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isEmpty()) {
                    selectedCount = 0
                    updatePriceText()
                    updateButtons()
                    return
                }

                var invalidCount = false
                try {
                    // Reads the field rather than s; text that is not numeric or too large for an
                    // Int throws and marks the input invalid.
                    selectedCount = countInput?.text.toString().toInt()
                } catch (e: Exception) {
                    invalidCount = true
                }

                val exceedsLimit = selectedCount > 1 && selectedCount > maxSelectable

                if (exceedsLimit || invalidCount) {
                    // Clamp to the maximum and refresh the input after a short delay
                    selectedCount = maxSelectable
                    // Removing first keeps only the newest pending refresh when several keystrokes
                    // overflow in quick succession.
                    handler.removeCallbacks(updateRunnable)
                    handler.postDelayed(updateRunnable, 200L)

                    // Blames points when they set the cap. Score 550, price 100 and codes 9 give a
                    // maximum of 5, which equals 550 / 100, so the points message shows. With
                    // codes 3 the maximum is 3, so the codes message shows.
                    val message = if (totalScore < codePrice || maxSelectable == totalScore / codePrice) {
                        "积分不足"
                    } else {
                        "剩余夺宝码不足"
                    }
                    ToastHelper.show(message)
                } else {
                    updatePriceText()
                    updateButtons()
                }
            }
        })
    }

    fun setListener(listener: LuckyCodeActionListener) {
        this.listener = listener
    }

    /**
     * Any exception from the dismiss is logged rather than propagated.
     */
    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Log.e("Dialog", "LuckyCodeBuyDialog dismissAllowingStateLoss: ${e.message}")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(activity, true)
        loadArguments()
    }

    override fun onClick(v: View?) {
        // Every click hides the keyboard first; shouldUpdate stays true only when selectedCount
        // may have changed, so taps that change nothing skip the refresh.
        KeyboardUtils.hideKeyboard(countInput)
        var shouldUpdate = true

        when (v?.id) {
            R.id.lck_buy_add -> {
                if (selectedCount < maxSelectable) {
                    selectedCount++
                } else {
                    shouldUpdate = false
                }
            }
            R.id.lck_buy_sub -> {
                if (selectedCount > 1) {
                    selectedCount--
                } else {
                    shouldUpdate = false
                }
            }
            // This button jumps straight to maxSelectable.
            R.id.tv_buy_btn -> {
                if (selectedCount != maxSelectable) {
                    selectedCount = maxSelectable
                } else {
                    shouldUpdate = false
                }
            }
            // This button validates and confirms. A count below 1 resets to 1, and a count above
            // what the balance buys or the codes left clamps to the maximum with a toast. Only an
            // in-range count reaches onExchangeConfirmed; for example, score 250 and price 100
            // allow at most 2.
            R.id.lck_buy_cancel -> {
                when {
                    selectedCount < 1 -> {
                        ToastHelper.show("兑换数量至少为1")
                        selectedCount = 1
                    }
                    selectedCount > totalScore / codePrice -> {
                        selectedCount = maxSelectable
                        ToastHelper.show("积分不足")
                    }
                    selectedCount > codeCount -> {
                        selectedCount = maxSelectable
                        ToastHelper.show("剩余夺宝码不足")
                    }
                    else -> {
                        listener?.onExchangeConfirmed(selectedCount)
                        shouldUpdate = false
                    }
                }
            }
            else -> shouldUpdate = false
        }

        if (shouldUpdate) {
            updateCountInput()
            updatePriceText()
            updateButtons()
        }
    }

    /**
     * Builds a full-width panel pinned to the screen bottom and binds its views here, before
     * loadArguments fills them.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.LuckyCodeBuyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.ui_form_exchanger_code_carry)
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        initView(dialog)
        return dialog
    }

    /**
     * super.show commits a transaction, which throws IllegalStateException once the host's state
     * is saved; the exception is logged and the dialog simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "LuckyCodeBuyDialog show IllegalStateException !!!")
        }
    }
}
