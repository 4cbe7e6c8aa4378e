/*
 * Opens the great lotto screen. It is a toolbar activity whose right button leads to the winning
 * record screen and whose container holds a GreatLottoFragment built from the score passed in by
 * start.
 */
package com.fennovo.jizhang.module.reward.greatlotto

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.reward.WinningRecordActivity
import com.fennovo.jizhang.module.skin.SkinManager

class GreatLottoActivity : BaseSubToolbarActivity() {
    companion object Launcher {
        fun start(activity: Activity?, score: String) {
            // A null activity makes start a no-op.
            activity?.run {
                val intent = Intent(activity, GreatLottoActivity::class.java)
                intent.putExtra("my_score", score)
                activity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)
        setContentView(R.layout.activity_simple_fragment)
        initToolbar()
        setToolbarTitle("大乐透")
        val rightBtn = findViewById<TextView>(R.id.rightTitleBtn)
        rightBtn?.text = "我的战绩"
        rightBtn?.visibility = View.VISIBLE
        rightBtn?.setOnClickListener {
            WinningRecordActivity.start(this@GreatLottoActivity)
        }
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is added only on first creation, since after recreation the fragment
        // manager restores it itself; a missing score extra becomes an empty string.
        if (savedInstanceState == null) transaction.add(R.id.fragment_container, GreatLottoFragment.newInstance(intent.getStringExtra("my_score") ?: "")).commitAllowingStateLoss()
    }
}
