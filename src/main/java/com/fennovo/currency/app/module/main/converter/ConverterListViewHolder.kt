/*
 * Builds and binds a converter row in code. create lays out the flag, name and amount in a
 * horizontal LinearLayout with the ids the holder then looks up, and bind writes a Currency into
 * them. Taps become position callbacks on ConverterListener. refreshAsSource and refreshAsOther
 * re-bind the held currency and set the amount's typeface.
 */
package com.fennovo.currency.app.module.main.converter

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.currency.app.R
import com.fennovo.currency.app.data.Currency

/**
 * One converter row: flag, name and code, and the amount (or the hint for 100 when empty).
 */
class ConverterListViewHolder private constructor(
    private val row: LinearLayout,
    private val listener: ConverterListener
) : RecyclerView.ViewHolder(row) {

    private val flagView: ImageView = row.findViewById(R.id.currencyIcon)
    private val nameView: TextView = row.findViewById(R.id.currencyName)
    private val amountView: TextView = row.findViewById(R.id.rateEdit)
    /**
     * Kept from the last bind so the refresh methods can redraw without the adapter; before the
     * first bind they only change the typeface.
     */
    private var currency: Currency? = null

    init {
        // A tap on the flag or name reports a currency tap, and a tap on the amount reports an
        // amount tap.
        flagView.setOnClickListener { notifyClick(false) }
        nameView.setOnClickListener { notifyClick(false) }
        amountView.setOnClickListener { notifyClick(true) }
    }

    private fun notifyClick(amount: Boolean) {
        // Read at tap time rather than stored at bind time, so it stays right after rows move. It
        // is NO_POSITION while the row is being removed or a data change is pending, and then the
        // tap is dropped.
        val position = bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        if (amount) listener.onAmountClicked(position) else listener.onCurrencyClicked(position)
    }

    fun bind(currency: Currency) {
        this.currency = currency
        flagView.setImageResource(currency.flagRes)
        nameView.text = currency.name + " " + currency.code
        amountView.text = currency.priceShow
        // The hint shows only while the amount text is empty.
        amountView.hint = currency.priceHintShow
    }

    // The currency typed in is shown bold.
    fun refreshAsSource() {
        currency?.let { bind(it) }
        amountView.setTypeface(null, Typeface.BOLD)
    }

    fun refreshAsOther() {
        currency?.let { bind(it) }
        amountView.setTypeface(null, Typeface.NORMAL)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: ConverterListener): ConverterListViewHolder {
            val context = inflater.context
            val density = context.resources.displayMetrics.density
            // Converts dp to px: at density 2.0, pad is 32 px and flagSize 56 px. toInt truncates,
            // so at density 1.5 they are 24 and 42.
            val pad = (16 * density).toInt()
            val row = LinearLayout(context).apply {
                id = R.id.currencyLayout
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(pad, pad, pad, pad)
                // RecyclerView.LayoutParams, because the row is added directly to the list.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val flagSize = (28 * density).toInt()
            row.addView(ImageView(context).apply { id = R.id.currencyIcon }, LinearLayout.LayoutParams(flagSize, flagSize))
            row.addView(TextView(context).apply {
                id = R.id.currencyName
                setPadding(pad / 2, 0, 0, 0)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(TextView(context).apply {
                id = R.id.rateEdit
                // The float textSize setter takes scaled pixels, so this is 22 sp.
                textSize = 22f
                gravity = Gravity.END
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            return ConverterListViewHolder(row, listener)
        }
    }
}
