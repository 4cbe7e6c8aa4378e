/*
 * Hosts LuckyCodeDetailFragment for one activity id and period id, both passed in through start.
 * The show_buy_btn extra switches between a purchase mode, which has the points lucky-draw title
 * and a rules button that opens a web page, and a results-only mode with a detail title and the
 * button hidden.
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

class LuckyCodeDetailActivity : BaseSubToolbarActivity() {

    companion object {
        /**
         * Does nothing when activity is null; showBuyBtn defaults to true, matching the default
         * read in onCreate.
         */
        fun start(activity: Activity?, activityId: Int, periodId: Int, showBuyBtn: Boolean = true) {
            if (activity != null) {
                val intent = Intent(activity, LuckyCodeDetailActivity::class.java)
                intent.putExtra("activity_id", activityId)
                intent.putExtra("period_id", periodId)
                intent.putExtra("show_buy_btn", showBuyBtn)
                activity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.v_award_code_activity_view)
        initToolbar()

        val showBuyBtn = intent.getBooleanExtra("show_buy_btn", true)
        setToolbarTitle(if (showBuyBtn) "积分夺宝" else "开奖详情")

        val rightBtn: TextView = findViewById(R.id.rightTitleBtn)
        rightBtn.text = "夺宝规则"
        rightBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                WebViewActivity.start(this@LuckyCodeDetailActivity, "积分夺宝活动规则",
                    "http://www.bookkeeping.example/about/itg/treasure.html")
            }
        })
        rightBtn.visibility = if (showBuyBtn) View.VISIBLE else View.GONE

        // The fragment is added only on a fresh start, because after recreation the
        // FragmentManager restores the existing one and a second add would stack a duplicate.
        // Missing ids fall back to 0.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, LuckyCodeDetailFragment.newInstance(
                intent.getIntExtra("activity_id", 0),
                intent.getIntExtra("period_id", 0),
                showBuyBtn
            ))
            .commitAllowingStateLoss()
    }
}
