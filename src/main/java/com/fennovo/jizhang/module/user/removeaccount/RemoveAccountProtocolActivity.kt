/*
 * Shows the account-removal agreement page in an `AFWebView` under a titled toolbar. The root
 * layout gets horizontal padding on foldable displays. `updatePadding` runs in `onCreate` and
 * again on each configuration change, so `rootLayout` must be assigned before the first call.
 */
package com.fennovo.jizhang.module.user.removeaccount

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.webview.AFWebView

class RemoveAccountProtocolActivity : BaseSubToolbarActivity() {

    companion object Launcher {
        fun launch(context: Context?) {
            context?.startActivity(Intent(context, RemoveAccountProtocolActivity::class.java))
        }
    }

    private lateinit var webView: AFWebView
    private lateinit var rootLayout: View



    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_account_protocol)
        applyDefaultStatusBar()

        setToolbarTitle("注销协议")
        rootLayout = findViewById(R.id.rootLl)
        webView = findViewById(R.id.webView)
        webView.loadUrl("https://about.example/remove-account/protocol/")
        updatePadding()
    }

    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            val dp15 = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            rootLayout.setPadding(dp15, 0, dp15, 0)
        } else {
            // Padding is reset to zero explicitly, so fold padding from an earlier configuration
            // does not linger after a change.
            rootLayout.setPadding(0, 0, 0, 0)
        }
    }
}
