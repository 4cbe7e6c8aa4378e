package com.fennovo.jizhang;

import static com.fennovo.jizhang.DiscoverTest.click;
import static com.fennovo.jizhang.DiscoverTest.texts;
import static com.fennovo.jizhang.DiscoverTest.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.family.bill.FamilyBillActivity;
import com.fennovo.jizhang.family.cache.FamilyManager;
import com.fennovo.jizhang.family.chart.FamilyChartCategoryDetailActivity;
import com.fennovo.jizhang.family.detail.FamilyBillDetailActivity;
import com.fennovo.jizhang.family.invite.FamilyInviteActivity;
import com.fennovo.jizhang.family.main.FamilyMainActivity;
import com.fennovo.jizhang.family.search.FamilySearchActivity;
import com.fennovo.jizhang.family.setting.FamilySettingActivity;
import com.fennovo.jizhang.family.settingmodify.FamilySettingModifyActivity;
import com.fennovo.jizhang.family.theme.FamilyThemeActivity;
import com.fennovo.jizhang.family.theme.FamilyThemePreviewActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.MoneyFormatter;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The family bill's own screens from its home: the bills of the month, a chart category's detail, search, the theme and
 * the members' settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyBillScreensTest {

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
    public void theMonthBillListsBothMembersExpenses() throws Exception {
        FamilyMainActivity home = familyHome("21");
        click(home.getWindow().getDecorView(), "账单");
        Activity bills = open(home, FamilyBillActivity.class);
        // The month's row: both members' expenses and the month's surplus.
        waitWithClock(() -> texts(bills.getWindow().getDecorView()).containsAll(List.of("月", "68.00", "-68.00")));
        ModuleScreens.onScreen(ModuleScreens.find(bills.getWindow().getDecorView(), "月支出"));
    }

    @Test
    public void theMonthsDetailListsTheIncomeOfOtherWithItsShare() throws Exception {
        FamilyMainActivity home = familyHome("27");
        // The joiner's income of the month: 30.00 of 工资 and 10.00 of 其他.
        for (BookCategoryDetail income : RecordServerTest.loadedCategories("income")) {
            String name = income.category().category_name();
            if ("工资".equals(name) || "其他".equals(name)) {
                RecordServerTest.addScreen().createAccount(income.book_category().bid(), income.category().category_id(), "",
                        "工资".equals(name) ? 30.0 : 10.0, System.currentTimeMillis(), 0, "");
            }
        }
        click(home.getWindow().getDecorView(), "账单");
        Activity bills = open(home, FamilyBillActivity.class);
        // The month's row tapped: its detail.
        View[] row = new View[1];
        waitWithClock(() -> (row[0] = monthRow(bills.getWindow().getDecorView())) != null);
        ModuleScreens.onScreen(row[0]).performClick();
        Activity detail = open(bills, FamilyBillDetailActivity.class);
        // The income card, scrolled to: 其他 listed with its amount and share beside 工资's.
        Set<String> seen = new HashSet<>();
        waitWithClock(() -> FamilyScreensTest.scrolledThrough(detail.getWindow().getDecorView(), seen).containsAll(List.of(
                "工资", "75%", "其他", MoneyFormatter.flexDecimalFormat.format(10.0), "25%")));
        // The page's binding holds its filter view as filterLayout.
        assertEquals(R.id.filterLayout, ((com.fennovo.jizhang.databinding.SkAppletFamilyBillDetailsFragmentBinding) androidx.databinding
                .DataBindingUtil.findBinding(detail.findViewById(R.id.filterLayout))).filterLayout.getId());
    }

    @Test
    public void theChartsCategoryDetailShowsBothMembersRecordsOfIt() throws Exception {
        FamilyMainActivity home = familyHome("26");
        // The joiner's own record in the category of the partner's 23.00 午饭: the category's 40.00.
        String food = RecordServerTest.categories("expenses").get(0).category().category_name();
        RecordServerTest.addRecord(0, 17.0, "早饭");
        click(home.getWindow().getDecorView(), "图表");
        waitWithClock(() -> home.getSupportFragmentManager().findFragmentByTag("chart") != null);
        View chart = home.getSupportFragmentManager().findFragmentByTag("chart").requireView();
        // The week's category row, scrolled to as a user would, tapped: its detail.
        View[] row = new View[1];
        waitWithClock(() -> (row[0] = categoryRow(chart, food)) != null);
        row[0].performClick();
        Activity detail = open(home, FamilyChartCategoryDetailActivity.class);
        // Its total and both members' records, each with its share, scrolled through.
        Set<String> seen = new HashSet<>();
        waitWithClock(() -> FamilyScreensTest.scrolledThrough(detail.getWindow().getDecorView(), seen).containsAll(List.of("总支出", "40.00",
                "午饭", "57.5%", "早饭", "42.5%", "成员支出排行")));
    }

    @Test
    public void aChartCategorysDetailRecreatedShowsItsMonthAlone() throws Exception {
        FamilyMainActivity home = familyHome("28");
        String food = RecordServerTest.categories("expenses").get(0).category().category_name();
        click(home.getWindow().getDecorView(), "图表");
        waitWithClock(() -> home.getSupportFragmentManager().findFragmentByTag("chart") != null);
        View chart = home.getSupportFragmentManager().findFragmentByTag("chart").requireView();
        View[] row = new View[1];
        waitWithClock(() -> (row[0] = categoryRow(chart, food)) != null);
        row[0].performClick();
        ActivityController<FamilyChartCategoryDetailActivity> detail = opened(home, FamilyChartCategoryDetailActivity.class);
        ModuleScreens.keep(detail);
        // The detail's month tab tapped: the month's page.
        detail.get().findViewById(R.id.month).performClick();
        waitWithClock(() -> ModuleScreens.find(detail.get().getWindow().getDecorView(), "本月") != null);
        // The screen recreated, as on rotation: the month's page shows alone, the week's page not over it.
        detail.recreate();
        View root = detail.get().getWindow().getDecorView();
        waitWithClock(() -> ModuleScreens.find(root, "本月") != null);
        assertNull(ModuleScreens.find(root, "本周"));
    }

    @Test
    public void searchFindsThePartnersRecordByRemark() throws Exception {
        FamilyMainActivity home = familyHome("22");
        click(home.getWindow().getDecorView(), "搜索");
        Activity search = open(home, FamilySearchActivity.class);
        // The remark typed into the search bar: the partner's record shows, the joiner's own does not.
        input(search.getWindow().getDecorView()).setText("午饭");
        waitWithClock(() -> texts(search.getWindow().getDecorView()).containsAll(List.of("1笔支出：23.00",
                "@" + FamilyManager.INSTANCE.getInviterNick() + " ")));
        TextView total = ModuleScreens.find(search.getWindow().getDecorView(), "1笔支出：23.00");
        // The search bar stays on top, the total under it.
        int[] bar = new int[2], shown = new int[2];
        ModuleScreens.onScreen(input(search.getWindow().getDecorView())).getLocationOnScreen(bar);
        ModuleScreens.onScreen(total).getLocationOnScreen(shown);
        org.junit.Assert.assertTrue(bar[1] < shown[1]);
        // 筛选's panel: 收入 confirmed leaves no record (暂无相关记录), 支出 brings it back.
        View root = search.getWindow().getDecorView();
        ModuleScreens.tap(root, "筛选");
        ModuleScreens.tap(root, "收入");
        ModuleScreens.tap(root, "确定");
        waitWithClock(() -> !total.isShown() && ModuleScreens.find(root, "暂无相关记录") != null);
        ModuleScreens.tap(root, "筛选");
        ModuleScreens.tap(root, "支出");
        ModuleScreens.tap(root, "确定");
        waitWithClock(total::isShown);
        // The box cleared: the last total no longer shows.
        input(search.getWindow().getDecorView()).setText("");
        waitWithClock(() -> !total.isShown());
    }

    @Test
    public void aThemePickedIsTheFamilysTheme() throws Exception {
        FamilyMainActivity home = familyHome("23");
        click(home.getWindow().getDecorView(), "设置");
        Activity settings = open(home, FamilySettingActivity.class);
        waitWithClock(() -> texts(settings.getWindow().getDecorView()).contains("个性装扮"));
        click(settings.getWindow().getDecorView(), "个性装扮");
        Activity themes = open(settings, FamilyThemeActivity.class);
        waitWithClock(() -> texts(themes.getWindow().getDecorView()).contains("琉璃绿"));
        click(themes.getWindow().getDecorView(), "琉璃绿");
        Activity preview = open(themes, FamilyThemePreviewActivity.class);
        click(preview.getWindow().getDecorView(), "使用该主题");
        waitWithClock(() -> "主题设置成功".equals(ModuleScreens.lastToast()) && preview.isFinishing());
        assertEquals(3, FamilyManager.INSTANCE.getTheme());
    }

    @Test
    public void theSettingsShowTheShareStartMonth() throws Exception {
        FamilyMainActivity home = familyHome("25");
        click(home.getWindow().getDecorView(), "设置");
        Activity settings = open(home, FamilySettingActivity.class);
        // The joiner's start date, as the server keeps it: its year and month.
        String month = FamilyManager.INSTANCE.getFamilyInfo().getInvitee_date().substring(0, 7).replace('-', '.');
        waitWithClock(() -> texts(settings.getWindow().getDecorView()).containsAll(List.of("共享开始时间", month,
                "将向另一半共享该日期后的全部数据")));
    }

    @Test
    public void aMembersNicknameIsChangedAndTheFamilyBillLeft() throws Exception {
        FamilyMainActivity home = familyHome("24");
        click(home.getWindow().getDecorView(), "设置");
        Activity settings = open(home, FamilySettingActivity.class);
        waitWithClock(() -> texts(settings.getWindow().getDecorView()).containsAll(List.of("家庭成员", "退出家庭账单")));
        click(settings.getWindow().getDecorView(), "家庭成员");
        Activity members = open(settings, FamilySettingModifyActivity.class);
        TextView myName = members.findViewById(R.id.FamilySettingMyNameTv);
        waitWithClock(() -> texts(members.getWindow().getDecorView()).containsAll(List.of(
                FamilyManager.INSTANCE.getInviterNick(), FamilyManager.INSTANCE.getInviteeNick())));
        // A blank name is refused; a new one is kept by the server and shown.
        click(members.getWindow().getDecorView(), "修改昵称");
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = edit.findViewById(R.id.addEditText);
        name.setText("  ");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("昵称不能为空", ModuleScreens.lastToast());
        name.setText("小明");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitWithClock(() -> "小明".equals(myName.getText().toString()) && !edit.isShowing());
        assertEquals("小明", FamilyManager.INSTANCE.getInviteeNick());
        // Back in the settings, 退出 confirmed: the family bill is gone and its screens close.
        click(settings.getWindow().getDecorView(), "退出家庭账单");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitWithClock(() -> !FamilyManager.INSTANCE.isFamilyCreated() && settings.isFinishing() && home.isFinishing());
    }

    /**
     * A family bill made by one account (VIP, with a record of 23.00 午饭) and joined by a second (with 45.00 车票):
     * the joiner's family home, showing both records.
     */
    private FamilyMainActivity familyHome(String n) throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.paidVip(server, "138000050" + n, "secret" + n);
        StartFlow.signIn(server, "138000050" + n, "secret" + n);
        long earlier = server.requests().size();
        RecordServerTest.addRecord(0, 23.0, "午饭");
        waitWithClock(() -> server.requests().stream().skip(earlier).anyMatch(r -> "record/grant/service/sync/push/data/".equals(r.get("path"))
                && String.valueOf(r.get("tally_data")).contains("午饭")));
        TextView code = ModuleScreens.keep(FamilyBillTest.openInvitePage(main)).findViewById(R.id.inviteCodeText);
        waitWithClock(() -> code.getText().length() == 6);
        StartFlow.signIn(server, "138000051" + n, "secret" + n);
        String joinerUid = server.store().accountByPhone(ModularIdCodec.encodeId("138000051" + n)).uid;
        waitWithClock(() -> joinerUid.equals(UserManager.userId()));
        RecordServerTest.addRecord(1, 45.0, "车票");
        FamilyInviteActivity joiner = ModuleScreens.keep(FamilyBillTest.openInvitePage(main));
        // the page has loaded (its own code shown) before the partner's code is typed, as a user sees it
        waitWithClock(() -> ((TextView) joiner.findViewById(R.id.inviteCodeText)).getText().length() == 6);
        ((EditText) joiner.findViewById(R.id.inviteEditText)).setText(code.getText());
        click(joiner.getWindow().getDecorView(), "加入");
        FamilyMainActivity home = open(joiner, FamilyMainActivity.class);
        waitWithClock(() -> texts(home.getWindow().getDecorView()).containsAll(List.of("午饭", "车票", "68.00")));
        return home;
    }

    /** The shown category row of the name in the chart's lists, the lists scrolled a step down while there is none. */
    private static View categoryRow(View view, String name) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == R.id.itemText && name.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners()) view = (View) view.getParent();
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = categoryRow(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        if (view instanceof RecyclerView) view.scrollBy(0, 150);
        return null;
    }

    /** The shown row of a month in the month bill's table (only a month's row opens its detail). */
    private static View monthRow(View view) {
        if (!view.isShown()) return null;
        if (view instanceof TableRow && view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = monthRow(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The screen's text input. */
    private static EditText input(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }


    /** The screen of the class once the app has started it (screens started before it are passed by), shown. */
    private <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        return ModuleScreens.keep(opened(from, screen));
    }

    /** The controller of the screen once the app has started it, as open makes it. */
    private <T extends Activity> ActivityController<T> opened(Activity from, Class<T> screen) throws Exception {
        waitWithClock(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next == null || screen.getName().equals(next.getComponent().getClassName())) return next != null;
            return shadowOf(from).getNextStartedActivity() == null;
        });
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup();
    }
}
