/*
 * Shows the opening card of the year bill. bind accepts only DayCountData, then tags the item with
 * its data position, binds the data and loads the icon from the card title as a file path.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkBillYearItemBeginBinding
import com.fennovo.jizhang.module.bill.year.YearBillCard
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener

class YearBillItemBeginViewHolder(
    private val mBinding: SkBillYearItemBeginBinding,
    listener: YearBillListener?
) : YearBillItemBaseViewHolder<YearBillCard>(mBinding.root, listener) {

    init {
        bindTitle("开启页")
    }

    override fun bind(itemData: YearBillCard?) {
        val data = itemData?.data
        // A null card or any other data type returns early, keeping the last bound data.
        if (itemData == null || data !is YearBillCard.DayCountData) {
            return
        }

        setPositionTag(itemData.position)
        mBinding.begin = data
        loadImage(mBinding.icon, itemData.title)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: YearBillListener?): YearBillItemBeginViewHolder {
            val binding = DataBindingUtil.inflate<SkBillYearItemBeginBinding>(inflater, R.layout.sk_bill_year_item_begin, parent, false)
            // The root gets the same title tag before construction, and bindTitle in init sets it
            // again.
            binding.root.setTag(R.id.tag_year_bill_data_title, "开启页")
            return YearBillItemBeginViewHolder(binding, listener)
        }
    }
}
