/*
 * A text view that tries to load the fontyearbold.ttf asset when constructed. If loading throws,
 * it falls back to the platform bold typeface.
 */
package com.fennovo.jizhang.module.bill.year.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class YearBillFontBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        try {
            typeface = Typeface.createFromAsset(this.context.assets, "fontyearbold.ttf")
        } catch (e: Exception) {
            // Passing BOLD as the style also asks for synthetic bolding when the default face
            // lacks a bold weight.
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.BOLD)
        }
    }
}
