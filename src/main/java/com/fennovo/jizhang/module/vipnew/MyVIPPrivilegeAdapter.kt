/*
 * Shows SharkVipPrivilegeTypeV2 entries as rows and reports a tapped entry to an optional
 * PrivilegeClickListener. Each holder registers its click handler once and reads the entry from
 * its binding when tapped. Stable ids come from each entry's name.
 */
package com.fennovo.jizhang.module.vipnew

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkMyVipItemPrivilegeItemLayoutBinding
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2

class MyVIPPrivilegeAdapter(context: Context, private val listener: PrivilegeClickListener?) :
    BaseRecycleViewAdapter<SharkVipPrivilegeTypeV2>(context) {

    interface PrivilegeClickListener {
        fun onPrivilegeSelected(privilege: SharkVipPrivilegeTypeV2)
    }

    class PrivilegeItemViewHolder(
        val binding: SkMyVipItemPrivilegeItemLayoutBinding,
        val listener: PrivilegeClickListener?
    ) : BaseRecycleViewHolder<SharkVipPrivilegeTypeV2>(binding.root) {
         init {
             // Reads binding.privilege when tapped, so the callback gets the entry currently bound
             // to the row, and gets nothing if no entry has been bound yet.
             itemView.setOnClickListener {
                 binding.privilege?.let {
                     listener?.onPrivilegeSelected(it)
                 }
             }
         }

        /**
         * A null item leaves the earlier binding in place.
         */
        override fun bind(item: SharkVipPrivilegeTypeV2?) {
            item?.run {
                binding.privilege = this
            }
        }
    }

    init {
        setHasStableIds(true) // 启用稳定ID
    }

    /**
     * The id is the hash of the entry's name, so the same name keeps the same id across list
     * updates.
     */
    override fun getItemId(position: Int): Long {
        return  items[position].name.hashCode().toLong()
    }

    override fun createHolder(
        group: ViewGroup?,
        viewType: Int,
    ): BaseRecycleViewHolder<SharkVipPrivilegeTypeV2> {
        val binding = SkMyVipItemPrivilegeItemLayoutBinding.inflate(inflater, group, false)
        return  PrivilegeItemViewHolder(binding, listener)
    }
}
