package com.fennovo.jizhang.assets.add

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkAppletAssetsAddCateItemBinding

/**
 * Lists categories, one bound row per `AssetsCate`. Tapping a row reports that category's id, its
 * parent id and its row position to the listener. Nothing happens if no item is bound or the
 * listener is null.
 */
class AssetsCateListAdapter(
    val context: Context,
    private val listener: AssetAddListener?
) : BaseRecycleViewAdapter<AssetsCate>(
    context
) {

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<AssetsCate> {
        val binding = SkAppletAssetsAddCateItemBinding.inflate(inflater, parent, false)
        return CateViewHolder(binding, listener)
    }

    class CateViewHolder(
        val binding: SkAppletAssetsAddCateItemBinding,
        val listener: AssetAddListener?
    ) : BaseRecycleViewHolder<AssetsCate>(binding.root) {
        init {
            // The listener is set once per holder but reads `binding.item` at click time, so it
            // always reports the item from the latest `bind`.
            binding.root.setOnClickListener { _ ->
                binding.item?.let { bean ->
                    listener?.onPicked(bean.id, bean.parentId, layoutPosition)
                }
            }
        }

        override fun bind(item: AssetsCate?) {
            binding.item = item
        }
    }
}
