/*
 * Shows a two-tab screen of records, with a sliding tab strip bound to a view pager. The pager's
 * adapter takes its page count and titles from the companion's title array, and builds a
 * TradeRecordsFragment for each page with a type code chosen by position. The activity applies the
 * skin before inflating its layout and wires the strip to the pager only after the adapter is
 * attached.
 */
package com.fennovo.jizhang.module.reward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

class TradeInvalidRecordsActivity : BaseSubToolbarActivity() {
    private var tabLayout: SlidingTabLayout? = null
    private var viewPager: ViewPager? = null

    companion object InvalidRecordsLauncher{

        private val tabTitles = arrayOf("已使用","已过期")

        /**
         * Does nothing when the context is null, and passes no extras, since this screen needs no
         * parameters.
         */
        fun start(context: Activity?) {
            context?.run {
                val intent = Intent(context, TradeInvalidRecordsActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)
        setContentView(R.layout.activity_trade_invalid_records)
        setupToolbar()
        setToolbarTitle("无效券")
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        viewPager?.adapter = TabAdapter(supportFragmentManager)
        // The tab strip reads its tabs from the pager's adapter, so the adapter has to be set on
        // the line before.
        tabLayout?.setViewPager(viewPager)
    }

    class TabAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

        /**
         * The count follows the title array, so adding a title also needs a matching branch in
         * getItem, where every position past 0 gets type 3.
         */
        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getItem(position: Int): Fragment {
            // first tab shows record type 2 (used), second tab type 3 (expired)
            return TradeRecordsFragment.newInstance(if (position == 0) 2 else 3)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Indexes the array directly, which is valid only for positions 0 to count minus one.
            return tabTitles[position]
        }
    }
}
