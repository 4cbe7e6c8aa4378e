package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fennovo.jizhang.module.addaccount.AddAccountActivity;
import com.fennovo.jizhang.module.chart.ChartFragment;
import com.fennovo.jizhang.module.detail.DetailFragment;
import com.fennovo.jizhang.module.discover.SkDiscoverFragment;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.me.mine2.MineFragment;
import com.fennovo.jizhang.module.splash.PrivacyDialog;
import com.fennovo.jizhang.module.splash.PrivacyPermissionActivity;
import com.fennovo.jizhang.module.splash.SplashActivity;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start as a new user: splash, privacy consent, main screen, its tabs and the add button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void consentLeadsToMainWithFourTabs() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        for (int id : new int[] {R.id.tvHome, R.id.tvRecord, R.id.tvFind, R.id.tvMine}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        assertTrue(shown(main) instanceof DetailFragment);
        StartFlow.waitFor(() -> !server.guests().isEmpty());

        main.findViewById(R.id.tvRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof ChartFragment);
        Fragment chart = shown(main);
        chart.requireView().findViewById(R.id.month).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chart.getChildFragmentManager().findFragmentByTag(ChartFragment.DATE_TYPE_MONTH).isVisible());
        main.findViewById(R.id.tvFind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof SkDiscoverFragment);
        main.findViewById(R.id.tvMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MineFragment);

        main.findViewById(R.id.tv_add).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddAccountActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(AddAccountActivity.class, add).setup().get().isFinishing());
    }

    @Test
    public void decliningConsentFinishesTheSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent privacy = shadowOf(splash).getNextStartedActivityForResult().intent;
        PrivacyPermissionActivity permission = Robolectric.buildActivity(PrivacyPermissionActivity.class, privacy).setup().get();
        StartFlow.answerConsent(permission, false);
        shadowOf(splash).receiveResult(privacy, shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());
        assertTrue(splash.isFinishing());
        assertFalse(shadowOf(splash).peekNextStartedActivity() != null
                && MainActivity.class.getName().equals(shadowOf(splash).peekNextStartedActivity().getComponent().getClassName()));
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
