package com.fennovo.jizhang;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovo.course.module.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The finance course from the start: the course home lists the server's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseTest {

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
    public void courseHomeListsTheCatalogue() throws Exception {
        StartFlow.startAsNewUser();
        Activity course = Robolectric.buildActivity(MainActivity.class).setup().get();
        shows(course, "基金入门课");
        assertTrue(texts(course.getWindow().getDecorView()).contains("小白理财训练营"));
    }

    /** Waits until the screen shows the text. */
    static void shows(Activity activity, String text) throws InterruptedException {
        try {
            StartFlow.waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(activity.getClass().getSimpleName() + " shows " + texts(activity.getWindow().getDecorView())
                    + " not " + text + "; requests " + server.requests(), e);
        }
    }

    static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            all.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }
}
