/*
 * Opens a detail screen for one category and subcategory: launch packs both into the intent, and
 * onCreate reads them back to title the toolbar and host the detail fragment.
 */
package com.fennovo.assets.manager.app.module.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.assets.manager.app.base.SharkAssetsBaseActivity
import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub

class SharkAssetsDetailActivity : SharkAssetsBaseActivity() {

    companion object{
        /**
         * A null context makes this a no-op, and the two extra keys must match the ones onCreate
         * reads.
         */
        fun launch(ctx: Context?, defaultCategory: DefaultCategory, defaultCategorySub: DefaultCategorySub){
            ctx?.run {
                val intent = Intent(ctx, SharkAssetsDetailActivity::class.java)
                intent.putExtra("defaultCategory", defaultCategory)
                intent.putExtra("defaultCategorySub", defaultCategorySub)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields null, so the title passed below is null.
        val defaultCategorySub = intent.getParcelableExtra<DefaultCategorySub>("defaultCategorySub")

        setToolbarTitle(defaultCategorySub?.showName(), true)

        // Reads both extras again and hands them to the fragment under the "assets_detail" tag.
        startFragment(
            SharkAssetsDetailFragment.newInstance(
                intent.getParcelableExtra<DefaultCategory>("defaultCategory"),
                intent.getParcelableExtra<DefaultCategorySub>("defaultCategorySub")),"assets_detail")
    }

}
