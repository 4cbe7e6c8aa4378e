/*
 * Supplies a view pager's pages from a list of title and fragment pairs, and lets
 * FragmentStatePagerAdapter create the fragments and save their state. Position lookups go
 * straight to the list, and getItemPosition forces every page to be rebuilt on each data change.
 */
package com.fennovo.jizhang.base.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<PageEntry> pages;

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and re-request every page after
        // notifyDataSetChanged, so edits to the list show even when a fragment now sits at a new
        // index.
        return POSITION_NONE;
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        pages = new ArrayList<>();

    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<PageEntry> pages) {
        super(fm);
        // The caller's list is kept as the same object, so later changes to it become the pages
        // once notifyDataSetChanged is called.
        this.pages = pages;

    }

    @Override
    public Fragment getItem(int i) {
        return pages.get(i).fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }


    public static class PageEntry {
        public String title;
        public Fragment fragment;

        public PageEntry(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        /**
         * Equality and hashCode look only at title: two entries with the same title but different
         * fragments are equal, and two null titles match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || PageEntry.class != o.getClass()) return false;

            PageEntry pageEntry = (PageEntry) o;

            return title != null ? title.equals(pageEntry.title) : pageEntry.title == null;

        }

        @Override
        public int hashCode() {
            return title != null ? title.hashCode() : 0;
        }
    }

    @Override
    public void finishUpdate(ViewGroup view){
        // A NullPointerException from the superclass's finishUpdate is logged at debug level and
        // not rethrown.
        try{
            super.finishUpdate(view);
        }catch(NullPointerException nullPointerException){
            Log.d("pager", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
