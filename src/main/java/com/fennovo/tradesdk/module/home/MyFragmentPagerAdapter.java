/*
 * Pager adapter that serves fragments and tab titles from two parallel lists given to setData, so
 * position i maps to fragments.get(i) and titles.get(i). The page count comes from titles alone.
 * setData must therefore run before the pager asks for the count, and fragments needs at least as
 * many entries as titles.
 */
package com.fennovo.tradesdk.module.home;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> titles;
    private List<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(ArrayList<String> titles, List<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
