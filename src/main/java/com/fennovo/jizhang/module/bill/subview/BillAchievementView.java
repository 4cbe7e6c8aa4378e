/*
 * Hosts a three-figure achievement block (tally count, day count, badge count) inflated from a
 * layout. Callers push already formatted strings through the three setters, each of which writes
 * one cached TextView.
 */
package com.fennovo.jizhang.module.bill.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

public class BillAchievementView extends LinearLayout {

    TextView totalTally;
    TextView totalDays;
    TextView badgeCount;

    public BillAchievementView(@NonNull Context context) {
        this(context, null);
    }

    public BillAchievementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end up here, so the layout is inflated exactly once whichever constructor
     * the framework or code uses.
     */
    public BillAchievementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout must be inflated into this view before the lookups below, otherwise they
        // return null and every setter throws.
        View.inflate(getContext(), R.layout.bill_sub_achievement, this);
        totalTally = (TextView) findViewById(R.id.tally_count);
        totalDays = (TextView) findViewById(R.id.days_count);
        badgeCount = (TextView) findViewById(R.id.medal_count);
    }

    public void setBadgeCount(String v) {
        badgeCount.setText(v);
    }

    public void setTotalDays(String v) {
        totalDays.setText(v);
    }

    public void setTotalTally(String v) {
        totalTally.setText(v);
    }
}
