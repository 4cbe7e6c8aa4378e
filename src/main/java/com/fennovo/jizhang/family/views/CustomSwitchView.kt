/*
 * Wraps a two-state switch flanked by left and right labels, mapping the switch's checked state to
 * a left/right choice: unchecked means left, checked means right. The views are inflated once at
 * construction. Callers then set the labels and the state, and a registered listener receives the
 * chosen side whenever the switch reports a change.
 */
package com.fennovo.jizhang.family.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.fennovo.invoice.helper.R
import com.fennovo.assets.manager.app.widget.CustomSwitchCompat

class CustomSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var switchView: CustomSwitchCompat
    private lateinit var leftTextView: TextView
    private lateinit var rightTextView: TextView
    private var listener: OnSwitchListener? = null

    interface OnSwitchListener {
        fun onSwitch(isLeft: Boolean)
    }

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.sk_layout_switch, this)
        switchView = findViewById(R.id.switch_view)
        leftTextView = findViewById(R.id.tv_left)
        rightTextView = findViewById(R.id.tv_right)
        // The listener is read when the callback runs, so a listener set later still receives
        // changes. With no listener, a change only shows in the switch.
        switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.onSwitch(!isChecked)
        }
    }

    fun isLeft(): Boolean {
        return !switchView.isChecked
    }

    fun setLabels(isLeft: Boolean, leftText: String, rightText: String) {
        // The state is applied before the texts, and the texts are assigned on every call, even
        // when the state is unchanged.
        setIsLeft(isLeft)
        leftTextView.text = leftText
        rightTextView.text = rightText
    }

    fun setIsLeft(isLeft: Boolean) {
        // The switch is checked when the right side is selected; only update it when the state differs
        if (switchView.isChecked && isLeft || !switchView.isChecked && !isLeft) {
            switchView.isChecked = !isLeft
        }
    }

    fun setListener(listener: OnSwitchListener?) {
        this.listener = listener
    }
}
