/*
 * Turns a list of FreeClassItem into recycler rows. createHolder inflates one row binding per
 * holder, gives it the current actions listener, and wraps it in FreeClassItemViewHolder, whose
 * bind puts the item into the binding's subItem variable.
 */
package com.fennovo.starclass.module.free

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.databinding.ScClassFreeListSubItemBinding

class FreeClassItemListAdapter(context: Context) :
    BaseRecycleViewAdapter<FreeClassItem>() {

    private var inflater: LayoutInflater

    /**
     * Null until setActionsListener is called; rows created while it is null get a null handler.
     */
    private var actionsListener: FreeCallback? = null

    init {
        inflater = LayoutInflater.from(context)
    }


    /**
     * Every row uses the same layout, whatever the view type i is.
     */
    override fun createHolder(group: ViewGroup?,
                              i: Int): BaseRecycleViewHolder<FreeClassItem> {
        val binding =
            ScClassFreeListSubItemBinding.inflate(inflater, group, false)
        binding.setHandler(actionsListener)
        return FreeClassItemViewHolder(
            binding)


    }

    /**
     * Only holders created after this call get the new listener, because createHolder copies it
     * into each binding once.
     */
    fun setActionsListener(listener: FreeCallback?) {
        actionsListener = listener
    }

    class FreeClassItemViewHolder(mBinding: ScClassFreeListSubItemBinding) :
        BaseRecycleViewHolder<FreeClassItem>(
            mBinding.root) {
        private val binding: ScClassFreeListSubItemBinding

        override fun bind(data: FreeClassItem?) {
            binding.setSubItem(data)
        }

        init {
            binding = mBinding
        }
    }

}
