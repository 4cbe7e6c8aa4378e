/*
 * Shows the audio player full screen under the status bar by hosting AudioPlayerActivityFragment.
 * start passes referer and sid as extras, and onCreate reads them back under the same keys.
 */
package com.fennovo.starclass.module.audio

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fennovo.common.base.BaseActivity
import com.fennovo.starclass.R
import com.yanzhenjie.sofia.StatusUtils
class AudioPlayerActivity : BaseActivity() {
    override fun finish() {
        super.finish()
        // Called after super.finish, so this enter/exit animation pair applies to this activity
        // closing.
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out)
    }

    companion object {
        fun start(context: Context?, referer: String?, sid: String?) {
            // A null context starts nothing.
            if (context == null) {
                return
            }
            val intent = Intent(context, AudioPlayerActivity::class.java)
            intent.putExtra("referer", referer)
            intent.putExtra("sid", sid)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)
        StatusUtils.setFullToStatusBar(this)
        // Passing false gives status bar icons that are not dark.
        StatusUtils.setStatusBarDarkFont(this, false)
        // Replacing the container means any fragment already in it is swapped for a new one built
        // from the extras.
        supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                AudioPlayerActivityFragment.newInstance(
                    intent.getStringExtra("referer"),
                    intent.getStringExtra("sid")
                )
        ).commit()
    }
}
