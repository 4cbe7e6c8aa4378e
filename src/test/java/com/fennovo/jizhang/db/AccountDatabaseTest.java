/*
 * Drives the account database through the presenters the screens use, under Robolectric, and
 * checks what reaches their views. Each helper builds a dynamic-proxy view whose named callback
 * completes the shared future `shown`, and `await` blocks on that future, so a helper must create
 * its view before making the presenter call that fills it. Before each test the static component
 * is cleared and the Rx main-thread scheduler is made a trampoline, and after each test Rx's
 * defaults are restored. Toast texts from every proxy in a test collect in `toasts`.
 */
package com.fennovo.jizhang.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.AppComponent;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.module.addaccount.AddAccountPresenterImpl;
import com.fennovo.jizhang.module.addaccount.AddAccountView;
import com.fennovo.jizhang.module.categorysetting.CategoryAddPresenter;
import com.fennovo.jizhang.module.categorysetting.CategoryAddView;
import com.fennovo.jizhang.module.detail.DetailListView;
import com.fennovo.jizhang.module.detail.DetailPresenter;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * shark_account.db as the screens reach it through AccountApp's component: the add screen's save,
 * the detail screen's month list and totals, the category add and the schema upgrade.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDatabaseTest {

    /**
     * Replaced by each call to view, so await only sees the result of the most recently built
     * view; a late delivery to an older proxy completes that proxy's own future, which nothing
     * reads any more.
     */
    private CompletableFuture<Object> shown;
    /**
     * The first argument of every showToast call on any proxy of this test, in call order; JUnit
     * builds a new instance per test, so the list starts empty each time.
     */
    private final List<Object> toasts = new ArrayList<>();

    @Before
    public void freshComponent() throws Exception {
        // The component is static and would still hold the previous test's application and file.
        Field component = AccountApp.class.getDeclaredField("component");
        component.setAccessible(true);
        // A null target is how Field.set writes a static field, so the next getDatabase call
        // cannot reuse the previous test's component.
        component.set(null, null);
        // Results are delivered on the calling thread instead of a main looper the test holds.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Removes the trampoline handler so later tests in the same JVM get RxAndroid's default
        // main scheduler again.
        RxAndroidPlugins.reset();
    }

    /** A view that completes {@link #shown} with the first list or map the presenter hands it. */
    @SuppressWarnings("unchecked")
    private <T> T view(Class<T> type, String method) {
        // The lambda captures the local `first`, not the field, so each proxy completes the future
        // it was built with even after `shown` is replaced.
        CompletableFuture<Object> first = shown = new CompletableFuture<>();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            // CompletableFuture.complete has no effect once done, so only the first call's
            // argument is kept and later calls of the same method are ignored.
            if (m.getName().equals(method)) first.complete(args[0]);
            if (m.getName().equals("showToast")) toasts.add(args[0]);
            // Null suits the void callbacks used here; an interface method with a primitive return
            // type would throw on unboxing this null.
            return null;
        });
    }

    private <T> T await() throws Exception {
        // Fails the test with a TimeoutException after 10 seconds if the presenter never calls the
        // awaited method, instead of hanging.
        @SuppressWarnings("unchecked") T t = (T) shown.get(10, TimeUnit.SECONDS);
        return t;
    }

    private static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Clearing zeroes seconds and milliseconds, so two calls with the same date give equal
        // values.
        c.clear();
        // Calendar months count from zero, so month 3 becomes index 2, March, and the time is set
        // to 12:00 of that day.
        c.set(year, month - 1, day, 12, 0);
        return c.getTimeInMillis();
    }

    /**
     * showDate picks the cycle and startDay the day of the month it begins on; the list holds a
     * day row followed by that day's records, so one record on 15 March gives two rows.
     */
    private List<AccountDetailAndTotalByDay> monthList(long showDate, int startDay) throws Exception {
        AppComponent db = AccountApp.getDatabase(AccountApp.getInstance());
        new DetailPresenter(view(DetailListView.class, "showDetailsByDay"), db.detailRepository()).showDetailAt(showDate, startDay);
        return await();
    }

    private Map<String, String> monthTotals(long showDate, int startDay) throws Exception {
        AppComponent db = AccountApp.getDatabase(AccountApp.getInstance());
        new DetailPresenter(view(DetailListView.class, "showTotals"), db.detailRepository()).showDetailCount(showDate, startDay);
        return await();
    }

    private List<BookCategoryDetail> addScreenCategories(String type) throws Exception {
        AppComponent db = AccountApp.getDatabase(AccountApp.getInstance());
        // The view must exist before loadCategories runs, since view() installs the future that
        // await reads.
        new AddAccountPresenterImpl(view(AddAccountView.class, "onCategoriesLoaded"), db.getDetailRepository(), db.getBookCategoryDao())
                .loadCategories(type);
        return await();
    }

    @Test
    public void recordSavedOnTheAddScreenShowsInTheMonthListAndTotals() throws Exception {
        BookCategoryDetail food = addScreenCategories("expenses").get(0);
        AppComponent db = AccountApp.getDatabase(AccountApp.getInstance());
        // "none" matches no view method, so this proxy's future is never completed and only toasts
        // are recorded; the next monthList replaces `shown`.
        new AddAccountPresenterImpl(view(AddAccountView.class, "none"), db.getDetailRepository(), db.getBookCategoryDao())
                .createAccount(food.book_category().bid(), food.category().category_id(), "lunch", 12.5, millis(2024, 3, 15), 0, "");

        List<AccountDetailAndTotalByDay> list = monthList(millis(2024, 3, 1), 1);
        assertEquals(2, list.size());
        // Row 0 is the day row, whose expense total is the one 12.5 record; row 1 is the record
        // itself.
        assertEquals(12.5, list.get(0).expTotalEveryDay.sum_account(), 0.001);
        assertEquals("lunch", list.get(1).detail.account_detail().remark());
        // Totals are keyed by type and formatted to two decimals, so 12.5 reads "12.50".
        assertEquals("12.50", monthTotals(millis(2024, 3, 1), 1).get("expenses"));
    }

    @Test
    public void aCycleStartingLaterInTheMonthRunsIntoTheNextMonth() throws Exception {
        BookCategoryDetail food = addScreenCategories("expenses").get(0);
        AppComponent db = AccountApp.getDatabase(AccountApp.getInstance());
        AddAccountPresenterImpl add = new AddAccountPresenterImpl(view(AddAccountView.class, "none"), db.getDetailRepository(), db.getBookCategoryDao());
        // 10 March and 4 April both fall in the cycle that starts on 5 March with startDay 5.
        add.createAccount(food.book_category().bid(), food.category().category_id(), "", 10.0, millis(2024, 3, 10), 0, "");
        add.createAccount(food.book_category().bid(), food.category().category_id(), "", 30.0, millis(2024, 4, 4), 0, "");

        // The cycle from 5 March ends on 4 April and holds both days; the one from 5 April holds neither.
        assertEquals(4, monthList(millis(2024, 3, 5), 5).size());
        // 10.0 + 30.0 = 40.0, shown as "40.00".
        assertEquals("40.00", monthTotals(millis(2024, 3, 5), 5).get("expenses"));
        assertTrue(monthList(millis(2024, 4, 5), 5).isEmpty());
        // A cycle with no expenses has no "expenses" key at all, rather than a zero value.
        assertFalse(monthTotals(millis(2024, 4, 5), 5).containsKey("expenses"));
    }

    @Test
    public void anAddedCategoryIsListedAndCannotBeAddedTwice() throws Exception {
        AppComponent db = AccountApp.getDatabase(AccountApp.getInstance());
        // What CategoryAddPresenter stores once the server has created the category.
        db.getBookCategoryDao().getCategory("9001", "77", "Pets", "tallytype_custom", 1);

        List<BookCategoryDetail> list = addScreenCategories("expenses");
        assertEquals("Pets", list.get(list.size() - 1).category().category_name());

        new CategoryAddPresenter(view(CategoryAddView.class, "none")).addCategory("Pets", "tallytype_custom", "expenses");
        // Exactly one toast: the second add of "Pets" is rejected with the duplicate-category
        // message.
        assertEquals(List.of("类别不能重复添加"), toasts);
    }

    @Test
    public void upgradingAVersion1FileKeepsItsRecords() throws Exception {
        File file = AccountApp.getInstance().getDatabasePath("shark_account.db");
        file.getParentFile().mkdirs();
        // Builds a version-1 file by hand at the path the app opens, so the component's first open
        // runs the upgrade from version 1.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("create table category (category_id TEXT PRIMARY KEY, category_name TEXT, icon_name TEXT, icon_url TEXT, category_type INTEGER, category_order INTEGER, category_type_main TEXT)");
        old.execSQL("create table account_detail (record_id INTEGER PRIMARY KEY AUTOINCREMENT, client_id TEXT, server_id TEXT, account REAL, year TEXT, month TEXT, day TEXT, week TEXT, date INTEGER, date_s INTEGER, ctime INTEGER, remark TEXT, auto_tally INTEGER, db_status INTEGER, uid TEXT, cid TEXT, bid TEXT)");
        // A create-as-select copies the columns but none of the rows, as the table is still empty
        // here.
        old.execSQL("create table account_detail_delete as select * from account_detail");
        old.execSQL("create view account_category_detail as select * from account_detail inner join category where account_detail.cid = category.category_id");
        old.execSQL("create view account_category_detail_delete as select * from account_detail_delete inner join category where account_detail_delete.cid = category.category_id");
        old.execSQL("insert into category values ('1', 'Food', 'e_catering', '', 0, 1, 'expenses')");
        // The record's date column is 0, so the May 2020 list below can only find it through the
        // text year, month and day columns.
        old.execSQL("insert into account_detail (client_id, account, year, month, day, week, date, remark, auto_tally, db_status, uid, cid, bid) values ('a1', 8.5, '2020', '05', '06', '19', 0, 'kept', 0, 3, '', '1', '1')");
        old.setVersion(1);
        // Closing releases the file before the app's own helper opens and upgrades it.
        old.close();

        List<AccountDetailAndTotalByDay> list = monthList(millis(2020, 5, 1), 1);
        assertEquals(2, list.size());
        // The record written before the upgrade is still read back after it, with its remark
        // intact.
        assertEquals("kept", list.get(1).detail.account_detail().remark());
    }
}
