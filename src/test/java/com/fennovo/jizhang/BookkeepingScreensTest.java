package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.user.VIPDetailInfo;
import com.fennovo.jizhang.common.widget.chart.MyLineChart;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.module.addaccount.AddAccountPresenterImpl;
import com.fennovo.jizhang.module.addaccount.AddAccountView;
import com.fennovo.jizhang.module.alarmsetting.AlarmHelper;
import com.fennovo.jizhang.module.alarmsetting.AlarmSettingActivity;
import com.fennovo.jizhang.module.bill.BillActivity;
import com.fennovo.jizhang.module.bill.month2.MonthBillDetailListActivity;
import com.fennovo.jizhang.module.bill.year.YearBillActivity;
import com.fennovo.jizhang.module.calendar.CalendarActivity;
import com.fennovo.jizhang.module.calendar.account.AccountCalendarActivity;
import com.fennovo.jizhang.module.calendar.settings.CalendarSettingsActivity;
import com.fennovo.jizhang.module.chart.ChartFragment;
import com.fennovo.jizhang.module.chart.settings.ChartSettingsActivity;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.chart.leaderboard.LeaderboardActivity;
import com.fennovo.jizhang.module.detail.QuickEditPrefs;
import com.fennovo.jizhang.module.label.SkAddLabelActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.github.mikephil.charting.charts.PieChart;
import com.haibin.calendarview.CalendarView;
import com.umeng.message.PushAgent;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bookkeeping screens as a user reaches them after recording on the add screen: the bills overview and its
 * month, the annual report, the leaderboard, a category's detail, search and the calendar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookkeepingScreensTest {

    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void signOut() {
        // The signed-in user is kept in a static field that outlives the test's app.
        UserSession.clearUserInfo();
    }

    @Test
    public void theBillsOverviewShowsTheMonthRowAndOpensItsDetailList() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signIn("13800001501", "bill1501");
        // The server is the class's: the pushes of the tests before this one are listed before these.
        long earlier = server.requests().size();
        record("expenses", 0, 35.5, "午饭");
        record("expenses", 0, 8, "早餐");
        record("expenses", 1, 12, "地铁");
        record("expenses", 2, 20, "纸巾");
        record("income", 0, 100, "");
        // Once the server keeps them, the user comes back to the app later (its main screen starts again): the app pulls
        // its private data, the records' summary among them.
        StartFlow.waitFor(() -> server.requests().stream().skip(earlier).filter(r -> "record/grant/service/sync/push/data/".equals(r.get("path")))
                .map(r -> r.get("tally_data")).reduce("", String::concat)
                .matches("(?s)(?=.*午饭)(?=.*早餐)(?=.*地铁)(?=.*纸巾)(?=.*\"amount\":100\\.0).*"));
        InterfaceConfigManager.INSTANCE.setPrivateSyncTime(0L);
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        StartFlow.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "5".equals(UserManager.userInfo().getTotalTally());
        });

        BillActivity.Launcher.start(main);
        Activity bills = open(main);
        String month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        List<TableRow> rows = new ArrayList<>();
        waitOn(bills, () -> {
            rows.clear();
            collect(bills.getWindow().getDecorView(), TableRow.class, rows);
            rows.removeIf(r -> r.findViewById(R.id.date_label) == null
                    || !month.equals(text(r, R.id.date_label)) || !"75.50".equals(text(r, R.id.expenses)));
            return !rows.isEmpty();
        });
        TableRow row = rows.get(0);
        assertEquals("100.00", text(row, R.id.income));
        assertEquals("24.50", text(row, R.id.surplus));
        // Each figure in its column under its label, side by side; the year tab has its word.
        for (int id : new int[] {R.id.income, R.id.expenses, R.id.surplus}) ModuleScreens.onScreen(row.findViewById(id));
        assertTrue(row.findViewById(R.id.income).getRight() <= row.findViewById(R.id.expenses).getLeft());
        ModuleScreens.onScreen(ModuleScreens.find(bills.getWindow().getDecorView(), "月收入"));
        ModuleScreens.onScreen(ModuleScreens.find(bills.getWindow().getDecorView(), "年账单"));

        ModuleScreens.onScreen(row).performClick();
        Activity monthBill = open(bills);
        // The month's largest expenses, and the entry to all of them.
        waitForTexts(monthBill, "午饭", "纸巾", "地铁");
        waitForView(monthBill, R.id.month_list).performClick();
        Activity detailList = open(monthBill);
        assertEquals(MonthBillDetailListActivity.class, detailList.getClass());
        // A row for each of the month's expenses, the income left out.
        waitForTexts(detailList, "午饭", "早餐", "地铁", "纸巾");
        assertTrue(texts(detailList).toString(), texts(detailList).stream().noneMatch(t -> t.contains("100")));

        // Back on the month bill: 支出趋势's point for today is the day's expenses together; at the end, 记账天数 and 记账笔数.
        List<RecyclerView> lists = new ArrayList<>();
        collect(monthBill.getWindow().getDecorView(), RecyclerView.class, lists);
        // 结余 at the top: this month's 24.50 after its word.
        lists.get(0).scrollToPosition(0);
        waitOn(monthBill, () -> String.join(" ", texts(monthBill)).contains("本月结余 24.50"));
        lists.get(0).scrollToPosition(3);
        List<MyLineChart> charts = new ArrayList<>();
        waitOn(monthBill, () -> {
            charts.clear();
            layout(monthBill);
            collect(monthBill.getWindow().getDecorView(), MyLineChart.class, charts);
            return !charts.isEmpty() && charts.get(0).getData() != null;
        });
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals(75.5f, charts.get(0).getData().getDataSetByIndex(0).getEntryForIndex(today - 1).getY(), 0.001f);
        lists.get(0).scrollToPosition(lists.get(0).getAdapter().getItemCount() - 1);
        waitOn(monthBill, () -> monthBill.findViewById(R.id.days_count) != null && monthBill.findViewById(R.id.days_count).isShown());
        assertEquals("1", text(monthBill.getWindow().getDecorView(), R.id.days_count));
        assertEquals("5", text(monthBill.getWindow().getDecorView(), R.id.tally_count));
        again.pause().stop().destroy();
    }

    @Test
    public void theBillsOverviewListsAYearsMonthsFromItsLastRecordDownToItsFirst() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signIn("13800001508", "bill1508");
        // Last year's records in March and in May only.
        Calendar march = Calendar.getInstance();
        march.set(march.get(Calendar.YEAR) - 1, Calendar.MARCH, 15, 12, 0);
        Calendar may = Calendar.getInstance();
        may.set(may.get(Calendar.YEAR) - 1, Calendar.MAY, 15, 12, 0);
        record("expenses", 0, 30, "午饭", march.getTimeInMillis());
        record("expenses", 0, 50, "晚饭", may.getTimeInMillis());

        // The bills overview, its year picker set to last year.
        BillActivity.Launcher.start(main);
        BillActivity bills = (BillActivity) open(main);
        // This year's months show first, as a user sees them before picking another year.
        waitOn(bills, () -> {
            List<TableRow> rows = new ArrayList<>();
            layout(bills);
            collect(bills.getWindow().getDecorView(), TableRow.class, rows);
            return rows.stream().anyMatch(r -> r.findViewById(R.id.date_label) != null && "月".equals(text(r, R.id.date_unit)));
        });
        ModuleScreens.onScreen(bills.getToolBarYearView()).performClick();
        ModuleScreens.settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(march.get(Calendar.YEAR));
        ModuleScreens.tap(picker.getWindow().getDecorView(), "确定");

        // May, April and March, newest first: no rows for the months before the first record.
        List<String> months = new ArrayList<>();
        waitOn(bills, () -> {
            List<TableRow> rows = new ArrayList<>();
            layout(bills);
            collect(bills.getWindow().getDecorView(), TableRow.class, rows);
            rows.removeIf(r -> r.findViewById(R.id.date_label) == null || !"月".equals(text(r, R.id.date_unit)));
            months.clear();
            for (TableRow r : rows) months.add(text(r, R.id.date_label) + ":" + text(r, R.id.expenses));
            return months.contains("5:50.00");
        });
        assertEquals(Arrays.asList("5:50.00", "4:0.00", "3:30.00"), months);
    }

    @Test
    public void theLeaderboardRanksTheMonthsExpenses() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signIn("13800001505", "rank1505");
        record("expenses", 1, 12, "地铁");
        record("expenses", 0, 35.5, "午饭");

        LeaderboardActivity.Launcher.start(main, "expenses", System.currentTimeMillis());
        Activity board = open(main);
        waitForTexts(board, "地铁", "午饭");
        List<String> shown = texts(board);
        assertTrue(shown.toString(), shown.contains("47.50"));
        assertTrue(shown.toString(), shown.indexOf("午饭") < shown.indexOf("地铁"));
    }

    @Test
    public void theCategoryDetailListsItsRecordsAndTotal() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.paidVip(server, "13800001506", "cate1506");
        signIn("13800001506", "cate1506");
        StartFlow.waitFor(UserManager::isVip);
        String food = record("expenses", 0, 35.5, "#早餐 午饭");
        // Its unlabelled records, one the same day and one on another day of the month (the detail lists each record).
        record("expenses", 0, 5, "晚饭");
        Calendar otherDay = Calendar.getInstance();
        otherDay.add(Calendar.DAY_OF_MONTH, otherDay.get(Calendar.DAY_OF_MONTH) > 1 ? -1 : 1);
        record("expenses", 0, 10, "", otherDay.getTimeInMillis());
        record("expenses", 1, 12, "地铁");
        record("income", 0, 100, "工资");
        // The category's label 早餐, which the first record has (the add screen writes a picked label before the remark).
        com.fennovo.jizhang.db.bean.Category category = RecordServerTest.loadedCategories("expenses").get(0).category();
        SkAddLabelActivity.Launcher.start(main, category.ext_cid(), category.category_type(), category.category_name(), "add");
        SkAddLabelActivity addLabel = Robolectric.buildActivity(SkAddLabelActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) addLabel.findViewById(R.id.et_label_name)).setText("早餐");
        addLabel.findViewById(R.id.tvConfirm).performClick();
        StartFlow.waitFor(() -> !AccountApp.getDatabase(AccountApp.getInstance()).getBookCategoryDao()
                .getAccountLabels(UserManager.getUid(), TallyDefaults.defaultId(), category.ext_cid()).isEmpty());

        main.findViewById(R.id.tvRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.month).performClick();
        View row = waitForShownLabel(main, food);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Activity detail = open(main);
        // The category's records of the day, and its total (not the month's expenses).
        waitForTexts(detail, "50.50", "午饭", "晚饭");
        assertTrue(texts(detail).toString(), !texts(detail).contains("100.00") && !texts(detail).contains("62.50"));
        // Its labels' shares (VIP): 35.50 under #早餐, the unlabelled 15.00 under 无标签.
        View label = (View) waitForShownLabel(detail, "#早餐").getParent();
        View none = (View) waitForShownLabel(detail, "#无标签").getParent();
        waitOn(detail, () -> "70.3%".equals(text(label, R.id.categoryPercent)) && "29.7%".equals(text(none, R.id.categoryPercent)));
    }

    @Test
    public void thePieChartSharesTheExpensesByCategory() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.paidVip(server, "13800001509", "pie1509");
        signIn("13800001509", "pie1509");
        StartFlow.waitFor(UserManager::isVip);
        String food = record("expenses", 0, 30, "午饭");
        String traffic = record("expenses", 1, 10, "地铁");

        main.findViewById(R.id.tvRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pie opens on the chart's loaded page: tapped once its category rows show.
        waitForShownLabel(main, food);
        waitForView(main, R.id.sk_pie).performClick();
        Activity pie = open(main);
        waitForTexts(pie, food, traffic, "75.0%", "25.0%");
        // Each legend row's flag is the colour of its slice; the bar shows the back arrow, which goes back.
        List<PieChart> charts = new ArrayList<>();
        collect(pie.getWindow().getDecorView(), PieChart.class, charts);
        charts.removeIf(c -> !c.isShown());
        String[] names = {food, traffic};
        for (int i = 0; i < names.length; i++) {
            View row = waitForShownLabel(pie, names[i]);
            while (row.findViewById(R.id.flagView) == null) row = (View) row.getParent();
            Bitmap flag = ((BitmapDrawable) row.findViewById(R.id.flagView).getBackground()).getBitmap();
            assertEquals(names[i], Integer.toHexString(charts.get(0).getData().getDataSet().getColor(i)),
                    Integer.toHexString(flag.getPixel(0, 0)));
        }
        List<android.widget.ImageButton> back = new ArrayList<>();
        collect(pie.getWindow().getDecorView().findViewById(R.id.toolbar), android.widget.ImageButton.class, back);
        assertTrue("no back arrow", !back.isEmpty());
        ModuleScreens.onScreen(back.get(0)).performClick();
        assertTrue(pie.isFinishing());
    }

    @Test
    public void searchFindsTheRecordsByRemark() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.paidVip(server, "13800001502", "find1502");
        signIn("13800001502", "find1502");
        StartFlow.waitFor(UserManager::isVip);
        record("expenses", 0, 18, "牛肉面");
        record("expenses", 0, 22, "牛肉饭");
        record("expenses", 1, 5, "公交");
        resume(main);

        View search = main.findViewById(R.id.searchBtn);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.calendarBtn).getVisibility());
        ModuleScreens.tap(main.findViewById(R.id.detailTitleLayout), "搜索");
        Activity screen = open(main);
        List<EditText> box = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), EditText.class, box);
        box.get(0).setText("牛肉");
        // The two matches, summed up by day, and their rows.
        waitForTexts(screen, "2笔支出：40.00", "牛肉面", "牛肉饭");
        assertTrue(!texts(screen).contains("公交"));
        // A keyword with no match: neither rows nor the last total stay.
        box.get(0).setText("羊肉");
        waitOn(screen, () -> !texts(screen).contains("牛肉面") && !texts(screen).contains("2笔支出：40.00"));
        // The box stays on top, and the page says there is no such record.
        ModuleScreens.onScreen(box.get(0));
        ModuleScreens.onScreen(ModuleScreens.find(screen.getWindow().getDecorView(), "暂无相关记录"));
    }

    @Test
    public void aReminderSetIsKeptAsThePushTagAndShown() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        AlarmSettingActivity.Companion.launch(main);
        Activity screen = open(main);
        assertEquals(View.GONE, screen.findViewById(R.id.alarm_info_layout).getVisibility());
        // Its title bar on top: 记账提醒 and the back arrow.
        ModuleScreens.onScreen(ModuleScreens.find(screen.getWindow().getDecorView(), "记账提醒"));
        List<android.widget.ImageButton> back = new ArrayList<>();
        collect(screen.findViewById(R.id.toolbar), android.widget.ImageButton.class, back);
        ModuleScreens.onScreen(back.get(0));

        waitForView(screen, R.id.set_alarm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("countdown_remind_dialog");
        picker.getDialog().findViewById(R.id.tv_ok).performClick();
        // The picked half hour, kept as the device's push tag (GMT+8 "THHmm") and shown in the device's time.
        waitForView(screen, R.id.alarm_info_layout);
        String tag = AlarmHelper.getAlarmDate(screen);
        assertTrue(tag, tag.matches("T\\d{4}"));
        assertTrue(PushAgent.getInstance(screen).getTags().contains(tag));
        assertEquals(AlarmHelper.parseAlarmTime(tag), text(screen.getWindow().getDecorView(), R.id.alarm_time_text));
        assertEquals(View.GONE, screen.findViewById(R.id.no_alarm_layout).getVisibility());
    }

    @Test
    public void theCalendarShowsThePickedDaysRecords() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.paidVip(server, "13800001504", "cal1504");
        signIn("13800001504", "cal1504");
        StartFlow.waitFor(UserManager::isVip);
        Calendar other = Calendar.getInstance();
        int today = other.get(Calendar.DAY_OF_MONTH);
        other.set(Calendar.DAY_OF_MONTH, today % 28 + 1);
        int empty = (today + 1) % 28 + 1;
        record("expenses", 0, 30, "午饭");
        record("expenses", 1, 6, "公交", other.getTimeInMillis());

        // The plain calendar (records calendar off): a day picked on its month grid, above the day's records.
        resume(main);
        ModuleScreens.tap(main.findViewById(R.id.detailTitleLayout), "日历");
        Activity plain = open(main);
        assertEquals(CalendarActivity.class, plain.getClass());
        waitForTexts(plain, "午饭");
        ViewGroup grid = plain.findViewById(R.id.schedule_container);
        View cell = pickDay(grid, other.get(Calendar.DAY_OF_MONTH));
        // the picked day stands on screen under its weekday's column of the week bar above the grid
        int[] bar = new int[2], at = new int[2];
        grid.getChildAt(0).getLocationOnScreen(bar);
        cell.getLocationOnScreen(at);
        int column = (at[0] - bar[0] + cell.getWidth() / 2) * 7 / grid.getChildAt(0).getWidth();
        int weekday = other.get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals("日一二三四五六".substring(weekday, weekday + 1), plain.getResources().getStringArray(R.array.calendar_week)[column]);
        waitOn(plain, () -> texts(plain).contains("公交") && !texts(plain).contains("午饭"));
        // its own 记一笔 on screen, not the family calendar's 今天, which it does not wire
        ModuleScreens.onScreen(plain.findViewById(R.id.fab));
        assertTrue(!texts(plain).contains("今天"));

        // The records calendar turned on in the calendar settings.
        CalendarSettingsActivity.Companion.start(main);
        Activity settings = open(main);
        settings.findViewById(R.id.scdCalToggle).performClick();
        waitForView(settings, R.id.scdDataToggle).performClick();
        resume(main);
        ModuleScreens.tap(main.findViewById(R.id.detailTitleLayout), "日历");
        Activity calendar = open(main);
        assertEquals(AccountCalendarActivity.class, calendar.getClass());
        waitForTexts(calendar, "午饭");

        tapDay(calendar, other.get(Calendar.DAY_OF_MONTH));
        waitForTexts(calendar, "公交");
        assertTrue(texts(calendar).toString(), !texts(calendar).contains("午饭"));
        tapDay(calendar, empty);
        String none = calendar.getString(R.string.sk_calendar_no_record);
        waitOn(calendar, () -> texts(calendar).contains(none) && !texts(calendar).contains("公交"));
    }

    @Test
    public void aChartSettingIsKeptAndTheChartTabOpensOnIt() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signIn("13800001507", "chart1507");
        main.findViewById(R.id.tvRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChartFragment chart = find(main.getSupportFragmentManager().getFragments(), ChartFragment.class);
        assertEquals("week", chart.getCurrentTag());

        // The settings' 图表页设置 row: the default period picked in its panel.
        ChartSettingsActivity.ChartSettingsLauncher.start(main);
        Activity settings = open(main);
        assertEquals("周", text(settings.getWindow().getDecorView(), R.id.tvDate));
        settings.findViewById(R.id.secondSection).performClick();
        Activity panel = open(settings);
        waitForTexts(panel, "周", "月", "年");
        waitForView(panel, R.id.optionLayoutTwo).performClick();
        waitOn(panel, () -> panel.isFinishing());
        assertEquals("月", text(settings.getWindow().getDecorView(), R.id.tvDate));
        // The chart tab shows the month now, and a new settings screen reads the kept setting.
        assertEquals("month", chart.getCurrentTag());
        Fragment month = chart.getChildFragmentManager().findFragmentByTag("month");
        assertTrue(month != null && month.isVisible());
        ChartSettingsActivity.ChartSettingsLauncher.start(main);
        assertEquals("月", text(open(main).getWindow().getDecorView(), R.id.tvDate));
    }

    @Test
    public void aRecordSharedFromItsScreenIsSavedAsThePictureOfItsCard() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        record("expenses", 0, 26, "烤鸭");
        resume(main);
        View detail = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        waitOn(main, () -> ModuleScreens.find(detail, "烤鸭") != null);
        // The row's menu opens the record's screen; its share button the share card.
        LedgerRecordTest.pick(ModuleScreens.find(detail, "烤鸭"), "删除");
        Activity record = open(main);
        // A record without a picture: 分享 on the screen, under its amount and remark.
        layout(record);
        View shareBtn = ModuleScreens.find(record.getWindow().getDecorView(), "分享");
        assertTrue(shareBtn != null && shareBtn.getGlobalVisibleRect(new android.graphics.Rect()));
        ModuleScreens.tap(record.getWindow().getDecorView(), "分享");
        Activity share = open(record);
        View card = share.findViewById(R.id.captureContainer);
        View amount = share.findViewById(R.id.amountText);
        while (amount != null && amount != card) amount = (View) amount.getParent();
        assertEquals(card, amount);
        // 保存图片, storage allowed: the card's picture in the gallery.
        shadowOf(share.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        layout(share);
        // The panel's items side by side on the screen, 保存图片 among them.
        View weibo = ModuleScreens.find(share.getWindow().getDecorView(), "新浪");
        assertTrue(weibo != null && weibo.getGlobalVisibleRect(new android.graphics.Rect()));
        ModuleScreens.tap(share.getWindow().getDecorView(), "保存图片");
        assertTrue(card.getHeight() > 0);
        assertEquals("保存成功", ModuleScreens.lastToast());
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(share.getApplicationContext().getContentResolver()).getInsertStatements().get(0).getUri());
    }

    // The records are saved as the add screen saves them, through its presenter.
    @SuppressWarnings("unchecked")
    private static String record(String type, int category, double amount, String remark) throws Exception {
        return record(type, category, amount, remark, System.currentTimeMillis());
    }

    @SuppressWarnings("unchecked")
    static String record(String type, int category, double amount, String remark, long time) throws Exception {
        AppComponent db = AccountApp.getDatabase(AccountApp.getInstance());
        List<List<BookCategoryDetail>> loaded = new ArrayList<>();
        AddAccountView addScreen = (AddAccountView) Proxy.newProxyInstance(AddAccountView.class.getClassLoader(),
                new Class<?>[] {AddAccountView.class}, (p, m, args) -> {
                    if (m.getName().equals("onCategoriesLoaded")) loaded.add((List<BookCategoryDetail>) args[0]);
                    return null;
                });
        AddAccountPresenterImpl add = new AddAccountPresenterImpl(addScreen, db.getDetailRepository(), db.getBookCategoryDao());
        // The default categories are written once the server has activated the guest: asked again until then.
        int[] asked = {0};
        StartFlow.waitFor(() -> {
            if (loaded.stream().anyMatch(list -> list.size() > category)) return true;
            if (loaded.size() == asked[0]) {
                asked[0]++;
                add.loadCategories(type);
            }
            return false;
        });
        BookCategoryDetail picked = loaded.stream().filter(list -> list.size() > category).findFirst().get().get(category);
        add.createAccount(picked.book_category().bid(), picked.category().category_id(), remark, amount,
                time, 0, "");
        return picked.category().category_name();
    }

    /**
     * Signs in; the account's book and categories are laid out as a new book's are (a signed-in user's own come with
     * the record sync).
     */
    static void signIn(String phone, String password) throws Exception {
        StartFlow.signIn(server, phone, password);
        AppComponent db = AccountApp.getDataManager(AccountApp.getInstance());
        db.getBookDao().setDefaultBook(UserManager.getAccountKey(), TallyDefaults.defaultId());
        db.getCategoryDao().initDefaultCategories(UserManager.getAccountKey(), TallyDefaults.defaultId());
    }

    /** Back on a screen after another one: paused, then resumed with its fragments. */
    static void resume(Activity activity) throws Exception {
        Method pause = Activity.class.getDeclaredMethod("performPause");
        Method resume = Activity.class.getDeclaredMethod("performResume", boolean.class, String.class);
        pause.setAccessible(true);
        resume.setAccessible(true);
        pause.invoke(activity);
        resume.invoke(activity, false, "test");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the last one started, set up as the system would. */
    @SuppressWarnings("unchecked")
    static Activity open(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Waits until the screen shows each of the texts. */
    static void waitForTexts(Activity activity, String... wanted) throws InterruptedException {
        waitOn(activity, () -> texts(activity).containsAll(Arrays.asList(wanted)));
    }

    /** Waits for the condition; a failure names what the screen shows. */
    static void waitOn(Activity activity, BooleanSupplier condition) throws InterruptedException {
        try {
            StartFlow.waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError(activity.getClass().getSimpleName() + " shows " + texts(activity));
        }
    }

    static View waitForView(Activity activity, int id) throws InterruptedException {
        StartFlow.waitFor(() -> {
            layout(activity);
            View v = activity.findViewById(id);
            return v != null && v.isShown();
        });
        return activity.findViewById(id);
    }

    /** The texts shown on the screen, in order, after a layout pass. */
    /** The first shown text view reading the text, once the screen lays one out. */
    static TextView waitForShownLabel(Activity screen, String text) throws InterruptedException {
        List<TextView> labels = new ArrayList<>();
        waitOn(screen, () -> {
            labels.clear();
            layout(screen);
            collect(screen.getWindow().getDecorView(), TextView.class, labels);
            labels.removeIf(t -> !t.isShown() || !text.equals(t.getText().toString()));
            return !labels.isEmpty();
        });
        return labels.get(0);
    }

    static List<String> texts(Activity activity) {
        layout(activity);
        List<TextView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, views);
        List<String> out = new ArrayList<>();
        for (TextView v : views) {
            if (v.isShown()) out.add(v.getText().toString());
        }
        return out;
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        // A frame passes: the bindings run on the frame callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the day of the shown month on the calendar's month grid. */
    static void tapDay(Activity screen, int day) throws InterruptedException {
        // Apart from the last tap, as a user's two taps are (not a double tap).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        View month = calendar.getChildAt(0);
        layout(screen);
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int lead = first.get(Calendar.DAY_OF_WEEK) - 1;
        int rows = (lead + first.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        int index = lead + day - 1;
        float x = (index % 7 + 0.5f) * month.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * month.getHeight() / rows;
        long now = android.os.SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the day's cell on the plain calendar's month grid (below its week bar), on the screen. */
    static View pickDay(ViewGroup grid, int day) {
        for (int row = 1; row < grid.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) grid.getChildAt(row);
            for (int i = 0; i < week.getChildCount(); i++) {
                if (String.valueOf(day).contentEquals(((TextView) week.getChildAt(i)).getText())) {
                    ModuleScreens.onScreen(week.getChildAt(i)).performClick();
                    ModuleScreens.settle();
                    return week.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no day " + day);
    }

    static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }
}
