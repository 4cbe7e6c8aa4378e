/*
 * Binds the total-detail card. bind passes the tips payload to the data binding and hands the icon
 * view and the card title to loadImage.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkBillYearItemTotalDetailBinding
import com.fennovo.jizhang.module.bill.year.YearBillCard
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener

/**
 * 全年记账笔数
 */
internal class YearBillItemTotalDetailViewHolder(private val mBinding: SkBillYearItemTotalDetailBinding, listener: YearBillListener?) :
        YearBillItemBaseViewHolder<YearBillCard>(mBinding.root, listener) {

    /**
     * Inflation goes through DataBindingUtil so the constructor receives the generated binding.
     */
    companion object TotalDetailFactory {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: YearBillListener?): YearBillItemTotalDetailViewHolder {
            return YearBillItemTotalDetailViewHolder(DataBindingUtil.inflate(inflater, R.layout.sk_bill_year_item_total_detail, parent, false), listener)
        }
    }

    init {
        bindTitle("全年记账笔数页")
    }

    override fun bind(data: YearBillCard?) {
        // Cards with another payload type are skipped, so the holder keeps its previous content.
        if (data?.data is YearBillCard.TipsData) {
            setPositionTag(data.position)
            mBinding.totalDetail = data.data as YearBillCard.TipsData
            loadImage(mBinding.iconView, data.title)
        }
    }
}
