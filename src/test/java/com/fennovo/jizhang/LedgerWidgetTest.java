/*
 * Robolectric tests that drive the app's home-screen widgets against a local API server: a ledger
 * widget set to one book, the taps of the shortcut and switch widgets, and the switch widget's
 * state after it is drawn again. The test plays the system's part by hand. It creates widgets
 * through the shadow AppWidgetManager, calls the provider's onUpdate or onReceive itself, takes
 * each started intent from the shadow application, and builds the next activity from that intent.
 * One server serves the whole class. After each test the screens registered in
 * ModuleScreens.opened are closed and the session is cleared.
 */
package com.fennovo.jizhang;

import static com.fennovo.jizhang.DiscoverTest.click;
import static com.fennovo.jizhang.DiscoverTest.texts;
import static com.fennovo.jizhang.DiscoverTest.waitWithClock;
import static com.fennovo.jizhang.LedgerBooksTest.waitOr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.add.LedgerListActivity;
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigActivity;
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetProvider;
import com.fennovo.jizhang.ledger.main.LedgerMainActivity;
import com.fennovo.jizhang.module.appwidget.SharkAppWidget;
import com.fennovo.jizhang.module.appwidget.SharkSwitchAppWidget;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.splash.SplashActivity;

import java.util.List;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The ledger widget set to a ledger book from its config screen: it names the book and its tap opens the book's month. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LedgerWidgetTest {

    /**
     * Set once in startServer and stopped once in stopServer, so every test in the class talks to
     * the same server.
     */
    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The same instance also goes into LedgerBooksTest's static field, so both classes' fields
        // point at one server.
        server = LedgerBooksTest.server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeAndSignOut() {
        // Runs after each test. It closes every controller the test added to ModuleScreens.opened
        // and then clears the user, so the next test starts signed out.
        ModuleScreens.closeOpened();
        UserSession.clearUserInfo();
    }

    @Test
    public void theWidgetSetToABookNamesItAndOpensItsMonth() throws Exception {
        // Setup: a new user signs in as VIP, creates the custom book, adds one record to it, then
        // leaves it.
        MainActivity main = StartFlow.startAsNewUser();
        LedgerBooksTest.signInAsVip("13800000701", "secret701");
        LedgerListActivity list = LedgerBooksTest.openLedgerList(main);
        LedgerBooksTest.createBook(list, "自定义账本", "装修账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("装修账本"));
        ActivityController<LedgerMainActivity> book = LedgerBooksTest.openBook(list, "装修账本");
        // Read while the book is open, so the end of the test can check that the widget's route
        // selected this same book.
        int bookId = LedgerBookManager.instance.getBookId();
        LedgerRecordTest.addRecord(book, "餐饮", "12.5", "豆浆");
        // The book screen is taken through to destroy, so the LedgerMainActivity checked at the
        // end is a new one built from the routed intent.
        book.pause().stop().destroy();

        // The widget added to the home screen asks which book to show; the user picks the book.
        AppWidgetManager widgets = AppWidgetManager.getInstance(main);
        // The shadow inflates the given layout for the provider and returns the new widget's id.
        int widget = shadowOf(widgets).createWidget(LedgerWidgetProvider.class, R.layout.sk_ledger_layout_appwidget);
        // This is the configure intent a launcher sends. It carries the widget id so the config
        // screen knows which widget it sets.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(main, LedgerWidgetConfigActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget);
        ActivityController<LedgerWidgetConfigActivity> config = Robolectric.buildActivity(LedgerWidgetConfigActivity.class, configure).setup();
        // Registered so that closeAndSignOut tears it down even if an assertion fails.
        ModuleScreens.opened.add(config);
        // The book list fills in asynchronously, so the test waits for the new book's name before
        // tapping it.
        waitWithClock(() -> texts(config.get().findViewById(R.id.rvBookList)).contains("装修账本"));
        ModuleScreens.tap(config.get().findViewById(R.id.rvBookList), "装修账本");
        // The confirm tick in the bar on top.
        ModuleScreens.onScreen(config.get().findViewById(R.id.imageView)).performClick();
        // The test waits for the config screen to finish before it plays the system's update.
        waitWithClock(config.get()::isFinishing);

        // The system's next update of the widget: its provider draws the book.
        shadowOf(widgets).getAppWidgetProviderFor(widget).onUpdate(main, widgets, new int[] {widget});
        // The provider may draw later than onUpdate returns, so this polls. The instanceof check
        // also rejects a null or non-text title before the cast.
        waitWithClock(() -> shadowOf(widgets).getViewFor(widget).findViewById(R.id.widget_title) instanceof TextView
                && "装修账本".equals(((TextView) shadowOf(widgets).getViewFor(widget).findViewById(R.id.widget_title)).getText().toString()));

        // Tapped on the home screen, the widget starts the app with the book's route; the main screen opens the book on its month's records.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity plays the home screen: the widget's view becomes its content, so a tap
        // runs through the view's click handling.
        home.setContentView(shadowOf(widgets).getViewFor(widget));
        ModuleScreens.tap(home.getWindow().getDecorView(), "装修账本");
        // The intent that the widget's tap started, taken from the application's queue of started
        // activities.
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The widget's launch goes through SplashActivity first, which then routes onward to
        // MainActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        ModuleScreens.opened.add(splash);
        // Each later screen is built from the intent the previous screen started.
        Intent routed = LedgerRecordTest.started(splash.get(), MainActivity.class);
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, routed).setup();
        ModuleScreens.opened.add(again);
        ActivityController<LedgerMainActivity> shown = Robolectric.buildActivity(LedgerMainActivity.class,
                LedgerRecordTest.started(again.get(), LedgerMainActivity.class)).setup();
        ModuleScreens.opened.add(shown);
        // The routed launch made the configured book the manager's current one again.
        assertEquals(bookId, LedgerBookManager.instance.getBookId());
        // The second lambda supplies the tab's content as the failure message.
        waitOr(() -> LedgerRecordTest.detailTab(shown).containsAll(List.of("豆浆", "12.5")), () -> LedgerRecordTest.detailTab(shown).toString());
    }

    @Test
    public void theShortcutAndSwitchWidgetsTakeTapsOnAHomeScreenCell() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        AppWidgetManager widgets = AppWidgetManager.getInstance(main);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains every intent already queued during startup, so the first getNextStartedActivity
        // below returns the widget tap's launch.
        while (app.getNextStartedActivity() != null) { }

        // 记账: each of its four areas shows its word on the cell and starts the app on its route.
        int shortcut = shadowOf(widgets).createWidget(SharkAppWidget.class, R.layout.ab_appwidget);
        // Taps search the whole laid-out cell that onHomeCell returns.
        View cell = onHomeCell(shadowOf(widgets).getViewFor(shortcut));
        // Each row holds an area's label and a piece its launch URI must contain. For example,
        // tapping 记支出 must start SplashActivity with a data string containing type=express.
        for (String[] area : new String[][] {{"记支出", "type=express"}, {"记收入", "type=income"}, {"图表", "tag=chart"}, {"首页", "tag=main"}}) {
            ModuleScreens.tap(cell, area[0]);
            Intent launch = app.getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
            // The data string doubles as the failure message.
            assertTrue(launch.getDataString(), launch.getDataString().contains(area[1]));
        }

        // The switch widget shows this month's expenses; its switch opens the choice, 收入 is picked, and the record action follows it.
        int switcher = shadowOf(widgets).createWidget(SharkSwitchAppWidget.class, R.layout.appwidget_wiki5);
        View sw = onHomeCell(shadowOf(widgets).getViewFor(switcher));
        // Waits until the record action has a click listener, so the taps below land on wired
        // views.
        waitWithClock(() -> sw.findViewById(R.id.tv_record_action).hasOnClickListeners());
        // A new user has no records, so this month's expense shows 0.00 and the action reads 记支出.
        assertTrue(texts(sw).toString(), texts(sw).containsAll(List.of("0.00", "支出", "记支出")));
        // Each tap on the switch widget sends a broadcast. The test hands it to the provider
        // itself before the next tap, first to open the choice and then to pick 收入.
        ModuleScreens.tap(sw, "支出/收入");
        deliverLastBroadcast(widgets, switcher);
        ModuleScreens.tap(sw, "收入");
        deliverLastBroadcast(widgets, switcher);
        // The action label follows the choice once the provider has redrawn.
        waitWithClock(() -> texts(sw).contains("记收入"));
        ModuleScreens.tap(sw, "记收入");
        Intent launch = app.getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(launch.getDataString(), launch.getDataString().contains("type=income"));
    }

    @Test
    public void theSwitchWidgetKeepsItsMonthAndAmountUnderItsChoiceWhenDrawnAgain() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        // Signs in, then stores one expense of 36.5 for this user on the server.
        StartFlow.signIn(server, "13800000081", "secret123");
        RecordServerTest.addRecord(0, 36.5, "午饭");
        AppWidgetManager widgets = AppWidgetManager.getInstance(main);
        int switcher = shadowOf(widgets).createWidget(SharkSwitchAppWidget.class, R.layout.appwidget_wiki5);
        View sw = onHomeCell(shadowOf(widgets).getViewFor(switcher));
        // The amount is shown with two decimals, so 36.5 appears as 36.50.
        waitWithClock(() -> texts(sw).contains("36.50"));
        // The month label is read now so it can be compared after the redraw.
        String month = ((TextView) sw.findViewById(R.id.tv_app_name)).getText().toString();
        ModuleScreens.tap(sw, "支出/收入");
        deliverLastBroadcast(widgets, switcher);
        // The phone turned: the home screen draws the widget again from the views the system keeps for it.
        shadowOf(widgets).reconstructWidgetViewAsIfPhoneWasRotated(switcher);
        // A fresh cell is laid out from the rebuilt view. The month, the amount and 收入 must all
        // still be shown.
        View again = onHomeCell(shadowOf(widgets).getViewFor(switcher));
        assertTrue(texts(again).toString(), texts(again).containsAll(List.of(month, "36.50", "收入")));
    }

    /** Lays the widget's view out on a 4x2 home-screen cell (320x160dp). */
    static View onHomeCell(View widget) {
        // Each call uses a new Activity, so views from earlier calls stay out of this cell.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(home);
        // Under the xhdpi qualifier the density is 2.0, so the cell is 640x320 pixels.
        float dp = home.getResources().getDisplayMetrics().density;
        // A view can have only one parent. A widget view already placed on a cell is detached
        // first, or addView would throw.
        if (widget.getParent() != null) {
            ((ViewGroup) widget.getParent()).removeView(widget);
        }
        screen.addView(widget, new FrameLayout.LayoutParams((int) (320 * dp), (int) (160 * dp)));
        home.setContentView(screen);
        // Runs the main looper's pending tasks, so layout and posted work finish before callers
        // look at the views.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the container, not the widget, so searches cover everything drawn on the cell.
        return screen;
    }

    /** The system hands the widget's last broadcast to its provider. */
    static void deliverLastBroadcast(AppWidgetManager widgets, int widget) {
        // Every broadcast the application has sent, in order. The last one is the one the
        // preceding tap sent; an empty list makes get(-1) throw.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        shadowOf(widgets).getAppWidgetProviderFor(widget).onReceive(RuntimeEnvironment.getApplication(), sent.get(sent.size() - 1));
        // Settles the screens so the provider's redraw is visible to the next check.
        ModuleScreens.settle();
    }
}
