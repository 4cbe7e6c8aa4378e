package com.fennovo.jizhang;

import static com.fennovo.jizhang.DiscoverTest.click;
import static com.fennovo.jizhang.DiscoverTest.texts;
import static com.fennovo.jizhang.DiscoverTest.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.family.cache.FamilyManager;
import com.fennovo.jizhang.family.empower.FamilyEmpowerActivity;
import com.fennovo.jizhang.family.invite.FamilyInviteActivity;
import com.fennovo.jizhang.family.main.FamilyMainActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.more.SkMoreOperationActivity;
import com.fennovo.jizhang.module.user.UserManager;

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
 * The family bill from the start: one account creates it and gets an invitation code, a second account joins with
 * the code and comes to the family bill's screen, which shows both members' records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyBillTest {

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
    public void aFamilyBillIsCreatedAndJoinedByASecondAccount() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        // The family's VIP is its inviter's (set by the test, as a paid order would).
        StartFlow.paidVip(server, "13800000301", "secret301");
        StartFlow.signIn(server, "13800000301", "secret301");
        RecordServerTest.addRecord(0, 23.0, "午饭");
        waitWithClock(() -> server.requests().stream().anyMatch(r -> "record/grant/service/sync/push/data/".equals(r.get("path"))
                && String.valueOf(r.get("tally_data")).contains("午饭")));
        FamilyInviteActivity inviter = openInvitePage(main).get();
        TextView code = inviter.findViewById(R.id.inviteCodeText);
        waitWithClock(() -> code.getText().length() == 6);

        // A wrong code is refused and leaves the joiner where they are.
        StartFlow.signIn(server, "13800000302", "secret302");
        String joinerUid = server.store().accountByPhone(ModularIdCodec.encodeId("13800000302")).uid;
        waitWithClock(() -> joinerUid.equals(UserManager.userId()));
        RecordServerTest.addRecord(1, 45.0, "车票");
        FamilyInviteActivity joiner = openInvitePage(main).get();
        ((EditText) joiner.findViewById(R.id.inviteEditText)).setText("000000".equals(code.getText().toString()) ? "111111" : "000000");
        click(joiner.getWindow().getDecorView(), "加入");
        waitWithClock(() -> server.requests().stream().anyMatch(r -> r.get("path").equals("homebill/grant/join/bill/")));
        assertFalse(familyMainStarted(joiner));

        ((EditText) joiner.findViewById(R.id.inviteEditText)).setText(code.getText());
        click(joiner.getWindow().getDecorView(), "加入");
        waitWithClock(() -> familyMainStarted(joiner));
        Intent home = shadowOf(joiner).getNextStartedActivity();
        FamilyMainActivity family = Robolectric.buildActivity(FamilyMainActivity.class, home).setup().get();
        // Both members are in the bill the joiner now holds.
        assertTrue(FamilyManager.INSTANCE.isFamilyCreated());
        assertEquals(joinerUid, FamilyManager.INSTANCE.getFamilyInfo().getInvitee());
        assertFalse(family.isFinishing());
        // The family's bill shows both members' records: the partner's pulled from the server, the joiner's own.
        waitWithClock(() -> texts(family.getWindow().getDecorView()).containsAll(java.util.List.of("午饭", "车票", "68.00")));
    }

    private static boolean familyMainStarted(FamilyInviteActivity page) {
        Intent next = shadowOf(page).peekNextStartedActivity();
        return next != null && next.getComponent() != null
                && FamilyMainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /** 更多, 家庭账单, agree and open on the empower page, then the invitation page it starts. */
    static ActivityController<FamilyInviteActivity> openInvitePage(MainActivity main) throws InterruptedException {
        android.view.ViewGroup operations = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .requireView().findViewById(R.id.operation_layout);
        operations.getChildAt(4).performClick();
        SkMoreOperationActivity more = Robolectric.buildActivity(SkMoreOperationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitWithClock(() -> texts(more.getWindow().getDecorView()).contains("家庭账单"));
        ModuleScreens.tap(more.getWindow().getDecorView(), "家庭账单");
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(FamilyEmpowerActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<FamilyEmpowerActivity> empower = Robolectric.buildActivity(FamilyEmpowerActivity.class, next).setup();
        android.view.View page = empower.get().getWindow().getDecorView();
        // Its title on top; agreeing ticks the box.
        ModuleScreens.onScreen(ModuleScreens.find(page, "家庭账单"));
        ModuleScreens.onScreen(page.findViewById(R.id.family_empower_select_iv));
        ModuleScreens.tap(page, "我已阅读并同意共享账单数据");
        ModuleScreens.onScreen(page.findViewById(R.id.family_empower_select_stv));
        // Shared from last month on: the picker's month set back one.
        android.widget.DatePicker from = page.findViewById(R.id.datePicker);
        from.updateDate(from.getYear(), from.getMonth() - 1, 1);
        ModuleScreens.tap(page, "开启家庭账单");
        next = shadowOf(empower.get()).getNextStartedActivity();
        assertEquals(FamilyInviteActivity.class.getName(), next.getComponent().getClassName());
        // The page finishes itself, and the system then destroys it: its fragment stops asking for the family's
        // details on each answer (left alive, its asks multiply and a late answer overwrites the joined family).
        assertTrue(empower.get().isFinishing());
        empower.pause().stop().destroy();
        return Robolectric.buildActivity(FamilyInviteActivity.class, next).setup();
    }
}
