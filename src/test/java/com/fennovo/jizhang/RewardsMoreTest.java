/*
 * Exercises the rewards side of the app against the server that RewardsTest starts: check-in and
 * badges, exchanges of points for products and their use, the great lotto, lucky codes, a
 * questionnaire's lottery and the sign-in streak dialog. Tests sign in on the mine tab or on the
 * rewards page through RewardsTest, and each later screen is built by open from the intent
 * Robolectric recorded. Point totals are read from the rewards page through RewardsTest.total and
 * checked against sums traced step by step, with earnPoints supplying a known starting figure.
 * After each test, the opened screens are closed and the user is signed out, so the next test
 * signs in again from nothing.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fennovo.jizhang.databinding.SkRewardItemLotteryItemBinding;
import com.fennovo.jizhang.databinding.SkRewardItemProductBinding;
import com.fennovo.jizhang.databinding.SkRewardItemTaskBinding;
import com.fennovo.jizhang.databinding.SkRewardItemTitleBinding;
import com.fennovo.jizhang.databinding.SkRewardItemTotalAndMarkBinding;
import com.fennovo.jizhang.module.achievement.SignInDialog;
import com.fennovo.jizhang.module.badge.BadgeActivity;
import com.fennovo.jizhang.module.badge.BadgeDialog;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.message.MessageActivity;
import com.fennovo.jizhang.module.message.MessageListActivity;
import com.fennovo.jizhang.module.questionnaire.QuestionnaireActivity;
import com.fennovo.jizhang.module.questionnaire.lucky.LuckyActivity;
import com.fennovo.jizhang.module.reward.ProductDetailActivity;
import com.fennovo.jizhang.module.reward.RewardActivity;
import com.fennovo.jizhang.module.reward.TradeRecordsActivity;
import com.fennovo.jizhang.module.reward.WinningRecordActivity;
import com.fennovo.jizhang.module.reward.greatlotto.GreatLottoActivity;
import com.fennovo.jizhang.module.reward.luckycode.LuckyCodeDetailActivity;
import com.fennovo.jizhang.module.reward.luckycode.LuckyCodePageActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.tradesdk.module.redpacket.TradeRedPacketListActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Badges, the exchange records with a make-up card used, the great lotto and the winning records, from the start
 * and signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RewardsMoreTest {

    /**
     * Start and stop go through RewardsTest, so this class runs on the same server setup as that
     * one.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        RewardsTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        RewardsTest.stopServer();
    }

    /**
     * Runs after every test: the screens kept by open are closed, then the user's info and login
     * state are cleared.
     */
    @After
    public void signOut() {
        ModuleScreens.closeOpened();
        UserManager.clearUserInfo();
        UserManager.resetLoginState();
    }

    @Test
    public void theBadgesShowTheOneTheFirstSignInGot() throws Exception {
        MainActivity main = RewardsTest.signedInOnTheMineTab("13800000011");
        // Row 0 of the mine tab holds the check-in. The wait idles 50 ms before each look at its
        // state text, until that text reads 已打卡.
        ModuleScreens.tap(RewardsTest.row(main, 0).getRoot(), "打卡");
        StartFlow.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return "已打卡".equals(((TextView) RewardsTest.row(main, 0).getRoot().findViewById(R.id.signInState)).getText().toString());
        });
        // the first sign-in's 了解详情: the 打卡规则 page
        Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The dialog is a child of the mine fragment in fragment_container, found there by the tag
        // sign_in_dialog.
        StartFlow.waitFor(() -> mine.getChildFragmentManager().findFragmentByTag("sign_in_dialog") != null);
        ModuleScreens.tap(((SignInDialog) mine.getChildFragmentManager().findFragmentByTag("sign_in_dialog")).requireView(), "了解详情");
        // 了解详情 starts AchievementIntroduceActivity. The page's rules title must be on screen, and
        // its text must include the once-a-day rule.
        Activity rules = open(com.fennovo.jizhang.module.achievement.AchievementIntroduceActivity.class, shadowOf(main).getNextStartedActivity());
        ModuleScreens.onScreen(ModuleScreens.find(rules.getWindow().getDecorView(), "打卡规则"));
        assertTrue(ModuleScreens.texts(rules.getWindow().getDecorView()).toString().contains("每天可打卡一次"));
        // the guide row's badge entry
        ModuleScreens.tap(RewardsTest.row(main, 1).getRoot(), "徽章");
        // Row 1's badge entry: the started intent must aim at BadgeActivity before that activity
        // is built from it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BadgeActivity.class.getName(), next.getComponent().getClassName());
        BadgeActivity badges = open(BadgeActivity.class, next);
        View page = badges.getWindow().getDecorView();
        // Waits until the badge list has loaded, shown by the streak badge's text. Only the first
        // sign-in's badge may then be selected; the streak badge and the 99-record badge may not.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page, "连续3天徽章") != null;
        });
        assertTrue(ModuleScreens.texts(page).containsAll(Arrays.asList("打卡徽章", "记账徽章")));
        assertTrue(ModuleScreens.find(page, "新手入门").isSelected());
        assertFalse(ModuleScreens.find(page, "连续3天徽章").isSelected());
        assertFalse(ModuleScreens.find(page, "累计记账99笔").isSelected());

        ModuleScreens.tap(page, "新手入门");
        // The dialog is found by type among the activity's fragments, and the last match is used.
        // Its desc text names the first check-in.
        BadgeDialog dialog = null;
        for (Fragment fragment : badges.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BadgeDialog) dialog = (BadgeDialog) fragment;
        }
        assertEquals("第一次打卡", ((TextView) dialog.requireView().findViewById(R.id.desc)).getText().toString());
    }

    @Test
    public void aBadgeViewReusedForAnotherBadgeOpensThatBadge() {
        // The activity is only created, with no setup, and serves as the layout's context.
        Activity screen = Robolectric.buildActivity(BadgeActivity.class).get();
        com.fennovo.jizhang.module.badge.BadgeListLayout layout = new com.fennovo.jizhang.module.badge.BadgeListLayout(screen);
        List<com.fennovo.jizhang.net.resp.BadgeBean> clicked = new java.util.ArrayList<>();
        layout.setupAdapter();
        layout.setOnBadgeClickListener(clicked::add);
        // One group of two badges with only their names set, and exists_count "0".
        com.fennovo.jizhang.net.resp.NetRespBadgeList.BadgeItemBean group = new com.fennovo.jizhang.net.resp.NetRespBadgeList.BadgeItemBean();
        group.title = "打卡徽章";
        group.exists_count = "0";
        group.list = new java.util.ArrayList<>();
        for (String name : new String[] {"新手入门", "连续3天徽章"}) {
            com.fennovo.jizhang.net.resp.BadgeBean badge = new com.fennovo.jizhang.net.resp.BadgeBean();
            badge.name = name;
            group.list.add(badge);
        }
        layout.setData(List.of(group));
        // Measured and laid out at 720 × 1280 px so the grid inside has a size before its views
        // are asked for.
        layout.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 720, 1280);
        android.widget.GridView grid = layout.findViewById(R.id.iconGrid);
        // the first badge's view handed back for the second one, as a grid that scrolls does
        android.widget.ListAdapter icons = grid.getAdapter();
        // getView for position 1 is given the view made for position 0 as the view to reuse. The
        // click must report the badge at position 1, so the first badge clicked is the streak
        // badge.
        icons.getView(1, icons.getView(0, null, grid), grid).performClick();
        assertEquals("连续3天徽章", clicked.get(0).name);
    }

    @Test
    public void aMakeUpCardExchangedIsListedAndUsed() throws Exception {
        RewardActivity reward = RewardsTest.rewardPage("13800000012");
        // points is what earnPoints brought plus 200 that the server is told the account earned;
        // the page only shows them after its reload.
        int points = earnPoints(reward) + 200;
        // points earned before (made up here), shown once the page reloads after an exchange
        localserver.ItgPoints.earned(RewardsTest.server, UserManager.getUid(), 200);
        // the make-up card (30 points), exchanged on its page
        ModuleScreens.tap(RewardsTest.find(reward, SkRewardItemProductBinding.class,
                b -> ((SkRewardItemProductBinding) b).getTradeProductItem().getProp_id() == 301).getRoot(), "补打卡卡");
        // Product 301 is the make-up card's row. Its detail page is built from the started intent
        // and waited on until it reports a price of 30.
        ProductDetailActivity detail = open(ProductDetailActivity.class, shadowOf(reward).getNextStartedActivity());
        StartFlow.waitFor(() -> detail.mBinding.getViewModel().getPropScore() == 30);
        ModuleScreens.settle();
        // 立即兑换 opens reward_trade_dialog, and its tvPositive confirms. The total must then read
        // points − 30.
        ModuleScreens.tap(detail.mBinding.getRoot(), "立即兑换");
        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("reward_trade_dialog"))
                .getDialog().findViewById(R.id.tvPositive).performClick();
        StartFlow.waitFor(() -> String.valueOf(points - 30).equals(RewardsTest.total(reward)));
        // the skin voucher (type 3, 120 points) is exchanged by its video's reward callback
        ModuleScreens.tap(RewardsTest.find(reward, SkRewardItemProductBinding.class,
                b -> ((SkRewardItemProductBinding) b).getTradeProductItem().getProp_id() == 303).getRoot(), "皮肤兑换券");
        // Product 303, the voucher, costs 120 and is confirmed with the dialog's 确定. The total
        // falls to points − 30 − 120 = points − 150, and a success toast shows.
        ProductDetailActivity voucher = open(ProductDetailActivity.class, shadowOf(reward).getNextStartedActivity());
        StartFlow.waitFor(() -> voucher.mBinding.getViewModel().getPropScore() == 120);
        ModuleScreens.settle();
        ModuleScreens.tap(voucher.mBinding.getRoot(), "120积分兑换");
        ModuleScreens.tap(((DialogFragment) voucher.getSupportFragmentManager().findFragmentByTag("reward_trade_dialog"))
                .getDialog().getWindow().getDecorView(), "确定");
        StartFlow.waitFor(() -> String.valueOf(points - 150).equals(RewardsTest.total(reward)));
        assertEquals("兑换成功", ModuleScreens.lastToast());

        // the exchange title's 兑换记录 (the page reloaded: swiped down to it) lists both
        ModuleScreens.tap(RewardsTest.find(reward, SkRewardItemTitleBinding.class,
                b -> ModuleScreens.find(b.getRoot(), "兑换记录") != null).getRoot(), "兑换记录");
        // The title row's 兑换记录 must start TradeRecordsActivity. Its page must list the card with
        // its 去使用 and both debits once the card's row has loaded.
        Intent next = shadowOf(reward).getNextStartedActivity();
        assertEquals(TradeRecordsActivity.class.getName(), next.getComponent().getClassName());
        TradeRecordsActivity records = open(TradeRecordsActivity.class, next);
        View page = records.getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page, "补打卡卡") != null;
        });
        assertTrue(ModuleScreens.texts(page).containsAll(Arrays.asList("-30积分", "去使用", "皮肤兑换券", "-120积分")));

        // used: yesterday is signed in on the server and the card leaves the list
        ModuleScreens.tap(page, "补打卡卡");
        // Tapping the card opens prop_use_dialog inside the trade_records fragment. After
        // confirming, the wait ends when prop_use_success_dialog is added, and the card must then
        // be gone from the page.
        Fragment list = records.getSupportFragmentManager().findFragmentByTag("trade_records");
        ((DialogFragment) list.getChildFragmentManager().findFragmentByTag("prop_use_dialog"))
                .getDialog().findViewById(R.id.tv_confirm).performClick();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return list.getChildFragmentManager().findFragmentByTag("prop_use_success_dialog") != null;
        });
        assertNull(ModuleScreens.find(page, "补打卡卡"));
        // Read straight from the server's store: the account's statis must count ytd_sign as 1.
        Map<?, ?> statis = (Map<?, ?>) RewardsTest.server.store().account(UserManager.getUid()).info.get("statis");
        assertEquals(1, statis.get("ytd_sign"));
        // 积分明细 must start RewardDetailActivity.
        ModuleScreens.tap(reward.getWindow().getDecorView(), "积分明细");
        next = shadowOf(reward).getNextStartedActivity();
        assertEquals(com.fennovo.jizhang.module.reward.RewardDetailActivity.class.getName(), next.getComponent().getClassName());
        // the points detail lists what the server kept, newest first, under its title bar
        View detailPage = open(com.fennovo.jizhang.module.reward.RewardDetailActivity.class, next).getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(detailPage, "兑换补打卡卡") != null;
        });
        // texts are in tree order, and each row's amount sits two texts after its title, so
        // indexOf + 2 finds it: -30 for the card and -120 for the voucher. The phone binding's +50
        // and the check-in must also be listed, with no load failure.
        List<String> rows = ModuleScreens.texts(detailPage);
        assertEquals("-30", rows.get(rows.indexOf("兑换补打卡卡") + 2));
        assertEquals("-120", rows.get(rows.indexOf("兑换皮肤兑换券") + 2));
        assertTrue(rows.toString(), rows.containsAll(List.of("绑定手机号", "+50", "签到")) && !rows.contains("加载失败"));
        // Both the card's row and the toolbar title must be on screen, which means the list sits
        // under the title bar.
        ModuleScreens.onScreen(ModuleScreens.find(detailPage, "兑换补打卡卡"));
        ModuleScreens.onScreen(detailPage.findViewById(R.id.toolBarTitle));
    }

    @Test
    public void theGreatLottoPaysTheStakeTimesItsMultipleKeptInTheWinningRecords() throws Exception {
        RewardActivity reward = RewardsTest.rewardPage("13800000013");
        // points, as left by earnPoints, must show on the lotto page together with the default
        // stake of 10.
        int points = earnPoints(reward);
        ModuleScreens.tap(RewardsTest.find(reward, SkRewardItemLotteryItemBinding.class,
                b -> ((SkRewardItemLotteryItemBinding) b).getItem().getRule_id() == 12).getRoot(), "积分大乐透");
        Intent next = shadowOf(reward).getNextStartedActivity();
        assertEquals(GreatLottoActivity.class.getName(), next.getComponent().getClassName());
        GreatLottoActivity lotto = open(GreatLottoActivity.class, next);
        View page = lotto.getWindow().getDecorView();
        ModuleScreens.settle();
        ModuleScreens.onScreen(ModuleScreens.find(page, "大乐透"));
        assertTrue(ModuleScreens.texts(page).containsAll(Arrays.asList("我的积分：" + points, "10积分")));
        // the stake's buttons: raised to 20, lowered to 10 again
        ModuleScreens.onScreen(lotto.findViewById(R.id.rightImage)).performClick();
        // Judged by the texts that follow each click: rightImage raises the stake to 20 and
        // leftImage lowers it back to 10.
        assertNotNull(ModuleScreens.find(page, "20积分"));
        ModuleScreens.onScreen(lotto.findViewById(R.id.leftImage)).performClick();
        assertNotNull(ModuleScreens.find(page, "10积分"));

        // a stake of 10: the wheels spin until the server's number shows, then the result
        ModuleScreens.onScreen(ModuleScreens.find(page, "立即翻倍"));
        // actionImage plays with a stake of 10. Each wait step idles 500 ms so the wheels can spin
        // until luck_draw_dialog is added.
        ModuleScreens.onScreen(lotto.findViewById(R.id.actionImage)).performClick();
        StartFlow.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return lotto.getSupportFragmentManager().findFragmentByTag("luck_draw_dialog") != null;
        });
        ModuleScreens.settle();
        // the result dialog names its outcome
        View drawn = ((DialogFragment) lotto.getSupportFragmentManager().findFragmentByTag("luck_draw_dialog")).getDialog().findViewById(R.id.tv_title);
        ModuleScreens.onScreen(drawn);
        // kept is the number after the five-character label 我的积分：. With a stake of 10, the payout
        // is kept − points + 10. That payout divided by 10 must be 0, 1, 2, 5 or 10, and the
        // change must be a multiple of 10. For example, points 60 and kept 70 give (70 − 60 + 10)
        // / 10 = 2, a doubled stake.
        int kept = Integer.parseInt(ModuleScreens.find(page, "我的积分：").getText().toString().substring(5));
        assertTrue(kept + " after " + points, Arrays.asList(0, 1, 2, 5, 10).contains((kept - points + 10) / 10)
                && (kept - points) % 10 == 0);
        // the points page reloads the points the server kept
        StartFlow.waitFor(() -> String.valueOf(kept).equals(RewardsTest.total(reward)));

        // 我的战绩: the win is listed, a blank leaves the list empty
        ModuleScreens.tap(page, "我的战绩");
        next = shadowOf(lotto).getNextStartedActivity();
        assertEquals(WinningRecordActivity.class.getName(), next.getComponent().getClassName());
        View records = open(WinningRecordActivity.class, next).getWindow().getDecorView();
        // A win means kept > points − 10, that is, any payout. The records then show the payout
        // followed by 积分, plus a 积分大乐透： label. A payout of 0 leaves kept = points − 10, which is
        // not greater, so the list shows 暂无数据 and no label.
        String shown = kept > points - 10 ? (kept - points + 10) + "积分" : "暂无数据";
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(records, shown) != null;
        });
        assertEquals(kept > points - 10, ModuleScreens.find(records, "积分大乐透：") != null);
    }

    @Test
    public void luckyCodesBoughtOutDrawTheWinningCode() throws Exception {
        RewardActivity reward = RewardsTest.rewardPage("13800000014");
        int points = earnPoints(reward);
        ModuleScreens.tap(RewardsTest.find(reward, SkRewardItemLotteryItemBinding.class,
                b -> ((SkRewardItemLotteryItemBinding) b).getItem().getRule_id() == 14).getRoot(), "积分夺宝");
        Intent next = shadowOf(reward).getNextStartedActivity();
        assertEquals(LuckyCodePageActivity.class.getName(), next.getComponent().getClassName());
        LuckyCodePageActivity home = open(LuckyCodePageActivity.class, next);
        // The prize list has loaded once the 10元话费 item is found.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(home.getWindow().getDecorView(), "10元话费") != null;
        });
        ModuleScreens.onScreen(ModuleScreens.find(home.getWindow().getDecorView(), "夺宝规则"));
        ModuleScreens.tap(home.getWindow().getDecorView(), "10元话费");
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(LuckyCodeDetailActivity.class.getName(), next.getComponent().getClassName());
        LuckyCodeDetailActivity detail = open(LuckyCodeDetailActivity.class, next);
        View page = detail.getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page, "集满5个夺宝码") != null;
        });

        // all five codes (10 points each) in one go: the period is sold out and its code drawn
        ModuleScreens.tap(page, "立即夺宝");
        // The detail screen's first fragment holds the buy dialog as a child under lucky_code_buy.
        Fragment screen = detail.getSupportFragmentManager().getFragments().get(0);
        View buy = ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("lucky_code_buy")).getDialog().getWindow().getDecorView();
        // the count's + and -: 2, then 1 again, bought; its success dialog's 继续兑换 asks again, 最大 takes the four left
        TextView count = buy.findViewById(R.id.exchange_count);
        // + raises the count to 2, costing 2 × 10 = 20, while the points line still shows the
        // total before buying. − brings the count back to 1.
        ModuleScreens.onScreen(buy.findViewById(R.id.lck_buy_add)).performClick();
        assertEquals("2", count.getText().toString());
        assertEquals("共20积分", ((TextView) buy.findViewById(R.id.lck_buy_ticket3)).getText().toString());
        assertEquals("我的积分：" + points, ((TextView) buy.findViewById(R.id.lck_buy_total)).getText().toString());
        ModuleScreens.onScreen(buy.findViewById(R.id.lck_buy_sub)).performClick();
        assertEquals("1", count.getText().toString());
        // One code is bought. lucky_code_again's 继续兑换 reopens the buy dialog, where 最大 sets 4, the
        // codes left out of five.
        ModuleScreens.tap(buy, "确定兑换");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return screen.getChildFragmentManager().findFragmentByTag("lucky_code_again") != null;
        });
        ModuleScreens.tap(((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("lucky_code_again")).getDialog().getWindow().getDecorView(), "继续兑换");
        View again = ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("lucky_code_buy")).getDialog().getWindow().getDecorView();
        ModuleScreens.tap(again, "最大");
        assertEquals("4", ((TextView) again.findViewById(R.id.exchange_count)).getText().toString());
        // With all five sold, the page must say the period is over and show a winning number. That
        // number, read after its five-character label, must be one of the five codes, and 5 × 10 =
        // 50 points must be gone from the total.
        ModuleScreens.tap(again, "确定兑换");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page, "本期夺宝已结束") != null && ModuleScreens.find(page, "中奖号码：") != null;
        });
        String won = ModuleScreens.find(page, "中奖号码：").getText().toString().substring(5);
        assertTrue(won, Arrays.asList("10000001", "10000002", "10000003", "10000004", "10000005").contains(won));
        StartFlow.waitFor(() -> String.valueOf(points - 50).equals(RewardsTest.total(reward)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theQuestionnairesLotteryDrawsAPrizeKeptInItsRecord() throws Exception {
        // the questionnaire from the notices, answered and handed in; its lottery opens next
        MainActivity main = RewardsTest.signedInOnTheMineTab("13800000019");
        // Row 1's 消息 opens the messages, 系统通知 opens the notice list, and the questionnaire notice
        // opens the questionnaire. Each screen is built from the intent its previous screen
        // started.
        ModuleScreens.tap(RewardsTest.row(main, 1).getRoot(), "消息");
        MessageActivity messages = open(MessageActivity.class, shadowOf(main).getNextStartedActivity());
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(messages.getWindow().getDecorView(), "系统通知") != null;
        });
        ModuleScreens.tap(messages.getWindow().getDecorView(), "系统通知");
        MessageListActivity list = open(MessageListActivity.class, shadowOf(messages).getNextStartedActivity());
        View notices = list.getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(notices, "花一分钟填写问卷") != null;
        });
        ModuleScreens.tap(notices, "花一分钟填写问卷");
        QuestionnaireActivity naire = open(QuestionnaireActivity.class, shadowOf(list).getNextStartedActivity());
        View page = naire.getWindow().getDecorView();
        // Each question is waited on before its option is tapped. The last question has no option,
        // so it is only waited on.
        for (String[] answer : new String[][] {{"你通常多久记一次账？", "每周"}, {"你最常用的功能是？", "预算"}, {"还有什么想对我们说的？", null}}) {
            StartFlow.waitFor(() -> {
                ModuleScreens.settle();
                return ModuleScreens.find(page, answer[0]) != null;
            });
            if (answer[1] != null) ModuleScreens.tap(page, answer[1]);
        }
        // option_commit hands the answers in. 立即抽奖 then appears and starts LuckyActivity.
        naire.findViewById(R.id.option_commit).performClick();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page, "立即抽奖") != null;
        });
        ModuleScreens.tap(page, "立即抽奖");
        LuckyActivity lucky = open(LuckyActivity.class, shadowOf(naire).getNextStartedActivity());

        // the wheel shows once its picture is downloaded; a draw shows the prize and keeps it as the page's record
        StartFlow.waitFor(() -> {
            // The wheel is ready when the view model's spinner flag is true and the page still
            // shows no winning record.
            ModuleScreens.settle();
            return lucky.mBinding.getViewModel().getShowSpinner().get()
                    && ModuleScreens.texts(lucky.mBinding.getRoot()).contains("暂无中奖记录");
        });
        assertTrue(ModuleScreens.texts(lucky.mBinding.getRoot()).contains("暂无中奖记录"));
        // resultImage starts the draw. lucky_result_dialog must show a prize that is one of the
        // four listed and matches the intro text.
        lucky.mBinding.resultImage.performClick();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return lucky.getSupportFragmentManager().findFragmentByTag("lucky_result_dialog") != null;
        });
        DialogFragment result = (DialogFragment) lucky.getSupportFragmentManager().findFragmentByTag("lucky_result_dialog");
        String won = lucky.mBinding.introText.getText().toString();
        assertTrue(won, Arrays.asList("20积分", "3天VIP体验", "50积分", "2元红包").contains(won));
        assertTrue(ModuleScreens.texts(result.getView()).contains(won));
        // the page's record (中奖记录) shows the day: a red packet with its 去领取, another prize as given
        String record = String.join("|", ModuleScreens.texts(lucky.mBinding.getRoot()));
        // The record follows 中奖记录 with today's date in Asia/Shanghai. It then shows the red
        // packet's name, or for any other prize the note that the reward was granted.
        assertTrue(record, record.contains("中奖记录|" + LocalDate.now(ZoneId.of("Asia/Shanghai")) + "|")
                && record.contains("2元红包".equals(won) ? "2元红包|" : "奖励已发放到你的账户") && !record.contains("暂无中奖记录"));
        // Only a red packet goes further: openBtn starts TradeRedPacketListActivity. There, the
        // view showing 2.00 is walked up to the direct child of the RecyclerView, and that row
        // must also name 抽奖红包.
        if ("2元红包".equals(won)) {
            // a red packet is claimed in the rebates' red packets, where it is listed as a lottery's
            result.getView().findViewById(R.id.openBtn).performClick();
            TradeRedPacketListActivity packets = open(TradeRedPacketListActivity.class, shadowOf(lucky).getNextStartedActivity());
            StartFlow.waitFor(() -> {
                ModuleScreens.settle();
                View row = ModuleScreens.find(packets.getWindow().getDecorView(), "2.00");
                // the packet's row, in the list, holds its amount and its kind
                while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
                return row != null && ModuleScreens.texts(row).contains("抽奖红包");
            });
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Sets up an activity from a recorded intent and returns it as T through
        // ModuleScreens.keep, which is handed the controller.
        return ModuleScreens.keep(Robolectric.buildActivity(type, intent).setup());
    }

    /** Today's check-in and the phone task on the points page: the points then. */
    @Test
    public void theSignInDialogCountsTheDaysTheServerKept() throws Exception {
        // The check-in here goes through the mine tab's row 0, as in the badge test.
        MainActivity main = RewardsTest.signedInOnTheMineTab("13800000015");
        // the user signed in yesterday too (kept by the server)
        Set<LocalDate> days = RewardsTest.server.store().data(UserManager.getUid(), "sign_in_days",
                () -> Collections.synchronizedSet(new TreeSet<LocalDate>()));
        // Yesterday in Asia/Shanghai is added to the set the server keeps under sign_in_days, so
        // today's check-in must make two days in a row.
        days.add(LocalDate.now(ZoneId.of("Asia/Shanghai")).minusDays(1));
        ModuleScreens.tap(RewardsTest.row(main, 0).getRoot(), "打卡");
        Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        StartFlow.waitFor(() -> mine.getChildFragmentManager().findFragmentByTag("sign_in_dialog") != null);
        // One idle after the dialog is added lets its view fill in the day count before the text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        SignInDialog dialog = (SignInDialog) mine.getChildFragmentManager().findFragmentByTag("sign_in_dialog");
        assertEquals("2", ((TextView) dialog.requireView().findViewById(R.id.signInDays)).getText().toString());

        // 炫耀一下: the 晒成就 page, whose card with its figures is saved as a picture by 保存图片
        ModuleScreens.tap(dialog.requireView(), "炫耀一下");
        // 炫耀一下 must start AchievementShareActivity. Its card, share_content, shows the same
        // two-day streak.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.fennovo.jizhang.module.achievement.AchievementShareActivity.class.getName(), next.getComponent().getClassName());
        Activity share = open(com.fennovo.jizhang.module.achievement.AchievementShareActivity.class, next);
        ModuleScreens.settle();
        View card = share.findViewById(R.id.share_content);
        assertTrue(ModuleScreens.texts(card).containsAll(Arrays.asList("已连续打卡", "2", "天")));
        // The write-storage permission is granted first so 保存图片 can save. The card must have been
        // laid out (height above 0), and the success toast must show.
        shadowOf(share.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ModuleScreens.tap(share.getWindow().getDecorView(), "保存图片");
        assertTrue(card.getHeight() > 0);
        assertEquals("保存成功", ModuleScreens.lastToast());
    }

    private static int earnPoints(RewardActivity reward) throws Exception {
        // tvMark checks in, and the wait holds until the total is no longer "0". That total is the
        // check-in's points, read back as checkIn.
        ModuleScreens.onScreen(((SkRewardItemTotalAndMarkBinding) RewardsTest.find(reward, SkRewardItemTotalAndMarkBinding.class, b -> true)).tvMark).performClick();
        StartFlow.waitFor(() -> !"0".equals(RewardsTest.total(reward)));
        int checkIn = Integer.parseInt(RewardsTest.total(reward));
        // The bind_phone task's status then adds 50, and the sum is returned. For example, a
        // check-in worth 5 returns 55.
        ModuleScreens.onScreen(((SkRewardItemTaskBinding) RewardsTest.find(reward, SkRewardItemTaskBinding.class,
                b -> "bind_phone".equals(((SkRewardItemTaskBinding) b).getItem().getName()))).statusText).performClick();
        StartFlow.waitFor(() -> String.valueOf(checkIn + 50).equals(RewardsTest.total(reward)));
        return checkIn + 50;
    }
}
