package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.bill.BillActivity;
import com.fennovo.jizhang.module.bill.year.YearBillActivity;
import com.fennovo.jizhang.module.bill.year.share.YearBillShareActivity;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The annual report, reached from the bills overview's year picker and the last year's banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class YearBillTest {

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
    public void theAnnualReportOpensWithTheYearsTotalsAndItsShare() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800001515", "year1515");
        AppComponent db = AccountApp.getDataManager(AccountApp.getInstance());
        db.getBookDao().setDefaultBook(UserManager.getAccountKey(), TallyDefaults.defaultId());
        db.getCategoryDao().initDefaultCategories(UserManager.getAccountKey(), TallyDefaults.defaultId());
        Calendar lastYear = Calendar.getInstance();
        lastYear.set(lastYear.get(Calendar.YEAR) - 1, Calendar.JUNE, 15, 12, 0);
        int year = lastYear.get(Calendar.YEAR);
        String food = BookkeepingScreensTest.record("expenses", 0, 35.5, "午饭", lastYear.getTimeInMillis());
        String traffic = BookkeepingScreensTest.record("expenses", 1, 12, "地铁", lastYear.getTimeInMillis());
        BookkeepingScreensTest.record("expenses", 0, 10, "晚饭", lastYear.getTimeInMillis());
        BookkeepingScreensTest.record("income", 0, 100, "", lastYear.getTimeInMillis());

        // The bills overview, its year picker set to last year, then the year's banner.
        BillActivity.Launcher.start(main);
        BillActivity bills = (BillActivity) BookkeepingScreensTest.open(main);
        ModuleScreens.onScreen(bills.getToolBarYearView()).performClick();
        ModuleScreens.settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        BookkeepingScreensTest.collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(year);
        ModuleScreens.tap(picker.getWindow().getDecorView(), "确定");
        BookkeepingScreensTest.waitForView(bills, R.id.year_click_area);
        ModuleScreens.tap(bills.getWindow().getDecorView(), "年度账单");
        Activity report = BookkeepingScreensTest.open(bills);
        assertEquals(YearBillActivity.class, report.getClass());

        // The art is downloaded by the downloader's service, started as the system would.
        StartFlow.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);

        // The pages of the expenses and the income show the year's totals.
        List<RecyclerView> lists = new ArrayList<>();
        BookkeepingScreensTest.collect(report.getWindow().getDecorView(), RecyclerView.class, lists);
        RecyclerView pages = lists.get(0);
        BookkeepingScreensTest.waitOn(report, () -> {
            // The downloader's callbacks come on the main looper a frame later.
            BookkeepingScreensTest.layout(report);
            return pages.getAdapter() != null && pages.getAdapter().getItemCount() > 2;
        });
        pages.scrollToPosition(1);
        BookkeepingScreensTest.waitOn(report, () -> BookkeepingScreensTest.texts(report).contains("57.50"));
        pages.scrollToPosition(2);
        BookkeepingScreensTest.waitOn(report, () -> BookkeepingScreensTest.texts(report).contains("100.00"));
        // The report's other pages are laid out in turn, each binding its card; then back to the income.
        List<List<String>> shown = new ArrayList<>();
        for (int i = 3; i < pages.getAdapter().getItemCount(); i++) {
            pages.scrollToPosition(i);
            shown.add(BookkeepingScreensTest.texts(report));
        }
        // Under the year's 年支出, 支出去向 lists each category once with its records summed (35.5 + 10 shows as 45), largest first;
        // 支出最多的10笔 lists each record.
        List<String> byCategory = Arrays.asList(year + "年支出", "支出去向TOP2", food, "45", traffic, "12", "");
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> Collections.indexOfSubList(t, byCategory) >= 0));
        List<String> byRecord = Arrays.asList("支出最多的10笔", "", "", "午饭", "35", "地铁", "12", "晚饭", "10", "");
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> Collections.indexOfSubList(t, byRecord) >= 0));
        pages.scrollToPosition(2);
        BookkeepingScreensTest.layout(report);

        // The share of the page shown: the year's income.
        BookkeepingScreensTest.waitForView(report, R.id.rightTitleBtn).performClick();
        Activity share = BookkeepingScreensTest.open(report);
        assertEquals(YearBillShareActivity.class, share.getClass());
        BookkeepingScreensTest.waitForTexts(share, "100.00");
        // The card's amount and the panel's 保存图片 and 微信 on the screen (the page scrolls, the panel stays below it).
        ModuleScreens.onScreen(ModuleScreens.find(share.getWindow().getDecorView(), "100.00"));
        ModuleScreens.onScreen(ModuleScreens.find(share.getWindow().getDecorView(), "保存图片"));
        ModuleScreens.onScreen(ModuleScreens.find(share.getWindow().getDecorView(), "微信"));
        // 保存图片, storage allowed: the card's picture saved once it is captured.
        shadowOf(share.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BookkeepingScreensTest.waitOn(share, () -> {
            ModuleScreens.tap(share.getWindow().getDecorView(), "保存图片");
            return "保存成功".equals(ModuleScreens.lastToast());
        });
    }
}
