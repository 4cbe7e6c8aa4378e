/*
 * Loads family bill data for the two linked members and passes it to a BillView, querying with
 * each member's start time in epoch millis. The month and year list views zip three data-source
 * streams into a BillData: a first date, a first-or-last date, and a per-period income/expense
 * map. They then reshape its dailyBills into an insertion-ordered orderedBills map, adding zero
 * rows for missing periods. The summary views pass a single stream straight to showSummary. Each
 * load stores its observer in summaryObserver or billObserver so release can dispose it, and the
 * query arguments are rebuilt from FamilyManager on every call.
 */
package com.fennovo.jizhang.family.bill;

import android.content.Context;
import android.util.Log;

import com.fennovo.jizhang.db.bean.FirstOrLastDate;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.family.cache.FamilyManager;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.bill.BillData;
import com.fennovo.jizhang.module.bill.BillPresenter;
import com.fennovo.jizhang.module.bill.BillView;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MonthCycleUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function3;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillDetailPresenter implements BillPresenter {
    /**
     * Shared by loadMonthBill and loadYearBills. Each call overwrites it, so release disposes only
     * the summary observer assigned most recently.
     */
    DisposableObserver summaryObserver;
    BillView view;
    DetailRepository dataSource;
    /**
     * Shared by loadMonthDetail and loadYearTotal, and overwritten on each call in the same way as
     * summaryObserver.
     */
    DisposableObserver billObserver;

    public BillDetailPresenter(DetailRepository dataSource, BillView view) {
        this.dataSource = dataSource;
        this.view = view;
    }

    /**
     * Stores one row for month in orderedBills. When bills is null the row has expenses, income
     * and surplus of "0.00"; otherwise it is the dailyBills entry for month, which every caller
     * also passes as bills. Because orderedBills is a LinkedHashMap, call order sets display
     * order, and re-putting an existing key keeps its first position.
     */
    private void putMonthEntry(BillData billData, String month, Map<String, String> bills) {
        if (bills == null) {
            Map<String, String> map = new HashMap();
            map.put("expenses", "0.00");
            map.put("income", "0.00");
            map.put("surplus", "0.00");

            billData.orderedBills.put(month, map);
        } else {
            billData.orderedBills.put(month, billData.dailyBills.get(month));
        }

    }

    /**
     * Builds orderedBills as a list of months, newest first, in buildMonthKeys order. queryMonth
     * is compared with formatYear of the first and last record times. In the first year the list
     * starts at the first record's month; in the last year it stops at the last record's month.
     */
    private void fillMonthsInRange(BillData billData, String queryMonth) {
        if (billData.startTime != null && billData.endTime != null && billData.dailyBills != null) {
            List<String> allMonths = buildMonthKeys();

            String startMonth = DateUtils2.formatYear(billData.startTime);
            String endMonth = DateUtils2.formatYear(billData.endTime);

            billData.orderedBills = new LinkedHashMap<>();
            // The data both starts and ends in the queried year, so only the months between the
            // two records are listed.
            if (queryMonth.equals(startMonth) && queryMonth.equals(endMonth)) {

                String startKey = DateUtils2.formatMonth(billData.startTime);
                String endKey = DateUtils2.formatMonth(billData.endTime);
                int begin = allMonths.indexOf(startKey);
                int end = allMonths.indexOf(endKey);
                // Indexes grow toward January, so the end month has the smaller index. Example:
                // start "03" (index 9) and end "07" (index 5) loop from 5 to 9, giving 07, 06, 05,
                // 04, 03.
                for (int month = end; month <= begin; ++month) {
                    String monthKey = allMonths.get(month);
                    Map<String, String> bills = (Map<String, String>) billData.dailyBills.get(monthKey);
                    this.putMonthEntry(billData, monthKey, bills);
                }

            } else if (queryMonth.equals(startMonth)) {

                String startKey = DateUtils2.formatMonth(billData.startTime);
                int startIndex = allMonths.indexOf(startKey);
                // The queried year is the first year, so the list runs from December (index 0)
                // down to the first record's month; for example, start "03" lists 12 through 03.
                for (int i = 0; i <= startIndex; ++i) {
                    String monthKey = allMonths.get(i);
                    Map<String, String> bills = (Map<String, String>) billData.dailyBills.get(monthKey);
                    this.putMonthEntry(billData, monthKey, bills);
                }

            } else if (queryMonth.equals(endMonth)) {

                String endKey = DateUtils2.formatMonth(billData.endTime);
                int endIndex = allMonths.indexOf(endKey);

                // The queried year is the last year, so the list runs from the last record's month
                // down to January; for example, end "07" lists 07 through 01.
                for (int i = endIndex; i < allMonths.size(); ++i) {
                    String monthKey = allMonths.get(i);
                    Map<String, String> bills = (Map<String, String>) billData.dailyBills.get(monthKey);
                    this.putMonthEntry(billData, monthKey, bills);
                }

            } else if (Integer.parseInt(queryMonth) < Integer.parseInt(endMonth) && Integer.parseInt(queryMonth) > Integer.parseInt(startMonth)) {

                // A year strictly between the first and last years gets all twelve months, with
                // zero rows where dailyBills has no entry. The years are compared as parsed
                // integers, so they must be numeric strings.
                billData.orderedBills = new LinkedHashMap<>();
                Iterator iterator = allMonths.iterator();

                while (iterator.hasNext()) {
                    String monthKey = (String) iterator.next();
                    Map<String, String> bills = (Map<String, String>) billData.dailyBills.get(monthKey);
                    this.putMonthEntry(billData, monthKey, bills);
                }
            } else {
                // The queried year lies outside the record range, so the list stays empty.
                billData.orderedBills = new LinkedHashMap<>();
            }

        } else {
            // A record time or dailyBills is missing; the zip function leaves dailyBills
            // unassigned whenever any source is empty. Every row built in this branch is therefore
            // a zero row.
            billData.orderedBills = new LinkedHashMap<>();
            if (billData.startTime != null && billData.endTime != null) {

                List<String> allMonths = buildMonthKeys();
                String currentStart = DateUtils2.formatYear(billData.startTime);
                String currentEnd = DateUtils2.formatYear(billData.endTime);

                // A year strictly inside the range (neither end year) gets twelve zero months. Any
                // other year gets a single zero row for the current calendar month.
                if (Integer.parseInt(queryMonth) < Integer.parseInt(currentEnd) && Integer.parseInt(queryMonth) > Integer.parseInt(currentStart)) {
                    Iterator iterator = allMonths.iterator();

                    while (iterator.hasNext()) {
                        String monthKey = (String) iterator.next();
                        this.putMonthEntry(billData, monthKey, null);
                    }
                } else {

                    String currentMonth = DateUtils2.formatMonth(System.currentTimeMillis());
                    this.putMonthEntry(billData, currentMonth, null);
                }

            } else {
                // With no record times at all, both times are set to now so they are non-null on
                // return, and one zero row is added for the current month.
                billData.startTime = System.currentTimeMillis();
                billData.endTime = System.currentTimeMillis();
                String currentMonth = DateUtils2.formatMonth(System.currentTimeMillis());

                this.putMonthEntry(billData, currentMonth, null);
            }

        }
    }

    /**
     * Builds orderedBills from dailyBills in that map's iteration order. It inserts a zero row
     * keyed by formatYear of getCurrentCycleStart(1) just before the first key that parses to a
     * smaller integer, unless some earlier key equals it.
     */
    private void fillCurrentMonth(BillData billData) {

        if (billData.startTime != null && billData.endTime != null && billData.dailyBills != null) {
            billData.orderedBills = new LinkedHashMap<>();
            String currentStart = DateUtils2.formatYear(MonthCycleUtil.INSTANCE.getCurrentCycleStart(1).getTime());

            // This stays 0 if the formatted year is not numeric, and then the insert test never
            // matches a positive key.
            int currentStartInt = 0;
            try {
                currentStartInt = Integer.parseInt(currentStart);
            } catch (NumberFormatException notInt) {

            }

            boolean currentAdded = false;
            // Example: with keys "2023" and "2021" and current "2022", nothing happens at 2023; at
            // 2021 the zero "2022" row goes in first, giving 2023, 2022, 2021. If every key is
            // larger than the current year, no current row is added.
            for (String monthStr : billData.dailyBills.keySet()) {
                Map<String, String> MonthBills = billData.dailyBills.get(monthStr);

                if (!currentAdded) {
                    try {
                        int month = Integer.parseInt(monthStr);
                        if (currentStartInt == month) {
                            currentAdded = true;
                        } else if (currentStartInt > month) {
                            this.putMonthEntry(billData, currentStart, null);
                            currentAdded = true;
                        }
                    } catch (NumberFormatException notInt) {
                    }
                }
                this.putMonthEntry(billData, monthStr, MonthBills);
            }

        } else {
            // With no data, both times collapse to the current cycle start and the list holds only
            // that year's zero row.
            long currentTime = MonthCycleUtil.INSTANCE.getCurrentCycleStart(1).getTime();

            billData.startTime = currentTime;
            billData.endTime = currentTime;
            billData.orderedBills = new LinkedHashMap<>();
            String key = DateUtils2.formatYear(currentTime);
            this.putMonthEntry(billData, key, null);
        }

    }

    /**
     * Month keys run from "12" down to "01", so list indexes run opposite to calendar order; the
     * range loops in fillMonthsInRange depend on this.
     */
    private ArrayList<String> buildMonthKeys() {
        ArrayList<String> result = new ArrayList<>();
        result.add("12");
        result.add("11");
        result.add("10");
        result.add("09");
        result.add("08");
        result.add("07");
        result.add("06");
        result.add("05");
        result.add("04");
        result.add("03");
        result.add("02");
        result.add("01");
        return result;
    }

    /**
     * Reads the members from FamilyManager on each call. The array order is inviter, invitee,
     * inviter start millis, invitee start millis, so callers pass indexes 0, 2, 1, 3 to pair each
     * member with its own start time.
     */
    private String[] buildQueryArgs() {
        String inviter = FamilyManager.INSTANCE.getInviter();
        long inviterStart = DateUtils2.parseDateTimeToMillis(FamilyManager.INSTANCE.getInviterDate());
        String invitee = FamilyManager.INSTANCE.getInvitee();
        long inviteeStart = DateUtils2.parseDateTimeToMillis(FamilyManager.INSTANCE.getInviteeDate());

        return new String[]{inviter, invitee,
                "" + inviterStart, "" + inviteeStart};
    }

    @Override
    public void loadDayBill(String day) {
    }

    /**
     * The null checks let this run before any load has assigned the observer fields.
     */
    @Override
    public void release(Context context) {
        if (summaryObserver != null) {
            summaryObserver.dispose();
        }
        if (billObserver != null) {
            billObserver.dispose();
        }
    }

    @Override
    public void loadMonthDetail(final String month) {
        // The args and book id are read once here, so they stay fixed for this request.
        String[] args = buildQueryArgs();
        final String bookId = TallyDefaults.defaultId();
        billObserver = new DisposableObserver<BillData>() {

            @Override
            public void onNext(@NonNull BillData billData) {
                // Disposing first stops any later emission or completion from reaching this
                // observer, so the list is built at most once per call.
                dispose();
                BillDetailPresenter.this.fillMonthsInRange(billData, month);
                view.showBillList(billData.orderedBills);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors are only logged; the view gets nothing, and this observer is not disposed
                // here.
                Log.d("BillDetailPresenter", " onError ");
            }

            @Override
            public void onComplete() {
                dispose();
                Log.d("BillDetailPresenter", " onComplete ");
            }
        };

        // zip pairs the first item of each of the three sources, so nothing is emitted until all
        // three have produced a value. The third source is queried for the given month.
        Observable.zip(dataSource.getFirstDate(args[0], args[2], args[1], args[3], bookId), dataSource.getFirstOrLastDate(args[0], args[2], args[1], args[3], bookId), dataSource.getMonthlyIncomeExpenses(month, args[0], args[2], args[1], args[3], bookId), new Function3<FirstOrLastDate, FirstOrLastDate,
                        Map<String, Map<String, String>>, BillData>() {
                    @Override
                    public BillData apply(FirstOrLastDate firstDate,
                                          FirstOrLastDate lastDate,
                                          Map<String, Map<String, String>> monthBills) throws Exception {
                        BillData billData = new BillData();
                        // dailyBills is assigned only when all three results are non-empty.
                        // Otherwise only the two times are set, which sends fillMonthsInRange into
                        // its zero-filling branch.
                        if (!firstDate.isEmpty() && !lastDate.isEmpty() && !monthBills.isEmpty()) {
                            Long firstDateTime = firstDate.getDate();
                            Long lastDateTime = lastDate.getDate();
                            billData.startTime = firstDateTime;
                            billData.endTime = lastDateTime;

                            billData.dailyBills = monthBills;
                            return billData;
                        } else {

                            Long firstDateTime = firstDate.getDate();
                            Long lastDateTime = lastDate.getDate();
                            billData.startTime = firstDateTime;
                            billData.endTime = lastDateTime;
                            return billData;
                        }
                    }
                })
                .subscribe(billObserver);
    }

    @Override
    public void loadMonthBill(String month) {
        String[] args = buildQueryArgs();
        final String bookId = TallyDefaults.defaultId();
        summaryObserver = new DisposableObserver<Map<String, String>>() {

            @Override
            public void onNext(@NonNull Map<String, String> billData) {
                // Shows the summary once and then disposes; unlike the bill observers, this
                // observer's onError also disposes.
                dispose();
                BillDetailPresenter.this.view.showSummary(billData);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dispose();
                Log.d("BillDetailPresenter", " onError ");
            }

            @Override
            public void onComplete() {
                Log.d("BillDetailPresenter", " onComplete ");
            }
        };

        // The summary stream for the given month, with the same member argument order as the list
        // queries.
        dataSource.getYearSummary(month, args[0], args[2], args[1], args[3], bookId).subscribe(summaryObserver);
    }

    /**
     * Same flow as loadMonthBill, but takes the summary from getYearBalanceSummary with no month argument.
     */
    @Override
    public void loadYearBills() {
        String[] args = buildQueryArgs();
        final String bookId = TallyDefaults.defaultId();
        summaryObserver = new DisposableObserver<Map<String, String>>() {

            @Override
            public void onNext(@NonNull Map<String, String> billData) {
                dispose();
                BillDetailPresenter.this.view.showSummary(billData);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dispose();
                Log.d("BillDetailPresenter", " onError ");
            }

            @Override
            public void onComplete() {
                Log.d("BillDetailPresenter", " onComplete ");
            }
        };
        dataSource.getYearBalanceSummary(args[0], args[2], args[1], args[3], bookId).subscribe(summaryObserver);
    }

    /**
     * Same pipeline as loadMonthDetail with getYearlyExpensesIncomeSummary as the third source, but filled by
     * fillCurrentMonth, so the current cycle's key can be inserted among the entries.
     */
    @Override
    public void loadYearTotal() {
        String[] args = buildQueryArgs();
        final String bookId = TallyDefaults.defaultId();
        billObserver = new DisposableObserver<BillData>() {

            @Override
            public void onNext(@NonNull BillData billData) {

                dispose();
                // fillCurrentMonth keeps dailyBills' own key order and only adds the current
                // cycle's row, instead of building a fixed month list.
                BillDetailPresenter.this.fillCurrentMonth(billData);
                view.showBillList(billData.orderedBills);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d("BillDetailPresenter", " onError ");
            }

            @Override
            public void onComplete() {
                dispose();
                Log.d("BillDetailPresenter", " onComplete ");
            }
        };

        Observable.zip(dataSource.getFirstDate(args[0], args[2], args[1], args[3], bookId), dataSource.getFirstOrLastDate(args[0], args[2], args[1], args[3], bookId), dataSource.getYearlyExpensesIncomeSummary(args[0], args[2], args[1], args[3], bookId), new Function3<FirstOrLastDate, FirstOrLastDate,
                Map<String, Map<String, String>>, BillData>() {
            @Override
            public BillData apply(FirstOrLastDate firstDate,
                                  FirstOrLastDate lastDate,
                                  Map<String, Map<String, String>> yearBills) throws Exception {
                BillData billData = new BillData();
                // Follows the same emptiness rule as loadMonthDetail: unless all three results are
                // non-empty, dailyBills stays unassigned and fillCurrentMonth shows only the
                // current cycle's zero row.
                if (!firstDate.isEmpty() && !lastDate.isEmpty() && !yearBills.isEmpty()) {

                    Long startTime = firstDate.getDate();
                    Long endTime = lastDate.getDate();
                    billData.startTime = startTime;
                    billData.endTime = endTime;

                    billData.dailyBills = yearBills;
                    return billData;
                } else {

                    Long startTime = firstDate.getDate();
                    Long endTime = lastDate.getDate();
                    billData.startTime = startTime;
                    billData.endTime = endTime;
                    return billData;
                }
            }
        }).subscribe(billObserver);
    }
}
