package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.common.user.VIPDetailInfo;
import com.fennovo.jizhang.module.feedback.SkFeedbackActivity;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.setting.SettingActivity;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.skin.ThemeActivity;
import com.fennovo.jizhang.module.skin.ThemePreviewActivity;
import com.fennovo.jizhang.module.user.UserManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import localserver.LocalApiServer;

/** Feedback sent from the mine tab comes back in its list; a theme applied by a VIP recolours the next screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi")
public class FeedbackThemeTest {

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
    public void feedbackSentComesBackInTheList() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        main.findViewById(R.id.tvMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SettingsTest.click(SettingsTest.texts(mine.requireView()).stream()
                .filter(t -> t.getText().toString().startsWith("意见反馈")).findFirst().get());
        Intent open = shadowOf(main).getNextStartedActivity();
        SkFeedbackActivity feedback = Robolectric.buildActivity(SkFeedbackActivity.class, open).setup().get();

        EditText input = feedback.findViewById(R.id.sendText);
        input.setText("   ");
        feedback.findViewById(R.id.sendBtn).performClick();
        for (String message : new String[] {"图表页希望能按周对比", "导出的表格能加上备注吗"}) {
            input.setText(message);
            feedback.findViewById(R.id.sendBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        StartFlow.waitFor(() -> SettingsTest.row(feedback, "导出的表格能加上备注吗") != null);
        Thread.sleep(300);

        SkFeedbackActivity again = Robolectric.buildActivity(SkFeedbackActivity.class, open).setup().get();
        StartFlow.waitFor(() -> SettingsTest.row(again, "导出的表格能加上备注吗") != null);
        assertNotNull(SettingsTest.row(again, "图表页希望能按周对比"));
        RecyclerView list = again.findViewById(R.id.feedback_list) != null ? again.findViewById(R.id.feedback_list) : null;
        if (list != null) assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aThemeAppliedRecoloursTheNextScreen() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000031", "secret31");
        // Paid VIP, set by the test alone.
        UserManager.getUserInfo().vip = new VIPDetailInfo(0, 0, 365, 1, "2099-01-01 00:00:00");
        int skinBefore = SkinManager.INSTANCE.loadSkinId();
        SettingActivity settings = SettingsTest.openSettings(main);
        StartFlow.waitFor(() -> SettingsTest.row(settings, "个性装扮") != null);
        SettingsTest.click(SettingsTest.row(settings, "个性装扮"));
        Intent themes = shadowOf(settings).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), themes.getComponent().getClassName());
        ThemeActivity themeScreen = Robolectric.buildActivity(ThemeActivity.class, themes).setup().get();
        StartFlow.waitFor(() -> SettingsTest.row(themeScreen, "火焰橙") != null);
        SettingsTest.click(SettingsTest.row(themeScreen, "火焰橙"));
        Intent preview = shadowOf(themeScreen).getNextStartedActivityForResult().intent;
        assertEquals(ThemePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ThemePreviewActivity previewScreen = Robolectric.buildActivity(ThemePreviewActivity.class, preview).setup().get();
        previewScreen.findViewById(R.id.tv_action).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(previewScreen).getResultCode());

        SettingActivity next = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TypedValue primary = new TypedValue();
        next.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(ContextCompat.getColor(next, R.color.orangeThemeColor), primary.data);
        assertEquals(0xFFFF8C3BL, primary.data & 0xFFFFFFFFL);
        SkinManager.INSTANCE.saveSkinId(skinBefore);
    }
}
