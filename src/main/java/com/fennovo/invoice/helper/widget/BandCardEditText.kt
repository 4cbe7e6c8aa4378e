/*
 * Rewrites its own text after every edit into space-separated groups of four characters. The
 * formatting flag keeps the watcher from reacting to its own rewrite. groupDigits is shared with
 * BandCardTextView.
 */
package com.fennovo.invoice.helper.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Bank account input that shows the digits in groups of four ("6222 0212 3456"). Read the
 * account with the spaces removed.
 */
class BandCardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * This stays true while afterTextChanged rewrites the Editable, because replace fires the
     * watcher again from inside the call.
     */
    private var formatting = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (formatting || s == null) return
                val grouped = groupDigits(s.toString())
                // Returning when the text is already grouped also ends the cycle after a rewrite.
                if (grouped == s.toString()) return
                formatting = true
                s.replace(0, s.length, grouped)
                formatting = false
            }
        })
    }

    companion object {
        /**
         * Only spaces are removed; every other character is kept and chunked. For example
         * "622202123" becomes "6222 0212 3", and "" gives "".
         */
        fun groupDigits(text: String): String =
            text.replace(" ", "").chunked(4).joinToString(" ")
    }
}
