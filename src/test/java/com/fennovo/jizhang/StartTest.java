/*
 * Robolectric tests of the app's start and its main screen, sharing one local API server for the
 * class. The consent tests drive SplashActivity and PrivacyPermissionActivity by hand and pass the
 * privacy screen's result back to the splash with receiveResult. The other tests reach
 * MainActivity through StartFlow.startAsNewUser, click its tabs, and read which fragment sits in
 * the fragment container. One test points the application's sourceDir at a generated package
 * carrying a channel while the start runs. Another saves a record through the add screen's
 * presenter with a proxy view, then reads the chart's total and its week line.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.module.about.AboutActivity;
import com.fennovo.jizhang.module.addaccount.AddAccountActivity;
import com.fennovo.jizhang.module.addaccount.AddAccountPresenterImpl;
import com.fennovo.jizhang.module.addaccount.AddAccountView;
import com.fennovo.jizhang.module.chart.ChartFragment;
import com.fennovo.jizhang.module.detail.DetailFragment;
import com.fennovo.jizhang.module.discover.SkDiscoverFragment;
import com.fennovo.jizhang.module.feedback.SkFeedbackActivity;
import com.fennovo.jizhang.module.help.HelpActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.me.mine2.MineFragment;
import com.fennovo.jizhang.module.setting.SettingActivity;
import com.fennovo.jizhang.module.splash.PrivacyDialog;
import com.fennovo.jizhang.module.splash.PrivacyPermissionActivity;
import com.fennovo.jizhang.module.splash.SplashActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The start as a new user: splash, privacy consent, the login guide's trial and its activation report, main screen,
 * its tabs and the add button; a record saved
 * through the add screen's presenter is drawn by the chart tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void consentLeadsToMainWithFourTabs() throws Exception {
        // Installed from a brand's store: the package carries the channel, so the login guide reports the activation.
        ApplicationInfo installed = RuntimeEnvironment.getApplication().getApplicationInfo();
        // The real path is kept so the finally below restores it even when the start fails.
        // Everything read during startAsNewUser sees the channel file instead.
        String apk = installed.sourceDir;
        installed.sourceDir = channelApk("vivo");
        MainActivity main;
        try {
            main = StartFlow.startAsNewUser();
        } finally {
            installed.sourceDir = apk;
        }
        // Fetched once and then polled by the wait below, so the wait relies on this being the
        // store's live map, which gains key "1" when the report arrives.
        Map<String, Map<String, String>> reports = server.store().data("", "ocpd", LinkedHashMap::new);
        StartFlow.waitFor(() -> reports.containsKey("1"));
        assertTrue(com.umeng.commonsdk.UMConfigure.getInitStatus());
        // no version warning: the push and share stand-ins carry the field UMConfigure looks for
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));
        for (int id : new int[] {R.id.tvHome, R.id.tvRecord, R.id.tvFind, R.id.tvMine}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        // The first fragment shown after the start must be the detail one.
        assertTrue(shown(main) instanceof DetailFragment);
        // The guest made by the trial reaches the server on its own thread, so the test polls here
        // instead of asserting at once.
        StartFlow.waitFor(() -> !server.guests().isEmpty());

        main.findViewById(R.id.tvRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof ChartFragment);
        Fragment chart = shown(main);
        chart.requireView().findViewById(R.id.month).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The month view is a child fragment inside the chart fragment's own manager, found by the
        // month date type tag.
        assertTrue(chart.getChildFragmentManager().findFragmentByTag(ChartFragment.DATE_TYPE_MONTH).isVisible());
        main.findViewById(R.id.tvFind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof SkDiscoverFragment);
        main.findViewById(R.id.tvMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MineFragment);

        main.findViewById(R.id.tv_add).performClick();
        // The add button is checked through the intent it starts; building that activity from the
        // intent and finding it still open shows it accepts what main passes.
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddAccountActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(AddAccountActivity.class, add).setup().get().isFinishing());
    }

    @Test
    public void theConsentDialogMadeAnewAfterARestartStillAnswers() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        org.robolectric.android.controller.ActivityController<PrivacyPermissionActivity> screen =
                Robolectric.buildActivity(PrivacyPermissionActivity.class, shadowOf(splash).getNextStartedActivityForResult().intent).setup();
        screen.get().findViewById(R.id.agreeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The consent dialog is open when recreate runs, so the new activity holds a dialog
        // restored by its fragment manager. Answering that dialog must still finish the new screen
        // with RESULT_OK.
        PrivacyPermissionActivity permission = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyDialog dialog = (PrivacyDialog) permission.getSupportFragmentManager().findFragmentByTag("privacy_dialog");
        dialog.getDialog().findViewById(R.id.tv_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(permission.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(permission).getResultCode());
    }

    @Test
    public void decliningConsentFinishesTheSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent privacy = shadowOf(splash).getNextStartedActivityForResult().intent;
        PrivacyPermissionActivity permission = Robolectric.buildActivity(PrivacyPermissionActivity.class, privacy).setup().get();
        StartFlow.answerConsent(permission, false);
        // The privacy screen's result reaches the splash here only through receiveResult.
        shadowOf(splash).receiveResult(privacy, shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());
        assertTrue(splash.isFinishing());
        // Passes when nothing was started next, or when the next started screen is not
        // MainActivity.
        assertFalse(shadowOf(splash).peekNextStartedActivity() != null
                && MainActivity.class.getName().equals(shadowOf(splash).peekNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSavedRecordIsDrawnOnTheChartTab() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        AppComponent db = AccountApp.getDatabase(AccountApp.getInstance());
        List<List<BookCategoryDetail>> loaded = new ArrayList<>();
        // A proxy stands in for the add screen. It keeps each category list passed to
        // onCategoriesLoaded and returns null from every call, which holds only while the
        // presenter calls methods that return void or an object.
        AddAccountView addScreen = (AddAccountView) Proxy.newProxyInstance(AddAccountView.class.getClassLoader(),
                new Class<?>[] {AddAccountView.class}, (p, m, args) -> {
                    if (m.getName().equals("onCategoriesLoaded")) loaded.add((List<BookCategoryDetail>) args[0]);
                    return null;
                });
        AddAccountPresenterImpl add = new AddAccountPresenterImpl(addScreen, db.getDetailRepository(), db.getBookCategoryDao());
        add.loadCategories("expenses");
        StartFlow.waitFor(() -> !loaded.isEmpty());
        // The first category of the first list loaded for expenses becomes the new record's
        // category.
        BookCategoryDetail food = loaded.get(0).get(0);
        // The chart tab, opened before the record (0.00), shows the new record's total once it is saved.
        main.findViewById(R.id.tvRecord).performClick();
        List<LineChart> charts = new ArrayList<>();
        // The chart tab is drawn before the record is saved, so the test sees the total change
        // from 0.00 rather than a first draw that already includes the record.
        StartFlow.waitFor(() -> "0.00".equals(shownTotal(main, charts)));
        // The amount 12.5 is what the card should show as 12.50 and what the line should plot for
        // today.
        add.createAccount(food.book_category().bid(), food.category().category_id(), "", 12.5, System.currentTimeMillis(), 0, "");
        StartFlow.waitFor(() -> "12.50".equals(shownTotal(main, charts)));
        // The week's line: one point a day from Monday, today's at 12.5 and the other days at 0.
        ILineDataSet days = charts.get(0).getData().getDataSetByIndex(0);
        // Maps Calendar's days, Sunday 1 to Saturday 7, onto Monday 1 to Sunday 7: Monday (2)
        // gives 7 % 7 + 1 = 1, and Sunday (1) gives 6 + 1 = 7.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        assertEquals(7, days.getEntryCount());
        for (int i = 0; i < 7; i++) {
            // Point i stands for day i + 1 of the week, so only today's point carries the amount.
            assertEquals(i + 1 == today ? 12.5f : 0f, days.getEntryForIndex(i).getY(), 0.001f);
        }
    }

    /** The shown charts, kept in charts, and the total on the first one's card (null while none is drawn). */
    private static String shownTotal(MainActivity main, List<LineChart> charts) {
        charts.clear();
        collect(main.getWindow().getDecorView(), LineChart.class, charts);
        // Charts not shown or not yet given data are dropped, so the first one left is a drawn
        // chart.
        charts.removeIf(c -> !c.isShown() || c.getData() == null);
        if (charts.isEmpty()) return null;
        View card = (View) charts.get(0).getParent();
        while (card.findViewById(R.id.totalPriceText) == null) card = (View) card.getParent();
        return ((TextView) card.findViewById(R.id.totalPriceText)).getText().toString();
    }

    @Test
    public void theMineTabsEntriesOpenTheirScreens() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        main.findViewById(R.id.tvMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each pair holds a row's label prefix and the activity that clicking the row must start.
        String[][] entries = {{"设置", SettingActivity.class.getName()}, {"使用帮助", HelpActivity.class.getName()},
                {"意见反馈", SkFeedbackActivity.class.getName()}, {"关于", AboutActivity.class.getName()}};
        List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
        collect(shown(main).requireView(), androidx.recyclerview.widget.RecyclerView.class, lists);
        for (String[] entry : entries) {
            TextView label = null;
            // rows below the screen are laid out only once the list is scrolled to them, as a user does
            for (int i = 0; label == null && i < 30; i++) {
                List<TextView> labels = new ArrayList<>();
                collect(shown(main).requireView(), TextView.class, labels);
                label = labels.stream().filter(t -> t.getText().toString().startsWith(entry[0])).findFirst().orElse(null);
                if (label == null) lists.get(0).scrollToPosition(i);
                ModuleScreens.settle();
            }
            assertTrue(entry[0], label != null);
            // the default skin's theme: dark words on the light page
            assertTrue(entry[0], Color.luminance(label.getCurrentTextColor()) < 0.5f);
            View row = label;
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            row.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(entry[1], next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(entry[1]);
            // Building the started screen from the intent and finding it still open shows it
            // accepts what the row sent.
            assertFalse(entry[1], Robolectric.buildActivity(screen, next).setup().get().isFinishing());
        }
    }

    /** A package as Walle marks it: the channel in a pair of its signing block, before the central directory. */
    private static String channelApk(String channel) throws Exception {
        byte[] value = ("{\"channel\":\"" + channel + "\"}").getBytes(StandardCharsets.UTF_8);
        // For "vivo" the value is 18 bytes, so blockSize is 12 + 18 + 24 = 54. The 12 is 8 for the
        // pair's length and 4 for its id; the 24 is 8 for the repeated size and 16 for the magic
        // text.
        long blockSize = 12 + value.length + 24;
        // The buffer adds 8 for the leading size and 22 for the end record: 8 + 54 + 22 = 84 bytes
        // in the example.
        ByteBuffer apk = ByteBuffer.allocate((int) (8 + blockSize + 22)).order(ByteOrder.LITTLE_ENDIAN);
        apk.putLong(blockSize).putLong(4 + value.length).putInt(0x71777777).put(value).putLong(blockSize)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The position right after the block, 62 in the example, so a reader looking just before
        // this offset finds the block's trailing size and magic text.
        int directory = apk.position();
        // A 22-byte end record with zero counts and sizes, whose offset field holds directory. The
        // file has no real directory or entries.
        apk.putInt(0x06054b50).putLong(0).putInt(0).putInt(directory).putShort((short) 0);
        File file = File.createTempFile("channel", ".apk");
        file.deleteOnExit();
        Files.write(file.toPath(), apk.array());
        return file.getPath();
    }

    private static <T> void collect(View v, Class<T> type, List<T> out) {
        // Adds the view itself when it matches and still descends into it, so nested matches, such
        // as text views inside rows, are all gathered in tree order.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }

    private static Fragment shown(MainActivity main) {
        // The fragment currently in the main screen's container; each tab click is checked by this
        // fragment's type.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
