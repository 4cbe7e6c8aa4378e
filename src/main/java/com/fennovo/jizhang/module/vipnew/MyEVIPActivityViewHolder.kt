/*
 * Binds the VIP list row that shows up to three optional sections, chosen by which of the numbers
 * 1, 2 and 3 appear in the item's data list. Each bind first sets the title and content margins
 * from MyVIPFragment.sidePadding and then toggles section visibility; the listener is bound once,
 * at construction, to the layout's vipItem variable.
 */
package com.fennovo.jizhang.module.vipnew

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkMyEvipItemActivityLayoutBinding
import com.fennovo.jizhang.utils.DensityUtils

class MyEVIPActivityViewHolder(private val binding: SkMyEvipItemActivityLayoutBinding, private val listener: VipNewView?) :
        BaseRecycleViewHolder<VipItem>(binding.root) {


    init {
        binding.vipItem = listener
    }

    override fun bind(t: VipItem?) {
        // A positive sidePadding becomes the title's side margins; zero or a negative value falls
        // back to 23dp.
        MyVIPFragment.sidePadding.apply {
            val padding = this
            ( binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (padding>0){
                    setMargins(padding,0,padding,0)
                }else{
                    setMargins(DensityUtils.dp2px(23),0,DensityUtils.dp2px(23),0)
                }
            }
        }

        // The content margin is sidePadding less 19dp, e.g. a sidePadding of 100px with 19dp at
        // 57px gives 43px on each side; a result of zero or less clears the side margins.
        MyVIPFragment.sidePadding.apply {
            val margin=this-DensityUtils.dp2px(19)
            ( binding.llContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (margin>0){
                    setMargins(margin,DensityUtils.dp2px(2),margin,0)
                }else{
                    setMargins(0,DensityUtils.dp2px(2),0,0)
                }
            }
        }
        // Margins are set even for a null item; only the visibility update is skipped.
        if (t == null){
            return
        }
        // Only type 10 with an ArrayList changes visibility, and otherwise the three sections keep
        // whatever state they last had; contains matches boxed Int values, so a list holding 1L or
        // "1" does not show a section.
        if (t.type == 10 && t.data is ArrayList<*>){
            val list = t.data as ArrayList<*>
            if (list.contains(1)){
                binding.llEvipActivity.visibility = View.VISIBLE
            }else{
                binding.llEvipActivity.visibility = View.GONE
            }
            if (list.contains(2)){
                binding.llEvipInvite.visibility = View.VISIBLE
            }else{
                binding.llEvipInvite.visibility = View.GONE
            }
            if (list.contains(3)){
                binding.llEvipExchange.visibility = View.VISIBLE
            }else{
                binding.llEvipExchange.visibility = View.GONE
            }

        }

    }

    companion object {
        fun create(parent: ViewGroup?, inflater: LayoutInflater, listener: VipNewView?): MyEVIPActivityViewHolder {
            val binding = SkMyEvipItemActivityLayoutBinding.inflate(inflater, parent, false)
            return MyEVIPActivityViewHolder(binding, listener)
        }
    }


}
