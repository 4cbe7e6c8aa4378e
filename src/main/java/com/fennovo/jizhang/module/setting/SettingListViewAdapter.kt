/*
 * Adapter that turns each SettingItem into a row view chosen by its layoutType. The switch and
 * click listeners are passed to holders when they are created, so they should be set before rows
 * are built; holders made earlier keep the listener they were given. getItemViewType returns
 * layoutType as is, and createHolder maps each known value to its view holder.
 */
package com.fennovo.jizhang.module.setting

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkSettingListItemFamilyBillBinding
import com.fennovo.jizhang.module.setting.itemviews.MineItemViewDivider
import com.fennovo.jizhang.module.setting.itemviews.MineItemViewDividerShort
import com.fennovo.jizhang.module.setting.itemviews.MineItemViewNormal
import com.fennovo.jizhang.module.setting.itemviews.MineItemViewNormalAbout
import com.fennovo.jizhang.module.setting.itemviews.MineItemViewNormalSubTitle
import com.fennovo.jizhang.module.setting.itemviews.MineItemViewNormalVIP
import com.fennovo.jizhang.module.setting.itemviews.MineItemViewSwitch
import com.fennovo.jizhang.module.setting.itemviews.MineItemViewTip

class SettingListViewAdapter(context: Context) : BaseRecycleViewAdapter<SettingItem>(context) {

    init {
        // Stable ids let RecyclerView keep track of holders by id across data change
        // notifications.
        setHasStableIds(true)
    }

    private var switchListener: MineItemViewSwitch.SwitchListener? = null
    private var clickListener: SettingItem.OnItemClickListener? = null

    fun setSwitchListener(listener: MineItemViewSwitch.SwitchListener?) {
        switchListener = listener
    }

    fun setClickListener(listener: SettingItem.OnItemClickListener?) {
        clickListener = listener
    }

    /**
     * The id is the row position, so an item's id changes whenever rows are inserted or removed
     * before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The same numbers drive createHolder and the layoutType checks elsewhere, such as the
     * default-type row (2) and the family bill row (18).
     */
    override fun getItemViewType(position: Int): Int = items[position].layoutType

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<SettingItem> {
        // Any layoutType not listed below gets an empty holder instead of failing.
        return when (viewType) {
            21 -> {
                MineItemViewNormalVIP.inflateWithData(mInflater, parent, clickListener)
            }
            17 -> {
                MineItemViewNormalAbout.inflateWithData(mInflater, parent, clickListener)
            }
            19 -> {
                MineItemViewTip.inflate(mInflater, parent)
            }
            2 -> {
                MineItemViewNormal.inflateWithData(mInflater, parent, clickListener)
            }
            0 -> {
                MineItemViewDivider.inflate(mInflater, parent)
            }
            1 -> {
                MineItemViewDividerShort.inflate(mInflater, parent)
            }
            20 -> {
                MineItemViewNormalSubTitle.inflateWithData(mInflater, parent, clickListener)
            }
            3 -> {
                // Type 3 rows receive the switch listener, not the click listener.
                MineItemViewSwitch.inflateWithListener(mInflater, parent, switchListener)
            }
            18 -> {
                // Built directly from its data-binding layout and given the click listener, which
                // it fires on a tap anywhere on the row.
                SettingFamilyBillViewHolder(SkSettingListItemFamilyBillBinding.inflate(mInflater, parent, false), clickListener)
            }
            else -> BaseRecycleViewEmptyHolder.create(mInflater, parent)
        }
    }
}
