/*
 * Shows the activity rules as a fixed web page in an AFWebView below a titled toolbar; other
 * screens open it through the companion start helper.
 */
package com.fennovo.jizhang.module.dakacalendar

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.widget.webview.AFWebView

/**
 * 打卡日历活动规则界面
 */
class DakaCalendarRuleActivity : BaseSubToolbarActivity() {

    lateinit var afWebView: AFWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContentView(2131493788)
        // 设置页面标题
        initToolbar()
        setToolbarTitle("活动规则")
        
        // afWebView is lateinit, so it must be assigned here before loadUrl or any other access.
        afWebView = findViewById(R.id.webView)
   
        // 加载活动规则网页
        afWebView.loadUrl("http://www.app.example/about/checkin_rule.html")
    }

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, DakaCalendarRuleActivity::class.java))
        }
    }
}
