/*
 * Calendar page with a month grid (ScheduleLayout) above a list of the selected day's account
 * entries. Every date change goes through updateSelectedDate, which stores the date, echoes it to
 * a hosting CalendarActivity and asks CalendarPresenter to reload the day's entries and the
 * month's marked days. The presenter answers through showDetailsByDay and showMarkedDays. Jumps
 * made by code rather than by the user (an edit result or a DetailHolder event) set
 * skipNextRefresh, so the date change that follows plays no sounds. The presenter is created in
 * onAttach and views are bound in onViewCreated, and the EventBus registration made in
 * onActivityCreated is undone in onDestroy.
 */
package com.fennovo.jizhang.module.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennovo.calendar.DateChangeListener;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay;
import com.fennovo.jizhang.db.bean.GetDefDate;
import com.fennovo.jizhang.event.DetailHolder;
import com.fennovo.jizhang.module.addaccount.AddAccountActivity;
import com.fennovo.jizhang.module.calendar.schedule.ScheduleLayout;
import com.fennovo.jizhang.module.calendar.schedule.ScheduleRecyclerView;
import com.fennovo.jizhang.module.categorysetting.CategoryRefreshEvent;
import com.fennovo.jizhang.module.detail.AccountDetailAdapter;
import com.fennovo.jizhang.module.detail.DetailModifyActivity;
import com.fennovo.jizhang.module.notice.NoticeBean;
import com.fennovo.jizhang.module.subviews.account.AccountDetailLayout;
import com.fennovo.sound.SoundManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarFragment extends BaseAppJizhangFragment implements DateChangeListener,
        CalendarMarkView, AccountDetailLayout.AccountDetailListener,
        View.OnClickListener {
    private ScheduleLayout scheduleLayout;
    private ScheduleRecyclerView scheduleRecyclerView;
    private ViewGroup emptyView;

    /**
     * The selected date, with the month in 0–11. It is read by the add button and by the category
     * refresh.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    AccountDetailAdapter adapter;

    /**
     * Created in onAttach, so it exists before any view or date callback runs.
     */
    CalendarContract presenter;
    //禁用下一次日历刷新
    private boolean skipNextRefresh = false;

    /**
     * 日期选择或改变时更新显示
     *
     * @param year
     * @param month
     * @param day
     */
    private void updateSelectedDate(int year, int month, int day) {
        // Both loads use one timestamp. The presenter takes the year, month and day from it for
        // the entries, and only the year and month for the marks, so the marks reload even when
        // only the day changed.
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        FragmentActivity activity = getActivity();
        // When the fragment is hosted by another activity, the toolbar echo is skipped.
        if (activity instanceof CalendarActivity) {
            ((CalendarActivity) activity).setSelectedDate(selectedYear, selectedMonth, selectedDay);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(selectedYear, selectedMonth, selectedDay);
        presenter.loadDayDetails(calendar.getTimeInMillis());
        presenter.loadMonthMarks(calendar.getTimeInMillis());
    }

    @Override
    public void onDetailClick(AccountDetailAndTotalByDay item) {
        if (item.detail != null) {
            // Only rows that carry a detail open the editor. The image flag is taken from the
            // detail's remark image.
            AddAccountActivity.startForEdit(getActivity(),
                    item.detail.account_detail(), item.detail.category(), item.detail.remarkImage().hasImage());
        }
    }

    @Override
    public void showMarkedDays(List<Integer> days) {
        scheduleLayout.setMarkedDays(days);
    }

    @Override
    public void showDetailsByDay(List<AccountDetailAndTotalByDay> data, long time) {
        // A null list and an empty list both show the empty view. The adapter still receives the
        // list, even when it is null.
        if (data == null || data.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            scheduleRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            scheduleRecyclerView.setVisibility(View.VISIBLE);
        }
        adapter.setItems(data);
    }


    @Override
    public void onDateSelected(int year, int month, int day) {
        // Unlike onDateChanged, this path never plays sounds and does not touch skipNextRefresh.
        updateSelectedDate(year, month, day);
    }

    @Override
    public void showNotice(NoticeBean notice) {

    }

    @Override
    public void onDateChanged(int year, int month, int day) {
        // Both branches reload the data. The flag only decides whether the sounds play, and it is
        // reset so that only one change is silenced.
        if (skipNextRefresh) {
            updateSelectedDate(year, month, day);
            skipNextRefresh = false;
        } else {
            updateSelectedDate(year, month, day);
            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(4, getContext());
        }
    }

    @Override
    public void showDefDate(GetDefDate date) {

    }

    @Override
    public void onDeleteDetail(Long detailId) {

    }

    @Override
    public void showDetailId(Long detailId) {

    }

    @Override
    public void showTotals(Map<String, String> totalMap, long time) {
        //啥也不显示
    }


    @Override
    public void onDayTotalClick(final ExpensesIncomeTotalEveryDay item) {
        if (item == null) return;
        // On confirm, the item's year, month and day are passed to presenter.showAccountInfo and
        // two sounds play. On cancel, the dialog is only dismissed.
        new AlertDialog.Builder(getContext())
                .setMessage("确定删除这一天的全部记账")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.showAccountInfo(item.year(), item.month(), item.day());
                        SoundManager.playSoundIfEnabled(0, getContext());
                        SoundManager.playSoundIfEnabled(2, getContext());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    public void refreshSchedule() {
        // Called by the activity's sync indicator.
        scheduleLayout.refresh();
    }

    public void setScheduleDate(int year, int month, int day) {
        // Called by the activity after a date is picked in the dialog. This only moves the grid;
        // data reloads only if the grid reports the change through the listener set in
        // onViewCreated.
        scheduleLayout.selectDate(year, month, day);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //在Fragment上注册事件

        EventBus.getDefault().register(this);

        Calendar calendar = Calendar.getInstance();
        // By onActivityCreated the host's onCreate has finished, so setSelectedDate can write the
        // host's label while today's data loads.
        updateSelectedDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == 110)) {
            AccountDetail detail = data.getParcelableExtra("detail");

            Date recentDate = detail.getDate();

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(recentDate);
            // The returned detail's date is selected in the grid with the flag set, so the jump
            // plays no sounds.
            skipNextRefresh = true;
            scheduleLayout.selectDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // releaseObservers in onDestroy disposes the queries this presenter starts.
        presenter = new CalendarPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                SoundManager.playSoundIfEnabled(3, getContext());
                SoundManager.playSoundIfEnabled(4, getContext());
                // Passes the selected date with its 0-based month to the add screen.
                AddAccountActivity.startForDate(this, selectedYear, selectedMonth, selectedDay);

                // Called right after the start, this replaces the launch animation for the host
                // activity.
                getActivity().overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out);
                break;
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the pending query observers so that no result reaches a destroyed view, then
        // ends the EventBus registration made in onActivityCreated.
        presenter.releaseObservers(getContext());
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DetailHolder event) {
        // Events without a detail are ignored. Otherwise the grid jumps to the detail's date
        // without sounds.
        if (event.getDetail() == null) return;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(event.getDetail().getDate());
        skipNextRefresh = true;
        scheduleLayout.selectDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CategoryRefreshEvent event) {

        // Reloads both queries for the stored selection without moving the grid or playing sounds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(selectedYear, selectedMonth, selectedDay);
        presenter.loadDayDetails(calendar.getTimeInMillis());
        presenter.loadMonthMarks(calendar.getTimeInMillis());
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        view.findViewById(R.id.fab).setOnClickListener(this);
        view.findViewById(R.id.fab).setVisibility(View.VISIBLE); // the shared layout's 记一笔, this calendar's own


        scheduleLayout = view.findViewById(R.id.schedule_container);
        scheduleRecyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty);


        scheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Sends the grid's date callbacks to this fragment, which passes them on to
        // updateSelectedDate.
        scheduleLayout.setOnCalendarClickListener(CalendarFragment.this);

        adapter = new AccountDetailAdapter(getContext());
        // This fragment receives the list's row clicks, long clicks, day-total clicks and category
        // clicks.
        adapter.setItemListener(this);
        scheduleRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onCategoryDetailClick(AccountCategoryDetail item) {
        presenter.showCategory(item);
        SoundManager.playSoundIfEnabled(0, getContext());
        SoundManager.playSoundIfEnabled(2, getContext());
    }

    @Override
    public void onDetailLongClick(AccountDetailAndTotalByDay item) {
        SoundManager.playSoundIfEnabled(0, getContext());
        // The sounds play even for rows without a detail, for which nothing opens.
        SoundManager.playSoundIfEnabled(4, getContext());

        if (item.detail != null) {
            DetailModifyActivity.start(getActivity(),
                    item.detail.account_detail(), item.detail.category());
        }
    }
}
