/*
 * Shows a bill screen with "月账单" and "年账单" pages in a pager that changes page only through two tab
 * TextViews. onCreate sets a white status bar with dark font, sets up the toolbar and white theme,
 * then builds the tabs and pager last. The activity passes itself to SkLabelSettingPageAdapter as
 * its FragmentProvider, and createFragment builds each page as a LedgerBillFragment for the given
 * show type.
 */
package com.fennovo.jizhang.ledger.bill

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fennovo.jizhang.R
import com.fennovo.jizhang.ledger.LedgerAppletBaseTitleActivity
import com.fennovo.jizhang.module.label.SkLabelSettingPageAdapter
import com.fennovo.jizhang.widget.viewpager.MyViewPager
import com.fennovo.sound.SoundManager
import com.yanzhenjie.sofia.StatusUtils
class LedgerBillActivity : LedgerAppletBaseTitleActivity(),
    SkLabelSettingPageAdapter.FragmentProvider {

    companion object Launcher {
        /**
         * A null context is ignored and nothing is started.
         */
        fun launch(context: Context?) {
            context?.let {
                it.startActivity(Intent(it, LedgerBillActivity::class.java))
            }
        }
    }

    private var monthTab: TextView? = null
    private var yearTab: TextView? = null
    private lateinit var mViewPager: MyViewPager
    private lateinit var mLabelPageAdapter: SkLabelSettingPageAdapter

    override fun layoutRes(): Int {
        return R.layout.ledger_bill_activity
    }

    private fun initTabsAndPager() {
        monthTab = findViewById<TextView>(R.id.tabMonth)
        monthTab!!.apply {
            // The month tab starts selected, matching the pager's first page, index 0.
            isSelected = true
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Plays sound 0 when enabled, selects only the month tab and jumps to page 0
                    // without animation. yearTab and mViewPager are assigned later in this method,
                    // but clicks only read them afterwards.
                    SoundManager.playSoundIfEnabled(0, this@LedgerBillActivity)
                    monthTab!!.isSelected = true
                    yearTab!!.isSelected = false
                    mViewPager.setCurrentItem(0, false)
                }
            })
        }

        yearTab = findViewById<TextView>(R.id.tabYear)
        yearTab!!.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Mirror of the month handler: only the year tab is selected, and the pager
                    // jumps to page 1.
                    SoundManager.playSoundIfEnabled(0, this@LedgerBillActivity)
                    monthTab!!.isSelected = false
                    yearTab!!.isSelected = true
                    mViewPager.setCurrentItem(1, false)
                }
            })
        }

        mViewPager = findViewById<MyViewPager>(R.id.view_pager)
        mViewPager.apply {
            setScanScroll(false)
        }
        mLabelPageAdapter = SkLabelSettingPageAdapter(supportFragmentManager, this)
        // List order sets the page indices: index 0 must stay the month page and index 1 the year
        // page, to match the setCurrentItem calls in the tab listeners.
        val pages = ArrayList<SkLabelSettingPageAdapter.FragmentItem>()
        pages.add(SkLabelSettingPageAdapter.FragmentItem("", "月账单"))
        pages.add(SkLabelSettingPageAdapter.FragmentItem("", "年账单"))
        mLabelPageAdapter.setFragmentItems(pages)

        mViewPager.adapter = mLabelPageAdapter
    }

    /**
     * Recolors app bar and menu views to white backgrounds, using ids and drawables from the
     * com.fennovo.invoice.helper module. Each lookup uses ?. so a view absent from the layout is
     * skipped.
     */
    fun applyWhiteTheme() {
        findViewById<View>(com.fennovo.invoice.helper.R.id.appBarLayout)?.setBackgroundColor(Color.WHITE)
        findViewById<View>(com.fennovo.invoice.helper.R.id.sappMenuLayout)
            ?.setBackgroundResource(com.fennovo.invoice.helper.R.drawable.sapp_menu_bg_white)
        findViewById<View>(com.fennovo.invoice.helper.R.id.sappMenu)
            ?.setBackgroundResource(com.fennovo.invoice.helper.R.drawable.sapp_menu_left_bg_white)
        findViewById<View>(com.fennovo.invoice.helper.R.id.sappHome)?.setBackgroundResource(com.fennovo.invoice.helper.R.drawable.sapp_menu_right_bg_white)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status bar icons on a white bar keep them visible.
        StatusUtils.setStatusBarDarkFont(this, true)
        StatusUtils.setStatusBarColor(this, Color.WHITE)
        initToolbar()
        applyWhiteTheme()
        setToolbarTitle("", true)
        initTabsAndPager()
    }

    override fun createFragment(showType: String): Fragment {
        return LedgerBillFragment.newInstance(showType)
    }

}
