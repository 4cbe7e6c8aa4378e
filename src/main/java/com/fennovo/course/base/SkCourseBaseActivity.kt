/*
 * Base activity for course screens that pins the font scale, sets a white status bar at creation
 * and forwards activity results to the share SDK. Results for request code 110 either post a
 * refresh event on the default EventBus or call a cancel hook. Back presses are gated by the
 * isReadyToLoad flag of each SkCourseBaseFragment in the fragment manager, and the toolbar home
 * button reuses that gate when enabled. Toolbar and title view are only stored here for subclasses
 * to set and read.
 */
package com.fennovo.course.base

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.fennovo.common.base.BaseActivity
import com.fennovo.course.base.util.BaseUtils
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus

/** base activity */
open class SkCourseBaseActivity : BaseActivity() {

    internal var homeBackEnabled: Boolean = false
    internal var toolbar: Toolbar? = null
    internal var titleView: TextView? = null

    /**
     * Forces fontScale to 1.0 on each call, so text ignores the system font size; the
     * configuration is rewritten only when it differs.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share SDK receives every result before the request-code check, whatever code is
        // used.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        // Any result code other than RESULT_OK, cancel included, goes to onActivityResultCanceled.
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                postRefreshEvent()
            } else {
                onActivityResultCanceled()
            }
        }
    }

    override fun onBackPressed() {
        // every SkCourseBaseFragment is asked; if any returns true, back is not passed on
        val enabled = supportFragmentManager.fragments.fold(true) { acc, fragment ->
            if (fragment is SkCourseBaseFragment<*>) !fragment.isReadyToLoad && acc else acc
        }
        if (enabled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDefaultStatusBar()
        setStatusBarColor(Color.WHITE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returns true even when disabled, so the home click is consumed and nothing
                // happens.
                if (homeBackEnabled) {
                    onBackPressed()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun getToolbar(): Toolbar? = toolbar

    fun getTitleView(): TextView? {
        return titleView
    }

    open fun onActivityResultCanceled() {
        //do nothing
    }

    open fun postRefreshEvent() {
        // Posts a new BaseUtils instance, which reaches subscribers to that type on the default
        // bus.
        EventBus.getDefault().post(BaseUtils())
    }

    fun setHomeBackEnabled(homeBackEnabled: Boolean) {
        this.homeBackEnabled = homeBackEnabled
    }

    fun setTitleView(titleView: TextView?) {
        this.titleView = titleView
    }

    fun setToolbar(toolbar: Toolbar?) {
        this.toolbar = toolbar
    }
}
