/*
 * Robolectric tests that run the ledger-book feature end to end against a local API server. Every
 * test starts as a new user, signs in as a VIP member, creates one or two books from the ledger
 * list and opens one; most add records through the add screen, then check a screen reached from
 * the book: the detail and chart tabs, bills, budgets, search, calendar, settings, export or
 * recovery. Robolectric only records the intents an activity starts, so started() picks out the
 * wanted intent and the next screen is built from it with Robolectric.buildActivity, while the
 * screen underneath is paused by hand and resumed once the child is destroyed. Record counts read
 * from the Room database serve as barriers between steps. The static fields are shared by all
 * tests: server is started once per class, and lastSave keeps saves on the add screen more than
 * 600 ms apart.
 */
package com.fennovo.jizhang;

import static com.fennovo.jizhang.DiscoverTest.click;
import static com.fennovo.jizhang.DiscoverTest.texts;
import static com.fennovo.jizhang.DiscoverTest.waitWithClock;
import static com.fennovo.jizhang.LedgerBooksTest.binding;
import static com.fennovo.jizhang.LedgerBooksTest.createBook;
import static com.fennovo.jizhang.LedgerBooksTest.openBook;
import static com.fennovo.jizhang.LedgerBooksTest.openLedgerList;
import static com.fennovo.jizhang.LedgerBooksTest.signInAsVip;
import static com.fennovo.jizhang.LedgerBooksTest.waitOr;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fennovo.jizhang.databinding.LedgerActivityMainBinding;
import com.fennovo.jizhang.databinding.LedgerFragmentAddAccountBinding;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.add.LedgerListActivity;
import com.fennovo.jizhang.ledger.addaccount.LedgerAddAccountActivity;
import com.fennovo.jizhang.ledger.bill.LedgerBillActivity;
import com.fennovo.jizhang.ledger.bill.month.LedgerMonthBillActivity;
import com.fennovo.jizhang.ledger.main.LedgerMainActivity;
import com.fennovo.jizhang.module.main.MainActivity;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;
import java.util.stream.Collectors;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A record added inside a ledger book (from the ledger list, signed in as a VIP member set by the test) shows in that
 * book's detail and chart tabs (and its bill's month), and not in the other book's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LedgerRecordTest {

    /**
     * One server for the whole class; the same instance is also stored in LedgerBooksTest.server,
     * so both classes refer to a single server while these tests run.
     */
    static LocalApiServer server;

    /** When the last record was saved: the add screen takes a second save within 600 ms for a double tap. */
    static long lastSave;

    /**
     * Runs once before any test; the chained assignment puts StartFlow's server into this class's
     * field and LedgerBooksTest's in one step.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = LedgerBooksTest.server = StartFlow.startServer();
    }

    /**
     * Runs once after all tests have finished, stopping the server started in startServer.
     */
    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aRecordInOneBookShowsInItsDetailAndChartTabsAlone() throws Exception {
        // A fresh user per test, so books and records from earlier tests are not in this user's
        // ledger list.
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000231", "secret231");
        LedgerListActivity list = openLedgerList(main);
        // Two custom books are created so the test can show that a record stays in its own book
        // and does not reach the other.
        createBook(list, "自定义账本", "出差账本");
        createBook(list, "自定义账本", "装修账本");
        // Both names must be listed before openBook looks a book up by its text.
        waitWithClock(() -> texts(list.getWindow().getDecorView()).containsAll(List.of("出差账本", "装修账本")));

        ActivityController<LedgerMainActivity> trip = openBook(list, "出差账本");
        // The toolbar carrying the book's name confirms that the opened screen belongs to 出差账本
        // before anything is added.
        ModuleScreens.onScreen(ModuleScreens.find(trip.get().findViewById(R.id.toolbar), "出差账本"));
        // The amount is typed key by key on the add screen's keypad, so "72.5" means 7, 2, the dot
        // and 5.
        addRecord(trip, "餐饮", "72.5", "机票");
        // detailTab taps 明细 on every poll; the second lambda renders the current texts as a
        // string.
        waitOr(() -> detailTab(trip).containsAll(List.of("机票", "72.5")), () -> detailTab(trip).toString());
        // The chart tab lists the category name with the amount, so 餐饮 is looked for rather than
        // the remark.
        waitOr(() -> chartTab(trip).containsAll(List.of("餐饮", "72.5")), () -> chartTab(trip).toString());
        // 账单: the month's row with the record's expense; a tap on it opens the month's bill.
        ActivityController<LedgerBillActivity> bills = operation(trip, 0, LedgerBillActivity.class);
        // Among the bill screen's fragments, the one whose showType argument is 月账单;
        // findFirst().get() throws when no such fragment is attached.
        View months = bills.get().getSupportFragmentManager().getFragments().stream().filter(f -> "月账单".equals(
                f.requireArguments().getString("showType"))).findFirst().get().requireView().findViewById(R.id.ledger_table);
        // The expected month comes from the device clock: in March getMonthValue gives 3, so "3"
        // must appear as a row, with the record's 72.5 shown in the table as "72.50".
        java.time.LocalDate today = java.time.LocalDate.now();
        String month = String.valueOf(today.getMonthValue());
        waitOr(() -> texts(months).containsAll(List.of("月份", month, "72.50")), () -> texts(months).toString());
        // The month's row is tapped; the month bill screen it starts is then built from the intent
        // found by started().
        ModuleScreens.tap(months, month);
        ActivityController<LedgerMonthBillActivity> monthBill =
                Robolectric.buildActivity(LedgerMonthBillActivity.class, started(bills.get(), LedgerMonthBillActivity.class)).setup();
        // The toolbar title is built as the year, 年, the month number and 月账单, from the same
        // LocalDate as the table check.
        ModuleScreens.onScreen(ModuleScreens.find(monthBill.get().findViewById(R.id.toolbar), today.getYear() + "年" + month + "月账单"));
        // Child screens are destroyed before their parents, the month bill first and the book
        // last.
        monthBill.pause().stop().destroy();
        bills.pause().stop().destroy();
        // operation() left the book paused, so it is resumed before the usual pause, stop and
        // destroy.
        trip.resume().pause().stop().destroy();

        // The other book: its own record shows, the first book's does not.
        ActivityController<LedgerMainActivity> home = openBook(list, "装修账本");
        // The second book's own record, added from a screen opened on the same ledger list.
        addRecord(home, "购物", "38.5", "油漆");
        waitOr(() -> detailTab(home).containsAll(List.of("油漆", "38.5")), () -> detailTab(home).toString());
        // Checked only after the wait above, so the tab has already loaded this book's records
        // when 机票 is found missing.
        assertFalse(detailTab(home).contains("机票"));
        waitOr(() -> chartTab(home).containsAll(List.of("购物", "38.5")), () -> chartTab(home).toString());
        // 餐饮 was the first book's only category; this book's record is under 购物.
        assertFalse(chartTab(home).contains("餐饮"));
        home.pause().stop().destroy();
    }

    @Test
    public void theBooksChartTabDrawsItsLineAndPie() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000233", "secret233");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "旅游账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("旅游账本"));
        ActivityController<LedgerMainActivity> book = openBook(list, "旅游账本");
        // Two expense records, 60 and 20, give the header total and the chart values checked
        // below.
        addRecord(book, "餐饮", "60", "午饭");
        addRecord(book, "购物", "20", "纪念品");
        // The detail tab's month header shows the book's totals; its eye hides them, then 设置's 隐藏总金额 switch,
        // on while they are hidden, shows them again.
        waitOr(() -> header(book).equals(List.of("80.00", "0.00")), () -> header(book).toString());
        // The eye icon sits in the detail fragment's view, found by its tag "detail".
        View eye = book.get().getSupportFragmentManager().findFragmentByTag("detail").requireView().findViewById(R.id.eyeIcon);
        ModuleScreens.onScreen(eye).performClick();
        // While hidden, both the 支出 and 收入 figures read as asterisks, not just the expense.
        waitOr(() -> header(book).equals(List.of("******", "******")), () -> header(book).toString());
        // Index 4 of the operation row is 设置.
        ActivityController<com.fennovo.jizhang.ledger.setting.LedgerSettingActivity> settings =
                operation(book, 4, com.fennovo.jizhang.ledger.setting.LedgerSettingActivity.class);
        android.widget.CompoundButton hide = hideSwitch(settings.get());
        // The switch reads on because the eye already hid the totals, so the eye and the setting
        // show one shared state.
        org.junit.Assert.assertTrue("隐藏总金额 reads off", hide.isChecked());
        ModuleScreens.onScreen(hide).performClick();
        // The switch's effect is waited on through LedgerBookManager.instance.isHideAccount
        // turning false, not through the view.
        waitWithClock(() -> !LedgerBookManager.instance.isHideAccount());
        settings.pause().stop().destroy();
        // The book was paused by operation(); it resumes so the header can be read again.
        book.resume();
        waitOr(() -> header(book).equals(List.of("80.00", "0.00")), () -> header(book).toString());

        // The week's line adds up to the two records; the pie has a slice for each category, listed below it.
        waitOr(() -> chartTab(book).containsAll(List.of("餐饮", "购物")), () -> chartTab(book).toString());
        // The chart tab can hold several period pages, so any line chart whose first data set sums
        // to exactly 80 passes: 60 + 20 = 80, which is exact in float.
        waitOr(() -> charts(book, LineChart.class).stream().anyMatch(c -> points(c).stream().reduce(0f, Float::sum) == 80f),
                () -> charts(book, LineChart.class).stream().map(c -> points(c).toString()).collect(Collectors.joining()));
        // The pie's first data set must hold a 60 and a 20 slice; other slices would not fail the
        // check.
        waitOr(() -> charts(book, PieChart.class).stream().anyMatch(c -> points(c).containsAll(List.of(60f, 20f))),
                () -> charts(book, PieChart.class).stream().map(c -> points(c).toString()).collect(Collectors.joining()));
        // A row of the chart's detail list holds its date view as tvDate.
        org.junit.Assert.assertEquals(R.id.tvDate, com.fennovo.jizhang.databinding.SkAppletLedgerDetailListItemBinding
                .inflate(android.view.LayoutInflater.from(book.get()), null, false).tvDate.getId());
        // Only the book is open at this point; settings was destroyed above.
        book.pause().stop().destroy();
    }

    @Test
    public void theBooksChartTabListsEachPeriodOnceWhenReloadsMeet() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000255", "secret255");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "周末账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("周末账本"));
        ActivityController<LedgerMainActivity> book = openBook(list, "周末账本");
        addRecord(book, "餐饮", "30", "早饭");
        // The record must show on the chart tab before the extra reloads are fired, so the tab is
        // already built.
        waitOr(() -> chartTab(book).contains("餐饮"), () -> chartTab(book).toString());
        // A saved record reloads the chart three times at once: its ToggleOption, its LongHolder, the sync's ToggleOption.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.fennovo.jizhang.ledger.event.ToggleOption(false));
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.fennovo.jizhang.ledger.event.LongHolder(System.currentTimeMillis()));
        org.greenrobot.eventbus.EventBus.getDefault().post(com.fennovo.jizhang.ledger.event.ToggleOption.Factory.createEnabled());
        // Filled with the tab titles of every chart group page once the reloads have settled.
        List<String> periods = new java.util.ArrayList<>();
        // Ten rounds of 200 ms of main-looper time (2 s in all) with 50 ms of real sleep between,
        // so background reloads can finish and post their results back to the main thread.
        for (int i = 0; i < 10; i++) {
            // idleFor moves Robolectric's clock forward and runs every main-looper task due within
            // that window.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        // Every LedgerChartGroupFragment among the chart fragment's children adds each of its tab
        // titles.
        for (androidx.fragment.app.Fragment f : book.get().getSupportFragmentManager().findFragmentByTag("chart").getChildFragmentManager().getFragments()) {
            if (f instanceof com.fennovo.jizhang.ledger.chart.LedgerChartGroupFragment) {
                ((com.fennovo.jizhang.ledger.chart.LedgerChartGroupFragment) f).getFragmentTabs().forEach(t -> periods.add(t.title));
            }
        }
        // Without a title the distinct check below would pass on an empty list, so at least one
        // period must be listed.
        assertFalse(periods.isEmpty());
        // Equal counts mean no title repeats; a list such as [A, A] has one distinct value against
        // a size of two and fails, with the list as the message.
        org.junit.Assert.assertEquals(periods.toString(), periods.stream().distinct().count(), periods.size());
        book.pause().stop().destroy();
    }

    @Test
    public void aRecordEditedFromTheDetailTabShowsItsNewAmount() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000235", "secret235");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "差旅账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("差旅账本"));
        ActivityController<LedgerMainActivity> book = openBook(list, "差旅账本");
        // The record to be edited; its remark 晚饭 is what the row is found by.
        addRecord(book, "餐饮", "56.5", "晚饭");
        waitOr(() -> detailTab(book).containsAll(List.of("晚饭", "56.5")), () -> detailTab(book).toString());

        // A long press on the record's row, 编辑 on its menu: the edit screen, a new remark and amount.
        menu(book, "晚饭", "编辑");
        // The edit screen is the add screen's activity class, started with the record's intent.
        Intent edit = started(book.get(), LedgerAddAccountActivity.class);
        // Paused by hand while the edit screen is in front, as addRecord does for the add screen.
        book.pause();
        // A null category leaves the grid untouched; only the remark and the amount keys are used.
        fillAndSave(edit, null, "66.5", "夜宵");
        book.resume();
        // The old remark must be gone as well, so a second row with the new values would not pass.
        waitOr(() -> detailTab(book).containsAll(List.of("夜宵", "66.5")) && !detailTab(book).contains("晚饭"),
                () -> detailTab(book).toString());
        // The book is the only screen left open after fillAndSave destroyed the edit screen.
        book.pause().stop().destroy();
    }

    @Test
    public void aRowsAmountQuickEditedOnItsKeypadShowsTheNewAmount() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000251", "secret251");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "速改账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("速改账本"));
        ActivityController<LedgerMainActivity> book = openBook(list, "速改账本");
        // A whole-number amount; the row is checked later as "-42" against the new "-52.5".
        addRecord(book, "餐饮", "42", "快餐");
        waitOr(() -> detailTab(book).containsAll(List.of("快餐", "42")), () -> detailTab(book).toString());

        // Quick edit is on (the setting's default): the row's amount tapped opens the keypad over it; 52.5, 完成.
        View row = ModuleScreens.find(book.get().getSupportFragmentManager().findFragmentByTag("detail").requireView(), "快餐");
        while (row.findViewById(R.id.amountText) == null) row = (View) row.getParent();
        // The amount view is tapped, not the row, since quick edit opens the keypad from the
        // amount.
        row.findViewById(R.id.amountText).performClick();
        // The dialog opened by the click is only shown once the main looper has run its pending
        // work.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog keypad = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The keys 5, 2, dot and 5 type 52.5.
        for (int key : new int[] {R.id.but_5, R.id.but_2, R.id.but_dot, R.id.but_5}) keypad.findViewById(key).performClick();
        // but_action is the keypad's confirm key (完成 in the comment above).
        keypad.findViewById(R.id.but_action).performClick();
        // Rows show expenses with a leading minus sign, so the new amount must show as -52.5 and
        // the old -42 must be gone.
        waitOr(() -> detailTab(book).contains("-52.5") && !detailTab(book).contains("-42"), () -> detailTab(book).toString());
        book.pause().stop().destroy();
    }

    @Test
    public void aBookRecreatedOnItsChartTabShowsItsDetailTabAlone() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000253", "secret253");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "重建账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("重建账本"));
        ActivityController<LedgerMainActivity> book = openBook(list, "重建账本");
        addRecord(book, "餐饮", "18", "面条");
        // chartTab taps 图表, so that tab is the one shown when the screen is recreated.
        waitOr(() -> chartTab(book).containsAll(List.of("餐饮", "18")), () -> chartTab(book).toString());

        // The screen recreated with its state (as after a rotation) while 图表 is the tab shown: it opens again on
        // 明细, with the restored chart tab hidden, not drawn over the records.
        book.recreate();
        // collect skips a hidden root, so an empty list for "chart" means the chart fragment's
        // view is not shown, while the detail tab shows the record.
        waitOr(() -> shownTexts(book.get(), "detail").contains("面条") && shownTexts(book.get(), "chart").isEmpty(),
                () -> shownTexts(book.get(), "detail") + " / " + shownTexts(book.get(), "chart"));
        // The controller now drives the recreated activity, which is the one torn down here.
        book.pause().stop().destroy();
    }

    @Test
    public void searchInTheBookFindsItsRecordsByRemark() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000237", "secret237");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "搜索账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("搜索账本"));
        ActivityController<LedgerMainActivity> book = openBook(list, "搜索账本");
        // Two remarks share the word 牛肉 and a third does not, so the search must tell them apart.
        addRecord(book, "餐饮", "18", "牛肉面");
        addRecord(book, "餐饮", "22", "牛肉饭");
        addRecord(book, "购物", "5", "雨伞");

        // 搜索 on the book's operation row; a word of the remarks finds the two records and not the third.
        ActivityController<com.fennovo.jizhang.ledger.search.LedgerSearchActivity> search =
                operation(book, 2, com.fennovo.jizhang.ledger.search.LedgerSearchActivity.class);
        // binding() comes from LedgerBooksTest and gives the search screen's data binding.
        com.fennovo.jizhang.databinding.SkAppletLedgerSearchFragmentBinding screen = binding(search.get());
        // The search box must be on screen before text is put in.
        ModuleScreens.onScreen(screen.etSearchContent);
        // The text is set directly; no search key or button is pressed.
        screen.etSearchContent.setText("牛肉");
        waitOr(() -> texts(screen.rvSearchResult).containsAll(List.of("牛肉面", "牛肉饭")), () -> texts(screen.getRoot()).toString());
        // Checked after the two matches appeared, so the result list is already filled.
        assertFalse(texts(screen.rvSearchResult).contains("雨伞"));
        // The results show under the search box, which stays at the top.
        ModuleScreens.onScreen(ModuleScreens.find(screen.rvSearchResult, "牛肉饭"));
        // getLocationOnScreen writes x at index 0 and y at index 1; only y is compared.
        int[] box = new int[2], result = new int[2];
        ModuleScreens.onScreen(screen.etSearchContent).getLocationOnScreen(box);
        ModuleScreens.find(screen.rvSearchResult, "牛肉面").getLocationOnScreen(result);
        // A smaller y is higher on the screen: the box sits above the first result.
        org.junit.Assert.assertTrue(box[1] < result[1]);
        search.pause().stop().destroy();
        // The book was paused by operation(), so it resumes before being torn down.
        book.resume().pause().stop().destroy();
    }

    @Test
    public void aBudgetSetInTheBookShowsWhatIsLeftAfterItsRecords() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000239", "secret239");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "预算账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("预算账本"));
        ActivityController<LedgerMainActivity> book = openBook(list, "预算账本");
        // Expenses of 23 and 45, 68 in all, set against the budget below.
        addRecord(book, "餐饮", "23", "早饭");
        addRecord(book, "购物", "45", "雨伞");

        // 预算 on the operation row: no budget yet; 添加预算 opens the keypad, 500 typed and confirmed.
        ActivityController<com.fennovo.jizhang.ledger.budget.LedgerBudgetActivity> budget =
                operation(book, 1, com.fennovo.jizhang.ledger.budget.LedgerBudgetActivity.class);
        // The budget screen's binding gives its view model and its category list.
        com.fennovo.jizhang.databinding.SkAppletLedgerBudgetFragmentBinding screen = binding(budget.get());
        // setVisible reads true while the book has no budget, the state in which 添加预算 is offered.
        waitWithClock(() -> Boolean.TRUE.equals(screen.getViewModel().getSetVisible().get()));
        ModuleScreens.tap(screen.getRoot(), "添加预算");
        // The keypad is the latest dialog shown after the tap.
        android.app.Dialog keypad = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (int key : new int[] {R.id.key_f, R.id.key_a, R.id.key_a}) keypad.findViewById(key).performClick();
        // tv_confirm sets the budget typed on the keys above.
        keypad.findViewById(R.id.tv_confirm).performClick();
        // The month's budget, the book's expenses and what is left.
        waitOr(() -> texts(screen.rvCategoryBudget).containsAll(List.of("500.00", "68.00", "432")),
                () -> texts(screen.getRoot()).toString());
        // The title bar on top names the budget; 添加分类预算 shows under the list.
        ModuleScreens.onScreen(ModuleScreens.find(screen.getRoot(), "月预算"));
        // Both labels must be on screen, not just present in the view tree.
        ModuleScreens.onScreen(ModuleScreens.find(screen.getRoot(), "添加分类预算"));
        budget.pause().stop().destroy();
        // Resumed first, as operation() left the book paused.
        book.resume().pause().stop().destroy();
    }

    @Test
    public void aCategoryBudgetDeletedInTheBookStaysGoneAfterTheYearBudgetIsViewed() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000253", "secret253");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "删预算账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("删预算账本"));
        ActivityController<LedgerMainActivity> book = openBook(list, "删预算账本");
        // Index 1 of the operation row is 预算.
        ActivityController<com.fennovo.jizhang.ledger.budget.LedgerBudgetActivity> setting =
                operation(book, 1, com.fennovo.jizhang.ledger.budget.LedgerBudgetActivity.class);
        // The first budget screen's binding; a second screen and binding are opened later for the
        // same book.
        com.fennovo.jizhang.databinding.SkAppletLedgerBudgetFragmentBinding set = binding(setting.get());
        // The month's budget (添加预算, 500), then 餐饮's (添加分类预算, 200) listed under it.
        waitWithClock(() -> Boolean.TRUE.equals(set.getViewModel().getSetVisible().get()));
        // Offered only once setVisible reads true, as waited on above.
        ModuleScreens.tap(set.getRoot(), "添加预算");
        // SettingsTest.keys presses the same three keys used for the month's budget in the
        // previous test.
        SettingsTest.keys(org.robolectric.shadows.ShadowDialog.getLatestDialog(), R.id.key_f, R.id.key_a, R.id.key_a);
        // listVisible turns true once the month's budget exists, the state in which 添加分类预算 can be
        // tapped.
        waitWithClock(() -> Boolean.TRUE.equals(set.getViewModel().getListVisible().get()));
        ModuleScreens.tap(set.getRoot(), "添加分类预算");
        // The category picker is a fragment of the budget screen, tagged ledger_s_cate.
        androidx.fragment.app.Fragment picker = setting.get().getSupportFragmentManager().findFragmentByTag("ledger_s_cate");
        // Both default expense categories must be listed before 餐饮 is tapped.
        waitWithClock(() -> texts(picker.requireView()).containsAll(List.of("餐饮", "购物")));
        click(picker.requireView(), "餐饮");
        // The amount dialog for the picked category is a child fragment of the picker, tagged
        // budget_edit_dialog.
        waitWithClock(() -> picker.getChildFragmentManager().findFragmentByTag("budget_edit_dialog") != null);
        SettingsTest.keys(((androidx.fragment.app.DialogFragment) picker.getChildFragmentManager()
                .findFragmentByTag("budget_edit_dialog")).getDialog(), R.id.key_c, R.id.key_a, R.id.key_a);
        // The category's budget must be listed before the screen is closed, so it has been set.
        waitOr(() -> texts(set.rvCategoryBudget).containsAll(List.of("餐饮", "200.00")), () -> texts(set.getRoot()).toString());
        setting.pause().stop().destroy();
        // Resumed so operation() can tap the detail tab's operation row again.
        book.resume();

        // 预算 opened again: both budgets as the server keeps them.
        ActivityController<com.fennovo.jizhang.ledger.budget.LedgerBudgetActivity> budget =
                operation(book, 1, com.fennovo.jizhang.ledger.budget.LedgerBudgetActivity.class);
        // A new budget screen; the checks below read its binding, not the first screen's.
        com.fennovo.jizhang.databinding.SkAppletLedgerBudgetFragmentBinding screen = binding(budget.get());
        waitOr(() -> texts(screen.rvCategoryBudget).containsAll(List.of("500.00", "餐饮", "200.00")),
                () -> texts(screen.getRoot()).toString());
        // The kept budgets show first; the screen takes no change until the server's have come in.
        waitWithClock(() -> Boolean.FALSE.equals(screen.getViewModel().getLoadingLiveData().getValue()));

        // 餐饮's row tapped, 删除餐饮预算 on its menu: the row goes, the month's 500 stays.
        androidx.fragment.app.Fragment page = budget.get().getSupportFragmentManager().findFragmentByTag("ledger_budget");
        // The row's tap opens a bottom dialog as a child fragment of the ledger_budget page.
        ModuleScreens.tap(screen.rvCategoryBudget, "餐饮");
        waitWithClock(() -> page.getChildFragmentManager().findFragmentByTag("budget_bottom_dialog") != null);
        // The delete entry is found by its text on the dialog window's decor view.
        ModuleScreens.tap(((androidx.fragment.app.DialogFragment) page.getChildFragmentManager()
                .findFragmentByTag("budget_bottom_dialog")).getDialog().getWindow().getDecorView(), "删除餐饮预算");
        // The month's 500.00 must remain while 餐饮's row is gone, so only the category budget was
        // deleted.
        waitOr(() -> !texts(screen.rvCategoryBudget).contains("餐饮") && texts(screen.rvCategoryBudget).contains("500.00"),
                () -> texts(screen.getRoot()).toString());

        // The title's switch: 年预算, then 月预算 again; the month's list comes back without 餐饮.
        ModuleScreens.tap(screen.getRoot(), "月预算");
        // Tapping the 月预算 title shows the switch, where 年预算 is picked; the view model's title
        // confirms the change.
        ModuleScreens.tap(screen.getRoot(), "年预算");
        waitWithClock(() -> "年预算".equals(screen.getViewModel().getTitle().get()));
        // The same two taps in reverse bring the screen back to the month's budgets.
        ModuleScreens.tap(screen.getRoot(), "年预算");
        ModuleScreens.tap(screen.getRoot(), "月预算");
        waitWithClock(() -> "月预算".equals(screen.getViewModel().getTitle().get()));
        // The month's list is waited on before 餐饮 is checked for, so its absence is not just an
        // empty list.
        waitOr(() -> texts(screen.rvCategoryBudget).contains("500.00"), () -> texts(screen.getRoot()).toString());
        // The message lists the rows, so a returning 餐饮 shows in the failure.
        assertFalse(texts(screen.rvCategoryBudget).toString(), texts(screen.rvCategoryBudget).contains("餐饮"));
        budget.pause().stop().destroy();
        book.resume().pause().stop().destroy();
    }

    @Test
    public void theBooksCalendarShowsTheDaysRecords() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000241", "secret241");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "日历账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("日历账本"));
        ActivityController<LedgerMainActivity> book = openBook(list, "日历账本");
        addRecord(book, "餐饮", "30", "午饭");

        // 日历 on the operation row opens on today, listing today's record; another day has none.
        ActivityController<com.fennovo.jizhang.ledger.calendar.LedgerCalendarActivity> calendar =
                operation(book, 3, com.fennovo.jizhang.ledger.calendar.LedgerCalendarActivity.class);
        // The calendar fragment, tagged "calendar", holds the day's record list and its empty
        // panel.
        View day = calendar.get().getSupportFragmentManager().findFragmentByTag("calendar").requireView();
        // The calendar opens on today, so today's record shows without a date being picked.
        waitOr(() -> ModuleScreens.find(day, "午饭") != null, () -> texts(day).toString());
        // Another day of the current month, derived from today.
        java.util.Calendar other = java.util.Calendar.getInstance();
        // Yesterday, unless today is the 1st, when it is tomorrow: on the 15th it gives the 14th,
        // on the 1st the 2nd, so the date never leaves the month; the fragment is then handed
        // Calendar's zero-based month as is.
        other.add(java.util.Calendar.DAY_OF_MONTH, other.get(java.util.Calendar.DAY_OF_MONTH) > 1 ? -1 : 1);
        ((com.fennovo.jizhang.ledger.calendar.LedgerCalendarFragment) calendar.get().getSupportFragmentManager()
                .findFragmentByTag("calendar")).onDateSelected(other.get(java.util.Calendar.YEAR),
                other.get(java.util.Calendar.MONTH), other.get(java.util.Calendar.DAY_OF_MONTH));
        // The empty panel must show and the record must be gone, so the list was reloaded for the
        // picked day.
        waitOr(() -> day.findViewById(R.id.layout_empty_data_panel).isShown() && ModuleScreens.find(day, "午饭") == null,
                () -> texts(day).toString());
        calendar.pause().stop().destroy();
        book.resume().pause().stop().destroy();
    }

    @Test
    public void aBookWithARecordIsDeletedFromItsSettings() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000243", "secret243");
        LedgerListActivity list = openLedgerList(main);
        // Two books, so that the list still has one book to show after the other is deleted.
        createBook(list, "自定义账本", "旧账本");
        createBook(list, "自定义账本", "新账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).containsAll(List.of("旧账本", "新账本")));
        ActivityController<LedgerMainActivity> book = openBook(list, "旧账本");
        // One record makes the delete go through the confirmation screen that lists the book's
        // records.
        addRecord(book, "餐饮", "12", "咖啡");

        // 设置's last row 删除账本, confirmed: the book holds a record, so its records are shown before 删除.
        ActivityController<com.fennovo.jizhang.ledger.setting.LedgerSettingActivity> settings =
                operation(book, 4, com.fennovo.jizhang.ledger.setting.LedgerSettingActivity.class);
        // findList, from LedgerBooksTest, returns the settings screen's RecyclerView.
        androidx.recyclerview.widget.RecyclerView rows = LedgerBooksTest.findList(settings.get().getWindow().getDecorView());
        // 删除账本 is the last row, so the list is scrolled to its end for that row to be bound.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitWithClock(() -> texts(rows).contains("删除账本"));
        click(rows, "删除账本");
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The first dialog's confirm starts LedgerDelConfirmActivity, built here from its intent.
        ActivityController<com.fennovo.jizhang.ledger.add.LedgerDelConfirmActivity> confirming = Robolectric.buildActivity(
                com.fennovo.jizhang.ledger.add.LedgerDelConfirmActivity.class,
                started(settings.get(), com.fennovo.jizhang.ledger.add.LedgerDelConfirmActivity.class)).setup();
        com.fennovo.jizhang.ledger.add.LedgerDelConfirmActivity confirm = confirming.get();
        com.fennovo.jizhang.databinding.SkAppletLedgerDelConfirmFragmentBinding sheet = binding(confirm);
        // The sheet counts the book's records, one here, and lists the record's remark.
        waitOr(() -> texts(sheet.getRoot()).containsAll(List.of("共有1条记账数据", "咖啡")), () -> texts(sheet.getRoot()).toString());
        ModuleScreens.tap(sheet.getRoot(), "删除账本");
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm screen finishes once the book's deletion is done, which is the barrier
        // before the screens are closed.
        waitWithClock(confirm::isFinishing);
        // The book's screens are torn down child first, the book last.
        confirming.pause().stop().destroy();
        settings.pause().stop().destroy();
        book.pause().stop().destroy();

        // The ledger list, opened again, keeps the other book only.
        LedgerListActivity again = openLedgerList(main);
        // A fresh ledger list must show the kept book and not the deleted one.
        waitOr(() -> texts(again.getWindow().getDecorView()).contains("新账本")
                && !texts(again.getWindow().getDecorView()).contains("旧账本"), () -> texts(again.getWindow().getDecorView()).toString());
    }

    @Test
    public void aThemePickedInTheBooksSettingsIsKept() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000245", "secret245");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "主题账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("主题账本"));
        ActivityController<LedgerMainActivity> book = openBook(list, "主题账本");

        // 设置's 个性装扮, a theme tapped, 使用该主题 on its preview.
        ActivityController<com.fennovo.jizhang.ledger.setting.LedgerSettingActivity> settings =
                operation(book, 4, com.fennovo.jizhang.ledger.setting.LedgerSettingActivity.class);
        // settingsRow scrolls the settings list until 个性装扮 is bound, then taps it.
        settingsRow(settings.get(), "个性装扮");
        ActivityController<com.fennovo.jizhang.ledger.theme.LedgerThemeActivity> themes = Robolectric.buildActivity(
                com.fennovo.jizhang.ledger.theme.LedgerThemeActivity.class,
                started(settings.get(), com.fennovo.jizhang.ledger.theme.LedgerThemeActivity.class)).setup();
        // The theme grid is read from the whole window.
        View grid = themes.get().getWindow().getDecorView();
        waitOr(() -> texts(grid).contains("琉璃绿"), () -> texts(grid).toString());
        click(grid, "琉璃绿");
        // The preview screen is started by the theme grid and built from its intent.
        ActivityController<com.fennovo.jizhang.ledger.theme.LedgerThemePreviewActivity> preview = Robolectric.buildActivity(
                com.fennovo.jizhang.ledger.theme.LedgerThemePreviewActivity.class,
                started(themes.get(), com.fennovo.jizhang.ledger.theme.LedgerThemePreviewActivity.class)).setup();
        click(preview.get().getWindow().getDecorView(), "使用该主题");
        // The toast and the preview finishing both mark that the theme was applied.
        waitWithClock(() -> "主题设置成功".equals(ModuleScreens.lastToast()) && preview.get().isFinishing());
        preview.pause().stop().destroy();
        themes.pause().stop().destroy();
        settings.pause().stop().destroy();
        // Every screen of the book is closed before the list is opened again.
        book.pause().stop().destroy();

        // The book opened again from the ledger list (its books pulled again) keeps the theme.
        LedgerListActivity again = openLedgerList(main);
        // The new list pulls the books again, so the theme must come from what was stored, not
        // from the closed screens.
        waitWithClock(() -> texts(again.getWindow().getDecorView()).contains("主题账本"));
        ActivityController<LedgerMainActivity> reopened = openBook(again, "主题账本");
        // Read from LedgerBookManager.instance, the state shared by the book's screens, and polled
        // until it equals 3.
        waitOr(() -> LedgerBookManager.instance.getThemeId() == 3, () -> String.valueOf(LedgerBookManager.instance.getThemeId()));
        reopened.pause().stop().destroy();
    }

    @Test
    public void theBooksRecordsAreExportedFromItsSettings() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000247", "secret247");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "导出账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("导出账本"));
        ActivityController<LedgerMainActivity> book = openBook(list, "导出账本");
        addRecord(book, "餐饮", "42", "盒饭");

        // 设置's 导出数据: the last month up to today, exported and handed to the share chooser.
        ActivityController<com.fennovo.jizhang.ledger.setting.LedgerSettingActivity> settings =
                operation(book, 4, com.fennovo.jizhang.ledger.setting.LedgerSettingActivity.class);
        // settingsRow scrolls the settings list until 导出数据 is bound, then taps it.
        settingsRow(settings.get(), "导出数据");
        ActivityController<com.fennovo.jizhang.ledger.export.LedgerExportActivity> export = Robolectric.buildActivity(
                com.fennovo.jizhang.ledger.export.LedgerExportActivity.class,
                started(settings.get(), com.fennovo.jizhang.ledger.export.LedgerExportActivity.class)).setup();
        // The export runs over the default range shown on the screen; no dates are picked.
        ModuleScreens.tap(export.get().getWindow().getDecorView(), "导出");
        waitWithClock(() -> "导出数据完成".equals(ModuleScreens.lastToast()));
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser intent does; the
        // file's Uri is read from that share intent.
        Intent share = shadowOf(export.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is found by the Uri's last path segment in the app's external Documents folder
        // and decoded as GB2312.
        String csv = new String(java.nio.file.Files.readAllBytes(new java.io.File(export.get().getExternalFilesDir(
                android.os.Environment.DIRECTORY_DOCUMENTS), file.getLastPathSegment()).toPath()), "GB2312");
        // The CSV must carry the category, the amount and the remark; the message shows the whole
        // file.
        org.junit.Assert.assertTrue(csv, csv.contains("餐饮") && csv.contains("42") && csv.contains("盒饭"));
        export.pause().stop().destroy();
        settings.pause().stop().destroy();
        book.pause().stop().destroy();
    }

    @Test
    public void aRecordDeletedInTheBookIsRecovered() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000249", "secret249");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "恢复账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("恢复账本"));
        ActivityController<LedgerMainActivity> book = openBook(list, "恢复账本");
        addRecord(book, "餐饮", "15", "豆浆");
        // Read while this book is the current one in LedgerBookManager, for the database counts
        // below.
        int bookId = LedgerBookManager.instance.getBookId();
        waitOr(() -> detailTab(book).containsAll(List.of("豆浆", "15")), () -> detailTab(book).toString());
        // Kept by the server first (deleted sooner, the answer to its push would bring it back).
        waitWithClock(() -> synced(bookId) == 1);

        // 删除 on the row's menu: the record's screen, its delete row, confirmed.
        menu(book, "豆浆", "删除");
        // The row's 删除 opens the record's details screen, built from its intent.
        ActivityController<com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyActivity> detail = Robolectric.buildActivity(
                com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyActivity.class,
                started(book.get(), com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyActivity.class)).setup();
        waitWithClock(() -> texts(detail.get().getWindow().getDecorView()).contains("豆浆"));
        // The details screen's own 删除 row asks for confirmation in an AlertDialog.
        ModuleScreens.tap(detail.get().getWindow().getDecorView(), "删除");
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishing and a device count of zero both mark the delete as done.
        waitWithClock(() -> detail.get().isFinishing() && records(bookId) == 0);
        detail.pause().stop().destroy();

        // 设置's recovery row lists it; 恢复 on its menu brings it back to the book's detail tab.
        ActivityController<com.fennovo.jizhang.ledger.setting.LedgerSettingActivity> settings =
                operation(book, 4, com.fennovo.jizhang.ledger.setting.LedgerSettingActivity.class);
        // settingsRow scrolls to 数据恢复 and taps it; the recovery screen follows.
        settingsRow(settings.get(), "数据恢复");
        ActivityController<com.fennovo.jizhang.ledger.datarecovery.LedgerDataRecoveryActivity> recovery = Robolectric.buildActivity(
                com.fennovo.jizhang.ledger.datarecovery.LedgerDataRecoveryActivity.class,
                started(settings.get(), com.fennovo.jizhang.ledger.datarecovery.LedgerDataRecoveryActivity.class)).setup();
        View deleted = recovery.get().getWindow().getDecorView();
        waitOr(() -> texts(deleted).contains("豆浆"), () -> texts(deleted).toString());
        // pick long-presses the deleted record's row and picks 恢复 from its popup menu.
        pick(ModuleScreens.find(deleted, "豆浆"), "恢复");
        // The success toast and the device count back at one both mark the record as restored.
        waitWithClock(() -> "数据恢复成功！".equals(ModuleScreens.lastToast()) && records(bookId) == 1);
        recovery.pause().stop().destroy();
        settings.pause().stop().destroy();
        // Resumed so the detail tab shows the restored record.
        book.resume();
        waitOr(() -> detailTab(book).containsAll(List.of("豆浆", "15")), () -> detailTab(book).toString());
        book.pause().stop().destroy();
    }

    /** The settings' row of the label, scrolled to and tapped. */
    static void settingsRow(android.app.Activity settings, String label) throws InterruptedException {
        // The settings screen's list, found by LedgerBooksTest.findList.
        androidx.recyclerview.widget.RecyclerView rows = LedgerBooksTest.findList(settings.getWindow().getDecorView());
        // A one-element array so the polling lambda can advance the scroll position.
        int[] at = {0};
        waitOr(() -> {
            // Each poll scrolls one row further, wrapping at the item count: with 5 rows it goes 0
            // to 4 and then back to 0.
            if (!texts(rows).contains(label)) rows.scrollToPosition(at[0]++ % rows.getAdapter().getItemCount());
            return texts(rows).contains(label);
        }, () -> texts(rows).toString());
        // Tapped only once the label is among the bound rows' texts.
        click(rows, label);
    }

    /** The settings' 隐藏总金额 switch (its row's item acts as hideAccount), scrolled to. */
    static android.widget.CompoundButton hideSwitch(android.app.Activity settings) {
        // The settings screen's list, searched one position at a time.
        androidx.recyclerview.widget.RecyclerView rows = LedgerBooksTest.findList(settings.getWindow().getDecorView());
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the looper idled, so its view holder is bound
            // before it is read.
            rows.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The row is chosen by its item's action, hideAccount, not by its label; the first
            // switch row with that action is returned.
            if (rows.findViewHolderForAdapterPosition(i) instanceof com.fennovo.jizhang.ledger.setting.LedgerSettingListViewAdapter.SwitchItemViewHolder row
                    && "hideAccount".equals(row.getBinding().getItem().getAction())) return row.getBinding().switchView;
        }
        // Reached only when no row in the adapter carries that action.
        throw new AssertionError("no 隐藏总金额 row");
    }

    /** A long press on the row showing the text, the item of its popup menu. */
    static void menu(ActivityController<LedgerMainActivity> book, String text, String item) {
        // The row is found by its text inside the detail fragment's view.
        pick(ModuleScreens.find(book.get().getSupportFragmentManager().findFragmentByTag("detail").requireView(), text), item);
    }

    /** A long press on the row, the item of its popup menu. */
    static void pick(View row, String item) {
        while (!row.isLongClickable()) row = (View) row.getParent();
        // The text view itself may not take long presses; the nearest long-clickable ancestor is
        // pressed instead.
        row.performLongClick();
        // The popup only shows once the main looper has run the long press's work.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The latest popup window of the application; its content's first ListView holds the menu
        // entries.
        android.widget.ListView menu = (android.widget.ListView) first(shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView(), v -> v instanceof android.widget.ListView);
        // Entries are matched by their MenuItem title; the first match is clicked, with its
        // position also passed as the id.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(((android.view.MenuItem) menu.getAdapter().getItem(i)).getTitle()))) {
                menu.performItemClick(null, i, i);
                break;
            }
        }
        // Runs the click's work before the caller looks for the screen it starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The book's operation row's entry (账单, 预算, 搜索, 日历, 设置 by index): the screen it starts, the book paused. */
    static <T extends android.app.Activity> ActivityController<T> operation(ActivityController<LedgerMainActivity> book,
            int index, Class<T> screen) throws InterruptedException {
        // Lets the detail fragment finish laying out before its operation row is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The operation row's children are ordered as in the comment above, so the index picks the
        // entry.
        android.view.ViewGroup operations = book.get().getSupportFragmentManager().findFragmentByTag("detail").requireView()
                .findViewById(R.id.operation_layout);
        operations.getChildAt(index).performClick();
        // The intent is taken before the book is paused, as the book started it.
        Intent next = started(book.get(), screen);
        // Paused by hand because Robolectric does not pause a screen when another starts; callers
        // resume it after the child is destroyed.
        book.pause();
        // setup takes the new screen through create, start and resume.
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** The intent of the screen the activity started. */
    static Intent started(android.app.Activity from, Class<?> screen) throws InterruptedException {
        // A one-element array so the polling lambda can store the match.
        Intent[] started = {null};
        waitWithClock(() -> {
            // Each getNextStartedActivity call removes an intent from the record, so intents for
            // other screens are dropped until the wanted one is found.
            for (Intent next; started[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(next.getComponent().getClassName())) started[0] = next;
            }
            // The wait ends at the first intent whose component is the wanted class.
            return started[0] != null;
        });
        return started[0];
    }

    /** The first view under the root (itself included) that is wanted. */
    static View first(View root, java.util.function.Predicate<View> wanted) {
        // Pre-order, depth-first: the root is tested first, then each child in order.
        if (wanted.test(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = first(((android.view.ViewGroup) root).getChildAt(i), wanted);
                // The first match in a child's subtree ends the search.
                if (found != null) return found;
            }
        }
        // No view under the root passes the test.
        return null;
    }

    /** The charts of a kind drawn on the book's chart tab (its period pages), with their data. */
    static <T extends Chart<?>> List<T> charts(ActivityController<LedgerMainActivity> book, Class<T> kind) {
        // Pending main-looper work runs first, so chart data set by a reload is in place.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<T> out = new java.util.ArrayList<>();
        // A breadth-first walk over the chart fragment's view tree, using a queue.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(List.of(
                book.get().getSupportFragmentManager().findFragmentByTag("chart").requireView()));
        for (View v; (v = views.poll()) != null; ) {
            // Only charts that are shown and hold data count, so pages off screen or not yet
            // loaded are left out.
            if (kind.isInstance(v) && v.isShown() && ((Chart<?>) v).getData() != null) out.add(kind.cast(v));
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        // Empty when no shown chart of that kind has data yet; the callers' waits poll until one
        // does.
        return out;
    }

    /** The values of the chart's first data set. */
    static List<Float> points(Chart<?> chart) {
        // Only the first data set is read; the line and the pie drawn here each hold one.
        IDataSet<?> set = chart.getData().getDataSetByIndex(0);
        List<Float> out = new java.util.ArrayList<>();
        // Each entry's y value in order; for a pie these are the slice values.
        for (int i = 0; i < set.getEntryCount(); i++) out.add(set.getEntryForIndex(i).getY());
        return out;
    }

    /** The book's add button, the category on the add screen's grid, a remark, the amount on its keys, 完成. */
    static void addRecord(ActivityController<LedgerMainActivity> book, String category, String amount, String remark)
            throws InterruptedException {
        // The opened book has pulled its categories (the default set: 33 expense, 5 income) for the add screen's grid.
        int bookId = LedgerBookManager.instance.getBookId();
        // The device count before the save, compared after it to know the record was kept.
        long before = records(bookId);
        // The add screen's grid needs the book's categories, 38 in all per the comment above,
        // before it is opened.
        waitWithClock(() -> LedgerBooksTest.bookCategories(bookId) == 38);
        // The add button is found by its 记一笔 text on the book screen's addTabFloat.
        ModuleScreens.tap(bookScreen(book.get()).addTabFloat, "记一笔");
        Intent[] started = {null};
        // The same search as started(): intents for other screens are dropped until the add
        // screen's is found.
        waitWithClock(() -> {
            for (Intent next; started[0] == null && (next = shadowOf(book.get()).getNextStartedActivity()) != null; ) {
                if (LedgerAddAccountActivity.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            }
            return started[0] != null;
        });
        // Paused by hand while the add screen is in front.
        book.pause();
        // The category is always given here, so the grid is always tapped.
        fillAndSave(started[0], category, amount, remark);
        // The book's screen comes back once its record is kept on the device (the add screen's exit takes that long).
        waitWithClock(() -> records(bookId) == before + 1);
        // Resumed only after the count grew by one, so the book reloads with the record on the
        // device.
        book.resume();
    }

    /** On the add (or edit) screen: the category on its grid (when given), a remark, the amount on its keys, 完成. */
    static void fillAndSave(Intent started, String category, String amount, String remark) throws InterruptedException {
        // The add screen is built from its intent; setup takes it through create, start and
        // resume.
        ActivityController<LedgerAddAccountActivity> adding =
                Robolectric.buildActivity(LedgerAddAccountActivity.class, started).setup();
        LedgerAddAccountActivity add = adding.get();
        LedgerFragmentAddAccountBinding sheet = binding(add);
        if (category != null) {
            // The category must be on the grid before it is tapped.
            waitOr(() -> texts(sheet.viewPager).contains(category), () -> texts(sheet.getRoot()).toString());
            ModuleScreens.tap(sheet.viewPager, category);
        }
        // The remark bar and the keypad under the categories, on the screen.
        ModuleScreens.onScreen(sheet.remarkAndAccountInputBar.getRemarkNameView());
        // The remark is set as text on the remark view, not typed on the keypad.
        sheet.remarkAndAccountInputBar.getRemarkNameView().setText(remark);
        // Digit keys by value: but_0 at index 0 to but_9 at index 9.
        int[] digits = {R.id.but_0, R.id.but_1, R.id.but_2, R.id.but_3, R.id.but_4, R.id.but_5, R.id.but_6, R.id.but_7,
                R.id.but_8, R.id.but_9};
        for (char key : amount.toCharArray()) {
            // A digit picks its key by its value: '7' minus '0' is 7, so but_7; '.' picks but_dot.
            ModuleScreens.onScreen(add.findViewById(key == '.' ? R.id.but_dot : digits[key - '0'])).performClick();
        }
        // Waits until more than 600 ms have passed since the last save, so a second record right
        // after the first is not taken for a double tap; the first save in a run does not wait.
        waitWithClock(() -> System.currentTimeMillis() - lastSave > 600);
        ModuleScreens.tap(sheet.calcView, "完成");
        // Stamped after the tap, so the next save measures its gap from this one.
        lastSave = System.currentTimeMillis();
        // The add screen finishing shows the save was accepted.
        waitWithClock(add::isFinishing);
        // The screen goes once its save is kept and announced (the book pushes it then), as its exit gives it the time.
        waitWithClock(() -> Boolean.TRUE.equals(sheet.getViewModel().getReloadLedgerEvent().getValue()));
        // The add screen is destroyed here; callers resume the screen under it.
        adding.pause().stop().destroy();
    }

    /** The count of the book's records on the device that the server has given an id. */
    static long synced(int bookId) {
        // Exceptions from the query, including the future's ExecutionException, are rethrown as
        // AssertionError so the test fails with their cause.
        try {
            // The query runs on the common pool off the main thread, and get() blocks until it
            // returns.
            return java.util.concurrent.CompletableFuture.supplyAsync(() -> {
                // Raw SQL on Room's open helper: rows of account_detail for the book whose
                // server_id is set.
                try (android.database.Cursor c = com.fennovo.jizhang.ledger.db.LedgerDataBase.Companion
                        .getDataBase(org.robolectric.RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase()
                        .query("select count(*) from account_detail where bid = ? and server_id is not null", new Object[] {bookId})) {
                    // A count query gives one row, so moving to the first row reads the count.
                    c.moveToFirst();
                    return c.getLong(0);
                }
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The count of the book's records kept on the device (read off the main thread, as Room asks). */
    static long records(int bookId) {
        // Failures, including the future's ExecutionException, are rethrown as AssertionError.
        try {
            // The DAO counts the signed-in user's records in the given book.
            return java.util.concurrent.CompletableFuture.supplyAsync(() -> com.fennovo.jizhang.ledger.db.LedgerDataBase.Companion
                    .getDataBase(org.robolectric.RuntimeEnvironment.getApplication()).getAccountDetailDao()
                    .countRecordsInBook(com.fennovo.jizhang.module.user.UserManager.userId(), bookId)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The binding of the book screen's main layout, found on the view with id fragment_container
     * after pending main-looper work has run.
     */
    static LedgerActivityMainBinding bookScreen(LedgerMainActivity book) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return androidx.databinding.DataBindingUtil.findBinding(book.findViewById(R.id.fragment_container));
    }

    /** The texts shown on the book's detail tab (tapped first). */
    static List<String> detailTab(ActivityController<LedgerMainActivity> book) {
        // Tapping 明细 first makes the detail tab the one shown, since the chart tab may have been
        // left selected.
        ModuleScreens.tap(bookScreen(book.get()).llDetail, "明细");
        // Hidden or zero-height views are left out, so only what the tab shows is returned.
        return shownTexts(book.get(), "detail");
    }

    /** The detail tab's month header: its 支出 and 收入 as shown (tapped first). */
    static List<String> header(ActivityController<LedgerMainActivity> book) {
        // Selects the detail tab, so the header is the one on screen.
        detailTab(book);
        // The header view holding the 支出 and 收入 texts, inside the detail fragment's view.
        View summary = book.get().getSupportFragmentManager().findFragmentByTag("detail").requireView()
                .findViewById(R.id.dateSelectorAndExpensesIncomeSummary);
        // Each text view is passed through onScreen, which returns the view read; the list is
        // expense first, then income.
        return List.of(((android.widget.TextView) ModuleScreens.onScreen(summary.findViewById(R.id.expenses))).getText().toString(),
                ((android.widget.TextView) ModuleScreens.onScreen(summary.findViewById(R.id.income))).getText().toString());
    }

    /** The texts shown on the book's chart tab (tapped first). */
    static List<String> chartTab(ActivityController<LedgerMainActivity> book) {
        // Tapping 图表 first makes the chart tab the one shown.
        ModuleScreens.tap(bookScreen(book.get()).llChart, "图表");
        // Hidden or zero-height views are left out, so a chart tab not on screen yields an empty
        // list.
        return shownTexts(book.get(), "chart");
    }

    /** The texts of the views the user sees: shown and given a height. */
    static List<String> shownTexts(LedgerMainActivity book, String tab) {
        // Pending main-looper work runs first, so texts set by a reload are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> out = new java.util.ArrayList<>();
        // The walk starts at the fragment's view found by its tag, "detail" or "chart".
        collect(book.getSupportFragmentManager().findFragmentByTag(tab).requireView(), out);
        // Texts are in tree order, parents before their children.
        return out;
    }

    /**
     * A recursive pre-order walk that adds the text of every shown text view with a height.
     */
    private static void collect(View v, List<String> out) {
        // A hidden or zero-height view is skipped with its whole subtree, so texts inside a
        // collapsed parent are left out too.
        if (!v.isShown() || v.getHeight() == 0) return;
        // Any TextView subclass counts, buttons and edit boxes included.
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) v;
            // Children are visited in order, keeping the texts in layout order.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
