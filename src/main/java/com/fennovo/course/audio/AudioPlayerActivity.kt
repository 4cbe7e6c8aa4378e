/*
 * Full-screen host for AudioPlayerActivityFragment. start passes a referer and sid as intent
 * extras, and onCreate hands them on to the fragment. Closing plays a fade-in with a slide out
 * toward the top.
 */
package com.fennovo.course.audio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.common.base.BaseActivity
import com.fennovo.starclass.R

class AudioPlayerActivity : BaseActivity() {

    /**
     * The transition is set after super.finish so that it applies to this exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)
        com.yanzhenjie.sofia.StatusUtils.setFullToStatusBar(this)
        com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this, false)
        // replace clears whatever sits in fragment_container first; a missing extra reaches the
        // fragment as null.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, AudioPlayerActivityFragment.FACTORY.newInstance(intent.getStringExtra("referer"), intent.getStringExtra("sid"))).commit()
    }

    companion object {
        /**
         * A null context is ignored and nothing is started.
         */
        fun start(context: Context?, referer: String?, sid: String?) {
            context?.let {
                val intent = Intent(it, AudioPlayerActivity::class.java)
                intent.putExtra("referer", referer)
                intent.putExtra("sid", sid)
                it.startActivity(intent)
            }
        }
    }
}
