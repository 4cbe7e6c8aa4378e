package com.fennovo.jizhang;

import static com.fennovo.jizhang.DiscoverTest.texts;
import static com.fennovo.jizhang.DiscoverTest.waitWithClock;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.family.board.FamilyLeaderBoardActivity;
import com.fennovo.jizhang.family.cache.FamilyManager;
import com.fennovo.jizhang.family.invite.FamilyInviteActivity;
import com.fennovo.jizhang.family.main.FamilyMainActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.user.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
 * The family bill's screens as its member reaches them from the family home: the board, the budget, the chart, the
 * calendar, the settings and the export.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyScreensTest {

    static LocalApiServer server;

    /** The screens a test opened, destroyed after it (their subscribers would react in the next test). */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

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
        Collections.reverse(opened);
        opened.forEach(c -> c.pause().stop().destroy());
        UserSession.clearUserInfo();
    }

    @Test
    public void theBoardListsBothMembersExpensesOfTheMonth() throws Exception {
        FamilyMainActivity home = familyHome("11");
        home.findViewById(R.id.right_part).performClick();
        Activity board = open(home, FamilyLeaderBoardActivity.class);
        waitWithClock(() -> texts(board.getWindow().getDecorView()).containsAll(List.of("午饭", "车票",
                "@" + FamilyManager.INSTANCE.getInviterNick(), "@" + FamilyManager.INSTANCE.getInviteeNick())));
    }

    /**
     * A family bill made by one account (VIP, with a record of 23.00 午饭) and joined by a second (with 45.00 车票):
     * the joiner's family home, showing both records.
     */
    private FamilyMainActivity familyHome(String n) throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.paidVip(server, "138000040" + n, "secret" + n);
        StartFlow.signIn(server, "138000040" + n, "secret" + n);
        RecordServerTest.addRecord(0, 23.0, "午饭");
        waitWithClock(() -> server.requests().stream().anyMatch(r -> "record/grant/service/sync/push/data/".equals(r.get("path"))
                && String.valueOf(r.get("tally_data")).contains("午饭")));
        TextView code = keep(FamilyBillTest.openInvitePage(main)).findViewById(R.id.inviteCodeText);
        waitWithClock(() -> code.getText().length() == 6);
        StartFlow.signIn(server, "138000041" + n, "secret" + n);
        String joinerUid = server.store().accountByPhone(ModularIdCodec.encodeId("138000041" + n)).uid;
        waitWithClock(() -> joinerUid.equals(UserManager.userId()));
        RecordServerTest.addRecord(1, 45.0, "车票");
        FamilyInviteActivity joiner = keep(FamilyBillTest.openInvitePage(main));
        ((EditText) joiner.findViewById(R.id.inviteEditText)).setText(code.getText());
        joiner.findViewById(R.id.inviteActionText).performClick();
        FamilyMainActivity home = open(joiner, FamilyMainActivity.class);
        waitWithClock(() -> texts(home.getWindow().getDecorView()).containsAll(List.of("午饭", "车票", "68.00")));
        return home;
    }

    private <T extends Activity> T keep(ActivityController<T> controller) {
        opened.add(controller);
        return controller.get();
    }

    /** The screen of the class once the app has started it (screens started before it are passed by), shown. */
    private <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        waitWithClock(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next == null || screen.getName().equals(next.getComponent().getClassName())) return next != null;
            return shadowOf(from).getNextStartedActivity() == null;
        });
        return keep(Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup());
    }
}
