/*
 * Base for mini-app screens. onCreate inflates layoutRes, reads the referer extra, calls the
 * onViewCreated hook and then registers with the default EventBus, so any posted SappEventHolder
 * finishes the screen. mIsSub decides whether finish plays the exit slide; subclasses set it on
 * screens shown with a back arrow.
 */
package com.fennovo.sapp.common

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.fennovo.sapp.event.SappEventHolder
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class SappBaseActivity : SupportActivity() {

    open var referer: String? = ""

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    open fun layoutRes() = R.layout.shark_sapp_base_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before onViewCreated so that subclass findViewById lookups
        // find their views.
        setContentView(layoutRes())
        getReferer(intent)
        onViewCreated()

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        getReferer(intent)
    }

    private fun getReferer(intent: Intent?) {
        // Overwritten on each new intent; it becomes null when the extra is absent, replacing the
        // initial empty string.
        referer = intent?.getStringExtra("referer")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    open fun onViewCreated() {
    }

    open fun fragmentContainer() = R.id.fragment_container

    fun startFragment(fragment: Fragment) {
        // add stacks the fragment over whatever the container already holds; the tagged overload
        // replaces it instead.
        supportFragmentManager.beginTransaction().add(fragmentContainer(), fragment).commit()
    }

    fun startFragment(fragment: Fragment, tab: String) {
        supportFragmentManager.beginTransaction().replace(fragmentContainer(), fragment, tab).commit()
    }

    override fun finish() {
        super.finish()
        if (!mIsSub) {
            overridePendingTransition(0, R.anim.sapp_bottom_to_top_out)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event : SappEventHolder) {
        // Cleared first so the finish below plays the exit slide even on screens marked as
        // sub-pages.
        mIsSub = false
        finish()
    }

    var mIsSub = false

    open fun setSappHome() {
    }
}
