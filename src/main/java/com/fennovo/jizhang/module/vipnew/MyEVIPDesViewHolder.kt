/*
 * Binds the VIP description row; bind ignores the item and only sets the side margins of vipDescLl
 * from MyVIPFragment.sidePadding.
 */
package com.fennovo.jizhang.module.vipnew

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkMyEvipItemDescLayoutBinding
import com.fennovo.jizhang.utils.DensityUtils

class MyEVIPDesViewHolder(
        private val binding: SkMyEvipItemDescLayoutBinding
) : BaseRecycleViewHolder<VipItem>(binding.root) {


    override fun bind(t: VipItem?) {
        ( binding.vipDescLl.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val padding:Int= MyVIPFragment.sidePadding.run {
                // A sidePadding of exactly 0 falls back to 20dp; any other value, negative
                // included, is used as it is.
                if (this==0){
                    DensityUtils.dp2px(20)
                }else{
                    this
                }
            }

            setMargins(padding,0,padding,0)
        }
    }

    companion object {
        fun create(
                parent: ViewGroup?,
                inflater: LayoutInflater
        ): MyEVIPDesViewHolder {
            val binding = SkMyEvipItemDescLayoutBinding.inflate(inflater, parent, false)
            return MyEVIPDesViewHolder(binding)
        }
    }
}
