/*
 * An on-screen numeric keypad that types into whatever InputConnection the host assigns to ic. Key
 * clicks commit a digit or a dot, delete one character, report done, or hide the pad. Hiding goes
 * through the overridden setVisibility, which reports each visibility change, with focusView, to
 * listener. The host must set ic and focusView itself; while ic is null, digit, dot and backspace
 * keys do nothing.
 */
package com.fennovo.mortgage.calculator.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import com.fennovo.mortgage.calculator.app.R
import com.fennovo.mortgage.calculator.app.util.KeyboardAnimations

class CalcKeyBoardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    var listener: OnVisibilityChangeListener? = null
    var ic: InputConnection? = null
    /**
     * Cleared of focus when the hide key is pressed and passed along with visibility changes;
     * nothing here assigns it.
     */
    var focusView: View? = null
    var onCalcDoneListener: OnCalcDoneListener? = null

    init {
        View.inflate(context, R.layout.smc_widget_calc_keyboard_view, this)
        findViewById<View>(R.id.one).setOnClickListener(this)
        findViewById<View>(R.id.two).setOnClickListener(this)
        findViewById<View>(R.id.three).setOnClickListener(this)
        findViewById<View>(R.id.four).setOnClickListener(this)
        findViewById<View>(R.id.five).setOnClickListener(this)
        findViewById<View>(R.id.six).setOnClickListener(this)
        findViewById<View>(R.id.seven).setOnClickListener(this)
        findViewById<View>(R.id.eight).setOnClickListener(this)
        findViewById<View>(R.id.nine).setOnClickListener(this)
        findViewById<View>(R.id.zero).setOnClickListener(this)
        findViewById<View>(R.id.dot).setOnClickListener(this)
        findViewById<View>(R.id.done).setOnClickListener(this)
        findViewById<View>(R.id.backspace).setOnClickListener(this)
        findViewById<View>(R.id.viewGone).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A newCursorPosition of 1 leaves the cursor after the inserted text, so pressing one
            // then two yields "12".
            R.id.one -> ic?.commitText("1", 1)
            R.id.two -> ic?.commitText("2", 1)
            R.id.three -> ic?.commitText("3", 1)
            R.id.four -> ic?.commitText("4", 1)
            R.id.five -> ic?.commitText("5", 1)
            R.id.six -> ic?.commitText("6", 1)
            R.id.seven -> ic?.commitText("7", 1)
            R.id.eight -> ic?.commitText("8", 1)
            R.id.nine -> ic?.commitText("9", 1)
            R.id.zero -> ic?.commitText("0", 1)
            R.id.dot -> ic?.commitText(".", 1)
            // Removes one character before the cursor and none after it.
            R.id.backspace -> ic?.deleteSurroundingText(1, 0)
            R.id.done -> onCalcDoneListener?.onDone()
            // Setting GONE first fires the listener with false; the hide animation is then set and
            // focus is cleared last.
            R.id.viewGone -> {
                visibility = View.GONE
                animation = KeyboardAnimations.hideAnimation()
                focusView?.clearFocus()
            }
        }
    }

    /**
     * Every caller's visibility change passes through here, and any value other than VISIBLE,
     * whether INVISIBLE or GONE, is reported to the listener as false.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            View.VISIBLE -> listener?.onVisibilityChanged(true, focusView)
            else -> listener?.onVisibilityChanged(false, focusView)
        }
    }

    interface OnVisibilityChangeListener {
        fun onVisibilityChanged(isVisible: Boolean, focusView: View?)
    }

    /**
     * Fired by the done key; the keypad itself stays visible.
     */
    interface OnCalcDoneListener {
        fun onDone()
    }
}
