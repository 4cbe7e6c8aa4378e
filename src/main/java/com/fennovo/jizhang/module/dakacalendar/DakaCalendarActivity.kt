/*
 * Hosts the check-in calendar screen: after the layout and toolbar title are set, the right
 * toolbar button becomes a link to DakaCalendarRuleActivity. A DakaCalendarFragment is added to
 * the container only on a fresh start, because after recreation the fragment manager restores it.
 */
package com.fennovo.jizhang.module.dakacalendar

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity

/**
 * 活动打卡日历界面
 */
class DakaCalendarActivity : BaseSubToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContentView(R.layout.base_activity_fragment)
        // 设置页面标题
        initToolbar()
        setToolbarTitle("活动打卡日历")
        
        // 设置右侧按钮为"活动规则"
        val rightBtn = findViewById<TextView>(R.id.rightTitleBtn)
        // The safe calls leave the screen unchanged if the layout has no rightTitleBtn.
        rightBtn?.text = "活动规则"
        rightBtn?.visibility = View.VISIBLE
        rightBtn?.setOnClickListener {
            DakaCalendarRuleActivity.start(this)
        }
        
        // 加载 Fragment
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, DakaCalendarFragment.newInstance())
            .commitAllowingStateLoss()
    }
}
