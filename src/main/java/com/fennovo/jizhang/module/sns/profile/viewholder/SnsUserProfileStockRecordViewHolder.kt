package com.fennovo.jizhang.module.sns.profile.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkSnsUserProfileStockRecordBinding
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem

class SnsUserProfileStockRecordViewHolder(
    private val mBinding: SkSnsUserProfileStockRecordBinding) :
    BaseRecycleViewHolder<SnsUserProfileItem>(mBinding.root) {

    override fun bind(data: SnsUserProfileItem?) {
        val item = data?.data as SnsUserProfileItem.StockInfo?
        mBinding.setStockItem(item)
    }

    interface RecordActionListener {
        fun onAction()
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: RecordActionListener?): SnsUserProfileStockRecordViewHolder {
            val binding = SkSnsUserProfileStockRecordBinding.inflate(layoutInflater, parent, false)
            binding.setListener(listener)
            return SnsUserProfileStockRecordViewHolder(binding)
        }
    }

}
