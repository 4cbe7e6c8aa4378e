/*
 * Screen that hosts a LeaderboardFragment for one month's income or expense ranking. start puts
 * the category type and a timestamp into the intent. onCreate reads them back, titles the toolbar
 * with that year and month, and logs an event naming the ranking kind. It then adds the fragment.
 */
package com.fennovo.jizhang.module.chart.leaderboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.DateUtils2

class LeaderboardActivity : BaseSubToolbarActivity() {

    companion object Launcher {
        fun start(activity: Activity?, categoryType: String, date: Long) {
            // A null activity makes this a no-op.
            activity?.let {
                val intent = Intent(it, LeaderboardActivity::class.java)
                intent.putExtra("categoryType", categoryType)
                intent.putExtra("date", date)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this, -1)
        setContentView(2131492906)
        initToolbar()
        // A missing type becomes an empty string, and a missing date becomes the current time.
        val categoryType = intent.getStringExtra("categoryType") ?: ""
        val target = intent.getLongExtra("date", System.currentTimeMillis())
        val year = DateUtils2.formatYear(target)
        val month = DateUtils2.formatMonth(target)
        // Only the exact string income picks the income event. Any other value, including an empty
        // one, is logged as an expense ranking.
        if (categoryType == "income") {
            setToolbarTitle("${year}年${month}月")
            EventTracker.logEventValue("enterDetailRaking", "收入排行榜")
        } else {
            setToolbarTitle("${year}年${month}月")
            EventTracker.logEventValue("enterDetailRaking", "支出排行榜")
        }
        val fragment = LeaderboardFragment.newInstance(year, month, categoryType)
        // The fragment is added only on first creation. After recreation the fragment manager
        // keeps the earlier one, and the instance built above goes unused.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
    }
}
