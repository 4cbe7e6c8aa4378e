/*
 * Opens the detail screen for one category and one sub-item, passing both as Parcelable extras.
 * onCreate reads them back, sets the back-enabled title from the sub-item's showName, and hosts a
 * detail fragment created from the same two values under the tag "assets_detail". The extra keys
 * in `start` and `onCreate` must match, or the screen gets nulls.
 */
package com.fennovo.assets.manager.app.module.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.assets.manager.app.base.SharkAssetsSappBaseActivity
import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub

class SharkAssetsSappDetailActivity : SharkAssetsSappBaseActivity() {

    companion object {
        fun start(
            context: Context?,
            defaultCategory: DefaultCategory,
            defaultCategorySub: DefaultCategorySub
        ) {
            // A null context starts nothing.
            context?.let {
                val intent = Intent(it, SharkAssetsSappDetailActivity::class.java)
                intent.putExtra("defaultCategory", defaultCategory)
                intent.putExtra("defaultCategorySub", defaultCategorySub)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val defaultCategorySub = intent.getParcelableExtra<DefaultCategorySub>("defaultCategorySub")
        // A missing extra gives a null title.
        setTitleWithBack(defaultCategorySub?.showName(), true)
        val defaultCategory = intent.getParcelableExtra<DefaultCategory>("defaultCategory")
        val detailFragment = SharkAssetsDetailFragment.newInstance(
            defaultCategory,
            intent.getParcelableExtra<DefaultCategorySub>("defaultCategorySub")
        )
        startFragment(detailFragment, "assets_detail")
    }
}
