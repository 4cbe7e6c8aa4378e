package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.databinding.SkMineListItemMeBinding;
import com.fennovo.jizhang.databinding.SkRewardItemProductBinding;
import com.fennovo.jizhang.module.invite.InviteAwardEVipActivity;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.main.VipActiveManager;
import com.fennovo.jizhang.module.main.active.MainPageDialog;
import com.fennovo.jizhang.module.message.MessageActivity;
import com.fennovo.jizhang.module.message.MessageListActivity;
import com.fennovo.jizhang.module.reward.ProductDetailActivity;
import com.fennovo.jizhang.module.reward.RewardActivity;
import com.fennovo.jizhang.module.splash.SplashActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.VipPayDialog;
import com.fennovo.jizhang.module.vipnew.MyVIPActivity;
import com.fennovo.jizhang.module.vipnew.activities.VIPSpecialOfferActivity;
import com.fennovo.jizhang.module.vipnew.experience.ExperienceVIPActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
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

/**
 * My VIP for a member, from the start and signed in, through the mine tab's VIP card; a VIP campaign from a notice and
 * from the main screen's popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        ModuleScreens.closeOpened();
        UserManager.clearUserInfo();
        UserManager.resetLoginState();
    }

    @Test
    public void aMemberSeesRenewalAndTheAdFreeTabsPlans() throws Exception {
        StartFlow.paidVip(RewardsTest.server, "13800000061", "pass1234");
        MainActivity main = RewardsTest.signedInOnTheMineTab("13800000061");
        assertTrue(UserManager.isVip());
        ModuleScreens.tap(RewardsTest.row(main, 0).getRoot(), "续费会员");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyVIPActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MyVIPActivity> controller = Robolectric.buildActivity(MyVIPActivity.class, next).setup();
        ViewGroup page = (ViewGroup) controller.get().getSupportFragmentManager().findFragmentByTag("my_vip_fragment").requireView();
        TextView bar = page.findViewById(R.id.llPay).findViewById(R.id.tvPrice);
        // a member renews: the VIP plan on sale, on the renewal bar
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return "98".equals(bar.getText().toString()) && ModuleScreens.find(page, "立即续费") != null;
        });
        // the VIP plan's privilege grid names each privilege
        assertNotNull(ModuleScreens.find(page, "解锁密码"));
        // the card's ad-free tab shows the ad-free plans (the one on sale chosen)
        ModuleScreens.tap(page, "免广告会员");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return "12".equals(bar.getText().toString()) && ModuleScreens.find(page, "3个月") != null;
        });
        ModuleScreens.onScreen(ModuleScreens.find(page, "3个月"));
        ModuleScreens.onScreen(ModuleScreens.find(page, "12个月"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aTrialVipIsClaimedByAVideoWatchedToItsEnd() throws Exception {
        MainActivity main = RewardsTest.signedInOnTheMineTab("13800000062");
        // a record of today, kept by the server
        RecordServerTest.addRecord(0, 23.0, "早饭");
        StartFlow.waitFor(() -> RewardsTest.server.requests().stream().anyMatch(r -> "record/grant/service/sync/push/data/".equals(r.get("path"))
                && String.valueOf(r.get("tally_data")).contains("早饭")));
        // points earned before (made up here) spent on 7天VIP体验 on the points page: its 7 trial days counted
        localserver.ItgPoints.earned(RewardsTest.server, UserManager.getUid(), 300);
        RewardActivity reward = RewardsTest.rewardPage(main);
        ModuleScreens.tap(RewardsTest.find(reward, SkRewardItemProductBinding.class,
                b -> ((SkRewardItemProductBinding) b).getTradeProductItem().getProp_id() == 302).getRoot(), "7天VIP体验");
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(reward).getNextStartedActivity()).setup().get();
        StartFlow.waitFor(() -> product.mBinding.getViewModel().getTotalCount() == 300);
        ModuleScreens.tap(product.mBinding.getRoot(), "立即兑换");
        ModuleScreens.onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive)).performClick();
        StartFlow.waitFor(() -> "0".equals(RewardsTest.total(reward)));
        openedAgainAsTrialVip(main, 7);
        ModuleScreens.tap(RewardsTest.row(main, 0).getRoot(), "开通会员");
        ActivityController<MyVIPActivity> vip = Robolectric.buildActivity(MyVIPActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        View page = vip.get().getSupportFragmentManager().findFragmentByTag("my_vip_fragment").requireView();
        // the trial VIP tab's entries: "记账领福利" opens the trial page
        ModuleScreens.tap(page, "体验版VIP");
        ModuleScreens.tap(page, "记账领福利");
        Intent next = shadowOf(vip.get()).getNextStartedActivity();
        assertEquals(ExperienceVIPActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ExperienceVIPActivity> trial = Robolectric.buildActivity(ExperienceVIPActivity.class, next).setup();
        View tasks = trial.get().getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(tasks, "领取") != null;
        });
        // 本周已打卡 marks today, under its weekday (the server's day)
        ViewGroup marks = tasks.findViewById(R.id.mark_view);
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < marks.getChildCount(); i++) {
            if (marks.getChildAt(i).isSelected()) marked.add(((TextView) marks.getChildAt(i)).getText().toString());
        }
        int today = LocalDate.now(ZoneId.of("Asia/Shanghai")).getDayOfWeek().getValue();
        assertEquals(List.of("一二三四五六日".substring(today - 1, today)), marked);
        // the page's title bar on top, with its rules
        ModuleScreens.onScreen(tasks.findViewById(R.id.toolBarTitle));
        ModuleScreens.onScreen(ModuleScreens.find(tasks, "规则"));
        // the video task's word, ready to claim, drawn apart from the not-open bookkeeping task's
        assertFalse(ModuleScreens.find(tasks, "领取").getCurrentTextColor() == ModuleScreens.find(tasks, "去记账").getCurrentTextColor());
        // the week's bookkeeping task is not done yet: refused
        ModuleScreens.tap(tasks, "去记账");
        assertEquals("奖励任务状态为不可领取", ModuleScreens.lastToast());
        // the video task: its confirm dialog closed by its close button, then asked again and confirmed,
        // the video watched to its end, the server grants the day
        ModuleScreens.tap(tasks, "领取");
        Dialog closed = ShadowDialog.getLatestDialog();
        ModuleScreens.onScreen(closed.findViewById(R.id.iv_close)).performClick();
        ModuleScreens.settle();
        assertFalse(closed.isShowing());
        ModuleScreens.tap(tasks, "领取");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> asked = ModuleScreens.texts(dialog);
        assertTrue(asked.toString(), asked.containsAll(List.of("看视频领VIP", "看视频领取")));
        ModuleScreens.onScreen(ModuleScreens.find(dialog, "看视频领VIP"));
        ModuleScreens.tap(dialog, "看视频领取");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return "奖励领取成功！".equals(ModuleScreens.lastToast()) && ModuleScreens.find(tasks, "已领取") != null;
        });
        assertNull(ModuleScreens.find(tasks, "领取"));
        // the exchange task: its dialog lists the config's products for trial days; WeChat on the device, the
        // 7 days' one bought by WeChat Pay makes an order that stays unpaid
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(trial.get().getPackageManager()).installPackage(wechat);
        ModuleScreens.tap(tasks, "去兑换");
        View exchange = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ModuleScreens.onScreen(ModuleScreens.find(exchange, "剩余7天体验版VIP"));
        ModuleScreens.onScreen(ModuleScreens.find(exchange, "12个月正式会员"));
        ModuleScreens.tap(exchange, "1个月正式会员");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ShadowDialog.getLatestDialog().findViewById(R.id.wxPay) != null;
        });
        ModuleScreens.onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.wxPay)).performClick();
        String order = "vip_price/vip/buy_order/" + UserManager.getUid() + "/11/";
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return RewardsTest.server.requests().stream().anyMatch(r -> String.valueOf(r.get("path")).startsWith(order));
        });
        assertFalse(UserManager.isVip());
        trial.pause().stop().destroy();
        vip.pause().stop().destroy();
        openedAgainAsTrialVip(main, 8);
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
        ModuleScreens.tap(RewardsTest.row(main, 0).getRoot(), "开通会员");
        ActivityController<MyVIPActivity> vip = Robolectric.buildActivity(MyVIPActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        View tabs = vip.get().getSupportFragmentManager().findFragmentByTag("my_vip_fragment").requireView();
        ModuleScreens.tap(tabs, "体验版VIP");
        ModuleScreens.tap(tabs, "邀请好友");
        Intent next = shadowOf(vip.get()).getNextStartedActivity();
        assertEquals(InviteAwardEVipActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<InviteAwardEVipActivity> invite = Robolectric.buildActivity(InviteAwardEVipActivity.class, next).setup();
        View page = invite.get().getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page, "你已获得30天体验版会员") != null && ModuleScreens.find(page, "好友0") != null;
        });
        // one friend counted: the invite button asks to go on
        assertNotNull(ModuleScreens.find(page, "继续邀请"));
        // each friend's row: the name, the action and the state
        List<String> texts = ModuleScreens.texts(page);
        assertEquals(List.of("好友1", "+30天", "邀请成功"), texts.subList(texts.indexOf("好友1"), texts.indexOf("好友1") + 3));
        assertEquals(List.of("好友0", "提醒Ta", "未激活"), texts.subList(texts.indexOf("好友0"), texts.indexOf("好友0") + 3));
        // the friend not yet active is reminded by its row's 提醒Ta
        ModuleScreens.tap(page, "提醒Ta");
        assertNotNull(ModuleScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提醒好友用微信登录"));
        // 活动规则: the days each friend who keeps books gives
        ModuleScreens.tap(page, "活动规则");
        assertTrue(ModuleScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("每邀请成功一位好友，你获得30天体验版会员"));
        // the page recreated (turned) lists its friends again
        ShadowDialog.getLatestDialog().dismiss();
        invite.recreate();
        View turned = invite.get().getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(turned, "你已获得30天体验版会员") != null && ModuleScreens.find(turned, "好友0") != null;
        });
        invite.pause().stop().destroy();
        vip.pause().stop().destroy();
        openedAgainAsTrialVip(main, 30);
    }

    @Test
    public void aNoticeOpensTheRenewalCampaignWhosePurchaseStaysUnpaid() throws Exception {
        // the server's editors publish the VIP campaigns' config (config item 7); the app starts afresh, its
        // public config not pulled yet (the pull time is a static of the process, kept between tests here)
        RewardsTest.server.publishConfig(7, "1", "1");
        InterfaceConfigManager.INSTANCE.setPublicSyncTime(0L);
        MainActivity main = RewardsTest.signedInOnTheMineTab("13800000064");
        MessageListActivity notices = systemNotices(main);
        View list = notices.getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(list, "会员续费特惠") != null && !VipActiveManager.INSTANCE.getActiveConfig("116").isEmpty();
        });
        assertNull(ModuleScreens.find(list, "vip_renew"));
        ModuleScreens.tap(list, "会员续费特惠");
        Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals(VIPSpecialOfferActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<VIPSpecialOfferActivity> offer = Robolectric.buildActivity(VIPSpecialOfferActivity.class, next).setup();
        View page = offer.get().getWindow().getDecorView();
        // the campaign's offers (the last one chosen)
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page, "终身") != null && ModuleScreens.find(page, "12个月") != null;
        });
        // the buy bar on its own background: the original price named, 立即抢购 a filled button
        View bar = ((ViewGroup) page.findViewById(R.id.buy_view)).getChildAt(0);
        assertNotNull(bar.getBackground());
        assertNotNull(ModuleScreens.find(bar, "原价￥"));
        assertNotNull(ModuleScreens.find(bar, "立即抢购").getBackground());
        // WeChat is on the device: the offer bought by WeChat Pay makes an order that stays unpaid
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(offer.get().getPackageManager()).installPackage(wechat);
        ModuleScreens.tap(page, "立即抢购");
        Fragment screen = offer.get().getSupportFragmentManager().findFragmentByTag("vip_s_o_fragment");
        ((VipPayDialog) screen.getChildFragmentManager().findFragmentByTag("pay_dialog")).getDialog()
                .findViewById(R.id.wxPay).performClick();
        String order = "vip_price/vip/buy_order/" + UserManager.getUid() + "/12/";
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return RewardsTest.server.requests().stream().anyMatch(r -> String.valueOf(r.get("path")).startsWith(order));
        });
        assertFalse(UserManager.isVip());
        offer.pause().stop().destroy();
    }

    @Test
    public void aNewUserBackOnTheMainScreenGetsTheRenewalCampaignsPopup() throws Exception {
        // the editors publish the campaigns (116 open); the app starts afresh, neither config pulled yet (the pull
        // times are statics of the process, kept between tests here)
        RewardsTest.server.publishConfig(7, "1", "1");
        InterfaceConfigManager.INSTANCE.setPublicSyncTime(0L);
        InterfaceConfigManager.INSTANCE.setPrivateSyncTime(0L);
        MainActivity main = StartFlow.startAsNewUser();
        // the campaigns' config (published as item 7) is in before the user signs in, as it is a moment after a start:
        // the popup is decided when the private config comes, from the campaigns' config held then
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return !VipActiveManager.INSTANCE.getActiveConfig("116").isEmpty();
        });
        StartFlow.signIn(RewardsTest.server, "13800000065", "pass1234");
        // signed in, the private config brings the campaigns' input: a user who never had VIP gets the renewal popup
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return main.getSupportFragmentManager().findFragmentByTag("main_page") instanceof MainPageDialog;
        });
        MainPageDialog popup = (MainPageDialog) main.getSupportFragmentManager().findFragmentByTag("main_page");
        popup.getDialog().findViewById(R.id.image_view).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VIPSpecialOfferActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<VIPSpecialOfferActivity> offer = Robolectric.buildActivity(VIPSpecialOfferActivity.class, next).setup();
        View page = offer.get().getWindow().getDecorView();
        // the popup's campaign offers
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page, "终身") != null && ModuleScreens.find(page, "12个月") != null;
        });
        offer.pause().stop().destroy();
    }

    @Test
    public void aNoticesArticleOpensWithItsTitle() throws Exception {
        MainActivity main = RewardsTest.signedInOnTheMineTab("13800000088");
        MessageListActivity notices = systemNotices(main);
        View list = notices.getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(list, "年底了") != null;
        });
        // the article notice opens its page under the article's title
        ModuleScreens.tap(list, "年底了");
        Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals(com.fennovo.jizhang.module.message.ScrollWebViewActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<com.fennovo.jizhang.module.message.ScrollWebViewActivity> article =
                Robolectric.buildActivity(com.fennovo.jizhang.module.message.ScrollWebViewActivity.class, next).setup();
        assertNotNull(ModuleScreens.find(article.get().getWindow().getDecorView(), "怎么做一份年度预算"));
        article.pause().stop().destroy();

        // the notices listed are read: the centre opened again counts none on 系统通知, and a newer notice counts one
        assertFalse(noticeCount(main).isShown());
        com.google.gson.JsonObject newer = new com.google.gson.JsonObject();
        newer.addProperty("id", "n9");
        newer.addProperty("create_time", java.time.LocalDateTime.now().plusMinutes(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        newer.addProperty("notice_msg", "新的一年，新的预算");
        RewardsTest.server.store().data(UserManager.getUid(), "community_user_notices", CopyOnWriteArrayList::new).add(newer);
        TextView count = noticeCount(main);
        assertTrue(count.isShown() && "1".equals(count.getText().toString()));
    }

    /** The 系统通知 row's count in the message centre, opened again from the mine tab. */
    private static TextView noticeCount(MainActivity main) throws Exception {
        ModuleScreens.tap(RewardsTest.row(main, 1).getRoot(), "消息");
        View centre = ModuleScreens.keep(Robolectric.buildActivity(MessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup()).getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(centre, "系统通知") != null;
        });
        return ((View) ModuleScreens.find(centre, "系统通知").getParent()).findViewById(R.id.tv_count);
    }

    /** The system notices' list, opened from the mine tab's message centre (both screens closed after the test). */
    private static MessageListActivity systemNotices(MainActivity main) throws Exception {
        ModuleScreens.tap(RewardsTest.row(main, 1).getRoot(), "消息");
        MessageActivity messages = ModuleScreens.keep(Robolectric.buildActivity(MessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup());
        View centre = messages.getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(centre, "系统通知") != null;
        });
        ModuleScreens.tap(centre, "系统通知");
        return ModuleScreens.keep(Robolectric.buildActivity(MessageListActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup());
    }

    /**
     * The app opened again (its start refreshes the user's VIP state): a trial VIP of the days the server kept, shown
     * on the mine card when the main screen is back.
     */
    private static void openedAgainAsTrialVip(MainActivity main, int days) throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // a trial VIP kept from before is one already: the start's refresh is waited for until it brings the days
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return UserManager.isTrialVip() && UserManager.getTrialDaysLeft() == days;
        });
        assertEquals(days, UserManager.getTrialDaysLeft());
        splash.pause().stop().destroy();
        BookkeepingScreensTest.resume(main);
        SkMineListItemMeBinding card = (SkMineListItemMeBinding) RewardsTest.row(main, 0);
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ("体验版会员剩余" + days + "天").contentEquals(card.tvVipFree.getText()) && card.tvVipFree.isShown();
        });
    }
}
