/*
 * A base activity for course screens that applies the status bar, title colour and white
 * background on creation and offers login checks, a login launcher and a fragment-adding helper. A
 * back press plays two sounds and then goes back only when no SkCourseBaseFragment in the fragment
 * manager reports isReadyToLoad.
 */
package com.fennovo.course.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.sound.SoundManager
import com.fennovo.starclass.R
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity
import com.yanzhenjie.sofia.StatusUtils
open class ScCourseBaseActivity : SharkStarClassSappBaseActivity() {

    fun isLoggedIn(): Boolean {
        return UserSession.isLoggedIn()
    }

    fun isNotLoggedIn(): Boolean {
        return !isLoggedIn()
    }

    open fun setStatusBarColor(color: Int) {
        StatusUtils.setStatusBarColor(this, color)
    }

    open fun setDefaultStatusBar() {
        applyStatusBar(ContextCompat.getColor(this, R.color.default_status_bar_color))
    }

    open fun applyStatusBar(@ColorInt color: Int) {
        StatusUtils.setStatusBarDarkFont(this, true)
        // Example: on API 22 or lower the given colour is used; on newer versions the bar is white
        // and the given colour is ignored. Dark icons are set in both cases.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusUtils.setStatusBarColor(this, color)
        } else {
            StatusUtils.setStatusBarColor(this, Color.WHITE)
        }
    }

    //添加的fragment 不需要动画效果
    fun addFragment(fragment: Fragment, tag: String) {
        val ft = supportFragmentManager.beginTransaction()
        // The fragment is added over the container without replacing anything, and commit is
        // asynchronous, so the fragment is not attached yet when this returns.
        ft.add(R.id.fragment_container, fragment, tag)
        ft.commit()
    }

    fun gotoLogin() {
        Analytics.onEventLabel(this, "login", "唤起登录界面")
        UserSession.startLogin(this)
    }

    override fun onBackPressedSupport() {
        SoundManager.playSoundIfEnabled(0, this)
        SoundManager.playSoundIfEnabled(4, this)

        val fragments = supportFragmentManager.fragments
        // Back is blocked if any such fragment is in that state; with no fragments, back proceeds
        // as usual.
        var readyPop = true
        fragments.forEach {
            if(it is SkCourseBaseFragment<*> && it.isReadyToLoad){
                readyPop = false
            }
        }
        if (readyPop) {
            super.onBackPressedSupport()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDefaultStatusBar()
        // Unless a subclass overrides it, this sets the bar to white on every API level, over the
        // colour chosen by setDefaultStatusBar.
        setStatusBarColor(Color.WHITE)
        setSappTitleColor(ContextCompat.getColor(this, R.color.item_text_color))
        applyWhiteBackground()
    }
}
