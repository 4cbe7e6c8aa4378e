/*
 * Shows the ledger list on the widget setup screen as two kinds of rows: title rows built in code
 * as plain TextViews, and book rows inflated through data binding. The list arrives through the
 * "items" binding adapter. A tap on a book row goes to OnBookSelectedListener with the row's
 * layout position and its bound book.
 */
package com.fennovo.jizhang.ledger.appwidget

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkAppletLedgerWidgetConfigBookItemBinding
import com.fennovo.jizhang.utils.DensityUtils

class LedgerWidgetConfigAdapter(val context: Context, private val listener: OnBookSelectedListener?)
    : BaseRecycleViewAdapter<LedgerWidgetConfigViewModel.Book>(context) {

    override fun getItemViewType(position: Int): Int {
        // Type 1 is a title row and type 2 a book row, and createHolder relies on exactly these
        // two values.
        return if (items[position].isTitle) 1 else 2
    }

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<LedgerWidgetConfigViewModel.Book> {
        if (viewType == 1) {
            return getTitleViewHolder(context)
        } else {
            val binding = SkAppletLedgerWidgetConfigBookItemBinding.inflate(inflater, parent, false)
            return BookItemViewHolder(binding, listener)
        }
    }

    class BookItemViewHolder(val binding: SkAppletLedgerWidgetConfigBookItemBinding
                             , val listener: OnBookSelectedListener?)
        : BaseRecycleViewHolder<LedgerWidgetConfigViewModel.Book>(binding.root) {

        init {
            // layoutPosition is read at tap time, so it can be -1 while the row is not laid out,
            // and the listener has to check it.
            itemView.setOnClickListener { listener?.onBookSelected(layoutPosition, binding.book) }
        }

        override fun bind(book: LedgerWidgetConfigViewModel.Book?) {
            this.binding.book = book
            // The check mark follows isSelected and is cleared for a null book, so a recycled
            // holder does not keep the previous row's state.
            this.binding.ivSelect.isSelected = book != null && book.isSelected
        }
    }

    /**
     * Sized and styled entirely in code. The fixed heading stays unless the bound item has a
     * non-null name, which then replaces it.
     */
    private fun getTitleViewHolder(context: Context): BaseRecycleViewHolder<LedgerWidgetConfigViewModel.Book> {
        val tv = TextView(context)

        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT)
        tv.setPadding(DensityUtils.dp(14), DensityUtils.dp(15), 0, DensityUtils.dp(16))
        tv.layoutParams = lp
        tv.textSize = 15f
        tv.text = "选择分账本"
        tv.setTextColor(Color.parseColor("#1C1D20"))

        return object : BaseRecycleViewHolder<LedgerWidgetConfigViewModel.Book>(tv) {
            override fun bind(t: LedgerWidgetConfigViewModel.Book?) {
                if (t != null) {
                    val name = t.name
                    if (name != null) {
                        tv.text = name
                    }
                }
            }
        }
    }

    companion object {
        /** "items" of the config screen's book list (rvBookList): hands the books to this adapter. */
        @JvmStatic
        @BindingAdapter("items")
        fun bindItems(recyclerView: RecyclerView, items: List<LedgerWidgetConfigViewModel.Book>?) {
            (recyclerView.adapter as? LedgerWidgetConfigAdapter)?.setItems(items)
        }
    }

    interface OnBookSelectedListener {
        /**
         * Both arguments are nullable, because the holder may report a missing book or an invalid
         * position.
         */
        fun onBookSelected(position: Int?, book: LedgerWidgetConfigViewModel.Book?)
    }
}
