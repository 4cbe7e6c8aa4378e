/*
 * Shows the master-class list in a home section. create inflates the section layout and builds a
 * RecyclerView with a linear layout manager and a MasterClassItemListAdapter that carries the
 * listener. It then adds that list to the layout's root. bind afterwards only hands the section's
 * master classes to that adapter.
 */
package com.fennovo.starclass.module.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.databinding.ScClassMasterListItemBinding
import com.fennovo.starclass.module.home.HomeCallback
import com.fennovo.starclass.module.home.HomeSection
import com.fennovo.starclass.module.master.MasterClassItemListAdapter

/**
 * The home page's master-class section: the list of master classes.
 */
class HomeMasterClassListViewHolder private constructor(
    binding: ScClassMasterListItemBinding,
    private val listView: RecyclerView
) : BaseRecycleViewHolder<HomeSection>(binding.root) {

    /**
     * Only the adapter's items change on rebind; no other field of the section is shown by this
     * holder.
     */
    override fun bind(item: HomeSection?) {
        (listView.adapter as MasterClassItemListAdapter).setItems(item?.masterClasses)
    }

    companion object {
        // The list is added to the section once per holder; bind only swaps the items.
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: HomeCallback?): HomeMasterClassListViewHolder {
            val binding = ScClassMasterListItemBinding.inflate(layoutInflater, parent, false)
            val context = binding.root.context
            // The list exists only in code, not in the layout, so the holder keeps its own
            // reference; binding.root must be a ViewGroup for the list to be added to it.
            val listView = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = MasterClassItemListAdapter(context).apply { setListener(listener) }
            }
            (binding.root as ViewGroup).addView(
                listView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            return HomeMasterClassListViewHolder(binding, listView)
        }
    }
}
