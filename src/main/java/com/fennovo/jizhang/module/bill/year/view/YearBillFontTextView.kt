/*
 * A text view that applies the fontyear.ttf asset when constructed.
 */
package com.fennovo.jizhang.module.bill.year.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class YearBillFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        try {
            typeface = Typeface.createFromAsset(this.context.assets, "fontyear.ttf")
        } catch (e: Exception) {
            // On failure the view keeps its inherited typeface; the only other effect is the
            // printed stack trace.
            e.printStackTrace()
        }
    }
}
