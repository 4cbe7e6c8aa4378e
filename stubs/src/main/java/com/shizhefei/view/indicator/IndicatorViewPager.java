// Stand-in for ViewPagerIndicator 1.1 (com.shizhefei.view.indicator, not served): binds an Indicator to a ViewPager, with adapters that give both the pages and the tab views.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorViewPager {
    private final Indicator mIndicator;
    private final ViewPager mViewPager;
    private IndicatorPagerAdapter mAdapter;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        mIndicator = indicator;
        mViewPager = viewPager;
        indicator.setOnItemSelectListener((selectItemView, select, preSelect) -> viewPager.setCurrentItem(select, false));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.setCurrentItem(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter.getPagerAdapter());
        mIndicator.setAdapter(adapter);
        mIndicator.setCurrentItem(mViewPager.getCurrentItem(), false);
    }

    public IndicatorPagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int item, boolean anim) {
        mViewPager.setCurrentItem(item, anim);
        mIndicator.setCurrentItem(item, anim);
    }

    public void setOnIndicatorItemClickListener(Indicator.OnIndicatorItemClickListener listener) {
        mIndicator.setOnIndicatorItemClickListener(listener);
    }

    public abstract static class IndicatorPagerAdapter {
        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        abstract PagerAdapter getPagerAdapter();
    }

    /** Pages are fragments. */
    public abstract static class IndicatorFragmentPagerAdapter extends IndicatorPagerAdapter {
        private final FragmentPagerAdapter mPagerAdapter;
        private Fragment mCurrentFragment;

        @SuppressWarnings("deprecation")
        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            mPagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                // Keyed by the fragment itself, so a new adapter with new fragments does not get
                // the old ones back from the FragmentManager.
                @Override
                public long getItemId(int position) {
                    return System.identityHashCode(getFragmentForPage(position));
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public void setPrimaryItem(ViewGroup container, int position, Object object) {
                    super.setPrimaryItem(container, position, object);
                    mCurrentFragment = (Fragment) object;
                }
            };
        }

        public abstract Fragment getFragmentForPage(int position);

        /** The fragment of the page shown, or null before the pager has shown one. */
        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        PagerAdapter getPagerAdapter() {
            return mPagerAdapter;
        }
    }

    /** Pages are plain views. */
    public abstract static class IndicatorViewPagerAdapter extends IndicatorPagerAdapter {
        private final PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = getViewForPage(position, null, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        @Override
        PagerAdapter getPagerAdapter() {
            return mPagerAdapter;
        }
    }
}
