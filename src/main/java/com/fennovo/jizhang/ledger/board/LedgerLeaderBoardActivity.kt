/*
 * Hosts the monthly leaderboard screen. start packs a category type and a timestamp into the
 * intent. onCreate reads them back, derives year and month strings, and writes all four into the
 * activity-scoped LedgerLeaderBoardViewModel, where the fragment reads them.
 */
package com.fennovo.jizhang.ledger.board

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity
import com.fennovo.jizhang.utils.DateUtils2
import com.yanzhenjie.sofia.StatusUtils
class LedgerLeaderBoardActivity : LedgerAppletBaseActivity() {

    companion object Launcher {
        fun start(activity: Activity?, categoryType: String, date: Long) {
            activity?.run {
                val intent = Intent(this, LedgerLeaderBoardActivity::class.java)
                intent.putExtra("categoryType", categoryType)
                intent.putExtra("date", date)
                this.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this, Color.WHITE)
        StatusUtils.setStatusBarDarkFont(this, true)
        // A missing category becomes an empty string, which the fragment later replaces with
        // expenses; a missing date falls back to the current time.
        val categoryType = intent.getStringExtra("categoryType") ?: ""
        val date = intent.getLongExtra("date", System.currentTimeMillis())
        val year = DateUtils2.formatYear(date)
        val month = DateUtils2.formatMonth(date)
        ViewModelProviders.of(this)[LedgerLeaderBoardViewModel::class.java].apply {
            this.type = categoryType
            this.timestamp = date
            this.year = year
            this.month = month
        }
        // The fragment is added only on first creation, because after recreation the restored
        // fragment is already attached and adding another would duplicate it.
        if (savedInstanceState == null) {
            startFragment(LedgerLeaderBoardFragment.create())
        }
    }
}
