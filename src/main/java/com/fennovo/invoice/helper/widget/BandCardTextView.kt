/*
 * Shows any text set on it through BandCardEditText.groupDigits, and a null text stays null.
 */
package com.fennovo.invoice.helper.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows a bank account in groups of four, like BandCardEditText.
 */
class BandCardTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        // TextView's one-argument setText goes through this overload, so plain setText calls are
        // grouped too.
        super.setText(text?.let { BandCardEditText.groupDigits(it.toString()) }, type)
    }
}
