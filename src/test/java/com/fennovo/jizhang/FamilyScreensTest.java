package com.fennovo.jizhang;

import static com.fennovo.jizhang.DiscoverTest.click;
import static com.fennovo.jizhang.DiscoverTest.texts;
import static com.fennovo.jizhang.DiscoverTest.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;


import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.family.board.FamilyLeaderBoardActivity;
import com.fennovo.jizhang.family.budget.FamilyBudgetActivity;
import com.fennovo.jizhang.family.cache.FamilyManager;
import com.fennovo.jizhang.family.calendar.FamilyAccountDetailLayout;
import com.fennovo.jizhang.family.calendar.FamilyCalendarActivity;
import com.fennovo.jizhang.family.invite.FamilyInviteActivity;
import com.fennovo.jizhang.family.export.FamilyExportActivity;
import com.fennovo.jizhang.family.main.FamilyMainActivity;
import com.fennovo.jizhang.family.setting.FamilySettingActivity;
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigActivity;
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetProvider;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.user.UserManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The family bill's screens as its member reaches them from the family home: the board, the budget, the chart, the
 * calendar, the settings and the export.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyScreensTest {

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
    public void closeAndSignOut() {
        ModuleScreens.closeOpened();
        UserSession.clearUserInfo();
    }

    @Test
    public void theBoardListsBothMembersExpensesOfTheMonth() throws Exception {
        FamilyMainActivity home = familyHome("11");
        // The header's 支出 opens the 支出 board with the month's records.
        ModuleScreens.tap(home.getWindow().getDecorView(), "支出");
        Activity board = open(home, FamilyLeaderBoardActivity.class);
        waitWithClock(() -> texts(board.getWindow().getDecorView()).containsAll(List.of("支出", "午饭", "车票",
                "@" + FamilyManager.INSTANCE.getInviterNick(), "@" + FamilyManager.INSTANCE.getInviteeNick())));
        // The rows under the board's filter bar; 按时间 drops its sort panel, 按金额 sorts them by amount.
        View screen = board.getWindow().getDecorView();
        ModuleScreens.onScreen(ModuleScreens.find(screen, "午饭"));
        ModuleScreens.tap(screen, "按时间");
        ModuleScreens.settle();
        ModuleScreens.tap(screen, "按金额");
        waitWithClock(() -> texts(screen).containsAll(List.of("午饭", "车票")));
    }

    @Test
    public void theBudgetSetShowsWhatIsLeftAfterBothMembersExpenses() throws Exception {
        FamilyMainActivity home = familyHome("12");
        click(home.getWindow().getDecorView(), "预算");
        Activity budget = open(home, FamilyBudgetActivity.class);
        // No budget yet: its add button opens the keypad; 500 typed and confirmed.
        waitWithClock(() -> ModuleScreens.find(budget.getWindow().getDecorView(), "添加预算") != null);
        ModuleScreens.tap(budget.getWindow().getDecorView(), "添加预算");
        android.app.Dialog keypad = ShadowDialog.getLatestDialog();
        for (int key : new int[] {R.id.key_f, R.id.key_a, R.id.key_a}) keypad.findViewById(key).performClick();
        keypad.findViewById(R.id.tv_confirm).performClick();
        // The month's budget, both members' expenses and what is left (432 and .00).
        waitWithClock(() -> texts(budget.getWindow().getDecorView()).containsAll(List.of("500.00", "68.00", "432", ".00")));
        // 日均可用: the 432 left over the month's days left, today counted, as the family budget computes it.
        java.util.Calendar now = java.util.Calendar.getInstance();
        int days = now.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) - now.get(java.util.Calendar.DAY_OF_MONTH) + 1;
        ModuleScreens.onScreen(ModuleScreens.find(budget.getWindow().getDecorView(), "日均可用"));
        assertEquals(com.fennovo.jizhang.utils.SAUtil.TWO_DECIMAL_PLACES.format(new java.math.BigDecimal(432).divide(
                new java.math.BigDecimal(days), 3, java.math.RoundingMode.HALF_UP).doubleValue()),
                ((TextView) ModuleScreens.onScreen(budget.findViewById(R.id.tvDaySurplus))).getText().toString());
    }

    @Test
    public void theChartShowsBothMembersCategoriesOfTheWeekAndTheMonth() throws Exception {
        FamilyMainActivity home = familyHome("13");
        List<String> both = List.of(RecordServerTest.categories("expenses").get(0).category().category_name(),
                RecordServerTest.categories("expenses").get(1).category().category_name(), "成员支出排行",
                FamilyManager.INSTANCE.getInviterNick(), FamilyManager.INSTANCE.getInviteeNick());
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.add(java.util.Calendar.MONTH, -1);
        BookkeepingScreensTest.record("expenses", 0, 12.5, "早饭", last.getTimeInMillis());
        click(home.getWindow().getDecorView(), "图表");
        waitWithClock(() -> home.getSupportFragmentManager().findFragmentByTag("chart") != null);
        View chart = home.getSupportFragmentManager().findFragmentByTag("chart").requireView();
        // The week's page lays out its rows, scrolled down: the line's total, both members' categories and their ranking,
        // each category's share of both members' 68.00 (45 and 23).
        Set<String> seen = new HashSet<>();
        waitWithClock(() -> scrolledThrough(chart, seen).containsAll(both) && seen.containsAll(List.of("总支出", "68.00", "66.2%", "33.8%")));
        // The week's chart starts right below its period strip, and the bottom bar's 明细 and 图表 stand level.
        FragmentManager tabs = home.getSupportFragmentManager().findFragmentByTag("chart").getChildFragmentManager();
        View week = tabs.findFragmentByTag("week").requireView();
        assertEquals(top(week.findViewById(R.id.scrollIndicatorView)) + week.findViewById(R.id.scrollIndicatorView).getHeight(), top(week.findViewById(R.id.viewPager)));
        assertEquals(top(home.findViewById(R.id.detailTabText)), top(home.findViewById(R.id.chartTabText)));
        chart.findViewById(R.id.month).performClick();
        Set<String> month = new HashSet<>();
        waitWithClock(() -> tabs.findFragmentByTag("month") != null && tabs.findFragmentByTag("month").isVisible()
                && scrolledThrough(chart, month).containsAll(both));
        // Last month's record (12.50): the strip shows both months, last month's tab tapped by its word shows its page.
        View months = tabs.findFragmentByTag("month").requireView();
        String word = last.get(java.util.Calendar.MONTH) == java.util.Calendar.DECEMBER ? last.get(java.util.Calendar.YEAR) + "-12月" : "上月";
        waitWithClock(() -> ModuleScreens.find(months, word) != null);
        ModuleScreens.onScreen(ModuleScreens.find(months, "本月"));
        ModuleScreens.tap(months, word);
        waitWithClock(() -> ((androidx.viewpager.widget.ViewPager) months.findViewById(R.id.viewPager)).getCurrentItem() == 0);
    }

    @Test
    public void theCalendarListsBothMembersRecordsOfThePickedDay() throws Exception {
        FamilyMainActivity home = familyHome("15");
        click(home.getWindow().getDecorView(), "日历");
        Activity calendar = open(home, FamilyCalendarActivity.class);
        View root = calendar.getWindow().getDecorView();
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        waitWithClock(() -> ModuleScreens.texts(root).containsAll(List.of("午饭", "车票")));
        pickDay(root, today % 28 + 1);
        waitWithClock(() -> !ModuleScreens.texts(root).contains("午饭"));
        // Back to today by its button: its total row and both members' records under the month.
        click(root, "今天");
        waitWithClock(() -> ModuleScreens.texts(root).containsAll(List.of("午饭", "车票", "68")));
        // Scrolled to its end, the list's last row stands clear above 今天.
        RecyclerView list = root.findViewById(R.id.recycler_view);
        list.scrollBy(0, 2000);
        ModuleScreens.settle();
        int[] row = new int[2], button = new int[2];
        list.getChildAt(list.getChildCount() - 1).getLocationInWindow(row);
        ModuleScreens.find(root, "今天").getLocationInWindow(button);
        assertTrue(row[1] + list.getChildAt(list.getChildCount() - 1).getHeight() <= button[1]);
    }

    @Test
    public void theFamilyRecordsListTakesTheRowsItIsGiven() {
        FamilyAccountDetailLayout list = new FamilyAccountDetailLayout(Robolectric.setupActivity(Activity.class));
        list.setData(List.of(new AccountDetailAndTotalByDay(), new AccountDetailAndTotalByDay()));
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.listView)).getAdapter().getItemCount());
    }

    @Test
    public void theSettingsExportBothMembersRecords() throws Exception {
        FamilyMainActivity home = familyHome("14");
        click(home.getWindow().getDecorView(), "设置");
        Activity settings = open(home, FamilySettingActivity.class);
        waitWithClock(() -> texts(settings.getWindow().getDecorView()).contains("导出数据"));
        click(settings.getWindow().getDecorView(), "导出数据");
        Activity export = open(settings, FamilyExportActivity.class);
        // The last month up to today, exported and handed to the share chooser.
        click(export.getWindow().getDecorView(), "导出");
        waitWithClock(() -> "导出数据完成".equals(ModuleScreens.lastToast()));
        Intent chooser = shadowOf(export).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        String csv = new String(java.nio.file.Files.readAllBytes(new java.io.File(export.getExternalFilesDir(
                android.os.Environment.DIRECTORY_DOCUMENTS), file.getLastPathSegment()).toPath()), "GB2312");
        assertTrue(csv, csv.contains("午饭") && csv.contains("车票") && csv.contains("23") && csv.contains("45"));
    }

    @Test
    public void theLedgerWidgetSetToTheFamilyBillKeepsShowingIt() throws Exception {
        FamilyMainActivity home = familyHome("16");
        // The widget added to the home screen asks which bill to show; the member picks the family bill.
        AppWidgetManager widgets = AppWidgetManager.getInstance(home);
        int widget = shadowOf(widgets).createWidget(LedgerWidgetProvider.class, R.layout.sk_ledger_layout_appwidget);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(home, LedgerWidgetConfigActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget);
        LedgerWidgetConfigActivity config = ModuleScreens.keep(Robolectric.buildActivity(LedgerWidgetConfigActivity.class, configure).setup());
        waitWithClock(() -> texts(config.findViewById(R.id.rvBookList)).contains("家庭账单"));
        click(config.findViewById(R.id.rvBookList), "家庭账单");
        config.findViewById(R.id.imageView).performClick();
        waitWithClock(config::isFinishing);
        // The system's next update of the widget: its provider draws the family bill again.
        shadowOf(widgets).getAppWidgetProviderFor(widget).onUpdate(home, widgets, new int[] {widget});
        waitWithClock(() -> shadowOf(widgets).getViewFor(widget).findViewById(R.id.widget_title) instanceof TextView
                && "家庭账单".equals(((TextView) shadowOf(widgets).getViewFor(widget).findViewById(R.id.widget_title)).getText().toString()));
    }

    /**
     * A family bill made by one account (VIP, with a record of 23.00 午饭) and joined by a second (with 45.00 车票):
     * the joiner's family home, showing both records.
     */
    private FamilyMainActivity familyHome(String n) throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.paidVip(server, "138000040" + n, "secret" + n);
        StartFlow.signIn(server, "138000040" + n, "secret" + n);
        long earlier = server.requests().size();
        RecordServerTest.addRecord(0, 23.0, "午饭");
        waitWithClock(() -> server.requests().stream().skip(earlier).anyMatch(r -> "record/grant/service/sync/push/data/".equals(r.get("path"))
                && String.valueOf(r.get("tally_data")).contains("午饭")));
        TextView code = ModuleScreens.keep(FamilyBillTest.openInvitePage(main)).findViewById(R.id.inviteCodeText);
        waitWithClock(() -> code.getText().length() == 6);
        StartFlow.signIn(server, "138000041" + n, "secret" + n);
        String joinerUid = server.store().accountByPhone(ModularIdCodec.encodeId("138000041" + n)).uid;
        waitWithClock(() -> joinerUid.equals(UserManager.userId()));
        RecordServerTest.addRecord(1, 45.0, "车票");
        FamilyInviteActivity joiner = ModuleScreens.keep(FamilyBillTest.openInvitePage(main));
        // the page has loaded (its own code shown) before the partner's code is typed, as a user sees it
        waitWithClock(() -> ((TextView) joiner.findViewById(R.id.inviteCodeText)).getText().length() == 6);
        ((EditText) ModuleScreens.onScreen(joiner.findViewById(R.id.inviteEditText))).setText(code.getText());
        ModuleScreens.tap(joiner.getWindow().getDecorView(), "加入");
        FamilyMainActivity home = open(joiner, FamilyMainActivity.class);
        waitWithClock(() -> texts(home.getWindow().getDecorView()).containsAll(List.of("午饭", "车票", "68.00")));
        return home;
    }

    /** The texts shown so far, the shown lists then scrolled a step down as a user would. */
    static Set<String> scrolledThrough(View view, Set<String> seen) {
        if (view.getVisibility() != View.VISIBLE) return seen;
        if (view instanceof TextView) seen.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrolledThrough(((ViewGroup) view).getChildAt(i), seen);
        if (view instanceof RecyclerView) view.scrollBy(0, 150);
        return seen;
    }

    /** The view's top on the screen. */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** Taps the day's cell on the calendar's month grid. */
    private static void pickDay(View root, int day) {
        ViewGroup grid = root.findViewById(R.id.schedule_container);
        for (int row = 1; row < grid.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) grid.getChildAt(row);
            for (int i = 0; i < week.getChildCount(); i++) {
                if (String.valueOf(day).equals(((TextView) week.getChildAt(i)).getText().toString())) ModuleScreens.onScreen(week.getChildAt(i)).performClick();
            }
        }
    }


    /** The screen of the class once the app has started it (screens started before it are passed by), shown. */
    private <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        waitWithClock(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next == null || screen.getName().equals(next.getComponent().getClassName())) return next != null;
            return shadowOf(from).getNextStartedActivity() == null;
        });
        return ModuleScreens.keep(Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup());
    }
}
