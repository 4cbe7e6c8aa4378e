/*
 * Loads bill data for the current user's default tally from DetailRepository and passes it to
 * BillView, as per-month lists for a chosen year, per-year lists, summary maps, or a has-records
 * flag. The month and year list loads zip three repository streams: the first record date, the
 * last record date and the grouped totals. They then fill BillData.dailyBills through
 * loadMonthRange or loadYearRange, with zero rows for periods that have no records. Each load
 * stores its observer in one of three fields so that release can dispose whatever each field holds
 * at that moment.
 */
package com.fennovo.jizhang.module.bill;

import android.content.Context;
import android.util.Log;

import com.fennovo.jizhang.config.ReportPeriod;
import com.fennovo.jizhang.db.bean.FirstOrLastDate;
import com.fennovo.jizhang.db.bean.GetExpensesIncomeRecordCount;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MonthCycleUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function3;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillDetailPresenter implements BillPresenter {
    DetailRepository dao;
    BillView view;
    /**
     * Shared by loadMonthBill and loadYearBills. detailObserver is likewise shared by
     * loadMonthDetail and loadYearTotal, so a later call replaces the earlier reference.
     */
    DisposableObserver summaryObserver;
    DisposableObserver detailObserver;
    DisposableObserver countObserver;

    public BillDetailPresenter(DetailRepository dao, BillView view) {
        this.dao = dao;
        this.view = view;
    }

    /**
     * 生成12月到1月的月份列表
     */
    private ArrayList<String> buildMonthTimeMap() {
        // Kept in descending order, so index 0 is "12" and index 11 is "01". loadMonthRange walks
        // ascending indices to list months newest first, and uses these strings as-is as lookup
        // keys into orderedBills.
        ArrayList<String> monthList = new ArrayList<>();
        monthList.add("12");
        monthList.add("11");
        monthList.add("10");
        monthList.add("09");
        monthList.add("08");
        monthList.add("07");
        monthList.add("06");
        monthList.add("05");
        monthList.add("04");
        monthList.add("03");
        monthList.add("02");
        monthList.add("01");
        return monthList;
    }


    @Override
    public void loadMonthDetail(final String currentYear) {
        String userId = UserManager.getUserId();
        String tallyId = TallyDefaults.defaultId();
        // onNext disposes the observer before building the month range and showing the list.
        // onError only logs, so the view gets nothing when the query fails.
        detailObserver = new DisposableObserver<BillData>() {
            @Override
            public void onComplete() {
                dispose();
                Log.d("BillDetailPresenter", " onComplete ");
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d("BillDetailPresenter", " onError ");
            }

            @Override
            public void onNext(@NonNull BillData billData) {
                dispose();
                loadMonthRange(billData, currentYear);
                view.showBillList(billData.dailyBills);
            }
        };
        Observable<FirstOrLastDate> firstObservable = dao.getFirstDate(userId, tallyId);
        Observable<FirstOrLastDate> lastObservable = dao.getLastDate(userId, tallyId);

        // The year runs from January of currentYear up to January of the next year.
        String startYear = currentYear, endYear = DateUtils2.formatYear(DateUtils2.firstDayOfNextMonth(
                DateUtils2.parseDateParts(currentYear, "12", "01")));
        // For currentYear "2023" this gives a query range of 2023-01 to 2024-01, since
        // firstDayOfNextMonth of December 1 moves into January of the next year.
        String startMonth = "01", endMonth = "01";

        int startDay = ReportPeriod.INSTANCE.getStartDay();
        //修正跨年问题
        if (startDay > 1) {
            // endYear and endMonth are taken again from the first day of the month after December
            // of currentYear, this time through formatYear and formatMonth.
            Date startDate = DateUtils2.parseDateParts(currentYear, "12", "01");
            Date endDate = DateUtils2.firstDayOfNextMonth(startDate);
            endYear = DateUtils2.formatYear(endDate.getTime());
            endMonth = DateUtils2.formatMonth(endDate.getTime());
        }

        // Zero-pads to two digits, so 5 becomes "05" while 15 stays "15".
        String startDayStr = startDay < 10 ? ("0" + startDay) : String.valueOf(startDay);

        Observable<Map<String, Map<String, String>>> orderMapObservable = dao.getMonthlyBills(startYear, startMonth,
                endYear, endMonth, startDayStr, userId, tallyId);

        // zip pairs one emission from each of the three sources and emits a single BillData. An
        // exception thrown in apply reaches detailObserver.onError.
        Observable.zip(firstObservable, lastObservable, orderMapObservable, new Function3<FirstOrLastDate, FirstOrLastDate, Map<String, Map<String, String>>, BillData>() {
            @Override
            public BillData apply(FirstOrLastDate firstDate, FirstOrLastDate lastDate, Map<String, Map<String, String>> stringMapMap) throws Exception {
                BillData billData = new BillData();
                // If any source is empty, startTime, endTime and orderedBills stay null, which
                // loadMonthRange treats as having no records.
                if (!firstDate.isEmpty() && !lastDate.isEmpty() && !stringMapMap.isEmpty()) {
                    Long startTime = firstDate.getDate();
                    Long endTime = lastDate.getDate();

                    billData.startTime = startTime;
                    billData.endTime = endTime;
                    // The cast keeps the repository's key order. A Map of another type throws
                    // ClassCastException inside apply, which then ends in onError.
                    billData.orderedBills = (LinkedHashMap<String, Map<String, String>>) stringMapMap;
                }
                return billData;
            }
        }).subscribe(detailObserver);
    }

    /**
     * Fills dailyBills for currentYear, newest month first, limited to the months between the
     * first and last records that fall in that year. Months without data get zero rows.
     */
    private void loadMonthRange(BillData billData, String currentYear) {
        //set default time to avoid null pointer
        if (billData.startTime == null || billData.endTime == null || billData.orderedBills == null) {
            // With no records, the list has a single zero entry for the month in which the current
            // report cycle starts.
            Long currentTime = MonthCycleUtil.INSTANCE.getCurrentCycleStart(ReportPeriod.INSTANCE.getStartDay()).getTime();
            billData.startTime = currentTime;
            billData.endTime = currentTime;
            billData.dailyBills = new LinkedHashMap<>();
            putDayEntry(billData, DateUtils2.formatMonth(currentTime), null);
            return;
        }
        ArrayList<String> monthTimeList = buildMonthTimeMap();

        // These hold the year strings of the first and last records, which are compared with
        // currentYear as strings.
        String firstDate = DateUtils2.formatYear(billData.startTime);
        String lastDate = DateUtils2.formatYear(billData.endTime);
        billData.dailyBills = new LinkedHashMap<>();
        // This branch is checked first. When the first and last records share a year, the list
        // runs from the last record's month down to the first record's month.
        if (currentYear.equals(lastDate)) {
            //year of the last record
            int index = 0;
            int startDay = ReportPeriod.INSTANCE.getStartDay();
            // The last record's month key is adjusted by the cycle start day, so a record made
            // before that day may take a different key.
            String currentMonth = cycleMonthKey(billData.endTime, startDay);
            index = monthTimeList.indexOf(currentMonth);
            // The first record's month is taken by the same start day rule; one that falls in the
            // year before (January before the start day) leaves the list running to January.
            String firstMonth = cycleMonthKey(billData.startTime, startDay);
            // If the first record is in the same year and its key is in the list, the range stops
            // at its month. For example, last "10" (index 2) and first "03" (index 9) give the
            // eight months 10 down to 03. Otherwise the range runs to "01" at index 11.
            int endIndex = currentYear.equals(firstDate) && monthTimeList.contains(firstMonth)
                    ? monthTimeList.indexOf(firstMonth)
                    : monthTimeList.size() - 1;
            for (int i = index; i <= endIndex; i++) {
                String k = monthTimeList.get(i);
                Map<String, String> v = billData.orderedBills.get(k);
                putDayEntry(billData, k, v);
            }

        } else if (currentYear.equals(firstDate)) {
            //year of the first record
            String currentMonth;
            // This branch is only reached when currentYear is not the last record's year. Here the
            // month comes from plain formatMonth, without the start-day adjustment.
            currentMonth = DateUtils2.formatMonth(billData.startTime);
            int firstMonthIndex = monthTimeList.indexOf(currentMonth);
            // Runs from December down to the first record's month. A first record in "04" (index
            // 8) yields nine entries, 12 down to 04.
            for (int i = 0; i <= firstMonthIndex; i++) {
                String k = monthTimeList.get(i);
                Map<String, String> v = billData.orderedBills.get(k);
                putDayEntry(billData, k, v);
            }
        } else if (Integer.parseInt(currentYear) < Integer.parseInt(lastDate) && Integer.parseInt(currentYear) > Integer.parseInt(firstDate)) {
            //中间
            billData.dailyBills = new LinkedHashMap<>();
            // A year strictly between the first and last record years lists all twelve months.
            for (String k : monthTimeList) {
                Map<String, String> v = billData.orderedBills.get(k);
                putDayEntry(billData, k, v);
            }
        } else {
            // A year outside the record range shows an empty list.
            billData.dailyBills = new LinkedHashMap<>();
        }
    }

    /**
     * A record's month key: one that falls before the cycle start day takes its key from
     * formatMonthIndex instead of formatMonth.
     */
    private static String cycleMonthKey(Long time, int startDay) {
        // Compares the day of month as an int. With startDay 10, a record on day "05" gives 5 <
        // 10, so the key comes from formatMonthIndex.
        if (Integer.parseInt(DateUtils2.formatDay(time)) < startDay) {
            return DateUtils2.formatMonthIndex(time);
        }
        return DateUtils2.formatMonth(time);
    }

    /**
     * Adds a month or year entry to dailyBills. A null v becomes a row of three "0.00" values, so
     * periods without records still appear.
     */
    private void putDayEntry(BillData billData, String month, Map<String,String> v) {
        if (v == null) {
            Map<String, String> objectMap = new HashMap<>();
            objectMap.put("expenses", "0.00");
            objectMap.put("income", "0.00");
            objectMap.put("surplus", "0.00");
            billData.dailyBills.put(month, objectMap);
        } else {
            // Reads orderedBills again under the same key. Every caller gets v from orderedBills
            // with that key, so the stored value equals v.
            billData.dailyBills.put(month, billData.orderedBills.get(month));
        }
    }

    @Override
    public void loadDayBill(String date) {
        String userId = UserManager.getUserId();
        String tallyId = TallyDefaults.defaultId();
        // The view is told true when at least one non-null count is above zero, and false for a
        // null or empty list. onError does nothing, so the visibility is left as it was.
        countObserver = new DisposableObserver<List<GetExpensesIncomeRecordCount>>() {
            @Override
            public void onComplete() {
                dispose();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<GetExpensesIncomeRecordCount> value) {
                if (value != null && value.size() > 0) {
                    boolean hasData = false;
                    for (GetExpensesIncomeRecordCount one : value) {
                        if (one != null) {
                            if (one.count() > 0) {
                                hasData = true;
                                break;
                            }
                        }
                    }
                    view.onVisibilityChanged(hasData);
                } else {
                    view.onVisibilityChanged(false);
                }
            }
        };
        // The query is made for the given date string with the same user and tally.
        dao.getExpensesIncomeRecordCountByYear(date, userId, tallyId).subscribe(countObserver);
    }


    @Override
    public void release(Context context) {
        // Each field holds only the most recent observer of its kind. Observers replaced by
        // earlier calls are not reached here.
        if (summaryObserver != null) {
            summaryObserver.dispose();
        }
        if (detailObserver != null) {
            detailObserver.dispose();
        }
        if (countObserver != null) {
            countObserver.dispose();
        }
    }

    @Override
    public void loadMonthBill(final String currentYear) {
        String userId = UserManager.getUserId();
        String tallyId = TallyDefaults.defaultId();
        // Unlike detailObserver, this observer disposes itself on error as well as after the first
        // value.
        summaryObserver = new DisposableObserver<Map<String, String>>() {

            @Override
            public void onError(@NonNull Throwable e) {
                dispose();
                Log.d("BillDetailPresenter", " onError ");
            }

            @Override
            public void onComplete() {
                Log.d("BillDetailPresenter", " onComplete ");
            }

            @Override
            public void onNext(@NonNull Map<String, String> stringAccountResultModelMap) {
                dispose();
                view.showSummary(stringAccountResultModelMap);
            }
        };


        // Builds the same January-to-next-January range, with the start day passed separately, as
        // loadMonthDetail does for the monthly list.
        String startYear = currentYear, startMonth = "01";
        // The year runs up to January of the next year.
        String endYear = DateUtils2.formatYear(DateUtils2.firstDayOfNextMonth(
                DateUtils2.parseDateParts(currentYear, "12", "01"))), endMonth = "01";

        int startDay = ReportPeriod.INSTANCE.getStartDay();

        if (startDay > 1) {
            Date startDate = DateUtils2.parseDateParts(startYear, "12", "01");;
            Date endTime = DateUtils2.firstDayOfNextMonth(startDate);
            endYear = DateUtils2.formatYear(endTime.getTime());
            endMonth = DateUtils2.formatMonth(endTime.getTime());
        }

        String startDayStr = startDay < 10 ? ("0" + startDay) : String.valueOf(startDay);

        // The returned summary map goes straight to view.showSummary, with no reshaping.
        dao.getYearMonthSummary(startYear, startMonth, endYear, endMonth, startDayStr, userId, tallyId).subscribe(summaryObserver);
    }

    @Override
    public void loadYearBills() {
        String userId = UserManager.getUserId();
        String tallyId = TallyDefaults.defaultId();
        summaryObserver = new DisposableObserver<Map<String, String>>() {

            @Override
            public void onError(@NonNull Throwable e) {
                dispose();
                Log.d("BillDetailPresenter", " onError ");
            }

            @Override
            public void onComplete() {
                Log.d("BillDetailPresenter", " onComplete ");
            }

            @Override
            public void onNext(@NonNull Map<String, String> stringAccountResultModelMap) {
                dispose();
                view.showSummary(stringAccountResultModelMap);
            }
        };
        // Requests totals over all years, so no date range or start day is passed.
        dao.getYearExpenseIncomeTotals(userId, tallyId).subscribe(summaryObserver);
    }

    @Override
    public void loadYearTotal() {
        String userId = UserManager.getUserId();
        String tallyId = TallyDefaults.defaultId();
        detailObserver = new DisposableObserver<BillData>() {
            @Override
            public void onComplete() {
                dispose();
                Log.d("BillDetailPresenter", " onComplete ");
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d("BillDetailPresenter", " onError ");
            }

            @Override
            public void onNext(@NonNull BillData billData) {
                dispose();
                loadYearRange(billData);
                view.showBillList(billData.dailyBills);
            }
        };
        Observable<FirstOrLastDate> firstObservable = dao.getFirstDate(userId, tallyId);
        Observable<FirstOrLastDate> lastObservable = dao.getLastDate(userId, tallyId);

        // The keys of this map are year strings. loadYearRange parses them as ints to place the
        // current year's entry.
        Observable<Map<String, Map<String, String>>> orderMapObservable = dao.yearMonthSummary(userId, tallyId);

        Observable.zip(firstObservable, lastObservable, orderMapObservable, new Function3<FirstOrLastDate, FirstOrLastDate, Map<String, Map<String, String>>, BillData>() {
            @Override
            public BillData apply(FirstOrLastDate firstDate, FirstOrLastDate lastDate, Map<String, Map<String, String>> stringMapMap) throws Exception {
                BillData billData = new BillData();
                if (!firstDate.isEmpty() && !lastDate.isEmpty() && !stringMapMap.isEmpty()) {
                    Long startTime = firstDate.getDate();
                    Long endTime = lastDate.getDate();

                    billData.startTime = startTime;
                    billData.endTime = endTime;
                    billData.orderedBills = (LinkedHashMap<String, Map<String, String>>) stringMapMap;
                }
                return billData;
            }
        }).subscribe(detailObserver);
    }

    /**
     * Copies the yearly rows into dailyBills in the repository's order. If the current cycle year
     * has no row, a zero row for it is added ahead of the first older year.
     */
    private void loadYearRange(BillData billData) {
        //set default time to avoid null pointer
        if (billData.startTime == null || billData.endTime == null || billData.orderedBills == null) {
            // Uses a start day of 1 here rather than the configured report start day.
            Long currentTime = MonthCycleUtil.INSTANCE.getCurrentCycleStart(1).getTime();

            billData.startTime = currentTime;
            billData.endTime = currentTime;
            billData.dailyBills = new LinkedHashMap<>();
            putDayEntry(billData, DateUtils2.formatYear(currentTime), null);
            return;
        }
        billData.dailyBills = new LinkedHashMap<>();
        // The current year is taken from the start of the cycle, with a start day of 1.
        String cycleYear = DateUtils2.formatYear(MonthCycleUtil.INSTANCE.getCurrentCycleStart(1).getTime());
        boolean needAppend = false;

        int currentYearInt = 0;
        try {
            // If the year string does not parse, currentYearInt stays 0. No positive year key then
            // matches or falls below it, so no zero row is inserted.
            currentYearInt = Integer.parseInt(cycleYear);
        } catch (NumberFormatException e) {
        }

        // insert an empty entry for the current year before the first older year if it has no records
        for (String k : billData.orderedBills.keySet()) {
            Map<String, String> v = billData.orderedBills.get(k);
            // Once the current year is found or inserted, later keys skip the check and are copied
            // as they are.
            if (!needAppend) {
                try {
                    int year = Integer.parseInt(k);
                    if (currentYearInt == year) {
                        needAppend = true;
                    } else if (currentYearInt > year) {
                        // This relies on keys arriving newest first. With keys "2021", "2020" and
                        // cycleYear "2023", dailyBills becomes 2023 (zeros), 2021, 2020. Keys
                        // newer than the current year are copied before it without triggering the
                        // insert, and keys that do not parse are still copied.
                        needAppend = true;
                        putDayEntry(billData, cycleYear, null);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
            putDayEntry(billData, k, v);
        }

    }
}
