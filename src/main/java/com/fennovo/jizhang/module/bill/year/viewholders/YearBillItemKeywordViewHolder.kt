/*
 * Shows the cover card. The holder wraps a data-binding object for the keyword layout, and bind
 * hands the card's keyword payload to that binding so the layout renders it.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkBillYearItemKeywordBinding
import com.fennovo.jizhang.module.bill.year.YearBillCard
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener

/**
 * 封面页
 */
internal class YearBillItemKeywordViewHolder(private val mBinding: SkBillYearItemKeywordBinding, listener: YearBillListener?) :
        YearBillItemBaseViewHolder<YearBillCard>(mBinding.root, listener) {

    /**
     * Inflates through DataBindingUtil so the holder receives the generated binding rather than a
     * bare view.
     */
    companion object KeywordFactory {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: YearBillListener?): YearBillItemKeywordViewHolder {
            return YearBillItemKeywordViewHolder(DataBindingUtil.inflate(inflater, R.layout.sk_bill_year_item_keyword, parent, false), listener)
        }
    }

    init {
        bindTitle("封面页")
    }

    override fun bind(data: YearBillCard?) {
        // Only keyword payloads are bound; any other card leaves the previous binding value in
        // place.
        if (data?.data is YearBillCard.KeywordData) {
            setPositionTag(data.position)
            mBinding.keyword = data.data as YearBillCard.KeywordData
        }
    }
}
