/*
 * Shows the list of asset categories that can be added, choosing its data from the arguments. An
 * AssetCategory parcel loads that category's sub items; otherwise a non-zero cid loads categories
 * for that id; otherwise the whole list is reloaded. The loading indicator is shown in
 * onActivityCreated and hidden when the view model posts an event of type 4. Tapping a row opens
 * either a nested list or the detail form, through the Sapp activity or SharkAssetsAddActivity
 * depending on AppConfigStore.isSapp(). The Sapp routes are open methods, so subclasses can
 * replace them.
 */
package com.fennovo.assets.manager.app.module.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.base.SharkAssetsBaseFragment
import com.fennovo.assets.manager.app.data.bean.AddItem
import com.fennovo.assets.manager.app.data.bean.AssetCategory
import com.fennovo.assets.manager.app.data.bean.AssetCategoryParam
import com.fennovo.assets.manager.app.databinding.SharkAssetsAddListFragmentBinding
import com.fennovo.sapp.event.TypedEvent
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

open class SharkAssetsAddListFragment : SharkAssetsBaseFragment(), AddItemListener {
    /**
     * Assigned in onCreateView; onViewCreated and onActivityCreated use it and run after it.
     */
    private lateinit var mBinding: SharkAssetsAddListFragmentBinding
    private val eventObserver = object : Observer<TypedEvent> {
        override fun onChanged(event: TypedEvent) {
            // Events of any other type are ignored.
            when (event?.type) {
                4 -> {
                    hideProgress()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The indicator stays visible until a type-4 event arrives.
        mBinding.loadingIndicator.show()
        mBinding.viewModel?.event?.observe(this, eventObserver)
        loadData()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SharkAssetsAddListFragmentBinding.inflate(inflater, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment.
        mBinding.viewModel = ViewModelProviders.of(this).get(SharkAssetsAddListViewModel::class.java)
        return mBinding.root
    }

    private fun hideProgress() {
        mBinding.loadingIndicator.hide()

    }

    private fun loadData() {

        // A stored category takes precedence over any cid.
        arguments?.getParcelable<AssetCategory?>("assetCategory")?.let {
            mBinding.viewModel?.loadSubItems(it)
        } ?: run {
            // getInt returns 0 for a missing key, so cid is null only when there are no arguments.
            // Both cases reload; for example, newInstance() stores only a title.
            val cid = arguments?.getInt("cid")
            if (cid == null || cid == 0) {
                mBinding.viewModel?.reload()
            } else {
                mBinding.viewModel?.loadCategories(cid)
            }
        }
    }

    companion object {
        fun newInstance(): SharkAssetsAddListFragment {
            val bundle = Bundle()
            bundle.putString("title", "添加资产")
            return SharkAssetsAddListFragment().apply {
                arguments = bundle
            }
        }

        /**
         * With a null category the generic title is used and a null parcel is stored, so loadData
         * falls through to the cid path and, with no cid, reloads.
         */
        fun newInstanceForCategory(category: AssetCategory?): SharkAssetsAddListFragment {
            val bundle = Bundle()
            if (category == null) {
                bundle.putString("title", "添加资产")
            } else {
                bundle.putString("title", "添加${category.cateName()}")
            }
            bundle.putParcelable("assetCategory", category)
            return SharkAssetsAddListFragment().apply {
                arguments = bundle
            }
        }

        fun newInstanceForCid(cid: Int, title: String): SharkAssetsAddListFragment {
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            bundle.putString("title", "添加${title}")
            return SharkAssetsAddListFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.addAssetsList.setLayoutManager(LinearLayoutManager(context))
        val adapter = SharkAssetsAddListAdapter(context)
        adapter.setItemClickListener(this)
        mBinding.addAssetsList.adapter =
            adapter
        // The divider is inset on the left by the margin dimension, with no right inset; context!!
        // requires the fragment to be attached.
        mBinding.addAssetsList.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
            .apply {
                this.color(
                    ContextCompat.getColor(
                        context!!,
                        R.color.shark_assets_sub_item_divider_color
                    )
                )
                this.sizeResId(R.dimen.shark_assets_sub_item_divider_size)
                margin(
                    context!!.resources.getDimensionPixelSize(R.dimen.shark_assets_sub_item_divider_left_margin),
                    0
                )
            }
            .build()
        )
    }

    /**
     * Null items are ignored. viewType 1 rows are routed by their category; every other row type
     * is routed by its sub-category.
     */
    override fun onItemAdded(item: AddItem?) {
        item ?: return
        if (item.viewType == 1) {
            item.getAssetCategory().let {
                // A category with sub-categories opens a nested list for that category and stops
                // there.
                if (!it.sub_categorys.isNullOrEmpty()) {
                    if (AppConfigStore.isSapp()) {
                        openSappAdd(item.getAssetCategory())
                    } else {
                        SharkAssetsAddActivity.startAddListWithCategory(this, item.getAssetCategory())
                    }
                    return
                }
            }
            item.getAssetCategorySub().let { sub ->
                val cid = sub?.category_id ?: item.getAssetCategory()?.category_id
                if (AppConfigStore.isSapp()) {
                    // For viewType 1 rows the category name is passed in both name positions.
                    openSappAddDetail(
                        cid,
                        item.getAssetCategory()?.cateName(),
                        item.getAssetCategory()?.cateName(),
                        item.getAssetCategory()?.use_category_name,
                        item.getAssetCategory()?.params
                    )
                } else {
                    SharkAssetsAddActivity.startAddDetail(
                        this,
                        cid,
                        item.getAssetCategory()?.cateName(),
                        item.getAssetCategory()?.cateName(),
                        item.getAssetCategory()?.use_category_name,
                        item.getAssetCategory()?.params
                    )
                }
            }
            return
        }
        // For other rows the second name and use_category_name come from the sub-category, while
        // params still come from the category.
        item.getAssetCategorySub().let {
            val cid = it?.category_id ?: item.getAssetCategory()?.category_id
            if (AppConfigStore.isSapp()) {
                openSappAddDetail(
                    cid,
                    item.getAssetCategory()?.cateName(),
                    item.getAssetCategorySub()?.category_name,
                    item.getAssetCategorySub()?.use_category_name,
                    item.getAssetCategory()?.params
                )
            } else {
                SharkAssetsAddActivity.startAddDetail(
                    this,
                    cid,
                    item.getAssetCategory()?.cateName(),
                    item.getAssetCategorySub()?.category_name,
                    item.getAssetCategorySub()?.use_category_name,
                    item.getAssetCategory()?.params
                )
            }
        }
    }

    /**
     * Open so subclasses can change where a category with sub-categories opens under Sapp.
     */
    open fun openSappAdd(category: AssetCategory?) {
        SharkAssetsSappAddActivity.launchAssetCategory(this, category)
    }

    /**
     * Open so subclasses can change where the detail form opens under Sapp.
     */
    open fun openSappAddDetail(
        cid: Int?,
        cateName: String?,
        category_name: String?,
        use_category_name: Int?,
        params: java.util.ArrayList<AssetCategoryParam>?
    ) {
        SharkAssetsSappAddActivity.launchAddDetail(this, cid, cateName, category_name, use_category_name,params)
    }
}
