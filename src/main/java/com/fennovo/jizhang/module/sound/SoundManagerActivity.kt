/*
 * Hosts the sound and vibration settings screen: start opens it from any activity, and onCreate
 * applies the current skin before setting the layout, then places the settings fragment in the
 * fragment container.
 */
package com.fennovo.jizhang.module.sound

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

class SoundManagerActivity : BaseSubToolbarActivity() {

    companion object Launcher {
        /**
         * A null activity makes this a no-op, because the safe call skips startActivity.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, SoundManagerActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this)
        setContentView(2131492905)
        setToolbarTitle("声音与触感")
        // The fragment is added only on a fresh create; after recreation the fragment manager
        // restores the existing one, so adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, SoundManagerFragment.create())
            .commit()
    }

}
