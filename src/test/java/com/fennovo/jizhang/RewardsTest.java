/*
 * Robolectric tests start the app as a new user, sign in against a local API server, open the mine
 * tab and then check the VIP purchase flow, the daily sign-in dialog and the points page's tasks
 * and product exchange. Each test gets its screen from signedInOnTheMineTab or rewardPage, finds
 * list rows through their data-binding objects and polls with StartFlow.waitFor until the views or
 * the server's request log show the expected state. The server is shared by every test in the
 * class, and requests are matched by path prefix in its log.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.databinding.SkMineListItemMeBinding;
import com.fennovo.jizhang.databinding.SkRewardItemProductBinding;
import com.fennovo.jizhang.databinding.SkRewardItemTaskBinding;
import com.fennovo.jizhang.databinding.SkRewardItemTotalAndMarkBinding;
import com.fennovo.jizhang.module.achievement.SignInDialog;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.me.mine2.MineFragment;
import com.fennovo.jizhang.module.reward.ProductDetailActivity;
import com.fennovo.jizhang.module.reward.RewardActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.VipPayDialog;
import com.fennovo.jizhang.module.vipnew.MyVIPActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * VIP, the daily sign-in and the points centre, from the start and signed in, through the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RewardsTest {

    /**
     * Set once in startServer and read by request and by the sign-in test's push check.
     */
    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any test of the class runs, so every test talks to the same server.
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The signed-in user is kept in a static of the app: the tests after these start as a guest again. */
    @After
    public void signOut() {
        UserManager.clearUserInfo();
        UserManager.resetLoginState();
    }

    @Test
    public void theVipPlansShowAndAPurchaseStaysUnpaid() throws Exception {
        // Each test signs in with its own phone number; pointsEarnedByTasksAreSpentOnAProduct
        // relies on that when it expects a total of 0 at the start.
        MainActivity main = signedInOnTheMineTab("13800000001");
        // Row 0 of the mine list is the user card that holds the 开通会员 entry.
        ModuleScreens.tap(row(main, 0).getRoot(), "开通会员");
        // Robolectric records started activities without launching them, so the intent is taken
        // here and the activity is then built by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyVIPActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MyVIPActivity> controller = Robolectric.buildActivity(MyVIPActivity.class, next).setup();
        MyVIPActivity vip = controller.get();
        // Runs the posted work so the fragment is attached before requireView.
        shadowOf(Looper.getMainLooper()).idle();
        // the pay bar's price (the plan rows have price views of their own)
        ViewGroup page = (ViewGroup) vip.getSupportFragmentManager().findFragmentByTag("my_vip_fragment").requireView();
        // page.findViewById would return the first tvPrice in tree order, so the search starts
        // from llPay.
        TextView price = page.findViewById(R.id.llPay).findViewById(R.id.tvPrice);
        // the plans come from the server; the one on sale (12 months, 98) is chosen first
        StartFlow.waitFor(() -> "98".equals(price.getText().toString()));
        // the three plans side by side on the phone's screen, the one on sale marked chosen
        ModuleScreens.settle();
        // onScreen checks that each plan label lies inside the 360x640dp window set by @Config.
        for (String plan : List.of("1个月", "12个月", "终身")) {
            ModuleScreens.onScreen(ModuleScreens.find(page, plan));
        }
        // The selected state sits on the plan cell, the label's parent.
        assertTrue(((View) ModuleScreens.find(page, "12个月").getParent()).isSelected());

        // WeChat is on the device, Alipay is not: the pay dialog offers WeChat Pay
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering the package on the shadow package manager makes the app's install check see
        // WeChat.
        shadowOf(vip.getPackageManager()).installPackage(wechat);
        ModuleScreens.tap(page, "立即支付");
        Fragment screen = vip.getSupportFragmentManager().findFragmentByTag("my_vip_fragment");
        // The pay dialog is a child fragment of the VIP fragment, so it is looked up in that
        // fragment's child manager and not in the activity's.
        VipPayDialog pay = (VipPayDialog) screen.getChildFragmentManager().findFragmentByTag("pay_dialog");
        pay.getDialog().findViewById(R.id.wxPay).performClick();
        String uid = UserManager.getUid();
        // The order path carries the uid and the 12-month plan; its tail varies, so only the
        // prefix is matched.
        StartFlow.waitFor(() -> request(p -> p.startsWith("vip_price/vip/buy_order/" + uid + "/12/")) != null);

        // back from WeChat, the page asks whether the payment was made; the server says the order is unpaid
        controller.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button makes the page ask the server about the order.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.waitFor(() -> request(p -> p.startsWith("vip_price/vip/buy_notify/T")) != null);
        shadowOf(Looper.getMainLooper()).idle();
        // With the unpaid verdict the page closes itself and the user stays without VIP.
        assertTrue(vip.isFinishing());
        assertFalse(UserManager.isVip());
    }

    @Test
    public void theDailySignInCountsADayOnce() throws Exception {
        MainActivity main = signedInOnTheMineTab("13800000002");
        // Two records of today, kept by the server: one day recorded.
        RecordServerTest.addRecord(0, 23.0, "早饭");
        RecordServerTest.addRecord(1, 45.0, "打车");
        // Joins the tally_data of every sync push; the two lookaheads require both notes in any
        // order and across any number of pushes, and (?s) lets the dot match newlines.
        StartFlow.waitFor(() -> server.requests().stream().filter(r -> "record/grant/service/sync/push/data/".equals(r.get("path")))
                .map(r -> r.get("tally_data")).reduce("", String::concat).matches("(?s)(?=.*早饭)(?=.*打车).*"));
        SkMineListItemMeBinding me = (SkMineListItemMeBinding) row(main, 0);
        // Before today's sign-in the card's state reads 打卡.
        assertEquals("打卡", ((TextView) me.getRoot().findViewById(R.id.signInState)).getText().toString());
        ModuleScreens.tap(me.getRoot(), "打卡");
        Fragment mine = shown(main);
        // The dialog is added to the mine fragment's child manager once the server answers, so it
        // is polled for.
        StartFlow.waitFor(() -> mine.getChildFragmentManager().findFragmentByTag("sign_in_dialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        SignInDialog dialog = (SignInDialog) mine.getChildFragmentManager().findFragmentByTag("sign_in_dialog");
        assertEquals("1", ((TextView) dialog.requireView().findViewById(R.id.signInDays)).getText().toString());
        // 记账天数 and 记账笔数: the day of the two records.
        assertEquals("1", ((TextView) dialog.requireView().findViewById(R.id.totalDays)).getText().toString());
        assertEquals("2", ((TextView) dialog.requireView().findViewById(R.id.totalTally)).getText().toString());
        // Each poll advances the looper 50 ms so the card's posted rebinding runs; no pending
        // bindings means the text read is final.
        StartFlow.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return "已打卡".equals(((TextView) row(main, 0).getRoot().findViewById(R.id.signInState)).getText().toString())
                    && !row(main, 0).hasPendingBindings();
        });
        // The mine card's 记账天数 too, over its label.
        View days = ModuleScreens.find(row(main, 0).getRoot(), "记账天数");
        // The number is the first child of the label's parent.
        assertEquals("1", ((TextView) ((ViewGroup) days.getParent()).getChildAt(0)).getText().toString());

        // signed in today: the entry opens the points page
        ModuleScreens.tap(row(main, 0).getRoot(), "已打卡");
        // Once signed in, the entry opens RewardActivity instead of the dialog.
        assertEquals(RewardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointsEarnedByTasksAreSpentOnAProduct() throws Exception {
        RewardActivity reward = rewardPage("13800000003");
        assertEquals("0", total(reward));

        // today's check-in and the phone binding task (the account has a phone) give points
        ModuleScreens.onScreen(((SkRewardItemTotalAndMarkBinding) find(reward, SkRewardItemTotalAndMarkBinding.class, b -> true)).tvMark).performClick();
        StartFlow.waitFor(() -> !"0".equals(total(reward)));
        // The check-in amount comes from the server and every later total is derived from it: with
        // 10 points, checkIn is 20, then 70 after the phone task, 90 after the video and 60 after
        // the 30-point exchange.
        int signIn = Integer.parseInt(total(reward));
        // the sign-in dialog's 打开奖励: a reward video (the points slot) doubles the day's points
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ModuleScreens.tap(((DialogFragment) reward.getSupportFragmentManager().findFragmentByTag("reward_dialog")).getDialog().getWindow().getDecorView(), "打开奖励");
        StartFlow.waitFor(() -> String.valueOf(2 * signIn).equals(total(reward)));
        int checkIn = 2 * signIn;
        // today's cell shows its signed mark in place of the score
        ModuleScreens.onScreen(((View) ModuleScreens.find(((SkRewardItemTotalAndMarkBinding) find(reward, SkRewardItemTotalAndMarkBinding.class, b -> true)).rvDateReward, "今日").getParent()).findViewById(R.id.left_icon));
        SkRewardItemTaskBinding phone = (SkRewardItemTaskBinding) find(reward, SkRewardItemTaskBinding.class,
                b -> "bind_phone".equals(((SkRewardItemTaskBinding) b).getItem().getName()));
        // The phone task has status 1 here, while the unfinished publish task below has 0.
        assertEquals(1, phone.getItem().getStatus());
        ModuleScreens.tap(phone.getRoot(), "领取");
        // Claiming the phone task adds 50.
        StartFlow.waitFor(() -> String.valueOf(checkIn + 50).equals(total(reward)));
        // a task not done yet earns nothing
        SkRewardItemTaskBinding post = (SkRewardItemTaskBinding) find(reward, SkRewardItemTaskBinding.class,
                b -> "publish".equals(((SkRewardItemTaskBinding) b).getItem().getName()));
        assertEquals(0, post.getItem().getStatus());
        // 看一段视频 pays its 20 points after its video alone (去看看), kept by the server
        ModuleScreens.tap(find(reward, SkRewardItemTaskBinding.class,
                b -> "view_video".equals(((SkRewardItemTaskBinding) b).getItem().getName())).getRoot(), "去看看");
        // The video task adds 20 more, 70 over the check-in total.
        StartFlow.waitFor(() -> String.valueOf(checkIn + 70).equals(total(reward)));

        // the 30-point product, exchanged on its page
        SkRewardItemProductBinding product = (SkRewardItemProductBinding) find(reward, SkRewardItemProductBinding.class,
                b -> ((SkRewardItemProductBinding) b).getTradeProductItem().getProp_id() == 301);
        ModuleScreens.tap(product.getRoot(), "补打卡卡");
        Intent next = shadowOf(reward).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
        // Waits for the detail request, then for the view model to hold its score of 30.
        StartFlow.waitFor(() -> request(p -> p.startsWith("intergrate/prop/detail")) != null);
        StartFlow.waitFor(() -> detail.mBinding.getViewModel().getPropScore() == 30);
        // Lets the detail rows lay out before their texts are read.
        ModuleScreens.settle();
        List<String> rows = ModuleScreens.texts(detail.mBinding.getRoot());
        assertTrue(rows.toString(), rows.containsAll(List.of("漏打卡时补上一天", "使用说明", "在打卡日历中选择漏打的一天使用", "有效期", "兑换后30天内有效")));
        // 暂无数据 would mean the detail had not loaded.
        assertFalse(rows.toString(), rows.contains("暂无数据"));
        ModuleScreens.tap(detail.mBinding.getRoot(), "立即兑换");
        DialogFragment trade = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("reward_trade_dialog");
        // tvPositive confirms the exchange in the trade dialog.
        trade.getDialog().findViewById(R.id.tvPositive).performClick();
        // The points page's total drops by the product's 30.
        StartFlow.waitFor(() -> String.valueOf(checkIn + 70 - 30).equals(total(reward)));
        // The video task now reads 已完成.
        assertNotNull(ModuleScreens.find(find(reward, SkRewardItemTaskBinding.class,
                b -> "view_video".equals(((SkRewardItemTaskBinding) b).getItem().getName())).getRoot(), "已完成"));

        // the 300-point product costs more than is left: refused by a dialog saying so, closed by 我知道了
        ModuleScreens.tap(find(reward, SkRewardItemProductBinding.class,
                b -> ((SkRewardItemProductBinding) b).getTradeProductItem().getProp_id() == 302).getRoot(), "7天VIP体验");
        // The costly product's page is built straight from the next started intent.
        ProductDetailActivity costly = Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(reward).getNextStartedActivity()).setup().get();
        StartFlow.waitFor(() -> costly.mBinding.getViewModel().getPropScore() == 300);
        ModuleScreens.settle();
        ModuleScreens.tap(costly.mBinding.getRoot(), "立即兑换");
        // With too few points the page shows reward_trade_warning instead of the trade dialog.
        DialogFragment refused = (DialogFragment) costly.getSupportFragmentManager().findFragmentByTag("reward_trade_warning");
        View warning = refused.getDialog().getWindow().getDecorView();
        ModuleScreens.onScreen(ModuleScreens.find(warning, "积分不足"));
        ModuleScreens.tap(warning, "我知道了");
        // Passes whether the dialog was dismissed or only hidden.
        assertFalse(refused.getDialog() != null && refused.getDialog().isShowing());
        // The refused exchange leaves the total unchanged.
        assertEquals(String.valueOf(checkIn + 70 - 30), total(reward));
    }

    static MainActivity signedInOnTheMineTab(String phone) throws Exception {
        // Starts from a fresh install, then signs in with a password and switches to the mine tab
        // through tvMine.
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, phone, "pass1234");
        main.findViewById(R.id.tvMine).performClick();
        // Commits the tab's fragment so row and shown find it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The points page, opened from the mine tab's guide row. */
    static RewardActivity rewardPage(String phone) throws Exception {
        return rewardPage(signedInOnTheMineTab(phone));
    }

    static RewardActivity rewardPage(MainActivity main) throws Exception {
        // Row 1 of the mine list is the guide row with 我的奖励.
        ModuleScreens.tap(row(main, 1).getRoot(), "我的奖励");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), next.getComponent().getClassName());
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, next).setup().get();
        // The page counts as ready once any task row is bound, meaning the task list has loaded.
        StartFlow.waitFor(() -> bindings(reward).stream().anyMatch(b -> b instanceof SkRewardItemTaskBinding));
        return reward;
    }

    static String total(RewardActivity reward) {
        // Applies pending bindings before unitText is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((SkRewardItemTotalAndMarkBinding) find(reward, SkRewardItemTotalAndMarkBinding.class, b -> true))
                .unitText.getText().toString();
    }

    /** The row shown by the screen's lists; where it is not in the window, the lists are swiped from the top down to it, as a user does. */
    static ViewDataBinding find(Activity screen, Class<?> type, Predicate<ViewDataBinding> which) {
        // Pass -1 checks what is shown and then scrolls every list to the top; each later pass
        // scrolls each list down by half its height while it can, up to 40 times, and the loop
        // stops early once no list moves.
        for (int swipe = -1; swipe < 40; swipe++) {
            for (ViewDataBinding binding : bindings(screen)) {
                if (type.isInstance(binding) && which.test(binding)) {
                    return binding;
                }
            }
            List<RecyclerView> lists = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), RecyclerView.class, lists);
            boolean moved = false;
            for (RecyclerView list : lists) {
                if (swipe < 0) {
                    list.scrollToPosition(0);
                    moved = true;
                } else if (list.canScrollVertically(1)) {
                    // Half a height keeps consecutive views overlapping, so no row is skipped
                    // between checks.
                    list.scrollBy(0, list.getHeight() / 2);
                    moved = true;
                }
            }
            if (!moved) {
                break;
            }
        }
        // Reached when every list is exhausted or the 40 swipes run out.
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The bindings of the rows the screen's lists show. */
    private static List<ViewDataBinding> bindings(Activity screen) {
        // Lets scrolling and layout settle before the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<RecyclerView> lists = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), RecyclerView.class, lists);
        List<ViewDataBinding> rows = new ArrayList<>();
        for (RecyclerView list : lists) {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Views not inflated through data binding have no binding and are skipped.
                ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
                if (binding != null) {
                    rows.add(binding);
                }
            }
        }
        return rows;
    }

    static ViewDataBinding row(MainActivity main, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The mine fragment's root view is the RecyclerView itself.
        RecyclerView list = (RecyclerView) shown(main).requireView();
        // findViewByPosition only finds laid-out rows, so a row off screen fails the assert.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        return DataBindingUtil.getBinding(row);
    }

    private static Fragment shown(MainActivity main) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Fails the test unless fragment_container holds the mine fragment.
        assertTrue(fragment instanceof MineFragment);
        return fragment;
    }

    /**
     * Returns the first logged path the predicate accepts, or null, which waitFor callers treat as
     * not yet sent.
     */
    private static String request(Predicate<String> path) {
        for (Map<String, String> request : server.requests()) {
            if (path.test(request.get("path"))) {
                return request.get("path");
            }
        }
        return null;
    }

    /**
     * Depth-first, pre-order: the view itself, then each child subtree in child order.
     */
    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }
}
