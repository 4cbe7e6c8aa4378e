/*
 * Routes every asset add and edit flow through one activity. Each companion launcher puts a
 * numeric "type" extra and its own payload on an Intent. onCreate reads the type back to pick and
 * build the fragment: 2 to 4 open the add list in different modes, 5 opens the edit form, and any
 * other value opens the detail form. A process-wide list of live instances lets finishAll close
 * them together.
 */
package com.fennovo.assets.manager.app.module.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fennovo.assets.manager.app.base.SharkAssetsBaseActivity
import com.fennovo.assets.manager.app.data.bean.AssetCategory
import com.fennovo.assets.manager.app.data.bean.AssetCategoryParam
import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub
import java.util.ArrayList

class SharkAssetsAddActivity : SharkAssetsBaseActivity() {

    companion object AddActivityLauncher {

        /**
         * The list is shared by all instances in the process. Each instance is added in onCreate
         * and removed in onDestroy.
         */
        private val activities = ArrayList<Activity>()

        /**
         * A null cid or useCategoryName is stored as 0, which matches the defaults onCreate reads
         * back. A null fragment launches nothing.
         */
        fun startAddDetail(
            fragment: Fragment?,
            cid: Int?,
            categoryParentName: String?,
            categoryName: String?,
            useCategoryName: Int?,
            paramList: ArrayList<AssetCategoryParam>?
        ) {
            fragment?.let {
                val intent = Intent(fragment.context, SharkAssetsAddActivity::class.java)
                intent.putExtra("cid", cid ?: 0)
                intent.putExtra("category_parent_name", categoryParentName)
                intent.putExtra("category_name", categoryName)
                intent.putExtra("use_category_name", useCategoryName ?: 0)
                intent.putExtra("paramList",paramList)
                // Type 1 matches onCreate's default, so it reaches the final else branch and opens
                // the detail form.
                intent.putExtra("type", 1)

                fragment.startActivity(intent)
            }
        }

        fun startAddList(fragment: Fragment?) {
            fragment?.let {
                val intent = Intent(fragment.context, SharkAssetsAddActivity::class.java)
                intent.putExtra("type", 2)

                fragment.startActivity(intent)
            }
        }

        fun startAddListByCid(fragment: Fragment?, cid: Int,title: String) {
            fragment?.let {
                val intent = Intent(fragment.context, SharkAssetsAddActivity::class.java)
                intent.putExtra("cid", cid)
                // For example, a title of X becomes "添加X". onCreate shows it in the toolbar and
                // also passes it to newInstanceForCid.
                intent.putExtra("title","添加$title")
                intent.putExtra("type", 4)

                fragment.startActivity(intent)
            }
        }

        fun startAddListWithCategory(
            fragment: Fragment?,
            category: AssetCategory?
        ) {
            fragment?.let {
                val intent = Intent(fragment.context, SharkAssetsAddActivity::class.java)
                // A null category gets the generic title "添加资产", but the null is still stored, so
                // the list fragment receives a null category.
                if (category == null){
                    intent.putExtra("title", "添加资产")
                }else {
                    intent.putExtra("title", "添加" + category.cateName())
                }
                intent.putExtra("assetCategory", category)
                intent.putExtra("type", 3)

                fragment.startActivity(intent)
            }
        }

        fun startAddDetailUpdate(
            fragment: Fragment?,
            requestCode: Int,
            category: DefaultCategory?,
            sub: DefaultCategorySub?
            ) {
           fragment?.let{
               val intent = Intent(fragment.context, SharkAssetsAddActivity::class.java)
               intent.putExtra("defaultCategory", category)
               intent.putExtra("defaultCategorySub", sub)
               intent.putExtra("title", "编辑")
               intent.putExtra("type", 5)

               // This is the only launcher that starts the activity for a result, so the fragment
               // gets requestCode back when the edit screen returns.
               fragment.startActivityForResult(intent,requestCode)
           }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activities.add(this)
        // Types 1 and 2 put no title, so their toolbar title is the empty string.
        val title = intent.getStringExtra("title")?:""
        setToolbarTitle(title,true)
        // Each branch reads type again with default 1. Any value outside 2..5, or an absent extra,
        // falls through to the detail form.
        if (intent.getIntExtra("type", 1) == 2) {
            startFragment(
                SharkAssetsAddListFragment.newInstance(),
                "assets_add_list"
            )
        } else if (intent.getIntExtra("type", 1) == 3) {
            startFragment(
                SharkAssetsAddListFragment.newInstanceForCategory(intent.getParcelableExtra("assetCategory"))
                ,
                "assets_add_list"
            )
        } else if (intent.getIntExtra("type", 1) == 4) {
            startFragment(
                SharkAssetsAddListFragment.newInstanceForCid(intent.getIntExtra("cid",0),title)
                ,
                "assets_add_list"
            )
        } else if (intent.getIntExtra("type", 1) == 5) {
            startFragment(
                SharkAssetsAddDetailUpdateFragment.newInstance(
                    intent.getParcelableExtra("defaultCategory"),
                    intent.getParcelableExtra("defaultCategorySub")
                ),
                "assets_add_detail_update")
        } else {
            // These keys mirror startAddDetail. cid and use_category_name default to 0, as the
            // launcher does for null arguments.
            startFragment(
                SharkAssetsAddDetailFragment.newInstance(
                    intent.getIntExtra("cid", 0),
                    intent.getStringExtra("category_parent_name"),
                    intent.getStringExtra("category_name"),
                    intent.getIntExtra("use_category_name", 0),
                    intent.getParcelableArrayListExtra("paramList")
                ),
                "assets_add_detail"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activities.remove(this)
    }

    fun finishAll() {
        if (activities.isNotEmpty()){
            // Every tracked instance is finished, including this one. Removal happens later, when
            // each instance's onDestroy runs, not inside this loop.
            for (activity in activities){
                activity.finish()
            }
        }
    }
}
