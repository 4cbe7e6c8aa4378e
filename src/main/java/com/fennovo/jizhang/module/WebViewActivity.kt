/*
 * Shows a web page under a toolbar whose title comes from the launching intent. Callers use start,
 * which packs title and url as extras. onCreate reads them back, loads the url and pads the root
 * view, with wider side padding on foldable displays. Configuration changes reapply that padding.
 */
package com.fennovo.jizhang.module

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.webview.AFWebView
import com.fennovo.jizhang.utils.DensityUtils

class WebViewActivity : BaseSubToolbarActivity() {

    lateinit var afWebView: AFWebView
    lateinit var rootLl: View

    companion object {
        /**
         * Does nothing when context is null; a null title or url is stored as an empty string.
         */
        fun start(context: Context?, title: String?, url: String?) {
            context?.let {
                val toWebActivity = Intent(it, WebViewActivity::class.java)
                toWebActivity.putExtra("title", title ?: "")
                toWebActivity.putExtra("url", url ?: "")
                it.startActivity(toWebActivity)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateContentPadding()
    }

    // Foldable displays get an extra horizontal margin
    private fun updateContentPadding() {
        val topPadding = DensityUtils.dp2px(0)
        val isFoldable = AppUtils.isFoldableDisplay(this@WebViewActivity)

        if (isFoldable) {
            val foldMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            rootLl.setPadding(foldMargin, topPadding, foldMargin, 0)
        } else {
            rootLl.setPadding(0, topPadding, 0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493788)
        initToolbar()

        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url") ?: ""
        setToolbarTitle(title)

        rootLl = findViewById(R.id.rootLl)
        afWebView = findViewById(R.id.webView)
        // The url falls back to an empty string when the extra is missing, so loadUrl never
        // receives null.
        afWebView.loadUrl(url)
        // Must run after rootLl is assigned, because the lateinit field throws if it is read
        // earlier.
        updateContentPadding()
    }

}
