/*
 * RecyclerView adapter that inflates one ScArticleListItemBinding row per item and hands each
 * TabTitle to that row's binding through setAuthor.
 */
package com.fennovo.starclass.module.author

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.databinding.ScArticleListItemBinding

class AuthorArticleListAdapter(context: Context) :
    BaseRecycleViewAdapter<TabTitle?>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<TabTitle?> {
        // attachToParent is false, so the RecyclerView adds the row itself; parent only supplies
        // layout params.
        val binding = ScArticleListItemBinding.inflate(inflater, parent, false)
        return AuthorArticleListViewHolder(binding)
    }

    class AuthorArticleListViewHolder(
        private val binding: ScArticleListItemBinding
    ) :
            BaseRecycleViewHolder<TabTitle?>(binding.root) {

        override fun bind(item: TabTitle?) {
            // A null item is passed to the binding unchanged.
            binding.setAuthor(item)
        }

    }
}
