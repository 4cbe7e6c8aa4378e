/*
 * Checks that the home button in the currency applet's title bar returns the user to the app's
 * main screen and closes the applet. One local API server is shared by the whole class, and
 * screens opened during a test are closed after it. The test opens the discover tab and taps the
 * applet's tile. Because the launched intents are only recorded, it builds each next activity
 * itself: first the applet from the recorded route, then MainActivity from the intent the 首页 tap
 * records. It then checks that the new main screen has its tab bar and that the applet is
 * finishing.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fennovo.currency.app.module.main.SharkCurrencySappMainActivity;
import com.fennovo.jizhang.module.main.MainActivity;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The applet title bar's home button takes the user back to the app's main screen; a class of its own (screens). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SappBackToMainTest {

    /**
     * Static, so one server serves every test here; it is started before the first test and
     * stopped after the last.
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

    @After
    public void closeScreens() {
        // Runs after each test so screens opened during it do not carry over into the next test.
        ModuleScreens.closeOpened();
    }

    @Test
    public void theAppletsHomeButtonOpensTheMainScreenAndClosesTheApplet() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        // The currency applet, from the discover grid.
        main.findViewById(R.id.tvFind).performClick();
        View screen = main.getWindow().getDecorView();
        // The grid fills in later, so the tile's label is awaited before it is tapped.
        DiscoverTest.waitWithClock(() -> ModuleScreens.texts(screen).contains("汇率换算"));
        ModuleScreens.tap(screen, "汇率换算");
        // Robolectric only records the activity the tap starts, so the test reads that intent back
        // and launches it by hand.
        Intent route = shadowOf(main).getNextStartedActivity();
        // The route may not name a class, so it is resolved through the package manager and the
        // resulting activity name is written into it; buildActivity then gets an explicit
        // component, and an intent that resolves to nothing fails here.
        route.setClassName(main, main.getPackageManager().resolveActivity(route, 0).activityInfo.name);
        SharkCurrencySappMainActivity applet = ModuleScreens.keep(
                Robolectric.buildActivity(SharkCurrencySappMainActivity.class, route).setup());

        // the bar's 首页, tapped on the phone's screen
        ModuleScreens.tap(applet.getWindow().getDecorView(), "首页");
        // Lets the tap's posted work run before the started intent is read.
        ModuleScreens.settle();
        Intent home = shadowOf(applet).getNextStartedActivity();
        // Checks where the intent resolves rather than what it names, so an implicit home intent
        // also passes; the next line makes it explicit so it can be built.
        assertEquals(MainActivity.class.getName(), main.getPackageManager().resolveActivity(home, 0).activityInfo.name);
        home.setClassName(main, MainActivity.class.getName());
        MainActivity again = ModuleScreens.keep(Robolectric.buildActivity(MainActivity.class, home).setup());
        assertTrue(again.findViewById(R.id.tvFind) != null);
        // Starting main alone is not enough: the applet must also have finished itself.
        assertTrue(applet.isFinishing());
    }
}
