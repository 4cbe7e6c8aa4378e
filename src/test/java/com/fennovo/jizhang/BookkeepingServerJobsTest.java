/*
 * Drives signed-in bookkeeping screens under Robolectric against the one test server that
 * RecordServerTest starts before the class and stops after it. Each test starts the app as a new
 * user and signs in with a phone number of its own; some tests first make that number a paid VIP
 * on the server. Each screen is then built from the intent the previous screen started, and the
 * test checks what the screens show, what the local repositories hold and which requests reached
 * the server. The static helpers near the end hold the shared moves: catching a started intent,
 * opening an asset's detail or balance update, filling the category editor, finding a row's button
 * and filtering the server's request log.
 */
package com.fennovo.jizhang;

import static com.fennovo.jizhang.RecordServerTest.await;
import static com.fennovo.jizhang.RecordServerTest.categories;
import static com.fennovo.jizhang.RecordServerTest.loadedCategories;
import static com.fennovo.jizhang.RecordServerTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fennovo.jizhang.assets.AssetsAppletHomeActivity;
import com.fennovo.jizhang.assets.AssetsSharePreference;
import com.fennovo.jizhang.assets.detail.AssetsAppletDetailActivity;
import com.fennovo.jizhang.assets.detail.AssetsAppletDetailFragment;
import com.fennovo.jizhang.assets.detailmodify.AssetsDetailsModifyActivity;
import com.fennovo.jizhang.assets.transfer.AssetsTransferDialog;
import com.fennovo.jizhang.assets.transferdetail.AssetsTransferDetailsActivity;
import com.fennovo.jizhang.assets.update.AssetsUpdateActivity;
import com.fennovo.jizhang.module.budget.BudgetDetailActivity;
import com.fennovo.jizhang.module.budget.SelectCategoryFragment;
import com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel;
import com.fennovo.jizhang.module.categorysetting.CategorySettingActivity;
import com.fennovo.jizhang.module.categorysetting.CustomCategoryEditActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.setting.SettingActivity;
import com.fennovo.jizhang.module.template.SkAccountTemplateListActivity;
import com.fennovo.jizhang.module.template.add.TemplateAddActivity;
import com.fennovo.jizhang.module.template.add.TemplateModifyActivity;
import com.fennovo.jizhang.module.user.UserManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The bookkeeping server's jobs RecordServerTest leaves out, signed in: a category added, renamed and deleted in the
 * settings, an asset updated and transferred, a template modified, a category budget; a class of its own (its screens
 * stay alive).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookkeepingServerJobsTest {

    /**
     * Delegates to RecordServerTest, so every test in this class talks to the server it starts and
     * reads it through the statically imported helpers.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        RecordServerTest.startServer();
    }

    /**
     * Stops that shared server once all tests of the class have run.
     */
    @AfterClass
    public static void stopServer() {
        RecordServerTest.stopServer();
    }

    @Test
    public void aCategoryAddedRenamedAndDeletedInTheSettings() throws Exception {
        // The new user's main screen is kept because the settings screen is opened from it.
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(RecordServerTest.server, "13800000031", "secret123");
        // Waits for the expense categories to be loaded before settings is opened, so the category
        // screen has rows to list.
        loadedCategories("expenses");
        SettingActivity settings = SettingsTest.openSettings(main);
        // The settings rows may not exist on the first frames, so the row is polled for before it
        // is clicked.
        StartFlow.waitFor(() -> SettingsTest.row(settings, "类别设置") != null);
        SettingsTest.click(SettingsTest.row(settings, "类别设置"));
        // Robolectric records a started activity instead of launching it, so the category screen
        // is built by hand from the intent settings started.
        CategorySettingActivity screen = Robolectric.buildActivity(CategorySettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // 餐饮 showing means the default expense categories are listed; the second lambda gives the
        // screen's text to report if the wait fails.
        await(() -> shows(screen, "餐饮"), () -> shown(screen));
        // The 添加类别 tap starts the editor; editCategory takes that intent, types 奶茶 and returns
        // once the list shows it.
        ModuleScreens.tap(screen.getWindow().getDecorView(), "添加类别");
        editCategory(screen, "奶茶");

        // The custom row's edit button renames it, its minus button deletes it.
        ModuleScreens.onScreen(rowButton(screen, "奶茶", R.id.delete_btn)).performClick();
        // editCategory takes the first editor intent the category screen started, so the rename
        // started by the button above goes through the same helper.
        editCategory(screen, "咖啡");
        // Both halves are needed: 咖啡 present with 奶茶 gone means the row was renamed, not a second
        // row added.
        await(() -> shows(screen, "咖啡") && !shows(screen, "奶茶"), () -> shown(screen));
        // The row's other button deletes it; the wait below checks that the row is gone.
        ModuleScreens.onScreen(rowButton(screen, "咖啡", R.id.more_button)).performClick();
        await(() -> !shows(screen, "咖啡"), () -> shown(screen));
        // One regex covers the added name and the renamed one: no category in the list
        // categories("expenses") returns may carry either.
        assertTrue(categories("expenses").stream().noneMatch(c -> c.category().category_name().matches("奶茶|咖啡")));
    }

    @Test
    public void anAssetUpdatedAndTransferredShowsInTheNetWorth() throws Exception {
        StartFlow.startAsNewUser();
        // paidVip runs before signIn, so the account is VIP before the app signs in; the wait
        // below holds until UserManager reports it.
        StartFlow.paidVip(RecordServerTest.server, "13800000032", "secret123");
        StartFlow.signIn(RecordServerTest.server, "13800000032", "secret123");
        StartFlow.waitFor(UserManager::isVip);
        // The home controller stays alive through the whole test, since its text is checked after
        // each change made on other screens.
        ActivityController<AssetsAppletHomeActivity> home = Robolectric.buildActivity(AssetsAppletHomeActivity.class).setup();
        AssetsAppletTest.addAsset(home.get(), new String[] {"现金"}, "500");
        AssetsAppletTest.addAsset(home.get(), new String[] {"虚拟账户", "支付宝"}, "1200");
        // Worked total: 500 + 1200 = 1700.00 on the home screen.
        await(() -> shows(home.get(), "1700.00"), () -> shown(home.get()));

        // The cash row opens its detail; its update sets the balance to 800.
        List<android.widget.TextView> cash = SettingsTest.texts(home.get().getWindow().getDecorView());
        // Keeps only the text views whose text equals 现金; the last of them is the one clicked to
        // open the detail.
        cash.removeIf(t -> !"现金".contentEquals(t.getText()));
        // started() repeats the click until the home screen records an intent for the detail
        // activity, and the detail is built from that intent.
        ActivityController<AssetsAppletDetailActivity> detail = Robolectric.buildActivity(AssetsAppletDetailActivity.class,
                started(home.get(), AssetsAppletDetailActivity.class, () -> SettingsTest.click(cash.get(cash.size() - 1)))).setup();
        // The detail's first fragment is kept, because the transfer dialog is later looked up in
        // its child fragment manager.
        AssetsAppletDetailFragment page = (AssetsAppletDetailFragment) detail.get().getSupportFragmentManager().getFragments().get(0);
        // Its header's 调整余额, once the screen has read the asset.
        ActivityController<AssetsUpdateActivity> update = adjust(detail.get());
        // Lets the update screen run its pending frames before the amount field is set.
        ModuleScreens.settle();
        ((EditText) update.get().findViewById(R.id.etAmount)).setText("800");
        ModuleScreens.tap(update.get().getWindow().getDecorView(), "确定");
        // Cash set from 500 to 800 raises the net worth by 300: 800 + 1200 = 2000.00. shows()
        // looks for the literal text, so 现金|800.00 needs the name followed directly by its amount
        // in shown()'s output. On failure the message joins each stored asset's name and amount,
        // the update view model's assets, the typed amount and the home text.
        await(() -> shows(home.get(), "现金|800.00") && shows(home.get(), "2000.00"), () -> AccountApp.accountComponent(home.get()).getAssetsRepo().getAllAssets(UserManager.userId()).stream().map(a -> a.getName() + a.getAmount()).collect(java.util.stream.Collectors.joining(",")) + ((com.fennovo.jizhang.assets.update.AssetsUpdateViewModel) new androidx.lifecycle.ViewModelProvider(update.get()).get(com.fennovo.jizhang.assets.update.AssetsUpdateViewModel.class)).getAssets() + ((EditText) update.get().findViewById(R.id.etAmount)).getText() + shown(home.get()));
        // The update screen is torn down once the new balance shows on the home screen.
        update.pause().stop().destroy();

        // A user's transfer comes seconds after the balances are set: a pulled transfer's time keeps whole seconds only.
        Thread.sleep(1000);
        // A transfer of 100 from the cash to Alipay (the detail's 转账): the net worth stays, the two balances move.
        ModuleScreens.tap(detail.get().getWindow().getDecorView(), "转账");
        // The tap on 转账 adds the dialog under the tag trans_dialog in the detail fragment's child
        // manager; its keyboard is used once the target account is picked.
        AssetsTransferDialog transfer = (AssetsTransferDialog) page.getChildFragmentManager().findFragmentByTag("trans_dialog");
        // Each poll moves the main looper's clock 100 ms forward so that delayed work after the
        // tap can run, until the detail has started an activity.
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // peek leaves the intent in place, so getNextStartedActivity below can still take it.
            return shadowOf(detail.get()).peekNextStartedActivity() != null;
        });
        // The account picker the dialog started is built from that intent.
        ActivityController<com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListActivity> pick = Robolectric.buildActivity(com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup();
        await(() -> shows(pick.get(), "支付宝"), () -> shown(pick.get()));
        ModuleScreens.tap(pick.get().getWindow().getDecorView(), "支付宝");
        // The picker is torn down once 支付宝 is chosen, leaving the transfer dialog to finish the
        // entry.
        pick.pause().stop().destroy();
        View keys = transfer.getDialog().findViewById(R.id.keyboard);
        // The three keys enter 100, as the wait below bears out: cash 800 − 100 = 700.00, Alipay
        // 1200 + 100 = 1300.00, total still 2000.00.
        for (int key : new int[] {R.id.key_b, R.id.key_a, R.id.key_a}) keys.findViewById(key).performClick();
        // 完成 on the dialog's keyboard confirms the transfer.
        ModuleScreens.tap(keys, "完成");
        await(() -> shows(home.get(), "现金|700.00") && shows(home.get(), "支付宝|1300.00") && shows(home.get(), "2000.00"),
                () -> shown(home.get()));
        // The transfer opened from the cash's 转出 row and edited to 150: the transfer itself changes.
        await(() -> shows(detail.get(), "转出"), () -> shown(detail.get()));
        // The 转出 row is the cash side of the transfer; the tap on it starts the transfer's detail
        // screen.
        ActivityController<AssetsTransferDetailsActivity> edit = Robolectric.buildActivity(AssetsTransferDetailsActivity.class,
                started(detail.get(), AssetsTransferDetailsActivity.class, () -> ModuleScreens.tap(detail.get().getWindow().getDecorView(), "转出"))).setup();
        await(() -> shows(edit.get(), "编辑"), () -> shown(edit.get()));
        ModuleScreens.tap(edit.get().getWindow().getDecorView(), "编辑");
        // Lets the 编辑 tap add its dialog before the dialog is looked up.
        ModuleScreens.settle();
        // This dialog sits under the transfer detail's first fragment, under the same tag as the
        // one opened from the asset detail.
        AssetsTransferDialog editDialog = (AssetsTransferDialog) edit.get().getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("trans_dialog");
        // The dialog opens holding the transfer's amount; clearing it first makes the keys below
        // enter 150 instead of adding digits to 100.
        editDialog.getDialog().findViewById(R.id.clearButton).performClick();
        View editKeys = editDialog.getDialog().findViewById(R.id.keyboard);
        for (int key : new int[] {R.id.key_b, R.id.key_f, R.id.key_a}) editKeys.findViewById(key).performClick();
        ModuleScreens.tap(editKeys, "完成");
        // Editing 100 to 150 moves 50 more: cash 700 − 50 = 650.00 and Alipay 1300 + 50 = 1350.00,
        // with the total still 2000.00.
        await(() -> shows(home.get(), "现金|650.00") && shows(home.get(), "支付宝|1350.00"), () -> shown(home.get()));
        edit.pause().stop().destroy();
        detail.pause().stop().destroy();
        // All three screens are torn down, so the applet opened next is a new screen.
        home.pause().stop().destroy();
        // Opened again, the applet pulls the transfer from the server; opened once more, it is counted once.
        long synced = AssetsSharePreference.Companion.getInstance().getTSyncTms();
        ActivityController<AssetsAppletHomeActivity> again = Robolectric.buildActivity(AssetsAppletHomeActivity.class).setup();
        await(() -> shows(again.get(), "净资产") && AssetsSharePreference.Companion.getInstance().getTSyncTms() != synced);
        again.pause().stop().destroy();
        // Counts the sort pulls so far; the last opening must add at least one.
        int pulls = sortPulls().size();
        ActivityController<AssetsAppletHomeActivity> last = Robolectric.buildActivity(AssetsAppletHomeActivity.class).setup();
        // After the pull, the balances are still 650.00 and 1350.00: the pulled transfer was not
        // applied again on top of the local one.
        await(() -> shows(last.get(), "现金|650.00") && shows(last.get(), "支付宝|1350.00"), () -> shown(last.get()));
        // Its sort pull sends the sort's sync time the pull before kept.
        await(() -> sortPulls().size() > pulls && AssetsSharePreference.Companion.getInstance().getSyncTms()
                .equals(sortPulls().get(sortPulls().size() - 1).get("sync_tms")), () -> sortPulls().toString());
        last.pause().stop().destroy();
    }

    @Test
    public void theAssetsHistoryIsPulledInFullOnlyUntilThatPullFinished() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.paidVip(RecordServerTest.server, "13800006001", "secret123");
        StartFlow.signIn(RecordServerTest.server, "13800006001", "secret123");
        StartFlow.waitFor(UserManager::isVip);
        // The applet opened: the history is pulled in full, to its end.
        ActivityController<AssetsAppletHomeActivity> home = Robolectric.buildActivity(AssetsAppletHomeActivity.class).setup();
        // getSyncHF() reading 1 is the stored sign that the full history pull reached its end; on
        // failure every history request is printed.
        await(() -> shows(home.get(), "净资产") && AssetsSharePreference.Companion.getInstance().getSyncHF() == 1,
                () -> String.valueOf(assetsPulls("history/")));
        home.pause().stop().destroy();
        // Opened again, it pulls only what changed since.
        int full = assetsPulls("history/first/").size(), pulls = assetsPulls("history/sync/").size();
        ActivityController<AssetsAppletHomeActivity> again = Robolectric.buildActivity(AssetsAppletHomeActivity.class).setup();
        // A new history/sync/ request shows that the second opening asked only for changes.
        await(() -> assetsPulls("history/sync/").size() > pulls, () -> String.valueOf(assetsPulls("history/")));
        // The history/first/ count is unchanged: the full pull does not run again once its flag is
        // set.
        assertEquals(full, assetsPulls("history/first/").size());
        again.pause().stop().destroy();
    }

    /** The assets server's pulls whose path holds the part. */
    static List<Map<String, String>> assetsPulls(String part) {
        // The server's request log is copied first, so removeIf filters the copy and leaves the
        // log intact for later reads.
        List<Map<String, String>> pulls = new ArrayList<>(RecordServerTest.server.requests());
        // Each request is a map and only its path entry is checked; for example, the part history/
        // matches both history/first/ and history/sync/ requests.
        pulls.removeIf(request -> !request.get("path").contains("asset/grant/xapp/" + part));
        return pulls;
    }

    @Test
    public void theAssetsAddedShownInTheChart() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.paidVip(RecordServerTest.server, "13800000037", "secret123");
        StartFlow.signIn(RecordServerTest.server, "13800000037", "secret123");
        StartFlow.waitFor(UserManager::isVip);
        ActivityController<AssetsAppletHomeActivity> home = Robolectric.buildActivity(AssetsAppletHomeActivity.class).setup();
        AssetsAppletTest.addAsset(home.get(), new String[] {"现金"}, "500");
        AssetsAppletTest.addAsset(home.get(), new String[] {"虚拟账户", "支付宝"}, "1200");
        await(() -> shows(home.get(), "1700.00"), () -> shown(home.get()));

        // The chart tab: the sum page ranks both assets with their shares of the total.
        // The ranking stands under the 200dp trend chart: the list is scrolled to it, as a user does.
        home.get().findViewById(R.id.iv_chart).performClick();
        // Each poll scrolls every RecyclerView on the screen 300 px further and checks again.
        // Shares worked: 1200 / 1700 = 70.588…%, shown as 70.6%, and 500 / 1700 = 29.411…%, shown
        // as 29.4%.
        await(() -> {
            List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
            BookkeepingScreensTest.collect(home.get().getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class, lists);
            lists.forEach(list -> list.scrollBy(0, 300));
            return shows(home.get(), "支付宝") && shows(home.get(), "70.6%") && shows(home.get(), "现金") && shows(home.get(), "29.4%");
        }, () -> shown(home.get()));
        home.pause().stop().destroy();
    }

    @Test
    public void anAssetUpdatedListedInItsHistory() throws Exception {
        StartFlow.startAsNewUser();
        // No paidVip call here; the balance update and its history run for a plain signed-in user.
        StartFlow.signIn(RecordServerTest.server, "13800000038", "secret123");
        ActivityController<AssetsAppletHomeActivity> home = Robolectric.buildActivity(AssetsAppletHomeActivity.class).setup();
        AssetsAppletTest.addAsset(home.get(), new String[] {"现金"}, "500");
        ActivityController<AssetsAppletDetailActivity> detail = openDetail(home.get(), "现金");
        // adjust waits for the header's 调整余额, which appears once the detail has read the asset.
        ActivityController<AssetsUpdateActivity> update = adjust(detail.get());
        // Lets the update screen settle before the amount field is set.
        ModuleScreens.settle();
        ((EditText) update.get().findViewById(R.id.etAmount)).setText("800");
        ModuleScreens.tap(update.get().getWindow().getDecorView(), "确定");
        update.pause().stop().destroy();

        // The change is listed and kept by the server (none left to push); the detail opened again lists it: 500 set to 800.
        await(() -> shows(detail.get(), "手动调整余额") && shows(detail.get(), "+300.00") && AccountApp.accountComponent(home.get()).getAssetsRepo()
                .getHistories(UserManager.currentUid(), 300).isEmpty(), () -> shown(detail.get()));
        // The first detail is torn down so that the next one is a new screen reading the history
        // again.
        detail.pause().stop().destroy();
        ActivityController<AssetsAppletDetailActivity> again = openDetail(home.get(), "现金");
        // The same change the first detail listed as +300.00 (800 − 500) now reads as a move from
        // 500.00 to 800.00.
        await(() -> shows(again.get(), "手动调整余额") && shows(again.get(), "从 500.00 调整为 800.00"), () -> shown(again.get()));
        again.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void aTemplateModifiedInTheList() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.paidVip(RecordServerTest.server, "13800000033", "secret123");
        StartFlow.signIn(RecordServerTest.server, "13800000033", "secret123");
        StartFlow.waitFor(UserManager::isVip);
        // The first loaded expense category is the one handed back below as the picker's answer.
        com.fennovo.jizhang.db.bean.Category food = loadedCategories("expenses").get(0).category();
        ActivityController<SkAccountTemplateListActivity> list = Robolectric.buildActivity(SkAccountTemplateListActivity.class).setup();
        // The 添加模板 tap on the list starts the add screen, built from the intent it produced.
        ActivityController<TemplateAddActivity> add = Robolectric.buildActivity(TemplateAddActivity.class,
                started(list.get(), TemplateAddActivity.class, () -> ModuleScreens.tap(list.get().getWindow().getDecorView(), "添加模板"))).setup();
        // Saved empty, then with a name only: each refusal is told.
        add.get().getMBinding().rightTitleBtn.performClick();
        ModuleScreens.settle();
        org.junit.Assert.assertEquals("请输入模板名称", ModuleScreens.lastToast());
        // A name alone is not enough: the next refusal asks for the category.
        add.get().getMBinding().templateNameEdit.setText("早点");
        add.get().getMBinding().rightTitleBtn.performClick();
        ModuleScreens.settle();
        org.junit.Assert.assertEquals("请先选择“记账类别”", ModuleScreens.lastToast());
        // The category row's tap opens the category picker.
        ModuleScreens.tap(add.get().getWindow().getDecorView(), "选择分类");
        // The category picker is started for a result, and Robolectric does not run it, so its
        // answer is delivered by hand: RESULT_OK with the category under the extra key category.
        Intent picker = shadowOf(add.get()).getNextStartedActivityForResult().intent;
        shadowOf(add.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("category", food));
        add.get().getMBinding().amountEdit.setText("12.5");
        add.get().getMBinding().templateNameEdit.setText("早点");
        add.get().getMBinding().rightTitleBtn.performClick();
        // The list, still alive, shows 早点 once the template is saved.
        await(() -> shows(list.get(), "早点"), () -> shown(list.get()));
        add.pause().stop().destroy();

        // The row opens the template's editor: renamed, saved, the list shows the new name.
        ModuleScreens.tap(list.get().getWindow().getDecorView(), "早点");
        // The tap above already started the editor, so started() gets a no-op action and only
        // collects the intent.
        ActivityController<TemplateModifyActivity> modify = Robolectric.buildActivity(TemplateModifyActivity.class,
                started(list.get(), TemplateModifyActivity.class, () -> { })).setup();
        modify.get().getMBinding().templateNameEdit.setText("午饭");
        modify.get().getMBinding().rightTitleBtn.performClick();
        // 午饭 shown and 早点 gone means the template was renamed, not a second one added.
        await(() -> shows(list.get(), "午饭") && !shows(list.get(), "早点"), () -> shown(list.get()));
        modify.pause().stop().destroy();
        list.pause().stop().destroy();
    }

    @Test
    public void aCategoryBudgetPickedAndSet() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(RecordServerTest.server, "13800000034", "secret123");
        loadedCategories("expenses");
        ActivityController<BudgetDetailActivity> screen = Robolectric.buildActivity(BudgetDetailActivity.class).setup();
        // The view model is taken from the activity's ViewModelProvider, so the test reads and
        // drives the same state the screen shows.
        SkBudgetDetailViewModel budget = new ViewModelProvider(screen.get()).get(SkBudgetDetailViewModel.class);
        // Boolean.TRUE.equals treats a not-yet-set value as false, so the wait holds until the
        // empty month view is on.
        await(() -> Boolean.TRUE.equals(budget.getShowMonthEmptyView().get()));
        // The month budget is saved through the view model, without the screen's keyboard.
        budget.saveBudget("500");
        await(() -> !budget.getItems().isEmpty());
        // The month's card names its figures: 预算, 已用 and 剩余, and no 日均可用 (the app's budget computes none).
        await(() -> { ModuleScreens.settle(); List<String> card = RecordServerTest.texts(screen.get().getWindow().getDecorView());
                // containsAll compares whole texts, so each label and the figure 500.00 must be a
                // text of its own on the card.
                return card.containsAll(List.of("预算", "已用", "剩余", "500.00")) && !card.contains("日均可用"); }, () -> shown(screen.get()));
        // 添加分类预算 opens the picker; 餐饮 picked, 200 typed on its keyboard, confirmed.
        ModuleScreens.settle();
        // Opens the category budget picker, which lists the expense categories.
        ModuleScreens.tap(screen.get().getWindow().getDecorView(), "添加分类预算");
        await(() -> shows(screen.get(), "餐饮"), () -> shown(screen.get()));
        ModuleScreens.tap(screen.get().getWindow().getDecorView(), "餐饮");
        // The picker is a fragment tagged s_cate; the 餐饮 tap adds the budget keyboard under its
        // child manager with the tag budget_edit_dialog.
        SelectCategoryFragment picker = (SelectCategoryFragment) screen.get().getSupportFragmentManager().findFragmentByTag("s_cate");
        androidx.fragment.app.DialogFragment keyboard =
                (androidx.fragment.app.DialogFragment) picker.getChildFragmentManager().findFragmentByTag("budget_edit_dialog");
        // Three keys give 200, as the check on the item's budget below bears out.
        SettingsTest.keys(keyboard.getDialog(), R.id.key_c, R.id.key_a, R.id.key_a);
        // The item's budget is a string; it is parsed as a double and compared to 200, so both 200
        // and 200.00 pass.
        await(() -> budget.getItems().stream().anyMatch(i -> "餐饮".equals(i.getName()) && Double.parseDouble(i.getBudget()) == 200),
                () -> shown(screen.get()));
        // The switch 月预算 opens the month/year selector; 年预算 picked has no budget yet, 2000 set by 添加预算; the
        // month's 500 is kept apart.
        View root = screen.get().getWindow().getDecorView();
        ModuleScreens.tap(root, "月预算");
        // The switch's second choice shows the year's budget, which is still empty.
        ModuleScreens.tap(root, "年预算");
        await(() -> shows(screen.get(), "还没有设置预算"), () -> shown(screen.get()));
        ModuleScreens.tap(root, "添加预算");
        // The keyboard of 添加预算 is the latest dialog Robolectric recorded; four keys give 2000.
        SettingsTest.keys(org.robolectric.shadows.ShadowDialog.getLatestDialog(), R.id.key_c, R.id.key_a, R.id.key_a, R.id.key_a);
        // Waiting for 年预算 to have click listeners as well makes the switch usable again before the
        // taps below.
        await(() -> shows(screen.get(), "2000.00") && ModuleScreens.find(root, "年预算").hasOnClickListeners(), () -> shown(screen.get()));
        ModuleScreens.tap(root, "年预算");
        ModuleScreens.tap(root, "月预算");
        // Back on the month: 500.00 shows and 2000.00 does not, so the year's and the month's
        // budgets are stored apart.
        await(() -> shows(screen.get(), "500.00") && !shows(screen.get(), "2000.00"), () -> shown(screen.get()));
        screen.pause().stop().destroy();
    }

    @Test
    public void theCategoryBudgetPickerOpenedTwiceStaysOne() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(RecordServerTest.server, "13800000341", "secret123");
        loadedCategories("expenses");
        ActivityController<BudgetDetailActivity> screen = Robolectric.buildActivity(BudgetDetailActivity.class).setup();
        SkBudgetDetailViewModel budget = new ViewModelProvider(screen.get()).get(SkBudgetDetailViewModel.class);
        await(() -> Boolean.TRUE.equals(budget.getShowMonthEmptyView().get()));
        budget.saveBudget("500");
        await(() -> !budget.getItems().isEmpty());
        // 添加分类预算 tapped again while its picker is open (the picker lets the taps through) keeps the one picker.
        ModuleScreens.settle();
        ModuleScreens.tap(screen.get().getWindow().getDecorView(), "添加分类预算");
        await(() -> shows(screen.get(), "餐饮"), () -> shown(screen.get()));
        // The second tap comes while the first picker is still showing 餐饮.
        ModuleScreens.tap(screen.get().getWindow().getDecorView(), "添加分类预算");
        // One back stack entry after two taps: the second tap added no second picker.
        assertEquals(1, screen.get().getSupportFragmentManager().getBackStackEntryCount());
        screen.pause().stop().destroy();
    }

    @Test
    public void aLabelPickedOnARecord() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.paidVip(RecordServerTest.server, "13800000035", "secret123");
        StartFlow.signIn(RecordServerTest.server, "13800000035", "secret123");
        StartFlow.waitFor(UserManager::isVip);
        loadedCategories("expenses");
        // The add button on the main screen starts the record screen, built from main's started
        // intent.
        main.findViewById(R.id.tv_add).performClick();
        ActivityController<com.fennovo.jizhang.module.addaccount.AddAccountActivity> adding = Robolectric.buildActivity(
                com.fennovo.jizhang.module.addaccount.AddAccountActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        com.fennovo.jizhang.module.addaccount.AddAccountActivity add = adding.get();
        await(() -> shows(add, "餐饮"), () -> shown(add));
        ModuleScreens.tap(add.getWindow().getDecorView(), "餐饮");
        // The label panel (VIP), its add entry: the label typed on the add-label screen comes back picked (#早餐),
        // and so does one added next to it (#奶茶), which the record then carries.
        add.findViewById(R.id.add_select_label_fl).performClick();
        // Each pass waits for the panel's 添加标签, opens the add-label screen from it, types the
        // name, confirms, and waits for the record screen to show the label after a #.
        for (String name : new String[] {"早餐", "奶茶"}) {
            await(() -> shows(add, "添加标签"), () -> shown(add));
            ModuleScreens.tap(add.findViewById(R.id.labelView), "添加标签");
            // The tap just above started the add-label screen, so started() only collects that
            // intent.
            ActivityController<com.fennovo.jizhang.module.label.SkAddLabelActivity> label = Robolectric.buildActivity(
                    com.fennovo.jizhang.module.label.SkAddLabelActivity.class,
                    started(add, com.fennovo.jizhang.module.label.SkAddLabelActivity.class, () -> { })).setup();
            ((EditText) label.get().findViewById(R.id.et_label_name)).setText(name);
            label.get().findViewById(R.id.tvConfirm).performClick();
            await(() -> shows(add, "#" + name), () -> shown(add));
            label.pause().stop().destroy();
        }
        // Two amount keys are typed before the save key.
        for (int key : new int[] {R.id.but_1, R.id.but_2}) add.findViewById(key).performClick();
        add.findViewById(R.id.but_action).performClick();
        // The record the app pushed to the server carries #奶茶; on failure the pushed data is
        // printed.
        await(() -> RecordServerTest.pushed().contains("#奶茶"), RecordServerTest::pushed);
        adding.pause().stop().destroy();
    }

    @Test
    public void aLabelEditedAndDeletedInTheManager() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.paidVip(RecordServerTest.server, "13800000036", "secret123");
        StartFlow.signIn(RecordServerTest.server, "13800000036", "secret123");
        StartFlow.waitFor(UserManager::isVip);
        com.fennovo.jizhang.db.bean.Category food = loadedCategories("expenses").get(0).category();
        // 标签设置: the category row's arrow opens its label manager (VIP set by the test).
        ActivityController<com.fennovo.jizhang.module.label.SkLabelSettingActivity> labels =
                Robolectric.buildActivity(com.fennovo.jizhang.module.label.SkLabelSettingActivity.class).setup();
        // The label settings screen lists the category by name before its arrow is tapped.
        await(() -> shows(labels.get(), food.category_name()), () -> shown(labels.get()));
        // The row's arrow starts the manager, which stays alive while labels are added from
        // elsewhere.
        ActivityController<com.fennovo.jizhang.module.label.SkLabelManagerActivity> manager = Robolectric.buildActivity(
                com.fennovo.jizhang.module.label.SkLabelManagerActivity.class, started(labels.get(),
                        com.fennovo.jizhang.module.label.SkLabelManagerActivity.class,
                        () -> ModuleScreens.onScreen(rowButton(labels.get(), food.category_name(), R.id.arrow)).performClick())).setup();
        for (String name : new String[] {"早餐", "夜宵"}) {
            // The add-label screen is started through its Launcher from the main screen, with the
            // category's ext_cid, type and name and the mode add; its intent is then taken from
            // main's started list.
            com.fennovo.jizhang.module.label.SkAddLabelActivity.Launcher.start(main, food.ext_cid(), food.category_type(), food.category_name(), "add");
            ActivityController<com.fennovo.jizhang.module.label.SkAddLabelActivity> add = Robolectric.buildActivity(
                    com.fennovo.jizhang.module.label.SkAddLabelActivity.class, shadowOf(main).getNextStartedActivity()).setup();
            ((EditText) add.get().findViewById(R.id.et_label_name)).setText(name);
            add.get().findViewById(R.id.tvConfirm).performClick();
            // The live manager lists the new label once it is saved.
            await(() -> shows(manager.get(), name), () -> shown(manager.get()));
            add.pause().stop().destroy();
        }
        // The row's edit button renames 早餐 to 早饭; the delete button, confirmed, removes 夜宵.
        ActivityController<com.fennovo.jizhang.module.label.SkAddLabelActivity> edit = Robolectric.buildActivity(
                com.fennovo.jizhang.module.label.SkAddLabelActivity.class, started(manager.get(),
                        com.fennovo.jizhang.module.label.SkAddLabelActivity.class,
                        () -> ModuleScreens.onScreen(rowButton(manager.get(), "早餐", R.id.removeIcon)).performClick())).setup();
        ((EditText) edit.get().findViewById(R.id.et_label_name)).setText("早饭");
        // Confirms the rename typed into the editor the removeIcon tap started.
        edit.get().findViewById(R.id.tvConfirm).performClick();
        // 早饭 shown and 早餐 gone means the label was renamed, not added again.
        await(() -> shows(manager.get(), "早饭") && !shows(manager.get(), "早餐"), () -> shown(manager.get()));
        edit.pause().stop().destroy();
        // This row button opens a confirmation dialog; its positive button carries out the delete.
        ModuleScreens.onScreen(rowButton(manager.get(), "夜宵", R.id.icon)).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Only 夜宵 is gone; the renamed 早饭 is still listed.
        await(() -> !shows(manager.get(), "夜宵") && shows(manager.get(), "早饭"), () -> shown(manager.get()));
        manager.pause().stop().destroy();
        labels.pause().stop().destroy();
    }

    @Test
    public void theExpenseAccountTurnedOnInTheSettingsAndPickedOnARecord() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.paidVip(RecordServerTest.server, "13800000039", "secret123");
        StartFlow.signIn(RecordServerTest.server, "13800000039", "secret123");
        StartFlow.waitFor(UserManager::isVip);
        loadedCategories("expenses");
        // Settings' 收支账户: its switch turned on (VIP).
        ActivityController<SettingActivity> hub = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = hub.get();
        // The 收支账户 row is polled for before it is clicked, as the settings rows may come late.
        StartFlow.waitFor(() -> SettingsTest.row(settings, "收支账户") != null);
        SettingsTest.click(SettingsTest.row(settings, "收支账户"));
        ActivityController<com.fennovo.jizhang.module.assets.SkAssetsSettingActivity> accounts = Robolectric.buildActivity(
                com.fennovo.jizhang.module.assets.SkAssetsSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        ModuleScreens.settle();
        android.widget.CompoundButton toggle = accounts.get().findViewById(R.id.assetsToggle);
        // The account switch starts off for this new user.
        assertTrue(!toggle.isChecked());
        toggle.performClick();
        // Each poll settles the screen before reading the switch, since the change may land on a
        // later frame.
        await(() -> { ModuleScreens.settle(); return toggle.isChecked(); });
        accounts.pause().stop().destroy();
        hub.pause().stop().destroy();
        // A cash asset of 500 is added in the applet before any record is made.
        ActivityController<AssetsAppletHomeActivity> home = Robolectric.buildActivity(AssetsAppletHomeActivity.class).setup();
        AssetsAppletTest.addAsset(home.get(), new String[] {"现金"}, "500");
        await(() -> shows(home.get(), "500.00"), () -> shown(home.get()));
        home.pause().stop().destroy();

        // The add screen shows the account row; 支付宝 picked from it, 20 typed and saved.
        main.findViewById(R.id.tv_add).performClick();
        // The record screen the add button started, built from main's started intent.
        ActivityController<com.fennovo.jizhang.module.addaccount.AddAccountActivity> adding = Robolectric.buildActivity(
                com.fennovo.jizhang.module.addaccount.AddAccountActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        com.fennovo.jizhang.module.addaccount.AddAccountActivity add = adding.get();
        await(() -> shows(add, "餐饮"), () -> shown(add));
        ModuleScreens.tap(add.getWindow().getDecorView(), "餐饮");
        // The account row is waited for until it is shown, after the category tap.
        await(() -> add.findViewById(R.id.inputbar_tip_layout).isShown(), () -> shown(add));
        // The account row's tap starts the account picker; started() repeats it until that intent
        // appears.
        ActivityController<com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListActivity> pick = Robolectric.buildActivity(
                com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListActivity.class, started(add,
                        com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListActivity.class,
                        () -> add.findViewById(R.id.inputbar_tip_layout).performClick())).setup();
        // 支付宝 added from the picker's 添加账户, listed there once back.
        await(() -> shows(pick.get(), "添加账户"), () -> shown(pick.get()));
        // 添加账户 opens the add-account form, filled in by fillAsset with Alipay at 1200.
        ModuleScreens.tap(pick.get().getWindow().getDecorView(), "添加账户");
        AssetsAppletTest.fillAsset(pick.get(), new String[] {"虚拟账户", "支付宝"}, "1200");
        // Pausing and resuming the picker brings it back to the front, as returning from the
        // add-account form does; the wait below checks it then lists 支付宝.
        pick.pause().resume();
        await(() -> shows(pick.get(), "支付宝"), () -> shown(pick.get()));
        ModuleScreens.tap(pick.get().getWindow().getDecorView(), "支付宝");
        // The picker is torn down once 支付宝 is chosen, and the record screen shows the account.
        pick.pause().stop().destroy();
        await(() -> shows(add, "支付宝"), () -> shown(add));
        // The two keys enter 20, the amount the later checks bear out.
        for (int key : new int[] {R.id.but_2, R.id.but_0}) add.findViewById(key).performClick();
        add.findViewById(R.id.but_action).performClick();
        adding.pause().stop().destroy();

        // The applet shows Alipay's balance lowered by the record.
        ActivityController<AssetsAppletHomeActivity> again = Robolectric.buildActivity(AssetsAppletHomeActivity.class).setup();
        // Alipay 1200 − 20 = 1180.00; net worth 500 + 1180 = 1680.00.
        await(() -> shows(again.get(), "支付宝|1180.00") && shows(again.get(), "1680.00"), () -> shown(again.get()));
        // Alipay's detail lists the record; tapped, the record opens with its category, amount and account.
        ActivityController<AssetsAppletDetailActivity> detail = openDetail(again.get(), "支付宝");
        // Alipay's detail lists the record under 餐饮 with −20.
        await(() -> shows(detail.get(), "餐饮|-20"), () -> shown(detail.get()));
        ActivityController<AssetsDetailsModifyActivity> record = Robolectric.buildActivity(AssetsDetailsModifyActivity.class,
                started(detail.get(), AssetsDetailsModifyActivity.class, () -> ModuleScreens.tap(detail.get().getWindow().getDecorView(), "餐饮"))).setup();
        // The record screen's text holds category, type 支出, amount 20, the 账户 label and 支付宝 in
        // that order.
        await(() -> shows(record.get(), "餐饮|支出|20|账户|支付宝"), () -> shown(record.get()));
        record.pause().stop().destroy();
        detail.pause().stop().destroy();
        again.pause().stop().destroy();

        // 收支账户's 账户展示设置: 现金 停用 goes under 已停用账户 and leaves the add screen's picker; 启用 brings it back.
        main.findViewById(R.id.tv_add).performClick();
        // This record screen stays alive across both passes below, each opening a fresh picker
        // from it.
        com.fennovo.jizhang.module.addaccount.AddAccountActivity next = Robolectric.buildActivity(
                com.fennovo.jizhang.module.addaccount.AddAccountActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> shows(next, "餐饮"), () -> shown(next));
        ModuleScreens.tap(next.getWindow().getDecorView(), "餐饮");
        await(() -> next.findViewById(R.id.inputbar_tip_layout).isShown(), () -> shown(next));
        // The first pass turns 现金 off, the second turns it back on; off taps the row's iv_delete
        // button, on taps its ivAdd button.
        for (boolean off : new boolean[] {true, false}) {
            ActivityController<com.fennovo.jizhang.module.assets.SkAssetsSettingActivity> setting = Robolectric.buildActivity(
                    com.fennovo.jizhang.module.assets.SkAssetsSettingActivity.class).setup();
            // 账户展示设置 on the settings screen starts the display manager, built from that intent.
            Activity shownSetting = Robolectric.buildActivity(com.fennovo.jizhang.module.assets.SkAssetsMgrActivity.class,
                    started(setting.get(), com.fennovo.jizhang.module.assets.SkAssetsMgrActivity.class,
                            () -> ModuleScreens.tap(setting.get().getWindow().getDecorView(), "账户展示设置"))).setup().get();
            await(() -> shows(shownSetting, "现金"), () -> shown(shownSetting));
            ModuleScreens.onScreen(rowButton(shownSetting, "现金", off ? R.id.iv_delete : R.id.ivAdd)).performClick();
            // Off: 现金 must follow the 已停用账户 heading; on: it must sit between 使用中账户 and 已停用账户.
            // matches needs the whole text, hence the leading and trailing .*.
            String order = off ? ".*已停用账户.*现金.*" : ".*使用中账户.*现金.*已停用账户.*";
            await(() -> shows(shownSetting, "现金") && shown(shownSetting).matches(order), () -> shown(shownSetting));
            shownSetting.onBackPressed();
            // Back pressed, the wait holds until the display manager is finishing.
            await(shownSetting::isFinishing);
            setting.pause().stop().destroy();
            // A fresh picker from the live record screen shows the current set of accounts.
            Activity picker = Robolectric.buildActivity(com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListActivity.class,
                    started(next, com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListActivity.class,
                            () -> next.findViewById(R.id.inputbar_tip_layout).performClick())).setup().get();
            // shows(picker, "现金") != off: cash is absent after turning it off and present after
            // turning it back on, while 支付宝 is listed both times.
            await(() -> shows(picker, "支付宝") && shows(picker, "现金") != off, () -> shown(picker));
            // The picker is finished so the next pass starts another one.
            picker.finish();
        }
    }

    @Test
    public void theAccountDisplaySettingListsEachAccountOnceWhenTurned() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        // No paidVip call here; the display screen is reached by a plain signed-in user.
        StartFlow.signIn(RecordServerTest.server, "13800000079", "secret123");
        ActivityController<AssetsAppletHomeActivity> home = Robolectric.buildActivity(AssetsAppletHomeActivity.class).setup();
        AssetsAppletTest.addAsset(home.get(), new String[] {"现金"}, "500");
        AssetsAppletTest.addAsset(home.get(), new String[] {"虚拟账户", "支付宝"}, "1200");
        await(() -> shows(home.get(), "支付宝"), () -> shown(home.get()));
        home.pause().stop().destroy();
        // Settings' 收支账户, then its 账户展示设置 listing both accounts.
        ActivityController<SettingActivity> hub = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = hub.get();
        StartFlow.waitFor(() -> SettingsTest.row(settings, "收支账户") != null);
        SettingsTest.click(SettingsTest.row(settings, "收支账户"));
        ActivityController<com.fennovo.jizhang.module.assets.SkAssetsSettingActivity> accounts = Robolectric.buildActivity(
                com.fennovo.jizhang.module.assets.SkAssetsSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        ActivityController<com.fennovo.jizhang.module.assets.SkAssetsMgrActivity> display = Robolectric.buildActivity(
                com.fennovo.jizhang.module.assets.SkAssetsMgrActivity.class, started(accounts.get(), com.fennovo.jizhang.module.assets.SkAssetsMgrActivity.class,
                        () -> ModuleScreens.tap(accounts.get().getWindow().getDecorView(), "账户展示设置"))).setup();
        // Both accounts are listed before the screen is recreated.
        await(() -> shows(display.get(), "现金") && shows(display.get(), "支付宝"), () -> shown(display.get()));

        // The phone turned: the screen made again from its saved state lists each account once.
        display.recreate();
        // The recreated screen is waited on until it lists its accounts again.
        await(() -> shows(display.get(), "支付宝"), () -> shown(display.get()));
        // texts gives each text view's whole text, so the counts below count rows showing exactly
        // that name.
        List<String> rows = RecordServerTest.texts(display.get().getWindow().getDecorView());
        // Exactly one 现金 and one 支付宝: restoring from saved state did not list an account twice.
        assertEquals(rows.toString(), 1, rows.stream().filter("现金"::equals).count());
        assertEquals(rows.toString(), 1, rows.stream().filter("支付宝"::equals).count());
        display.pause().stop().destroy();
        accounts.pause().stop().destroy();
        hub.pause().stop().destroy();
    }

    /** The balance update screen, opened by the asset detail header's 调整余额. */
    static ActivityController<AssetsUpdateActivity> adjust(AssetsAppletDetailActivity detail) throws InterruptedException {
        // The header's 调整余额 appears once the detail has read its asset, so it is waited for before
        // the tap.
        await(() -> shows(detail, "调整余额"), () -> shown(detail));
        // started() repeats the tap until the detail records an intent for the update screen.
        return Robolectric.buildActivity(AssetsUpdateActivity.class,
                started(detail, AssetsUpdateActivity.class, () -> ModuleScreens.tap(detail.getWindow().getDecorView(), "调整余额"))).setup();
    }

    /** The detail of the home's asset row that shows the name. */
    static ActivityController<AssetsAppletDetailActivity> openDetail(AssetsAppletHomeActivity home, String name) throws InterruptedException {
        // The row must be showing before it can be tapped.
        await(() -> shows(home, name), () -> shown(home));
        // The tap on the name opens that asset's detail; started() repeats it until the intent
        // appears.
        return Robolectric.buildActivity(AssetsAppletDetailActivity.class, started(home, AssetsAppletDetailActivity.class,
                () -> ModuleScreens.tap(home.getWindow().getDecorView(), name))).setup();
    }

    /** The category editor the screen opened: the name typed, done, until the screen shows it. */
    static void editCategory(Activity from, String name) throws InterruptedException {
        // Intents are gathered across polls, so an editor intent found on an early poll is kept.
        List<Intent> started = new ArrayList<>();
        await(() -> {
            // Drains every intent the screen has started so far, keeping only the ones for the
            // category editor and dropping the rest.
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (CustomCategoryEditActivity.class.getName().equals(next.getComponent().getClassName())) started.add(next);
            }
            return !started.isEmpty();
        });
        // The editor is built from the first matching intent.
        ActivityController<CustomCategoryEditActivity> editor =
                Robolectric.buildActivity(CustomCategoryEditActivity.class, started.get(0)).setup();
        ((EditText) editor.get().findViewById(R.id.et_cate_name)).setText(name);
        ModuleScreens.tap(editor.get().getWindow().getDecorView(), "完成");
        // Returns only once the starting screen shows the new name.
        await(() -> shows(from, name), () -> shown(from));
        // The editor is torn down so each call builds a fresh one.
        editor.pause().stop().destroy();
    }

    /** The screen of the class the screen starts, the action repeated until it does. */
    static Intent started(Activity from, Class<?> screen, Runnable action) throws InterruptedException {
        // Unlike editCategory, the action runs again on every poll, so a tap that started nothing
        // is repeated; intents for other classes are taken and dropped.
        List<Intent> started = new ArrayList<>();
        await(() -> {
            action.run();
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(next.getComponent().getClassName())) started.add(next);
            }
            return !started.isEmpty();
        });
        // The first matching intent is returned, even if repeated actions started more.
        return started.get(0);
    }

    /** The assets applet's sort pulls the server answered, oldest first. */
    static List<Map<String, String>> sortPulls() {
        // A copy of the request log, filtered for sort pulls, keeps the server's log intact.
        List<Map<String, String>> pulls = new ArrayList<>(RecordServerTest.server.requests());
        // Only requests whose path ends in sort/pull/ are kept, in the log's order.
        pulls.removeIf(request -> !request.get("path").endsWith("sort/pull/"));
        return pulls;
    }

    /** Whether the screen shows the text, after its frames (lists lay out their rows on a frame). */
    static boolean shows(Activity screen, String text) {
        // Settles first so rows laid out on a later frame are part of the text.
        ModuleScreens.settle();
        // A plain substring test on shown()'s text, so a number such as 500.00 also matches inside
        // a longer figure.
        return shown(screen).contains(text);
    }

    /** A button of the list row that shows the name. */
    static View rowButton(Activity screen, String name, int button) {
        // Finds the view that shows the name, then searches outward from it.
        View row = ModuleScreens.find(screen.getWindow().getDecorView(), name);
        while (row.findViewById(button) == null) row = (View) row.getParent();
        return row.findViewById(button);
    }

    @Test
    public void recordsMovedToAnotherCategoryByTheDataMove() throws Exception {
        // The main screen is kept, since settings is opened from it.
        MainActivity main = StartFlow.startAsNewUser();
        // Paid VIP, set by the test alone: the data move is a VIP job.
        StartFlow.paidVip(RecordServerTest.server, "13800003391", "secret123");
        StartFlow.signIn(RecordServerTest.server, "13800003391", "secret123");
        StartFlow.waitFor(UserManager::isVip);
        // Two records of 15.0 and 20.0, shown on the move-out screen by the texts 豆浆 and 油条; the
        // first is kept to read its category back.
        com.fennovo.jizhang.db.bean.AccountDetail soy = RecordServerTest.addRecord(0, 15.0, "豆浆");
        RecordServerTest.addRecord(0, 20.0, "油条");
        com.fennovo.jizhang.db.dao.DetailRepository records = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        // Waits until the repository reports no unsynced records, so both records reach the server
        // before they are moved.
        StartFlow.waitForAnswer(() -> records.getNotSyncAccountDetails(UserManager.getUid(), "1", 100), List::isEmpty);

        // 设置's 数据迁移: the category to move out of, all its records, the category to move into, 确认.
        SettingActivity settings = SettingsTest.openSettings(main);
        // Further down the settings list: scrolled to, as a user does.
        StartFlow.waitFor(() -> {
            // Each poll scrolls every RecyclerView on the settings screen 300 px further until the
            // 数据迁移 row exists.
            List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
            BookkeepingScreensTest.collect(settings.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class, lists);
            lists.forEach(list -> list.scrollBy(0, 300));
            return SettingsTest.row(settings, "数据迁移") != null;
        });
        // onScreen is applied to the row before it is clicked.
        SettingsTest.click(ModuleScreens.onScreen(SettingsTest.row(settings, "数据迁移")));
        Activity select = Robolectric.buildActivity(com.fennovo.jizhang.module.datachange.changeselect.SkDataChangeSelectActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        await(() -> shows(select, "餐饮"), () -> shown(select));
        // 餐饮 is the category the records are moved out of.
        ModuleScreens.tap(select.getWindow().getDecorView(), "餐饮");
        // The tap above already started the move-out screen, so started() only collects its
        // intent.
        Activity out = Robolectric.buildActivity(com.fennovo.jizhang.module.datachange.changeout.SkDataChangeOutActivity.class,
                started(select, com.fennovo.jizhang.module.datachange.changeout.SkDataChangeOutActivity.class, () -> { })).setup().get();
        await(() -> shows(out, "豆浆") && shows(out, "油条"), () -> shown(out));
        // The move-out screen's binding gives its 全选 and 下一步 controls.
        com.fennovo.jizhang.databinding.SkDatachangeOutFragmentBinding picked = LedgerBooksTest.binding((FragmentActivity) out);
        ModuleScreens.tap(picked.getRoot(), "全选");
        ModuleScreens.tap(picked.getRoot(), "下一步");
        FragmentActivity in = Robolectric.buildActivity(com.fennovo.jizhang.module.datachange.changein.SkDataChangeInActivity.class,
                shadowOf(out).getNextStartedActivity()).setup().get();
        await(() -> shows(in, "零食"), () -> shown(in));
        // 零食 is the category the records are moved into; 确认转移 then starts the move.
        ModuleScreens.tap(in.getWindow().getDecorView(), "零食");
        ModuleScreens.tap(in.getWindow().getDecorView(), "确认转移");
        // The page's child fragment manager gets a data_change_success fragment once the move is
        // done; on failure the last toast is printed.
        androidx.fragment.app.Fragment page = in.getSupportFragmentManager().getFragments().get(0);
        await(() -> page.getChildFragmentManager().findFragmentByTag("data_change_success") != null, () -> ModuleScreens.lastToast());

        // On the device and on the server both records are 零食's now.
        String snack = records.getAccountCategoryDetail(soy.client_id()).category().category_id();
        assertEquals("零食", records.getAccountCategoryDetail(soy.client_id()).category().category_name());
        // The server store's data for this uid under records; its private records field holds a
        // map of the stored records, read by reflection.
        Object ledger = RecordServerTest.server.store().data(UserManager.getUid(), "records", Object::new);
        java.lang.reflect.Field kept = ledger.getClass().getDeclaredField("records");
        kept.setAccessible(true);
        // Every stored record's text must contain the category_id pair with snack's id, so both
        // moved records are checked, not just one.
        for (Object record : ((Map<?, ?>) kept.get(ledger)).values()) {
            assertTrue(record.toString(), record.toString().contains("\"category_id\":\"" + snack + "\""));
        }
    }

    @Test
    public void theDataMovesRecordsStayPickedWhenItsLastScreenIsRecreated() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.paidVip(RecordServerTest.server, "13800003392", "secret123");
        StartFlow.signIn(RecordServerTest.server, "13800003392", "secret123");
        StartFlow.waitFor(UserManager::isVip);
        // One record is enough to show the pick surviving the recreate.
        com.fennovo.jizhang.db.bean.AccountDetail soy = RecordServerTest.addRecord(0, 15.0, "豆浆");
        com.fennovo.jizhang.db.dao.DetailRepository records = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        // The record must reach the server before it is moved.
        StartFlow.waitForAnswer(() -> records.getNotSyncAccountDetails(UserManager.getUid(), "1", 100), List::isEmpty);

        SettingActivity settings = SettingsTest.openSettings(main);
        // The settings list is scrolled until its 数据迁移 row exists.
        StartFlow.waitFor(() -> {
            List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
            BookkeepingScreensTest.collect(settings.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class, lists);
            lists.forEach(list -> list.scrollBy(0, 300));
            return SettingsTest.row(settings, "数据迁移") != null;
        });
        SettingsTest.click(ModuleScreens.onScreen(SettingsTest.row(settings, "数据迁移")));
        Activity select = Robolectric.buildActivity(com.fennovo.jizhang.module.datachange.changeselect.SkDataChangeSelectActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        await(() -> shows(select, "餐饮"), () -> shown(select));
        ModuleScreens.tap(select.getWindow().getDecorView(), "餐饮");
        Activity out = Robolectric.buildActivity(com.fennovo.jizhang.module.datachange.changeout.SkDataChangeOutActivity.class,
                started(select, com.fennovo.jizhang.module.datachange.changeout.SkDataChangeOutActivity.class, () -> { })).setup().get();
        await(() -> shows(out, "豆浆"), () -> shown(out));
        com.fennovo.jizhang.databinding.SkDatachangeOutFragmentBinding picked = LedgerBooksTest.binding((FragmentActivity) out);
        ModuleScreens.tap(picked.getRoot(), "全选");
        // 全选 picks the record and 下一步 starts the screen for the target category.
        ModuleScreens.tap(picked.getRoot(), "下一步");
        // The screen to move into is made again (a rotation) before its category is picked.
        ActivityController<com.fennovo.jizhang.module.datachange.changein.SkDataChangeInActivity> made = Robolectric.buildActivity(
                com.fennovo.jizhang.module.datachange.changein.SkDataChangeInActivity.class, shadowOf(out).getNextStartedActivity()).setup();
        // Recreated before its category is picked, so the records chosen on the previous screen
        // must come through the saved state.
        made.recreate();
        FragmentActivity in = made.get();
        await(() -> shows(in, "零食"), () -> shown(in));
        ModuleScreens.tap(in.getWindow().getDecorView(), "零食");
        ModuleScreens.tap(in.getWindow().getDecorView(), "确认转移");
        androidx.fragment.app.Fragment page = in.getSupportFragmentManager().getFragments().get(0);
        await(() -> page.getChildFragmentManager().findFragmentByTag("data_change_success") != null, () -> ModuleScreens.lastToast());
        // Waits until the device's record reads 零食: the picked record was moved after the
        // recreate.
        StartFlow.waitFor(() -> "零食".equals(records.getAccountCategoryDetail(soy.client_id()).category().category_name()));
    }
}
