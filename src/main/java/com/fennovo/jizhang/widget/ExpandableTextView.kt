package com.fennovo.jizhang.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Post text in the community lists: shows at most [COLLAPSED_LINES] lines, ending in "…" when the
 * text is longer. A tap on the text shows it whole; a second tap folds it again.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var expanded = false

    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = COLLAPSED_LINES
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    /**
     * Shows [content] folded. The lines are laid out in the view's own width, so [width] (the
     * width the caller computed for the row) is not needed here.
     */
    fun setContent(content: String?, width: Int) {
        expanded = false
        maxLines = COLLAPSED_LINES
        text = content ?: ""
    }

    fun updateText(content: String?, width: Int) = setContent(content, width)

    companion object {
        const val COLLAPSED_LINES = 6
    }
}
