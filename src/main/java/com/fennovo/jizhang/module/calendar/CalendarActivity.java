/*
 * Hosts the calendar screen: a toolbar label with the selected year and month, a button that opens
 * a date picker, a sync indicator and a CalendarFragment added under the tag "calendar". The
 * activity and the fragment keep the selected year, month and day in step. The fragment pushes
 * each selection here through setSelectedDate, and a date picked in the dialog goes back to the
 * fragment through setScheduleDate. Months are 0-based throughout, as in java.util.Calendar. On
 * foldable displays the fragment container gets horizontal padding, which is set again on creation
 * and on each configuration change.
 */
package com.fennovo.jizhang.module.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.common.widget.DatePickerDialog;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.utils.SoftKeyboardResizer;
import com.fennovo.sound.SoundManager;

import java.util.Calendar;
import java.util.Date;

public class CalendarActivity extends BaseSubToolbarActivity implements View.OnClickListener {
    TextView dateText;

    /**
     * The current selection, with the month in 0–11. It is written by setSelectedDate and
     * applyPickedDate and read to open the picker on the same date.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    //容纳日历Fragment
    View fragmentContainer;

    /**
     * Has to run after dateText is found in onCreate, because setSelectedDate writes into that
     * view.
     */
    private void initToday() {
        Calendar calendar = Calendar.getInstance();
        //初次显示当日日历
        setSelectedDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
    }

    /**
     * Called only when there is no saved state, because on restore the fragment manager recreates
     * the tagged fragment itself, and adding it again would stack a second calendar.
     * commitAllowingStateLoss lets the add go ahead even if state has already been saved.
     */
    private void addCalendarFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, new CalendarFragment(), "calendar")
                .commitAllowingStateLoss();
    }

    /**
     * Starts the screen with no extras, so it always opens on today's date.
     */
    public static void start(Context context) {
        Intent stats = new Intent(context, CalendarActivity.class);
        context.startActivity(stats);
    }

    /**
     * Uses the same tag as addCalendarFragment. It returns null until the asynchronous add
     * transaction has run.
     */
    public Fragment getCalendarFragment() {
        return getSupportFragmentManager().findFragmentByTag("calendar");
    }

    //设置日历显示日期
    public void setSelectedDate(int year, int month, int day) {
        selectedYear = year;
        //月份:0-11
        selectedMonth = month;
        selectedDay = day;
        // The label shows only the year and month, with the 0-based month shifted by one: year
        // 2024 with month 0 shows month 1. The day is stored but not shown.
        dateText.setText(getString(R.string.calendar_date_format, year, selectedMonth + 1));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_container:
                SoundManager.playSoundIfEnabled(0, this);
                SoundManager.playSoundIfEnabled(4, this);
                Calendar calendar = Calendar.getInstance();
                // The picker opens on the current selection. Only the year, month and day are set,
                // so the other fields keep the current time of day.
                calendar.set(selectedYear, selectedMonth, selectedDay);
                final DatePickerDialog dialog = new DatePickerDialog();
                dialog.setSoundEnabled(false);
                dialog.setHideYear(true);
                dialog.setSelectedDate(calendar.getTime());
                dialog.show(getSupportFragmentManager(), "dateDialog");
                dialog.setOnDateSelectListener(new DatePickerDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // applyPickedDate stores the date and forwards it to the fragment. The
                        // label here is not rewritten on this path.
                        applyPickedDate(date);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                        SoundManager.playSoundIfEnabled(0, CalendarActivity.this.activity);
                        SoundManager.playSoundIfEnabled(4, CalendarActivity.this.activity);
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.sync_indicator:
                Fragment fragment = getCalendarFragment();
                // refreshSchedule is reached only when the tagged fragment exists and is a
                // CalendarFragment.
                if (fragment != null && fragment instanceof CalendarFragment) {
                    ((CalendarFragment) fragment).refreshSchedule();
                }
                break;
        }
    }

    /**
     * Normalizes the day before moving the calendar. Any day picked in the current month selects
     * today: picking March 5 when today is March 20 selects March 20. A day in any other month
     * selects that month's 1st: picking 2023-07-18 selects 2023-07-01.
     */
    private void applyPickedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
            //选中的是当前年月，日历初始选中为今天
            selectedYear = now.get(Calendar.YEAR);
            selectedMonth = now.get(Calendar.MONTH);
            selectedDay = now.get(Calendar.DATE);
        } else {
            //选中的不是当前月，日历初始选择为1号
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH);
            selectedDay = 1;
        }

        Fragment fragment = getCalendarFragment();
        // If the fragment is missing, only the fields here change and the calendar grid stays
        // where it is.
        if (fragment != null && fragment instanceof CalendarFragment) {
            ((CalendarFragment) fragment).setScheduleDate(selectedYear, selectedMonth, selectedDay);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks again for a foldable display after the configuration changes, so the padding
        // follows the current display state.
        updateContentPadding();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_calendar);
        SoftKeyboardResizer.attach(findViewById(android.R.id.content));
        dateText = findViewById(R.id.date_text);
        findViewById(R.id.date_container).setOnClickListener(this);
        findViewById(R.id.sync_indicator).setOnClickListener(this);

        fragmentContainer = findViewById(R.id.fragment_container);
        getWindowManager().getDefaultDisplay().getHeight();
        //初始化日历选择为今天
        initToday();

        if (savedInstanceState == null) addCalendarFragment();
        // Applied on every creation, including restores, because the padding depends on the
        // current display and is not saved state.
        updateContentPadding();
    }

    /**
     * Foldable displays get sk_fold_margin on the left and right. Other displays have all padding
     * reset to zero, so a margin set earlier does not remain after unfolding.
     */
    private void updateContentPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            fragmentContainer.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        } else {
            fragmentContainer.setPadding(0, 0, 0, 0);
        }
    }
}
