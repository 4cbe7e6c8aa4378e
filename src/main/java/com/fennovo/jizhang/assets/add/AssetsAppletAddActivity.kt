/*
 * Hosts every step of the add-account flow in one activity class. The int extra "type" chooses
 * which fragment is shown: the top category list, a sub-category list, the add form for a
 * category, or the edit form for an existing asset. Each step is a new instance of this activity
 * started by the companion `start*` helpers, and each helper does nothing when given a null
 * activity. A shared static list records every live instance so `finishAll` can close the whole
 * stack at once. Container padding is applied on creation and recomputed on every configuration
 * change.
 */
package com.fennovo.jizhang.assets.add

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.assets.AssetsAppletBaseActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.db.bean.Assets

class AssetsAppletAddActivity : AssetsAppletBaseActivity() {

    private var fragmentContainer: View? = null

    /**
     * Uses side padding from `sk_fold_margin` when `AppUtils` reports a foldable display, and zero
     * padding otherwise. Setting both cases explicitly undoes the margin after a configuration
     * change.
     */
    private fun updateContainerPadding() {
        fragmentContainer?.setBackgroundResource(R.color.sk_bg_color_f5)
        if (AppUtils.isFoldableDisplay(this)) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(margin, 0, margin, 0)
        } else {
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Finishes every instance still registered, including this one.
     */
    fun finishAll() {
        if (activeActivities.isNotEmpty()) {
            activeActivities.forEach {
                it.finish()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateContainerPadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and removing in `onDestroy` keeps the list limited to live activities.
        // Without the removal, finished activities would stay referenced by the static list.
        activeActivities.add(this)
        fragmentContainer = findViewById(R.id.fragment_container)
        updateContainerPadding()
        // A launch with no "type" extra falls back to the category list. An unknown value finishes
        // the activity without showing anything.
        when (intent.getIntExtra("type", TYPE_CATE_LIST)) {
            TYPE_CATE_LIST -> {
                setToolbarTitle("添加账户", true)
                startFragment(AssetsCateListFragment.newInstance(), "cate_list")
            }
            TYPE_SUB_CATE_LIST -> {
                val cateId = intent.getIntExtra("cate_id", 0)
                // The toolbar title is the category's type name, looked up with 0 as the first
                // argument.
                val title = AssetTypeHelper.INSTANCE.typeName(0, cateId)
                setToolbarTitle("添加${title}", true)
                startFragment(AssetsCateListFragment.newInstance(cateId), "sub_cate_list")
            }
            TYPE_SUB_CATE_DETAIL -> {
                val cateId = intent.getIntExtra("cate_id", 0)
                val pid = intent.getIntExtra("pid", 0)
                val title = AssetTypeHelper.INSTANCE.typeName(0, cateId)
                setToolbarTitle("添加$title", true)
                startFragment(
                    AssetsAddDetailFragment.newInstance(cateId, pid),
                    "add_detail"
                )
            }
            TYPE_ASSET_DETAIL -> {
                val asset = intent.getParcelableExtra<Assets>("asset")
                // If the asset extra is missing, no fragment is started and no title is set, so
                // the screen stays open but empty.
                if (asset != null) {
                    setToolbarTitle("设置", true)
                    startFragment(
                        AssetsAddDetailFragment.newEditInstance(
                            asset,
                            intent.getBooleanExtra("has_future_data", false)
                        ),
                        "add_detail"
                    )
                }
            }
            else -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activeActivities.remove(this)
    }

    companion object {

        const val TYPE_CATE_LIST = 1

        const val TYPE_SUB_CATE_LIST = 2

        const val TYPE_SUB_CATE_DETAIL = 3

        const val TYPE_ASSET_DETAIL = 4

        /**
         * Static, so it is shared by all instances of the flow and outlives any single one of
         * them.
         */
        private val activeActivities = ArrayList<Activity>()

        fun startAddAccount(activity: Activity?) {
            if (activity != null) {
                val intent = Intent(activity, AssetsAppletAddActivity::class.java)
                    .putExtra("type", TYPE_CATE_LIST)
                activity.startActivity(intent)
            }
        }

        fun startCategoryList(activity: Activity?, cateId: Int) {
            if (activity != null) {
                val intent = Intent(activity, AssetsAppletAddActivity::class.java)
                    .putExtra("type", TYPE_SUB_CATE_LIST)
                    .putExtra("cate_id", cateId)
                activity.startActivity(intent)
            }
        }

        /**
         * 添加子账户
         */
        fun startSubCategory(activity: Activity?, cateId: Int, pid: Int) {
            if (activity != null) {
                val intent = Intent(activity, AssetsAppletAddActivity::class.java)
                    .putExtra("type", TYPE_SUB_CATE_DETAIL)
                    .putExtra("cate_id", cateId)
                    .putExtra("pid", pid)
                activity.startActivity(intent)
            }
        }

        fun startEditAsset(activity: Activity?, asset: Assets, hasFutureData: Boolean) {
            if (activity != null) {
                val intent = Intent(activity, AssetsAppletAddActivity::class.java)
                    .putExtra("type", TYPE_ASSET_DETAIL)
                    .putExtra("asset", asset)
                    .putExtra("has_future_data", hasFutureData)
                activity.startActivity(intent)
            }
        }
    }
}
