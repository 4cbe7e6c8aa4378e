/*
 * Drives the app's record, category, label, budget, template, auto-tally and recovery jobs against
 * one local API server started for the whole class. Each test starts as a new user and signs in,
 * then acts through presenters, view models or activities built by Robolectric. It then waits on
 * the server's request log or on the texts a screen shows. The helpers at the bottom all read the
 * static server: await idles the main looper in 50 ms steps until a condition holds, pushed joins
 * the tally_data of every push request, and addScreen and categories build an add-screen presenter
 * whose view is a dynamic proxy, so it runs without a screen. Screens reached by startActivity or
 * startActivityForResult are built by the test from the intent Robolectric recorded, and results
 * are passed back with receiveResult.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fennovo.jizhang.config2.TemplatePreferences;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.module.addaccount.AddAccountPresenterImpl;
import com.fennovo.jizhang.module.addaccount.AddAccountView;
import com.fennovo.jizhang.module.addaccount.CategorySelectedActivity;
import com.fennovo.jizhang.module.autotally.AutoTallyListActivity;
import com.fennovo.jizhang.module.autotally.add.AutoTallyAddActivity;
import com.fennovo.jizhang.module.autotally.add.AutoTallyModifyActivity;
import com.fennovo.jizhang.module.autotally.repeat.AutoTallyEndRepeatActivity;
import com.fennovo.jizhang.module.budget.BudgetDetailActivity;
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem;
import com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel;
import com.fennovo.jizhang.module.categorysetting.CategorySettingActivity;
import com.fennovo.jizhang.module.categorysetting.CustomCategoryEditActivity;
import com.fennovo.jizhang.module.datarecovery.SkDataRecoveryActivity;
import com.fennovo.jizhang.module.datarecovery.SkDataRecoveryFragment;
import com.fennovo.jizhang.module.detail.DetailActionPresenter;
import com.fennovo.jizhang.module.detail.DetailView;
import com.fennovo.jizhang.module.label.SkAddLabelActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.setting.SettingActivity;
import com.fennovo.jizhang.module.template.SkAccountTemplateListActivity;
import com.fennovo.jizhang.module.template.add.TemplateAddActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.RecoveryBean;
import com.fennovo.jizhang.route.UriRouter;
import com.fennovo.jizhang.sync2.SyncManager;
import com.fennovo.jizhang.utils.DateUtils2;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.ViewModelProvider;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bookkeeping server's jobs from the start, signed in: records and categories synced with the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecordServerTest {

    /**
     * One server for all tests of the class, read by the helpers through requests(); each test
     * signs in with a phone number no other test here uses, so each test's records go to its own
     * account.
     */
    static LocalApiServer server;

    /**
     * Started once before the first test and stopped after the last, so all tests share the same
     * request log and server state.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void twoRecordsPushedComeBackOnAFreshInstall() throws Exception {
        // The records below are written for the uid this sign-in sets, which UserManager.getUid
        // reads back later in the test.
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000001", "secret123");
        // addRecord takes the 0th and then the 1st expense category, so the two records differ in
        // category as well as in remark.
        addRecord(0, 23.0, "午饭");
        addRecord(1, 45.0, "车票");
        // One back-dated 40 days on the add screen's date picker, written now.
        long day = System.currentTimeMillis() - 40L * 86_400_000L;
        // The back-dated record: 40 × 86,400,000 ms before now is passed as the record's time to
        // the same createAccount that addRecord calls, and its returned client id is kept to find
        // it again after the wipe.
        BookCategoryDetail food = loadedCategories("expenses").get(0);
        AccountDetail late = addScreen().createAccount(food.book_category().bid(), food.category().category_id(), "补记", 18.0, day, 0, "");
        // First all three remarks must appear in the pushed tally_data, then the repository must
        // return an empty list of unsynced details for the uid, so nothing is still waiting to be
        // pushed when the device is wiped.
        await(() -> pushed().contains("午饭") && pushed().contains("车票") && pushed().contains("补记"));
        StartFlow.waitForAnswer(() -> AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository()
                .getNotSyncAccountDetails(UserManager.getUid(), "1", 100), List::isEmpty);
        // The syncs the sign-in and the records started (a pull may follow a push) end before the device is wiped:
        // an answer landing after it would store its sync time, and the fresh start would pull only what came later.
        long[] seen = {-1, 0};
        // A quiet-period wait. seen[0] holds the last count of sync requests and seen[1] the time
        // that count last changed; starting at -1 makes the first check store the count and the
        // time. The wait ends only after 2000 ms with no new sync request. For example, with
        // counts of 3, 3, 4 and then 4 for two seconds, the timer restarts when the count reaches
        // 4.
        await(() -> {
            long syncs = server.requests().stream().filter(r -> r.get("path").startsWith("record/grant/service/sync/")).count();
            if (syncs != seen[0]) {
                seen[0] = syncs;
                seen[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - seen[1] >= 2000;
        });

        // A fresh install: nothing of the account on the device, then the app started signed in. An answer that still
        // lands after the wipe stores its sync time again; the wipe is then done again (three times at most).
        for (int wipes = 0; wipes < 3 && (wipes == 0 || !SyncManager.getSyncTime(UserManager.getUid()).isEmpty()); wipes++) {
            // The loop above runs at least once (wipes == 0), and runs again only while a sync
            // time for the uid is still stored, for three passes at most. Each pass deletes the
            // uid's records and clears both preference files with commit, which writes at once
            // instead of in the background.
            AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository().deleteAllByUid(UserManager.getUid());
            for (String prefs : new String[] {"detail_prep", "category_prep"}) {
                RuntimeEnvironment.getApplication().getSharedPreferences(prefs, 0).edit().clear().commit();
            }
            // Twenty rounds of idling the main looper with 50 ms pauses give any sync answer still
            // in flight time to land, so the loop condition then sees the sync time that answer
            // stored.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                pause(50);
            }
        }
        // A new MainActivity plays the app started again on the wiped device: the two remarks can
        // only show if its own load pulls them back from the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shown(main).contains("午饭") && shown(main).contains("车票"), () -> shown(main));
        // The back-dated record came back on its own day.
        DetailRepository records = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        // Looked up by the client id that createAccount returned before the wipe; the wait ends
        // once the pull has stored a row under that id.
        await(() -> records.getAccountCategoryDetail(late.client_id()) != null);
        AccountDetail pulled = records.getAccountCategoryDetail(late.client_id()).account_detail();
        // Year, month and day are compared as one concatenated string: one side is built by
        // DateUtils2 from the same millis used at creation, the other from the pulled row's
        // fields, so a record that came back on a different day fails.
        assertEquals(DateUtils2.formatYear(day) + DateUtils2.formatMonth(day) + DateUtils2.formatDay(day),
                pulled.year() + pulled.month() + pulled.day());
    }

    @Test
    public void aCustomCategoryAppearsOnTheAddScreen() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000003", "secret123");
        // Called only for its wait: the settings screen opens after the account has more than one
        // expense category loaded.
        loadedCategories("expenses");
        CategorySettingActivity settings = Robolectric.buildActivity(CategorySettingActivity.class).setup().get();
        // The click is expected to start CustomCategoryEditActivity, but other activities may be
        // started too. The loop drains every started intent and keeps only those aimed at that
        // class, and the wait repeats until one is found.
        settings.findViewById(R.id.tvErrorAction).performClick();
        List<Intent> started = new ArrayList<>();
        await(() -> {
            for (Intent next; (next = shadowOf(settings).getNextStartedActivity()) != null; ) {
                if (CustomCategoryEditActivity.class.getName().equals(next.getComponent().getClassName())) started.add(next);
            }
            return !started.isEmpty();
        });
        // The same recorded intent builds the editor twice: once for the first save and once for
        // the repeated name.
        Intent edit = started.get(0);
        CustomCategoryEditActivity editor = Robolectric.buildActivity(CustomCategoryEditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_cate_name)).setText("奶茶");
        editor.findViewById(R.id.tvDone).performClick();
        // The first save counts once the presenter's expense categories include one named 奶茶.
        await(() -> categories("expenses").stream().anyMatch(c -> "奶茶".equals(c.category().category_name())));

        // The same name again is refused before it is sent.
        CustomCategoryEditActivity again = Robolectric.buildActivity(CustomCategoryEditActivity.class, edit).setup().get();
        ((EditText) again.findViewById(R.id.et_cate_name)).setText("奶茶");
        // After the duplicate's done click and one idle, exactly one create request may be in the
        // server's log: the one from the first save.
        again.findViewById(R.id.tvDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.requests().stream().filter(r -> "record/grant/category/create/".equals(r.get("path"))).count());
    }

    @Test
    public void aLabelAddedShowsForItsCategory() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000004", "secret123");
        com.fennovo.jizhang.db.bean.Category food = loadedCategories("expenses").get(0).category();
        // Launcher.start only records an intent on main. The test builds SkAddLabelActivity from
        // that intent itself, since Robolectric starts no activity on its own.
        SkAddLabelActivity.Launcher.start(main, food.ext_cid(), food.category_type(), food.category_name(), "add");
        SkAddLabelActivity add = Robolectric.buildActivity(SkAddLabelActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_label_name)).setText("早餐");
        add.findViewById(R.id.tvConfirm).performClick();
        // waitForAnswer is handed the label query for the category's ext_cid and a test over its
        // result, and waits until a label named 早餐 is in that result.
        StartFlow.waitForAnswer(() -> AccountApp.getDatabase(AccountApp.getInstance()).getBookCategoryDao()
                .observeAccountLabels(UserManager.getUid(), "1", food.ext_cid()),
                list -> list.stream().anyMatch(label -> "早餐".equals(label.getName())));
    }

    @Test
    public void theBudgetLeftAfterTwoRecords() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000005", "secret123");
        addRecord(0, 23.0, "早饭");
        addRecord(1, 45.0, "打车");
        // Both remarks must be pushed before the budget screen is built, so its month figures are
        // loaded with both records in place.
        await(() -> pushed().contains("早饭") && pushed().contains("打车"));
        BudgetDetailActivity screen = Robolectric.buildActivity(BudgetDetailActivity.class).setup().get();
        // The view model is taken from the screen's own ViewModelProvider, so it is the same
        // instance the screen uses.
        SkBudgetDetailViewModel budget = new ViewModelProvider(screen).get(SkBudgetDetailViewModel.class);
        // The month's empty view must show first; this means the view model has loaded and no
        // budget is set yet, and only then is 500 saved.
        await(() -> Boolean.TRUE.equals(budget.getShowMonthEmptyView().get()));
        budget.saveBudget("500");
        // With a budget of 500 and 23 + 45 = 68 spent, the first item, read as the total, must
        // show 68 spent, 500 as its budget and 500 − 68 = 432 left. The failure text shows either
        // no budget or the amount spent.
        await(() -> !budget.getItems().isEmpty() && Double.parseDouble(budget.getItems().get(0).getExpenses()) == 68.0,
                () -> budget.getItems().isEmpty() ? "no budget" : "spent " + budget.getItems().get(0).getExpenses());
        BudgetDetailItem total = budget.getItems().get(0);
        assertEquals(500.0, Double.parseDouble(total.getBudget()), 0.001);
        assertEquals(432.0, Double.parseDouble(total.getSurplus()), 0.001);
    }

    @Test
    public void aRecordMadeFromATemplate() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        // The account is made VIP on the server before the sign-in, and the test waits until
        // UserManager reports VIP before building the template screens.
        StartFlow.paidVip(server, "13800000006", "secret123");
        StartFlow.signIn(server, "13800000006", "secret123");
        StartFlow.waitFor(UserManager::isVip);
        com.fennovo.jizhang.db.bean.Category food = loadedCategories("expenses").get(0).category();
        // The list screen is built before the template exists; the check at the end shows it picks
        // up the new template without being built again.
        SkAccountTemplateListActivity list = Robolectric.buildActivity(SkAccountTemplateListActivity.class).setup().get();
        TemplateAddActivity add = Robolectric.buildActivity(TemplateAddActivity.class).setup().get();
        // No name: refused before it is sent.
        add.getMBinding().rightTitleBtn.performClick();
        // showCategoryPicker's recorded startActivityForResult intent is answered by hand:
        // receiveResult delivers RESULT_OK with the chosen category under the extra "category".
        add.showCategoryPicker();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("category", food));
        add.getMBinding().amountEdit.setText("12.5");
        add.getMBinding().remarkEdit.setText("豆浆油条");
        // This second done click has a category, an amount and a remark but still no name. Only
        // the third click, after the name is set, may send, which the single template add request
        // checked below proves.
        add.getMBinding().rightTitleBtn.performClick();
        add.getMBinding().templateNameEdit.setText("早点");
        add.getMBinding().rightTitleBtn.performClick();
        await(add::isFinishing);
        assertEquals(1, server.requests().stream().filter(r -> "record/grant/template/add/".equals(r.get("path"))).count());
        await(() -> shown(list).contains("早点"), () -> shown(list));

        // The template widget's tap: a record of the template's category, amount and remark.
        List<com.fennovo.jizhang.net.resp.TemplateListRespBean> kept = new com.google.gson.Gson().fromJson(
                TemplatePreferences.Companion.getInstance().getTemplate(UserManager.getUid()),
                new com.fennovo.jizhang.module.appwidget.TemplateListTypeToken().getType());
        // The template id comes from the templates kept in TemplatePreferences for the uid, parsed
        // by Gson into the widget's list type. The widget's tap is replayed as a MainActivity
        // intent whose data is the /template route with that tid and from=app_widget. Its record
        // is then found by its remark and amount in the pushed data.
        Intent widget = new Intent(main, MainActivity.class)
                .setData(UriRouter.create("/template?tid=" + kept.get(0).getT_id() + "&from=app_widget").buildUri(main));
        Robolectric.buildActivity(MainActivity.class, widget).setup();
        await(() -> pushed().contains("豆浆油条") && pushed().contains("12.5"));
    }

    @Test
    public void aDueAutoRuleRecordArrivesWithTheNextPull() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.paidVip(server, "13800000007", "secret123");
        StartFlow.signIn(server, "13800000007", "secret123");
        StartFlow.waitFor(UserManager::isVip);
        // The name of the second expense category, later found as text in the category picker and
        // tapped there.
        String traffic = loadedCategories("expenses").get(1).category().category_name();
        // 设置 → 定时记账 → 添加自动记账.
        SettingActivity settings = SettingsTest.openSettings(main);
        // settingsRow taps the settings row; the intent it starts builds the auto-tally list.
        LedgerRecordTest.settingsRow(settings, "定时记账");
        Activity list = Robolectric.buildActivity(AutoTallyListActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ModuleScreens.tap(list.getWindow().getDecorView(), "添加自动记账");
        Intent adding = shadowOf(list).getNextStartedActivityForResult().intent;
        // Screens reached by startActivityForResult are built from the recorded intent, and their
        // result is passed back with receiveResult, because Robolectric switches no activities
        // itself.
        AutoTallyAddActivity add = Robolectric.buildActivity(AutoTallyAddActivity.class, adding).setup().get();
        View form = add.getWindow().getDecorView();
        // The category row opens the picker; the category tapped there comes back on the row.
        ModuleScreens.tap(form, "记账类别");
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(CategorySelectedActivity.class, pick).setup().get();
        await(() -> BookkeepingServerJobsTest.shows(picker, traffic), () -> shown(picker));
        ModuleScreens.tap(picker.getWindow().getDecorView(), traffic);
        // The picker's result code and intent, as they stand after the tap, go back to the form as
        // its activity result.
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        add.getBinding().amountEdit.setText("6");
        add.getBinding().remarkEdit.setText("地铁月票");
        // The start day as its row's picker gives it: today.
        ModuleScreens.tap(form, "开始日期");
        // The date dialog's 确定 is tapped without the date being moved, so the start day stays
        // today.
        ModuleScreens.tap(add.getSupportFragmentManager().findFragmentByTag("picker_dialog").requireView(), "确定");
        // No cycle yet: refused (the check runs after a label lookup in the background).
        ModuleScreens.tap(form, "完成");
        // The refusal toast comes only after a background step, so the test waits on the last
        // toast instead of checking it at once.
        await(() -> "请选择重复周期".equals(ModuleScreens.lastToast()));
        ModuleScreens.tap(form, "重复周期");
        ModuleScreens.tap(add.getSupportFragmentManager().findFragmentByTag("auto_tally_repeat_cycle_dialog").requireView(), "每月");
        // The form shows what was picked, each beside its row's label.
        String seen = String.join("|", ModuleScreens.texts(form));
        // texts lists shown TextViews in tree order, so a label followed directly by its value in
        // the joined string proves they sit in the same row. The start date is compared in
        // yyyy.MM.dd form.
        assertTrue(seen, seen.contains("记账类别|" + traffic + "|") && seen.contains("重复周期|每月|")
                && seen.contains("开始日期|" + new org.joda.time.DateTime().toString("yyyy.MM.dd")));
        // 结束重复: from 永不 to a day three days ahead, its wheels turned by tapping, then 完成.
        ModuleScreens.tap(form, "结束重复");
        Intent ending = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity ends = Robolectric.buildActivity(AutoTallyEndRepeatActivity.class, ending).setup().get();
        ModuleScreens.tap(ends.getWindow().getDecorView(), "结束时间");
        // end is today plus three days. Wheels 0, 1 and 2 are set to its year, month and day, in
        // the order in which collect finds them.
        org.joda.time.DateTime end = new org.joda.time.DateTime().plusDays(3);
        List<NumberPicker> wheels = new ArrayList<>();
        BookkeepingScreensTest.collect(ends.getWindow().getDecorView(), NumberPicker.class, wheels);
        turn(ends, wheels.get(0), end.getYear());
        turn(ends, wheels.get(1), end.getMonthOfYear());
        turn(ends, wheels.get(2), end.getDayOfMonth());
        ModuleScreens.tap(ends.getWindow().getDecorView(), "完成");
        shadowOf(add).receiveResult(ending, shadowOf(ends).getResultCode(), shadowOf(ends).getResultIntent());
        // After the end day's result is delivered, settle lets the form redraw before its texts
        // are read again.
        ModuleScreens.settle();
        seen = String.join("|", ModuleScreens.texts(form));
        assertTrue(seen, seen.contains("结束重复|" + end.toString("yyyy.MM.dd")));
        ModuleScreens.tap(form, "完成");
        await(add::isFinishing);
        // The first completed form sends exactly one auto push.
        assertEquals(1, server.requests().stream().filter(r -> "record/grant/auto/push/".equals(r.get("path"))).count());
        // Back on the list, the monthly rule's row tells its day (the first day's).
        shadowOf(list).receiveResult(adding, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        await(() -> shown(list).contains("重复：|每月" + new org.joda.time.DateTime().getDayOfMonth() + "日"), () -> shown(list));

        // A newly built main screen must show the record made by the due rule, found by its
        // remark.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shown(again).contains("地铁月票"), () -> shown(again));

        // The rule's amount edited to 8 and saved: today has its record already, so the next pull makes no other.
        ModuleScreens.tap(list.getWindow().getDecorView(), "重复：");
        // Tapping the rule's row starts the modify screen, which is held through its
        // AutoTallyAddActivity supertype. The wait lets it fill the amount from the rule before
        // the amount is replaced.
        AutoTallyAddActivity edit = Robolectric.buildActivity(AutoTallyModifyActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        await(() -> edit.getBinding().amountEdit.getText().length() > 0);
        edit.getBinding().amountEdit.setText("8");
        ModuleScreens.tap(edit.getWindow().getDecorView(), "完成");
        await(edit::isFinishing);
        // Two auto pushes in total now: one from the add and one from the edit.
        assertEquals(2, server.requests().stream().filter(r -> "record/grant/auto/push/".equals(r.get("path"))).count());
        // pulls counts the sync pulls made before the new main screen. The wait then needs at
        // least one pull beyond that and 2000 ms with no further pull, the same quiet-period
        // pattern as in the first test.
        long pulls = server.requests().stream().filter(r -> r.get("path").startsWith("record/grant/service/sync/pull/")).count();
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        long[] last = {pulls, System.currentTimeMillis()};
        await(() -> {
            long now = server.requests().stream().filter(r -> r.get("path").startsWith("record/grant/service/sync/pull/")).count();
            if (now != last[0]) {
                last[0] = now;
                last[1] = System.currentTimeMillis();
            }
            return now > pulls && System.currentTimeMillis() - last[1] >= 2000;
        });
        // After the quiet period, exactly one shown text may hold the remark: the edit made no
        // second record for today. The failure message is the screen's whole text.
        assertEquals(shown(later), 1, texts(later.getWindow().getDecorView()).stream().filter(t -> t.contains("地铁月票")).count());
    }

    @Test
    public void aDeletedRecordRecovered() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000008", "secret123");
        AccountDetail detail = addRecord(0, 31.0, "火锅");
        addRecord(0, 9.0, "奶茶");
        await(() -> pushed().contains("火锅") && pushed().contains("奶茶"));
        StartFlow.waitForAnswer(() -> AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository()
                .getNotSyncAccountDetails(UserManager.getUid(), "1", 100), List::isEmpty);
        // A DetailView proxy whose every method returns null lets DetailActionPresenter run
        // without a screen.
        DetailView view = (DetailView) Proxy.newProxyInstance(DetailView.class.getClassLoader(),
                new Class<?>[] {DetailView.class}, (p, m, args) -> null);
        // The month's expenses on the detail tab: 31 + 9.
        await(() -> shown(main).contains("支出|40.00"), () -> shown(main));
        // The record as the detail screen has it (read back by its client id), deleted there.
        AccountDetail stored = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository()
                .getAccountCategoryDetail(detail.client_id()).account_detail();
        // The row read back from the database is deleted, not the object createAccount returned.
        // The push that follows carries a del_list whose first element is a string, matched by its
        // opening characters.
        new DetailActionPresenter(view, AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository()).delete(stored);
        await(() -> pushed().contains("del_list\":[\""));
        // Expenses drop to 40 − 31 = 9.00 once the main screen has taken the deletion.
        await(() -> shown(main).contains("支出|9.00"), () -> shown(main));

        SkDataRecoveryActivity recovery = Robolectric.buildActivity(SkDataRecoveryActivity.class).setup().get();
        // The recovery list is the first fragment of type SkDataRecoveryFragment. Its view model
        // must list a RecoveryBean with the deleted remark before the recovery is asked for.
        SkDataRecoveryFragment list = (SkDataRecoveryFragment) recovery.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SkDataRecoveryFragment).findFirst().get();
        await(() -> list.getBinding().getViewModel().getItems().stream().anyMatch(item -> item.getValue() instanceof RecoveryBean
                && "火锅".equals(((RecoveryBean) item.getValue()).getRemark())));
        // The row's recover button.
        list.onTypeSelected(stored.server_id());
        // Recovered by the record's server_id, the month's total must come back to 40.00.
        await(() -> shown(main).contains("支出|40.00"), () -> shown(main));
    }

    /** Taps a picker's wheel below its middle, one step each, until it shows the value. */
    static void turn(Activity screen, NumberPicker wheel, int value) {
        // Up to 40 taps. Each tap first lays out the screen so the wheel has a size, then sends a
        // down and an up event at the same instant, at mid-width 2 px above the bottom edge. It
        // then idles 400 ms so the wheel's scroll ends before its value is read. The assert fails
        // if 40 taps do not reach the value.
        for (int i = 0; i < 40 && wheel.getValue() != value; i++) {
            BookkeepingScreensTest.layout(screen);
            long now = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() - 2, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, wheel.getHeight() - 2, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        assertEquals(value, wheel.getValue());
    }

    /**
     * Runs the main looper until the condition holds, for a minute at most (counted in steps: Robolectric runs the
     * clocks); a failure tells what was seen and the server's last paths.
     */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // With no description of what was seen, a failure shows only the request paths.
        await(condition, () -> "");
    }

    static void await(java.util.function.BooleanSupplier condition, java.util.function.Supplier<String> seen)
            throws InterruptedException {
        // 1200 rounds with a 50 ms pause each; every round idles the main looper so posted work
        // runs. The condition is tested once more after the loop, so a condition that turns true
        // in the last round still passes.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause(50);
        }
        if (!condition.getAsBoolean()) {
            List<String> paths = new ArrayList<>();
            for (Map<String, String> request : server.requests()) paths.add(request.get("path"));
            // Math.max keeps the start index at 0 when fewer than 40 requests were made, so the
            // message lists at most the last 40 paths.
            throw new AssertionError(seen.get() + " requests: " + paths.subList(Math.max(0, paths.size() - 40), paths.size()));
        }
    }

    /** Waits the machine's time (the clocks the app and the tests read are Robolectric's). */
    static void pause(long millis) {
        try {
            // A latch that is never counted down waits out the full time, like a sleep. An
            // interrupt is rethrown as an AssertionError so callers need not declare it.
            new java.util.concurrent.CountDownLatch(1).await(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The add screen's categories of the type once the account has them. */
    static List<BookCategoryDetail> loadedCategories(String type) throws InterruptedException {
        // categories is retried until a load returns more than one category. A shorter list, such
        // as an empty one while loading, is dropped and asked for again. The holder list lets the
        // lambda hand the accepted list out.
        List<List<BookCategoryDetail>> found = new ArrayList<>();
        await(() -> {
            List<BookCategoryDetail> list = categories(type);
            if (list.size() > 1) found.add(list);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** A record of the index-th expense category, saved as the add screen saves it. */
    static AccountDetail addRecord(int category, double amount, String remark) throws InterruptedException {
        // The index counts within the expense list as loaded at the time of the call. The record
        // gets the current time and 0 and "" as its last two arguments.
        BookCategoryDetail detail = loadedCategories("expenses").get(category);
        return addScreen().createAccount(detail.book_category().bid(), detail.category().category_id(), remark, amount,
                System.currentTimeMillis(), 0, "");
    }

    /** The add screen's categories of the type, as its presenter loads them ("expenses" or "income"). */
    @SuppressWarnings("unchecked")
    static List<BookCategoryDetail> categories(String type) {
        // The proxy view keeps the list from the first onCategoriesLoaded call; every other view
        // call returns null. The loop idles for up to 500 rounds of 20 ms, and an empty list comes
        // back if no list ever arrives.
        List<List<BookCategoryDetail>> loaded = new ArrayList<>();
        AddAccountPresenterImpl add = addScreen((p, m, args) -> {
            if (m.getName().equals("onCategoriesLoaded")) loaded.add((List<BookCategoryDetail>) args[0]);
            return null;
        });
        add.loadCategories(type);
        for (int i = 0; i < 500 && loaded.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause(20);
        }
        return loaded.isEmpty() ? new ArrayList<>() : loaded.get(0);
    }

    /**
     * A presenter whose proxy view ignores every call, used only for createAccount.
     */
    static AddAccountPresenterImpl addScreen() {
        return addScreen((p, m, args) -> null);
    }

    static AddAccountPresenterImpl addScreen(java.lang.reflect.InvocationHandler view) {
        // Each call builds a new presenter on the app's detail repository and category dao, with a
        // proxy view that sends every view call to the given handler.
        AppComponent db = AccountApp.getDatabase(AccountApp.getInstance());
        AddAccountView addView = (AddAccountView) Proxy.newProxyInstance(AddAccountView.class.getClassLoader(),
                new Class<?>[] {AddAccountView.class}, view);
        return new AddAccountPresenterImpl(addView, db.getDetailRepository(), db.getBookCategoryDao());
    }

    /** The tally_data of every record push the server received. */
    static String pushed() {
        // The tally_data of the push requests is appended without separators, so callers can only
        // test for substrings such as a remark or an amount over all pushes the server lists.
        StringBuilder all = new StringBuilder();
        for (Map<String, String> request : server.requests()) {
            if ("record/grant/service/sync/push/data/".equals(request.get("path"))) all.append(request.get("tally_data"));
        }
        return all.toString();
    }

    /** The texts the screen shows. */
    static String shown(android.app.Activity screen) {
        return String.join("|", texts(screen.getWindow().getDecorView()));
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Walks the view tree depth first. A TextView's text is kept only while isShown is true,
        // so hidden texts drop out. Groups are walked whether they are shown or not, and their
        // hidden children are filtered by the same check.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
