/*
 * Shows one topic theme's list by placing SnsTopicThemeListFragment in a container without an app
 * bar. The theme comes in as a parcelable extra under the key "theme", which start writes and
 * onCreate reads.
 */
package com.fennovo.jizhang.module.sns.theme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.common.base.BaseActivity
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.net.resp.CommunityTopicTheme
import com.fennovo.jizhang.utils.DensityUtils

class SnsTopicThemeListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)


        DensityUtils.setupActivity(this)
        // If the extra is missing this gives null, and the null is handed on to the fragment.
        val theme = intent.getParcelableExtra("theme") as CommunityTopicTheme?
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container, SnsTopicThemeListFragment.newInstance(theme)
            )
            .commit()
    }

    companion object {
        fun start(context: Context?, theme: CommunityTopicTheme?) {
            // With a null context nothing happens, and no activity is started.
            if (context != null) {
                val intent = Intent(context, SnsTopicThemeListActivity::class.java).apply {
                        putExtra("theme", theme)
                }
                context.startActivity(intent)
            }
        }
    }
}
