package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennovo.jizhang.module.detail.QuickEditPrefs;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.setting.SettingActivity;
import com.fennovo.jizhang.module.sound.SoundManagerActivity;
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalApiServer;

/** The settings hub from the mine tab: its rows, a row opening its screen, and the paywall prompt of a gated row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi")
public class SettingsTest {

    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The signed-in user and the activated guest outlive a test; the next test starts as a new user again. */
    @After
    public void signOut() {
        UserSession.logout();
        UserSession.clearUserInfo();
        UserSession.saveGuestId("");
    }

    @Test
    public void theSettingsListShowsItsRowsAndARowOpensItsScreen() throws Exception {
        SettingActivity settings = openSettings(StartFlow.startAsNewUser());
        StartFlow.waitFor(() -> row(settings, "声音与触感") != null);
        for (String title : new String[] {"类别设置", "收支账户", "个性装扮", "导出数据"}) {
            assertNotNull(title, row(settings, title));
        }
        click(row(settings, "声音与触感"));
        assertEquals(SoundManagerActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // A switch row keeps its setting: the next settings screen shows it as it was left.
        boolean recommend = QuickEditPrefs.isTradeLike();
        SwitchCompat toggle = switchOf(row(settings, "个性化推荐"));
        assertEquals(recommend, toggle.isChecked());
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!recommend, QuickEditPrefs.isTradeLike());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        StartFlow.waitFor(() -> row(again, "个性化推荐") != null);
        assertEquals(!recommend, switchOf(row(again, "个性化推荐")).isChecked());
    }

    private static SwitchCompat switchOf(View title) {
        ViewGroup rowView = (ViewGroup) title.getParent();
        for (int i = 0; i < rowView.getChildCount(); i++) {
            if (rowView.getChildAt(i) instanceof SwitchCompat) return (SwitchCompat) rowView.getChildAt(i);
        }
        throw new AssertionError("no switch in the row");
    }

    @Test
    public void aNonVipsTapOnAGatedRowShowsThePaywallPrompt() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000021", "secret21");
        SettingActivity settings = openSettings(main);
        StartFlow.waitFor(() -> row(settings, "每月开始于") != null);
        click(row(settings, "每月开始于"));
        Fragment hub = settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SharkVipGuideDialogV2 prompt = (SharkVipGuideDialogV2) hub.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SharkVipGuideDialogV2).findFirst().orElse(null);
        assertNotNull(prompt);
        assertTrue(prompt.getDialog().isShowing());
        assertNotNull(texts(prompt.getDialog().getWindow().getDecorView()).stream().filter(t -> t.getText().length() > 0).findFirst().orElse(null));
    }

    static SettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.tvMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View entry = texts(mine.requireView()).stream().filter(t -> t.getText().toString().startsWith("设置")).findFirst().get();
        click(entry);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /** The row of the settings list whose text is the title, or null. */
    static View row(FragmentActivity screen, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        return texts(screen.getWindow().getDecorView()).stream().filter(t -> title.contentEquals(t.getText()))
                .findFirst().orElse(null);
    }

    static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<TextView> texts(View v) {
        List<TextView> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
