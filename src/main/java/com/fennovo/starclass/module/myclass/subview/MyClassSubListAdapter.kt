/*
 * Adapter for the nested list of purchased classes inside each section row. Each new holder's
 * binding receives the current actionsListener, and holders bind only the sub item. Because the
 * listener is copied when a holder is created, setActionsListener must run before rows are
 * inflated, as MyClassListViewHolder.create does. Holders made earlier keep the previous listener.
 */
package com.fennovo.starclass.module.myclass.subview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.databinding.ScMyClassListSubItemBinding
import com.fennovo.starclass.module.myclass.MyClassCallback
import com.fennovo.starclass.module.myclass.MyClassSubItem

class MyClassSubListAdapter(context: Context) :
    BaseRecycleViewAdapter<MyClassSubItem?>() {
    /**
     * Derived from the context once and reused for every holder.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var actionsListener: MyClassCallback? = null

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<MyClassSubItem?> {
        val binding: ScMyClassListSubItemBinding =
            ScMyClassListSubItemBinding.inflate(inflater, parent, false)
        binding.listener = actionsListener
        return MyClassSubListViewHolder(binding)
    }

    class MyClassSubListViewHolder constructor(private val mBinding: ScMyClassListSubItemBinding) :
        BaseRecycleViewHolder<MyClassSubItem?>(mBinding.root) {

        override fun bind(item: MyClassSubItem?) {
            mBinding.subItem = item
        }
    }

    fun setActionsListener(actionsListener: MyClassCallback?) {
        this.actionsListener = actionsListener
    }
}
