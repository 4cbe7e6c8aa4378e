/*
 * Shows a month calendar (ScheduleLayout) above a list of the selected day's ledger entries, and
 * gates the add, edit and whole-day actions by the current role. Setup order matters: onAttach
 * builds the CalendarPresenter, onViewCreated binds the views and the adapter, and
 * onActivityCreated registers with EventBus and loads today. Every date change ends in showDate,
 * which stores the date, retitles the page and asks the presenter for the day's details and the
 * month's marks; these appear through showDetailsByDay and showMarkedDays. Jumps made from an
 * activity result or an EventBus message set skipNextScroll, so the next onDateChanged reloads
 * silently.
 */
package com.fennovo.jizhang.ledger.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennovo.calendar.DateChangeListener;
import com.fennovo.common.toast.ToastHelper;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.common.widget.DatePickerDialog;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay;
import com.fennovo.jizhang.db.bean.GetDefDate;
import com.fennovo.jizhang.event.AccountDetailHolder;
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.addaccount.LedgerAddAccountActivity;
import com.fennovo.jizhang.ledger.categorysetting.CategoryHolder;
import com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyActivity;
import com.fennovo.jizhang.ledger.event.DateHolder;
import com.fennovo.jizhang.module.calendar.CalendarContract;
import com.fennovo.jizhang.module.calendar.CalendarMarkView;
import com.fennovo.jizhang.module.calendar.schedule.ScheduleLayout;
import com.fennovo.jizhang.module.calendar.schedule.ScheduleRecyclerView;
import com.fennovo.jizhang.module.detail.AccountDetailAdapter;
import com.fennovo.jizhang.module.notice.NoticeBean;
import com.fennovo.jizhang.module.subviews.account.AccountDetailLayout;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.sound.SoundManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LedgerCalendarFragment extends LedgerAppletBaseFragment implements
        DateChangeListener, CalendarMarkView, AccountDetailLayout.AccountDetailListener, View.OnClickListener {

    /**
     * Calendar widget: jumpToDate and backToToday move its selection, setMarkedDays draws the
     * month's marks, and it reports date changes back to this fragment.
     */
    private ScheduleLayout scheduleLayout;
    private ScheduleRecyclerView scheduleRecyclerView;
    /**
     * Empty-data panel shown in place of scheduleRecyclerView when the day has no entries.
     */
    private ViewGroup emptyView;
    /**
     * Date currently shown, as Calendar fields: month is zero-based and day is the day of month.
     * The add button, the date picker and the CategoryHolder refresh all read these, so showDate
     * must keep them current.
     */
    private int year, month, day;
    AccountDetailAdapter adapter;
    CalendarContract calendarPresenter;
    /**
     * Set just before a programmatic jumpToDate; only onDateChanged clears it, and while it is set
     * that call reloads without sounds.
     */
    private boolean skipNextScroll = false;
    TextView titleText;
    private View addButton;
    /**
     * updateMargins pads rootLayout and sets margins on contentLayout, so both must be bound
     * before it runs.
     */
    View rootLayout;
    View contentLayout;

    /**
     * 初始化为今天
     */
    private void initToday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.DATE is the same field as DAY_OF_MONTH, so this shows today with a zero-based
        // month.
        showDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
    }

    /**
     * 根据设备类型设置页面边距
     * 折叠屏使用sk_fold_margin作为左右内边距和右边距，普通手机右边距为20dp；下边距均为20dp
     */
    private void updateMargins() {

        // The cast requires contentLayout to carry MarginLayoutParams; the existing params object
        // is edited in place.
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)contentLayout.getLayoutParams();
        int margin20dp = DensityUtils.dp(20);

        // onConfigurationChanged calls this again, so each configuration change picks the branch
        // anew.
        if(AppUtils.isFoldableDisplay(getActivity())){
            //左右内边距与右边距使用sk_fold_margin，下边距20dp
            int marginWidth = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            rootLayout.setPadding(marginWidth, 0, marginWidth, 0);
            margins.setMargins(0, 0, marginWidth, margin20dp);
        } else {
            //右、下边距使用20dp
            rootLayout.setPadding(0, 0, 0, 0);
            margins.setMargins(0, 0, margin20dp, margin20dp);
        }
    }


    private void showDate(final int year,final int month,final int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        // Calendar months run from 0 to 11, so month 0 is titled as 1 and month 11 as 12.
        titleText.setText(getString(R.string.calendar_year_month_text, year, this.month + 1));
        Calendar calendar = Calendar.getInstance();
        // Only the date fields change, so the time of day stays at the current clock time. set is
        // lenient: day 31 with month 3 rolls over into month 4, day 1.
        calendar.set(this.year, this.month, this.day);
        // Both loads get the same instant: the day's entries for the list and the month's marked
        // days for the calendar.
        calendarPresenter.loadDayDetails(calendar.getTimeInMillis());
        calendarPresenter.loadMonthMarks(calendar.getTimeInMillis());
    }

    private void selectDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar now = Calendar.getInstance();
        // Picking the current month selects today; picking any other month selects its first day,
        // so the picked day of month is never used. Example: if today is day 17 of month 5, any
        // pick in month 5 of this year goes to day 17, while a pick in month 7 goes to day 1.
        if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            day = now.get(Calendar.DAY_OF_MONTH);
        } else {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = 1;
        }
        // This method does not call showDate itself; it only asks jumpToDate to move the
        // selection.
        scrollToDate(year, month, day);
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    @Override
    public void onCategoryDetailClick(AccountCategoryDetail categoryDetail) {
        long userRoleId = LedgerBookManager.instance.getCurrentRoleId();
        // Role id 4 is turned away with a toast before the presenter or the sounds are reached.
        if (userRoleId == 4){
            showToast("你没有删除此条记账的权限");
            return;
        }
        calendarPresenter.showCategory(categoryDetail);
        SoundManager.playSoundIfEnabled(0, getContext());
        SoundManager.playSoundIfEnabled(2, getContext());
    }

    @Override
    public void onDetailClick(AccountDetailAndTotalByDay accountDetail) {

        long userRoleId = LedgerBookManager.instance.getCurrentRoleId();
        if (userRoleId == 4){
            showToast("你没有修改此条记账的权限");
            return;
        }

        // Rows whose detail is null are ignored. Otherwise the entry, its category and whether its
        // remark has an image are passed to the add-account screen.
        if(accountDetail.detail != null){
            LedgerAddAccountActivity.Companion.start(
                            getActivity(),
                            accountDetail.detail.account_detail(),
                            accountDetail.detail.category(),
                            accountDetail.detail.remarkImage().hasImage());
        }
    }

    @Override
    public void onDetailLongClick(AccountDetailAndTotalByDay accountDetail) {
        // The sounds play before the null check, so a long-press on a row without a detail still
        // plays them.
        SoundManager.playSoundIfEnabled(0, getContext());
        SoundManager.playSoundIfEnabled(4, getContext());
        if(accountDetail.detail != null){

            LedgerDetailsModifyActivity.Launcher.startForDetail(
                    getActivity(),
                    accountDetail.detail.account_detail(),
                    accountDetail.detail.category());
        }
    }

    @Override
    public void onDeleteDetail(Long detailId) {

    }

    @Override
    public void showDetailsByDay(List<AccountDetailAndTotalByDay> data,long timeMillis) {
        // A null or empty list shows the empty panel and hides the list; the adapter is handed the
        // same value in both branches, null included.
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
    public void showNotice(NoticeBean noticeBean) {

    }

    @Override
    public void showDetailId(Long detailId) {

    }

    @Override
    public void showTotals(Map<String, String> map,long timeMillis) {

    }

    @Override
    public void showMarkedDays(List<Integer> days) {
        scheduleLayout.setMarkedDays(days);
    }

    @Override
    public void showDefDate(GetDefDate def) {

    }

    @Override
    public void onDayTotalClick(ExpensesIncomeTotalEveryDay total) {

        // The permission check comes before the null check, so a caller who is neither owner nor
        // admin gets the toast even when total is null.
        if(!LedgerBookManager.instance.isOwnerOrAdmin()){
            showToast("你没有删除整日记账的权限");
            return;
        }

        if (total == null) {
            return;
        }
        // Nothing reaches the presenter until the positive button is pressed: it passes the
        // total's year, month and day to showAccountInfo and plays the sounds. The negative button
        // only dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage("确定删除这一天的全部记账")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        calendarPresenter.showAccountInfo(total.year(),total.month(),total.day());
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

    @Override
    public void onDateSelected(int year, int month, int dayOfMonth) {
        // Dates picked on the calendar only reload; unlike onDateChanged, this never plays sounds
        // or touches skipNextScroll.
        showDate(year, month, dayOfMonth);
    }

    @Override
    public void onDateChanged(int year, int month, int dayOfMonth) {
        // When the flag is set, the change reloads like any other but plays no sounds, and the
        // flag is cleared so the following change plays them again.
        if (skipNextScroll) {
            showDate(year, month, dayOfMonth);
            skipNextScroll = false;
            return;
        }
        showDate(year, month, dayOfMonth);
        SoundManager.playSoundIfEnabled(0, getContext());
        SoundManager.playSoundIfEnabled(4, getContext());
    }

    public void scrollToToday() {
        scheduleLayout.backToToday();
    }

    @Override
    public void showToast(String text) {
        ToastHelper.show(text);
    }

    public void scrollToDate(int year, int month, int day) {
        scheduleLayout.jumpToDate(year, month, day);
    }

    @Override
    public String getStringOrNull(int resId) {
        // Returns null once the fragment is detached or its activity is finishing, so every caller
        // must handle a null string.
        if (getActivity() != null && !getActivity().isFinishing()) {
            return getActivity().getString(resId);
        }
        return null;
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so this check makes a repeated
        // call harmless; onDestroy is the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after onViewCreated and onAttach, so titleText, scheduleLayout and the presenter
        // all exist when showDate uses them.
        initToday();
        Calendar calendar = Calendar.getInstance();
        showDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 110 is handled. The AccountDetail in the "detail" extra
        // supplies the date the calendar jumps to, and skipNextScroll is set so the reload is
        // silent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 110) {
                AccountDetail accountDetail = data.getParcelableExtra("detail");
                Date date = accountDetail.getDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                skipNextScroll = true;
                scheduleLayout.jumpToDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new presenter is made on every attach, before any view exists, so calendarPresenter is
        // set by the time onActivityCreated and onDestroy use it.
        calendarPresenter = new CalendarPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the add-account screen for the currently shown year, zero-based month and day,
            // then applies the bottom-to-top entry animation.
            case R.id.add_bill_btn:
                SoundManager.playSoundIfEnabled(3, getContext());
                SoundManager.playSoundIfEnabled(4, getContext());
                //跳转到记账页
                LedgerAddAccountActivity.Companion.start(
                        getSelfActivity(),
                        year,
                        month,
                        day);
                getActivity().overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out);
                break;
            case R.id.today_btn:
                scrollToToday();
                break;
            case R.id.calendar_mode_to_date_picker:
                SoundManager.playSoundIfEnabled(0, getSelfActivity());
                SoundManager.playSoundIfEnabled(4, getSelfActivity());
                // Preselects the shown date, hides the year and mutes the dialog's own sounds.
                // Cancel plays this fragment's sounds instead, while a pick goes through
                // selectDate before the dialog is dismissed.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                DatePickerDialog datePickerDialog = new DatePickerDialog();
                datePickerDialog.setSoundEnabled(false);
                datePickerDialog.setHideYear(true);
                datePickerDialog.setSelectedDate(calendar.getTime());
                datePickerDialog.show(getChildFragmentManager(), "dateDialog");
                datePickerDialog.setOnDateSelectListener(new DatePickerDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        selectDate(date);
                        datePickerDialog.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                        SoundManager.playSoundIfEnabled(0, getSelfActivity());
                        SoundManager.playSoundIfEnabled(4, getSelfActivity());
                        datePickerDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateMargins();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(2131493174, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes setup: the presenter made in onAttach releases its observers, and the EventBus
        // registration from onActivityCreated is dropped.
        calendarPresenter.releaseObservers(getContext());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFinish() {
        // Finishes the host only while attached; when detached, it does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountDetailHolder holder) {
        // Only events that carry a detail move the calendar, to that detail's date, silently
        // through skipNextScroll.
        if (holder.getDetail() != null) {
            Date date = holder.getDetail().getDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            skipNextScroll = true;
            scheduleLayout.jumpToDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DateHolder holder) {
        // Moves the calendar to the posted date; skipNextScroll keeps the next onDateChanged
        // silent.
        Date date = holder.getDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        skipNextScroll = true;
        scheduleLayout.jumpToDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CategoryHolder categoryHolder) {
        // Reloads entries and marks for the date already shown without moving the calendar. As in
        // showDate, the instant carries the current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        calendarPresenter.loadDayDetails(calendar.getTimeInMillis());
        calendarPresenter.loadMonthMarks(calendar.getTimeInMillis());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle("", true);
        rootLayout = view.findViewById(R.id.rootLl);
        contentLayout = view.findViewById(R.id.contentLayout);
        addButton = view.findViewById(R.id.add_bill_btn);
        addButton.setOnClickListener(this);

        //该角色无记账权限，隐藏添加按钮
        if (LedgerBookManager.instance.getCurrentRoleId() == 4){
            addButton.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.today_btn).setOnClickListener(this);
        titleText = view.findViewById(R.id.title_txt);
        view.findViewById(R.id.calendar_mode_to_date_picker).setOnClickListener(this);

        scheduleLayout = view.findViewById(R.id.scheduleLayout);
        scheduleRecyclerView = view.findViewById(R.id.schedule_recycler_view);
        emptyView = view.findViewById(R.id.layout_empty_data_panel);

        scheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Registers this fragment for the calendar's date callbacks and, through setItemListener,
        // for the adapter's row clicks handled above.
        scheduleLayout.setOnCalendarClickListener(this);
        adapter = new AccountDetailAdapter(getContext());
        adapter.setItemListener(this);
        scheduleRecyclerView.setAdapter(adapter);

        // Needs rootLayout and contentLayout from the lookups above, so it must stay after them.
        updateMargins();

    }
}
