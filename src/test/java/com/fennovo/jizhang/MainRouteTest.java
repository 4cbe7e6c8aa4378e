/*
 * Drives the app's routes under Robolectric against a local API server started once for the class.
 * Robolectric records the activities a screen starts instead of launching them, so most tests read
 * each recorded intent, turn it into an explicit one with routed, and build the next screen from
 * it by hand. The texts and find helpers walk a screen's view tree to check what it shows. The
 * path table test resolves intents through the package manager alone, without building any screen.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennovo.jizhang.common.route.RouteBuilder;
import com.fennovo.jizhang.common.webview.JsBridge;
import com.fennovo.jizhang.common.webview.SharkWebViewActivity;
import com.fennovo.jizhang.ledger.db.LedgerDataBase;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookEntity;
import com.fennovo.jizhang.module.addaccount.AddAccountActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.splash.SplashActivity;
import com.fennovo.jizhang.module.user.JiZhangLoginWxActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.route.UriRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Routes from the start: the quick-entry notification, the ledger switcher, a web page through /webview. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainRouteTest {

    /**
     * Static so that one server serves every test in the class; it is set before the first test
     * and stopped after the last.
     */
    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, before any test, so each test's screens can reach the server from the start.
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Runs once, after the last test of the class.
        server.stop();
    }

    /**
     * Follows the quick-entry notification's income button hop by hop: shade to splash screen,
     * splash to main screen, main screen to the add screen.
     */
    @Test
    public void quickEntryIncomeOpensAddScreenOnIncome() {
        MainActivity main = StartFlow.startAsNewUser();
        // The notification that the main screen posted, shown as the shade shows it: its 记收入 tapped.
        Notification posted = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
        // A blank activity hosts the remote views of the notification posted under id 100, so that
        // its buttons can be found by text and tapped.
        Activity shade = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflates the notification's remote layout with the application context, as a
        // notification shade would.
        shade.setContentView(posted.contentView.apply(shade.getApplicationContext(), null));
        ModuleScreens.tap(shade.getWindow().getDecorView(), "记收入");
        // The tap's start request is recorded on the shade activity, not carried out, so it is
        // read back here.
        Intent button = shadowOf(shade).getNextStartedActivity();
        // The button must carry the /tally route with type=income and from=quick_notification as
        // its data.
        assertEquals(UriRouter.create("/tally?type=income&from=quick_notification").buildUri(main), button.getData());

        // The splash screen receives the button's intent unchanged, which it is expected to hand
        // on to the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, button).setup().get();
        // Idles the main looper so that any posted or delayed hand-off from the splash screen runs
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity routed = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();

        // The main screen must forward the route again; routed resolves that start to the add
        // screen's class.
        Intent tally = routed(routed);
        assertEquals(AddAccountActivity.class.getName(), tally.getComponent().getClassName());
        AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class, tally).setup().get();
        // The add screen must open on index 1 of its view pager for a type=income route.
        assertEquals(1, ((ViewPager) add.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /**
     * A ledger route from a widget, here for book 7, must send a signed-out new user to the login
     * screen.
     */
    @Test
    public void aLedgerWidgetRouteAsksASignedOutUserToLogIn() {
        MainActivity main = StartFlow.startAsNewUser();
        // The route travels as the intent's data, aimed straight at the main screen, as a widget
        // click would send it.
        Intent widget = new Intent(main, MainActivity.class)
                .setData(UriRouter.create("/ledger?tag=main&from=app_widget&bid=7").buildUri(main));
        MainActivity routed = Robolectric.buildActivity(MainActivity.class, widget).setup().get();
        // The login screen is started for a result, so it is read with
        // getNextStartedActivityForResult, not getNextStartedActivity.
        assertEquals(JiZhangLoginWxActivity.class.getName(),
                shadowOf(routed).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Checks the manifest's route filters only: each path is resolved by the package manager and
     * no screen is built.
     */
    @Test
    public void everyRoutePathReachesItsScreen() {
        Context main = RuntimeEnvironment.getApplication();
        // Each pair holds a route path, some with a query, and the tail of the activity class name
        // it must resolve to; a tail is matched with endsWith, so it works for classes in the
        // app's package and in other packages alike.
        String[][] routes = {
                {"/main?tag=chart", "module.main.MainActivity"}, {"/tally", "module.addaccount.AddAccountActivity"},
                {"/bill", "module.bill.BillActivity"}, {"/alarm", "module.alarmsetting.AlarmSettingActivity"},
                {"/badge", "module.badge.BadgeActivity"}, {"/profile", "module.user.JiZhangUserProfileActivity"},
                {"/login", "module.user.JiZhangLoginWxActivity"}, {"/webview", "common.webview.SharkWebViewActivity"},
                {"/vip", "module.vipnew.MyVIPActivity"}, {"/invite", "module.invite.InviteActivity"},
                {"/invoice", "invoice.helper.module.home.SharkInvoiceHomeActivity"},
                {"/assets", "jizhang.assets.AssetsAppletHomeActivity"},
                {"/rate", "currency.app.module.main.SharkCurrencySappMainActivity"},
                {"/star_class?next_page=detail&sid=3", "starclass.module.main.SharkStarClassSappMainActivity"},
                {"/budget", "module.budget.BudgetDetailActivity"}, {"/template", "module.template.SkAccountTemplateListActivity"},
                {"/ledger", "ledger.add.LedgerListActivity"}, {"/family", "family.main.FamilyMainActivity"},
                {"/mortgage", "mortgage.calculator.app.module.main.SharkMortgageSappMainActivity"},
                {"/feedback", "module.feedback.SkFeedbackActivity"},
        };
        for (String[] route : routes) {
            // The action comes from RouteBuilder.getViewAction and the data from buildUri, so a
            // route resolves only if some manifest filter accepts both.
            Intent intent = new Intent(RouteBuilder.getViewAction(main), RouteBuilder.create(route[0]).buildUri(main));
            ResolveInfo info = main.getPackageManager().resolveActivity(intent, 0);
            // The route path is the failure message, so an unmatched route is named.
            assertNotNull(route[0], info);
            // On a wrong match the message shows the path and the class it did resolve to.
            assertTrue(route[0] + " -> " + info.activityInfo.name, info.activityInfo.name.endsWith(route[1]));
        }
        // An outside https link comes back into the app under its own scheme: /webview by its path.
        Intent outside = new Intent(Intent.ACTION_VIEW, Uri.parse("https://jizhang/webview?url=x"));
        // An outside https link with host jizhang is opened on the dispatch activity, which must
        // start the app again under the shark scheme.
        Activity dispatcher = Robolectric.buildActivity(com.fennovo.jizhang.common.route.UriDispatchActivity.class, outside).setup().get();
        Intent next = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals("shark://jizhang/webview?url=x", next.getDataString());
    }

    /**
     * Two books added for the current user must show in the main screen's ledger switcher next to
     * the default book.
     */
    @Test
    public void ledgerSwitcherListsTheBooks() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        String uid = UserManager.getUid();
        LedgerDataBase db = LedgerDataBase.Companion.getDataBase(AccountApp.getApp());
        // The inserts run on a pool thread and are joined with get(), so both rows are written
        // before the main looper is idled.
        CompletableFuture.runAsync(() -> {
            // Each book carries the uid of the current user, read above, so it belongs to that
            // user.
            db.getBookDao().insertBook(new LedgerBookEntity(null, 7, "旅行", "#3366ff", 2L, 1, 1, 0.0, 0, uid, "", 0, 0, 0, 0.0, "", "", 0));
            db.getBookDao().insertBook(new LedgerBookEntity(null, 8, "装修", "#ff9900", 1L, 1, 1, 0.0, 0, uid, "", 0, 0, 0, 0.0, "", "", 0));
        }).get();
        // Idles the main looper so the screen can take in the new rows before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        // The detail tab's ledger button, by the app's name on it.
        ModuleScreens.tap(main.findViewById(R.id.detailTitleLayout), main.getString(R.string.app_name));
        View switcher = main.findViewById(R.id.ledgerToggleView);
        RecyclerView list = switcher.findViewById(R.id.rvLedgerList);
        // Polls until the switcher shows and lists three rows: the default book plus the two
        // inserted.
        StartFlow.waitFor(() -> switcher.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3);
        StartFlow.waitFor(() -> texts(list).contains("默认账本") && texts(list).contains("旅行") && texts(list).contains("装修"));
    }

    /**
     * A /webview route must open the web screen on the given page and register a JavaScript bridge
     * that can change the screen's title.
     */
    @Test
    public void webPageThroughRouteLoadsAndItsBridgeSetsTheTitle() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        String page = "file:///android_asset/help/index.html";
        UriRouter.create("/webview").withStringExtra("url", page).withStringExtra("title", "帮助").navigate(main);
        Intent route = shadowOf(main).getNextStartedActivity();
        // The recorded route intent carries only an action and data, so it is made explicit before
        // the web screen is built from it.
        route.setClassName(main, main.getPackageManager().resolveActivity(route, 0).activityInfo.name);
        SharkWebViewActivity web = Robolectric.buildActivity(SharkWebViewActivity.class, route).setup().get();
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());

        // The bridge is looked up by the name the screen registered it under on the web view.
        JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("shark_android");
        // Action 0, with a title parameter, must put that title among the screen's texts once the
        // main looper has run.
        bridge.SKFunc("{\"action\":0,\"parameters\":{\"title\":\"记账小贴士\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(web.getWindow().getDecorView()).contains("记账小贴士"));
    }

    /**
     * After the web screen is recreated it must still hold a single fragment and show the same
     * page.
     */
    @Test
    public void aWebPageThroughRouteStaysOnceWhenItsScreenIsRecreated() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        String page = "file:///android_asset/help/index.html";
        UriRouter.create("/webview").withStringExtra("url", page).withStringExtra("title", "帮助").navigate(main);
        ActivityController<SharkWebViewActivity> web = Robolectric.buildActivity(SharkWebViewActivity.class, routed(main)).setup();
        // Recreation destroys and rebuilds the screen with its saved state; if the screen added
        // its fragment again on every create, the count below would be two.
        web.recreate();
        assertEquals(1, web.get().getSupportFragmentManager().getFragments().size());
        WebView view = find(web.get().getWindow().getDecorView(), WebView.class);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Precondition: the screen has started something; the next recorded intent is resolved and
     * given its activity class so Robolectric can build it.
     */
    private static Intent routed(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(from, info.activityInfo.name);
        return intent;
    }

    /**
     * Depth-first texts of every text view under the view, the view itself included; unlike
     * ModuleScreens.texts, hidden views are not skipped.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Returns the first view of the type in depth-first order, the root itself included, or null
     * if the tree has none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
