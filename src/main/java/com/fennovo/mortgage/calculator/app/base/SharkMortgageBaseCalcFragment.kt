/*
 * Base fragment for the loan calculator screens that routes text fields to an on-screen
 * CalcKeyBoardView and limits what each field accepts. bindKeyboard must run before any
 * bind…EditText call, because it builds the click and focus listeners those methods attach. When a
 * field gains focus, the keyboard is shown and aimed at that field's input connection. The layout
 * found in onViewCreated is then scrolled so the field sits above the keyboard, and scrollOffset
 * records the shift so hiding the keyboard can undo it. Shared InputFilter objects cap amounts,
 * rates and years, and the toast helpers prompt for missing inputs.
 */
package com.fennovo.mortgage.calculator.app.base

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.mortgage.calculator.app.R
import com.fennovo.mortgage.calculator.app.util.KeyboardAnimations
import com.fennovo.mortgage.calculator.app.module.ratetable.RateTableActivity
import com.fennovo.mortgage.calculator.app.widget.CalcKeyBoardView

abstract class SharkMortgageBaseCalcFragment : SharkMortgageBaseFragment(),
    ActionCallback {
    /**
     * Both listeners stay null until bindKeyboard runs, so fields bound earlier get null click and
     * focus listeners.
     */
    private var keyboardClickListener: KeyboardClickListener? = null
    private var keyboardFocusListener: KeyboardFocusListener? = null
    /**
     * Each filter is a stateless object, so every bound field of a kind shares one instance.
     */
    private val amountFilter = AmountInputFilter
    private val rateFilter = RateInputFilter
    private val yearsFilter = YearsInputFilter

    /**
     * Stays null if the view has no loanLayout id, and then the scrollBy calls do nothing.
     */
    private var loanLayout: View? = null

    fun bindKeyboard(kboardView: CalcKeyBoardView) {
        keyboardClickListener = KeyboardClickListener(kboardView)
        // This delegate runs after KeyboardFocusListener has set focusView and shown the keyboard,
        // and it is posted to the keyboard's queue.
        keyboardFocusListener = KeyboardFocusListener(kboardView, object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    // Scroll the layout up so the focused field stays above the keyboard
                    kboardView.focusView?.let { editText ->
                        val screenHeight = DensityUtils.getScreenHeight()
                        val location = IntArray(2)
                        editText.getLocationOnScreen(location)
                        val bottomY = location[1] + editText.measuredHeight
                        // The shift equals the keyboard height plus a 30 px margin, minus the
                        // space below the field. For example, on a 1920 px screen a field ending
                        // at 1500 leaves 420 px; a 600 px keyboard gives dy = 630 - 420 = 210, so
                        // the layout scrolls up 210.
                        val dy = kboardView.measuredHeight + 30 - (screenHeight - bottomY)

                        if (dy > 0) {
                            // Shifts add up, and the total is what gets undone when the keyboard
                            // hides or a later field needs no shift.
                            scrollOffset += dy
                            loanLayout?.scrollBy(0, dy)
                        } else {
                            // The field already clears the keyboard, so the whole accumulated
                            // shift is undone rather than only part of it.
                            loanLayout?.scrollBy(0, -scrollOffset)
                            scrollOffset = 0
                        }
                        Log.d("zhangsan", "focusViewLocation:" + location[0] + ":" + location[1])
                    }
                }
            }

        })

        kboardView.listener = object : CalcKeyBoardView.OnVisibilityChangeListener {
            override fun onVisibilityChanged(visible: Boolean, keyboardView: View?) {
                // Hiding the keyboard restores the layout to its unscrolled position and resets
                // the running total.
                if (!visible) {
                    loanLayout?.scrollBy(0, -scrollOffset)
                    scrollOffset = 0
                }
            }
        }
        kboardView.onCalcDoneListener = object : CalcKeyBoardView.OnCalcDoneListener {
            override fun onDone() {
                // The keyboard's done key triggers the same secondary action as the
                // ActionCallback.
                onSecondaryAction()
            }
        }
    }


    /**
     * Total pixels loanLayout is currently scrolled up; it grows with each needed shift and
     * returns to 0 when undone.
     */
    var scrollOffset = 0

    fun bindEditText(editText: EditText) {
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        editText.setTextIsSelectable(true)
        // Clicks and focus changes both go to the custom keyboard, which is how it learns which
        // field to type into.
        editText.setOnClickListener(keyboardClickListener)
        editText.onFocusChangeListener = keyboardFocusListener
    }

    fun bindAmountEditText(editText: EditText) {
        bindEditText(editText)
        // Assigning filters replaces any filters the field already had, such as a length limit
        // from its layout.
        editText.filters = Array<InputFilter>(1) { amountFilter }
    }

    fun bindPlainEditText(editText: EditText) {
        bindEditText(editText)
    }

    fun bindRateEditText(editText: EditText) {
        bindEditText(editText)
        editText.filters = Array<InputFilter>(1) { rateFilter }
    }

    fun bindYearsEditText(editText: EditText) {
        bindEditText(editText)
        editText.filters = Array<InputFilter>(1) { yearsFilter }
    }

    /**
     * Gives the keyboard a connection to this field directly, so keys reach it without a focus
     * change first.
     */
    fun bindInputConnection(editText: EditText, kboardView: CalcKeyBoardView) {
        val inputConnection = editText.onCreateInputConnection(EditorInfo())
        kboardView.ic = inputConnection
    }

    class KeyboardClickListener(private val keyboardView: CalcKeyBoardView) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A click sets the target field and shows the keyboard only when it is GONE; it does
            // not replace the input connection the way a focus change does.
            keyboardView.focusView = v
            if (keyboardView.visibility == View.GONE) {
                keyboardView.visibility = View.VISIBLE
                keyboardView.setAnimation(KeyboardAnimations.showAnimation())
            }
        }
    }

    class KeyboardFocusListener(private val keyboardView: CalcKeyBoardView, val delegate: View.OnFocusChangeListener?) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // A fresh input connection is made on each focus gain, so keys go to the newly
                // focused field.
                val inputConnection = (v as EditText).onCreateInputConnection(EditorInfo())
                keyboardView.focusView = v
                keyboardView.ic = inputConnection
                if (keyboardView.visibility == View.GONE) {
                    keyboardView.visibility = View.VISIBLE
                    keyboardView.setAnimation(KeyboardAnimations.showAnimation())
                }
            }
            // The delegate is called for both focus gain and loss, but the delegate given in
            // bindKeyboard acts only on gain.
            keyboardView.post {
                delegate?.onFocusChange(v, hasFocus)
            }
        }
    }

    /**
     * Each toast helper does nothing when the fragment is not attached, since activity is then
     * null.
     */
    fun showFundAmountToast() {
        activity?.let {
            val toast = Toast.makeText(it, "请输入公积金贷款金额", Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    fun showFundRateToast() {
        activity?.let {
            val toast = Toast.makeText(it, "请输入公积金贷款利率", Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    fun showRateToast() {
        activity?.let {
            val toast = Toast.makeText(it, "请输入贷款利率", Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    fun showAmountToast() {
        activity?.let {
            val toast = Toast.makeText(it, "请输入贷款金额", Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    fun showYearsToast() {
        activity?.let {
            val toast = Toast.makeText(it, "请输入贷款年限", Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    fun showCommercialAmountToast() {
        activity?.let {
            val toast = Toast.makeText(it, "请输入商业贷款金额", Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    fun showCommercialRateToast() {
        activity?.let {
            val toast = Toast.makeText(it, "请输入商业贷款利率", Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up once per view creation, and used by every later scroll adjustment.
        loanLayout = view.findViewById(R.id.loanLayout)
    }


    // Accepts whole numbers only and keeps the entered amount at most 10000
    private object AmountInputFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): String? {
            // An empty source is a deletion, so returning null keeps it unchanged.
            if ("" == source.toString()) {
                return null
            }
            if ("." == source.toString()) {
                return ""
            }
            val newInput = source.toString().toInt()
            val currentValue = dest.toString().toIntOrNull()
            currentValue?.let {
                // The check assumes one digit is appended to the end. For example, "1000" plus "1"
                // gives 10001 and is rejected, while "1000" plus "0" gives 10000 and is kept. A
                // second "0" after a lone "0" is also dropped.
                if (it < 0 || (it * 10 + newInput) > 10000 || (it == 0 && source.toString() == "0")) {
                    return ""
                }
            }
            return null
        }
    }

    // Keeps the entered rate at most 100 and trims input beyond the allowed decimal places
    private object RateInputFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // The first decimal point is let through unchecked; a second one is dropped just
            // below.
            if ("" == source.toString() || ("." == source.toString() && !dest.toString().contains("."))) {
                return null
            } else {
                if (dest.toString().contains(".") && source.toString() == ".") {
                    return ""
                }
                val newInput = if ("." == source) 0.0 else source.toString().toDouble()
                val currentValue = dest.toString().toDoubleOrNull()
                currentValue?.let {
                    val hasPoint = dest.toString().contains(".")
                    // With a point, the would-be text is parsed whole. For example, "100." plus
                    // "5" gives 100.5 and is rejected, while "99." plus "9" gives 99.9 and is
                    // kept.
                    if (hasPoint && (dest.toString() + source.toString()).toDouble() > 100) {
                        return ""
                    }
                    // Without a point, the digit is treated as appended. For example, "10" plus
                    // "1" gives 101 and is rejected, and "10" plus "0" gives 100 and is kept.
                    if (!hasPoint && (it < 0
                            || (it * 10 + newInput) > 100
                            || (it == 0.0 && source.toString() == "0"))) {
                        return ""
                    }
                }

                val dataArray = dest.toString().split(".")
                if (dataArray.size > 1) {
                    val divider = dataArray[1]
                    // With five decimals already present, diff is 0 and the digit is kept, making
                    // six. With six present, diff is 1 and one char is cut off a one-char source,
                    // leaving nothing.
                    val diff = (divider.length + 1) - 6
                    if (diff > 0) {
                        return source.subSequence(start, end - diff)
                    }
                }
            }
            return null
        }
    }

    // Accepts whole numbers only and keeps the entered number of years at most 30
    private object YearsInputFilter : InputFilter {


        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): String? {
            Log.d("zhangsan", "loanYearsInputFilter : source=" + source.toString() + "dest=" + dest.toString())

            if ("" == source.toString()) {
                return null
            }
            if ("." == source.toString()) {
                return ""
            }
            val newInput = source.toString().toInt()
            val currentValue = dest.toString().toIntOrNull()
            currentValue?.let {
                // Appending a digit must keep the value at 30 or below. For example, "2" plus "9"
                // gives 29, "3" plus "0" gives 30, and "3" plus "1" is rejected.
                if (it < 0 || (it * 10 + newInput) > 30 || (it == 0 && source.toString() == "0")) {
                    return ""
                }
                // Any value above 3 already has its final digit count, which caps entries at two
                // digits.
                if (it > 3) {
                    return ""
                }
                if (it == 3 && source.toString() != "0") {
                    return ""
                }
            }
            return null
        }
    }

    /**
     * The primary action opens the rate table screen.
     */
    override fun onPrimaryAction() {
        val intent = Intent(context, RateTableActivity::class.java)
        startActivity(intent)
    }
}
