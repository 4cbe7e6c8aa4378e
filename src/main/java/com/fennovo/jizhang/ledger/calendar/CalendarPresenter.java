/*
 * Backs a calendar screen: it loads the records and income/expense totals of one chosen day and
 * the days of a month that have records, and deletes either a single record or every record of a
 * day. Each job builds an RxJava Observable whose work queries the ledger DAOs on the io scheduler
 * and whose observer runs on the Android main thread. Each job keeps its own observer field, and a
 * new call disposes the previous observer, so only the latest request reaches the view;
 * releaseObservers disposes them all. The delete jobs post EventBus events from the background
 * work, then a sync event once the main thread sees the result.
 */
package com.fennovo.jizhang.ledger.calendar;

import android.content.Context;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.db.LedgerDataBase;
import com.fennovo.jizhang.ledger.db.dao.AccountDetailDao;
import com.fennovo.jizhang.ledger.db.dao.LedgerDao;
import com.fennovo.jizhang.ledger.db.entitiy.ExpensesIncomeTotalByDay;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryDetail;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryRemarkDetail;
import com.fennovo.jizhang.ledger.event.DateHolder;
import com.fennovo.jizhang.ledger.event.ToggleOption;
import com.fennovo.jizhang.ledger.event.RecordChangedEvent;
import com.fennovo.jizhang.ledger.main.SyncSource;
import com.fennovo.jizhang.module.calendar.CalendarContract;
import com.fennovo.jizhang.module.calendar.CalendarMarkView;
import com.fennovo.jizhang.module.detail.DetailPresenter;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.DateUtils2;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CalendarPresenter extends DetailPresenter implements CalendarContract {
    private AccountDetailDao categoryDao;
    private LedgerDao detailDao;
    CalendarMarkView calendarView;
    /**
     * Each field holds the observer of the latest delete-one, delete-day or month-marks request,
     * so that a new request of the same kind, or releaseObservers, can dispose it.
     */
    DisposableObserver deleteObserver;
    DisposableObserver updateObserver;
    DisposableObserver markedDaysObserver;

    public CalendarPresenter(CalendarMarkView view) {
        super(view, AccountApp.get(AccountApp.getInstance()).getRepository());
        calendarView = view;
    }

    /**
     * Fetches the DAO from LedgerDataBase on the first call and caches it in the field; both
     * getters are only called inside Observable work, so the first lookup also runs on the io
     * scheduler.
     */
    private AccountDetailDao getCategoryDao() {
        if (this.categoryDao == null) {
            this.categoryDao = LedgerDataBase.Companion.getDataBase(AccountApp.getInstance()).getAccountDetailDao();
        }
        return this.categoryDao;
    }

    private LedgerDao getDetailDao() {
        if (this.detailDao == null) {
            this.detailDao = LedgerDataBase.Companion.getDataBase(AccountApp.getInstance()).getCategoryDao();
        }
        return this.detailDao;
    }

    // Flattens the data into a day header item (type 0) followed by that day's records (type 1).
    private List<AccountDetailAndTotalByDay> buildDayItems(@NonNull List<AccountCategoryDetail> details, @NonNull List<ExpensesIncomeTotalEveryDay> totals) {
        // Example: totals (d1 income, d1 expense, d2 expense) with records r1 and r2 on d1 and r3
        // on d2 give header d1 with both totals, r1, r2, then header d2 with only the expense
        // total, r3.
        List<AccountDetailAndTotalByDay> allDayData = new ArrayList();
        Map<String, List<ExpensesIncomeTotalEveryDay>> totalMap = this.groupTotalsByDay(totals);
        // If either map is empty the result is an empty list, so a day with totals but no records
        // returns no rows, not even a header.
        if (totalMap.isEmpty()) {
            return allDayData;
        } else {
            Map<String, List<AccountCategoryDetail>> detailMap = this.groupCategoriesByDay(details);
            if (detailMap.isEmpty()) {
                return allDayData;
            } else {
                // Days already emitted. Iterating the raw totals, not the map, keeps the day order
                // of the query, and this list stops a day with both an income and an expense total
                // from getting two headers.
                List<String> daysSortedList = new ArrayList();
                Iterator totalIterator = totals.iterator();

                while(true) {
                    while(totalIterator.hasNext()) {
                        ExpensesIncomeTotalEveryDay total = (ExpensesIncomeTotalEveryDay)totalIterator.next();
                        String day = total.getOneDay();
                        if (!daysSortedList.contains(day)) {
                            List<AccountCategoryDetail> dayDetails = (List)detailMap.get(day);
                            AccountDetailAndTotalByDay parentItem = new AccountDetailAndTotalByDay();
                            parentItem.type = 0;
                            // Each total of the day fills one slot of the header: a
                            // category_type_main of "income" goes to the income slot and any other
                            // value to the expense slot. A later row for the same slot replaces an
                            // earlier one.
                            Iterator dayTotalIterator = ((List)totalMap.get(day)).iterator();

                            while(dayTotalIterator.hasNext()) {
                                ExpensesIncomeTotalEveryDay everyDay = (ExpensesIncomeTotalEveryDay)dayTotalIterator.next();
                                if ("income".equals(everyDay.category_type_main())) {
                                    parentItem.incTotalEveryDay = everyDay;
                                } else {
                                    parentItem.expTotalEveryDay = everyDay;
                                }
                            }

                            allDayData.add(parentItem);
                            // A day that has totals but no records still keeps its header, with no
                            // rows under it.
                            if (dayDetails != null) {
                                Iterator detailIterator = dayDetails.iterator();

                                while(detailIterator.hasNext()) {
                                    AccountCategoryDetail allItem = (AccountCategoryDetail)detailIterator.next();
                                    AccountDetailAndTotalByDay myItem = new AccountDetailAndTotalByDay();
                                    myItem.type = 1;
                                    myItem.detail = allItem;
                                    allDayData.add(myItem);
                                }
                            }

                            daysSortedList.add(day);
                        }
                    }

                    return allDayData;
                }
            }
        }
    }

    /**
     * Buckets records by the day string of their account_detail. Order inside each bucket follows
     * the input, so the rows under a header appear in the order the query returned them.
     */
    private Map<String, List<AccountCategoryDetail>> groupCategoriesByDay(List<AccountCategoryDetail> data) {
        Map<String, List<AccountCategoryDetail>> detailMap = new HashMap();
        Iterator<AccountCategoryDetail> iterator = data.iterator();

        while(iterator.hasNext()) {
            AccountCategoryDetail detail = (AccountCategoryDetail)iterator.next();
            String detailDay = detail.account_detail().getOneDay();
            if (detailMap.containsKey(detailDay)) {
                ((List)detailMap.get(detailDay)).add(detail);
            } else {
                List<AccountCategoryDetail> list = new ArrayList();
                list.add(detail);
                detailMap.put(detailDay, list);
            }
        }

        return detailMap;
    }

    /**
     * Buckets daily totals by day string. A day may hold several entries, which buildDayItems
     * splits into the header's income and expense slots.
     */
    private Map<String, List<ExpensesIncomeTotalEveryDay>> groupTotalsByDay(List<ExpensesIncomeTotalEveryDay> totals) {
        Map<String, List<ExpensesIncomeTotalEveryDay>> totalMap = new HashMap();
        Iterator iterator = totals.iterator();

        while(iterator.hasNext()) {
            ExpensesIncomeTotalEveryDay total = (ExpensesIncomeTotalEveryDay)iterator.next();
            String incomeDay = total.getOneDay();
            total.sum_account();
            total.category_type_main();
            if (totalMap.containsKey(incomeDay)) {
                totalMap.get(incomeDay).add(total);
            } else {
                List<ExpensesIncomeTotalEveryDay> list = new ArrayList();
                list.add(total);
                totalMap.put(incomeDay, list);
            }
        }

        return totalMap;
    }

    @Override
    public void loadDayDetails(long curDate) {
        // Disposing the earlier observer first means a slow query for a previously chosen date
        // cannot overwrite the view after a newer date was requested.
        this.disposeDayDetailObserver();
        this.dayDetailObserver = new DisposableObserver<List<AccountDetailAndTotalByDay>>() {
            public void onNext(@NonNull List<AccountDetailAndTotalByDay> accountDetailAndTotalByDays) {
                view.showDetailsByDay(accountDetailAndTotalByDays, curDate);
            }

            // On error the day shows no rows instead of the previous day's.
            public void onError(@NonNull Throwable e) {
                view.showDetailsByDay(new ArrayList<AccountDetailAndTotalByDay>(), curDate);
            }

            public void onComplete() {
            }
        };


        // Runs on the io scheduler. An exception thrown in this block reaches onError, which shows
        // an empty day.
        Observable.create((ObservableEmitter<List<AccountDetailAndTotalByDay>> emitter) -> {
            String userId = UserManager.getUserId();
            int key = LedgerBookManager.INSTANCE.getBookId();
            // The DAO queries match on separate year, month and day strings together with the user
            // id and the current book id.
            String year = DateUtils2.formatYear(curDate);
            String month = DateUtils2.formatMonth(curDate);
            String day = DateUtils2.formatDay(curDate);
            List<LedgerAccountCategoryRemarkDetail> list = this.getDetailDao().getRemarkDetailsByDate(year, month, day, userId, key);
            List<AccountCategoryDetail> details = new ArrayList();
            if (list != null && list.size() > 0) {
                // In a multi-member book each record is labelled "@" plus its owner's nickname;
                // otherwise the label passed to transToOld is an empty string.
                Boolean isMultiple = LedgerBookManager.INSTANCE.isMultiple();

                for (LedgerAccountCategoryDetail detail : list) {
                    details.add(detail.transToOld(isMultiple ? "@" + LedgerBookManager.INSTANCE.getMemberNickName(detail.getOwner_uid()) : ""));
                }
            }

            // The day's totals come from a second query and are converted with transToOld, so that
            // buildDayItems works on the same bean types as the records.
            List<ExpensesIncomeTotalByDay> totals = this.getDetailDao().getDayTypeTotalsByDate(year, month, day, userId, key);
            List<ExpensesIncomeTotalEveryDay> totallist = new ArrayList();
            if (totals != null && totals.size() > 0) {
                Iterator totalIterator = totals.iterator();

                while (totalIterator.hasNext()) {
                    ExpensesIncomeTotalByDay t = (ExpensesIncomeTotalByDay)totalIterator.next();
                    totallist.add(t.transToOld());
                }
            }

            // One emission per call. The list is empty when either query returned nothing.
            emitter.onNext(this.buildDayItems(details, totallist));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.dayDetailObserver);
    }

    @Override
    public void showCategory(AccountCategoryDetail categoryDetail) {
        if (deleteObserver != null && !deleteObserver.isDisposed()) {
            deleteObserver.dispose();
        }
        deleteObserver = new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                dispose();
                postRefreshEvent();
            }

            @Override
            public void onError(Throwable e) {
                dispose();
            }

            @Override
            public void onComplete() {
                dispose();
            }
        };
        Observable.create(emitter -> {
            String userId = UserManager.getUserId();
            getCategoryDao().deleteRecordAndClient(userId, categoryDetail.account_detail().record_id(), categoryDetail.account_detail().client_id());
            EventBus.getDefault().post(new DateHolder(categoryDetail.account_detail().getDate()));
            EventBus.getDefault().post(new RecordChangedEvent());
            EventBus.getDefault().post(new ToggleOption());
            emitter.onNext("");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(deleteObserver);
    }

    @Override
    public void releaseObservers(Context context) {
        super.releaseObservers(context);
        if (markedDaysObserver != null) markedDaysObserver.dispose();
        if (deleteObserver != null) deleteObserver.dispose();
        if (updateObserver != null) updateObserver.dispose();
    }

    @Override
    public void loadMonthMarks(long c) {
        if (markedDaysObserver != null && !markedDaysObserver.isDisposed()) {
            markedDaysObserver.dispose();
        }
        markedDaysObserver = new DisposableObserver<List<String>>() {
            @Override
            public void onNext(List<String> strings) {
                dispose();
                // Starts a fresh list, so a null or empty result clears the marks instead of
                // keeping the previous month's.
                List<Integer> daysList = new ArrayList<>();
                if (strings == null || strings.isEmpty()) {
                    calendarView.showMarkedDays(daysList);
                    return;
                }
                for (String s : strings) {
                    // Each day string is parsed as a decimal number; for example "07" becomes 7.
                    daysList.add(Integer.parseInt(s));
                }
                calendarView.showMarkedDays(daysList);
            }

            @Override
            public void onError(Throwable e) {
                // A failed query also clears the marks.
                dispose();
                calendarView.showMarkedDays(new ArrayList<Integer>());
            }

            @Override
            public void onComplete() {
                dispose();
            }
        };
        Observable.create(emitter -> {
            String userId = UserManager.getUserId();
            int bookId = LedgerBookManager.INSTANCE.getBookId();
            String year = DateUtils2.formatYear(c);
            String month = DateUtils2.formatMonth(c);
            List<String> days = getDetailDao().getRecordDaysByMonth(year, month, userId, bookId);
            emitter.onNext(days);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(markedDaysObserver);
    }

    @Override
    public void showAccountInfo(String year, String month, String day) {
        if (updateObserver != null && !updateObserver.isDisposed()) {
            updateObserver.dispose();
        }
        updateObserver = new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                dispose();
                postRefreshEvent();
            }

            @Override
            public void onError(Throwable e) {
                dispose();
            }

            @Override
            public void onComplete() {
                dispose();
            }
        };
        Observable.create(emitter -> {
            String userId = UserManager.getUserId();
            int bookId = LedgerBookManager.INSTANCE.getBookId();
            List<String> ids = getCategoryDao().getClientIdsByDate(userId, bookId, year, month, day);
            getCategoryDao().deleteDateAndClientIds(userId, bookId, year, month, day, ids);
            EventBus.getDefault().post(new DateHolder(DateUtils2.parseDateParts(year, month, day)));
            EventBus.getDefault().post(new RecordChangedEvent());
            EventBus.getDefault().post(new ToggleOption());
            emitter.onNext("");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(updateObserver);
    }

    private void postRefreshEvent() {
        // The sync request carries the source string "calendar_old".
        EventBus.getDefault().post(new SyncSource("calendar_old"));
    }
}
