package com.fennovo.starclass.module.article

import android.graphics.Color
import android.os.Bundle
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity
import com.yanzhenjie.sofia.c_2

class ArticleWebActivity : SharkStarClassSappBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startFragment(ArticleWebActivityFragment())
    }

    /**
     * Styling runs here rather than in onCreate, which only starts the fragment.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        c_2.a(this).a(Color.WHITE)
        setTitleWithBack("", true)
        applyWhiteBackground()
    }
}
