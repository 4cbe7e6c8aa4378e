/*
 * Loads calendar data for the family ledger. For each query it disposes the previous observer of
 * that kind, then subscribes a new one to a repository query. The query is built from the selected
 * date, the default account id and the inviter and invitee of the family link, along with their
 * dates. Day details go to the DetailPresenter's view and marked days go to the CalendarMarkView.
 * Both observers substitute an empty list on error. releaseObservers must be called when the view
 * is destroyed so that neither observer outlives it.
 */
package com.fennovo.jizhang.family.calendar;

import android.content.Context;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.family.cache.FamilyManager;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.calendar.CalendarContract;
import com.fennovo.jizhang.module.calendar.CalendarMarkView;
import com.fennovo.jizhang.module.detail.DetailPresenter;
import com.fennovo.jizhang.utils.DateUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class FamilyCalendarPresenter extends DetailPresenter implements CalendarContract {

    CalendarMarkView markView;
    DisposableObserver listObserver;
    DisposableObserver detailObserver;

    /**
     * The same view is given to the superclass as its view and also kept as markView, because only
     * CalendarMarkView declares showMarkedDays.
     */
    public FamilyCalendarPresenter(CalendarMarkView view) {
        super(view, AccountApp.getComponent(AccountApp.getInstance()).getRepository());
        markView = view;
    }

    /**
     * Returns inviter id, invitee id, inviter time and invitee time in that order. Both times are
     * parsed to epoch milliseconds and stored as decimal strings. Callers pass them to the
     * repository as indexes 0, 2, 1, 3, which gives inviter id, inviter time, invitee id, invitee
     * time.
     */
    private String[] buildQueryParams() {

        String openingUserId = FamilyManager.INSTANCE.getInviter();
        long startTime = DateUtils2.parseDateTimeToMillis(FamilyManager.INSTANCE.getInviterDate());
        String acceptingUserId = FamilyManager.INSTANCE.getInvitee();
        long endTime = DateUtils2.parseDateTimeToMillis(FamilyManager.INSTANCE.getInviteeDate());

        String[] params = new String[4];
        params[0] = openingUserId;
        params[1] = acceptingUserId;
        params[2] = startTime + "";
        params[3] = endTime + "";
        return params;
    }


    /**
     * Each call replaces any running month query, so only the latest month's result reaches the
     * view.
     */
    @Override
    public void loadMonthMarks(long time) {
        final String accountID = TallyDefaults.defaultId();
        final String year = DateUtils2.formatYear(time);
        final String month = DateUtils2.formatMonth(time);
        String[] args = buildQueryParams();
        if (listObserver != null && !listObserver.isDisposed()) {
            listObserver.dispose();
        }
        listObserver = new DisposableObserver<List<String>>() {
            @Override
            public void onNext(List<String> value) {
                // Each returned string is parsed as a day number. For example, "3" and "17" become
                // marks on days 3 and 17. Null or empty results still push an empty list, which
                // clears the previous month's marks.
                List<Integer> rs = new ArrayList<>();
                if (value == null || value.isEmpty()) {
                    markView.showMarkedDays(rs);
                    return;
                }
                for (String v : value) {
                    rs.add(Integer.parseInt(v));
                }
                markView.showMarkedDays(rs);
            }

            // On failure the marks are cleared rather than left showing the previous month.
            @Override
            public void onError(Throwable e) {
                markView.showMarkedDays(new ArrayList<Integer>());
            }

            @Override
            public void onComplete() {

            }
        };
        accountRepository.observeDaysWithData(year, month, args[0], args[2], args[1], args[3], accountID).subscribe(listObserver);

    }

    /**
     * Disposes both observers after the superclass releases its own state. Calling it again is
     * harmless because disposed observers are skipped.
     */
    @Override
    public void releaseObservers(Context context) {
        super.releaseObservers(context);
        if (listObserver != null && !listObserver.isDisposed()) {
            listObserver.dispose();
        }
        if (detailObserver != null && !detailObserver.isDisposed()) {
            detailObserver.dispose();
        }
    }

    /**
     * Like loadMonthMarks, but it also passes the day and hands the original timestamp back to the
     * view with the result.
     */
    @Override
    public void loadDayDetails(long time) {
        final String accountID = TallyDefaults.defaultId();
        final String year = DateUtils2.formatYear(time);
        final String month = DateUtils2.formatMonth(time);
        final String date = DateUtils2.formatDay(time);
        String[] args = buildQueryParams();
        if (detailObserver != null && !detailObserver.isDisposed()) {
            detailObserver.dispose();
        }
        detailObserver = new DisposableObserver<List<AccountDetailAndTotalByDay>>() {
            @Override
            public void onNext(@NonNull List<AccountDetailAndTotalByDay> accountDetailAndTotalByDays) {
                view.showDetailsByDay(accountDetailAndTotalByDays, time);
            }

            // An error is shown as an empty day, so the fragment shows its empty view instead of
            // stale entries.
            @Override
            public void onError(@NonNull Throwable e) {
                view.showDetailsByDay(new ArrayList<AccountDetailAndTotalByDay>(), time);
            }

            @Override
            public void onComplete() {

            }
        };
        accountRepository.getDetailsAndTotalsByDay(year, month, date, args[0], args[2], args[1], args[3], accountID
        ).subscribe(detailObserver);


    }
}
