/*
 * Feeds a ViewPager with one DakaDayGridView per page, where page n shows the month n months after
 * baseTime. Pages are built on first request and kept in a SparseArray by position, so returning
 * to a page reuses the same view with its selection. Built views keep their month, so setBaseTime
 * must come before a page is first built.
 */
package com.fennovo.jizhang.module.dakacalendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.joda.time.DateTime;

public class DakaMonthAdapter extends PagerAdapter {
    /**
     * Epoch millis; page months are counted from here, and it stays 0 until setBaseTime.
     */
    private long baseTime = 0;
    private Context context;
    private TypedArray attrs;
    private SparseArray<DakaDayGridView> monthViews;
    private int pageCount;
    private DakaMonthCalendarView calendarView;

    public DakaMonthAdapter(Context context, TypedArray attrs, DakaMonthCalendarView calendarView) {
        this.context = context;
        this.attrs = attrs;
        this.calendarView = calendarView;
        monthViews = new SparseArray<>();
        // The page count comes from styled attribute index 0 and defaults to 7.
        pageCount = attrs.getInteger(0, 7);//默认一共7个月
    }

    /**
     * Returns {year, 0-based month}; if baseTime falls in December, position 1 gives the next year
     * with month 0.
     */
    private int[] getYearAndMonth(int position) {
        int[] ym = new int[2];
        DateTime dateTime = new DateTime(baseTime);

        dateTime = dateTime.plusMonths(position);
        ym[0] = dateTime.getYear();
        ym[1] = dateTime.getMonthOfYear() - 1;
        return ym;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // Cached views are never dropped; destroyItem only detaches them, so this branch runs once
        // per position.
        if (monthViews.get(position) == null) {
            int[] ym = getYearAndMonth(position);
            DakaDayGridView monthView = new DakaDayGridView(context, attrs, ym[0], ym[1]);
            monthView.setId(position);
            monthView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            monthView.invalidate();
            // The calendar view receives this page's date callbacks.
            monthView.setOnDateClickListener(calendarView);
            monthViews.put(position, monthView);
        }
        collection.addView(monthViews.get(position));
        return monthViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Only affects pages built after this call.
     */
    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public SparseArray<DakaDayGridView> getMonthViews() {
        return monthViews;
    }

}
