/*
 * Starts the app for inspection rather than to test behaviour. With a local API server running, it
 * either follows the launcher path through StartFlow.startAsNewUser or builds the activity named
 * by the launch.activity system property. It then prints the decor view tree through dump and
 * draws the decor view into a PNG under target/screenshots named after the activity's simple class
 * name.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fennovo.jizhang.module.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import localserver.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): with the stand-in server running, starts as a new user would (splash, a click on
 * the privacy consent, the main screen), or runs -Dlaunch.activity=fully.qualified.Name; prints the screen's view
 * tree and writes app/target/screenshots/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {

    @Test
    public void launch() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        LocalApiServer server = StartFlow.startServer();
        String name = System.getProperty("launch.activity");
        Activity activity;
        // An unset or empty property selects the launcher path.
        if (name == null || name.isEmpty()) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
            // The manifest's launcher entry must be SplashActivity before the new-user flow is
            // run.
            assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
            activity = StartFlow.startAsNewUser();
        } else {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            activity = Robolectric.buildActivity(cls, new Intent().setClassName(context, name)).setup().get();
        }
        System.out.println("LAUNCHED " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes the draw
        // render real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots", activity.getClass().getSimpleName() + ".png");
        // The directory is resolved against the working directory of the test run and is created
        // if it is missing.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("SCREENSHOT " + out.getAbsolutePath());
        server.stop();
    }

    static void dump(View v, String indent) {
        // Prints one line per view, depth first, each child indented two spaces more than its
        // parent. A line holds the class name, then the id's resource entry name or, when the id
        // has no entry, the id in hex. Then come any TextView text in quotes and " (hidden)" for a
        // view that is not VISIBLE.
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() != View.VISIBLE) sb.append(" (hidden)");
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
