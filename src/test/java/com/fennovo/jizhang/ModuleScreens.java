package com.fennovo.jizhang;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Finding and tapping what a module's screen shows, for the module tests. */
public final class ModuleScreens {

    private ModuleScreens() {
    }

    /** The screens a test opened, closed after it (their subscribers would react in the next test). */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screen of the controller, closed after the test. */
    static <T extends Activity> T keep(ActivityController<T> controller) {
        opened.add(controller);
        return controller.get();
    }

    /** Closes the screens the test opened, the last first. */
    static void closeOpened() {
        Collections.reverse(opened);
        opened.stream().filter(c -> !c.get().isDestroyed()).forEach(c -> c.pause().stop().destroy());
        opened.clear();
    }

    /** Runs the main looper's tasks and frames for a while (layouts and rebinds wait for a frame). */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The texts of the text views under the view, in tree order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown text view whose text starts with the text. */
    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).startsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: the text view, or the row or button around it that takes the tap. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        onScreen(view).performClick();
        settle();
    }

    /** Scrolls the view into the window as a user would, and checks that it shows there, more than a pixel each way. */
    public static View onScreen(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        Rect shown = new Rect();
        assertTrue(view + " is not on the screen",
                view.getGlobalVisibleRect(shown) && shown.width() > 1 && shown.height() > 1);
        return view;
    }

    /** The text of the last toast, a plain one or one with its own text view (the toast helper's). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() instanceof TextView) {
            return ((TextView) toast.getView()).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
