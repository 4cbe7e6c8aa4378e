/*
 * Holds the top header of the detail list. bind casts the item's data to DetailHeader and sets it
 * as the binding's topItem. Factory.create inflates the layout and gives it the DetailSubView as
 * topActions once, before the holder exists. getBinding exposes the binding so callers can reach
 * the header's views directly, outside bind.
 */
package com.fennovo.starclass.module.detail.subview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.databinding.ScDetailClassItemTopBinding
import com.fennovo.starclass.module.detail.DetailItemData

/**
 * class DetailListItemTop
 * 详情页 Top布局容器
 */
class DetailListItemTop : BaseRecycleViewHolder<DetailItemData> {

    constructor(mBinding: ScDetailClassItemTopBinding) : super(
        mBinding.root) {
        binding = mBinding
    }

    private var binding: ScDetailClassItemTopBinding

    override fun bind(data: DetailItemData?) {
        // The cast throws if data is null or its data is not a DetailHeader.
        binding.topItem = data?.data as DetailItemData.DetailHeader
    }

    /**
     * Returns the same binding that bind writes to, so changes made through it apply to whatever
     * item is bound at the time.
     */
    fun getBinding(): ScDetailClassItemTopBinding {
        return binding
    }


    /**
     * 负责创建当前DetailListItemTop的工厂中类
     */
    companion object Factory {
        /**
         * @param layoutInflater LayoutInflater
         * @param group ViewGroup?
         * @param subView DetailSubView?
         */
        fun create(layoutInflater: LayoutInflater,
                   group: ViewGroup?,
                   subView: DetailSubView?): DetailListItemTop {
            val binding = ScDetailClassItemTopBinding.inflate(layoutInflater,
                                                              group,
                                                              false)
            // Assigned only here at creation; bind leaves topActions as it is.
            binding.topActions = subView
            return DetailListItemTop(binding)
        }
    }
}
