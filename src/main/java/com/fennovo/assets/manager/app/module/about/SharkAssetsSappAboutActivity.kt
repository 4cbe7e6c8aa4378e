/*
 * Hosts SharkAssetsAboutFragment inside a SharkAssetsSappBaseActivity, so the fragment registers
 * this activity as its listener; the title is set empty first.
 */
package com.fennovo.assets.manager.app.module.about

import android.os.Bundle
import com.fennovo.assets.manager.app.base.SharkAssetsSappBaseActivity

class SharkAssetsSappAboutActivity : SharkAssetsSappBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("",true)
        startFragment(SharkAssetsAboutFragment.newInstance(), "assets_about")
    }
}
