/*
 * Shows a class's catalogue section as one row of the detail list, holding a nested list driven by
 * DetailListCataloguesListAdapter. create builds the binding and installs the adapter, layout
 * manager and divider. It must run before bind, which casts the nested adapter and the item's data
 * to CourseCatalog. The visibility of the lookAll button doubles as state: while it is visible an
 * unpurchased class shows only shortList, and once tapped it stays hidden so later binds and sort
 * toggles keep the full allList. The sort button flips the order, stores it per class and
 * re-applies the lists.
 */
package com.fennovo.starclass.module.detail.subview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.ScDetailClassItemCataloguesBinding
import com.fennovo.starclass.module.detail.ClassSortPrefs
import com.fennovo.starclass.module.detail.DetailItemData
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class DetailListItemCatalogues(val mBinding: ScDetailClassItemCataloguesBinding) : BaseRecycleViewHolder<DetailItemData>(mBinding.root) {

    init {
        mBinding.sortButton.setOnClickListener {
            val catalogueList = mBinding.buyClassCataloguesListView
            val adapter = catalogueList.adapter as DetailListCataloguesListAdapter
            val catalogue = mBinding.detailItem?.data as DetailItemData.CourseCatalog
            // The label is chosen from isExpanded before toggleOrder, so it already matches the
            // new value. A true value now gives the ascending label, the same label bind shows for
            // false.
            if (catalogue.isExpanded) {
                setAscendingSortLabel()
            } else {
                setDescendingSortLabel()
            }
            catalogue.toggleOrder()
            // Persist the new sort order for this class
            ClassSortPrefs.setClassSorted(catalogue.isExpanded, catalogue.id)
            // Reads shortList and allList again after toggleOrder and keeps the current lookAll
            // choice.
            applyCatalogues(catalogue.shortList, catalogue.allList, catalogue.isPurchased(), adapter)
        }

        mBinding.lookAll.setOnClickListener {
            // Hiding the button is what makes applyCatalogues keep the full list from now on.
            it.visibility = View.GONE
            val catalogueList = mBinding.buyClassCataloguesListView
            val adapter = catalogueList.adapter as DetailListCataloguesListAdapter
            val catalogue = mBinding.detailItem?.data as DetailItemData.CourseCatalog
            adapter.setItems(catalogue.allList)
        }
    }

    override fun bind(t: DetailItemData?) {
        mBinding.detailItem = t
        val catalogueList = mBinding.buyClassCataloguesListView
        val adapter = catalogueList.adapter as DetailListCataloguesListAdapter
        // t must be non-null and carry CourseCatalog data, otherwise the cast throws.
        val catalogue = t?.data as DetailItemData.CourseCatalog

        applyCatalogues(catalogue.shortList, catalogue.allList, catalogue.isPurchased(), adapter)

        if (catalogue.isExpanded) {
            setDescendingSortLabel()
        } else {
            setAscendingSortLabel()
        }
    }

    private fun setAscendingSortLabel() {
        mBinding.sortBtnView.text = "正序"
        mBinding.sortBtnView.setCompoundDrawablesWithIntrinsicBounds(
                mBinding.root.resources.getDrawable(R.drawable.sc_sort_desc_icon), null, null, null)
    }

    private fun setDescendingSortLabel() {
        mBinding.sortBtnView.text = "倒序"
        mBinding.sortBtnView.setCompoundDrawablesWithIntrinsicBounds(
                mBinding.root.resources.getDrawable(R.drawable.sc_sort_asc_icon), null, null, null)
    }

    private fun applyCatalogues(shortList: List<DetailItemData.ClassCatalogue>, allList: List<DetailItemData.ClassCatalogue>, isPurchased: Boolean, adapter: DetailListCataloguesListAdapter) {
        // Example with shortList 3, allList 10 and an unpurchased class: 3 rows show while lookAll
        // is visible and 10 after it is tapped. A purchased class, or a shortList as long as
        // allList, hides the button and shows all rows.
        if (shortList.size < allList.size && !isPurchased) {
            if (mBinding.lookAll.visibility == View.VISIBLE) {
                adapter.setItems(shortList)
            } else {
                adapter.setItems(allList)
            }
        } else {
            mBinding.lookAll.visibility = View.GONE
            adapter.setItems(allList)
        }
    }

    fun refreshAdapter() {
        val catalogueList = mBinding.buyClassCataloguesListView
        val adapter = catalogueList.adapter as DetailListCataloguesListAdapter
        // Rebinds every row without changing the items, so state read at bind time, such as the
        // playing icon, is refreshed.
        adapter.notifyDataSetChanged()
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, handler: ClassCatalogueListener?): DetailListItemCatalogues {
            val binding = ScDetailClassItemCataloguesBinding.inflate(layoutInflater, parent, false)

            // The same handler serves both the layout binding and the nested adapter's row taps.
            binding.catalogueHandler = handler
            binding.buyClassCataloguesListView.setItemViewCacheSize(20)
            binding.buyClassCataloguesListView.layoutManager = LinearLayoutManager(binding.root.context)

            binding.buyClassCataloguesListView.adapter = DetailListCataloguesListAdapter(binding.root.context).also {
                it.listener = handler
                // Stable ids rely on DetailListCataloguesListAdapter.getItemId returning each
                // catalogue's id.
                it.setHasStableIds(true)
            }

            val dividerMargin = binding.root.context.resources.getDimensionPixelSize(R.dimen.sc_sub_item_divider_margin)
            // Dividers are inset on the left by the margin dimension and not on the right.
            binding.buyClassCataloguesListView.addItemDecoration(HorizontalDividerItemDecoration.Builder(binding.root.context)
                    .color(ContextCompat.getColor(binding.root.context, R.color.sc_sub_item_divider_color))
                    .sizeResId(R.dimen.sc_sub_item_divider_size)
                    .margin(dividerMargin, 0)
                    .build())
            return DetailListItemCatalogues(binding)
        }
    }
}
