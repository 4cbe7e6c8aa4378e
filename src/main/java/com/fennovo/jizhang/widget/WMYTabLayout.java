/*
 * Three-tab selector for week, month and year that inflates its own layout and marks one tab
 * selected while clearing the others. Tapping a tab plays a sound, selects that tab and passes the
 * tapped view's id to an OnDateSelectedListener. setSelectedDateType and the select methods change
 * only the highlight, while selectWeekAndNotify also notifies. collectTabs must run before any
 * selection, since setSelected walks the list it builds.
 */
package com.fennovo.jizhang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.sound.SoundManager;

import java.util.ArrayList;
import java.util.List;

public class WMYTabLayout extends RelativeLayout implements View.OnClickListener {

    public static String dateTypeWeek = "week";
    public static String dateTypeMonth = "month";
    public static String dateTypeYear = "year";

    private String dateType;

    public WMYTabLayout(Context context) {
        super(context);
        initViews();
    }

    public WMYTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WMYTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    TextView weekTab;
    TextView monthTab;
    TextView yearTab;

    /**
     * Runs from every constructor, so the three tab views and their click listeners exist right
     * after construction, but the tab list does not until collectTabs.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_wmy_tab, this);
        weekTab = findViewById(R.id.week);
        monthTab = findViewById(R.id.month);
        yearTab = findViewById(R.id.year);

        weekTab.setOnClickListener(this);
        monthTab.setOnClickListener(this);
        yearTab.setOnClickListener(this);
    }

    List<TextView> tabs;

    /**
     * Null entries in the list are skipped. The target is selected last, after every other tab has
     * been cleared.
     */
    private void setSelected(View target) {
        int tabCount = tabs.size();
        for (int i = 0; i < tabCount; i++) {
            View tab = tabs.get(i);
            if (tab == null) {
                continue;
            }
            if (!tab.equals(target)) {
                tab.setSelected(false);
            }
        }

        target.setSelected(true);
    }

    public void collectTabs() {
        tabs = new ArrayList<TextView>();
        tabs.add(weekTab);
        tabs.add(monthTab);
        tabs.add(yearTab);
    }

    public void selectWeekAndNotify() {

        setSelected(weekTab);
        if (dateSelectedListener != null) {
            // The listener gets R.id.week here, the same id a tap on the week tab would send.
            dateSelectedListener.onDateSelected(weekTab.getId());
        }
    }

    public void selectMonth() {
        setSelected(monthTab);
    }

    public void selectWeek() {
        setSelected(weekTab);
    }

    public void selectYear() {
        setSelected(yearTab);
    }

    /**
     * Holds the last value passed to setSelectedDateType; tab clicks do not update it.
     */
    public String getDateType() {
        return dateType;
    }

    @Override
    public void onClick(View v) {
        SoundManager.playSoundIfEnabled(0, getContext());
        setSelected(v);
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(v.getId());
        }
    }

    /**
     * Listeners receive a view id such as R.id.month, not one of the date-type strings.
     */
    public static interface OnDateSelectedListener {
        public void onDateSelected(int viewId);
    }

    OnDateSelectedListener dateSelectedListener;

    public void setOnDateSelectedListener(OnDateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    /**
     * Any value other than the three constants, including null, falls back to the week tab, yet
     * the given string is still stored as dateType.
     */
    public void setSelectedDateType(String dateType) {
        this.dateType = dateType;
        if (dateTypeWeek.equals(dateType)) {
            selectWeek();
        } else if (dateTypeMonth.equals(dateType)) {
            selectMonth();
        } else if (dateTypeYear.equals(dateType)) {
            selectYear();
        } else {
            selectWeek();
        }
    }

}
