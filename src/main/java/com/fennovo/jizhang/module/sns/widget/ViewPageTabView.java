/*
 * Tabs are rebuilt from scratch as TextViews, one per adapter page, each with weight 1 and width 0
 * so they share the row equally. setViewPager hooks a page listener and then builds the tabs.
 * After that, a swipe or a tap on a tab both pass through onPageSelected, which moves the
 * highlight and forwards the position to the adapter. The number of tabs follows the adapter only
 * when notifyDataChanged is called.
 */
package com.fennovo.jizhang.module.sns.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of equal-width tabs over a ViewPager whose adapter is a TabItemProvider: each tab shows its
 * title and, when the count is not negative, the count ("帖子 12"). Tapping a tab shows its page;
 * the current page's tab is selected and bold. notifyDataChanged redraws the titles and counts.
 */
public class ViewPageTabView extends LinearLayout {

    public interface TabItemProvider {
        TabItem getTabItem(int position);

        void onTabSelected(int position);
    }

    public static class TabItem {
        private final String title;
        private int count;

        /** count -1: no count shown. */
        public TabItem(String title, int count) {
            this.title = title;
            this.count = count;
        }

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Null until setViewPager is called; while it is null, notifyDataChanged leaves the row empty.
     */
    private ViewPager viewPager;

    public ViewPageTabView(Context context) {
        this(context, null);
    }

    public ViewPageTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
                PagerAdapter adapter = viewPager.getAdapter();
                if (adapter instanceof TabItemProvider) {
                    ((TabItemProvider) adapter).onTabSelected(position);
                }
            }
        });
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        // Removing the old tabs first means an adapter that is not a TabItemProvider leaves an
        // empty row rather than stale tabs.
        removeAllViews();
        if (viewPager == null || !(viewPager.getAdapter() instanceof TabItemProvider)) return;
        PagerAdapter adapter = viewPager.getAdapter();
        TabItemProvider provider = (TabItemProvider) adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            TabItem item = provider.getTabItem(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            if (item != null) {
                // For example, title "帖子" with count 12 gives "帖子 12", and count -1 gives just
                // "帖子". A null item gives a blank tab that still switches pages.
                tab.setText(item.getCount() >= 0 ? item.getTitle() + " " + item.getCount() : item.getTitle());
            }
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Marks the tab of the page already on screen, because onPageSelected fires only when the
        // page changes.
        updateSelection(viewPager.getCurrentItem());
    }

    private void updateSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because notifyDataChanged adds only TextViews to this row.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
