package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fennovo.jizhang.module.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rating prompt of the main screen, shown when the user comes back after half an hour (a class of its own: the
 * app's foreground watcher counts the screens started since the application began).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PraisePromptTest {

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
    public void theRatingPromptShowsWhenTheUserComesBackAfterHalfAnHour() throws Exception {
        Set<Activity> shown = new LinkedHashSet<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Screens(shown));
        // The server's editors have published the rating prompt (config item 4: the prompt of praise.json).
        server.publishConfig(4, "1", "1");
        MainActivity main = StartFlow.startAsNewUser();

        // Every screen goes to the background; 31 minutes later the main screen comes back.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity screen : new ArrayList<>(shown)) {
            instrumentation.callActivityOnPause(screen);
            instrumentation.callActivityOnStop(screen);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);

        // The splash ad (none for a new user's few records) closes, then the prompt the server's editors set shows.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return main.getSupportFragmentManager().findFragmentByTag("praise_dialog") != null;
        });
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("praise_dialog")).requireDialog();
        List<String> texts = ModuleScreens.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("记账还顺手吗？") && texts.contains("给我们一个五星好评，鼓励我们做得更好"));
        assertEquals("我要吐槽", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString(), market.getDataString().contains(main.getPackageName()));
    }

    /** The screens started and not stopped, as the app's foreground watcher counts them. */
    private static final class Screens implements Application.ActivityLifecycleCallbacks {
        private final Set<Activity> shown;

        Screens(Set<Activity> shown) {
            this.shown = shown;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            shown.add(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            shown.remove(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
