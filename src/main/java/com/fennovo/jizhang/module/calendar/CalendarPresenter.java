/*
 * Runs the calendar's two repository queries for the current user and the default book: the days
 * of a month that have entries, and the entries of one day. Each query keeps its own observer
 * field. Starting a new query disposes the previous observer, so a late result for an older date
 * cannot overwrite a newer one, and releaseObservers disposes both. Errors are reported to the
 * view as empty lists, so the screen clears instead of keeping data from an earlier date.
 */
package com.fennovo.jizhang.module.calendar;

import android.content.Context;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.detail.DetailPresenter;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.DateUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class CalendarPresenter extends DetailPresenter implements CalendarContract {

    /**
     * Hold the observer of the latest query of each kind. They are null until the first query
     * runs.
     */
    DisposableObserver markSubscriber;
    DisposableObserver detailSubscriber;

    CalendarMarkView calendarView;

    public CalendarPresenter(CalendarMarkView view) {
        super(view, AccountApp.getAppComponent(AccountApp.getInstance()).getAccountRepository());
        this.calendarView = view;
    }

    @Override
    public void loadMonthMarks(final long time) {
        String userId = UserManager.getUserId();
        String bookName = TallyDefaults.defaultId();

        // Only the year and month of time go to the marks query; its day is not used.
        String year=DateUtils2.formatYear(time);
        String month= DateUtils2.formatMonth(time);
        if (markSubscriber != null && !markSubscriber.isDisposed()) {
            markSubscriber.dispose();
        }
        markSubscriber = new DisposableObserver<List<String>>() {
            @Override
            public void onNext(List<String> strings) {
                List<Integer> markedDays = new ArrayList<>();

                // A null or empty result still calls the view with an empty list, which clears the
                // previous month's marks.
                if (strings == null || strings.isEmpty()) {
                    calendarView.showMarkedDays(markedDays);
                } else {
                    for (String day : strings) {
                        // Each string is parsed as a whole number, so a value such as "07" becomes
                        // day 7.
                        markedDays.add(Integer.parseInt(day));
                    }
                    calendarView.showMarkedDays(markedDays);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
                // Clears marks left from an earlier month when this query fails.
                calendarView.showMarkedDays(new ArrayList<Integer>());
            }
        };
        accountRepository.queryMarkedDays(year, month, userId, bookName).subscribe(markSubscriber);
    }

    @Override
    public void releaseObservers(Context context) {
        // Releases the base presenter's observers first, then both calendar queries.
        super.releaseObservers(context);
        if (markSubscriber != null && !markSubscriber.isDisposed()) {
            markSubscriber.dispose();
        }
        if (detailSubscriber != null && !detailSubscriber.isDisposed()) {
            detailSubscriber.dispose();
        }
    }

    @Override
    public void loadDayDetails(final long time) {
        String userId = UserManager.getUserId();
        String bookName = TallyDefaults.defaultId();
        String year=DateUtils2.formatYear(time);
        String month= DateUtils2.formatMonth(time);
        String day= DateUtils2.formatDay(time);

        if (detailSubscriber != null && !detailSubscriber.isDisposed()) {
            detailSubscriber.dispose();
        }
        detailSubscriber = new DisposableObserver<List<AccountDetailAndTotalByDay>>() {
            @Override
            public void onNext(@NonNull List<AccountDetailAndTotalByDay> details) {
                // Day results go to view, which is declared in DetailPresenter, while marks go to
                // calendarView. The original timestamp is passed back with the rows.
                view.showDetailsByDay(details, time);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Clears rows left from an earlier day when this query fails.
                view.showDetailsByDay(new ArrayList<AccountDetailAndTotalByDay>(), time);
            }

            @Override
            public void onComplete() {

            }
        };
        accountRepository.queryDetailsByDay(year,month,day, userId, bookName)
                .subscribe(detailSubscriber);
    }
}
