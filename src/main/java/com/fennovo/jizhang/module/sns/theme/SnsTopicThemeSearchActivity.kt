/*
 * Full-screen activity with no app bar that hosts the theme search fragment. It passes the
 * "snsTopicTheme" extra on to that fragment and plays a fade-in and bottom-to-top exit animation
 * when it finishes. Callers open it through start, which launches it for a result under their
 * request code.
 */
package com.fennovo.jizhang.module.sns.theme

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.fennovo.common.base.BaseActivity
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.sns.post.SnsPostTopicTheme

class SnsTopicThemeSearchActivity : BaseActivity() {
    override fun finish() {
        super.finish()
        // Called after super.finish so this pair of animations replaces the default exit
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)
        applyDefaultStatusBar()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container,
                SnsTopicThemeSearchFragment.newInstance(
                    intent.getParcelableExtra<SnsPostTopicTheme>("snsTopicTheme")
                )
            )
            .commit()
    }

    companion object {
        fun start(activity: Activity?, topicTheme: SnsPostTopicTheme?, requestCode: Int) {
            // A null activity means nothing is started, so the caller receives no result for this
            // request code.
            if (activity == null) return
            val intent =
                Intent(activity, SnsTopicThemeSearchActivity::class.java)
            intent.putExtra("snsTopicTheme", topicTheme)
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }
}
