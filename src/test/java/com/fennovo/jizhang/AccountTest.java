/*
 * Drives whole account flows through real screens built by Robolectric against a local API server
 * started once for the class: sign-up, sign-in by password and by SMS, profile edits, the gesture
 * lock, account removal, password and phone changes, data export and emergency contacts. No screen
 * opens by itself; each step clicks, reads the Intent the app started through started or
 * awaitStarted, and builds that screen from it. Server-side effects are read straight from the
 * server's Store. The signed-in user sits in static UserSession state, which signOut clears after
 * each test; the static gate is shared between phoneSignInScreen and the tests' assertions.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fennovo.jizhang.common.login.PasswordCrypto;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.databinding.SkMineListItemMeBinding;
import com.fennovo.jizhang.module.addaccount.AddAccountPresenterImpl;
import com.fennovo.jizhang.module.affix.AffixActivity;
import com.fennovo.jizhang.module.affix.commit.AffixCommitActivity;
import com.fennovo.jizhang.module.addaccount.AddAccountView;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.common.login.ModifyPasswordActivity;
import com.fennovo.jizhang.common.login.RegisterActivity;
import com.fennovo.jizhang.common.login.RegisterCaptchaActivity;
import com.fennovo.jizhang.common.login.RegisterPwdActivity;
import com.fennovo.jizhang.module.lock.LockCreateActivity;
import com.fennovo.jizhang.module.lock.LockForgetActivity;
import com.fennovo.jizhang.module.lock.LockForgetPhoneActivity;
import com.fennovo.jizhang.module.lock.LockSettingActivity;
import com.fennovo.jizhang.module.lock.LockUtil;
import com.fennovo.jizhang.module.lock.LockViewActivity;
import com.fennovo.jizhang.module.lock.LockWriteOffActivity;
import com.fennovo.jizhang.common.userprofile.UserPhoneBottomDialog;
import com.fennovo.jizhang.module.login.BaseCaptchaActivity;
import com.fennovo.jizhang.module.login.FindPasswordActivity;
import com.fennovo.jizhang.module.login.FindPasswordCaptchaActivity;
import com.fennovo.jizhang.module.login.FindPasswordNewPasswordActivity;
import com.fennovo.jizhang.module.login.JiZhangAppLoginResumeAccountCheckActivity;
import com.fennovo.jizhang.module.login.LoginBottomDialog;
import com.fennovo.jizhang.module.login.LoginPhoneActivity;
import com.fennovo.jizhang.module.login.LoginWithInfoActivity;
import com.fennovo.jizhang.module.login.ModifyPhoneActivity;
import com.fennovo.jizhang.module.login.ModifyPhoneCaptchaActivity;
import com.fennovo.jizhang.module.login.ModifyPhoneConfirmActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.safe.SafeActivity;
import com.fennovo.jizhang.module.me.mine2.MineFragment;
import com.fennovo.jizhang.module.splash.SplashActivity;
import com.fennovo.jizhang.module.user.JiZhangLoginWxActivity;
import com.fennovo.jizhang.module.user.JiZhangUserProfileActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.user.removeaccount.RemoveAccountActivity;
import com.fennovo.jizhang.module.user.removeaccount.RemoveAccountConfirmActivity;
import com.fennovo.jizhang.module.user.removeaccount.RemoveAccountConfirmDialog;
import com.fennovo.jizhang.module.user.removeaccount.RemoveAccountImgTipActivity;
import com.fennovo.jizhang.module.userexport.UserProfileExportCommitActivity;
import com.fennovo.jizhang.module.userexport.UserProfileExportResultActivity;
import com.fennovo.jizhang.module.userexport.UserProfilePreviewActivity;
import com.fennovo.jizhang.widget.EditTextPlus;
import com.star.lockpattern.widget.LockPatternView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

import localserver.LocalApiServer;
import localserver.Store;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in and the account, from the start as a new user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {

    /**
     * One server serves every test in the class, and its store keeps accounts between tests; each
     * test works with phone numbers of its own.
     */
    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any test, since every sign-in and profile request goes to it.
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped only after the last test of the class.
        server.stop();
    }

    /**
     * The signed-in user is held in a static field; the next test starts signed out, once the refreshes of the user
     * still on their way have answered (they would otherwise land on the next test's user).
     */
    @After
    public void signOut() throws InterruptedException {
        // Refreshes are drained only for a signed-in user; a signed-out session goes straight to
        // the reset.
        if (UserSession.isLoggedIn()) {
            AtomicInteger answered = new AtomicInteger();
            // Starts a user refresh and a VIP refresh of its own and counts their answers, so that
            // by the time both have answered the session's requests have run through.
            UserManager.pullUserInfo(null, result -> answered.incrementAndGet());
            UserManager.pullVipDetail(result -> answered.incrementAndGet());
            // The VIP answer reports nothing when it fails: wait a while for both, not for ever.
            long end = System.currentTimeMillis() + 15_000;
            // Idles the main looper on each round so answers posted there are delivered; with two
            // answers or after 15 s it goes on.
            while (answered.get() < 2 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
        // Login state is reset before the stored user info is cleared, so the next test starts
        // with neither.
        UserSession.resetLoginState();
        UserSession.clearUserInfo();
    }

    @Test
    public void signInFromTheMineCardThenTheProfileShowsTheAccount() throws Exception {
        // The app starts as a fresh install and returns the main screen with no one signed in.
        MainActivity main = StartFlow.startAsNewUser();
        // Switches to the mine tab, whose list holds the user card.
        main.findViewById(R.id.tvMine).performClick();
        idle();
        // Signed out, the card's name opens the sign-in gate; started then returns the Intent the
        // app used, which builds the gate screen.
        mineCard(main).userName.performClick();
        Intent gate = started(JiZhangLoginWxActivity.class);

        JiZhangLoginWxActivity wx = Robolectric.buildActivity(JiZhangLoginWxActivity.class, gate).setup().get();
        // WeChat sign-in needs the WeChat app, which this device lacks.
        wx.findViewById(R.id.wxLogin).performClick();
        // The click answers with a toast instead of opening anything.
        assertEquals("请先安装微信", ModuleScreens.lastToast());
        wx.findViewById(R.id.moreLogin).performClick();
        idle();
        // The more-ways sheet is a child fragment of the gate's fragment tagged "login", so it is
        // looked up through that fragment's child manager.
        Fragment loginFragment = wx.getSupportFragmentManager().findFragmentByTag("login");
        LoginBottomDialog more = (LoginBottomDialog) loginFragment.getChildFragmentManager().findFragmentByTag("login_bottom");
        // The sheet's root view is itself the one text view that carries the phone sign-in label.
        assertEquals("手机号登录", ((TextView) more.requireView()).getText().toString());
        more.requireView().performClick();
        Intent phoneScreen = started(LoginPhoneActivity.class);
        LoginPhoneActivity signUp = Robolectric.buildActivity(LoginPhoneActivity.class, phoneScreen).setup().get();

        // A new number signs up (a wrong code first): phone, SMS code, password twice; it ends signed in at the main screen.
        signUp.findViewById(R.id.register).performClick();
        // Each screen is built by hand from the Intent its predecessor started.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started(RegisterActivity.class)).setup().get();
        ((EditTextPlus) register.findViewById(R.id.phoneNumber)).setInputEditText("13812345678");
        // Tapping finds the view by its text, so the step does not depend on the button's id.
        ModuleScreens.tap(register.getWindow().getDecorView(), "下一步");
        // The captcha screen starts only after the server has answered the code request, so this
        // waits for the start instead of expecting it at once.
        RegisterCaptchaActivity code = Robolectric.buildActivity(RegisterCaptchaActivity.class, awaitStarted(RegisterCaptchaActivity.class)).setup().get();
        ((EditTextPlus) code.findViewById(R.id.captchaCode)).setInputEditText(smsTo("13812345678").equals("000000") ? "111111" : "000000");
        ModuleScreens.tap(code.getWindow().getDecorView(), "下一步");
        // The wrong code is refused with a toast and the screen stays.
        StartFlow.waitFor(() -> "验证码错误".equals(ModuleScreens.lastToast()));
        ((EditTextPlus) code.findViewById(R.id.captchaCode)).setInputEditText(smsTo("13812345678"));
        ModuleScreens.tap(code.getWindow().getDecorView(), "下一步");
        RegisterPwdActivity pwd = Robolectric.buildActivity(RegisterPwdActivity.class, awaitStarted(RegisterPwdActivity.class)).setup().get();
        ((EditTextPlus) pwd.findViewById(R.id.newPassword)).setInputEditText("secret88");
        ((EditTextPlus) pwd.findViewById(R.id.newPasswordConfirm)).setInputEditText("secret88");
        ModuleScreens.tap(pwd.getWindow().getDecorView(), "完成");
        // The last step signs the new account in; waitFor keeps checking until the server's answer
        // has been applied.
        StartFlow.waitFor(UserSession::isLoggedIn);
        // The store keys accounts by the encoded phone number, so the lookup encodes it the same
        // way the app does.
        Store.Account account = server.store().accountByPhone(ModularIdCodec.encodeId("13812345678"));
        assertEquals(account.uid, UserSession.getUserId());
        awaitStarted(MainActivity.class);
        // Every screen of the sign-up chain, down to the gate, is closing once the user lands on
        // the main screen.
        assertTrue(pwd.isFinishing() && code.isFinishing() && register.isFinishing() && signUp.isFinishing() && wx.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // A new account's default name is 用户 followed by its uid.
        assertEquals("用户" + account.uid, mineCard(main).userName.getText().toString());

        // Signed out, it signs in again with its password (a wrong one first); no sign-in screen stays under the main screen.
        JiZhangUserProfileActivity signedUp = profileScreen(main);
        // Sign-out asks for confirmation; the dialog's positive button confirms it.
        signedUp.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Goes through the gate again; phoneSignInScreen keeps the gate it built in the static
        // field.
        LoginPhoneActivity login = phoneSignInScreen(main);
        ((EditTextPlus) login.findViewById(R.id.phoneNumber)).setInputEditText("13812345678");
        EditTextPlus password = login.findViewById(R.id.phonePassword);
        // "secret" is not the registered password, so the first attempt must fail.
        password.setInputEditText("secret");
        // the field's eye shows the password, its clear icon empties the field
        ModuleScreens.onScreen(password.findViewById(R.id.passwordVisible)).performClick();
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                password.getInputEditText().getInputType());
        ModuleScreens.tap(login.getWindow().getDecorView(), "登录");
        StartFlow.waitFor(() -> "密码错误".equals(ModuleScreens.lastToast()));
        assertFalse(UserSession.isLoggedIn());
        // The clear icon empties the whole field.
        ModuleScreens.onScreen(password.findViewById(R.id.editOperation)).performClick();
        assertEquals("", password.getText().toString());

        password.setInputEditText("secret88");
        ModuleScreens.tap(login.getWindow().getDecorView(), "登录");
        StartFlow.waitFor(UserSession::isLoggedIn);
        idle();
        assertEquals(account.uid, UserSession.getUserId());
        // A successful sign-in closes both the phone screen and the gate that phoneSignInScreen
        // opened.
        assertTrue(login.isFinishing() && AccountTest.gate.isFinishing());

        mineCard(main).userName.performClick();
        Intent profile = started(JiZhangUserProfileActivity.class);
        JiZhangUserProfileActivity screen = Robolectric.buildActivity(JiZhangUserProfileActivity.class, profile).setup().get();
        idle();
        assertEquals("用户" + account.uid, ((TextView) screen.findViewById(R.id.userName)).getText().toString());
        // The profile masks the phone, keeping its first three and last four digits.
        assertEquals("138****5678", ((TextView) screen.findViewById(R.id.phoneNumber)).getText().toString());
    }

    @Test
    public void aChangedNicknameComesBackFromTheServerWhenTheLastAccountSignsInBySms() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        // StartFlow.signIn signs this number in against the server; the account is then read from
        // the store to compare the server's fields.
        StartFlow.signIn(server, "13900001111", "pw123456");
        Store.Account account = server.store().accountByPhone(ModularIdCodec.encodeId("13900001111"));
        JiZhangUserProfileActivity screen = profileScreen(main);

        screen.findViewById(R.id.nickNameLayout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.addEditText)).setText("记");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("昵称不能小于两个字符", ModuleScreens.lastToast());
        // The refused nickname never reached the server: its info holds no nick key.
        assertFalse(account.info.containsKey("nick"));

        ((EditText) dialog.findViewById(R.id.addEditText)).setText("小鱼记账");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The profile's name changes only after the server has answered, so this waits for it.
        StartFlow.waitFor(() -> "小鱼记账".equals(((TextView) screen.findViewById(R.id.userName)).getText().toString()));
        assertEquals("小鱼记账", account.info.get("nick"));
        // back on 我的, the card reads the new nickname
        assertEquals("小鱼记账", mineCard(main).userName.getText().toString());
        // 女 picked on the gender sheet is kept by the server and shown on the profile.
        screen.findViewById(R.id.genderLayout).performClick();
        idle();
        ModuleScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        // The server stores 女 as gender 2; the test waits for that value before checking the
        // screen.
        StartFlow.waitFor(() -> Integer.valueOf(2).equals(account.info.get("gender")));
        assertEquals("女", ((TextView) screen.findViewById(R.id.gender)).getText().toString());

        screen.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(UserSession.isLoggedIn());

        // The sign-in screen then offers the last account; a code sent by SMS signs it in again (a wrong one first).
        Robolectric.buildActivity(JiZhangLoginWxActivity.class, started(JiZhangLoginWxActivity.class)).setup();
        LoginWithInfoActivity last = Robolectric.buildActivity(LoginWithInfoActivity.class, started(LoginWithInfoActivity.class)).setup().get();
        // the sheet rises a moment after the screen opens; its 登录, 密码登录, 忘记密码 and agreement on the phone's screen
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View sheet = last.getWindow().getDecorView();
        // The sheet shows the last account's phone masked, first three and last four digits kept.
        assertEquals("139****1111", ((TextView) last.findViewById(R.id.tv_id)).getText().toString());
        ModuleScreens.onScreen(ModuleScreens.find(sheet, "密码登录"));
        ModuleScreens.onScreen(ModuleScreens.find(sheet, "忘记密码"));
        // The agreement box is ticked before the code request and the sign-in.
        ModuleScreens.tap(sheet, "我已阅读并同意");
        ModuleScreens.tap(sheet, "获取验证码");
        // The store's holder for the code sent to this phone; it is filled when the server sends
        // one.
        AtomicReference<String> sms = server.store().data(ModularIdCodec.encodeId("13900001111"), "sms_code", AtomicReference::new);
        StartFlow.waitFor(() -> sms.get() != null);
        ((EditTextPlus) last.findViewById(R.id.etp_sms)).setInputEditText(sms.get().equals("000000") ? "111111" : "000000");
        ModuleScreens.tap(sheet, "登录");
        StartFlow.waitFor(() -> "验证码错误".equals(ModuleScreens.lastToast()));
        assertFalse(UserSession.isLoggedIn());
        ((EditTextPlus) last.findViewById(R.id.etp_sms)).setInputEditText(sms.get());
        ModuleScreens.tap(sheet, "登录");
        StartFlow.waitFor(UserSession::isLoggedIn);
        assertTrue(last.isFinishing());
        // A profile built without an Intent shows the current user, whose nickname now comes from
        // the server.
        JiZhangUserProfileActivity again = Robolectric.buildActivity(JiZhangUserProfileActivity.class).setup().get();
        assertEquals("小鱼记账", ((TextView) again.findViewById(R.id.userName)).getText().toString());

        // Signed out again, the sheet's 忘记密码 resets the password by SMS and signs in: the sheet gets RESULT_OK and closes.
        again.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Robolectric.buildActivity(JiZhangLoginWxActivity.class, started(JiZhangLoginWxActivity.class)).setup();
        LoginWithInfoActivity sheetAgain = Robolectric.buildActivity(LoginWithInfoActivity.class, started(LoginWithInfoActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ModuleScreens.tap(sheetAgain.getWindow().getDecorView(), "忘记密码");
        // Kept so the sheet can later be handed this request's result.
        Intent forgot = started(FindPasswordActivity.class);
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, forgot).setup().get();
        ((EditTextPlus) find.findViewById(R.id.phoneNumber)).setInputEditText("13900001111");
        find.findViewById(R.id.nextStep).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BaseCaptchaActivity captcha = Robolectric.buildActivity(FindPasswordCaptchaActivity.class,
                awaitStarted(FindPasswordCaptchaActivity.class)).setup().get();
        ((EditTextPlus) captcha.findViewById(R.id.captchaCode)).setInputEditText(smsTo("13900001111"));
        captcha.findViewById(R.id.nextStep).performClick();
        FindPasswordNewPasswordActivity reset = Robolectric.buildActivity(FindPasswordNewPasswordActivity.class,
                awaitStarted(FindPasswordNewPasswordActivity.class)).setup().get();
        ((EditTextPlus) reset.findViewById(R.id.newPassword)).setInputEditText("pw654321");
        ((EditTextPlus) reset.findViewById(R.id.newPasswordConfirm)).setInputEditText("pw654321");
        reset.findViewById(R.id.finish).performClick();
        StartFlow.waitFor(UserSession::isLoggedIn);
        // The screens are built apart, so the finishing find screen's result code and data are
        // handed to the sheet by hand, as its answer to the forgot request.
        shadowOf(sheetAgain).receiveResult(forgot, shadowOf(find).getResultCode(), shadowOf(find).getResultIntent());
        assertTrue(find.isFinishing() && sheetAgain.isFinishing());
    }

    @Test
    public void theSignInScreenAfterASignOutOpensTheLastAccountOnceWhenItIsRecreated() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13900003131", "pw313131");
        JiZhangUserProfileActivity profile = profileScreen(main);
        profile.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Building the gate after a sign-out makes it start the last account's sheet.
        ActivityController<JiZhangLoginWxActivity> signIn = Robolectric.buildActivity(JiZhangLoginWxActivity.class,
                started(JiZhangLoginWxActivity.class)).setup();
        // Consumes that first start, so only starts made after the recreate remain in the queue.
        started(LoginWithInfoActivity.class);

        // Turned, the screen keeps the last account's sheet it opened and opens no second one.
        signIn.recreate();
        // Drains every start made since; none may be a second last-account sheet.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(LoginWithInfoActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void aLockPatternGuardsTheAppWhenItComesBack() throws Exception {
        // The gesture lock is a VIP feature: the account's VIP order is paid (set here, by the test).
        StartFlow.paidVip(server, "13700002222", "lock2222");
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13700002222", "lock2222");
        // VIP state arrives with a later refresh, so the test waits for it before opening the lock
        // settings.
        StartFlow.waitFor(UserManager::isVip);

        // The settings hub's 解锁密码 row opens the lock settings (the hub's list is another part's work).
        LockSettingActivity.start(main);
        LockSettingActivity lockSetting = Robolectric.buildActivity(LockSettingActivity.class, started(LockSettingActivity.class)).setup().get();
        // Turning the switch on starts the pattern-creation screen; its Intent is kept to build
        // that screen again later.
        lockSetting.findViewById(R.id.gesture_switch_button).performClick();
        Intent create = started(LockCreateActivity.class);
        LockCreateActivity creating = Robolectric.buildActivity(LockCreateActivity.class, create).setup().get();
        LockPatternView pad = patternOf(creating);
        // the line above the pad says what to do before anything is drawn
        assertTrue(LedgerBooksTest.onScreen(creating.getWindow().getDecorView(), "请绘制手势密码"));
        // A three-dot pattern is not kept.
        draw(pad, 0, 1, 2);
        assertTrue(LockUtil.getPatternString().isEmpty());
        // Five dots drawn twice, the second as confirmation, are saved and the creation screen
        // closes.
        draw(pad, 0, 1, 2, 5, 8);
        draw(pad, 0, 1, 2, 5, 8);
        assertFalse(LockUtil.getPatternString().isEmpty());
        assertTrue(creating.isFinishing());

        // The user leaves the main screen and comes back after more than five minutes: the app's foreground
        // watcher then turns the lock on (its one instance is tied to the first application of the test run).
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming the main screen runs the app's foreground watcher; the flag is set
        // in between in place of waiting out the five minutes.
        instrumentation.callActivityOnPause(main);
        LockUtil.lockEnabled = true;
        instrumentation.callActivityOnResume(main);
        // The resume starts the lock screen because the flag is on.
        Intent lock = started(LockViewActivity.class);
        LockViewActivity locked = Robolectric.buildActivity(LockViewActivity.class, lock).setup().get();
        idle();
        assertTrue(LedgerBooksTest.onScreen(locked.getWindow().getDecorView(), "请绘制手势密码"));
        // the pattern and 忘记密码 stand on the screen, not below another screen's pattern
        assertTrue(patternOf(locked).getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(LedgerBooksTest.onScreen(locked.getWindow().getDecorView(), "忘记密码"));
        // A wrong pattern keeps the lock screen open, and its tip text then contains 4.
        draw(patternOf(locked), 0, 3, 6, 7);
        Fragment lockView = locked.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(((TextView) lockView.requireView().findViewById(R.id.tipText)).getText().toString().contains("4"));
        assertFalse(locked.isFinishing());
        draw(patternOf(locked), 0, 1, 2, 5, 8);
        assertTrue(locked.isFinishing());
        // Drawing the saved pattern closes the lock screen and turns the flag back off.
        assertFalse(LockUtil.lockEnabled);

        // The lock settings' write-off screen: the pattern drawn on its pad (on screen) turns the lock off; it is set again.
        LockWriteOffActivity.start(main);
        LockWriteOffActivity off = Robolectric.buildActivity(LockWriteOffActivity.class, started(LockWriteOffActivity.class)).setup().get();
        assertTrue(patternOf(off).getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(LedgerBooksTest.onScreen(off.getWindow().getDecorView(), "请绘制手势密码"));
        draw(patternOf(off), 0, 1, 2, 5, 8);
        assertTrue(off.isFinishing() && LockUtil.getPatternString().isEmpty());
        // The kept creation Intent builds that screen again, and the same pattern drawn twice
        // saves it again.
        LockCreateActivity again = Robolectric.buildActivity(LockCreateActivity.class, create).setup().get();
        draw(patternOf(again), 0, 1, 2, 5, 8);
        draw(patternOf(again), 0, 1, 2, 5, 8);

        // Locked again, the pattern forgotten: 忘记密码 asks the account's password (a wrong one first), which
        // clears the lock and closes the lock screen.
        instrumentation.callActivityOnPause(main);
        // Same pause, flag, resume sequence as before, locking the app with the restored pattern.
        LockUtil.lockEnabled = true;
        instrumentation.callActivityOnResume(main);
        LockViewActivity lockedAgain = Robolectric.buildActivity(LockViewActivity.class, started(LockViewActivity.class)).setup().get();
        idle();
        // The lock page's forget link starts LockForgetActivity, which in turn starts the
        // phone-password screen.
        lockedAgain.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView().findViewById(R.id.forgetText).performClick();
        Robolectric.buildActivity(LockForgetActivity.class, started(LockForgetActivity.class)).setup();
        LockForgetPhoneActivity forget = Robolectric.buildActivity(LockForgetPhoneActivity.class, started(LockForgetPhoneActivity.class)).setup().get();
        View page = forget.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        ((EditTextPlus) page.findViewById(R.id.phonePassword)).setInputEditText("lock2223");
        page.findViewById(R.id.confirmBtn).performClick();
        StartFlow.waitFor(() -> "密码错误".equals(ModuleScreens.lastToast()));
        // A refused password leaves the pattern in place.
        assertFalse(LockUtil.getPatternString().isEmpty());
        ((EditTextPlus) page.findViewById(R.id.phonePassword)).setInputEditText("lock2222");
        page.findViewById(R.id.confirmBtn).performClick();
        // The correct password clears the pattern and closes both the forget screen and the lock
        // screen.
        StartFlow.waitFor(forget::isFinishing);
        assertTrue(lockedAgain.isFinishing());
        assertTrue(LockUtil.getPatternString().isEmpty());
    }

    @Test
    public void deletingTheAccountWipesItsRecordsAndReturnsToTheSplashAndSigningInAgainCanKeepIt() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13600003333", "gone3333");
        String uid = UserSession.getUserId();
        // The app's database component supplies the repository and dao the presenter needs.
        AppComponent db = AccountApp.getDatabase(AccountApp.getInstance());
        // A proxy stands in for the add-account view; every call on it returns null, so the
        // presenter can run without a screen.
        AddAccountPresenterImpl add = new AddAccountPresenterImpl((AddAccountView) Proxy.newProxyInstance(AddAccountView.class.getClassLoader(),
                new Class<?>[] {AddAccountView.class}, (p, m, args) -> null), db.getDetailRepository(), db.getBookCategoryDao());
        // Writes records into the default book for the signed-in user.
        add.createAccount(TallyDefaults.defaultId(), "1", "", 30.0, System.currentTimeMillis(), 0, "");
        add.createAccount(TallyDefaults.defaultId(), "2", "", 8.5, System.currentTimeMillis(), 0, "");
        // Both records are counted under this uid in the default book before the removal.
        assertEquals(2L, records(uid));

        JiZhangUserProfileActivity profile = Robolectric.buildActivity(JiZhangUserProfileActivity.class).setup().get();
        idle();
        profile.findViewById(R.id.removeAccountLayout).performClick();
        RemoveAccountActivity remove = Robolectric.buildActivity(RemoveAccountActivity.class, started(RemoveAccountActivity.class)).setup().get();
        // Ticking the agreement enables the remove button, which the next line checks.
        remove.findViewById(R.id.readUserAgreement).performClick();
        assertTrue(remove.findViewById(R.id.removeAccount).isEnabled());
        remove.findViewById(R.id.removeAccount).performClick();
        RemoveAccountImgTipActivity tip = Robolectric.buildActivity(RemoveAccountImgTipActivity.class,
                started(RemoveAccountImgTipActivity.class)).setup().get();
        tip.findViewById(R.id.readUserAgreement).performClick();
        tip.findViewById(R.id.confirmTv).performClick();
        RemoveAccountConfirmActivity confirm = Robolectric.buildActivity(RemoveAccountConfirmActivity.class,
                started(RemoveAccountConfirmActivity.class)).setup().get();
        // The confirm screen's button opens a dialog fragment tagged "rm_account_dialog", which
        // holds the final confirmation.
        confirm.findViewById(R.id.tv_confirm).performClick();
        idle();
        RemoveAccountConfirmDialog last = (RemoveAccountConfirmDialog) confirm.getSupportFragmentManager().findFragmentByTag("rm_account_dialog");
        assertEquals("确认注销", ((TextView) last.requireDialog().findViewById(R.id.tv_confirm)).getText().toString());
        last.requireDialog().findViewById(R.id.tv_confirm).performClick();
        // Advances the looper by 400 ms of virtual time so the step the dialog delays can run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        StartFlow.waitFor(confirm::isFinishing);

        // The removal wipes the user's local records; the count read after it is zero.
        assertEquals(0L, records(uid));
        assertFalse(UserSession.isLoggedIn());
        // The server does not delete the account at once: it marks it with is_pre_clear 1.
        assertEquals(1, server.store().account(uid).info.get("is_pre_clear"));
        // The app goes back to the splash screen after the removal.
        started(SplashActivity.class);

        // Signed in again while the server still holds it for removal, the account is offered back; keeping it
        // ends the removal and opens the main screen.
        StartFlow.signIn(server, "13600003333", "gone3333");
        JiZhangAppLoginResumeAccountCheckActivity resume = Robolectric.buildActivity(JiZhangAppLoginResumeAccountCheckActivity.class,
                started(JiZhangAppLoginResumeAccountCheckActivity.class)).setup().get();
        // This screen formats the phone as 3-4-4 digit groups joined by dashes.
        assertEquals("136-0000-3333", ((TextView) resume.findViewById(R.id.userName)).getText().toString());
        resume.findViewById(R.id.continueUseCurrentAccountBtn).performClick();
        // Keeping the account sets is_pre_clear back to 0 on the server before the main screen
        // opens.
        StartFlow.waitFor(() -> Integer.valueOf(0).equals(server.store().account(uid).info.get("is_pre_clear")));
        awaitStarted(MainActivity.class);
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void aPasswordResetBySmsThenChangedOnTheProfileLeavesOnlyTheLastOneSigningIn() throws Exception {
        // The account is made straight in the store with its password in PasswordCrypto's
        // encrypted form, the form the server compares against.
        Store.Account account = server.store().register(ModularIdCodec.encodeId("13500004444"), PasswordCrypto.encrypt("old4444"));
        MainActivity main = StartFlow.startAsNewUser();
        LoginPhoneActivity login = phoneSignInScreen(main);
        login.findViewById(R.id.findPassword).performClick();
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, started(FindPasswordActivity.class)).setup().get();
        ((EditTextPlus) find.findViewById(R.id.phoneNumber)).setInputEditText("13500004444");
        find.findViewById(R.id.nextStep).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BaseCaptchaActivity captcha = Robolectric.buildActivity(FindPasswordCaptchaActivity.class,
                awaitStarted(FindPasswordCaptchaActivity.class)).setup().get();
        ((EditTextPlus) captcha.findViewById(R.id.captchaCode)).setInputEditText(smsTo("13500004444"));
        captcha.findViewById(R.id.nextStep).performClick();

        FindPasswordNewPasswordActivity reset = Robolectric.buildActivity(FindPasswordNewPasswordActivity.class,
                awaitStarted(FindPasswordNewPasswordActivity.class)).setup().get();
        ((EditTextPlus) reset.findViewById(R.id.newPassword)).setInputEditText("new4444");
        ((EditTextPlus) reset.findViewById(R.id.newPasswordConfirm)).setInputEditText("new4445");
        reset.findViewById(R.id.finish).performClick();
        assertEquals(reset.getString(R.string.password_and_confirm_password_not_same), ModuleScreens.lastToast());
        ((EditTextPlus) reset.findViewById(R.id.newPasswordConfirm)).setInputEditText("new4444");
        reset.findViewById(R.id.finish).performClick();
        // The server holds the new password in encrypted form; the test waits until it matches.
        StartFlow.waitFor(() -> PasswordCrypto.encrypt("new4444").equals(account.pwd));
        // The reset signs the account in, as a password sign-in does: the login screens close, the main screen shows the user.
        StartFlow.waitFor(UserSession::isLoggedIn);
        assertEquals(account.uid, UserSession.getUserId());
        awaitStarted(MainActivity.class);
        // The reset closes its whole chain, including the gate that phoneSignInScreen opened.
        assertTrue(reset.isFinishing() && captcha.isFinishing() && find.isFinishing() && login.isFinishing() && gate.isFinishing());
        assertEquals("用户" + account.uid, mineCard(main).userName.getText().toString());

        // Changed again on the profile (a wrong old password first): then only that one signs in.
        JiZhangUserProfileActivity profile = profileScreen(main);
        profile.findViewById(R.id.passwordLayout).performClick();
        ModifyPasswordActivity change = Robolectric.buildActivity(ModifyPasswordActivity.class, started(ModifyPasswordActivity.class)).setup().get();
        // Its bar shows its title.
        assertNotNull("no 修改密码 on the bar", ModuleScreens.find(change.findViewById(R.id.toolbar), "修改密码"));
        ((EditTextPlus) change.findViewById(R.id.oldPassword)).setInputEditText("wrong444");
        ((EditTextPlus) change.findViewById(R.id.newPassword)).setInputEditText("next4444");
        ((EditTextPlus) change.findViewById(R.id.newPasswordConfirm)).setInputEditText("next4444");
        change.findViewById(R.id.finish).performClick();
        // A wrong old password is refused by the server, and the stored password stays as it was.
        StartFlow.waitFor(() -> "原密码错误".equals(ModuleScreens.lastToast()));
        assertEquals(PasswordCrypto.encrypt("new4444"), account.pwd);
        ((EditTextPlus) change.findViewById(R.id.oldPassword)).setInputEditText("new4444");
        // With the right old password the change goes through; the screen closes and then shows
        // its toast.
        change.findViewById(R.id.finish).performClick();
        StartFlow.waitFor(change::isFinishing);
        assertEquals("修改成功", ModuleScreens.lastToast());
        profile.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(UserSession.isLoggedIn());
        LoginPhoneActivity again = phoneSignInScreen(main);
        ((EditTextPlus) again.findViewById(R.id.phoneNumber)).setInputEditText("13500004444");
        ((EditTextPlus) again.findViewById(R.id.phonePassword)).setInputEditText("new4444");
        again.findViewById(R.id.login).performClick();
        StartFlow.waitFor(() -> "密码错误".equals(ModuleScreens.lastToast()));
        assertFalse(UserSession.isLoggedIn());
        ((EditTextPlus) again.findViewById(R.id.phonePassword)).setInputEditText("next4444");
        again.findViewById(R.id.login).performClick();
        StartFlow.waitFor(UserSession::isLoggedIn);
        assertEquals(account.uid, UserSession.getUserId());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void theBoundPhoneIsChangedAfterThePasswordAndAnSmsCodeOfTheNewOne() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13400005555", "move5555");
        Store.Account account = server.store().accountByPhone(ModularIdCodec.encodeId("13400005555"));
        JiZhangUserProfileActivity profile = profileScreen(main);
        // The phone row opens a bottom dialog as a child fragment of the profile's fragment,
        // tagged "user_phone_dialog".
        profile.findViewById(R.id.phoneLayout).performClick();
        idle();
        Fragment profileFragment = profile.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        UserPhoneBottomDialog choice = (UserPhoneBottomDialog) profileFragment.getChildFragmentManager().findFragmentByTag("user_phone_dialog");
        ModuleScreens.tap(choice.requireDialog().getWindow().getDecorView(), "更换手机号");

        ModifyPhoneActivity verify = Robolectric.buildActivity(ModifyPhoneActivity.class, started(ModifyPhoneActivity.class)).setup().get();
        ((EditTextPlus) verify.findViewById(R.id.password)).setInputEditText("wrong555");
        verify.findViewById(R.id.nextStep).performClick();
        StartFlow.waitFor(() -> "密码错误".equals(ModuleScreens.lastToast()));
        ((EditTextPlus) verify.findViewById(R.id.password)).setInputEditText("move5555");
        verify.findViewById(R.id.nextStep).performClick();
        ModifyPhoneConfirmActivity newPhone = Robolectric.buildActivity(ModifyPhoneConfirmActivity.class,
                awaitStarted(ModifyPhoneConfirmActivity.class)).setup().get();
        ((EditTextPlus) newPhone.findViewById(R.id.phoneNumber)).setInputEditText("13300006666");
        newPhone.findViewById(R.id.nextStep).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BaseCaptchaActivity captcha = Robolectric.buildActivity(ModifyPhoneCaptchaActivity.class,
                awaitStarted(ModifyPhoneCaptchaActivity.class)).setup().get();
        ((EditTextPlus) captcha.findViewById(R.id.captchaCode)).setInputEditText(smsTo("13300006666"));
        captcha.findViewById(R.id.nextStep).performClick();
        // After the change the same account object is found under the new phone's encoded key.
        StartFlow.waitFor(() -> server.store().accountByPhone(ModularIdCodec.encodeId("13300006666")) == account);
        StartFlow.waitFor(() -> "绑定成功".equals(ModuleScreens.lastToast()));
        // The old phone no longer maps to any account.
        assertEquals(null, server.store().accountByPhone(ModularIdCodec.encodeId("13400005555")));
        JiZhangUserProfileActivity again = Robolectric.buildActivity(JiZhangUserProfileActivity.class).setup().get();
        idle();
        assertEquals("133****6666", ((TextView) again.findViewById(R.id.phoneNumber)).getText().toString());
    }

    @Test
    public void myDataIsExportedToAValidEmail() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13200007777", "mail7777");
        JiZhangUserProfileActivity profile = profileScreen(main);
        profile.findViewById(R.id.userExportLayout).performClick();
        UserProfilePreviewActivity preview = Robolectric.buildActivity(UserProfilePreviewActivity.class,
                started(UserProfilePreviewActivity.class)).setup().get();
        preview.findViewById(R.id.exportButton).performClick();
        UserProfileExportCommitActivity commit = Robolectric.buildActivity(UserProfileExportCommitActivity.class,
                started(UserProfileExportCommitActivity.class)).setup().get();
        // The export sheet appears after a delay; a second of virtual time lets it show before its
        // fields are used.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        EditTextPlus email = commit.findViewById(R.id.emailEdt);
        // An address without a dot after the @ keeps the submit button disabled.
        email.setInputEditText("me@example");
        assertFalse(commit.findViewById(R.id.commitBtnTv).isEnabled());
        email.setInputEditText("me@example.com");
        assertTrue(commit.findViewById(R.id.commitBtnTv).isEnabled());
        // the sheet's 取消 and 确认导出 on the phone's screen, under the email
        ModuleScreens.onScreen(ModuleScreens.find(commit.getWindow().getDecorView(), "取消"));
        ModuleScreens.tap(commit.getWindow().getDecorView(), "确认导出");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        UserProfileExportResultActivity result = Robolectric.buildActivity(UserProfileExportResultActivity.class,
                awaitStarted(UserProfileExportResultActivity.class)).setup().get();
        idle();
        // A successful export records its time in the session.
        assertTrue(UserSession.getLastExportTime() > 0);
        List<String> texts = new ArrayList<>();
        // Gathers the text of every text view on the result screen, so the assertion can look for
        // both messages wherever they sit.
        collectTexts(result.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("导出申请已提交") && texts.contains("me@example.com"));
    }

    @Test
    public void anEmergencyContactSetInTheSecurityCentreIsKeptByTheServerAndShownAgain() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13100008888", "safe8888");
        Store.Account account = server.store().accountByPhone(ModularIdCodec.encodeId("13100008888"));
        main.findViewById(R.id.tvMine).performClick();
        // The mine tab's security row appears only after its data has loaded, so the test waits
        // for it before tapping.
        StartFlow.waitFor(() -> ModuleScreens.find(main.getWindow().getDecorView(), "账户安全中心") != null);
        ModuleScreens.tap(main.getWindow().getDecorView(), "账户安全中心");
        ActivityController<SafeActivity> safe = Robolectric.buildActivity(SafeActivity.class, started(SafeActivity.class)).setup();
        // The 去填写 link appears only after the security centre has loaded.
        StartFlow.waitFor(() -> ModuleScreens.find(safe.get().getWindow().getDecorView(), "去填写") != null);
        ModuleScreens.tap(safe.get().getWindow().getDecorView(), "去填写");
        ActivityController<AffixActivity> page = Robolectric.buildActivity(AffixActivity.class, started(AffixActivity.class)).setup();
        idle();
        TextView phone = page.get().findViewById(R.id.safePhoneTv);
        TextView email = page.get().findViewById(R.id.safeEmailTv);
        // Before anything is set, the phone row reads 未设置.
        assertEquals("未设置", phone.getText().toString());

        // The email sheet refuses an address without @, then sets one; the phone sheet sets a number.
        page.get().findViewById(R.id.firstLayout).performClick();
        ActivityController<AffixCommitActivity> sheet = Robolectric.buildActivity(AffixCommitActivity.class, started(AffixCommitActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        EditTextPlus emailInput = sheet.get().findViewById(R.id.emailEdt);
        // An address with no @ is refused with a toast and the sheet stays open.
        emailInput.setInputEditText("helper.example.com");
        ModuleScreens.tap(sheet.get().getWindow().getDecorView(), "提交");
        assertEquals("请填写正确格式的邮箱", ModuleScreens.lastToast());
        emailInput.setInputEditText("helper@example.com");
        ModuleScreens.tap(sheet.get().getWindow().getDecorView(), "提交");
        StartFlow.waitFor(sheet.get()::isFinishing);
        // Runs the finished sheet through the rest of its lifecycle so the page under it is
        // updated.
        sheet.pause().stop().destroy();
        // The page masks the email, keeping the first and last characters of the part before the
        // @.
        assertEquals("h****r@example.com", email.getText().toString());
        page.get().findViewById(R.id.thirdLayout).performClick();
        ActivityController<AffixCommitActivity> phoneSheet = Robolectric.buildActivity(AffixCommitActivity.class, started(AffixCommitActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((EditTextPlus) phoneSheet.get().findViewById(R.id.phoneNumber)).setInputEditText("13912345678");
        ModuleScreens.tap(phoneSheet.get().getWindow().getDecorView(), "提交");
        StartFlow.waitFor(phoneSheet.get()::isFinishing);
        phoneSheet.pause().stop().destroy();
        assertEquals("139****5678", phone.getText().toString());
        // the email changed after the phone leaves the phone as it is
        page.get().findViewById(R.id.firstLayout).performClick();
        ActivityController<AffixCommitActivity> emailAgain = Robolectric.buildActivity(AffixCommitActivity.class, started(AffixCommitActivity.class)).setup();
        idle();
        ((EditTextPlus) emailAgain.get().findViewById(R.id.emailEdt)).setInputEditText("hunter@example.com");
        // Submits by the button's id here instead of by its text.
        emailAgain.get().findViewById(R.id.commitBtnTv).performClick();
        StartFlow.waitFor(emailAgain.get()::isFinishing);
        emailAgain.pause().stop().destroy();
        // Changing the email again leaves the phone contact as it was.
        assertEquals("139****5678", phone.getText().toString());
        // The server keeps both contacts in an "affix" map, the phone in its encoded form.
        Map<?, ?> kept = (Map<?, ?>) account.info.get("affix");
        assertEquals(ModularIdCodec.encodeId("13912345678"), kept.get("phone"));
        assertEquals("hunter@example.com", kept.get("email"));
        page.pause().stop().destroy();
        safe.pause().stop().destroy();
        // back on 我的, the security row reads the level the contact gives
        idle();
        // The parent of the label is the whole row, whose texts include the risk level.
        View securityRow = (View) ModuleScreens.find(main.getWindow().getDecorView(), "账户安全中心").getParent();
        assertTrue(ModuleScreens.texts(securityRow).toString(), ModuleScreens.texts(securityRow).contains("中风险"));

        // Signed in again, the contact comes back from the server: the security centre marks it set, and the
        // profile's emergency row opens the page showing both.
        UserSession.resetLoginState();
        UserSession.clearUserInfo();
        StartFlow.signIn(server, "13100008888", "safe8888");
        ModuleScreens.tap(main.getWindow().getDecorView(), "账户安全中心");
        ActivityController<SafeActivity> safeAgain = Robolectric.buildActivity(SafeActivity.class, started(SafeActivity.class)).setup();
        // Waits until the security centre has loaded the contact from the server and marks it 已设置.
        StartFlow.waitFor(() -> ModuleScreens.find(safeAgain.get().getWindow().getDecorView(), "已设置") != null);
        safeAgain.pause().stop().destroy();
        JiZhangUserProfileActivity profile = profileScreen(main);
        // 已设置 stands in the 应急联系方式 row (not in 登录密码's), which opens the page
        View emergencyRow = (View) ModuleScreens.find(profile.getWindow().getDecorView(), "应急联系方式").getParent();
        assertTrue(ModuleScreens.texts(emergencyRow).toString(), ModuleScreens.texts(emergencyRow).contains("已设置"));
        // The password row of the same profile must not carry the status.
        assertFalse(ModuleScreens.texts(profile.findViewById(R.id.passwordLayout)).contains("已设置"));
        ModuleScreens.tap(profile.getWindow().getDecorView(), "应急联系方式");
        ActivityController<AffixActivity> pageAgain = Robolectric.buildActivity(AffixActivity.class, started(AffixActivity.class)).setup();
        idle();
        assertEquals("139****5678", ((TextView) pageAgain.get().findViewById(R.id.safePhoneTv)).getText().toString());
        assertEquals("h****r@example.com", ((TextView) pageAgain.get().findViewById(R.id.safeEmailTv)).getText().toString());
        pageAgain.pause().stop().destroy();
    }

    /** The sign-in gate phoneSignInScreen went through (after a sign-out, the one the sign-out opened). */
    private static JiZhangLoginWxActivity gate;

    /** The mine card's name opens the sign-in gate; its "more" offers the phone sign-in screen. */
    private static LoginPhoneActivity phoneSignInScreen(MainActivity main) {
        // Switches to the mine tab, whose first list item is the user card.
        main.findViewById(R.id.tvMine).performClick();
        idle();
        mineCard(main).userName.performClick();
        // Remembered in the static field so tests can later check that the gate closed.
        gate = Robolectric.buildActivity(JiZhangLoginWxActivity.class, started(JiZhangLoginWxActivity.class)).setup().get();
        gate.findViewById(R.id.moreLogin).performClick();
        // Runs the gate's posted work so its login fragment and child sheet exist before the
        // lookup.
        idle();
        Fragment loginFragment = gate.getSupportFragmentManager().findFragmentByTag("login");
        ((LoginBottomDialog) loginFragment.getChildFragmentManager().findFragmentByTag("login_bottom")).requireView().performClick();
        // Building the phone screen also confirms that the sheet's click started it.
        return Robolectric.buildActivity(LoginPhoneActivity.class, started(LoginPhoneActivity.class)).setup().get();
    }

    /** The signed-in user's card on the mine tab opens the profile. */
    private static JiZhangUserProfileActivity profileScreen(MainActivity main) {
        // The mine tab must be showing for mineCard to find its list.
        main.findViewById(R.id.tvMine).performClick();
        idle();
        mineCard(main).userName.performClick();
        JiZhangUserProfileActivity profile = Robolectric.buildActivity(JiZhangUserProfileActivity.class,
                started(JiZhangUserProfileActivity.class)).setup().get();
        // Runs work posted while the profile was set up, such as filling in the user's data.
        idle();
        return profile;
    }

    /** The code the server sent to the phone, once it is sent. */
    private static String smsTo(String phone) throws InterruptedException {
        // The store's holder for the code sent to this phone; if no code has been sent yet, the
        // holder is created empty and the server fills it when it sends.
        AtomicReference<String> sms = server.store().data(ModularIdCodec.encodeId(phone), "sms_code", AtomicReference::new);
        StartFlow.waitFor(() -> sms.get() != null);
        return sms.get();
    }

    /**
     * Walks the view tree depth-first and adds each text view's text, parents before children;
     * buttons and edit texts are text views and are included.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The next screen started of the kind, once a request's answer has started it. */
    private static Intent awaitStarted(Class<? extends Activity> screen) throws InterruptedException {
        // Holds the match across waitFor's rounds, since the condition runs more than once.
        AtomicReference<Intent> found = new AtomicReference<>();
        StartFlow.waitFor(() -> {
            Intent next;
            // Each round drains the started-screen queue, discarding other starts, and stops
            // draining once a match is found, so starts after it stay queued.
            while (found.get() == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found.set(next);
                }
            }
            return found.get() != null;
        });
        // Unlike started, this keeps checking until the start appears rather than failing when the
        // queue is empty.
        return found.get();
    }

    /** The user's records in the default book, as the app counts them (its queries answer on the main thread). */
    private static long records(String uid) throws InterruptedException {
        // -1 marks "no answer yet", since a real count is never negative.
        AtomicLong count = new AtomicLong(-1);
        Disposable query = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository()
                .getTotalTallyCount(uid, TallyDefaults.defaultId()).subscribe(count::set);
        StartFlow.waitFor(() -> count.get() >= 0);
        // Disposed after the first answer so later database changes do not update this count.
        query.dispose();
        return count.get();
    }

    private static LockPatternView patternOf(androidx.fragment.app.FragmentActivity screen) {
        // The pattern pad lives in the fragment placed in the screen's fragment container.
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment.requireView().findViewById(R.id.patternView);
    }

    /** Draws through the dots (0 to 8, row by row) with one finger. */
    private static void draw(LockPatternView pad, int... dots) {
        // The pad is split into a centred 3 by 3 grid of square cells; for a 300 × 360 pad the
        // cell is 100, the grid starts 30 down, and dot 5 (row 1, column 2) is touched at x 250, y
        // 180.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        // A zero cell means the pad has no size yet, and no touch would land on a dot.
        assertTrue(cell > 0);
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = (pad.getWidth() - 3 * cell) / 2 + (dots[i] % 3 + 0.5f) * cell;
            float y = (pad.getHeight() - 3 * cell) / 2 + (dots[i] / 3 + 0.5f) * cell;
            // The first dot presses the finger down and each later dot moves to it, with event
            // times one millisecond apart.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == dots.length - 1) {
                // The finger lifts at the last dot, which ends the pattern.
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Runs what the pad posted in answer to the pattern before the caller checks its effect.
        idle();
    }

    private static SkMineListItemMeBinding mineCard(MainActivity main) {
        // Runs pending work so the tab switch and the list's binding are done before the list is
        // read.
        idle();
        Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Fails early if the mine tab is not the fragment in the container.
        assertTrue(mine instanceof MineFragment);
        RecyclerView list = findRecycler(mine.requireView());
        // The first child of the list is the user card, whose data binding gives direct access to
        // its views.
        return DataBindingUtil.getBinding(list.getChildAt(0));
    }

    private static RecyclerView findRecycler(View view) {
        // Returns the first RecyclerView met in a depth-first walk, or null if the tree has none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next screen started of the kind (screens started before it are passed over). */
    private static Intent started(Class<? extends Activity> screen) {
        Intent next;
        // Drains the queue of started screens; starts of other kinds ahead of the match are lost,
        // so callers must not need them later.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        // Does not wait: if the screen has not been started yet, the test fails here.
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    private static void idle() {
        // Runs only the main-looper tasks due now; delayed tasks need idleFor with a duration.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
