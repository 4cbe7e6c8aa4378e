/*
 * Hosts MyClassActivityFragment on a screen with a back-enabled title, a white status bar and a
 * white background. onCreate starts the fragment. onViewCreated then looks up the fragment
 * container and applies side padding that depends on whether the display is foldable. The same
 * padding is recomputed whenever onConfigurationChanged is delivered.
 */
package com.fennovo.starclass.module.myclass

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity
import com.yanzhenjie.sofia.StatusUtils
class MyClassSappActivity : SharkStarClassSappBaseActivity() {

    /**
     * Stays null until onViewCreated finds it, so applyFoldPadding changes nothing if called
     * earlier.
     */
    private var fragmentContainer: View? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyFoldPadding()
    }
    private fun applyFoldPadding() {
        // Foldable displays get equal left and right padding of sk_fold_margin. Otherwise padding
        // is reset to zero, so padding from an earlier fold state does not linger.
        if (AppUtils.isFoldableDisplay(this)) {
            val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.apply {
                setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0)
            }
        } else {
            fragmentContainer?.apply {
                setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startFragment(MyClassActivityFragment())
    }

    override fun onViewCreated() {
        super.onViewCreated()

        setTitleWithBack("历史已购课程", true)
        fragmentContainer = findViewById(R.id.fragment_container)
        applyFoldPadding()
        StatusUtils.setStatusBarColor(this, Color.WHITE)
        applyWhiteBackground()
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, MyClassSappActivity::class.java)
            context.startActivity(starter)
        }
    }
}
