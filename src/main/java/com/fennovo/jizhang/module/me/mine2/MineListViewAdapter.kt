/*
 * Maps each MineItem's type to a view holder for the Mine page list. getItemViewType returns the
 * item's own type, and createHolder builds the matching holder, handing it whichever listener is
 * stored at that moment. Taps are reported through those listeners, not through the base adapter's
 * click handling.
 */
package com.fennovo.jizhang.module.me.mine2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkMineItemNormalBinding
import com.fennovo.jizhang.module.me.mine2.itemviews.MineItemViewGuide
import com.fennovo.jizhang.module.me.mine2.itemviews.MineItemViewMe
import com.fennovo.jizhang.module.me.mine2.itemviews.MineNormalItemViewHolder

/**
 * 我的页面RecycleViewAdapter
 */
class MineListViewAdapter(context: Context) :
    BaseRecycleViewAdapter<MineItem>(context) {

    private var meItemListener: MineItemViewMe.MineItemListener? = null
    private var guideItemListener: MineItemViewGuide.MineGuideListener? = null
    private var itemListener: MineItem.MineItemListener? = null

    /**
     * Turned off because rows report taps through the listeners passed into their holders.
     */
    init {
        // 禁用Adapter的点击处理
        clickEnabled = false
    }

    /**
     * Set listeners before the list creates holders: createHolder passes the current value, so a
     * later call does not reach holders already built.
     */
    fun setItemListener(itemListener: MineItem.MineItemListener?) {
        this.itemListener = itemListener
    }

    fun setGuideItemListener(guideItemListener: MineItemViewGuide.MineGuideListener?){
        this.guideItemListener = guideItemListener
    }

    fun setMeItemListener(meItemListener: MineItemViewMe.MineItemListener?){
        this.meItemListener = meItemListener
    }

    private fun createBottomGapViewHolder(view:View): BaseRecycleViewHolder<MineItem>{
        return object : BaseRecycleViewHolder<MineItem>(view){
            override fun bind(item: MineItem?) {
                // 什么都不需要做
            }
        }
    }

    /**
     * The id comes from the position, so an item's id changes when it moves in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<MineItem> {

        return when(viewType) {
            1 -> MineItemViewMe.create(inflater, parent, meItemListener)
            2 -> MineItemViewGuide.create(inflater, parent, guideItemListener)
            // The bottom gap row only inflates its layout, and its holder binds nothing.
            12 -> createBottomGapViewHolder(inflater.inflate(R.layout.sk_mine_item_bottom_gap, parent, false))
            else->{
                val binding = SkMineItemNormalBinding.inflate(inflater, parent, false)
                 MineNormalItemViewHolder(binding, itemListener)
            }
        }
    }

}
