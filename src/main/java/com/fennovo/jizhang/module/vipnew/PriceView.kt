/*
 * Builds a price label as a horizontal, bottom-aligned row of single-line TextViews whose sizes,
 * colours and bold flags come from the PriceView styleable attributes. The constructor reads those
 * attributes into fields and builds a symbol-and-price row. setPrice rebuilds the row from the
 * same fields and adds a smaller sub text. With the merge attribute set, symbol and price share
 * one struck-through label and no sub text is shown.
 */
package com.fennovo.jizhang.module.vipnew

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fennovo.jizhang.R
import com.fennovo.jizhang.utils.DensityUtils

class PriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Sizes are in pixels, as getDimension returns them, and are applied with COMPLEX_UNIT_PX so
     * they are not scaled twice.
     */
    private var symbolSize = 0f
    private var symbolBold = false
    private var priceSize: Float = 0F
    private var subSize = 0f
    private var priceBold = false
    private var mergeSymbol = false
    private var currencySymbol = "￥"
    private var currencyColor = Color.WHITE
    private var priceText: String? = ""
    private var priceColor = Color.WHITE
    private var subText: String? = ""
    private var subColor = Color.WHITE

    init {
        gravity = Gravity.BOTTOM
        orientation = HORIZONTAL
        attrs?.let { readAttributes(it) }
        removeAllViews()
        // Merged mode ignores the symbol size, colour and bold settings, and the merged label is
        // never bold.
        if (mergeSymbol) {
            addView(createTextView(currencySymbol + priceText, priceSize, priceColor, false, true))
        } else {
            addView(
                createTextView(
                    currencySymbol, symbolSize, currencyColor, symbolBold, false
                )
            )
            addView(createTextView(priceText, priceSize, priceColor, priceBold, false))
        }
    }

    private fun createTextView(
        text: String?, textSize: Float, textColor: Int, textBold: Boolean, hasStrike: Boolean,
        bottomMargin: Int = 0
    ): View {
        val label = TextView(context)
        label.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            this.bottomMargin = bottomMargin
        }
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        label.setTextColor(textColor)
        if (textBold) {
            label.setTypeface(null, Typeface.BOLD)
        }
        if (hasStrike) {
            // Assigning rather than OR-ing replaces the paint flags, so ANTI_ALIAS_FLAG is
            // restated to keep the struck text smooth.
            label.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        // Text wider than the label is cut with an end ellipsis instead of wrapping.
        label.isSingleLine = true
        label.ellipsize = TextUtils.TruncateAt.END
        label.text = text
        return label
    }

    private fun readAttributes(attrs: AttributeSet) {
        // When attributes are absent the fallbacks are a ￥ symbol, sizes of 15, 23 and 13 dp, and
        // white text, while priceText and subText stay null.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PriceView)
        currencySymbol = ta.getString(R.styleable.PriceView_priceview_symbol) ?: "￥"
        symbolSize = ta.getDimension(R.styleable.PriceView_priceview_symbolSize, DensityUtils.dp2px(15).toFloat())
        currencyColor = ta.getColor(R.styleable.PriceView_priceview_symbolColor, Color.WHITE)
        symbolBold = ta.getBoolean(R.styleable.PriceView_priceview_symbolBold, false)

        priceText = ta.getString(R.styleable.PriceView_priceview_priceText)
        priceSize = ta.getDimension(R.styleable.PriceView_priceview_priceSize, DensityUtils.dp2px(23).toFloat())
        priceColor = ta.getColor(R.styleable.PriceView_priceview_priceColor, Color.WHITE)
        priceBold = ta.getBoolean(R.styleable.PriceView_priceview_priceBold, false)

        subText = ta.getString(R.styleable.PriceView_priceview_subText)
        subSize = ta.getDimension(R.styleable.PriceView_priceview_subSize, DensityUtils.dp2px(13).toFloat())
        subColor = ta.getColor(R.styleable.PriceView_priceview_subColor, Color.WHITE)

        mergeSymbol = ta.getBoolean(R.styleable.PriceView_priceview_merge, false)

        ta.recycle()
    }

    /**
     * Rebuilds every label, so repeated calls replace the row rather than append to it. For
     * example, setPrice("18", "/mo") in split mode gives three labels, the last in sub style with
     * a 1 dp bottom margin.
     */
    fun setPrice(price: String, sub: String? = "") {
        priceText = price
        subText = sub
        // The currency symbol is hidden while there is no price
        val symbol = if (price.isEmpty()) "" else currencySymbol

        removeAllViews()
        if (mergeSymbol) {
            addView(createTextView(symbol + priceText, priceSize, priceColor, false, true))
        } else {
            addView(
                createTextView(
                    symbol, symbolSize, currencyColor, symbolBold, false
                )
            )
            addView(createTextView(priceText, priceSize, priceColor, priceBold, false))

            // Only null skips the sub label; the default empty string still adds an empty
            // TextView.
            subText?.let {
                addView(
                    createTextView(
                        it, subSize, subColor, false, false, DensityUtils.dp2px(1)
                    )
                )
            }
        }
    }
}
