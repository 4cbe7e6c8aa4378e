/*
 * One test walks the forgotten-pattern path. A signed-in user with a saved pattern comes back to
 * the app and sees the lock screen. Tapping forget leads through two screens to 退出登录, which signs
 * out, clears the pattern and shows the WeChat login screen. Signing in again by phone leaves the
 * app unlocked. Robolectric does not run started activities, so each next screen is built from the
 * intent that started() finds in the application's queue. Because started() consumes what it
 * skips, the order of its calls must follow the order the screens were started.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.module.lock.LockForgetActivity;
import com.fennovo.jizhang.module.lock.LockForgetPhoneActivity;
import com.fennovo.jizhang.module.lock.LockUtil;
import com.fennovo.jizhang.module.lock.LockViewActivity;
import com.fennovo.jizhang.module.login.LoginBottomDialog;
import com.fennovo.jizhang.module.login.LoginPhoneActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.user.JiZhangLoginWxActivity;
import com.fennovo.jizhang.widget.EditTextPlus;
import com.star.lockpattern.widget.LockPatternView;

import java.util.Arrays;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job: a forgotten lock pattern: the lock screen's 忘记密码 signs the account out, clears the lock, and a sign-in opens the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LockForgetTest {

    /**
     * Shared by the class; started before and stopped after all tests.
     */
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theForgetPagesSignOutClearTheLockAndASignInOpensTheApp() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13700004444", "forget44");
        // a pattern set before (its drawing is AccountTest's)
        LockUtil.savePattern(Arrays.asList(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(0, 1),
                LockPatternView.Cell.of(0, 2), LockPatternView.Cell.of(1, 2)));

        // the app comes back locked; the pattern is forgotten
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing, setting the flag, then resuming makes the main screen start the lock screen.
        // started() below throws if it did not.
        instrumentation.callActivityOnPause(main);
        LockUtil.lockEnabled = true;
        instrumentation.callActivityOnResume(main);
        ActivityController<LockViewActivity> locked = Robolectric.buildActivity(LockViewActivity.class, started(LockViewActivity.class)).setup();
        // Idles the looper so the lock fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment lockView = locked.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        lockView.requireView().findViewById(R.id.forgetText).performClick();
        // The middle forget screen is built and destroyed at once; the test then takes the phone
        // screen it started from the queue.
        Robolectric.buildActivity(LockForgetActivity.class, started(LockForgetActivity.class)).setup().pause().stop().destroy();
        ActivityController<LockForgetPhoneActivity> forget = Robolectric.buildActivity(LockForgetPhoneActivity.class,
                started(LockForgetPhoneActivity.class)).setup();

        // 退出登录: signed out, the lock cleared, the lock screen closed and the sign-in shown
        ModuleScreens.tap(forget.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView(), "退出登录");
        // Waits for the lock screen to finish after the sign-out.
        StartFlow.waitFor(locked.get()::isFinishing);
        assertTrue(forget.get().isFinishing());
        assertFalse(UserSession.isLoggedIn());
        // The saved pattern is gone: its string is empty.
        assertTrue(LockUtil.getPatternString().isEmpty());
        // Taken now, before later calls to started() skip past it and drop it from the queue.
        Intent gate = started(JiZhangLoginWxActivity.class);
        locked.pause().stop().destroy();
        forget.pause().stop().destroy();

        // signing in again by phone opens the app, unlocked
        ActivityController<JiZhangLoginWxActivity> wxController = Robolectric.buildActivity(JiZhangLoginWxActivity.class, gate).setup();
        JiZhangLoginWxActivity wx = wxController.get();
        wx.findViewById(R.id.moreLogin).performClick();
        // Lets the login fragment's transaction run before it is found by tag.
        ModuleScreens.settle();
        Fragment loginFragment = wx.getSupportFragmentManager().findFragmentByTag("login");
        ((LoginBottomDialog) loginFragment.getChildFragmentManager().findFragmentByTag("login_bottom")).requireView().performClick();
        ActivityController<LoginPhoneActivity> loginController = Robolectric.buildActivity(LoginPhoneActivity.class, started(LoginPhoneActivity.class)).setup();
        LoginPhoneActivity login = loginController.get();
        // the number signed in with before is prefilled in clear
        assertTrue("13700004444".equals(((EditTextPlus) login.findViewById(R.id.phoneNumber)).getPhoneNumber()));
        ((EditTextPlus) login.findViewById(R.id.phoneNumber)).setInputEditText("13700004444");
        ((EditTextPlus) login.findViewById(R.id.phonePassword)).setInputEditText("forget44");
        // Taps the login button after both fields are filled.
        ModuleScreens.tap(login.getWindow().getDecorView(), "登录");
        StartFlow.waitFor(UserSession::isLoggedIn);
        StartFlow.waitFor(login::isFinishing);
        // The same pause, flag and resume as before. With the pattern cleared, no lock screen must
        // be started.
        instrumentation.callActivityOnPause(main);
        LockUtil.lockEnabled = true;
        instrumentation.callActivityOnResume(main);
        assertFalse(nextStarted(LockViewActivity.class));
        loginController.pause().stop().destroy();
        wxController.pause().stop().destroy();
    }

    private static Intent started(Class<?> screen) {
        // Takes intents from the queue one by one, dropping each that does not match, including
        // those without a component. The queue is empty when null comes back.
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        // Reached only when the queue runs out without a match.
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    private static boolean nextStarted(Class<?> screen) {
        // Turns started()'s failure into false. Either way, the intents it looked at are consumed.
        try {
            started(screen);
            return true;
        } catch (AssertionError none) {
            return false;
        }
    }
}
