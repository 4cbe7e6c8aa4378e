package com.fennovo.jizhang.widget

import android.graphics.Typeface
import android.text.style.StyleSpan

/**
 * Marks the leading "重要" of the remove-account warning; the marked text is drawn bold.
 */
class HighlightSpan : StyleSpan(Typeface.BOLD)
