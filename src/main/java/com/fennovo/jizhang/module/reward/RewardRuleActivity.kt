/*
 * Shows the reward-points rules by loading a fixed web page into an AFWebView under a titled
 * toolbar.
 */
package com.fennovo.jizhang.module.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.widget.webview.AFWebView

class RewardRuleActivity : BaseSubToolbarActivity() {

    lateinit var afWebView: AFWebView

    companion object RewardRuleLauncher {
        /**
         * A null context does nothing; no extras are passed.
         */
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(it, RewardRuleActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493788)
        initToolbar()
        setToolbarTitle("积分规则")
        // Looked up only after setContentView, since the view comes from that layout.
        afWebView = findViewById(R.id.webView)
        afWebView.loadUrl("http://www.bookkeeping.example/about/itg/index.html")
    }

}
