/*
 * Hosts each step of adding or editing an asset in one screen and picks the fragment to show from
 * the integer "type" extra. The companion's launch methods are the entry points. Each builds an
 * Intent with a type code and matching extras, and onCreate reads the same keys back, so key names
 * and type codes must stay in step between the two. A shared list of live instances lets finishAll
 * close all stacked add screens at once.
 */
package com.fennovo.assets.manager.app.module.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fennovo.assets.manager.app.base.SharkAssetsSappBaseActivity
import com.fennovo.assets.manager.app.data.bean.AssetCategory
import com.fennovo.assets.manager.app.data.bean.AssetCategoryParam
import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub

internal class SharkAssetsSappAddActivity : SharkAssetsSappBaseActivity() {

    /** Finishes every open instance of this screen. */
    fun finishAll() {
        // finish only schedules destruction, so each instance removes itself in onDestroy after
        // this loop, not during it.
        if (activities.isNotEmpty()) {
            for (activity in activities) {
                activity.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removal in onDestroy, so the list holds only instances created and not
        // yet destroyed.
        activities.add(this)
        val title = intent.getStringExtra("title") ?: ""
        setTitleWithBack(title, true)
        // Type defaults to 1 when absent and falls through to the detail form in the last branch.
        // Codes: launchAddDetail sends 1, launchAssetList 2, launchAssetCategory 3,
        // launchCategoryList 4, launchEditDefault 5.
        if (intent.getIntExtra("type", 1) == 2) {
            startFragment(SharkAssetsAddListFragment.newInstance(), TAG_ASSETS_ADD_LIST)
        } else if (intent.getIntExtra("type", 1) == 3) {
            startFragment(
                SharkAssetsAddListFragment.newInstanceForCategory(
                    intent.getParcelableExtra<AssetCategory>("assetCategory")
                ), TAG_ASSETS_ADD_LIST
            )
        } else if (intent.getIntExtra("type", 1) == 4) {
            startFragment(
                SharkAssetsAddListFragment.Companion.newInstanceForCid(
                    intent.getIntExtra("cid", 0),
                    title
                ), TAG_ASSETS_ADD_LIST
            )
        } else if (intent.getIntExtra("type", 1) == 5) {
            // Edit mode uses its own fragment tag, separate from the list tag shared by types 2 to
            // 4.
            startFragment(
                SharkAssetsAddDetailUpdateFragment.newInstance(
                    intent.getParcelableExtra<DefaultCategory>("defaultCategory"),
                    intent.getParcelableExtra<DefaultCategorySub>("defaultCategorySub")
                ), TAG_ASSETS_ADD_LIST_UPDATE
            )
        } else {
            // Missing cid and use_category_name fall back to 0; the string and list extras may be
            // null and are passed on as is.
            val cid = intent.getIntExtra("cid", 0)
            val categoryParentName = intent.getStringExtra("category_parent_name")
            val categoryName = intent.getStringExtra("category_name")
            val useParentName = intent.getIntExtra("use_category_name", 0)
            val paramList = intent.getParcelableArrayListExtra<AssetCategoryParam>("paramList")
            startFragment(
                SharkAssetsAddDetailFragment.newInstance(
                    cid,
                    categoryParentName,
                    categoryName,
                    useParentName,
                    paramList
                ), TAG_ASSETS_ADD_DETAIL
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activities.remove(this)
    }

    companion object {
        private const val TAG_ASSETS_ADD_DETAIL = "assets_add_detail"
        private const val TAG_ASSETS_ADD_LIST = "assets_add_list"
        private const val TAG_ASSETS_ADD_LIST_UPDATE = "assets_add_detail_update"

        /**
         * Static, so it outlives any single instance and keeps strong references until each
         * instance's onDestroy runs.
         */
        private val activities = ArrayList<Activity>()

        /**
         * Every launcher does nothing for a null fragment and starts the activity from the
         * fragment itself.
         */
        fun launchAssetList(fragment: Fragment?) {
            if (fragment != null) {
                val intent = Intent(fragment.context, SharkAssetsSappAddActivity::class.java)
                intent.putExtra("type", 2)
                intent.putExtra("title", "添加资产")
                fragment.startActivity(intent)
            }
        }

        fun launchAssetCategory(fragment: Fragment?, assetCategory: AssetCategory?) {
            if (fragment != null) {
                val intent = Intent(fragment.context, SharkAssetsSappAddActivity::class.java)
                // A null category still launches, with the generic title, and the null is stored
                // as the assetCategory extra.
                if (assetCategory == null) {
                    intent.putExtra("title", "添加资产")
                } else {
                    intent.putExtra("title", "添加" + assetCategory.cateName())
                }
                intent.putExtra("assetCategory", assetCategory)
                intent.putExtra("type", 3)
                fragment.startActivity(intent)
            }
        }

        fun launchEditDefault(
            fragment: Fragment?,
            requestCode: Int,
            defaultCategory: DefaultCategory?,
            defaultCategorySub: DefaultCategorySub?
        ) {
            if (fragment != null) {
                val intent = Intent(fragment.context, SharkAssetsSappAddActivity::class.java)
                intent.putExtra("defaultCategory", defaultCategory)
                intent.putExtra("defaultCategorySub", defaultCategorySub)
                intent.putExtra("title", "编辑")
                intent.putExtra("type", 5)
                // Started for a result, so the caller gets the outcome under requestCode; the
                // other launchers start without one.
                fragment.startActivityForResult(intent, requestCode)
            }
        }

        fun launchCategoryList(fragment: Fragment?, cid: Int, title: String) {
            if (fragment != null) {
                val intent = Intent(fragment.context, SharkAssetsSappAddActivity::class.java)
                intent.putExtra("cid", cid)
                intent.putExtra("title", "添加$title")
                intent.putExtra("type", 4)
                fragment.startActivity(intent)
            }
        }

        fun launchAddDetail(
            fragment: Fragment?,
            cid: Int?,
            categoryParentName: String?,
            categoryName: String?,
            useCategoryName: Int?,
            paramList: ArrayList<AssetCategoryParam>?
        ) {
            if (fragment != null) {
                val intent = Intent(fragment.context, SharkAssetsSappAddActivity::class.java)
                // Null numbers are stored as 0, matching the defaults onCreate uses when reading
                // them back.
                intent.putExtra("cid", cid ?: 0)
                intent.putExtra("category_parent_name", categoryParentName)
                intent.putExtra("category_name", categoryName)
                intent.putExtra("use_category_name", useCategoryName ?: 0)
                intent.putExtra("paramList", paramList)
                intent.putExtra("type", 1)
                // Without a category name no title extra is set, and onCreate then shows an empty
                // title.
                if (categoryName != null) {
                    intent.putExtra("title", "添加$categoryName")
                }
                fragment.startActivity(intent)
            }
        }
    }
}
