/*
 * Frame that inflates an empty-state layout and lets callers replace the text of its message view.
 */
package com.fennovo.jizhang.module.sns.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fennovo.invoice.helper.R

class SnsThemeNoDataView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){

    var noDataText : TextView? = null

    init {
        // The message view is looked up once here and reused by setNoDataText.
        View.inflate(context, 2131494089, this)
        noDataText = findViewById(R.id.noDataText)
    }

    fun setNoDataText(text:String) {
        noDataText?.text = text
    }


}
