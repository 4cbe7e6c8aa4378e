/*
 * Hosts the about screen by adding a new SharkAssetsAboutFragment under the tag "assets_about"
 * after the base activity is created.
 */
package com.fennovo.assets.manager.app.module.about

import android.os.Bundle
import com.fennovo.assets.manager.app.base.SharkAssetsBaseActivity

class SharkAssetsAboutActivity : SharkAssetsBaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startFragment(SharkAssetsAboutFragment.newInstance(),"assets_about")
    }
}
