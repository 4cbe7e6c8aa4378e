/*
 * Drives the mine tab, the settings hub and the screens their rows open, plus the ledger book
 * budget and the currency converter's more page, through Robolectric. All tests share one local
 * API server. Most start as a new user and sign in with a phone number, and an @After step clears
 * the session. A tap only records the activity it starts, so each test reads the next started
 * intent from the shadow and builds that activity itself. The static helpers at the end find a
 * shown text by exact match (row), scroll the first shown list until a text appears (scrolledTo),
 * tap the nearest clickable ancestor (click) and gather shown TextViews depth-first (texts).
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennovo.currency.app.module.main.SharkCurrencyMainActivity;
import com.fennovo.currency.app.module.more.SharkCurrencyMoreActivity;
import com.fennovo.jizhang.databinding.SkAppletLedgerBudgetFragmentBinding;
import com.fennovo.jizhang.ledger.add.LedgerListActivity;
import com.fennovo.jizhang.ledger.budget.LedgerBudgetActivity;
import com.fennovo.jizhang.ledger.main.LedgerMainActivity;
import com.fennovo.jizhang.module.detail.QuickEditPrefs;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.module.about.AboutActivity;
import com.fennovo.jizhang.module.categorysetting.CategorySettingActivity;
import com.fennovo.jizhang.module.categorysetting.CustomCategoryEditActivity;
import com.fennovo.jizhang.module.chart.leaderboard.LeaderboardActivity;
import com.fennovo.jizhang.module.label.SkLabelSettingActivity;
import com.fennovo.jizhang.module.datarecovery.SkDataRecoveryActivity;
import com.fennovo.jizhang.module.datarecovery.SkRecoveryDetailsModifyActivity;
import com.fennovo.jizhang.module.detail.DetailActionPresenter;
import com.fennovo.jizhang.module.detail.DetailView;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.common.login.PasswordCrypto;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.module.affix.AffixActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.privacy.PrivacyInfoActivity;
import com.fennovo.jizhang.module.privacy.PrivacyInfoDetailActivity;
import com.fennovo.jizhang.module.safe.SafeActivity;
import com.fennovo.jizhang.module.setting.SettingActivity;
import com.fennovo.jizhang.module.sound.SoundManagerActivity;
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalApiServer;

/** The settings hub from the mine tab: its rows, a row opening its screen, and the paywall prompt of a gated row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    /**
     * Package-visible and static, shared by every test in the class; one test also hands it to
     * LedgerBooksTest's helpers.
     */
    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The signed-in user and the activated guest outlive a test; the next test starts as a new user again. */
    @After
    public void signOut() {
        UserSession.logout();
        UserSession.clearUserInfo();
        UserSession.saveGuestId("");
    }

    @Test
    public void theSettingsListShowsItsRowsAndARowOpensItsScreen() throws Exception {
        SettingActivity settings = openSettings(StartFlow.startAsNewUser());
        // The hub fills in asynchronously and scrolledTo does not wait, so one known row is
        // awaited before any scrolling.
        StartFlow.waitFor(() -> row(settings, "声音与触感") != null);
        // These rows may start below the screen; scrolledTo scrolls each one into view before it
        // is checked.
        for (String title : new String[] {"类别设置", "收支账户", "个性装扮", "导出数据"}) {
            assertNotNull(title, scrolledTo(settings, title));
        }
        click(scrolledTo(settings, "声音与触感"));
        // The sound row is proven by the class of the intent it starts; that screen is not built.
        assertEquals(SoundManagerActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // A switch row keeps its setting: the next settings screen shows it as it was left.
        boolean recommend = QuickEditPrefs.isTradeLike();
        SwitchCompat toggle = switchOf(scrolledTo(settings, "个性化推荐"));
        assertEquals(recommend, toggle.isChecked());
        toggle.performClick();
        // Runs anything the toggle posted before the preference is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!recommend, QuickEditPrefs.isTradeLike());
        // A fresh settings screen, built with no intent, must read the stored value, which shows
        // the switch state outlived the first screen.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        StartFlow.waitFor(() -> scrolledTo(again, "个性化推荐") != null);
        assertEquals(!recommend, switchOf(scrolledTo(again, "个性化推荐")).isChecked());
    }

    @Test
    public void theMineTabListsItsRowsAndTheSecurityRowOpensTheSafeList() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        // Signing in as a phone account is what makes the security row and its risk label appear.
        StartFlow.signIn(server, "13800000022", "secret22");
        main.findViewById(R.id.tvMine).performClick();
        StartFlow.waitFor(() -> row(main, "账户安全中心") != null);
        for (String title : new String[] {"我的账本", "设置", "使用帮助", "意见反馈"}) {
            assertNotNull(title, scrolledTo(main, title));
        }
        // A phone account without WeChat nor an emergency contact is at high risk.
        assertNotNull(scrolledTo(main, "高风险"));
        click(scrolledTo(main, "账户安全中心"));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SafeActivity.class.getName(), open.getComponent().getClassName());

        // Built from the captured intent so the safe list gets the extras the mine tab sent.
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class, open).setup().get();
        StartFlow.waitFor(() -> row(safe, "应急联系方式") != null);
        for (String title : new String[] {"手机号", "已绑定", "微信号", "去绑定", "去填写", "登录状态", "无异常"}) {
            assertNotNull(title, scrolledTo(safe, title));
        }
        ModuleScreens.onScreen(ModuleScreens.find(safe.getWindow().getDecorView(), "账户安全中心"));
        click(scrolledTo(safe, "应急联系方式"));
        assertEquals(AffixActivity.class.getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePrivacyInfoListShowsItsRowsAndARowShowsWhatIsKept() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000023", "secret23");
        main.findViewById(R.id.tvMine).performClick();
        // row matches the whole text exactly, so this title, version included, must equal the
        // row's text.
        StartFlow.waitFor(() -> scrolledTo(main, "关于鲨鱼记账 V5.33.0") != null);
        click(row(main, "关于鲨鱼记账 V5.33.0"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(row(about, "个人信息收集清单"));
        Intent open = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyInfoActivity.class.getName(), open.getComponent().getClassName());

        PrivacyInfoActivity info = Robolectric.buildActivity(PrivacyInfoActivity.class, open).setup().get();
        for (String title : new String[] {"头像收集情况", "昵称收集情况", "性别收集情况", "微信账号收集情况", "应急联系方式收集情况", "设备信息收集情况", "图片收集情况"}) {
            assertNotNull(title, row(info, title));
        }
        // The phone row is opened rather than checked in the list above; its detail masks the
        // number, keeping the first three and last four digits: 13800000023 becomes 138****0023.
        click(row(info, "手机号收集情况"));
        PrivacyInfoDetailActivity detail = Robolectric.buildActivity(PrivacyInfoDetailActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("138****0023", ((TextView) detail.findViewById(R.id.contentTv)).getText().toString());
        // no emergency contact set: its row shows none
        click(row(info, "应急联系方式收集情况"));
        PrivacyInfoDetailActivity contact = Robolectric.buildActivity(PrivacyInfoDetailActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("当前未设置", ((TextView) contact.findViewById(R.id.contentTv)).getText().toString());
    }

    @Test
    public void thePrivacyInfosEmergencyContactRowShowsAnEmailSetAlone() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        // an emergency contact of an email alone, as the affix screen binds it (no phone)
        Map<String, Object> affix = new LinkedHashMap<>();
        affix.put("phone", "");
        affix.put("email", "fish@example.com");
        // The account is registered straight into the server's store with an encoded id and an
        // encrypted password, and the affix map is put into its info before sign-in so that
        // sign-in loads it.
        server.store().register(ModularIdCodec.encodeId("13800000024"), PasswordCrypto.encrypt("secret24")).info.put("affix", affix);
        StartFlow.signIn(server, "13800000024", "secret24");
        // The detail screen is built from an explicit intent, skipping the about and list screens.
        PrivacyInfoDetailActivity contact = Robolectric.buildActivity(PrivacyInfoDetailActivity.class,
                new Intent(main, PrivacyInfoDetailActivity.class).putExtra("showType", 5)).setup().get();
        // The email is masked by keeping the first and last letters before the @ and the whole
        // domain: the two middle letters of fish become four stars.
        assertEquals("f****h@example.com", ((TextView) contact.findViewById(R.id.contentTv)).getText().toString());
    }

    /**
     * Looks only among the direct children of the title's parent, so the switch must be the
     * title's sibling; if there is none, the AssertionError fails the test with a message.
     */
    private static SwitchCompat switchOf(View title) {
        ViewGroup rowView = (ViewGroup) title.getParent();
        for (int i = 0; i < rowView.getChildCount(); i++) {
            if (rowView.getChildAt(i) instanceof SwitchCompat) return (SwitchCompat) rowView.getChildAt(i);
        }
        throw new AssertionError("no switch in the row");
    }

    @Test
    public void aNonVipsTapOnAGatedRowShowsThePaywallPrompt() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000021", "secret21");
        SettingActivity settings = openSettings(main);
        StartFlow.waitFor(() -> row(settings, "每月开始于") != null);
        click(row(settings, "每月开始于"));
        // The prompt is a child fragment of the hub shown in the container, so it is searched in
        // the hub's child fragment manager, not the activity's.
        Fragment hub = settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SharkVipGuideDialogV2 prompt = (SharkVipGuideDialogV2) hub.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SharkVipGuideDialogV2).findFirst().orElse(null);
        assertNotNull(prompt);
        assertTrue(prompt.getDialog().isShowing());
        // the feature's tab, chosen before the strip's layout, shows in the strip
        assertTrue(ModuleScreens.find(prompt.getDialog().findViewById(R.id.indicatorView), "自定义周期").getGlobalVisibleRect(new android.graphics.Rect()));
        // At least one shown text in the dialog must be non-empty, so the prompt has rendered some
        // content.
        assertNotNull(texts(prompt.getDialog().getWindow().getDecorView()).stream().filter(t -> t.getText().length() > 0).findFirst().orElse(null));
        // 立即支付 with WeChat on the device: WeChat Pay makes an order that stays unpaid.
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package under WeChat's name with the shadow package manager, so that lookups
        // for it on this device succeed.
        shadowOf(settings.getPackageManager()).installPackage(wechat);
        TextView price = prompt.getDialog().findViewById(R.id.vipCurPriceTv);
        // The price reads -- until the plans load; pay is tapped only after a real price shows.
        StartFlow.waitFor(() -> !"--".equals(price.getText().toString()));
        prompt.getDialog().findViewById(R.id.llPay).performClick();
        // Idles the looper so the pay dialog fragment has been added before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) prompt.getChildFragmentManager().findFragmentByTag("pay_dialog")).getDialog()
                .findViewById(R.id.wxPay).performClick();
        String order = "vip_price/vip/buy_order/" + UserManager.getUid() + "/";
        // Passes once the server has logged any request whose path starts with the order prefix
        // for this user; String.valueOf turns a missing path into "null", so such a request simply
        // does not match.
        StartFlow.waitFor(() -> server.requests().stream().anyMatch(r -> String.valueOf(r.get("path")).startsWith(order)));
        // No payment completes, so the user is still not a VIP.
        assertTrue(!UserManager.isVip());
    }

    @Test
    public void aDeletedRecordOpenedFromDataRecoveryShowsItsDetailAndIsRecovered() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        // Paid VIP, set by the test alone: data recovery is a VIP row.
        StartFlow.paidVip(server, "13800000024", "secret24");
        StartFlow.signIn(server, "13800000024", "secret24");
        StartFlow.waitFor(UserManager::isVip);
        AccountDetail detail = RecordServerTest.addRecord(0, 31.0, "火锅");
        RecordServerTest.addRecord(0, 9.0, "奶茶");
        // The two expenses, 31 and 9, must show as a 40.00 total before one is deleted.
        StartFlow.waitFor(() -> RecordServerTest.shown(main).contains("支出|40.00"));
        DetailRepository records = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        // Waits until the repository reports no unsynced details for the user, so both records
        // have reached the server before the delete.
        StartFlow.waitForAnswer(() -> records.getNotSyncAccountDetails(UserManager.getUid(), "1", 100), List::isEmpty);
        // A proxy view whose handler returns null for every call, so the presenter's view
        // callbacks do nothing; this holds only while the calls it makes return void or an object,
        // because null for a primitive return throws.
        DetailView view = (DetailView) Proxy.newProxyInstance(DetailView.class.getClassLoader(),
                new Class<?>[] {DetailView.class}, (p, m, args) -> null);
        // Deletes the 31 record, found again by its client id; the total then drops to 9.00.
        new DetailActionPresenter(view, records).delete(records.getAccountCategoryDetail(detail.client_id()).account_detail());
        StartFlow.waitFor(() -> RecordServerTest.shown(main).contains("支出|9.00"));

        SettingActivity settings = openSettings(main);
        StartFlow.waitFor(() -> scrolledTo(settings, "数据恢复") != null);
        click(scrolledTo(settings, "数据恢复"));
        SkDataRecoveryActivity recovery = Robolectric.buildActivity(SkDataRecoveryActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        StartFlow.waitFor(() -> row(recovery, "火锅") != null);
        click(row(recovery, "火锅"));
        Intent open = shadowOf(recovery).getNextStartedActivity();
        assertEquals(SkRecoveryDetailsModifyActivity.class.getName(), open.getComponent().getClassName());
        SkRecoveryDetailsModifyActivity page = Robolectric.buildActivity(SkRecoveryDetailsModifyActivity.class, open).setup().get();
        // The record's category, type, amount and date, as the deleted record had them.
        StartFlow.waitFor(() -> row(page, "支出") != null);
        List<String> shown = new ArrayList<>();
        for (TextView text : texts(page.getWindow().getDecorView())) shown.add(text.getText().toString());
        // The amount is matched only on its -31 prefix, whatever decimals follow.
        assertTrue(String.join("|", shown), shown.stream().anyMatch(t -> t.startsWith("-31")));
        assertTrue(String.join("|", shown), shown.stream().anyMatch(t -> t.contains("年") && t.contains("月")));
        // The category expected is the first loaded expense category.
        assertTrue(String.join("|", shown), shown.contains(RecordServerTest.categories("expenses").get(0).category().category_name()));

        ModuleScreens.tap(page.getWindow().getDecorView(), "恢复");
        StartFlow.waitFor(page::isFinishing);
        main.findViewById(R.id.tvHome).performClick();
        // Restoring brings the 31 record back, so the home tab's total returns to 40.00.
        StartFlow.waitFor(() -> RecordServerTest.shown(main).contains("支出|40.00"));

        // The VIP's 每月开始于: the picker's wheel turned to the 2nd by taps, 确定; the row reads 2日.
        click(ModuleScreens.onScreen(scrolledTo(settings, "每月开始于")));
        // Unlike the non-VIP case, a VIP's tap opens the date picker, found by its tag among the
        // hub's child fragments.
        DialogFragment picker = (DialogFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().findFragmentByTag("monthly_date");
        RecordServerTest.turn(settings, picker.getDialog().findViewById(R.id.dayPicker), 2);
        ModuleScreens.tap(picker.getDialog().getWindow().getDecorView(), "确定");
        // The row's new text is awaited, so the choice reached the list and not just the dialog.
        StartFlow.waitFor(() -> scrolledTo(settings, "2日") != null);
    }

    @Test
    public void theLabelSettingsListTheCategoriesByName() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000025", "secret25");
        // The expense categories are loaded before the screen opens, so their names can be awaited
        // in its list.
        List<BookCategoryDetail> expenses = RecordServerTest.loadedCategories("expenses");
        SettingActivity settings = openSettings(main);
        StartFlow.waitFor(() -> row(settings, "标签设置") != null);
        click(row(settings, "标签设置"));
        ActivityController<SkLabelSettingActivity> labels = Robolectric.buildActivity(SkLabelSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        // The first two expense category names must both appear in the label list.
        StartFlow.waitFor(() -> row(labels.get(), expenses.get(0).category().category_name()) != null
                && row(labels.get(), expenses.get(1).category().category_name()) != null);
        // Takes the controller through pause, stop and destroy so the screen's lifecycle ends
        // within the test.
        labels.pause().stop().destroy();
    }

    @Test
    public void theCategoryEditorShowsItsTitleAndIconGroups() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000026", "secret26");
        RecordServerTest.loadedCategories("expenses");
        SettingActivity settings = openSettings(main);
        StartFlow.waitFor(() -> row(settings, "类别设置") != null);
        click(row(settings, "类别设置"));
        ActivityController<CategorySettingActivity> screen = Robolectric.buildActivity(CategorySettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        StartFlow.waitFor(() -> row(screen.get(), "添加类别") != null);
        // The editor is built from the intent that BookkeepingServerJobsTest.started returns for
        // the 添加类别 tap.
        ActivityController<CustomCategoryEditActivity> editor = Robolectric.buildActivity(CustomCategoryEditActivity.class,
                BookkeepingServerJobsTest.started(screen.get(), CustomCategoryEditActivity.class,
                        () -> ModuleScreens.tap(screen.get().getWindow().getDecorView(), "添加类别"))).setup();
        StartFlow.waitFor(() -> row(editor.get(), "添加支出分类") != null && row(editor.get(), "娱乐") != null);
        editor.pause().stop().destroy();
        screen.pause().stop().destroy();
    }

    @Test
    public void theLeaderboardNamesItsSortRow() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000027", "secret27");
        // The launcher is given the expenses type and the current time; its intent is then read
        // back and built.
        LeaderboardActivity.Launcher.start(main, "expenses", System.currentTimeMillis());
        ActivityController<LeaderboardActivity> board = Robolectric.buildActivity(LeaderboardActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        StartFlow.waitFor(() -> row(board.get(), "支出排行") != null);
        board.pause().stop().destroy();
    }

    @Test
    public void aLedgerBooksBudgetPickerListsItsCategoriesAndACategorysBudgetIsListed() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        // Points LedgerBooksTest's static server at this class's server, so its sign-in and book
        // helpers use it.
        LedgerBooksTest.server = server;
        LedgerBooksTest.signInAsVip("13800000028", "secret28");
        LedgerListActivity list = LedgerBooksTest.openLedgerList(main);
        LedgerBooksTest.createBook(list, "自定义账本", "分类预算账本");
        DiscoverTest.waitWithClock(() -> DiscoverTest.texts(list.getWindow().getDecorView()).contains("分类预算账本"));
        ActivityController<LedgerMainActivity> book = LedgerBooksTest.openBook(list, "分类预算账本");
        ActivityController<LedgerBudgetActivity> budget = LedgerRecordTest.operation(book, 1, LedgerBudgetActivity.class);
        SkAppletLedgerBudgetFragmentBinding screen = LedgerBooksTest.binding(budget.get());
        // The month's budget first (添加预算, 500 on the keypad), then 添加分类预算 opens the picker of the book's categories.
        DiscoverTest.waitWithClock(() -> Boolean.TRUE.equals(screen.getViewModel().getSetVisible().get()));
        ModuleScreens.tap(screen.getRoot(), "添加预算");
        keys(org.robolectric.shadows.ShadowDialog.getLatestDialog(), R.id.key_f, R.id.key_a, R.id.key_a);
        DiscoverTest.waitWithClock(() -> Boolean.TRUE.equals(screen.getViewModel().getListVisible().get()));
        ModuleScreens.tap(screen.getRoot(), "添加分类预算");
        Fragment picker = budget.get().getSupportFragmentManager().findFragmentByTag("ledger_s_cate");
        DiscoverTest.waitWithClock(() -> DiscoverTest.texts(picker.requireView()).containsAll(List.of("餐饮", "购物")));
        // 餐饮 picked, 200 on its keypad: the budget list shows the category with its budget.
        DiscoverTest.click(picker.requireView(), "餐饮");
        DiscoverTest.waitWithClock(() -> picker.getChildFragmentManager().findFragmentByTag("budget_edit_dialog") != null);
        keys(((DialogFragment) picker.getChildFragmentManager().findFragmentByTag("budget_edit_dialog")).getDialog(),
                R.id.key_c, R.id.key_a, R.id.key_a);
        // On timeout, waitOr is given the screen's texts as well.
        LedgerBooksTest.waitOr(() -> DiscoverTest.texts(screen.rvCategoryBudget).containsAll(List.of("餐饮", "200.00")),
                () -> DiscoverTest.texts(screen.getRoot()).toString());
        budget.pause().stop().destroy();
        // The book is resumed first so its teardown chain starts from a resumed state.
        book.resume().pause().stop().destroy();
    }

    @Test
    public void theCurrencyConvertersMorePageListsItsRows() throws Exception {
        // The converter is built directly, with no sign-in, since its more page needs no user.
        ActivityController<SharkCurrencyMainActivity> converter = Robolectric.buildActivity(SharkCurrencyMainActivity.class).setup();
        ModuleScreens.tap(converter.get().getWindow().getDecorView(), "更多");
        ActivityController<SharkCurrencyMoreActivity> more = Robolectric.buildActivity(SharkCurrencyMoreActivity.class,
                shadowOf(converter.get()).getNextStartedActivity()).setup();
        StartFlow.waitFor(() -> row(more.get(), "意见反馈") != null);
        assertNotNull(row(more.get(), "给我们评分"));
        assertNotNull(row(more.get(), "当前版本"));
        more.pause().stop().destroy();
        converter.pause().stop().destroy();
    }

    /** The keys tapped on a budget keypad, then its confirm (by its word, 确定). */
    static void keys(android.app.Dialog keypad, int... keys) {
        // Taps each key by id in the order given, then confirms.
        for (int key : keys) keypad.findViewById(key).performClick();
        ModuleScreens.tap(keypad.getWindow().getDecorView(), "确定");
        // Runs the confirm's posted work before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.tvMine).performClick();
        // Lets the mine fragment be shown before it is read from the container.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Matches the first shown text that begins with 设置, so the entry may carry more text after
        // it; if none is found, get() throws and the test fails.
        View entry = texts(mine.requireView()).stream().filter(t -> t.getText().toString().startsWith("设置")).findFirst().get();
        click(entry);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // Returns a settings screen built from the intent the entry recorded, so any extras it
        // sent are kept.
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /** The row of the settings list whose text is the title, or null. */
    static View row(FragmentActivity screen, String title) {
        // Idles first so pending posts, such as list binding, run before the search; the match is
        // the TextView itself, not its row container.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(screen.getWindow().getDecorView()).stream().filter(t -> title.contentEquals(t.getText()))
                .findFirst().orElse(null);
    }

    /** The row whose text is the title, its list scrolled to it as a user would (rows below the screen are laid out only then). */
    static View scrolledTo(FragmentActivity screen, String title) {
        // A text already laid out is returned without any scrolling.
        View found = row(screen, title);
        androidx.recyclerview.widget.RecyclerView list = firstList(screen.getWindow().getDecorView());
        // Scrolls one position at a time, settling after each, until the title appears or the
        // adapter's items run out; with no shown list, only the first look counts.
        for (int i = 0; found == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ModuleScreens.settle();
            found = row(screen, title);
        }
        return found == null ? null : ModuleScreens.onScreen(found);
    }

    private static androidx.recyclerview.widget.RecyclerView firstList(View v) {
        // Only a shown list counts; the search is depth-first in child order, so the first match
        // wins.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.isShown()) return (androidx.recyclerview.widget.RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = firstList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Runs what the click posted, such as starting an activity, before the caller reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The result is in depth-first order, parents before their children.
     */
    static List<TextView> texts(View v) {
        List<TextView> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        // isShown excludes texts inside hidden parents; TextView subclasses such as buttons are
        // included too.
        if (v instanceof TextView && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
