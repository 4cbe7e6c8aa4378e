/*
 * Bill screen with two pages, a month page and a year page, held in a view pager and switched by
 * two tab text views. The pager adapter gets each page through createFragment, which builds a
 * FamilyBillFragment for the requested showType. onCreate runs in a fixed order: status bar,
 * inherited initViews, white header theme, title, setupViews, and finally the toolbar navigation
 * listener. setupViews must run before any tab click or pager access, because it assigns the tabs
 * and the lateinit pager.
 */
package com.fennovo.jizhang.family.bill

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.family.base.FamilyAppletBaseActivity
import com.fennovo.jizhang.module.label.SkLabelSettingPageAdapter
import com.fennovo.jizhang.widget.viewpager.MyViewPager
import com.fennovo.sound.SoundManager
import com.yanzhenjie.sofia.StatusUtils
class FamilyBillActivity : FamilyAppletBaseActivity(), SkLabelSettingPageAdapter.FragmentProvider {

    /**
     * Assigned in setupViews; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewPager: MyViewPager
    private var monthTab: TextView? = null
    private var yearTab: TextView? = null

    private lateinit var mLabelPageAdapter : SkLabelSettingPageAdapter

    /**
     * Here the sounds play after super, so they run after the back handling has started.
     */
    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        SoundManager.playSoundIfEnabled(0, this)
        SoundManager.playSoundIfEnabled(4, this)
    }

    override fun layoutRes(): Int {
        return R.layout.activity_family_bill
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(this, true)
        StatusUtils.setStatusBarColor(this, Color.WHITE)
        initViews()
        applyWhiteTheme()

        updateTitle("", true)

        setupViews()

        // Navigation clicks play the two sounds and call finish directly, without going through
        // onBackPressed.
        toolbar?.setNavigationOnClickListener {
            SoundManager.playSoundIfEnabled(0, this)
            SoundManager.playSoundIfEnabled(4, this)
            finish()
        }
    }

    private fun setupViews() {
        monthTab = findViewById(R.id.tvMonth)
        // The month tab starts selected, to match the pager's initial page 0.
        monthTab!!.isSelected = true
        // The listener also dereferences yearTab, which is assigned further down in this same
        // method, so it is set before any click can run.
        monthTab!!.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, this)

            monthTab!!.isSelected = true
            yearTab!!.isSelected = false
            mViewPager.setCurrentItem(0, false)
        }

        yearTab = findViewById(R.id.tvYear)
        // Swaps the selection flags and jumps to page 1 with no animation.
        yearTab!!.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, this)
            monthTab!!.isSelected = false
            yearTab!!.isSelected = true

            mViewPager.setCurrentItem(1, false)
        }

        mViewPager = findViewById(R.id.view_pager)
        mViewPager.setScanScroll(false)
        val fragmentManager = supportFragmentManager
        mLabelPageAdapter         = SkLabelSettingPageAdapter(fragmentManager, this)
        val fragmentItems = ArrayList<SkLabelSettingPageAdapter.FragmentItem>()
        // List order sets the page index: month is 0 and year is 1, matching the indexes the tab
        // listeners use.
        fragmentItems.add(SkLabelSettingPageAdapter.FragmentItem("", "月账单"))
        fragmentItems.add(SkLabelSettingPageAdapter.FragmentItem("", "年账单"))
        mLabelPageAdapter.setFragmentItems(fragmentItems)
        mViewPager.adapter = mLabelPageAdapter
    }

    override fun createFragment(showType: String): Fragment {
        return FamilyBillFragment.newInstance(showType)
    }

    fun applyWhiteTheme() {
        // Each lookup is null-safe, so a layout missing any of these ids just skips that view.
        findViewById<View>(R.id.appBarLayout)?.setBackgroundColor(Color.WHITE)
        findViewById<View>(R.id.sappMenuLayout)?.setBackgroundResource(R.drawable.sapp_menu_bg_white)
        findViewById<View>(R.id.sappMenu)?.setBackgroundResource(R.drawable.sapp_menu_left_bg_white)
        findViewById<View>(R.id.sappHome)?.setBackgroundResource(R.drawable.sapp_menu_right_bg_white)
    }

    companion object LAUNCHER {
        /**
         * A null context is ignored silently.
         */
        fun start(context: Context?) {
            if (null != context) {
                context.startActivity(Intent(context, FamilyBillActivity::class.java))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up/home item is routed through onBackPressed and reported as handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
