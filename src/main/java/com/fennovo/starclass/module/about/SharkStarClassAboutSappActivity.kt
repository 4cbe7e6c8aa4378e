/*
 * Hosts the about fragment under a white screen with a back-enabled empty title, dark status-bar
 * text and a white status bar.
 */
package com.fennovo.starclass.module.about

import android.graphics.Color
import android.os.Bundle
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity
import com.yanzhenjie.sofia.StatusUtils
class SharkStarClassAboutSappActivity : SharkStarClassSappBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("", true)
        StatusUtils.setStatusBarDarkFont(this, true)
        StatusUtils.setStatusBarColor(this, Color.WHITE)
        applyWhiteBackground()
        startFragment(SharkStarClassAboutActivityFragment())
    }
}
