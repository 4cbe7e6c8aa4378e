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
 * book's detail and chart tabs, and not in the other book's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LedgerRecordTest {

    static LocalApiServer server;

    /** When the last record was saved: the add screen takes a second save within 600 ms for a double tap. */
    static long lastSave;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LedgerBooksTest.server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aRecordInOneBookShowsInItsDetailAndChartTabsAlone() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000231", "secret231");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "出差账本");
        createBook(list, "自定义账本", "装修账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).containsAll(List.of("出差账本", "装修账本")));

        ActivityController<LedgerMainActivity> trip = openBook(list, "出差账本");
        addRecord(trip, "餐饮", "72.5", "机票");
        waitOr(() -> detailTab(trip).containsAll(List.of("机票", "72.5")), () -> detailTab(trip).toString());
        waitOr(() -> chartTab(trip).containsAll(List.of("餐饮", "72.5")), () -> chartTab(trip).toString());
        trip.pause().stop().destroy();

        // The other book: its own record shows, the first book's does not.
        ActivityController<LedgerMainActivity> home = openBook(list, "装修账本");
        addRecord(home, "购物", "38.5", "油漆");
        waitOr(() -> detailTab(home).containsAll(List.of("油漆", "38.5")), () -> detailTab(home).toString());
        assertFalse(detailTab(home).contains("机票"));
        waitOr(() -> chartTab(home).containsAll(List.of("购物", "38.5")), () -> chartTab(home).toString());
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
        addRecord(book, "餐饮", "60", "午饭");
        addRecord(book, "购物", "20", "纪念品");

        // The week's line adds up to the two records; the pie has a slice for each category, listed below it.
        waitOr(() -> chartTab(book).containsAll(List.of("餐饮", "购物")), () -> chartTab(book).toString());
        waitOr(() -> charts(book, LineChart.class).stream().anyMatch(c -> points(c).stream().reduce(0f, Float::sum) == 80f),
                () -> charts(book, LineChart.class).stream().map(c -> points(c).toString()).collect(Collectors.joining()));
        waitOr(() -> charts(book, PieChart.class).stream().anyMatch(c -> points(c).containsAll(List.of(60f, 20f))),
                () -> charts(book, PieChart.class).stream().map(c -> points(c).toString()).collect(Collectors.joining()));
        book.pause().stop().destroy();
    }

    /** The charts of a kind drawn on the book's chart tab (its period pages), with their data. */
    static <T extends Chart<?>> List<T> charts(ActivityController<LedgerMainActivity> book, Class<T> kind) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<T> out = new java.util.ArrayList<>();
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(List.of(
                book.get().getSupportFragmentManager().findFragmentByTag("chart").requireView()));
        for (View v; (v = views.poll()) != null; ) {
            if (kind.isInstance(v) && v.isShown() && ((Chart<?>) v).getData() != null) out.add(kind.cast(v));
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return out;
    }

    /** The values of the chart's first data set. */
    static List<Float> points(Chart<?> chart) {
        IDataSet<?> set = chart.getData().getDataSetByIndex(0);
        List<Float> out = new java.util.ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) out.add(set.getEntryForIndex(i).getY());
        return out;
    }

    /** The book's add button, the category on the add screen's grid, a remark, the amount on its keys, 完成. */
    static void addRecord(ActivityController<LedgerMainActivity> book, String category, String amount, String remark)
            throws InterruptedException {
        // The opened book has pulled its categories (the default set: 33 expense, 5 income) for the add screen's grid.
        int bookId = LedgerBookManager.instance.getBookId();
        long before = records(bookId);
        waitWithClock(() -> LedgerBooksTest.bookCategories(bookId) == 38);
        bookScreen(book.get()).addTabFloat.performClick();
        Intent[] started = {null};
        waitWithClock(() -> {
            for (Intent next; started[0] == null && (next = shadowOf(book.get()).getNextStartedActivity()) != null; ) {
                if (LedgerAddAccountActivity.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            }
            return started[0] != null;
        });
        book.pause();
        ActivityController<LedgerAddAccountActivity> adding =
                Robolectric.buildActivity(LedgerAddAccountActivity.class, started[0]).setup();
        LedgerAddAccountActivity add = adding.get();
        LedgerFragmentAddAccountBinding sheet = binding(add);
        waitOr(() -> texts(sheet.viewPager).contains(category), () -> texts(sheet.getRoot()).toString());
        click(sheet.viewPager, category);
        sheet.remarkAndAccountInputBar.getRemarkNameView().setText(remark);
        int[] digits = {R.id.but_0, R.id.but_1, R.id.but_2, R.id.but_3, R.id.but_4, R.id.but_5, R.id.but_6, R.id.but_7,
                R.id.but_8, R.id.but_9};
        for (char key : amount.toCharArray()) {
            add.findViewById(key == '.' ? R.id.but_dot : digits[key - '0']).performClick();
        }
        waitWithClock(() -> System.currentTimeMillis() - lastSave > 600);
        add.findViewById(R.id.but_action).performClick();
        lastSave = System.currentTimeMillis();
        waitWithClock(add::isFinishing);
        adding.pause().stop().destroy();
        // The book's screen comes back once its record is kept on the device (the add screen's exit takes that long).
        waitWithClock(() -> records(bookId) == before + 1);
        book.resume();
    }

    /** The count of the book's records kept on the device (read off the main thread, as Room asks). */
    static long records(int bookId) {
        try {
            return java.util.concurrent.CompletableFuture.supplyAsync(() -> com.fennovo.jizhang.ledger.db.LedgerDataBase.Companion
                    .getDataBase(org.robolectric.RuntimeEnvironment.getApplication()).getAccountDetailDao()
                    .countRecordsInBook(com.fennovo.jizhang.module.user.UserManager.userId(), bookId)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static LedgerActivityMainBinding bookScreen(LedgerMainActivity book) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return androidx.databinding.DataBindingUtil.findBinding(book.findViewById(R.id.fragment_container));
    }

    /** The texts shown on the book's detail tab (tapped first). */
    static List<String> detailTab(ActivityController<LedgerMainActivity> book) {
        bookScreen(book.get()).llDetail.performClick();
        return shownTexts(book.get(), "detail");
    }

    /** The texts shown on the book's chart tab (tapped first). */
    static List<String> chartTab(ActivityController<LedgerMainActivity> book) {
        bookScreen(book.get()).llChart.performClick();
        return shownTexts(book.get(), "chart");
    }

    /** The texts of the views the user sees: shown and given a height. */
    static List<String> shownTexts(LedgerMainActivity book, String tab) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> out = new java.util.ArrayList<>();
        collect(book.getSupportFragmentManager().findFragmentByTag(tab).requireView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown() || v.getHeight() == 0) return;
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
