/*
 * Pager adapter that builds one page fragment per FragmentItem through the supplied
 * FragmentProvider, creating each lazily and keeping it on its item. Only the current page is
 * resumed, and setFragmentItems swaps the list and redraws the pager.
 */
package com.fennovo.jizhang.module.label

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SkLabelSettingPageAdapter(
    fm: FragmentManager,
    private val provider: SkLabelSettingPageAdapter.FragmentProvider
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    interface FragmentProvider {
        fun createFragment(categoryType: String): Fragment
    }

    class FragmentItem(
        name: String = "支出",
        val categoryType: String,
        var fragment: Fragment? = null
    )

    private var fragmentItems: ArrayList<FragmentItem> = arrayListOf()

    fun setFragmentItems(fragmentItemList: ArrayList<FragmentItem>) {
        /**
         * The caller's list is stored, not copied, so later changes to it affect the pager.
         */
        fragmentItems = fragmentItemList
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragmentItems.size
    }

    /**
     * FragmentPagerAdapter asks for this when it holds no fragment for the position; the created
     * fragment is cached on the item so repeat calls reuse it.
     */
    override fun getItem(position: Int): Fragment {
        if (fragmentItems[position].fragment == null) {
            fragmentItems[position].fragment =
                provider.createFragment(fragmentItems[position].categoryType)
        }
        return fragmentItems[position].fragment!!
    }
}
