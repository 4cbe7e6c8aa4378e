package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovo.jizhang.databinding.SkMineListItemMeBinding;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vipnew.MyVIPActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** My VIP for a member, from the start and signed in, through the mine tab's VIP card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp-xhdpi")
public class VipPagesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        RewardsTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        RewardsTest.stopServer();
    }

    @After
    public void signOut() {
        UserManager.clearUserInfo();
        UserManager.resetLoginState();
    }

    @Test
    public void aMemberSeesRenewalAndTheAdFreeTabsPlans() throws Exception {
        StartFlow.paidVip(RewardsTest.server, "13800000061", "pass1234");
        MainActivity main = RewardsTest.signedInOnTheMineTab("13800000061");
        assertTrue(UserManager.isVip());
        ((SkMineListItemMeBinding) RewardsTest.row(main, 0)).vipLayout.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyVIPActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MyVIPActivity> controller = Robolectric.buildActivity(MyVIPActivity.class, next).setup();
        ViewGroup page = (ViewGroup) controller.get().getSupportFragmentManager().findFragmentByTag("my_vip_fragment").requireView();
        TextView price = null;
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.tvPrice) price = (TextView) page.getChildAt(i);
        }
        TextView bar = price;
        // a member renews: the VIP plan on sale, on the renewal bar
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return "98".equals(bar.getText().toString()) && ModuleScreens.find(page, "立即续费") != null;
        });
        // the card's ad-free tab shows the ad-free plans (the one on sale chosen)
        ModuleScreens.tap(page, "免广告会员");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return "12".equals(bar.getText().toString());
        });
        assertNotNull(ModuleScreens.find(page, "3个月"));
        controller.pause().stop().destroy();
    }
}
