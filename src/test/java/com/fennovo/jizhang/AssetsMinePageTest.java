/*
 * Robolectric tests that drive the assets manager's home screen, its mine tab and its applet
 * against a local API server that every test in the class shares. Each test starts the screen with
 * an ActivityController, taps a row and builds the next screen from the intent the tap started,
 * read through shadowOf. Later steps depend on earlier ones: the lock test writes a pattern that
 * the setting screen then reads, and the feedback test reopens its screen with the same intent.
 * After each test the user session is cleared so the next one starts signed out. The draw helper
 * turns cell indices into touch events on the pattern view.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fennovo.assets.manager.app.R;
import com.fennovo.assets.manager.app.module.SharkAssetsHomeActivity;
import com.fennovo.assets.manager.app.module.SharkAssetsSappHomeActivity;
import com.fennovo.assets.manager.app.module.about.SharkAssetsSappAboutActivity;
import com.fennovo.assets.manager.app.module.lock.LockCreateActivity;
import com.fennovo.assets.manager.app.module.lock.LockModifyActivity;
import com.fennovo.assets.manager.app.module.lock.LockSettingActivity;
import com.fennovo.assets.manager.app.module.lock.LockStore;
import com.fennovo.assets.manager.app.module.lock.LockViewActivity;
import com.fennovo.assets.manager.app.module.lock.LockWriteOffActivity;
import com.fennovo.assets.manager.app.module.userprofile.SharkAssetsUserProfileActivity;
import com.fennovo.jizhang.common.login.PasswordCrypto;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.feedback.FeedbackActivity;
import com.fennovo.jizhang.module.login.LoginBottomDialog;
import com.fennovo.jizhang.module.login.LoginPhoneActivity;
import com.fennovo.jizhang.module.user.JiZhangLoginWxActivity;
import com.fennovo.jizhang.widget.EditTextPlus;
import com.fennovo.sapp.common.SappBottomDialog;
import com.star.lockpattern.widget.LockPatternView;

import java.util.Arrays;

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
import org.robolectric.shadows.ShadowActivity;

/** Job: the assets manager's mine page from its own launcher (sign-in, the account, profile, rate) and its applet's about. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AssetsMinePageTest {

    /**
     * One server for the whole class, so its stored accounts and messages carry over from one test
     * to the next.
     */
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // StartFlow starts the server and returns it running, before any test method builds a
        // screen.
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped only once, after the last test of the class.
        server.stop();
    }

    @After
    public void signOut() {
        // The session is cleared, reset and detached in this order after every test, so a sign-in
        // from one test does not carry into the next.
        UserSession.clearUserInfo();
        UserSession.resetLoginState();
        UserSession.detach();
    }

    @Test
    public void theMinePageSignsInShowsTheAccountAndItsRowsOpenTheirScreens() throws Exception {
        // The account goes into the server's store with the id and password already in the encoded
        // forms that the store is given. This lets the phone sign-in below find it.
        server.store().register(ModularIdCodec.encodeId("13800000075"), PasswordCrypto.encrypt("assets75"));
        StartFlow.startAsNewUser();
        ActivityController<SharkAssetsHomeActivity> controller = Robolectric.buildActivity(SharkAssetsHomeActivity.class).setup();
        SharkAssetsHomeActivity home = controller.get();
        // The mine tab has to be selected before its rows exist to be read; settle lets the switch
        // finish first.
        home.findViewById(R.id.mineTab).performClick();
        ModuleScreens.settle();
        View mine = home.getWindow().getDecorView();
        assertTrue(ModuleScreens.texts(mine).containsAll(Arrays.asList("未登录", "密码锁", "推荐给好友", "去评价", "意见反馈", "版本")));

        // signed out, the name leads to the sign-in; its "more" offers the phone sign-in
        ModuleScreens.tap(mine, "未登录");
        // The sign-in is started for a result. Its intent is kept so the result can be handed back
        // to the home screen later.
        ShadowActivity.IntentForResult gate = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(JiZhangLoginWxActivity.class.getName(), gate.intent.getComponent().getClassName());
        // Home is paused while the sign-in screen is in front, as the system would pause it.
        controller.pause();
        ActivityController<JiZhangLoginWxActivity> wxController = Robolectric.buildActivity(JiZhangLoginWxActivity.class, gate.intent).setup();
        JiZhangLoginWxActivity wx = wxController.get();
        // The more-login control opens a bottom dialog inside the fragment tagged "login".
        // Clicking the dialog's root view starts the phone sign-in screen.
        wx.findViewById(com.fennovo.jizhang.R.id.moreLogin).performClick();
        ModuleScreens.settle();
        Fragment loginFragment = wx.getSupportFragmentManager().findFragmentByTag("login");
        ((LoginBottomDialog) loginFragment.getChildFragmentManager().findFragmentByTag("login_bottom")).requireView().performClick();
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class, shadowOf(wx).getNextStartedActivity()).setup().get();
        ((EditTextPlus) login.findViewById(com.fennovo.jizhang.R.id.phoneNumber)).setInputEditText("13800000075");
        ((EditTextPlus) login.findViewById(com.fennovo.jizhang.R.id.phonePassword)).setInputEditText("assets75");
        login.findViewById(com.fennovo.jizhang.R.id.login).performClick();
        // The sign-in is asynchronous, so the test polls until the session reports a signed-in
        // user.
        StartFlow.waitFor(UserSession::isLoggedIn);

        // back on the page, the signed-in account's name
        shadowOf(home).receiveResult(gate.intent, shadowOf(wx).getResultCode(), shadowOf(wx).getResultIntent());
        // The sign-in screen's result code and intent have already been passed to home through
        // receiveResult, so the screen can be torn down before home resumes.
        wxController.pause().stop().destroy();
        controller.resume();
        // The expected name is read from the session rather than fixed, because the server sets
        // it.
        String name = UserSession.getUserInfo().nickname();
        StartFlow.waitFor(() -> ModuleScreens.texts(mine).contains(name));

        // the name now opens the profile with the account's phone
        ModuleScreens.tap(mine, name);
        SharkAssetsUserProfileActivity profile = Robolectric.buildActivity(SharkAssetsUserProfileActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The profile shows the phone masked: 13800000075 keeps its first three and last four
        // digits, giving "138****0075".
        StartFlow.waitFor(() -> ModuleScreens.texts(profile.getWindow().getDecorView()).contains("138****0075"));

        // rate asks the app market
        ModuleScreens.tap(mine, "去评价");
        // The rate row starts a view intent whose data is the market URI built from this app's
        // package name.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        controller.pause().stop().destroy();

        // the applet (its desktop shortcut's screen): its menu's about shows the about text
        ActivityController<SharkAssetsSappHomeActivity> applet = Robolectric.buildActivity(SharkAssetsSappHomeActivity.class).setup();
        // The applet is a separate activity, and its menu opens a SappBottomDialog.
        applet.get().findViewById(com.fennovo.sapp.common.R.id.sappMenu).performClick();
        ModuleScreens.settle();
        // The menu is looked up by its fragment tag, so the tap can search the dialog's own window
        // for the about item.
        SappBottomDialog menu = (SappBottomDialog) applet.get().getSupportFragmentManager().findFragmentByTag("SappBottomDialog");
        ModuleScreens.tap(menu.getDialog().getWindow().getDecorView(), "关于");
        SharkAssetsSappAboutActivity about = Robolectric.buildActivity(SharkAssetsSappAboutActivity.class,
                shadowOf(applet.get()).getNextStartedActivity()).setup().get();
        ModuleScreens.settle();
        assertTrue(ModuleScreens.texts(about.getWindow().getDecorView()).contains("无需输入银行信息的超安全资产管家，定期手动更新或开启记账自动更新余额功能，即可轻松掌控你的资产状况"));
        applet.pause().stop().destroy();
    }

    @Test
    public void theMinePageLockRowSetsAGesturePattern() throws Exception {
        StartFlow.startAsNewUser();
        ActivityController<SharkAssetsHomeActivity> controller = Robolectric.buildActivity(SharkAssetsHomeActivity.class).setup();
        SharkAssetsHomeActivity home = controller.get();
        home.findViewById(R.id.mineTab).performClick();
        ModuleScreens.settle();
        ModuleScreens.tap(home.getWindow().getDecorView(), "密码锁");
        ActivityController<LockSettingActivity> setting = Robolectric.buildActivity(LockSettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // A new user has no pattern, so the gesture switch starts off.
        assertFalse(((CompoundButton) setting.get().findViewById(R.id.gesture_toggle)).isChecked());

        // the switch (its word on screen) opens the pattern's screen: too short a pattern is refused, then one drawn twice is kept
        ModuleScreens.tap(setting.get().getWindow().getDecorView(), "手势密码");
        ActivityController<LockCreateActivity> create = Robolectric.buildActivity(LockCreateActivity.class,
                shadowOf(setting.get()).getNextStartedActivity()).setup();
        ModuleScreens.settle();
        LockPatternView pad = create.get().findViewById(R.id.lockPatternView);
        assertTrue(LedgerBooksTest.onScreen(create.get().getWindow().getDecorView(), "请绘制手势密码"));
        // Three cells are too short a pattern, so nothing is stored.
        draw(pad, 0, 1, 2);
        assertTrue(LockStore.getPatternString().isEmpty());
        // The same four cells drawn twice: the first draw is the pattern, the second confirms it.
        // Only after both is it stored.
        draw(pad, 0, 3, 6, 7);
        draw(pad, 0, 3, 6, 7);
        assertFalse(LockStore.getPatternString().isEmpty());
        // Once the pattern is stored, the create screen finishes itself.
        assertTrue(create.get().isFinishing());
        create.pause().stop().destroy();

        // back on the setting, the switch is on and the pattern can be changed
        setting.pause().stop().restart().resume();
        // After restart and resume, the setting screen reads the stored pattern, so the switch is
        // on and the modify row is shown.
        assertTrue(((CompoundButton) setting.get().findViewById(R.id.gesture_toggle)).isChecked());
        assertEquals(View.VISIBLE, setting.get().findViewById(R.id.passwordModify).getVisibility());
        ModuleScreens.tap(setting.get().getWindow().getDecorView(), "修改手势密码");
        ActivityController<LockModifyActivity> modify = Robolectric.buildActivity(LockModifyActivity.class,
                shadowOf(setting.get()).getNextStartedActivity()).setup();
        ModuleScreens.onScreen(modify.get().findViewById(R.id.patternView));
        modify.pause().stop().destroy();
        // the switch, on, opens 验证手势密码, whose line says what to do before anything is drawn
        ModuleScreens.tap(setting.get().getWindow().getDecorView(), "手势密码");
        // With a pattern stored, the same switch opens the write-off screen instead of the create
        // screen.
        ActivityController<LockWriteOffActivity> off = Robolectric.buildActivity(LockWriteOffActivity.class,
                shadowOf(setting.get()).getNextStartedActivity()).setup();
        assertTrue(LedgerBooksTest.onScreen(off.get().getWindow().getDecorView(), "请绘制手势密码"));
        off.pause().stop().destroy();
        setting.pause().stop().destroy();
        controller.pause().stop().destroy();
        // Removes the pattern this test stored.
        LockStore.clearPattern();
    }

    /** The app's start with a gesture pattern the assets manager kept in an earlier run (cells 0, 3, 6, 7). */
    public static class AppWithAKeptPattern extends AccountApp {
        @Override
        public void onCreate() {
            // Written with commit, before super.onCreate, so the preference holds the pattern by
            // the time the app starts reading it.
            getSharedPreferences("lock_prep", MODE_PRIVATE).edit().putString("lock_cells", "AAMGBw==").commit();
            super.onCreate();
        }
    }

    @Test
    @Config(application = AppWithAKeptPattern.class)
    public void aKeptPatternIsAskedForWhenTheAssetsManagerOpens() {
        ActivityController<SharkAssetsHomeActivity> controller = Robolectric.buildActivity(SharkAssetsHomeActivity.class).setup();
        // With a pattern already kept, simply opening home starts LockViewActivity for a result.
        assertEquals(LockViewActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void theMinePageFeedbackRowSendsAMessageKeptInItsList() throws Exception {
        StartFlow.startAsNewUser();
        ActivityController<SharkAssetsHomeActivity> controller = Robolectric.buildActivity(SharkAssetsHomeActivity.class).setup();
        SharkAssetsHomeActivity home = controller.get();
        home.findViewById(R.id.mineTab).performClick();
        ModuleScreens.settle();
        ModuleScreens.tap(home.getWindow().getDecorView(), "意见反馈");
        // The intent is kept so a second feedback screen can be built from it after the first is
        // destroyed.
        Intent open = shadowOf(home).getNextStartedActivity();
        ActivityController<FeedbackActivity> feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup();
        ((EditText) feedback.get().findViewById(com.fennovo.jizhang.R.id.sendText)).setText("资产能按月导出吗");
        feedback.get().findViewById(com.fennovo.jizhang.R.id.sendBtn).performClick();
        // The send reply arrives asynchronously, so each poll settles the main thread before
        // reading the screen's texts.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.texts(feedback.get().getWindow().getDecorView()).contains("资产能按月导出吗");
        });
        feedback.pause().stop().destroy();

        // opened again, the list comes back from the server with the message
        ActivityController<FeedbackActivity> again = Robolectric.buildActivity(FeedbackActivity.class, open).setup();
        // This is a fresh screen, so the message can only come from the list it loads from the
        // server.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.texts(again.get().getWindow().getDecorView()).contains("资产能按月导出吗");
        });
        again.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    /** Draws through the dots (0 to 8, row by row) with one finger. */
    private static void draw(LockPatternView pad, int... dots) {
        // The pattern grid is taken as a square of side min(width, height), centred in the view.
        // For a 600×720 pad the cell is 200. Dot 7 sits at column 7 % 3 = 1 and row 7 / 3 = 2, so
        // x = 0 + 1.5·200 = 300 and y = 60 + 2.5·200 = 560.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        // A pad that has not been laid out has zero size, and every touch would land at the
        // origin.
        assertTrue(cell > 0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = (pad.getWidth() - 3 * cell) / 2 + (dots[i] % 3 + 0.5f) * cell;
            float y = (pad.getHeight() - 3 * cell) / 2 + (dots[i] / 3 + 0.5f) * cell;
            // All events share one down time. The first is a down and the others are moves, each
            // one millisecond later, making a single continuous stroke.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == dots.length - 1) {
                // The finger lifts at the last dot one millisecond after the last move, which ends
                // the pattern.
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Settling lets the view's handling of the finished pattern run before the caller checks
        // what was stored.
        ModuleScreens.settle();
    }
}
