/*
 * Binds the ad-privilege row, setting only the horizontal padding of rootLayout on each bind and
 * ignoring the item.
 */
package com.fennovo.jizhang.module.vipnew

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkMyVipItemAdPrivilegeLayoutBinding
import com.fennovo.jizhang.utils.DensityUtils

class MyVIPADPrivilegeViewHolder(
        private val binding: SkMyVipItemAdPrivilegeLayoutBinding
) : BaseRecycleViewHolder<VipItem>(binding.root) {


    override fun bind(t: VipItem?) {
        val padding= DensityUtils.dp2px(23)
        // The padding is sidePadding plus 23dp, e.g. 0 gives 23dp and 30px gives 30px plus 23dp;
        // the fallback below runs only when sidePadding equals minus 23dp in pixels, and then
        // gives 23dp.
        var horizontalPadding = MyVIPFragment.sidePadding + padding
        if (horizontalPadding == 0) {
            horizontalPadding = DensityUtils.dp2px(23)
        }
        binding.rootLayout.setPadding(horizontalPadding,0,horizontalPadding,0)
    }

    companion object {
        fun create(
                parent: ViewGroup?,
                inflater: LayoutInflater
        ): MyVIPADPrivilegeViewHolder {
            val binding = SkMyVipItemAdPrivilegeLayoutBinding.inflate(inflater, parent, false)
            return MyVIPADPrivilegeViewHolder(binding)
        }
    }
}
