/*
 * Hosts the lucky-code page: it sets up the toolbar with a title and a right-hand button that
 * opens the rules page in a WebViewActivity, and places LuckyCodePageFragment into the container.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.WebViewActivity

/**
 * 积分夺宝
 */
class LuckyCodePageActivity : BaseSubToolbarActivity() {

    companion object {

        /**
         * A null activity is ignored rather than crashing the caller.
         */
        fun start(context: Activity?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, LuckyCodePageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sk_reward_lucky_code_page_activity)

        initToolbar()
        setToolbarTitle("积分夺宝")
        val rightBtn: TextView = findViewById(R.id.rightTitleBtn)
        rightBtn.text = "夺宝规则"
        // The rules are shown as a web page, so changing them needs no app update.
        rightBtn.setOnClickListener {
            WebViewActivity.start(
                this@LuckyCodePageActivity,
                "积分夺宝活动规则",
                "http://www.ledger-site.example/about/itg/treasure.html"
            )
        }
        rightBtn.visibility = View.VISIBLE

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.container, LuckyCodePageFragment.newInstance())
            .commitAllowingStateLoss()
    }
}
