/*
 * Shows an article fragment created with no arguments. Once the base view exists, it sets a white
 * status bar, an empty back-enabled title and a white background.
 */
package com.fennovo.starclass.module.article

import android.graphics.Color
import android.os.Bundle
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity
import com.yanzhenjie.sofia.StatusUtils
class ArticleWebActivity : SharkStarClassSappBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startFragment(ArticleWebActivityFragment())
    }

    /**
     * The styling runs here rather than in onCreate, after the base class has built its views.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        StatusUtils.setStatusBarColor(this, Color.WHITE)
        setTitleWithBack("", true)
        applyWhiteBackground()
    }
}
