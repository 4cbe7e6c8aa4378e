/*
 * Wraps a Currency so it can sit in an indexed, sortable selection list. Most display values are
 * read live from the wrapped currency, while nick is the indexing field, and index is a sort key
 * that search writes before sorting.
 */
package com.fennovo.currency.app.module.select

import com.fennovo.currency.app.data.Currency
import me.yokeyword.indexablerv.IndexableEntity

class CurrencyEntry(
        private var nick: String,
        var currency: Currency
) : IndexableEntity, Comparable<CurrencyEntry> {

    var isSelected: Boolean = false
    var index: Int = 0

    val flagRes: Int
        get() = currency.flagRes

    val name: String
        get() = currency.name

    val code: String
        get() = currency.code

    val pinyin: String
        get() = currency.toPinyin()

    val showName: String
        get() = "${currency.name} ${currency.code}"

    override fun getFieldIndexBy(): String {
        return nick
    }

    override fun setFieldIndexBy(indexField: String) {
        nick = indexField
    }

    override fun setFieldPinyinIndexBy(pinyin: String?) {}

    /**
     * Sorts by index, then pinyin, then code, taking the next key only when the earlier one ties.
     * For example, index 0 against 2 gives -2, so the first entry sorts ahead; equal indexes fall
     * through to the pinyin comparison.
     */
    override fun compareTo(other: CurrencyEntry): Int {
        return (index - other.index).takeIf { it != 0 }
                ?: pinyin.compareTo(other.pinyin).takeIf { it != 0 }
                ?: code.compareTo(other.code)
    }

}
