/*
 * Hosts the cache-clearing screen: it applies the current skin, sets the layout and title, then
 * places a CacheManagerFragment in the fragment container.
 */
package com.fennovo.jizhang.module.cache

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

class CacheManagerActivity : BaseSubToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this)
        setContentView(2131492905)

        setToolbarTitle("清除缓存")
        // Add only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, CacheManagerFragment.newInstance())
            .commit()
    }

    companion object {
        /**
         * Does nothing when activity is null.
         */
        fun start(activity: Activity?) {
            if (activity != null) {
                activity.startActivity(Intent(activity, CacheManagerActivity::class.java))
            }
        }
    }
}
