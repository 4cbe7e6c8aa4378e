package com.fennovo.jizhang;

import static com.fennovo.jizhang.DiscoverTest.click;
import static com.fennovo.jizhang.DiscoverTest.texts;
import static com.fennovo.jizhang.DiscoverTest.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.fennovo.jizhang.databinding.LedgerFragmentMemberBinding;
import com.fennovo.jizhang.databinding.SkAppletLedgerInviteFragmentBinding;
import com.fennovo.jizhang.ledger.invite.LedgerInviteActivity;
import com.fennovo.jizhang.ledger.member.LedgerMemberActivity;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.add.LedgerCreateActivity;
import com.fennovo.jizhang.ledger.add.LedgerListActivity;
import com.fennovo.jizhang.ledger.main.LedgerMainActivity;
import com.fennovo.jizhang.ledger.template.LedgerTemplateActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.more.SkMoreOperationActivity;


import com.fennovo.jizhang.common.user.UserSession;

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
        assertEquals(2, server.requests().stream().filter(r -> r.get("path").equals("subrecord/grant/group/book/add/")
                && java.util.List.of("家庭开销", "小店进货").contains(r.get("book_name"))).count());

        // Tapping a book loads it and opens its screen.
        LedgerMainActivity home = openBook(list, "家庭开销").get();
        int bookId = LedgerBookManager.instance.getBookId();
        assertNotEquals(0, bookId);
        assertFalse(home.isFinishing());
    }

    @Test
    public void theOwnerMakesAnInvitationToTheBook() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        signInAsVip("13800000203", "secret203");
        LedgerListActivity list = openLedgerList(main);
        createBook(list, "自定义账本", "合租账本");
        waitWithClock(() -> texts(list.getWindow().getDecorView()).contains("合租账本"));
        ActivityController<LedgerMainActivity> home = openBook(list, "合租账本");
        LedgerMemberActivity members = openMembers(home.get());
        LedgerFragmentMemberBinding memberList = binding(members);
        memberList.titleText.performClick();
        LedgerInviteActivity invite = next(members, LedgerInviteActivity.class);
        SkAppletLedgerInviteFragmentBinding inviteCode = binding(invite);
        inviteCode.llAgreement.performClick();
        inviteCode.tvGenerateCode.performClick();
        // The code the server made for the book shows.
        waitWithClock(() -> inviteCode.tvCode.getText().length() == 6);
    }

    /** The book's 设置 in its operation row, then 账本成员 on the settings list. */
    static LedgerMemberActivity openMembers(LedgerMainActivity book) throws InterruptedException {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.ViewGroup operations = book.getSupportFragmentManager().findFragmentByTag("detail").requireView()
                .findViewById(R.id.operation_layout);
        operations.getChildAt(4).performClick();
        com.fennovo.jizhang.ledger.setting.LedgerSettingActivity settings =
                next(book, com.fennovo.jizhang.ledger.setting.LedgerSettingActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rows = findList(settings.getWindow().getDecorView());
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        return next(settings, LedgerMemberActivity.class);
    }

    static androidx.recyclerview.widget.RecyclerView findList(View v) {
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
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && androidx.databinding.DataBindingUtil.getBinding(f.getView()) != null) {
                return (T) androidx.databinding.DataBindingUtil.getBinding(f.getView());
            }
        }
        throw new AssertionError("no bound fragment in " + activity);
    }

    /** The screen the activity started next, built and resumed. */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !screen.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotEquals(screen.getName(), null, intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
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
        operations.getChildAt(4).performClick();
        SkMoreOperationActivity more = Robolectric.buildActivity(SkMoreOperationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitWithClock(() -> texts(more.getWindow().getDecorView()).contains("账本管理"));
        click(more.getWindow().getDecorView(), "账本管理");
        return Robolectric.buildActivity(LedgerListActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
    }

    /** The list's create button, a template, a name, save. */
    static void createBook(LedgerListActivity list, String template, String name) throws InterruptedException {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The list's create button (bound by the list's data binding; it has no id).
        androidx.fragment.app.Fragment fragment = list.getSupportFragmentManager().findFragmentByTag("ledger_list");
        com.fennovo.jizhang.databinding.SkAppletLedgerListFragmentBinding binding =
                androidx.databinding.DataBindingUtil.getBinding(fragment.requireView());
        binding.confirmButton.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LedgerTemplateActivity.class.getName(), next.getComponent().getClassName());
        LedgerTemplateActivity templates = Robolectric.buildActivity(LedgerTemplateActivity.class, next).setup().get();
        waitWithClock(() -> texts(templates.getWindow().getDecorView()).contains(template));
        click(templates.getWindow().getDecorView(), template);
        Intent create = shadowOf(templates).getNextStartedActivity();
        assertEquals(LedgerCreateActivity.class.getName(), create.getComponent().getClassName());
        LedgerCreateActivity sheet = Robolectric.buildActivity(LedgerCreateActivity.class, create).setup().get();
        waitWithClock(() -> ((androidx.recyclerview.widget.RecyclerView) sheet.findViewById(R.id.rvColors)).getAdapter().getItemCount() > 0);
        EditText input = sheet.findViewById(R.id.et_name);
        input.setText(name);
        sheet.findViewById(R.id.tvSave).performClick();
        waitWithClock(() -> server.requests().stream().anyMatch(r -> r.get("path").equals("subrecord/grant/group/book/add/")
                && name.equals(r.get("book_name"))));
    }

    /** Taps the book on the list, then the book's screen it starts. */
    static ActivityController<LedgerMainActivity> openBook(LedgerListActivity list, String name) throws InterruptedException {
        click(list.getWindow().getDecorView(), name);
        // The book loads in the background before its screen starts.
        Intent[] opened = {null};
        waitWithClock(() -> {
            for (Intent next; (next = shadowOf(list).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && LedgerMainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    opened[0] = next;
                }
            }
            return opened[0] != null;
        });
        return Robolectric.buildActivity(LedgerMainActivity.class, opened[0]).setup();
    }
}
