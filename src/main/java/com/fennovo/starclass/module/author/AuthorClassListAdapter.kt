/*
 * RecyclerView adapter that inflates ScClassMasterListSubItemBinding rows and sets each
 * MasterClassItem on the row binding's subItem variable, leaving the row's contents to the
 * layout's bindings.
 */
package com.fennovo.starclass.module.author

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.databinding.ScClassMasterListSubItemBinding
import com.fennovo.starclass.module.master.MasterClassItem

class AuthorClassListAdapter(context: Context) :
    BaseRecycleViewAdapter<MasterClassItem?>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun createHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseRecycleViewHolder<MasterClassItem?> {
        // attachToParent is false, so the RecyclerView adds the row itself, and parent only
        // supplies layout params.
        val binding: ScClassMasterListSubItemBinding =
            ScClassMasterListSubItemBinding.inflate(inflater, parent, false)
        return AuthorClassListViewHolder(binding)
    }

    class AuthorClassListViewHolder(private val binding: ScClassMasterListSubItemBinding) :
        BaseRecycleViewHolder<MasterClassItem?>(binding.root) {
        override fun bind(item: MasterClassItem?) {
            // A recycled holder gets its new item here, which replaces the item it showed before.
            binding.subItem = item
        }
    }


}
