package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.ledger.add.LedgerListActivity;
import com.fennovo.jizhang.module.bill.BillActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.more.SkMoreOperationActivity;
import com.fennovo.jizhang.module.smartmessage.SmartMessageActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.fennovo.jizhang.common.user.UserSession;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Signed in from the start: the smart messages, the more page and the discover tab with what the stand-in server
 * answers for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiscoverTest {

    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The signed-in user is kept in memory; the next test starts as a new user. */
    @After
    public void signOut() {
        UserSession.clearUserInfo();
    }

    @Test
    public void smartMessagesListTheMonthsMessages() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000101", "secret101");
        ModuleScreens.tap(shown(main).requireView(), "消息");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SmartMessageActivity.class.getName(), next.getComponent().getClassName());
        SmartMessageActivity messages = Robolectric.buildActivity(SmartMessageActivity.class, next).setup().get();
        RecyclerView list = messages.findViewById(R.id.rvMessage);
        // The three welcome messages come one a second, the tag bar holds its five entries.
        waitWithClock(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(5, ((RecyclerView) messages.findViewById(R.id.rvBtmTag)).getAdapter().getItemCount());
        assertTrue(texts(list).stream().anyMatch(t -> !t.isEmpty()));

        // The mood tag of the day, from the server.
        click(messages.findViewById(R.id.rvBtmTag), "心语签");
        waitWithClock(() -> texts(list).stream().anyMatch(t -> t.startsWith("今日心语签")));
        assertTrue(server.requests().stream().anyMatch(r -> r.get("path").equals("smtass/mood_tag/")));
        // Its picture, under it: the picture view loads it from the picture host, which the stand-in serves (the app's
        // image pipeline is asked for the view's address: Robolectric reports the window gone, so the view waits to submit).
        String shown = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            View picture = list.getChildAt(i).findViewById(R.id.avatarImage);
            if (picture != null && picture.isShown()) shown = String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) picture).getController());
        }
        java.util.regex.Matcher address = java.util.regex.Pattern.compile("uri=(http://img\\.ledger\\.example/mood/[^,]+)").matcher(shown);
        assertTrue(shown, address.find());
        com.facebook.datasource.DataSource<?> fetched = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline()
                .fetchDecodedImage(com.facebook.imagepipeline.request.ImageRequest.fromUri(address.group(1)), null);
        waitWithClock(() -> fetched.isFinished());
        assertTrue(String.valueOf(fetched.getFailureCause()), server.requests().stream().anyMatch(r -> r.get("host").equals("img.ledger.example")
                && r.get("path").startsWith("mood/")));
    }

    @Test
    public void aMonthLaterTheKeywordMessageOpensTheKeywordPicture() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000104", "secret104");
        // Smart messages started more than a month ago: each return to the main screen brings what is due (last
        // month's bill, then the month's keyword message, which counts as unread).
        com.fennovo.jizhang.config2.MessagePreferences prefs = com.fennovo.jizhang.config2.MessagePreferences.Companion.getInstance();
        prefs.setSmartMsgStartTime(System.currentTimeMillis() - 40 * 86_400_000L);
        prefs.setSmartMsgUnreadCount(0);
        MainActivity back = returnToMainUntil(() -> prefs.getSmartMsgUnreadCount() == 1);
        ModuleScreens.tap(shown(back).requireView(), "消息");
        SmartMessageActivity messages = Robolectric.buildActivity(SmartMessageActivity.class,
                shadowOf(back).getNextStartedActivity()).setup().get();
        waitWithClock(() -> texts(messages.findViewById(R.id.rvMessage)).contains("领取我的关键词"));
        click(messages.findViewById(R.id.rvMessage), "领取我的关键词");
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(com.fennovo.jizhang.module.smartmessage.keyword.KeyWordActivity.class.getName(),
                next.getComponent().getClassName());
        Activity keyword = Robolectric.buildActivity(com.fennovo.jizhang.module.smartmessage.keyword.KeyWordActivity.class,
                next).setup().get();
        // The keyword's picture, fetched from the picture host, shows.
        com.fennovo.jizhang.databinding.SkKeywordFragmentBinding page =
                LedgerBooksTest.binding((androidx.fragment.app.FragmentActivity) keyword);
        waitWithClock(() -> page.KeyWordLl.getVisibility() == View.VISIBLE);
        assertTrue(page.KeyWordBgIv.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(server.requests().stream().anyMatch(r -> r.get("host").equals("img.ledger.example")
                && r.get("path").startsWith("keyword/")));
    }

    @Test
    public void theMorePagesEntriesOpenTheirScreens() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000102", "secret102");
        ViewGroup operations = shown(main).requireView().findViewById(R.id.operation_layout);
        operations.getChildAt(4).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SkMoreOperationActivity.class.getName(), next.getComponent().getClassName());
        SkMoreOperationActivity more = Robolectric.buildActivity(SkMoreOperationActivity.class, next).setup().get();
        // The fixed entries, then the server's groups.
        waitWithClock(() -> texts(more.findViewById(R.id.rvDetailList)).contains("生活服务"));
        String[][] entries = {{"账单", BillActivity.class.getName()}, {"账本管理", LedgerListActivity.class.getName()}};
        for (String[] entry : entries) {
            // Each entry's picture shows above its name.
            ModuleScreens.onScreen(((View) ModuleScreens.find(more.findViewById(R.id.rvDetailList), entry[0]).getParent()).findViewById(R.id.iconView));
            ModuleScreens.tap(more.findViewById(R.id.rvDetailList), entry[0]);
            Intent opened = shadowOf(more).getNextStartedActivity();
            assertEquals(entry[1], opened.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(entry[1]);
            assertFalse(entry[1], Robolectric.buildActivity(screen, opened).setup().get().isFinishing());
        }
        ModuleScreens.tap(more.findViewById(R.id.rvDetailList), "汇率换算");
        assertEquals("/rate", shadowOf(more).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void theDiscoverTabShowsItsCardsAndGrid() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000103", "secret103");
        main.findViewById(R.id.tvFind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View discover = shown(main).requireView();
        waitWithClock(() -> texts(discover).contains("发票助手"));
        assertTrue(texts(discover).contains("常用工具"));
        // The month's bill card names its figures; the budget card, with no budget, offers to add one.
        for (String label : new String[] {"收入", "支出", "结余"}) ModuleScreens.onScreen(ModuleScreens.find(discover, label));
        ModuleScreens.onScreen(discover.findViewById(R.id.seg_home_item_empty));
        ModuleScreens.onScreen(discover.findViewById(R.id.budget_add_iv));
        // The tools grid: an icon over each name, four to a row.
        TextView invoice = ModuleScreens.find(discover, "发票助手");
        ModuleScreens.onScreen(((View) invoice.getParent()).findViewById(R.id.discoverIcon));
        assertEquals(4, ((android.widget.GridView) discover.findViewById(R.id.discoverGridView)).getNumColumns());
        ModuleScreens.tap(discover, "发票助手");
        assertEquals("/invoice", shadowOf(main).getNextStartedActivity().getData().getPath());
        ModuleScreens.tap(discover, "房贷计算器");
        assertEquals("/mortgage", shadowOf(main).getNextStartedActivity().getData().getPath());
        // the assets card, its net worth and totals, opens the assets applet
        assertTrue(texts(discover).containsAll(List.of("净资产", "总资产", "负债")));
        ModuleScreens.tap(discover, "净资产");
        assertEquals("/assets", shadowOf(main).getNextStartedActivity().getData().getPath());

        // Opened again, the tab keeps the grid: the server answers nothing new for the sync_index it holds.
        int asked = server.requests().size();
        MainActivity again = StartFlow.startAsNewUser();
        again.findViewById(R.id.tvFind).performClick();
        waitWithClock(() -> server.requests().stream().skip(asked).anyMatch(r -> r.get("path").startsWith("discover/get/")));
        waitWithClock(() -> texts(shown(again).requireView()).contains("汇率换算"));
    }

    /** Returns to the main screen every three seconds (each return brings the smart messages due) until the condition holds. */
    private static MainActivity returnToMainUntil(BooleanSupplier condition) throws InterruptedException {
        MainActivity[] back = {null};
        long[] nextReturn = {0};
        waitWithClock(() -> {
            if (System.currentTimeMillis() >= nextReturn[0]) {
                back[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
                nextReturn[0] = System.currentTimeMillis() + 3_000;
            }
            return condition.getAsBoolean();
        });
        return back[0];
    }

    /** Runs the main looper with its clock moving until the condition holds. */
    static void waitWithClock(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Clicks the row or cell showing the text (the first view up from it that takes clicks). */
    static void click(View root, String text) {
        List<TextView> labels = new ArrayList<>();
        collect(root, labels);
        View row = labels.stream().filter(t -> t.getText().toString().equals(text)).findFirst().get();
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> texts(View root) {
        List<TextView> labels = new ArrayList<>();
        collect(root, labels);
        List<String> out = new ArrayList<>();
        labels.forEach(t -> out.add(t.getText().toString()));
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void theBudgetMessageShowsItsTip() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000131", "secret131");
        // A month budget of 800 set on the budget screen.
        org.robolectric.android.controller.ActivityController<com.fennovo.jizhang.module.budget.BudgetDetailActivity> screen =
                Robolectric.buildActivity(com.fennovo.jizhang.module.budget.BudgetDetailActivity.class).setup();
        com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel budget = new androidx.lifecycle.ViewModelProvider(screen.get())
                .get(com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel.class);
        waitWithClock(() -> Boolean.TRUE.equals(budget.getShowMonthEmptyView().get()));
        budget.saveBudget("800");
        waitWithClock(() -> com.fennovo.jizhang.module.smartmessage.SmartMessageManager.INSTANCE.hasBudgetForUser());
        screen.pause().stop().destroy();
        // Smart messages started yesterday: a return to the main screen brings today's two budget messages (on the 1st,
        // whose passed days are none, a month counted from the 2nd, and the month's keyword message first).
        boolean first = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) == 1;
        if (first) com.fennovo.jizhang.config.ReportPeriod.INSTANCE.setStartDay(2);
        com.fennovo.jizhang.config2.MessagePreferences.Companion.getInstance().setSmartMsgStartTime(System.currentTimeMillis() - 86_400_000L);
        String uid = UserSession.getUid();
        java.util.concurrent.ExecutorService reader = java.util.concurrent.Executors.newSingleThreadExecutor();
        MainActivity back = returnToMainUntil(() -> {
            try { // the messages' database is read off the main thread
                return reader.submit(() -> com.fennovo.jizhang.module.smartmessage.SmartMessageManager.INSTANCE
                        .countMessages(uid, Long.MAX_VALUE)).get() == (first ? 3 : 2);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ModuleScreens.tap(shown(back).requireView(), "消息");
        SmartMessageActivity messages = Robolectric.buildActivity(SmartMessageActivity.class,
                shadowOf(back).getNextStartedActivity()).setup().get();
        // The budget card, each figure after its word, then the tip in words (not the card's figures).
        waitWithClock(() -> texts(messages.findViewById(R.id.rvMessage)).stream().anyMatch(t -> t.startsWith("本月平均每日预算")));
        assertFalse(texts(messages.findViewById(R.id.rvMessage)).stream().anyMatch(t -> t.contains("&")));
        assertTrue(String.join("|", texts(messages.findViewById(R.id.rvMessage))).contains("预算|800.00|支出|0.00|剩余|800.00"));
        reader.shutdown();
        // The preferences are held by a static of the app, kept for the tests after this one.
        com.fennovo.jizhang.config2.MessagePreferences.Companion.getInstance().setSmartMsgStartTime(0);
    }
}
