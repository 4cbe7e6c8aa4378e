package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fennovo.jizhang.common.login.PasswordCrypto;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.module.login.LoginPhoneActivity;
import com.fennovo.jizhang.module.login.LoginWxActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.widget.EditTextPlus;
import com.fennovo.jizhang.module.splash.PrivacyDialog;
import com.fennovo.jizhang.module.splash.PrivacyPermissionActivity;
import com.fennovo.jizhang.module.splash.SplashActivity;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import localserver.LocalApiServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start as a new user would go through it, for the start test and the start command. */
final class StartFlow {

    /** The server of this run (one a test class: each class runs in a JVM of its own). */
    private static LocalApiServer running;

    private StartFlow() {
    }

    /**
     * The stand-in server on a free port of this machine, the same port for the whole run (clients the app keeps
     * hold it); the app's hosts point at it.
     */
    static LocalApiServer startServer() throws Exception {
        if (System.getProperty(LocalApiServer.PROPERTY) == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty(LocalApiServer.PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
            }
        }
        running = new LocalApiServer().start();
        return running;
    }

    /**
     * Signs in on the phone sign-in screen (typing the phone and password, then login), with an account the server
     * holds for the phone (made first when it has none, as registering would).
     */
    static void signIn(LocalApiServer server, String phone, String password) throws InterruptedException {
        if (server.store().accountByPhone(ModularIdCodec.encodeId(phone)) == null) {
            server.store().register(ModularIdCodec.encodeId(phone), PasswordCrypto.encrypt(password));
        }
        settle();
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditTextPlus) login.findViewById(R.id.phoneNumber)).setInputEditText(phone);
        ((EditTextPlus) login.findViewById(R.id.phonePassword)).setInputEditText(password);
        login.findViewById(R.id.login).performClick();
        waitFor(UserSession::isLoggedIn);
    }

    /**
     * Splash, the privacy screen with a click on agree, the login guide it then shows a new user, and its trial
     * (confirmed in its dialog), which activates a guest and opens the main screen.
     */
    static MainActivity startAsNewUser() {
        // The screens of the last start are closed first: left open, every earlier test's main screen kept reacting to
        // the syncs and the database, and each test of a class ran slower than the one before.
        List<ActivityController<? extends Activity>> last = new ArrayList<>(started);
        started.clear();
        Collections.reverse(last);
        for (ActivityController<? extends Activity> screen : last) {
            screen.pause().stop();
            try {
                screen.destroy();
            } catch (IllegalStateException drawingOfTheLastTest) {
                // Destroyed: only its window, waiting to be drawn on the last test's looper (reset since), can't be
                // taken off.
            }
        }
        settle();
        // No one is signed in yet, no guest and no last account (the app keeps its user in static fields across the
        // tests of a run).
        UserSession.resetLoginState();
        UserSession.clearUserInfo();
        UserSession.discardLastAccount();
        UserSession.saveGuestId("");
        SplashActivity splash = start(Robolectric.buildActivity(SplashActivity.class));
        Intent privacy = shadowOf(splash).getNextStartedActivityForResult().intent;
        PrivacyPermissionActivity permission = start(Robolectric.buildActivity(PrivacyPermissionActivity.class, privacy));
        answerConsent(permission, true);
        assertEquals(Activity.RESULT_OK, shadowOf(permission).getResultCode());
        shadowOf(splash).receiveResult(privacy, shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginWxActivity.class.getName(), guide.getComponent().getClassName());
        LoginWxActivity login = start(Robolectric.buildActivity(LoginWxActivity.class, guide));
        View trial = login.findViewById(R.id.trial);
        assertEquals(View.VISIBLE, trial.getVisibility());
        trial.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return start(Robolectric.buildActivity(MainActivity.class, main));
    }

    /** The screens the last start opened. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private static <T extends Activity> T start(ActivityController<T> screen) {
        T shown = screen.setup().get();
        started.add(screen);
        return shown;
    }

    /** Clicks agree on the privacy screen, then yes or no in the consent dialog it opens. */
    /**
     * Lets the answers still on their way to the last user (the last test's, or the guest) arrive before the next user
     * starts or signs in (the app writes an answer's account into whoever is signed in): until the server has had no
     * new request for a second, 15 s at most.
     */
    private static void settle() {
        if (running == null) return;
        long end = System.currentTimeMillis() + 15_000;
        int seen = -1;
        long quietSince = 0;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                int now = running.requests().size();
                if (now != seen) {
                    seen = now;
                    quietSince = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - quietSince >= 1000) {
                    return;
                }
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void answerConsent(PrivacyPermissionActivity permission, boolean agree) {
        permission.findViewById(R.id.agreeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyDialog dialog = (PrivacyDialog) permission.getSupportFragmentManager().findFragmentByTag("privacy_dialog");
        dialog.getDialog().findViewById(agree ? R.id.tv_yes : R.id.tv_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background requests answer on their own threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, () -> null);
    }

    /** As waitFor, reporting what the message tells when the condition doesn't hold in time. */
    static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> message) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(message.get(), condition.getAsBoolean());
    }

    /**
     * Waits until the app's query answers what holds, asking it again only once it has answered (asked on every step,
     * the queries piled up on the one database connection under load).
     */
    static <T> void waitForAnswer(java.util.function.Supplier<io.reactivex.Observable<T>> query,
            java.util.function.Predicate<T> holds) throws InterruptedException {
        java.util.concurrent.atomic.AtomicBoolean asking = new java.util.concurrent.atomic.AtomicBoolean();
        java.util.concurrent.atomic.AtomicBoolean held = new java.util.concurrent.atomic.AtomicBoolean();
        waitFor(() -> {
            if (!held.get() && asking.compareAndSet(false, true)) {
                query.get().take(1).subscribe(answer -> {
                    held.set(holds.test(answer));
                    asking.set(false);
                }, error -> asking.set(false));
            }
            return held.get();
        });
    }

    /** The account's VIP order is paid on the stand-in server (set by the test alone), before it signs in. */
    static void paidVip(LocalApiServer server, String phone, String password) {
        Map<String, Object> paid = new HashMap<>();
        paid.put("days", 30);
        paid.put("buy_status", 1);
        paid.put("finish_date", "2099-12-31 23:59:59");
        server.store().register(ModularIdCodec.encodeId(phone), PasswordCrypto.encrypt(password)).info
                .put("vip", Collections.singletonMap("offcial_vip", paid));
    }
}
