package com.fennovo.jizhang;

import static com.fennovo.jizhang.RecordServerTest.await;
import static com.fennovo.jizhang.RecordServerTest.categories;
import static com.fennovo.jizhang.RecordServerTest.loadedCategories;
import static com.fennovo.jizhang.RecordServerTest.shown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fennovo.jizhang.module.categorysetting.CategorySettingActivity;
import com.fennovo.jizhang.module.categorysetting.CustomCategoryEditActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.setting.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The bookkeeping server's jobs RecordServerTest leaves out, signed in, reached by taps: categories renamed and deleted
 * in the settings; a class of its own (its screens stay alive).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi")
public class BookkeepingServerJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        RecordServerTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        RecordServerTest.stopServer();
    }

    @Test
    public void aCategoryAddedRenamedAndDeletedInTheSettings() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(RecordServerTest.server, "13800000031", "secret123");
        loadedCategories("expenses");
        SettingActivity settings = SettingsTest.openSettings(main);
        StartFlow.waitFor(() -> SettingsTest.row(settings, "类别设置") != null);
        SettingsTest.click(SettingsTest.row(settings, "类别设置"));
        CategorySettingActivity screen = Robolectric.buildActivity(CategorySettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        await(() -> shows(screen, "餐饮"), () -> shown(screen));
        ModuleScreens.tap(screen.getWindow().getDecorView(), "添加类别");
        editCategory(screen, "奶茶");

        // The custom row's edit button renames it, its minus button deletes it.
        rowButton(screen, "奶茶", R.id.delete_btn).performClick();
        editCategory(screen, "咖啡");
        await(() -> shows(screen, "咖啡") && !shows(screen, "奶茶"), () -> shown(screen));
        rowButton(screen, "咖啡", R.id.more_button).performClick();
        await(() -> !shows(screen, "咖啡"), () -> shown(screen));
        assertTrue(categories("expenses").stream().noneMatch(c -> c.category().category_name().matches("奶茶|咖啡")));
    }

    /** The category editor the screen opened: the name typed, done, until the screen shows it. */
    static void editCategory(Activity from, String name) throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        await(() -> {
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (CustomCategoryEditActivity.class.getName().equals(next.getComponent().getClassName())) started.add(next);
            }
            return !started.isEmpty();
        });
        ActivityController<CustomCategoryEditActivity> editor =
                Robolectric.buildActivity(CustomCategoryEditActivity.class, started.get(0)).setup();
        ((EditText) editor.get().findViewById(R.id.et_cate_name)).setText(name);
        editor.get().findViewById(R.id.tvDone).performClick();
        await(() -> shows(from, name), () -> shown(from));
        editor.pause().stop().destroy();
    }

    /** Whether the screen shows the text, after its frames (lists lay out their rows on a frame). */
    static boolean shows(Activity screen, String text) {
        ModuleScreens.settle();
        return shown(screen).contains(text);
    }

    /** A button of the list row that shows the name. */
    static View rowButton(Activity screen, String name, int button) {
        View row = ModuleScreens.find(screen.getWindow().getDecorView(), name);
        while (row.findViewById(button) == null) row = (View) row.getParent();
        return row.findViewById(button);
    }
}
