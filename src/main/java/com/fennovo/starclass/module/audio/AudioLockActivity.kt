/*
 * Full-screen, light-status-bar activity that can show over the lock screen and wake the display,
 * and it only hosts AudioLockActivityFragment.
 */
package com.fennovo.starclass.module.audio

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

        // These flags show the window over the keyguard, turn the screen on, and dismiss a
        // keyguard that isn't secure.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);


        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, AudioLockActivityFragment.create()).commit()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val eventKeyCode = event.keyCode
        when(eventKeyCode) {
            // Menu and Back are consumed, so this screen closes through the fragment's drag rather
            // than the Back key.
            KeyEvent.KEYCODE_MENU , KeyEvent.KEYCODE_BACK-> return true
            else -> return super .onKeyDown(keyCode, event)
        }
    }

}
