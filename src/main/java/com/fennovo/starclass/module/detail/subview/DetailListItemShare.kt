/*
 * Holds the share section of the detail list by wrapping an inflated share layout binding. bind
 * only places the item into the binding's detailItem variable, and the layout's own expressions do
 * the rendering. The share actions listener is set once in Factory.create, so each holder keeps
 * the listener it was made with while bind swaps only the item.
 */
package com.fennovo.starclass.module.detail.subview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.databinding.ScDetailClassItemShareBinding
import com.fennovo.starclass.module.detail.DetailItemData

/**
 * class DetailListItemShare
 * 详情页 分享布局容器
 */
class DetailListItemShare : BaseRecycleViewHolder<DetailItemData> {

    constructor(mBinding: ScDetailClassItemShareBinding) : super(
        mBinding.root) {
        binding = mBinding
    }

    private val binding: ScDetailClassItemShareBinding

    override fun bind(data: DetailItemData?) {
        binding.detailItem = data
    }


    /**
     * 负责创建当前DetailListItemShare的工厂中类
     */
    companion object Factory {
        /**
         * @param layoutInflater LayoutInflater
         * @param group ViewGroup?
         * @param listener RefreshListener?
         */
        fun create(layoutInflater: LayoutInflater,
                   group: ViewGroup?,
                   listener: RefreshListener?): DetailListItemShare {
            val binding = ScDetailClassItemShareBinding.inflate(layoutInflater,
                                                                group,
                                                                false)
            // Passed through unchanged, including null, and never replaced afterwards.
            binding.shareActions = listener
            return DetailListItemShare(binding)
        }
    }
}
