/*
 * Implements an amount keypad in which twelve keys map to the digits, a decimal point and delete.
 * Each press edits a StringBuilder through filterInput, and the listener is then told of the new
 * content. Input is limited to 9 integer digits and 2 decimals, and a "0" is added before a point
 * typed first. Subclasses can swap the layout through getLayoutId, but that layout must contain
 * the same twelve key ids.
 */
package com.fennovo.jizhang.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.sound.SoundManager

open class SkNumericKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {
    var listener: Listener? = null
    private val contentSb = StringBuilder()
    /**
     * Returns the text for onKeyInput to append. The empty label means delete: it trims the last
     * character in place and returns "". The length cap is 9+2+1 = 12, for example "123456789.12",
     * after which only delete gets through.
     */
    private fun filterInput(label: String): String {
        if (label.isEmpty() && contentSb.isNotEmpty()) {
            val result = contentSb.substring(0, contentSb.length - 1)
            contentSb.clear()
            contentSb.append(result)
            return ""
        }
        if (contentSb.length == maxIntegerLength + decimalDigits + 1) {
            return ""
        }
        // A lone "0" accepts only a point, so "0" followed by "5" stays "0", which blocks leading
        // zeros.
        if (contentSb.length == 1 && contentSb.toString() == "0" && label != ".") {
            return ""
        }
        //如果当前不包含小数点
        if (!contentSb.contains(".")) {
            if (label == ".") {
                //当前不包含小数点，可输入一次小数点
                if(contentSb.isEmpty()){
                    //当前如果是个空字符，自动补齐一个0
                    contentSb.append("0")
                }
                // Example: an empty buffer plus "." is padded to "0" here, and onKeyInput then
                // appends "." to give "0.".
                return label
            }
            if(contentSb.length >= maxIntegerLength){
                //如果现在的长度已经大于后面能输入的最大长度，则不让输入
                return ""
            }
        } else {
            //如果包含小数点
            if (label == ".") {
                //当前包含小数点，不可输入小数点
                return ""
            }
            // The count of digits after the point is length - 1 - index of the point. "12.3" gives
            // 4-1-2 = 1 < 2, so one more digit fits; "12.34" gives 2 and is blocked.
            if (contentSb.length - 1 - contentSb.indexOf(".") < decimalDigits) {
                //当前包含小数点，小数点后面位数段未满
                return label
            } else {
                //当前包含小数点，小数点后面位数段已满
                return ""
            }
        }
        return label
    }

    /**
     * The listener gets onDelete or onInput with the raw key before filtering, so it also hears of
     * presses that filterInput rejects. onContentChanged then reports the resulting text.
     */
    private fun onKeyInput(label: String) {
        if(label.isEmpty()){
            listener?.onDelete()
        }else{
            listener?.onInput(label)
        }
        contentSb.append(filterInput(label))
        listener?.onContentChanged(content)
    }

    fun clearContent() {
        contentSb.clear()
        listener?.onContentChanged(content)
    }

    /**
     * Called from init. All twelve keys route to onClick, and the buffer is emptied without
     * notifying the listener.
     */
    open fun initView() {
        inflate(context, getLayoutId(), this)
        val keyA = findViewById<View>(R.id.key_a)
        val keyB = findViewById<View>(R.id.key_b)
        val keyC = findViewById<View>(R.id.key_c)
        val keyD = findViewById<View>(R.id.key_d)
        val keyE = findViewById<View>(R.id.key_e)
        val keyF = findViewById<View>(R.id.key_f)
        val keyG = findViewById<View>(R.id.key_g)
        val keyH = findViewById<View>(R.id.key_h)
        val keyI = findViewById<View>(R.id.key_i)
        val keyJ = findViewById<View>(R.id.key_j)
        val keyK = findViewById<View>(R.id.key_k)
        val keyL = findViewById<View>(R.id.key_l)
        keyA.setOnClickListener(this)
        keyB.setOnClickListener(this)
        keyC.setOnClickListener(this)
        keyD.setOnClickListener(this)
        keyE.setOnClickListener(this)
        keyF.setOnClickListener(this)
        keyG.setOnClickListener(this)
        keyH.setOnClickListener(this)
        keyI.setOnClickListener(this)
        keyJ.setOnClickListener(this)
        keyK.setOnClickListener(this)
        keyL.setOnClickListener(this)

        contentSb.clear()
    }

    private var maxIntegerLength = 9
    private var decimalDigits = 2

    open fun getLayoutId():Int{
        return R.layout.v_amount_keyboard
    }

    /**
     * The setter bypasses filterInput and does not call onContentChanged, so the value is not
     * checked against the length or decimal limits.
     */
    var content: String
        get() = contentSb.toString()
        set(content) {
            contentSb.clear()
            contentSb.append(content)
        }

    override fun onClick(v: View?) {
        // Sound and vibration fire for any click, including ids the when below ignores.
        SoundManager.playSoundIfEnabled(0, context)
        TouchVibrator.vibrate()
        when (v?.id) {
            R.id.key_a -> onKeyInput("0")
            R.id.key_b -> onKeyInput("1")
            R.id.key_c -> onKeyInput("2")
            R.id.key_d -> onKeyInput("3")
            R.id.key_e -> onKeyInput("4")
            R.id.key_f -> onKeyInput("5")
            R.id.key_g -> onKeyInput("6")
            R.id.key_h -> onKeyInput("7")
            R.id.key_i -> onKeyInput("8")
            R.id.key_j -> onKeyInput("9")
            R.id.key_k -> onKeyInput(".")
            R.id.key_l -> onKeyInput("")
            else -> {
            }
        }
    }

    init {
        initView()
    }

    interface Listener {
        fun onInput(key: String)
        fun onContentChanged(content: String)
        fun onDelete()
    }
}
