/*
 * Hosts a currency list and a numeric keypad inflated from one layout, with the list given a
 * vertical LinearLayoutManager and a divider after every row, including the last. The constructor
 * only wires views. initAdapter must run before setDatas, notifyDataChanged or getCurrencyAt,
 * because the adapter is a lateinit field set there. The keypad text lives in the keypad's content
 * builder: setAmount and clearInput replace it directly and do not call the keypad listener. Key
 * presses reach whatever KeyboardListener was set through setNumericKeyboardViewListener.
 */
package com.fennovo.currency.app.module.main.converter

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.currency.app.R
import com.fennovo.currency.app.data.Currency
import com.fennovo.currency.app.module.main.keyboard.KeyboardListener
import com.fennovo.currency.app.module.main.keyboard.NumericKeyboardView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class ConverterView : LinearLayout {
    lateinit var converterListAdapter: ConverterListAdapter
    lateinit var currencyConverterListView: RecyclerView
    lateinit var numericKeyboardView: NumericKeyboardView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.skc_converter_view, this)
        initViews()
    }

    private fun initViews() {
        this.numericKeyboardView = this.findViewById(R.id.numericKeyboardView)
        this.currencyConverterListView = this.findViewById(R.id.currencyConverterListView)
        currencyConverterListView.layoutManager = LinearLayoutManager(this@ConverterView.context)
        val dividerDrawable = HorizontalDividerItemDecoration.Builder(this@ConverterView.context)
            .color(
                ContextCompat.getColor(this@ConverterView.context, R.color.colorDivider)
            )
            .sizeResId(R.dimen.divider_size)
            .showLastDivider()
            .build()
        currencyConverterListView.addItemDecoration(dividerDrawable)
    }

    /**
     * Swaps in a fresh builder rather than clearing the old one.
     */
    fun clearInput() {
        numericKeyboardView.content = StringBuilder()
    }

    /**
     * Throws if the adapter has no data list or the position is outside it.
     */
    fun getCurrencyAt(position: Int): Currency {
        return converterListAdapter.getDatas()?.get(position)!!
    }

    fun initAdapter(listActionsListener: ConverterListener) {
        val inflater = LayoutInflater.from(context)
        this.converterListAdapter = ConverterListAdapter(inflater, listActionsListener)
        this.currencyConverterListView.adapter = this.converterListAdapter
    }

    fun notifyDataChanged() {
        converterListAdapter.notifyDataSetChanged()
    }

    /**
     * Both positions must currently have a laid-out holder, since a missing one makes the cast
     * fail; the other row is refreshed before the source row.
     */
    fun refreshHolders(posSourceCurrency: Int, posOtherCurrency: Int) {
        val sourceCurrencyHolder =
            this.currencyConverterListView.findViewHolderForAdapterPosition(posSourceCurrency) as ConverterListViewHolder
        val otherCurrencyHolder =
            this.currencyConverterListView.findViewHolderForAdapterPosition(posOtherCurrency) as ConverterListViewHolder
        otherCurrencyHolder.refreshAsOther()
        sourceCurrencyHolder.refreshAsSource()
    }

    /**
     * A null or empty amount leaves the keypad text unchanged; otherwise commas are dropped, so
     * "1,234.50" becomes "1234.50".
     */
    fun setAmount(amount: String?) {
        if (TextUtils.isEmpty(amount)) return
        numericKeyboardView.content = StringBuilder(amount.orEmpty().replace(",", ""))
    }

    fun setDatas(items: List<Currency>) {
        this.converterListAdapter.setDatas(items)
    }

    fun setNumericKeyboardViewListener(listener: KeyboardListener) {
        this.numericKeyboardView.listener = listener
    }

}
