/*
 * Turns taps on twelve key views into an amount string built in content, and reports the full text
 * to listener after each accepted change. Every key routes its click to onClick, which maps view
 * ids to appendKey or deleteLastDigit. The input rules cap the integer part at nine digits and the
 * fraction at two.
 */
package com.fennovo.currency.app.module.main.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.fennovo.currency.app.R

class NumericKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var oneView: View
    private lateinit var twoView: View
    private lateinit var threeView: View
    private lateinit var fourView: View
    private lateinit var fiveView: View
    private lateinit var sixView: View
    private lateinit var sevenView: View
    private lateinit var eightView: View
    private lateinit var nineView: View
    private lateinit var zeroView: View
    private lateinit var dotView: View
    private lateinit var backspaceView: View

    /**
     * Replaced wholesale by ConverterView.setAmount and clearInput, and each tap reads whatever
     * builder is current.
     */
    var content = StringBuilder()
    var listener: KeyboardListener? = null

    init {
        View.inflate(context, R.layout.skc_numeric_keyboard_view, this)
        bindViews()
    }

    private fun bindViews() {
        val rootView: View = this.findViewById(R.id.rootView)
        this.oneView = this.findViewById(R.id.one)
        this.twoView = this.findViewById(R.id.two)
        this.threeView = this.findViewById(R.id.three)
        this.fourView = this.findViewById(R.id.four)
        this.fiveView = this.findViewById(R.id.five)
        this.sixView = this.findViewById(R.id.six)
        this.sevenView = this.findViewById(R.id.seven)
        this.eightView = this.findViewById(R.id.eight)
        this.nineView = this.findViewById(R.id.nine)
        this.zeroView = this.findViewById(R.id.zero)
        this.dotView = this.findViewById(R.id.dot)
        this.backspaceView = this.findViewById(R.id.backspace)

        oneView.setOnClickListener(this)
        twoView.setOnClickListener(this)
        threeView.setOnClickListener(this)
        fourView.setOnClickListener(this)
        fiveView.setOnClickListener(this)
        sixView.setOnClickListener(this)
        sevenView.setOnClickListener(this)
        eightView.setOnClickListener(this)
        nineView.setOnClickListener(this)
        zeroView.setOnClickListener(this)
        dotView.setOnClickListener(this)
        backspaceView.setOnClickListener(this)
    }

    private fun appendKey(key: String) {

        // A second zero is dropped when the text is exactly "0", so "00" cannot form.
        if (content.toString() == "0" && key == "0") {
            return
        }
        //Limit : 2 digits behind the dot, and 9 digits in front of the dot
        val substrings = content.split(".")
        if (!substrings.isNullOrEmpty()) {
            if (substrings.size >= 2 && substrings[1].length >= 2) return
            // With nine integer digits and no dot, such as "123456789", only "." is accepted,
            // giving "123456789.".
            if (substrings[0].length >= 9 && key != "." && !content.contains(".")) return
        }
        if (key == "." && content.contains(".")) return
        // A leading dot becomes "0.", so empty text plus "." yields "0.".
        if (key == "." && content.isEmpty()) {
            content.append("0$key")
        } else {
            content.append(key)
        }
        // Only accepted keys reach the listener; rejected keys return silently before this point.
        val globalContent = content.toString()
        listener?.onKeyPressed(globalContent)
    }

    /**
     * Removes one character from the end and notifies the listener even when the text was already
     * empty, passing an empty string.
     */
    private fun deleteLastDigit() {
        if (content.isNotEmpty()) {
            content.deleteCharAt(content.lastIndex)
        }
        listener?.onKeyPressed(content.toString())
    }

    /**
     * Clicks from views not listed here are ignored.
     */
    override fun onClick(v: View) {
        val viewId = v.id
        when (viewId) {
            R.id.one -> appendKey("1")
            R.id.two -> appendKey("2")
            R.id.three -> appendKey("3")
            R.id.four -> appendKey("4")
            R.id.five -> appendKey("5")
            R.id.six -> appendKey("6")
            R.id.seven -> appendKey("7")
            R.id.eight -> appendKey("8")
            R.id.nine -> appendKey("9")
            R.id.zero -> appendKey("0")
            R.id.dot -> appendKey(".")
            R.id.backspace -> deleteLastDigit()
        }
    }
}
