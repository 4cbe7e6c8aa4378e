/*
 * Shows one asset category on the home list: a header bound to the DefaultCategory, an optional
 * curved top background, and a nested list of its sub categories. create builds the nested
 * RecyclerView once per holder, with its own SharkAssetsCategorySubListAdapter and the listener.
 * Each bind reuses that adapter, passing the category first and its sub categories second, so the
 * redraw started by setItems sees the right category.
 */
package com.fennovo.assets.manager.app.module.home.subview.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder
import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.assets.manager.app.data.bean.HomeItem
import com.fennovo.assets.manager.app.databinding.SharkAssetsCategoryItemDefaultBinding
import com.fennovo.assets.manager.app.module.home.HomeCategoryListener
import com.fennovo.assets.manager.app.module.home.subview.SharkAssetsCategorySubListAdapter
import com.fennovo.assets.manager.app.widget.CurvedBottomDrawable

/** Assets Category view holder */
class SharkAssetsCategoryItemDefaultViewHolder(private val binding: SharkAssetsCategoryItemDefaultBinding) :
    SharkAssetsListBaseViewHolder<HomeItem>(binding.root) {

    /**
     * One drawable per holder, reused across binds instead of being created on each bind.
     */
    private val background = CurvedBottomDrawable(10, Color.parseColor("#FFDA44"))

    override fun bind(t: HomeItem) {
        val category = t.data
        // Data of any other type leaves the row as it was.
        if (category is DefaultCategory) {
            // The background is cleared when hasTopBg is false, so a reused row does not keep the
            // previous item's background.
            if (t.hasTopBg) {
                binding.topViewBg.background = background
            } else {
                binding.topViewBg.background = null
            }
            binding.baseTitle.setCategory(category)
            // The cast relies on create having installed this adapter; a holder built any other
            // way would fail here.
            with(binding.itemContainer.adapter as SharkAssetsCategorySubListAdapter) {
                setCategory(category)
                // A null sub_category empties the list, so a reused row drops the previous one.
                setItems(category.sub_category.orEmpty())
            }
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?, listener: HomeCategoryListener?): SharkAssetsCategoryItemDefaultViewHolder {
            val view = SharkAssetsCategoryItemDefaultBinding.inflate(layoutInflater, group, false)
            // A vertical linear layout stacks the sub category rows.
            view.itemContainer.layoutManager = LinearLayoutManager(view.root.context)
            view.itemContainer.adapter = SharkAssetsCategorySubListAdapter(view.root.context).apply {
                setListener(listener)
            }
            return SharkAssetsCategoryItemDefaultViewHolder(view)
        }

    }

}
