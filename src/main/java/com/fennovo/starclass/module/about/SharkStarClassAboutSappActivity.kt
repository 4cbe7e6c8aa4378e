package com.fennovo.starclass.module.about

import android.graphics.Color
import android.os.Bundle
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity
import com.yanzhenjie.sofia.d_2

class SharkStarClassAboutSappActivity : SharkStarClassSappBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("", true)
        d_2.h(this, true)
        d_2.g(this, Color.WHITE)
        applyWhiteBackground()
        // The fragment is started only after the title, status bar and white background are set.
        startFragment(SharkStarClassAboutActivityFragment())
    }
}
