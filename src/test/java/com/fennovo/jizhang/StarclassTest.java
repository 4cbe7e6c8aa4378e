/*
 * Opens star class screens against the local API server, turns each one with recreate, and counts
 * the entries its lists hold afterwards. The server is started once for the class through
 * StartFlow and stopped after the class. Each screen goes through open, which keeps it in opened
 * so destroyScreens can close it after the test, last opened first. counts walks a view tree for
 * adapter sizes, and fragments walks nested fragment managers to find list fragments whose items
 * are read from their view model.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.starclass.module.author.AuthorArticleListFragment;
import com.fennovo.starclass.module.author.AuthorClassListFragment;
import com.fennovo.starclass.module.author.AuthorProfileSappActivity;
import com.fennovo.starclass.module.free.FreeClassSappActivity;
import com.fennovo.starclass.module.home.HomeActivityFragment;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The star class's fixed lists (the free classes, an author's articles, the home's sections) shown once each, also
 * after the screen is turned and made anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StarclassTest {

    /**
     * Shared by every test of the class; StartFlow keeps the same port for the whole run.
     */
    static LocalApiServer server;
    /**
     * One list for each test instance, filled only through open.
     */
    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void destroyScreens() {
        // Walks opened from its end, so the screen opened last is paused, stopped and destroyed
        // first.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ModuleScreens.settle();
    }

    @Test
    public void starClassListsKeepTheirEntriesOnceWhenTheScreenIsTurned() throws Exception {
        StartFlow.startAsNewUser();
        // the free classes: seven in each list shown
        ActivityController<FreeClassSappActivity> free = open(Robolectric.buildActivity(FreeClassSappActivity.class));
        // recreate rebuilds the activity from its saved state. A list that loaded its entries
        // again on top of restored ones would count more than seven.
        free.recreate();
        ModuleScreens.settle();
        List<Integer> counts = counts(free.get().getWindow().getDecorView(), new ArrayList<>());
        assertFalse(counts.isEmpty());
        for (int count : counts) {
            // Every list found must hold seven, not just one of them; on failure the message shows
            // all the counts.
            assertEquals(counts.toString(), 7, count);
        }
        // an author's articles: five
        ActivityController<AuthorProfileSappActivity> author = open(Robolectric.buildActivity(AuthorProfileSappActivity.class));
        author.recreate();
        ModuleScreens.settle();
        List<AuthorArticleListFragment> articles = new ArrayList<>();
        fragments(author.get().getSupportFragmentManager(), AuthorArticleListFragment.class, articles);
        assertFalse(articles.isEmpty());
        for (AuthorArticleListFragment list : articles) {
            // These lists are checked by their view model's items rather than by adapter counts.
            assertEquals(5, list.binding.getViewModel().getItems().size());
        }
        // and the author's classes: three
        List<AuthorClassListFragment> classes = new ArrayList<>();
        fragments(author.get().getSupportFragmentManager(), AuthorClassListFragment.class, classes);
        assertFalse(classes.isEmpty());
        for (AuthorClassListFragment list : classes) {
            assertEquals(List.of(3), counts(list.requireView(), new ArrayList<>()));
        }
        // the home: its three sections
        ActivityController<FragmentActivity> home = open(Robolectric.buildActivity(FragmentActivity.class));
        // The home fragment goes into android.R.id.content of a bare FragmentActivity. commitNow
        // adds it at once, so it is in the saved fragment state when recreate runs.
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeActivityFragment()).commitNow();
        home.recreate();
        ModuleScreens.settle();
        // Exactly one list in the whole window, holding the three sections.
        assertEquals(List.of(3), counts(home.get().getWindow().getDecorView(), new ArrayList<>()));
    }

    private <T extends Activity> ActivityController<T> open(ActivityController<T> screen) {
        screen.setup();
        opened.add(screen);
        ModuleScreens.settle();
        return screen;
    }

    /** The number of entries of each list under the view. */
    private static List<Integer> counts(View view, List<Integer> out) {
        // A RecyclerView with an adapter is counted and not descended into, so lists inside its
        // rows add nothing. A RecyclerView without an adapter is walked like any other ViewGroup.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            out.add(((RecyclerView) view).getAdapter().getItemCount());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                counts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static <T> void fragments(FragmentManager manager, Class<T> type, List<T> out) {
        // Depth first: a matching fragment is added before those in its child manager, so list
        // fragments nested inside other fragments are found as well.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                out.add(type.cast(fragment));
            }
            fragments(fragment.getChildFragmentManager(), type, out);
        }
    }
}
