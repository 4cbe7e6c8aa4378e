/*
 * Adapts MasterClassItem rows to ScClassMasterListSubItemBinding views. createHolder inflates a
 * binding, hands it the listener current at that moment, and wraps it in a holder whose bind only
 * sets subItem on the binding.
 */
package com.fennovo.starclass.module.master

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.databinding.ScClassMasterListSubItemBinding

class MasterClassItemListAdapter(context: Context): BaseRecycleViewAdapter<MasterClassItem>() {

    private val inflater = LayoutInflater.from(context)

    private var listener:MasterCallback?=null

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<MasterClassItem> {
        return ScClassMasterListSubItemBinding.inflate(inflater,parent,false).run {
            // The listener is copied, not read later, so rows created before a setListener call
            // keep the previous one.
            this.listener = this@MasterClassItemListAdapter.listener
            MasterClassItemViewHolder(this)
        }
    }


    fun setListener(listener: MasterCallback?){
        this.listener = listener
    }

    class MasterClassItemViewHolder(mBinding: ScClassMasterListSubItemBinding): BaseRecycleViewHolder<MasterClassItem>(mBinding.root) {

        private val binding= mBinding
        override fun bind(item: MasterClassItem?) {
            binding.subItem = item
        }
    }
}
