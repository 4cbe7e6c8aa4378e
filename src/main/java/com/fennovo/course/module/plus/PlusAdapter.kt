/*
 * Gives a pager fragments and titles from two parallel lists, so position i maps to fragment i and
 * title i. Both lists must therefore be the same length.
 */
package com.fennovo.course.module.plus

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.ArrayList

/**
 * fm must not be null, because the !! throws on null.
 */
class PlusAdapter(fm: FragmentManager?, private var mFramentLists: ArrayList<Fragment>, mTitleLists: ArrayList<String>) : FragmentStatePagerAdapter(fm!!) {

    private var titles = mTitleLists

    override fun getCount(): Int {
        return mFramentLists.size
    }

    override fun getItem(position: Int): Fragment {
        return mFramentLists[position];
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position];
    }
}
