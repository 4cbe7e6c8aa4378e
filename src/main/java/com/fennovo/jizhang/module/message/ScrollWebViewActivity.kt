/*
 * Hosts ScrollWebVewFragment under a toolbar: start packs url, title and id into an Intent, and
 * onCreate reads them back, titling the toolbar and passing url and id to the fragment.
 */
package com.fennovo.jizhang.module.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity

class ScrollWebViewActivity : BaseSubToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scroll_webview)
        initToolbar()
        setToolbarTitle(intent.getStringExtra("title"))
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, so adding again would stack a second one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment_container,
                ScrollWebVewFragment.newInstance(
                    intent.getStringExtra("url") ?: "",
                    intent.getIntExtra("id", 0)
                )
        ).commit()
    }

    companion object ActivityLauncher {
        fun start(activity: Activity?, url: String, title: String, id: Int) {
            // A null activity starts nothing.
            activity?.let {
                val starter = Intent(activity, ScrollWebViewActivity::class.java)
                starter.putExtra("url", url)
                starter.putExtra("title", title)
                starter.putExtra("id", id)
                activity.startActivity(starter)
            }
        }
    }
}
