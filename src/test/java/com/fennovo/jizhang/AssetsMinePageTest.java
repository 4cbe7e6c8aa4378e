package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fennovo.assets.manager.app.R;
import com.fennovo.assets.manager.app.module.SharkAssetsHomeActivity;
import com.fennovo.assets.manager.app.module.SharkAssetsSappHomeActivity;
import com.fennovo.assets.manager.app.module.about.SharkAssetsSappAboutActivity;
import com.fennovo.assets.manager.app.module.userprofile.SharkAssetsUserProfileActivity;
import com.fennovo.jizhang.common.login.PasswordCrypto;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.module.login.LoginBottomDialog;
import com.fennovo.jizhang.module.login.LoginPhoneActivity;
import com.fennovo.jizhang.module.user.JiZhangLoginWxActivity;
import com.fennovo.jizhang.widget.EditTextPlus;
import com.fennovo.sapp.common.SappBottomDialog;

import java.util.Arrays;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Job: the assets manager's mine page from its own launcher (sign-in, the account, profile, rate) and its applet's about. */
@RunWith(RobolectricTestRunner.class)
public class AssetsMinePageTest {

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
    public void signOut() {
        UserSession.clearUserInfo();
        UserSession.resetLoginState();
        UserSession.detach();
    }

    @Test
    public void theMinePageSignsInShowsTheAccountAndItsRowsOpenTheirScreens() throws Exception {
        server.store().register(ModularIdCodec.encodeId("13800000075"), PasswordCrypto.encrypt("assets75"));
        StartFlow.startAsNewUser();
        ActivityController<SharkAssetsHomeActivity> controller = Robolectric.buildActivity(SharkAssetsHomeActivity.class).setup();
        SharkAssetsHomeActivity home = controller.get();
        home.findViewById(R.id.mineTab).performClick();
        ModuleScreens.settle();
        View mine = home.getWindow().getDecorView();
        assertTrue(ModuleScreens.texts(mine).containsAll(Arrays.asList("未登录", "密码锁", "推荐给好友", "去评价", "意见反馈", "版本")));

        // signed out, the name leads to the sign-in; its "more" offers the phone sign-in
        ModuleScreens.tap(mine, "未登录");
        ShadowActivity.IntentForResult gate = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(JiZhangLoginWxActivity.class.getName(), gate.intent.getComponent().getClassName());
        controller.pause();
        ActivityController<JiZhangLoginWxActivity> wxController = Robolectric.buildActivity(JiZhangLoginWxActivity.class, gate.intent).setup();
        JiZhangLoginWxActivity wx = wxController.get();
        wx.findViewById(com.fennovo.jizhang.R.id.moreLogin).performClick();
        ModuleScreens.settle();
        Fragment loginFragment = wx.getSupportFragmentManager().findFragmentByTag("login");
        ((LoginBottomDialog) loginFragment.getChildFragmentManager().findFragmentByTag("login_bottom")).requireView().performClick();
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class, shadowOf(wx).getNextStartedActivity()).setup().get();
        ((EditTextPlus) login.findViewById(com.fennovo.jizhang.R.id.phoneNumber)).setInputEditText("13800000075");
        ((EditTextPlus) login.findViewById(com.fennovo.jizhang.R.id.phonePassword)).setInputEditText("assets75");
        login.findViewById(com.fennovo.jizhang.R.id.login).performClick();
        StartFlow.waitFor(UserSession::isLoggedIn);

        // back on the page, the signed-in account's name
        shadowOf(home).receiveResult(gate.intent, shadowOf(wx).getResultCode(), shadowOf(wx).getResultIntent());
        wxController.pause().stop().destroy();
        controller.resume();
        String name = UserSession.getUserInfo().nickname();
        StartFlow.waitFor(() -> ModuleScreens.texts(mine).contains(name));

        // the name now opens the profile with the account's phone
        ModuleScreens.tap(mine, name);
        SharkAssetsUserProfileActivity profile = Robolectric.buildActivity(SharkAssetsUserProfileActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        StartFlow.waitFor(() -> ModuleScreens.texts(profile.getWindow().getDecorView()).contains("138****0075"));

        // rate asks the app market
        ModuleScreens.tap(mine, "去评价");
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        controller.pause().stop().destroy();

        // the applet (its desktop shortcut's screen): its menu's about shows the about text
        ActivityController<SharkAssetsSappHomeActivity> applet = Robolectric.buildActivity(SharkAssetsSappHomeActivity.class).setup();
        applet.get().findViewById(com.fennovo.sapp.common.R.id.sappMenu).performClick();
        ModuleScreens.settle();
        SappBottomDialog menu = (SappBottomDialog) applet.get().getSupportFragmentManager().findFragmentByTag("SappBottomDialog");
        ModuleScreens.tap(menu.getDialog().getWindow().getDecorView(), "关于");
        SharkAssetsSappAboutActivity about = Robolectric.buildActivity(SharkAssetsSappAboutActivity.class,
                shadowOf(applet.get()).getNextStartedActivity()).setup().get();
        ModuleScreens.settle();
        assertTrue(ModuleScreens.texts(about.getWindow().getDecorView()).contains("无需输入银行信息的超安全资产管家，定期手动更新或开启记账自动更新余额功能，即可轻松掌控你的资产状况"));
        applet.pause().stop().destroy();
    }
}
