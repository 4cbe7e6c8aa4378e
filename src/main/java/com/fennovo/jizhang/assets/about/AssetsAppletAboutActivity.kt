/*
 * Hosts the assets about fragment under the tag "assets_about" after blanking the toolbar title,
 * passing true to setToolbarTitle.
 */
package com.fennovo.jizhang.assets.about

import android.os.Bundle
import com.fennovo.jizhang.assets.AssetsAppletBaseActivity

class AssetsAppletAboutActivity : AssetsAppletBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("", true)

        startFragment(AssetsAppletAboutFragment.FACTORY.create(), "assets_about")
    }


}
