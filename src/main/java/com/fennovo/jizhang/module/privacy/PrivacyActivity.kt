/*
 * Shows a web page inside a toolbar screen, either a fixed privacy-policy page or a page whose
 * title and URL the caller supplies. The choice comes from the "use_privacy" extra, which each
 * launcher function sets before it starts the activity. onCreate binds the views, styles the
 * status bar, loads the page and then applies side padding for foldable displays.
 * onConfigurationChanged applies that padding again. The padding step reads rootLl, so it may only
 * run after onCreate has assigned that view.
 */
package com.fennovo.jizhang.module.privacy

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.webview.AFWebView
import com.yanzhenjie.sofia.StatusUtils
/**
 * 隐私协议
 */
class PrivacyActivity : BaseSubToolbarActivity() {

    /**
     * Assigned in onCreate from the layout, so reading it before that point throws.
     */
    lateinit var afWebView: AFWebView

    lateinit var rootLl: View

    /**
     * Defaults to true, so a launch without the extra shows the privacy page.
     */
    private var usePrivacy = true

    /**
     * Adds a side margin on a foldable display and sets the padding to zero otherwise, so a change
     * back from foldable clears the earlier margin.
     */
    private fun updateRootPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            rootLl.setPadding(margin, 0, margin, 0)
        } else {
            rootLl.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Runs only for changes the activity handles itself; for any other change the activity is
     * recreated and onCreate applies the padding.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateRootPadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        StatusUtils.setStatusBarDarkFont(this, true)
        // Sets an explicit status-bar colour only on API 22 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.light_gray_f7))
        }
        rootLl = findViewById(R.id.rootLl)
        afWebView = findViewById(R.id.webView)

        usePrivacy = intent.getBooleanExtra("use_privacy", true)
        if (usePrivacy) {
            setToolbarTitle("隐私协议")
            afWebView.loadUrl("https://about.example/jz/Qv6Re5/")
        } else {
            val title = intent.getStringExtra("title")
            // A missing URL becomes an empty string, but the title is passed through even when it
            // is null.
            val url = intent.getStringExtra("url") ?: ""
            setToolbarTitle(title)
            afWebView.loadUrl(url)
        }
        // Must come after rootLl is assigned above.
        updateRootPadding()
    }

    companion object Launcher {

        /**
         * Does nothing when there is no context, so callers get no error.
         */
        fun startPrivacy(context: Context?) {
            if (context == null) return
            val intent = Intent(context, PrivacyActivity::class.java)
            intent.putExtra("use_privacy", true)
            context.startActivity(intent)
        }

        /**
         * Sets use_privacy to false so that onCreate reads the title and url extras.
         */
        fun startWebPage(context: Context?, title: String, url: String) {
            if (context == null) return
            val intent = Intent(context, PrivacyActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("use_privacy", false)
            context.startActivity(intent)
        }
    }
}
