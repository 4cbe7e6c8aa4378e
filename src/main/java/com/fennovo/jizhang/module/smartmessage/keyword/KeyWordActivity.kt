/*
 * Shows the keyword screen: a toolbar with a fixed title and a right-hand button that closes the
 * page, and a KeyWordFragment built from the "date" extra inside the fragment container.
 * Permission results are passed on to that fragment. Closing plays a fade-in with a bottom-to-top
 * exit animation.
 */
package com.fennovo.jizhang.module.smartmessage.keyword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity

class KeyWordActivity : BaseSubToolbarActivity() {

    override fun finish() {
        super.finish()
        // The transition is set after super.finish so it replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out)
    }

    lateinit var mFragment: KeyWordFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment)
        setupToolbar()
        setToolbarTitle("关键词")

        val rightBtn = findViewById<TextView>(R.id.rightTitleBtn)
        rightBtn?.text = "取消"
        rightBtn?.visibility = View.VISIBLE
        rightBtn?.setOnClickListener {
            finish()
        }

        val date = intent.getStringExtra("date") ?: ""
        // After recreation the fragment manager already holds the fragment, so it is reused, and a
        // new one is built only when none is found. A missing extra becomes an empty date.
        mFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? KeyWordFragment ?: KeyWordFragment.newInstance(date)
        // The add is skipped for a reused fragment so the container never holds two copies.
        if (!mFragment.isAdded) supportFragmentManager.beginTransaction().add(R.id.fragment_container, mFragment)
            .commitAllowingStateLoss()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This relies on mFragment being set in onCreate.
        mFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object Navigator {
        /**
         * 启动关键词页面
         */
        fun launch(activity: Activity?, date: String) {
            activity?.let {
                val intent = Intent(activity, KeyWordActivity::class.java)
                intent.putExtra("date", date)
                activity.startActivity(intent)
            }
        }
    }
}
