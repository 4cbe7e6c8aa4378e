/*
 * Hosts the lucky wheel screen. It applies the current skin, inflates the layout and sets up the
 * toolbar with a right-hand button that opens WinningRecordActivity. BigTurntableFragment is added
 * into fragment_container on first creation only. Launcher.start opens the screen and passes an
 * int under the "type" extra.
 */
package com.fennovo.jizhang.module.reward.bigturntable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.reward.WinningRecordActivity
import com.fennovo.jizhang.module.skin.SkinManager

class BigTurntableActivity : BaseSubToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the skin is applied before the layout is inflated.
        SkinManager.applyCurrentSkin(this)
        setContentView(R.layout.activity_big_wheel_turntable)
        // initToolbar runs before setToolbarTitle, and that order is kept.
        initToolbar()
        setToolbarTitle("幸运大转盘")
        // The lookup result is used only through safe calls, so a layout without this button is
        // skipped without error.
        val rightBtn = findViewById<TextView>(R.id.rightTitleBtn)
        rightBtn?.text = "我的奖品"
        rightBtn?.visibility = View.VISIBLE
        rightBtn?.setOnClickListener {
            WinningRecordActivity.start(this)
        }
        // commitAllowingStateLoss does not throw if the activity's state was already saved. The
        // fragment is added unless it was restored with the activity.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment_container, BigTurntableFragment.newInstance())
            .commitAllowingStateLoss()

    }

    companion object Launcher {
        /**
         * A null activity makes this call do nothing.
         */
        fun start(activity: Activity?, type: Int) {
            activity?.let {
                val intent = Intent(activity, BigTurntableActivity::class.java)
                intent.putExtra("type", type)
                activity.startActivity(intent)
            }
        }
    }

}
