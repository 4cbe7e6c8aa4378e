/*
 * Supplies a ViewPager with fragments and tab titles from an internal list of PageItem entries; a
 * position's fragment and its title come from the same entry. Since getItemPosition reports every
 * page as gone, a data-set change makes the pager rebuild all pages instead of keeping the old
 * fragments. finishUpdate wraps the base call and logs a NullPointerException instead of letting
 * it propagate.
 */
package com.fennovo.jizhang.common.base.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A very basic adapter that controls fragments and titles
 */
public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Pairs a title with its fragment. Equality and hashing use only the title, so two items with
     * the same title but different fragments count as equal.
     */
    public static class PageItem {
        public String title;
        public Fragment fragment;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj != null && PageItem.class == obj.getClass()) {
                PageItem other = (PageItem) obj;

                // use title as identifier
                return title != null ? title.equals(other.title) : other.title == null;
            }

            return false;
        }

        @Override
        public int hashCode() {
            return title != null ? title.hashCode() : 0;
        }

    }

    private List<PageItem> pageItems = new ArrayList<>();

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            Log.d("pager", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    @Override
    public int getCount() {
        return pageItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pageItems.get(position).fragment;
    }

    /**
     * POSITION_NONE for every object makes each page be recreated after notifyDataSetChanged, so
     * no fragment instance is reused across data changes.
     */
    @Override
    public int getItemPosition(Object object) {
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageItems.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    protected SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

}
