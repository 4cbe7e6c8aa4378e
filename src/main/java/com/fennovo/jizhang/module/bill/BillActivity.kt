/*
 * Hosts the monthly and yearly bill pages in a pager with swiping turned off, so only the two tab
 * views at the top switch between them. A tab click sets both tabs' selected states, refreshes the
 * toolbar year view, records currentPage and jumps the pager without animation. Index 0 is the
 * month page and 1 the year page, matching the order of the adapter's items. The adapter gets each
 * page's fragment from this activity through createFragment.
 */
package com.fennovo.jizhang.module.bill

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.label.SkLabelSettingPageAdapter
import com.fennovo.jizhang.widget.viewpager.MyViewPager
import com.fennovo.sound.SoundManager
import com.yanzhenjie.sofia.StatusUtils
class BillActivity : BillSappBaseActivity(), SkLabelSettingPageAdapter.FragmentProvider {

    companion object Launcher {

        /**
         * When started from an activity, the screen slides in from the bottom while the caller
         * fades out.
         */
        fun start(context: Context) {
            val intent = Intent(context, BillActivity::class.java)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
            }
        }
    }

    override fun layoutRes(): Int {
        return R.layout.bill_activity_main
    }

    /**
     * Readable from outside but set only in initViews, so it is null before onCreate runs.
     */
    var toolBarYearView: BillToolBarYearView? = null
        private set
    private var monthTab: TextView? = null
    private var yearTab: TextView? = null
    private var currentPage: Int = 0
    private lateinit var mViewPager: MyViewPager
    private lateinit var mLabelPageAdapter: SkLabelSettingPageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(this, true)
        StatusUtils.setStatusBarColor(this, Color.WHITE)
        applyWhiteBackground()
        setTitleWithBack("", false)
        initViews()
    }

    private fun initViews() {
        // 初始化顶部按钮
        toolBarYearView = BillToolBarYearView(this).also {
            setToolbarLeftView(it)
        }

        monthTab = findViewById(R.id.monthTab)
        yearTab = findViewById(R.id.yearTab)

        // 默认显示月账单
        currentPage = 0
        monthTab!!.isSelected = true
        yearTab!!.isSelected = false
        updateToolBarVisibility()

        // These listeners use mViewPager, which is assigned a few lines later; this works because
        // they only run on a click after initViews returns.
        monthTab!!.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, this)
            monthTab!!.isSelected = true
            yearTab!!.isSelected = false
            updateToolBarVisibility()
            currentPage = 0
            mViewPager.setCurrentItem(0, false)
        }

        yearTab!!.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, this)
            monthTab!!.isSelected = false
            yearTab!!.isSelected = true
            updateToolBarVisibility()
            currentPage = 1
            mViewPager.setCurrentItem(1, false)
        }
        mViewPager = findViewById(R.id.view_pager)
        // With swiping off, the tabs remain the only way to change page, so their selected state
        // stays in step with the pager.
        mViewPager.setScanScroll(false)
        mLabelPageAdapter = SkLabelSettingPageAdapter(supportFragmentManager, this)
        val tabs = java.util.ArrayList<SkLabelSettingPageAdapter.FragmentItem>()
        tabs.add(SkLabelSettingPageAdapter.FragmentItem("", "月账单"))
        tabs.add(SkLabelSettingPageAdapter.FragmentItem("", "年账单"))
        mLabelPageAdapter.setFragmentItems(tabs)
        mViewPager.setAdapter(mLabelPageAdapter)
        mViewPager.setCurrentItem(currentPage,false)
    }

    /**
     * Reads the month tab's selected flag, so callers must set the selection first, as both click
     * handlers do.
     */
    fun updateToolBarVisibility() {
        if (monthTab!!.isSelected) {
            toolBarYearView!!.visibility = View.VISIBLE
        } else {
            toolBarYearView!!.visibility = View.GONE
        }
    }

    override fun createFragment(showType: String): Fragment {
        return BillFragment2.newInstance(showType)
    }
}
