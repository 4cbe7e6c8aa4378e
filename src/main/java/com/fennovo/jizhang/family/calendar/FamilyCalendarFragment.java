/*
 * Shows a month calendar for the shared family ledger, with the selected day's entries listed
 * below it. Dates arrive from the ScheduleLayout callbacks, the month picker dialog, a returned
 * edit result or an EventBus DetailHolder event. Every path ends in selectDate, which stores year,
 * month and day and asks the presenter for that day's details and that month's marked days. The
 * presenter, created in onAttach, answers through showDetailsByDay and showMarkedDays. The
 * skipSound flag lets programmatic jumps skip the feedback sounds that user-driven date changes
 * play. Views are bound in onViewCreated, the first load runs in onActivityCreated, and onDestroy
 * releases the presenter's observers and the EventBus registration.
 */
package com.fennovo.jizhang.family.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennovo.calendar.DateChangeListener;
import com.fennovo.common.toast.ToastHelper;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.common.widget.DatePickerDialog;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.GetDefDate;
import com.fennovo.jizhang.event.DetailHolder;
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment;
import com.fennovo.jizhang.family.detailmodify.FamilyDetailsModifyActivity;
import com.fennovo.jizhang.module.calendar.CalendarContract;
import com.fennovo.jizhang.module.calendar.CalendarMarkView;
import com.fennovo.jizhang.module.calendar.schedule.ScheduleLayout;
import com.fennovo.jizhang.module.calendar.schedule.ScheduleRecyclerView;
import com.fennovo.jizhang.module.notice.NoticeBean;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.sound.SoundManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyCalendarFragment extends FamilyAppletBaseFragment implements DateChangeListener,
        CalendarMarkView, FamilyAccountDetailLayout.AccountDetailClickListener, View.OnClickListener {


    TextView dateText;

    private ScheduleLayout scheduleLayout;

    private ScheduleRecyclerView scheduleRecyclerView;

    private ViewGroup emptyView;

    View todayButton;

    View rootLayout;


    CalendarContract presenter;

    FamilyAccountDetailAdapter adapter;

    /**
     * Month fields hold Calendar's zero-based month index, so January is 0; anything shown to the
     * user adds 1.
     */
    private int year;//当前选中的年

    private int month;//当前选中的月

    private int day;//当前选中的日期

    /**
     * Set just before a programmatic jumpToDate, so that the next onDateChanged call selects the
     * date without sounds; onDateChanged clears it again.
     */
    private boolean skipSound = false;

    public FamilyCalendarFragment() {
    }

    /**
     * Needs todayButton and rootLayout to be bound, so it runs at the end of onViewCreated and
     * again on each configuration change. On a foldable display the root gets the sk_fold_margin
     * dimension as horizontal padding and the today button takes that value as its right margin.
     * Otherwise the padding is removed and the right margin is 20dp. The bottom margin is 100dp in
     * both cases.
     */
    private void updateMargins() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) todayButton.getLayoutParams();
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int margin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            rootLayout.setPadding(margin, 0, margin, 0);
            layoutParams.setMargins(0, 0, margin, DensityUtils.dpToPx(100));
        } else {
            rootLayout.setPadding(0, 0, 0, 0);
            layoutParams.setMargins(0, 0, DensityUtils.dpToPx(20), DensityUtils.dpToPx(100));

        }
    }

    /**
     * Central entry for every date change. It stores the date, updates the header and builds one
     * timestamp for both presenter loads, so the day list and the month marks always refer to the
     * same date. The header shows month + 1, so month index 2 appears as 3.
     */
    private void selectDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        dateText.setText(getString(R.string.string_calendar_yyyy_mm_format, year, this.month + 1));
        // Calendar.set changes only year, month and day here, so the timestamp keeps the current
        // time of day; the presenter formats only year, month and day from it.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(this.year, this.month, this.day);
        presenter.loadDayDetails(calendar.getTimeInMillis());
        presenter.loadMonthMarks(calendar.getTimeInMillis());
    }

    /**
     * Picker result handler. A date in the current year and month lands on today's day. Any other
     * month lands on day 1, so picking a past month opens its first day. The date is applied
     * through the ScheduleLayout rather than selectDate directly.
     */
    private void selectDateFromDate(Date date) {
        Calendar mine = Calendar.getInstance();
        mine.setTime(date);
        Calendar today = Calendar.getInstance();
        if (today.get(Calendar.YEAR) == mine.get(Calendar.YEAR) && today.get(Calendar.MONTH) == mine.get(Calendar.MONTH)) {
            this.year = today.get(Calendar.YEAR);
            this.month = today.get(Calendar.MONTH);
            day = today.get(Calendar.DAY_OF_MONTH);
        } else {
            this.year = mine.get(Calendar.YEAR);
            this.month = mine.get(Calendar.MONTH);
            this.day = 1;
        }
        setScheduleDate(year, month, day);
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    /**
     * Null and empty lists both show the empty view and hide the list. The adapter receives the
     * list unchanged in every case, including null.
     */
    @Override
    public void showDetailsByDay(List<AccountDetailAndTotalByDay> list, long timestamp) {
        if (list == null || list.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            scheduleRecyclerView.setVisibility(View.GONE);

        } else {
            emptyView.setVisibility(View.GONE);
            scheduleRecyclerView.setVisibility(View.VISIBLE);
        }
        adapter.setItems(list);
    }

    @Override
    public void showTotals(Map<String, String> incomeAndExpenseData, long timestamp) {

    }

    @Override
    public void showDefDate(GetDefDate defaultDate) {

    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        selectDate(year, month, day);
    }

    /**
     * Both branches select the date, but only user-driven changes play sound ids 0 and 4. A
     * pending skipSound is consumed by exactly one call.
     */
    @Override
    public void onDateChanged(int year, int month, int day) {
        if (skipSound) {
            selectDate(year, month, day);
            skipSound = false;
            return;
        }
        selectDate(year, month, day);
        SoundManager.playSoundIfEnabled(0, getContext());
        SoundManager.playSoundIfEnabled(4, getContext());
    }


    @Override
    public void onDeleteDetail(Long detailId) {

    }

    public void resetSchedule() {
        scheduleLayout.backToToday();
    }

    public void setScheduleDate(int year, int month, int day) {
        scheduleLayout.jumpToDate(year, month, day);
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.show(msg);
    }

    @Override
    public void showNotice(NoticeBean data) {

    }

    /**
     * Returns null instead of a string once the activity is gone or finishing, so callers must
     * handle null.
     */
    @Override
    public String getStringOrNull(int res) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return null;
        }
        return getActivity().getString(res);
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    @Override
    public void showMarkedDays(List<Integer> markedDays) {
        scheduleLayout.setMarkedDays(markedDays);
    }

    @Override
    public void showDetailId(Long id) {

    }

    /**
     * The presenter already exists here because onAttach runs first. The fragment registers for
     * EventBus, then loads today's details and marks.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated onActivityCreated from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        final Calendar today = Calendar.getInstance();
        selectDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Only request code 110 with RESULT_OK is handled. Its intent is read for a parcelable
     * "detail", and the calendar jumps to that entry's date without sound.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 110) {
                AccountDetail detail = data.getParcelableExtra("detail");
                final Date date = detail.getDate();
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                skipSound = true;
                scheduleLayout.jumpToDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = new FamilyCalendarPresenter(this);
    }

    /**
     * The view with id 2131297316 opens the date picker, seeded with the current selection and
     * with the year hidden. The today button returns the calendar to today.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == 2131297316) {
            SoundManager.playSoundIfEnabled(0, getSelfActivity());
            SoundManager.playSoundIfEnabled(4, getSelfActivity());
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            final DatePickerDialog dialog = new DatePickerDialog();
            // The dialog's own sounds are turned off because this handler has already played them
            // on open and plays them again on cancel.
            dialog.setSoundEnabled(false);
            dialog.setHideYear(true);
            dialog.setSelectedDate(calendar.getTime());
            dialog.show(getChildFragmentManager(), "dateDialog");
            dialog.setOnDateSelectListener(new DatePickerDialog.OnDateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    selectDateFromDate(date);
                    dialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                    SoundManager.playSoundIfEnabled(0, getSelfActivity());
                    SoundManager.playSoundIfEnabled(4, getSelfActivity());
                    dialog.dismiss();
                }
            });
        } else if (id == R.id.todayButton) {
            resetSchedule();
        }
    }

    /**
     * Margins depend on whether the display counts as foldable, so they are recomputed after each
     * configuration change.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateMargins();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_calendar, container, false);
        return contentView;
    }

    /**
     * Releasing the presenter's observers stops pending queries from calling back into a destroyed
     * fragment. Unregistering matches the registration made in onActivityCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.releaseObservers(getContext());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFinish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Delivered on the main thread, so the ScheduleLayout can be touched directly. Holders without
     * a detail are ignored; otherwise the calendar jumps silently to the detail's date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DetailHolder h) {
        if (h.getDetail() != null) {
            final Date date = h.getDetail().getDate();
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            skipSound = true;
            scheduleLayout.jumpToDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Binds the views and wires the ScheduleLayout and adapter callbacks back to this fragment.
     * The date loads themselves run in onActivityCreated, which comes after this method.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle("", true);
        view.findViewById(2131297316).setOnClickListener(this);
        view.findViewById(2131297316).setVisibility(View.VISIBLE); // the shared layout's month, this calendar's own
        todayButton = view.findViewById(R.id.todayButton);
        todayButton.setOnClickListener(this);
        todayButton.setVisibility(View.VISIBLE); // the shared layout's 今天, this calendar's own
        rootLayout = view.findViewById(R.id.rootLl);
        dateText = (TextView) view.findViewById(2131297096);
        scheduleLayout = (ScheduleLayout) view.findViewById(R.id.schedule_container);
        scheduleRecyclerView = (ScheduleRecyclerView) view.findViewById(R.id.recycler_view);
        emptyView = (ViewGroup) view.findViewById(R.id.empty);
        // The adapter is attached after the layout manager, and showDetailsByDay writes to this
        // adapter, so it must exist before the first presenter result arrives.
        scheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        scheduleLayout.setOnCalendarClickListener(this);
        adapter = new FamilyAccountDetailAdapter(getContext());
        adapter.setOnAccountDetailListener2(this);
        scheduleRecyclerView.setAdapter(adapter);
        updateMargins();
    }

    /**
     * Sounds play on every tap, but the edit screen opens only for rows that carry a detail; other
     * rows do nothing further.
     */
    @Override
    public void onItemClick(AccountDetailAndTotalByDay item) {
        SoundManager.playSoundIfEnabled(0, getContext());
        SoundManager.playSoundIfEnabled(4, getContext());
        if (item.detail != null) {
            FamilyDetailsModifyActivity.Launcher.start(getActivity(), item.detail.account_detail(), item.detail.category());
        }

    }
}
