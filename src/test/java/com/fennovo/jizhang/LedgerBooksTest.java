/*
 * Runs ledger-book flows against a LocalApiServer shared by the class. Each test starts as a new
 * user, signs in as a VIP through signInAsVip, reaches the book list through openLedgerList,
 * creates books with createBook and opens one with openBook. The flows then cover the home-screen
 * widget's config screen, book ordering, categories, members, invitations, join applications,
 * system notices and data migration. Most helpers follow one pattern: tap a view found by its
 * text, take the intent the screen recorded from its shadow, and build the next activity from it.
 * waitWithClock polls any condition that depends on background work or server replies. Server-side
 * effects are checked by filtering server.requests() by path and parameters.
 */
package com.fennovo.jizhang;

import static com.fennovo.jizhang.DiscoverTest.click;
import static com.fennovo.jizhang.DiscoverTest.texts;
import static com.fennovo.jizhang.DiscoverTest.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.fennovo.jizhang.databinding.LedgerFragmentMemberBinding;
import com.fennovo.jizhang.databinding.SkAppletLedgerInviteFragmentBinding;
import com.fennovo.jizhang.databinding.SkLedgerTemplateFragmentBinding;
import com.fennovo.jizhang.ledger.invite.LedgerInviteActivity;
import com.fennovo.jizhang.ledger.member.LedgerMemberActivity;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.add.LedgerCreateActivity;
import com.fennovo.jizhang.ledger.add.LedgerListActivity;
import com.fennovo.jizhang.ledger.main.LedgerMainActivity;
import com.fennovo.jizhang.ledger.template.LedgerTemplateActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.memberapply.SkMemberApplyActivity;
import com.fennovo.jizhang.module.message.MessageActivity;
import com.fennovo.jizhang.module.message.MessageListActivity;
import com.fennovo.jizhang.module.more.SkMoreOperationActivity;


import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;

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

/**
 * Ledger books from the start, signed in as a VIP member (set by the test, as a paid order would): two books made
 * from the more page's 账本管理 (each from its template, kept by the server and listed), then one opened; a book's
 * owner makes an invitation code from the book's settings and members.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LedgerBooksTest {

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
        // Book screens that openBook recorded are closed before the user info is cleared.
        ModuleScreens.closeOpened();
        UserSession.clearUserInfo();
    }

    @Test
    public void twoBooksAreMadeAndOneOpens() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000201", "secret201");
        LedgerListActivity list = openLedgerList(main);

        createBook(list, "自定义账本", "家庭开销");
        createBook(list, "生意账本", "小店进货");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).containsAll(java.util.List.of("家庭开销", "小店进货")));
        // Exactly one add request is expected per book name, so a book sent twice or not at all
        // changes the count from 2.
        assertEquals(2, server.requests().stream().filter(r -> r.get("path").equals("subrecord/grant/group/book/add/")
                && java.util.List.of("家庭开销", "小店进货").contains(r.get("book_name"))).count());

        // The ledger widget, added to the home screen, asks which book to show: its config screen lists the books.
        android.appwidget.AppWidgetManager widgets = android.appwidget.AppWidgetManager.getInstance(list);
        // The shadow AppWidgetManager creates a widget for the provider and its layout and returns
        // its id; the configure intent carries that id.
        int widgetId = shadowOf(widgets).createWidget(com.fennovo.jizhang.ledger.appwidget.LedgerWidgetProvider.class,
                R.layout.sk_applet_ledger_widget_layout);
        Intent configure = new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(list, com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigActivity.class)
                .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigActivity config = Robolectric.buildActivity(
                com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigActivity.class, configure).setup().get();
        View books = config.findViewById(R.id.rvBookList);
        // Besides the two books made here, the config list must also show 家庭账单.
        waitWithClock(() -> texts(books).containsAll(java.util.List.of("家庭开销", "小店进货", "家庭账单")));
        click(books, "小店进货");
        // The imageView click confirms the choice. The widget's views are then read back through
        // the shadow to see the chosen book's name.
        config.findViewById(R.id.imageView).performClick();
        waitWithClock(config::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(config).getResultCode());
        android.widget.TextView shown = shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.tv_ledger_name);
        assertEquals("小店进货", shown.getText().toString());

        // Tapping a book loads it and opens its screen.
        LedgerMainActivity home = openBook(list, "家庭开销").get();
        // Opening a book loads it into LedgerBookManager.instance, and a non-zero id shows that a
        // book is current.
        int bookId = LedgerBookManager.instance.getBookId();
        assertNotEquals(0, bookId);
        assertFalse(home.isFinishing());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aBookDraggedToANewPlaceIsSavedInThatOrder() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000211", "secret211");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "早餐账本");
        createBook(list, "自定义账本", "午餐账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).containsAll(java.util.List.of("早餐账本", "午餐账本")));

        // The first book dragged onto the second, as the list's drag manager reports it, then 保存排序 (its bar slides
        // in as drawn on a phone: an animation starts only on a view that is drawn).
        com.fennovo.jizhang.databinding.SkAppletLedgerListFragmentBinding screen = binding(list);
        com.fennovo.jizhang.ledger.add.LedgerListAdapter books = com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
                .findWrappedAdapter(screen.rvList.getAdapter(), com.fennovo.jizhang.ledger.add.LedgerListAdapter.class);
        // Real draw traversals are switched on only for the drag and switched off in finally, so
        // later tests keep Robolectric's default even if the drag throws.
        org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true);
        try {
            // The adapter is called in the order a drag runs: start at position 0, move 0 to 1,
            // then finish from 0 to 1 with the result kept.
            books.onItemDragStarted(0);
            books.onMoveItem(0, 1);
            books.onItemDragFinished(0, 1, true);
            // 500 ms of looper time lets the save bar's slide-in finish before 保存排序 is tapped.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        } finally {
            org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(false);
        }
        ModuleScreens.tap(list.getWindow().getDecorView(), "保存排序");
        waitWithClock(() -> server.requests().stream().anyMatch(r -> r.get("path").equals("subrecord/grant/group/book/sort/")));
        // The sent order is the list the request is signed with: the books' ids in brackets.
        String sent = server.requests().stream().filter(r -> r.get("path").equals("subrecord/grant/group/book/sort/"))
                .findFirst().get().get("sort_data");
        // The pattern needs at least two comma-separated ids, so "[12,7]" matches while "[12]" or
        // "[]" does not.
        assertTrue(sent, sent.matches("\\[\\d+(,\\d+)+]"));
    }

    @Test
    public void eachBookGetsItsTemplatesCategoriesFromTheServer() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000205", "secret205");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "旅行账本");
        createBook(list, "生意账本", "小店账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).containsAll(java.util.List.of("旅行账本", "小店账本")));

        // Opened, each book pulls its categories: the default set (33 expense, 5 income) and the trade set (21, 6).
        openBook(list, "旅行账本");
        // Each id is read right after its own book opens, because openBook replaces the current
        // book. The last check shows the first book's count of 38 survived opening the second
        // book.
        int travel = LedgerBookManager.instance.getBookId();
        waitWithClock(() -> bookCategories(travel) == 38);
        openBook(list, "小店账本");
        int shop = LedgerBookManager.instance.getBookId();
        waitWithClock(() -> bookCategories(shop) == 27);
        assertEquals(38, bookCategories(travel));
    }

    @Test
    public void theBookListOpenedFromABookStillClosesOnThatBookAfterARestart() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000261", "secret261");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "早餐账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("早餐账本"));
        LedgerMainActivity home = openBook(list, "早餐账本").get();
        // the book's own list (its header's 账本管理), made anew by the system, then the open book tapped
        LedgerListActivity.Navigator.startListForBook(home, LedgerBookManager.instance.getBookId());
        LedgerListActivity restarted = Robolectric.buildActivity(LedgerListActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().recreate().get();
        waitWithClock(() -> texts(restarted.getWindow().getDecorView()).contains("早餐账本"));
        ModuleScreens.tap(restarted.getWindow().getDecorView(), "早餐账本");
        assertTrue(restarted.isFinishing());
        assertEquals(null, shadowOf(restarted).getNextStartedActivity());
    }

    @Test
    public void theOwnerMakesAnInvitationToTheBook() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000203", "secret203");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "合租账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("合租账本"));
        ActivityController<LedgerMainActivity> home = openBook(list, "合租账本");
        // The code the server made for the book shows.
        assertEquals(6, makeInvitation(openMembers(home.get())).length());
    }

    @Test
    public void aSecondAccountJoinsByTheCodeAsTheRoleTheOwnerGives() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000207", "secret207");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "室友账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("室友账本"));
        String code = makeInvitation(openMembers(openBook(list, "室友账本").get()));

        // A second account enters the code on the template sheet's 加入账本 and applies.
        StartFlow.signIn(server, "13800000208", "secret208");
        com.fennovo.jizhang.ledger.join.LedgerMemberJoinActivity join = joinScreen(main);
        ((EditText) join.findViewById(R.id.joinCodeEdit)).setText("000000".equals(code) ? "111111" : "000000");
        join.findViewById(R.id.joinButton).performClick();
        // The refusal arrives as a toast, and the real code is then applied on the same join
        // screen.
        waitWithClock(() -> "邀请码不正确或已过期".equals(ModuleScreens.lastToast()));
        apply(join, code, "我是室友小王");

        // The owner opens the application from the book's members, gives the bookkeeper role and approves.
        StartFlow.signIn(server, "13800000207", "secret207");
        LedgerListActivity ownerList = openLedgerList(main);
        waitWithClock(() -> texts(ownerList.getWindow().getDecorView()).contains("室友账本"));
        LedgerMainActivity book = openBook(ownerList, "室友账本").get();
        LedgerMemberActivity members = openMembers(book);
        // tapRow hands the item with the given action straight to the page's listener instead of
        // tapping a view. Each step starts a screen, which next builds from the recorded intent.
        tapRow(binding(members), "applyForClick");
        com.fennovo.jizhang.ledger.member.applylist.LedgerMemberApplyListActivity applications =
                next(members, com.fennovo.jizhang.ledger.member.applylist.LedgerMemberApplyListActivity.class);
        LedgerFragmentMemberBinding applicationList = binding(applications);
        tapRow(applicationList, "itemApplyClick");
        com.fennovo.jizhang.ledger.member.apply.LedgerMemberApplyActivity apply =
                next(applications, com.fennovo.jizhang.ledger.member.apply.LedgerMemberApplyActivity.class);
        LedgerFragmentMemberBinding review = binding(apply);
        tapRow(review, "itemRoleClick");
        com.fennovo.jizhang.ledger.selectrole.SkSelectRoleListActivity roles =
                next(apply, com.fennovo.jizhang.ledger.selectrole.SkSelectRoleListActivity.class);
        ModuleScreens.tap(binding(roles).getRoot(), "记账员");
        tapRow(review, "itemBtnClick");
        waitWithClock(() -> "你已同意此申请".equals(ModuleScreens.lastToast()));

        // On the members page the new member is listed as a bookkeeper (role 3).
        LedgerMemberActivity membersAgain = openMembers(book);
        LedgerFragmentMemberBinding again = binding(membersAgain);
        waitWithClock(() -> again.getViewModel().getItems().stream().anyMatch(m -> m.getRoleId() == 3
                && "itemClick".equals(m.getAction())));
        // Rows whose action is itemClick are the member rows; two are expected, the owner and the
        // new member.
        assertEquals(2, again.getViewModel().getItems().stream().filter(m -> "itemClick".equals(m.getAction())).count());
        // Both members' names show on the list.
        java.util.List<String> names = again.getViewModel().getItems().stream().filter(m -> "itemClick".equals(m.getAction()))
                .map(m -> m.getItemText()).distinct().collect(java.util.stream.Collectors.toList());
        // Collecting distinct names and requiring two of them checks that the members are not
        // shown under one name.
        assertEquals(2, names.size());
        // On failure, waitOr reports the expected names together with every text on the page.
        waitOr(() -> texts(again.memberListView).containsAll(names), () -> names + " " + texts(again.getRoot()));

        // The owner makes the member a viewer (role 4) from the member's page.
        tapRow(again, m -> m.getRoleId() == 3 && "itemClick".equals(m.getAction()));
        com.fennovo.jizhang.ledger.member.details.LedgerMemberDetailsActivity member =
                next(membersAgain, com.fennovo.jizhang.ledger.member.details.LedgerMemberDetailsActivity.class);
        LedgerFragmentMemberBinding memberPage = binding(member);
        tapRow(memberPage, m -> "itemRoleClick".equals(m.getAction()));
        ModuleScreens.tap(binding(next(member, com.fennovo.jizhang.ledger.selectrole.SkSelectRoleListActivity.class)).getRoot(), "观察员");
        // The role change is confirmed in the request log as a permission request carrying role_id
        // 4, and the reopened members page must then list a role-4 member.
        waitWithClock(() -> server.requests().stream().anyMatch(r -> r.get("path").equals("subrecord/grant/group/members/permission/")
                && "4".equals(r.get("role_id"))));
        LedgerFragmentMemberBinding last = binding(openMembers(book));
        waitWithClock(() -> last.getViewModel().getItems().stream().anyMatch(m -> m.getRoleId() == 4
                && "itemClick".equals(m.getAction())));

        // A third account applies; the owner opens the application from the message centre's 系统通知.
        StartFlow.signIn(server, "13800000210", "secret210");
        apply(joinScreen(main), code, "我是室友小李");
        // The applicant's shown name is 用户 followed by the uid the server store holds for the
        // account; the store is looked up by the phone number encoded through
        // ModularIdCodec.encodeId.
        String applicant = "用户" + server.store().accountByPhone(ModularIdCodec.encodeId("13800000210")).uid;
        StartFlow.signIn(server, "13800000207", "secret207");
        MessageActivity centre = CommunityNewsTest.messageCentre(main).get();
        ModuleScreens.tap(centre.getWindow().getDecorView(), "系统通知");
        MessageListActivity notices = next(centre, MessageListActivity.class);
        View messages = notices.getWindow().getDecorView();
        // onScreen is used rather than text presence, so a notice pushed off the window does not
        // count as shown.
        waitOr(() -> onScreen(messages, "申请加入账本「室友账本」") && onScreen(messages, applicant), () -> texts(messages).toString());
        ModuleScreens.tap(messages, "申请加入账本「室友账本」");

        // Its review lists the applicant and the message; a role picked, 同意加入 approves.
        SkMemberApplyActivity fromNotice = next(notices, SkMemberApplyActivity.class);
        View page = fromNotice.getWindow().getDecorView();
        waitOr(() -> onScreen(page, applicant) && onScreen(page, "我是室友小李"), () -> texts(page).toString());
        ModuleScreens.tap(page, "设置该成员的角色");
        ModuleScreens.tap(binding(next(fromNotice, com.fennovo.jizhang.ledger.selectrole.SkSelectRoleListActivity.class)).getRoot(), "记账员");
        androidx.recyclerview.widget.RecyclerView reviewList = page.findViewById(R.id.recyclerView);
        // The review list is scrolled to its last row so that 同意加入 is laid out within the window
        // before it is tapped.
        reviewList.scrollToPosition(reviewList.getAdapter().getItemCount() - 1);
        waitOr(() -> onScreen(page, "同意加入"), () -> texts(page).toString());
        ModuleScreens.tap(page, "同意加入");
        // Approval must show both ways at once: the toast and the review screen finishing.
        waitWithClock(() -> "你已同意此申请".equals(ModuleScreens.lastToast()) && fromNotice.isFinishing());

        // The book's members page lists the new member too.
        LedgerFragmentMemberBinding three = binding(openMembers(book));
        waitOr(() -> texts(three.memberListView).contains(applicant), () -> texts(three.getRoot()).toString());
    }

    /** The text shown within the window (not pushed off it, nor 0 px high). */
    static boolean onScreen(View root, String text) {
        View shown = ModuleScreens.find(root, text);
        // getGlobalVisibleRect is false when no part of the view lies within the window, for
        // example when it is scrolled off or 0 px high.
        return shown != null && shown.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** The ledger list's template sheet, then its 加入账本: the join screen. */
    static com.fennovo.jizhang.ledger.join.LedgerMemberJoinActivity joinScreen(MainActivity main) throws InterruptedException {
        // Each call opens a new ledger list from main, so it also works after the signed-in
        // account has changed.
        LedgerTemplateActivity templates = templates(openLedgerList(main));
        SkLedgerTemplateFragmentBinding sheet = binding(templates);
        click(sheet.getRoot(), "加入账本");
        return next(templates, com.fennovo.jizhang.ledger.join.LedgerMemberJoinActivity.class);
    }

    /** The code and a message entered on the join screen, applied: the success screen follows. */
    static void apply(com.fennovo.jizhang.ledger.join.LedgerMemberJoinActivity join, String code, String message)
            throws InterruptedException {
        ((EditText) join.findViewById(R.id.joinCodeEdit)).setText(code);
        ((EditText) join.findViewById(R.id.joinMsgEdit)).setText(message);
        join.findViewById(R.id.joinButton).performClick();
        // A successful apply finishes the join screen, and next then waits until the success
        // screen has been started from it.
        waitWithClock(join::isFinishing);
        next(join, com.fennovo.jizhang.ledger.joinsuccess.LedgerMemberJoinSuccessActivity.class);
    }

    @Test
    public void aCategorysRecordsAreMovedToAnotherFromTheBooksSettings() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000209", "secret209");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "迁移账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("迁移账本"));
        ActivityController<LedgerMainActivity> book = openBook(list, "迁移账本");
        int bookId = LedgerBookManager.instance.getBookId();
        // Two records of 15 and 20 are added under 餐饮, and the test waits until both are synced
        // for this book; after the move the chart must show 零食 with their sum, 35.
        LedgerRecordTest.addRecord(book, "餐饮", "15", "豆浆");
        LedgerRecordTest.addRecord(book, "餐饮", "20", "油条");
        waitWithClock(() -> LedgerRecordTest.synced(bookId) == 2);

        // 设置's 数据迁移: the category to move out of, all its records, the category to move into, 确认.
        ActivityController<com.fennovo.jizhang.ledger.setting.LedgerSettingActivity> settings =
                LedgerRecordTest.operation(book, 4, com.fennovo.jizhang.ledger.setting.LedgerSettingActivity.class);
        LedgerRecordTest.settingsRow(settings.get(), "数据迁移");
        ActivityController<com.fennovo.jizhang.ledger.datachange.LedgerDataChangeSelectActivity> select = Robolectric.buildActivity(
                com.fennovo.jizhang.ledger.datachange.LedgerDataChangeSelectActivity.class, LedgerRecordTest.started(settings.get(),
                        com.fennovo.jizhang.ledger.datachange.LedgerDataChangeSelectActivity.class)).setup();
        View categories = select.get().getWindow().getDecorView();
        waitOr(() -> texts(categories).contains("餐饮"), () -> texts(categories).toString());
        click(categories, "餐饮");
        ActivityController<com.fennovo.jizhang.ledger.datachange.changeout.LedgerDataChangeOutActivity> out = Robolectric.buildActivity(
                com.fennovo.jizhang.ledger.datachange.changeout.LedgerDataChangeOutActivity.class, LedgerRecordTest.started(select.get(),
                        com.fennovo.jizhang.ledger.datachange.changeout.LedgerDataChangeOutActivity.class)).setup();
        com.fennovo.jizhang.databinding.LedgerDatachangeOutFragmentBinding records = binding(out.get());
        waitOr(() -> texts(records.getRoot()).containsAll(java.util.List.of("豆浆", "油条")), () -> texts(records.getRoot()).toString());
        click(records.getRoot(), "全选");
        click(records.getRoot(), "下一步");
        ActivityController<com.fennovo.jizhang.ledger.datachange.changein.LedgerDataChangeInActivity> in = Robolectric.buildActivity(
                com.fennovo.jizhang.ledger.datachange.changein.LedgerDataChangeInActivity.class, LedgerRecordTest.started(out.get(),
                        com.fennovo.jizhang.ledger.datachange.changein.LedgerDataChangeInActivity.class)).setup();
        com.fennovo.jizhang.databinding.LedgerDatachangeInFragmentBinding target = binding(in.get());
        waitOr(() -> texts(target.rvCategory).contains("零食"), () -> texts(target.getRoot()).toString());
        click(target.rvCategory, "零食");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(target.getRoot(), "确定");
        // The success text may appear on the screen or in the latest dialog, so both are checked;
        // on failure the server requests whose path contains "convert" are printed.
        waitOr(() -> texts(in.get().getWindow().getDecorView()).contains("2条数据已从餐饮转移至零食")
                || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && texts(org.robolectric.shadows.ShadowDialog
                .getLatestDialog().getWindow().getDecorView()).contains("2条数据已从餐饮转移至零食"), () -> seen("convert"));
        // The summary leaves the success dialog's button its 我知道了.
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("我知道了"));
        // The four migration screens are destroyed in reverse order of opening, and then the book
        // screen is resumed.
        for (ActivityController<?> screen : java.util.List.of(in, out, select, settings)) screen.pause().stop().destroy();

        // The book's chart tab ranks them under the new category; the server keeps them there.
        book.resume();
        waitOr(() -> LedgerRecordTest.chartTab(book).containsAll(java.util.List.of("零食", "35")) && !LedgerRecordTest.chartTab(book)
                .contains("餐饮"), () -> LedgerRecordTest.chartTab(book).toString());
        book.pause().stop().destroy();
    }

    /** The count of the book's categories kept on the device (read off the main thread, as Room asks). */
    static int bookCategories(int bookId) {
        try {
            // supplyAsync runs the query on the common pool, and get() blocks until it is done;
            // any failure is rethrown as an AssertionError.
            return java.util.concurrent.CompletableFuture.supplyAsync(() -> com.fennovo.jizhang.ledger.db.LedgerDataBase.Companion
                    .getDataBase(org.robolectric.RuntimeEnvironment.getApplication()).getBookMemberDao()
                    .getCategoryIds(com.fennovo.jizhang.module.user.UserManager.getUid(), bookId).size()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the condition; failing, says what was seen. */
    static void waitOr(java.util.function.BooleanSupplier condition, java.util.function.Supplier<String> seen) throws InterruptedException {
        try {
            // The message supplier is called only when the wait fails, and the original error is
            // kept as the cause.
            waitWithClock(condition);
        } catch (AssertionError e) {
            throw new AssertionError(seen.get(), e);
        }
    }

    static String seen(String path) {
        // Joins every logged request whose path contains the given text, one request per line.
        return server.requests().stream().filter(r -> r.get("path").contains(path)).map(Object::toString)
                .collect(java.util.stream.Collectors.joining("\n"));
    }

    /** The members page's invite button, the agreement ticked, a code made: the code shown. */
    static String makeInvitation(LedgerMemberActivity members) throws InterruptedException {
        LedgerFragmentMemberBinding memberList = binding(members);
        // On the members page the title text view serves as the invite button.
        memberList.titleText.performClick();
        LedgerInviteActivity invite = next(members, LedgerInviteActivity.class);
        SkAppletLedgerInviteFragmentBinding inviteCode = binding(invite);
        ModuleScreens.tap(inviteCode.getRoot(), "我已阅读并同意");
        ModuleScreens.tap(inviteCode.getRoot(), "生成邀请码");
        // Waits until the code has six characters before reading it.
        waitWithClock(() -> inviteCode.tvCode.getText().length() == 6);
        return inviteCode.tvCode.getText().toString();
    }

    /** Taps the member list's row whose item has the action (on a button row, its agree button). */
    static void tapRow(LedgerFragmentMemberBinding page, String action) throws InterruptedException {
        tapRow(page, m -> action.equals(m.getAction()));
    }

    static void tapRow(LedgerFragmentMemberBinding page,
            java.util.function.Predicate<com.fennovo.jizhang.ledger.member.LedgerMemberItem> wanted) throws InterruptedException {
        // The index is looked up again after the wait, because the items can change while the page
        // loads; -1 means no item matches yet.
        java.util.function.IntSupplier index = () -> {
            java.util.List<com.fennovo.jizhang.ledger.member.LedgerMemberItem> items = page.getViewModel().getItems();
            for (int i = 0; i < items.size(); i++) {
                if (wanted.test(items.get(i))) return i;
            }
            return -1;
        };
        waitOr(() -> index.getAsInt() >= 0, () -> page.getViewModel().getItems().stream()
                .map(m -> m.getAction() + "/" + m.getRoleId()).collect(java.util.stream.Collectors.toList()) + " " + seen("members")
                + " " + seen("invitation"));
        // What the row's tap hands the page (a button row's agree button marks its item "join").
        com.fennovo.jizhang.ledger.member.LedgerMemberItem item = page.getViewModel().getItems().get(index.getAsInt());
        if ("itemBtnClick".equals(item.getAction())) {
            item.setItemEndText("join");
        }
        ((com.fennovo.jizhang.ledger.member.LedgerMemberListener) androidx.fragment.app.FragmentManager
                .findFragment(page.getRoot())).onMemberSelected(item);
        // Settling runs the main-thread work the listener posted, so the screen it starts is
        // recorded before the caller's next looks for it.
        ModuleScreens.settle();
    }

    /** The book's 设置 in its operation row, then 账本成员 on the settings list. */
    static LedgerMemberActivity openMembers(LedgerMainActivity book) throws InterruptedException {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.ViewGroup operations = book.getSupportFragmentManager().findFragmentByTag("detail").requireView()
                .findViewById(R.id.operation_layout);
        // Child 4 of the book detail fragment's operation row opens 设置, and position 3 of the
        // settings list is 账本成员.
        operations.getChildAt(4).performClick();
        com.fennovo.jizhang.ledger.setting.LedgerSettingActivity settings =
                next(book, com.fennovo.jizhang.ledger.setting.LedgerSettingActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rows = findList(settings.getWindow().getDecorView());
        // findViewHolderForAdapterPosition needs the row to be bound, which is why the looper is
        // idled before it.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        return next(settings, LedgerMemberActivity.class);
    }

    static androidx.recyclerview.widget.RecyclerView findList(View v) {
        // Same depth-first search as in the theme test: returns the first RecyclerView found, or
        // null.
        if (v instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The data binding of the activity's fragment view. */
    @SuppressWarnings("unchecked")
    static <T extends androidx.databinding.ViewDataBinding> T binding(androidx.fragment.app.FragmentActivity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Returns the first fragment view that has a data binding. The cast to T is unchecked, so
        // a wrong T fails only where the caller uses the result.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && androidx.databinding.DataBindingUtil.getBinding(f.getView()) != null) {
                return (T) androidx.databinding.DataBindingUtil.getBinding(f.getView());
            }
        }
        throw new AssertionError("no bound fragment in " + activity);
    }

    /** The screen the activity started next, built and resumed. */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) throws InterruptedException {
        Intent[] intent = {null};
        waitWithClock(() -> {
            // Started intents are drained in order until one for the wanted class turns up;
            // intents for other screens drained before it are discarded. The one-element array
            // carries the found intent out of the lambda.
            for (Intent started; intent[0] == null && (started = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) {
                    intent[0] = started;
                }
            }
            return intent[0] != null;
        });
        return Robolectric.buildActivity(screen, intent[0]).setup().get();
    }

    /** Signs in with an account whose VIP the test has set, as a paid order would. */
    static void signInAsVip(String phone, String password) throws InterruptedException {
        StartFlow.paidVip(server, phone, password);
        StartFlow.signIn(server, phone, password);
        StartFlow.waitFor(com.fennovo.jizhang.module.user.UserManager::isVip);
    }

    /** The detail tab's 更多, then 账本管理 on the more page. */
    static LedgerListActivity openLedgerList(MainActivity main) throws InterruptedException {
        android.view.ViewGroup operations = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .requireView().findViewById(R.id.operation_layout);
        // Child 4 of the detail tab's operation row opens the more page.
        operations.getChildAt(4).performClick();
        SkMoreOperationActivity more = Robolectric.buildActivity(SkMoreOperationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitWithClock(() -> texts(more.getWindow().getDecorView()).contains("账本管理"));
        // The entry's picture shows above its name.
        ModuleScreens.onScreen(((View) ModuleScreens.find(more.getWindow().getDecorView(), "账本管理").getParent()).findViewById(R.id.iconView));
        ModuleScreens.tap(more.getWindow().getDecorView(), "账本管理");
        return Robolectric.buildActivity(LedgerListActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
    }

    /** The list's 新建账本: the template sheet. */
    static LedgerTemplateActivity templates(LedgerListActivity list) throws InterruptedException {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The list fragment is found by its tag ledger_list before 新建账本 is tapped on it.
        androidx.fragment.app.Fragment fragment = list.getSupportFragmentManager().findFragmentByTag("ledger_list");
        ModuleScreens.tap(fragment.requireView(), "新建账本");
        return next(list, LedgerTemplateActivity.class);
    }

    /** The list's create button, a template, a name, save. */
    static void createBook(LedgerListActivity list, String template, String name) throws InterruptedException {
        LedgerTemplateActivity templates = templates(list);
        // The sheet slides up once its templates are listed.
        slidUp(ModuleScreens.find(templates.getWindow().getDecorView(), template));
        ModuleScreens.tap(templates.getWindow().getDecorView(), template);
        Intent create = shadowOf(templates).getNextStartedActivity();
        assertEquals(LedgerCreateActivity.class.getName(), create.getComponent().getClassName());
        LedgerCreateActivity sheet = Robolectric.buildActivity(LedgerCreateActivity.class, create).setup().get();
        // Waits until the colour grid has items before its second child is used below.
        waitWithClock(() -> ((androidx.recyclerview.widget.RecyclerView) sheet.findViewById(R.id.rvColors)).getAdapter().getItemCount() > 0);
        EditText input = sheet.findViewById(R.id.et_name);
        input.setText(name);
        // A colour picked on the sheet's grid shows picked.
        View colour = ((androidx.recyclerview.widget.RecyclerView) sheet.findViewById(R.id.rvColors)).getChildAt(1);
        slidUp(colour);
        ModuleScreens.onScreen(colour).performClick();
        ModuleScreens.settle();
        // The selected state is read from a fresh getChildAt(1), because the grid may rebind its
        // rows after the click.
        waitWithClock(() -> ((androidx.recyclerview.widget.RecyclerView) sheet.findViewById(R.id.rvColors)).getChildAt(1).findViewById(R.id.fl_container).isSelected());
        ModuleScreens.tap(sheet.getWindow().getDecorView(), "保存");
        // Returns once the add request for this name has reached the server, not once the list
        // shows it; callers wait for the list themselves.
        waitWithClock(() -> server.requests().stream().anyMatch(r -> r.get("path").equals("subrecord/grant/group/book/add/")
                && name.equals(r.get("book_name"))));
    }

    /** Waits until the bottom sheet holding the view has slid up far enough to show it. */
    static void slidUp(View view) throws InterruptedException {
        android.graphics.Rect rect = new android.graphics.Rect();
        // Shown means visible in the window, more than 1 px tall and with its bottom within the
        // root view's height; a row whose bottom is still below the screen does not pass.
        waitWithClock(() -> view.getGlobalVisibleRect(rect) && rect.height() > 1 && rect.bottom <= view.getRootView().getHeight());
    }

    /** Taps the book on the list, then the book's screen it starts. */
    static ActivityController<LedgerMainActivity> openBook(LedgerListActivity list, String name) throws InterruptedException {
        click(list.getWindow().getDecorView(), name);
        // The book loads in the background before its screen starts.
        Intent[] opened = {null};
        waitWithClock(() -> {
            // Unlike next, this drains every started intent and keeps the last one that is for
            // LedgerMainActivity.
            for (Intent next; (next = shadowOf(list).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && LedgerMainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    opened[0] = next;
                }
            }
            return opened[0] != null;
        });
        ActivityController<LedgerMainActivity> book = Robolectric.buildActivity(LedgerMainActivity.class, opened[0]).setup();
        // The controller is recorded so that signOut's closeOpened can close the book screen after
        // the test.
        ModuleScreens.opened.add(book);
        return book;
    }
}
