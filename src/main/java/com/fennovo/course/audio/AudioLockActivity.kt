/*
 * A full-screen activity that appears above the lock screen, turns the screen on and hosts
 * AudioLockActivityFragment. It swallows the back and menu keys, so neither can leave it.
 */
package com.fennovo.course.audio

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager

import com.fennovo.common.base.BaseActivity
import com.fennovo.starclass.R
import com.yanzhenjie.sofia.StatusUtils
class AudioLockActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)

        StatusUtils.setFullToStatusBar(this)
        StatusUtils.setStatusBarDarkFont(this, false)

        // 在锁屏之上显示并点亮屏幕
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, AudioLockActivityFragment.newInstance())
            .commit()
    }

    /**
     * Returning true for back and menu consumes them, so neither closes the activity nor opens a
     * menu; every other key gets the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_MENU -> {
                return true
            }
            else -> {
                return super.onKeyDown(keyCode, event)
            }
        }
    }
}
