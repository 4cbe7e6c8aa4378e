/*
 * Turns ledger records into the bill screen's data: month-by-month totals for one chosen year,
 * year-by-year totals for the whole book, and income, expense and surplus summaries, and passes
 * each result to the BillView. Each load method creates a DisposableObserver and stores it in a
 * field. It then runs an Observable on the io scheduler that queries LedgerDao and folds the rows
 * into string maps keyed "income", "expenses" and "surplus", and the observer receives that result
 * on the main thread. List results are reshaped by prepareMonthBills or fillYearBills before
 * display. The book's start day, read from LedgerBookManager, moves records dated before it into
 * the previous billing month and pushes the query's end bound into the next year. updateStartDay
 * saves a new start day, and release disposes whatever observers are currently stored.
 */
package com.fennovo.jizhang.ledger.bill;

import android.content.Context;
import android.util.Log;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.db.bean.MonthListExpensesIncomeTotal;
import com.fennovo.jizhang.db.bean.YearExpensesIncomeTotal;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.db.LedgerDataBase;
import com.fennovo.jizhang.ledger.db.dao.LedgerDao;
import com.fennovo.jizhang.ledger.db.entitiy.FirstOrLastDate;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerMonthListExpensesIncomTotal;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerYearExpensesIncomTotal;
import com.fennovo.jizhang.ledger.event.FilterOption;
import com.fennovo.jizhang.module.bill.BillData;
import com.fennovo.jizhang.module.bill.BillPresenter;
import com.fennovo.jizhang.module.bill.BillView;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MonthCycleUtil;
import com.fennovo.jizhang.utils.MoneyFormatter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the bill screen. Each load runs its queries on the io scheduler and hands one
 * result to the view on the main thread. Each call replaces the stored observer, so release
 * disposes only the latest one per field.
 */
public class BillPresenterImpl implements BillPresenter {
    /**
     * Receives every result; it is only called from onNext callbacks, which run on the main
     * thread.
     */
    BillView view;
    /**
     * Holds the observer from the latest loadMonthBill or loadYearBills call; both methods
     * overwrite this one field.
     */
    DisposableObserver summaryObserver;
    /**
     * Holds the observer from the latest loadMonthDetail or loadYearTotal call; both methods
     * overwrite this one field.
     */
    DisposableObserver billObserver;
    private DisposableObserver<Boolean> startDayObserver;

    /**
     * Created on first use by getLedgerDao, which is first reached inside io-scheduler lambdas.
     */
    private LedgerDao ledgerDao;

    public BillPresenterImpl(BillView view) {
        this.view = view;
    }

    /**
     * Adds one row to orderedBills under key. A null dailyBill inserts a zero row; otherwise the
     * row is read from data.dailyBills by key rather than from the argument, so callers pass that
     * same map's value. Because orderedBills is a LinkedHashMap, the order of calls is the display
     * order.
     */
    private void fillMonth(BillData data, String key, Map<String, String> dailyBill) {
        if(dailyBill == null) {
            Map<String, String> emptyMonth = new HashMap<>();
            emptyMonth.put("expenses", "0.00");
            emptyMonth.put("income", "0.00");
            emptyMonth.put("surplus", "0.00");
            data.orderedBills.put(key, emptyMonth);
        } else {
            data.orderedBills.put(key, data.dailyBills.get(key));
        }
    }

    /**
     * Builds orderedBills for year as month rows from December down to January, limited to months
     * between the earliest and latest recorded dates. If either bound or dailyBills is missing,
     * the result is one zero row for the month that the current billing cycle starts in.
     */
    private void prepareMonthBills(BillData data, String year) {
        if(data.startTime == null || data.endTime == null || data.dailyBills == null) {
            // The current cycle's start is taken with the book's start day, so the fallback row
            // follows the billing month rather than the calendar month.
            long now = MonthCycleUtil.INSTANCE.getCurrentCycleStart(LedgerBookManager.INSTANCE.getStartDay()).getTime();
            data.startTime = now;
            data.endTime = now;
            data.orderedBills = new LinkedHashMap<>();

            fillMonth(data, DateUtils2.formatMonth(now), null);
            return;
        }

        // Keys run "12" down to "01", so list positions map newest month first.
        List<String> months =  getMonthKeys();
        String stYearStr = DateUtils2.formatYear(data.startTime);
        String edYearStr = DateUtils2.formatYear(data.endTime);

        data.orderedBills = new LinkedHashMap<>();
        // This is the year of the latest record, so rows start at its month and run down to
        // January. When the earliest and latest records fall in the same year this branch is
        // taken, and months before the first record also get zero rows.
        if(year.equals(edYearStr)) {
            String edMonthStr;
            int index;
            int endDay = Integer.parseInt(DateUtils2.formatDay(data.endTime));
            int startDay = LedgerBookManager.INSTANCE.getStartDay();
            // Example: with start day 10 and the latest record on the 5th, that record belongs to
            // the previous billing month, so the key is taken from formatMonthIndex instead of
            // formatMonth.
            if(endDay < startDay) {//结束日早于起始日时，结束日期归入上一个账单月
                edMonthStr = DateUtils2.formatMonthIndex(data.endTime);//获取月份的index，这样能对应到正确月份
                index = months.indexOf(edMonthStr);//使用index调整一下
            } else {
                edMonthStr = DateUtils2.formatMonth(data.endTime);//获取2位数月份
                index = months.indexOf(edMonthStr);//使用自然月标记
            }
            // From the end month's position to the end of the list. For example, a latest month of
            // "09" sits at index 3, so the loop fills 09, 08 and so on down to 01.
            for(int i=index; i<months.size(); i++) {
                String month = months.get(i);
                fillMonth(data, month, data.dailyBills.get(month));
            }
        } else if(year.equals(stYearStr)) {
            String stMonthStr = DateUtils2.formatMonth(data.startTime);
            int index = months.indexOf(stMonthStr);
            for(int i=0; i<=index; i++) {
                String month = months.get(i);
                fillMonth(data, month, data.dailyBills.get(month));
            }
        } else {
            // Years strictly between the two bounds get all twelve months. Years outside the range
            // leave orderedBills empty, so the view gets no rows.
            if(Integer.parseInt(year) < Integer.parseInt(edYearStr) && Integer.parseInt(year) > Integer.parseInt(stYearStr)) {//介于起止年份之间
                data.orderedBills = new LinkedHashMap<>();
                for(String month : months) {//全部添加到集合
                    fillMonth(data, month, data.dailyBills.get(month));
                }
            } else {
                data.orderedBills = new LinkedHashMap<>();
            }
        }
    }

    /**
     * 填充年数据
     */
    private void fillYearBills(BillData data) {
        // Builds orderedBills keyed by year, in dailyBills' order, which is the query's row order.
        // If the current year has no row, a zero row for it is inserted just before the first year
        // key that is smaller than it.
        if(data.startTime == null || data.endTime == null || data.dailyBills == null) {
            // Only the year of this cycle start is used, as the key of the placeholder row.
            long now = MonthCycleUtil.INSTANCE.getCurrentCycleStart(1).getTime();
            data.startTime = now;
            data.endTime = now;
            data.orderedBills = new LinkedHashMap<>();
            fillMonth(data, DateUtils2.formatYear(now), null);
            return;
        }

        data.orderedBills = new LinkedHashMap<>();

        // Becomes true once the current year has been matched or inserted, so the placeholder is
        // added at most once.
        boolean canCompleteYear = false;
        //当前年份，转int类型
        String completeStYearStr = DateUtils2.formatYear(MonthCycleUtil.INSTANCE.getCurrentCycleStart(1).getTime());
        // Stays 0 if the year text does not parse; then no key compares below it and no
        // placeholder is inserted.
        int completeStartYear = 0;
        try {
            completeStartYear = Integer.parseInt(completeStYearStr);
        } catch (NumberFormatException ignore) {}

        // Example: with keys listed newest first and the current year absent, the first key below
        // the current year triggers the zero row, so the current year is shown first. Keys that do
        // not parse as numbers skip the check but are still added.
        for(String key : data.dailyBills.keySet()) {//按年份循环
            Map<String, String> dailyBill = data.dailyBills.get(key);//该年份的汇总
            if(!canCompleteYear) {
                try {
                    int currYear = Integer.parseInt(key);//当前循环的年份
                    if(completeStartYear != currYear) {
                        //当前年份大于循环年份时，先补一条当前年份的空数据
                        if(completeStartYear > currYear) {
                            canCompleteYear = true;
                            fillMonth(data, completeStYearStr, null);
                        }
                    } else {
                        canCompleteYear = true;
                    }
                } catch (NumberFormatException ignore) {}
            }
            fillMonth(data, key, dailyBill);
        }
    }

    /**
     * Builds the DAO once and reuses it. There is no locking, and it is called from lambdas that
     * run on io threads.
     */
    private LedgerDao getLedgerDao() {
        if(ledgerDao == null) {
            ledgerDao = LedgerDataBase.Companion.getDataBase(AccountApp.getInstance()).getCategoryDao();
        }
        return ledgerDao;
    }

    /**
     * Descending order; prepareMonthBills relies on these positions for its index ranges.
     */
    private ArrayList<String> getMonthKeys() {
        ArrayList<String> months = new ArrayList<>();
        months.add("12");
        months.add("11");
        months.add("10");
        months.add("09");
        months.add("08");
        months.add("07");
        months.add("06");
        months.add("05");
        months.add("04");
        months.add("03");
        months.add("02");
        months.add("01");

        return months;
    }

    /**
     * Loads one year's month rows. It queries the first and last record dates plus per-month,
     * per-type totals, folds them into BillData.dailyBills, then shapes them with
     * prepareMonthBills on the main thread.
     */
    @Override
    public void loadMonthDetail(String year) {

        billObserver = new DisposableObserver<BillData>() {
            @Override
            public void onNext(@NonNull BillData data) {
                // Disposing before work means this observer handles only the single emission.
                dispose();
                prepareMonthBills(data, year);
                view.showBillList(data.orderedBills);
            }

            @Override
            public void onComplete() {
                dispose();
                Log.d("BillDetailPresenter"," onComplete ");
            }

            // Only logs; the view gets no list when the query throws.
            @Override
            public void onError(@NonNull Throwable e) {
                Log.d("BillDetailPresenter"," onError ");
            }
        };

        // The emitter sends exactly one BillData and never calls onComplete.
        Observable.create((ObservableOnSubscribe<BillData>) e -> {
            String inputYear = year;
            String calYear = inputYear;
            String userId = UserManager.getUserId();
            int bookId = LedgerBookManager.INSTANCE.getBookId();
            int startDay = LedgerBookManager.INSTANCE.getStartDay();
            String calMonth = "01";
            // The last billing month of the year runs into the next January, so the upper bound
            // moves to the first day of the month after December of year. For year Y that is year
            // Y+1, month "01"; with start day 1 the bound stays year Y, month "01".
            if(startDay > 1) {//本月末日之后作为下一年1月算月份
                Date month = DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(year, "12", "01"));
                calYear = DateUtils2.formatYear(month.getTime());
                calMonth = DateUtils2.formatMonth(month.getTime());
            }
            // Zero-pads the start day to two characters, e.g. 5 becomes "05" and 15 stays "15".
            String calStartDay = startDay < 10 ? "0" + startDay : String.valueOf(startDay);

            // These dates become startTime and endTime, which prepareMonthBills uses to limit the
            // months shown.
            FirstOrLastDate earDate = getLedgerDao().getEarliestDate(userId, bookId);
            FirstOrLastDate latDate = getLedgerDao().getLatestDate(userId, bookId);

            List<LedgerMonthListExpensesIncomTotal> data = getLedgerDao().getMonthlyTypeTotalsInRange(inputYear, "01", calYear, calMonth, calStartDay, userId, bookId);
            BillData billData = new BillData();
            if(earDate != null && earDate.getDate() != null) {
                billData.startTime = earDate.getDate();
            }
            if(latDate != null && latDate.getDate() != null) {
                billData.endTime = latDate.getDate();
            }

            // With no rows, dailyBills stays null and prepareMonthBills falls back to its single
            // zero row.
            if(data != null && data.size() > 0) {
                Map<String, Map<String, String>> dailyBills = new LinkedHashMap<>();
                List<MonthListExpensesIncomeTotal> monthListExpensesIncomeTotals = new ArrayList<>();
                for(LedgerMonthListExpensesIncomTotal ledgerDatum : data) {
                    monthListExpensesIncomeTotals.add(ledgerDatum.transToOld());
                }

                // Holds the previous row's month key; when the key changes, the running income and
                // expenses restart from zero.
                String index = null;
                BigDecimal expenses = new BigDecimal(0.0d);
                BigDecimal income = new BigDecimal(0.0d);

                int startDay2 = LedgerBookManager.INSTANCE.getStartDay();
                for(MonthListExpensesIncomeTotal monthData : monthListExpensesIncomeTotals) {
                    String month;

                    String currYear = monthData.year();
                    String day = monthData.day();
                    // Rows in the chosen year move back one month if their day is before the start
                    // day. Example: start day 10 and a row for month 03, day 05 gives monthInt 2,
                    // then key "02". Rows from an earlier year go to "01", and rows from a later
                    // year, such as the next January before the start day, go to "12".
                    if(inputYear.equals(currYear)) {
                        int monthInt = Integer.parseInt(monthData.month());
                        if(Integer.parseInt(day) < startDay2) {
                            monthInt = monthInt - 1;
                        }
                        // Pads to two digits so the keys match getMonthKeys and the lookups in
                        // prepareMonthBills.
                        if(monthInt < 10) {
                            month = "0" + monthInt;
                        } else {
                            month = String.valueOf(monthInt);
                        }
                    } else {
                        if(Integer.parseInt(inputYear) > Integer.parseInt(currYear)) {
                            month = "01";
                        } else {
                            month = "12";
                        }
                    }

                    if(!month.equals(index)) {
                        income = new BigDecimal(0.0d);
                        expenses = new BigDecimal(0.0d);
                    }

                    // The month already has a row: this row's total becomes one side and the other
                    // side is set to zero, then both are added to the stored strings. Example:
                    // stored income "100.00" plus an income row of 50 gives "150.00", and surplus
                    // is recomputed from the new sums.
                    if(dailyBills.containsKey(month)) {
                        Map<String, String> billPerMonth = dailyBills.get(month);
                        Double money = monthData.total();

                        if("income".equals(monthData.category_type_main())) {
                            income = new BigDecimal(money == null ? 0d : money);
                            expenses = new BigDecimal(0);
                        } else {
                            income = new BigDecimal(0);
                            expenses = new BigDecimal(money == null ? 0d : money);
                        }

                        // The running sums live only as the formatted strings written earlier, so
                        // they are parsed back before adding.
                        Double billIncomeSum= Double.parseDouble(billPerMonth.get("income"));
                        BigDecimal billIncome = new BigDecimal(billIncomeSum);
                        Double billExpensesSum = Double.parseDouble(billPerMonth.get("expenses"));
                        BigDecimal billExpenses = new BigDecimal(billExpensesSum);

                        BigDecimal incomeSum = billIncome.add(income);
                        BigDecimal expensesSum = billExpenses.add(expenses);

                        billPerMonth.put("income",MoneyFormatter.twoDecimalFormat.format(incomeSum));
                        billPerMonth.put("expenses", MoneyFormatter.twoDecimalFormat.format(expensesSum));

                        BigDecimal surplus =incomeSum.subtract(expensesSum);
                        billPerMonth.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplus));
                    } else {
                        Map<String, String> billSummaryPerMonth = new HashMap<>();
                        Double money = monthData.total();
                        if("income".equals(monthData.category_type_main())) {
                            income = new BigDecimal(money == null ? 0d : money);
                        } else {
                            expenses = new BigDecimal(money == null ? 0d : money);
                        }

                        //当前月份统计数据
                        billSummaryPerMonth.put("income", MoneyFormatter.twoDecimalFormat.format(income));
                        billSummaryPerMonth.put("expenses", MoneyFormatter.twoDecimalFormat.format(expenses));
                        BigDecimal surplus = income .subtract(expenses);
                        billSummaryPerMonth.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplus));

                        //将当月数据添加进月份集合
                        dailyBills.put(month, billSummaryPerMonth);
                    }

                    // Remembered for the next row's month-change check.
                    index = month;
                }
                billData.dailyBills = dailyBills;
            }

            e.onNext(billData);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(billObserver);
    }

    @Override
    public void loadDayBill(String day) {

    }

    @Override
    public void release(Context context) {
        if(summaryObserver != null) {
            summaryObserver.dispose();
        }
        if(billObserver != null) {
            billObserver.dispose();
        }
        if(startDayObserver != null) {
            startDayObserver.dispose();
        }
    }

    /**
     * Loads a summary for one year, using the same start-day bounds as loadMonthDetail, and passes
     * a map with income, expenses, surplus and year to showSummary.
     */
    @Override
    public void loadMonthBill(String year) {
        summaryObserver = new DisposableObserver<Map<String, String>>() {
            @Override
            public void onNext(@NonNull Map<String, String> summaryMap) {
                dispose();
                view.showSummary(summaryMap);
            }

            @Override
            public void onComplete() {
                Log.d("BillDetailPresenter"," onComplete ");
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dispose();
                Log.d("BillDetailPresenter"," onError ");
            }
        };

        Observable.create((ObservableOnSubscribe<Map<String, String>>) e -> {
            String userId = UserManager.getUserId();
            int bookId = LedgerBookManager.INSTANCE.getBookId();
            int startDay = LedgerBookManager.INSTANCE.getStartDay();
            String calYear = year;
            String calMonth = "01";
            if(startDay > 1) {//本月末日之后作为下一年1月算月份
                Date month = DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(year, "12", "01"));
                calYear = DateUtils2.formatYear(month.getTime());
                calMonth = DateUtils2.formatMonth(month.getTime());
            }
            String calStartDay = startDay < 10 ? "0" + startDay : String.valueOf(startDay);
            // One row per category type is expected. Each row replaces its side's total rather
            // than adding to it, so a later row of the same type wins.
            List<LedgerYearExpensesIncomTotal> timeMoneySumData = getLedgerDao().getYearTypeTotals(year, "01", calYear, calMonth, calStartDay, userId, bookId);
            Map<String, String> billSummaryPerYear = new HashMap<>();
            // Both sides start at zero, so surplus is still defined when only one type has rows;
            // the missing side's key is then absent from the map.
            Double income = 0.0d;
            Double expenses = 0.0d;
            BigDecimal yearExpenses = new BigDecimal(expenses);
            BigDecimal yearIncome = new BigDecimal(income);
            if(timeMoneySumData != null && timeMoneySumData.size() > 0) {
                List<YearExpensesIncomeTotal> yearExpensesIncomeTotals = new ArrayList<>();
                for(LedgerYearExpensesIncomTotal ledgerDatum : timeMoneySumData) {
                    yearExpensesIncomeTotals.add(ledgerDatum.transToOld());
                }

                String lastYear = "";
                for (YearExpensesIncomeTotal yearExpensesIncomeTotalLoaderResult : yearExpensesIncomeTotals)
                {
                    if ("income".equals(yearExpensesIncomeTotalLoaderResult.category_type_main())) {
                        yearIncome = new BigDecimal(yearExpensesIncomeTotalLoaderResult.total());
                        billSummaryPerYear.put("income", MoneyFormatter.twoDecimalFormat.format(yearIncome));
                    } else {
                        yearExpenses = new BigDecimal(yearExpensesIncomeTotalLoaderResult.total());
                        billSummaryPerYear.put("expenses", MoneyFormatter.twoDecimalFormat.format(yearExpenses));
                    }
                    // "year" ends up as the year of the last row processed.
                    lastYear = yearExpensesIncomeTotalLoaderResult.year();
                }
                BigDecimal surplus = yearIncome.subtract(yearExpenses);
                billSummaryPerYear.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplus));
                billSummaryPerYear.put("year", lastYear);
            }
            // With no rows the map is empty, and showSummary still receives it.
            e.onNext(billSummaryPerYear);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(summaryObserver);
    }

    /**
     * Same summary as loadMonthBill, but over every year of this user's book with no date bounds.
     */
    @Override
    public void loadYearBills() {//全部年
        summaryObserver = new DisposableObserver<Map<String, String>>() {
            @Override
            public void onNext(@NonNull Map<String, String> summaryMap) {
                dispose();
                view.showSummary(summaryMap);
            }

            @Override
            public void onComplete() {
                Log.d("BillDetailPresenter"," onComplete ");
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dispose();
                Log.d("BillDetailPresenter"," onError ");
            }
        };

        Observable.create((ObservableOnSubscribe<Map<String, String>>) e -> {
            String userId = UserManager.getUserId();
            int bookId = LedgerBookManager.INSTANCE.getBookId();
            List<LedgerYearExpensesIncomTotal> data = getLedgerDao().getYearTypeTotalsByUser(userId, bookId);
            Map<String, String> billSummaryPerYear = new HashMap<>();
            BigDecimal yearExpenses = new BigDecimal(0.0d);
            BigDecimal yearIncome = new BigDecimal(0.0d);

            List<YearExpensesIncomeTotal> yearExpensesIncomeTotals = new ArrayList<>();
            if(data != null && data.size() > 0) {
                for(LedgerYearExpensesIncomTotal ledgerDatum : data) {
                    yearExpensesIncomeTotals.add(ledgerDatum.transToOld());
                }

                String lastYear = "";
                for (YearExpensesIncomeTotal yearExpensesIncomeTotalLoaderResult : yearExpensesIncomeTotals)
                {
                    if ("income".equals(yearExpensesIncomeTotalLoaderResult.category_type_main())) {
                        yearIncome = new BigDecimal(yearExpensesIncomeTotalLoaderResult.total());
                        billSummaryPerYear.put("income", MoneyFormatter.twoDecimalFormat.format(yearIncome));
                    } else {
                        yearExpenses = new BigDecimal(yearExpensesIncomeTotalLoaderResult.total());
                        billSummaryPerYear.put("expenses", MoneyFormatter.twoDecimalFormat.format(yearExpenses));
                    }
                    lastYear = yearExpensesIncomeTotalLoaderResult.year();
                }
                BigDecimal surplus = yearIncome.subtract(yearExpenses);
                billSummaryPerYear.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplus));
                billSummaryPerYear.put("year", lastYear);
            }
            e.onNext(billSummaryPerYear);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(summaryObserver);
    }

    /**
     * Saves the new start day to the book table on the io thread. Only after the write emits does
     * the main thread update LedgerBookManager and post a FilterOption event, so if the write
     * throws, the in-memory start day is left unchanged.
     */
    public void updateStartDay(int startDay) {
        startDayObserver = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(@androidx.annotation.NonNull Boolean value) {
                LedgerBookManager.INSTANCE.setStartDay(startDay);
                EventBus.getDefault().post(FilterOption.Factory.createType1());
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            LedgerDataBase.Companion.getDataBase(AccountApp.getInstance()).getBookDao().updateBookSdt(UserManager.getUserId(), LedgerBookManager.INSTANCE.getBookId(), startDay);
            e.onNext(true);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(startDayObserver);
    }

    /**
     * Loads one row per year: the same folding as loadMonthDetail, but keyed by the row's year
     * with no start-day shift, then shaped by fillYearBills.
     */
    @Override
    public void loadYearTotal() {
        billObserver = new DisposableObserver<BillData>() {
            @Override
            public void onNext(@NonNull BillData data) {
                dispose();
                fillYearBills(data);
                view.showBillList(data.orderedBills);
            }

            @Override
            public void onComplete() {
                dispose();
                Log.d("BillDetailPresenter"," onComplete ");
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d("BillDetailPresenter"," onError ");
            }
        };

        Observable.create((ObservableOnSubscribe<BillData>) e -> {
            String userId = UserManager.getUserId();
            int bookId = LedgerBookManager.INSTANCE.getBookId();

            FirstOrLastDate earDate = getLedgerDao().getEarliestDate(userId, bookId);
            FirstOrLastDate latDate = getLedgerDao().getLatestDate(userId, bookId);

            // Rows carry a year, a category type and a total; rows of the same year are merged
            // into one entry below.
            List<LedgerMonthListExpensesIncomTotal> data = getLedgerDao().getYearlyTypeTotalsByUser(userId, bookId);
            BillData billData = new BillData();
            if(earDate != null && earDate.getDate() != null) {
                billData.startTime = earDate.getDate();
            }
            if(latDate != null && latDate.getDate() != null) {
                billData.endTime = latDate.getDate();
            }

            if(data != null && data.size() > 0) {
                Map<String, Map<String, String>> dailyBills = new LinkedHashMap<>();

                String index = null;
                BigDecimal expenses = new BigDecimal(0);
                BigDecimal income = new BigDecimal(0);

                Double money = 0d;
                for(LedgerMonthListExpensesIncomTotal monthData : data) {
                    String month;
                    String currYear = monthData.getYear();
                    // The year string is the key, so a "month" entry here holds a whole year's
                    // totals.
                    month = currYear;

                    if(!month.equals(index)) {
                        income = new BigDecimal(0);
                        expenses = new BigDecimal(0);
                    }

                    // Example: an income row of 300 then an expense row of 120 for the same year
                    // give income "300.00", expenses "120.00" and surplus "180.00".
                    if(dailyBills.containsKey(month)) {
                        Map<String, String> billPerMonth = dailyBills.get(month);
                        money = monthData.getTotal();

                        if("income".equals(monthData.getCategory_type_main())) {
                            income = new BigDecimal(money == null ? 0d : money);
                            expenses = new BigDecimal(0);
                        } else {
                            income = new BigDecimal(0);
                            expenses = new BigDecimal(money == null ? 0d : money);
                        }

                        Double billIncomeSum= Double.parseDouble(billPerMonth.get("income"));
                        BigDecimal billIncome = new BigDecimal(billIncomeSum);
                        Double billExpensesSum = Double.parseDouble(billPerMonth.get("expenses"));
                        BigDecimal billExpenses = new BigDecimal(billExpensesSum);

                        BigDecimal incomeSum = billIncome.add(income);
                        BigDecimal expensesSum = billExpenses.add(expenses);

                        billPerMonth.put("income",MoneyFormatter.twoDecimalFormat.format(incomeSum));
                        billPerMonth.put("expenses", MoneyFormatter.twoDecimalFormat.format(expensesSum));

                        BigDecimal surplus =incomeSum.subtract(expensesSum);
                        billPerMonth.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplus));
                    } else {
                        Map<String, String> billSummaryPerMonth = new HashMap<>();
                        money = monthData.getTotal();
                        if("income".equals(monthData.getCategory_type_main())) {
                            income = new BigDecimal(money == null ? 0d : money);
                        } else {
                            expenses = new BigDecimal(money == null ? 0d : money);
                        }

                        //当前年份统计数据
                        billSummaryPerMonth.put("income", MoneyFormatter.twoDecimalFormat.format(income));
                        billSummaryPerMonth.put("expenses", MoneyFormatter.twoDecimalFormat.format(expenses));
                        BigDecimal surplus = income .subtract(expenses);
                        billSummaryPerMonth.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplus));

                        //将当年数据添加进年份集合
                        dailyBills.put(month, billSummaryPerMonth);
                    }

                    index = month;
                }
                billData.dailyBills = dailyBills;
            }

            // Emitted even when there are no rows; fillYearBills then produces its single
            // placeholder row.
            e.onNext(billData);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(billObserver);
    }
}
