/*
 * Text view that styles the first occurrence of a substring with an optional size, color and
 * typeface style. The init block reads these settings from the HighLightTextView XML attributes
 * and applies them to the text set in the layout. highlight can be called later with new text and
 * settings, and it replaces the view's text each time.
 */
package com.fennovo.jizhang.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.fennovo.jizhang.R

class HighLightTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var highlightText = ""
    private var highlightSize = -1
    private var highlightColor = -1
    private var highlightStyle = -1

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HighLightTextView)
        highlightText = array.getString(R.styleable.HighLightTextView_highLightText) ?: ""
        highlightSize = array.getDimension(R.styleable.HighLightTextView_highLightTextSize, -1f)
            .toInt()
        highlightColor = array.getColor(R.styleable.HighLightTextView_highLightTextColor, -1)
        highlightStyle = array.getInt(R.styleable.HighLightTextView_highLightTextStyle, -1)

        array.recycle()
        highlight(text.toString(), highlightText, highlightSize, highlightColor, highlightStyle)
    }

    /**
     * Size (in pixels), color and style are each skipped when -1, so an opaque white color int,
     * which equals -1, counts as unset. Only the first match gets spans, and with no match the
     * plain text is set. An empty highlightText matches at index 0 with zero-length spans.
     */
    fun highlight(text: String, highlightText: String, size: Int, color: Int = -1, style: Int = -1) {
        val spanString = SpannableString(text)
        val index = text.indexOf(highlightText)
        if (index == -1) {
            setText(spanString)
            return
        }
        if (size != -1) spanString.setSpan(
            AbsoluteSizeSpan(size, false), index, index + highlightText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        if (color != -1) spanString.setSpan(
            ForegroundColorSpan(color), index, index + highlightText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        if (style != -1) spanString.setSpan(
            StyleSpan(style), index, index + highlightText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        setText(spanString)
    }
}
