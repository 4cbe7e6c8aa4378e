package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovo.jizhang.databinding.SkMineListItemMeBinding;
import com.fennovo.jizhang.databinding.SkMyEvipItemActivityLayoutBinding;
import com.fennovo.jizhang.module.invite.InviteAwardEVipActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vipnew.MyVIPActivity;
import com.fennovo.jizhang.module.vipnew.experience.ExperienceVIPActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void aTrialVipIsClaimedByAVideoWatchedToItsEnd() throws Exception {
        MainActivity main = RewardsTest.signedInOnTheMineTab("13800000062");
        ((SkMineListItemMeBinding) RewardsTest.row(main, 0)).vipLayout.performClick();
        ActivityController<MyVIPActivity> vip = Robolectric.buildActivity(MyVIPActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        View page = vip.get().getSupportFragmentManager().findFragmentByTag("my_vip_fragment").requireView();
        // the trial VIP tab's entries: "记账领福利" opens the trial page
        ModuleScreens.tap(page, "体验版VIP");
        SkMyEvipItemActivityLayoutBinding entries = (SkMyEvipItemActivityLayoutBinding) RewardsTest.find(vip.get(),
                SkMyEvipItemActivityLayoutBinding.class, b -> true);
        entries.llEvipActivity.performClick();
        Intent next = shadowOf(vip.get()).getNextStartedActivity();
        assertEquals(ExperienceVIPActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ExperienceVIPActivity> trial = Robolectric.buildActivity(ExperienceVIPActivity.class, next).setup();
        View tasks = trial.get().getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(tasks, "领取") != null;
        });
        // the week's bookkeeping task is not done yet: refused
        ModuleScreens.tap(tasks, "去记账");
        assertEquals("奖励任务状态为不可领取", ModuleScreens.lastToast());
        // the video task: confirmed, the video watched to its end, the server grants the day
        ModuleScreens.tap(tasks, "领取");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return "奖励领取成功！".equals(ModuleScreens.lastToast()) && ModuleScreens.find(tasks, "已领取") != null;
        });
        assertNull(ModuleScreens.find(tasks, "领取"));
        trial.pause().stop().destroy();
        vip.pause().stop().destroy();
    }

    @Test
    public void invitedFriendsWhoKeptBooksEarnTrialDays() throws Exception {
        MainActivity main = RewardsTest.signedInOnTheMineTab("13800000063");
        // two friends took the invite on the share's web page (not in the app): one has kept books since
        List<Map<String, Object>> friends = RewardsTest.server.store().data(UserManager.getUid(), "vip_friends", CopyOnWriteArrayList::new);
        for (int status = 1; status >= 0; status--) {
            Map<String, Object> friend = new HashMap<>();
            friend.put("nickname", "好友" + status);
            friend.put("status", status);
            friends.add(friend);
        }
        ((SkMineListItemMeBinding) RewardsTest.row(main, 0)).vipLayout.performClick();
        ActivityController<MyVIPActivity> vip = Robolectric.buildActivity(MyVIPActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ModuleScreens.tap(vip.get().getSupportFragmentManager().findFragmentByTag("my_vip_fragment").requireView(), "体验版VIP");
        ((SkMyEvipItemActivityLayoutBinding) RewardsTest.find(vip.get(), SkMyEvipItemActivityLayoutBinding.class, b -> true))
                .llEvipInvite.performClick();
        Intent next = shadowOf(vip.get()).getNextStartedActivity();
        assertEquals(InviteAwardEVipActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<InviteAwardEVipActivity> invite = Robolectric.buildActivity(InviteAwardEVipActivity.class, next).setup();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(invite.get().getWindow().getDecorView(), "你已获得30天体验版会员") != null;
        });
        invite.pause().stop().destroy();
        vip.pause().stop().destroy();
    }
}
