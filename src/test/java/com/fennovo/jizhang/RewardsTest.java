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
import android.graphics.Bitmap;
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
import com.fennovo.jizhang.databinding.SkSnsMainFragmentBinding;
import com.fennovo.jizhang.databinding.SkRewardItemLotteryItemBinding;
import com.fennovo.jizhang.databinding.SkRewardItemProductBinding;
import com.fennovo.jizhang.databinding.SkRewardItemTaskBinding;
import com.fennovo.jizhang.databinding.SkRewardItemTotalAndMarkBinding;
import com.fennovo.jizhang.module.achievement.SignInDialog;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.me.mine2.MineFragment;
import com.fennovo.jizhang.module.message.MessageActivity;
import com.fennovo.jizhang.module.message.MessageListActivity;
import com.fennovo.jizhang.module.news.NewsArticleWebActivity;
import com.fennovo.jizhang.module.news.NewsListActivity;
import com.fennovo.jizhang.module.reward.ProductDetailActivity;
import com.fennovo.jizhang.module.questionnaire.QuestionnaireActivity;
import com.fennovo.jizhang.module.reward.RewardActivity;
import com.fennovo.jizhang.module.reward.bigturntable.BigTurntableActivity;
import com.fennovo.jizhang.module.sns.SnsMainActivity;
import com.fennovo.jizhang.module.starclass.StarClassLandingPageActivity;
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivity;
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailFragment;
import com.fennovo.jizhang.module.sns.post.SnsPostActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.VipPayDialog;
import com.fennovo.jizhang.module.vipnew.MyVIPActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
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
@Config(qualifiers = "w360dp-h3000dp-xhdpi")
public class RewardsTest {

    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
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
        MainActivity main = signedInOnTheMineTab("13800000001");
        ((SkMineListItemMeBinding) row(main, 0)).vipLayout.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyVIPActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MyVIPActivity> controller = Robolectric.buildActivity(MyVIPActivity.class, next).setup();
        MyVIPActivity vip = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // the pay bar's price (the plan rows have price views of their own)
        ViewGroup page = (ViewGroup) vip.getSupportFragmentManager().findFragmentByTag("my_vip_fragment").requireView();
        List<TextView> prices = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.tvPrice) prices.add((TextView) page.getChildAt(i));
        }
        TextView price = prices.get(0);
        // the plans come from the server; the one on sale (12 months, 98) is chosen first
        StartFlow.waitFor(() -> "98".equals(price.getText().toString()));

        // WeChat is on the device, Alipay is not: the pay dialog offers WeChat Pay
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(vip.getPackageManager()).installPackage(wechat);
        vip.findViewById(R.id.llPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = vip.getSupportFragmentManager().findFragmentByTag("my_vip_fragment");
        VipPayDialog pay = (VipPayDialog) screen.getChildFragmentManager().findFragmentByTag("pay_dialog");
        pay.getDialog().findViewById(R.id.wxPay).performClick();
        String uid = UserManager.getUid();
        StartFlow.waitFor(() -> request(p -> p.startsWith("vip_price/vip/buy_order/" + uid + "/12/")) != null);

        // back from WeChat, the page asks whether the payment was made; the server says the order is unpaid
        controller.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.waitFor(() -> request(p -> p.startsWith("vip_price/vip/buy_notify/T")) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vip.isFinishing());
        assertFalse(UserManager.isVip());
    }

    @Test
    public void theDailySignInCountsADayOnce() throws Exception {
        MainActivity main = signedInOnTheMineTab("13800000002");
        SkMineListItemMeBinding me = (SkMineListItemMeBinding) row(main, 0);
        assertEquals("打卡", ((TextView) me.getRoot().findViewById(R.id.signInState)).getText().toString());
        me.signInEntry.performClick();
        Fragment mine = shown(main);
        StartFlow.waitFor(() -> mine.getChildFragmentManager().findFragmentByTag("sign_in_dialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        SignInDialog dialog = (SignInDialog) mine.getChildFragmentManager().findFragmentByTag("sign_in_dialog");
        assertEquals("1", ((TextView) dialog.requireView().findViewById(R.id.signInDays)).getText().toString());
        StartFlow.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return "已打卡".equals(((TextView) row(main, 0).getRoot().findViewById(R.id.signInState)).getText().toString());
        });

        // signed in today: the entry opens the points page
        ((SkMineListItemMeBinding) row(main, 0)).signInEntry.performClick();
        assertEquals(RewardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointsEarnedByTasksAreSpentOnAProduct() throws Exception {
        RewardActivity reward = rewardPage("13800000003");
        assertEquals("0", total(reward));

        // today's check-in and the phone binding task (the account has a phone) give points
        ((SkRewardItemTotalAndMarkBinding) find(reward, SkRewardItemTotalAndMarkBinding.class, b -> true)).tvMark.performClick();
        StartFlow.waitFor(() -> !"0".equals(total(reward)));
        int checkIn = Integer.parseInt(total(reward));
        SkRewardItemTaskBinding phone = (SkRewardItemTaskBinding) find(reward, SkRewardItemTaskBinding.class,
                b -> "bind_phone".equals(((SkRewardItemTaskBinding) b).getItem().getName()));
        assertEquals(1, phone.getItem().getStatus());
        phone.statusText.performClick();
        StartFlow.waitFor(() -> String.valueOf(checkIn + 50).equals(total(reward)));
        // a task not done yet earns nothing
        SkRewardItemTaskBinding post = (SkRewardItemTaskBinding) find(reward, SkRewardItemTaskBinding.class,
                b -> "publish".equals(((SkRewardItemTaskBinding) b).getItem().getName()));
        assertEquals(0, post.getItem().getStatus());

        // the 30-point product, exchanged on its page
        SkRewardItemProductBinding product = (SkRewardItemProductBinding) find(reward, SkRewardItemProductBinding.class,
                b -> ((SkRewardItemProductBinding) b).getTradeProductItem().getProp_id() == 301);
        product.getRoot().performClick();
        Intent next = shadowOf(reward).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
        StartFlow.waitFor(() -> request(p -> p.startsWith("intergrate/prop/detail")) != null);
        StartFlow.waitFor(() -> detail.mBinding.getViewModel().getPropScore() == 30);
        detail.mBinding.llTrade.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment trade = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("reward_trade_dialog");
        trade.getDialog().findViewById(R.id.tvPositive).performClick();
        StartFlow.waitFor(() -> String.valueOf(checkIn + 50 - 30).equals(total(reward)));
    }

    @Test
    public void aPostWithAPictureIsListedAndCommentedOn() throws Exception {
        signedInOnTheMineTab("13800000004");
        // the community's screen (nothing in the app opens it yet): its post button
        SnsMainActivity community = Robolectric.buildActivity(SnsMainActivity.class).setup().get();
        SkSnsMainFragmentBinding page = DataBindingUtil.getBinding(
                ((ViewGroup) community.findViewById(R.id.fragment_container)).getChildAt(0));
        page.retryView.performClick();
        Intent next = shadowOf(community).getNextStartedActivity();
        assertEquals(SnsPostActivity.class.getName(), next.getComponent().getClassName());
        SnsPostActivity post = Robolectric.buildActivity(SnsPostActivity.class, next).setup().get();

        // the picture selector opens first; a 40x30 picture is picked
        Intent selector = shadowOf(post).getNextStartedActivityForResult().intent;
        File picture = new File(post.getCacheDir(), "day10.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia(picture.getPath(), "image/png", PictureMimeType.ofImage());
        media.setCompressPath(picture.getPath());
        shadowOf(post).receiveResult(selector, Activity.RESULT_OK, PictureSelector.putIntentResult(List.of(media)));
        post.binding.contentEdit.setText("记账第十天，午饭省下二十元");
        post.binding.optionsFrame.performClick();
        StartFlow.waitFor(post::isFinishing);

        // the list shows it; its row opens the post
        SnsMainActivity again = Robolectric.buildActivity(SnsMainActivity.class).setup().get();
        View root = again.getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(root, "记账第十天") != null;
        });
        View row = ModuleScreens.find(root, "记账第十天");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        next = shadowOf(again).getNextStartedActivity();
        assertEquals(SnsPostDetailActivity.class.getName(), next.getComponent().getClassName());
        SnsPostDetailActivity detail = Robolectric.buildActivity(SnsPostDetailActivity.class, next).setup().get();
        SnsPostDetailFragment shown = (SnsPostDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("post_detail_fragment");
        StartFlow.waitFor(() -> request(p -> p.matches("community/comment/.+/list/")) != null);
        ModuleScreens.settle();

        // a blank comment is refused, a comment is sent and shows under the post
        shown.mBinding.titleText.performClick();
        TextView input = shown.mBinding.commentLayout.findViewById(R.id.comment_content);
        input.setText("  ");
        shown.mBinding.commentLayout.findViewById(R.id.tv_send).performClick();
        ModuleScreens.settle();
        assertEquals("评论不能为空", ModuleScreens.lastToast());
        input.setText("坚持就是胜利");
        shown.mBinding.commentLayout.findViewById(R.id.tv_send).performClick();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(shown.mBinding.commentList, "坚持就是胜利") != null;
        });
    }

    @Test
    public void theNewsListOpensAnArticle() throws Exception {
        signedInOnTheMineTab("13800000005");
        // the news list (nothing in the app opens it yet)
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        View root = news.getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(root, "三个办法管住冲动消费") != null;
        });
        List<String> shown = ModuleScreens.texts(root);
        assertTrue(shown.contains("记账第一步：先记下每天的三餐"));
        // the app shows only the types it knows (0, 1, 2): no notice of type 3
        assertFalse(shown.contains("新版本活动公告"));
        ModuleScreens.tap(root, "三个办法管住冲动消费");
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsArticleWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://news.example/article/503.html", next.getStringExtra("url"));
        assertEquals("三个办法管住冲动消费", next.getStringExtra("title"));
    }

    @Test
    public void theWheelDrawsAPrizeFromTheServersList() throws Exception {
        RewardActivity reward = rewardPage("13800000006");
        // a draw costs 10 points: today's check-in and the phone task first
        ((SkRewardItemTotalAndMarkBinding) find(reward, SkRewardItemTotalAndMarkBinding.class, b -> true)).tvMark.performClick();
        StartFlow.waitFor(() -> !"0".equals(total(reward)));
        int checkIn = Integer.parseInt(total(reward));
        ((SkRewardItemTaskBinding) find(reward, SkRewardItemTaskBinding.class,
                b -> "bind_phone".equals(((SkRewardItemTaskBinding) b).getItem().getName()))).statusText.performClick();
        StartFlow.waitFor(() -> String.valueOf(checkIn + 50).equals(total(reward)));

        find(reward, SkRewardItemLotteryItemBinding.class,
                b -> ((SkRewardItemLotteryItemBinding) b).getItem().getRule_id() == 13).getRoot().performClick();
        Intent next = shadowOf(reward).getNextStartedActivity();
        assertEquals(BigTurntableActivity.class.getName(), next.getComponent().getClassName());
        BigTurntableActivity wheel = Robolectric.buildActivity(BigTurntableActivity.class, next).setup().get();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return wheel.findViewById(R.id.draw_button) != null;
        });
        wheel.findViewById(R.id.draw_button).performClick();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return wheel.getSupportFragmentManager().findFragmentByTag("luck_draw_dialog") != null;
        });
        ModuleScreens.settle();
        DialogFragment result = (DialogFragment) wheel.getSupportFragmentManager().findFragmentByTag("luck_draw_dialog");
        List<String> prizes = new ArrayList<>();
        try (java.io.Reader in = new java.io.InputStreamReader(
                LocalApiServer.class.getResourceAsStream("/localserver/rewards.json"), java.nio.charset.StandardCharsets.UTF_8)) {
            for (com.google.gson.JsonElement prize : com.google.gson.JsonParser.parseReader(in).getAsJsonObject()
                    .getAsJsonObject("wheel").getAsJsonArray("prizes")) {
                prizes.add(prize.getAsJsonObject().get("prize_name").getAsString());
            }
        }
        assertTrue(ModuleScreens.texts(result.getDialog().getWindow().getDecorView()).stream().anyMatch(prizes::contains));
    }

    @Test
    public void aQuestionnaireFromTheNoticesIsAnsweredAndHandedIn() throws Exception {
        MainActivity main = signedInOnTheMineTab("13800000007");
        ((ViewGroup) row(main, 1).getRoot()).getChildAt(2).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        View centre = messages.getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(centre, "系统通知") != null;
        });
        ModuleScreens.tap(centre, "系统通知");
        next = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        MessageListActivity notices = Robolectric.buildActivity(MessageListActivity.class, next).setup().get();
        View list = notices.getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(list, "花一分钟填写问卷") != null;
        });
        ModuleScreens.tap(list, "花一分钟填写问卷");
        next = shadowOf(notices).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());

        QuestionnaireActivity naire = Robolectric.buildActivity(QuestionnaireActivity.class, next).setup().get();
        View page = naire.getWindow().getDecorView();
        for (String[] answer : new String[][] {{"你通常多久记一次账？", "每天"}, {"你最常用的功能是？", "图表"}}) {
            StartFlow.waitFor(() -> {
                ModuleScreens.settle();
                return ModuleScreens.find(page, answer[0]) != null;
            });
            ModuleScreens.tap(page, answer[1]);
        }
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page, "还有什么想对我们说的？") != null;
        });
        ((TextView) naire.findViewById(R.id.option_content)).setText("希望多一些图表");
        naire.findViewById(R.id.option_commit).performClick();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page, "提交成功") != null;
        });
        assertNotNull(ModuleScreens.find(page, "感谢你的反馈，送你一次抽奖机会"));
        Map<String, String> commit = null;
        for (Map<String, String> request : server.requests()) {
            if ("intergrate/naire/commit/".equals(request.get("path"))) commit = request;
        }
        assertEquals("1", commit.get("naire_status"));
        assertTrue(commit.get("naire_data"), commit.get("naire_data").contains("希望多一些图表"));
    }

    @Test
    public void aSoldOutStarClassIsBookedFromItsLandingPage() throws Exception {
        MainActivity main = signedInOnTheMineTab("13800000008");
        // the landing page of a sold-out class (nothing in the app opens it yet)
        Intent open = new Intent(main, StarClassLandingPageActivity.class).putExtra("courseId", "9001");
        StarClassLandingPageActivity landing = Robolectric.buildActivity(StarClassLandingPageActivity.class, open).setup().get();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(landing.binding.getRoot(), "本期名额已满") != null;
        });
        // the pay bar asks whether the class still sells: sold out, the booking dialog books the next term
        ((ViewGroup) landing.binding.getRoot()).getChildAt(5).performClick();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return landing.getSupportFragmentManager().findFragmentByTag("booking_dialog") != null;
        });
        DialogFragment booking = (DialogFragment) landing.getSupportFragmentManager().findFragmentByTag("booking_dialog");
        booking.requireView().findViewById(R.id.applyBtn).performClick();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return landing.getSupportFragmentManager().findFragmentByTag("booking_dialog") == null;
        });
        String uid = UserManager.getUid();
        assertTrue(server.requests().stream().anyMatch(r -> "xb/sh/course/subscribe/".equals(r.get("path"))
                && "9001".equals(r.get("course_id")) && uid.equals(r.get("uid"))));
    }

    private static MainActivity signedInOnTheMineTab(String phone) throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, phone, "pass1234");
        main.findViewById(R.id.tvMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The points page, opened from the mine tab's guide row. */
    private static RewardActivity rewardPage(String phone) throws Exception {
        MainActivity main = signedInOnTheMineTab(phone);
        ((ViewGroup) row(main, 1).getRoot()).getChildAt(3).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), next.getComponent().getClassName());
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, next).setup().get();
        StartFlow.waitFor(() -> bindings(reward).stream().anyMatch(b -> b instanceof SkRewardItemTaskBinding));
        return reward;
    }

    private static String total(RewardActivity reward) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((SkRewardItemTotalAndMarkBinding) find(reward, SkRewardItemTotalAndMarkBinding.class, b -> true))
                .unitText.getText().toString();
    }

    private static ViewDataBinding find(Activity screen, Class<?> type, Predicate<ViewDataBinding> which) {
        for (ViewDataBinding binding : bindings(screen)) {
            if (type.isInstance(binding) && which.test(binding)) {
                return binding;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The bindings of the rows the screen's lists show. */
    private static List<ViewDataBinding> bindings(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<RecyclerView> lists = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), RecyclerView.class, lists);
        List<ViewDataBinding> rows = new ArrayList<>();
        for (RecyclerView list : lists) {
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
                if (binding != null) {
                    rows.add(binding);
                }
            }
        }
        return rows;
    }

    private static ViewDataBinding row(MainActivity main, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) shown(main).requireView();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        return DataBindingUtil.getBinding(row);
    }

    private static Fragment shown(MainActivity main) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(fragment instanceof MineFragment);
        return fragment;
    }

    private static String request(Predicate<String> path) {
        for (Map<String, String> request : server.requests()) {
            if (path.test(request.get("path"))) {
                return request.get("path");
            }
        }
        return null;
    }

    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }
}
