package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.splash.PrivacyDialog;
import com.fennovo.jizhang.module.splash.PrivacyPermissionActivity;
import com.fennovo.jizhang.module.splash.SplashActivity;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import localserver.LocalApiServer;

import org.robolectric.Robolectric;

/** The start as a new user would go through it, for the start test and the start command. */
final class StartFlow {

    private StartFlow() {
    }

    /** The stand-in server on a free port of this machine; the app's hosts point at it. */
    static LocalApiServer startServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(LocalApiServer.PROPERTY, "http://127.0.0.1:" + port + "/");
        return new LocalApiServer().start();
    }

    /** Splash, the privacy screen with a click on agree, then the main screen it starts. */
    static MainActivity startAsNewUser() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent privacy = shadowOf(splash).getNextStartedActivityForResult().intent;
        PrivacyPermissionActivity permission = Robolectric.buildActivity(PrivacyPermissionActivity.class, privacy).setup().get();
        answerConsent(permission, true);
        assertEquals(Activity.RESULT_OK, shadowOf(permission).getResultCode());
        shadowOf(splash).receiveResult(privacy, shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Clicks agree on the privacy screen, then yes or no in the consent dialog it opens. */
    static void answerConsent(PrivacyPermissionActivity permission, boolean agree) {
        permission.findViewById(R.id.agreeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyDialog dialog = (PrivacyDialog) permission.getSupportFragmentManager().findFragmentByTag("privacy_dialog");
        dialog.getDialog().findViewById(agree ? R.id.tv_yes : R.id.tv_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background requests answer on their own threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
