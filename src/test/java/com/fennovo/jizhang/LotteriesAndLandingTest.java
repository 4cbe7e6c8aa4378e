/*
 * Tests for the reward screens: the lucky wheel, a questionnaire reached from the notices and its
 * lottery, and the star-class landing page. They run against the server that RewardsTest starts
 * and stops. Each test signs in its own phone number through RewardsTest helpers, builds each next
 * activity from the intent the previous one started, and checks both what the screens show and the
 * requests the server recorded. After each test the user info and login state are reset. touch
 * sends a finger's down and up at a view's centre.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fennovo.jizhang.databinding.SkRewardItemLotteryItemBinding;
import com.fennovo.jizhang.databinding.SkRewardItemTaskBinding;
import com.fennovo.jizhang.databinding.SkRewardItemTotalAndMarkBinding;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.message.MessageActivity;
import com.fennovo.jizhang.module.message.MessageListActivity;
import com.fennovo.jizhang.module.questionnaire.QuestionnaireActivity;
import com.fennovo.jizhang.module.questionnaire.lucky.LuckyActivity;
import com.fennovo.jizhang.module.reward.RewardActivity;
import com.fennovo.jizhang.module.reward.bigturntable.BigTurntableActivity;
import com.fennovo.jizhang.module.starclass.StarClassLandingPageActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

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
 * The lucky wheel, the questionnaire and the star-class landing page, from the start and signed in. A class of their
 * own (a JVM of its own): run in RewardsTest's JVM, its daily sign-in test at times no longer saw its row marked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LotteriesAndLandingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the server through RewardsTest, so its static server and helpers work here too.
        RewardsTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        RewardsTest.stopServer();
    }

    @After
    public void signOut() {
        // Clears the user and resets login state after each test, so the next test's sign-in
        // starts fresh.
        UserManager.clearUserInfo();
        UserManager.resetLoginState();
    }

    @Test
    public void theWheelDrawsAPrizeFromTheServersList() throws Exception {
        // Opens the reward page for a phone number no other test here uses.
        RewardActivity reward = RewardsTest.rewardPage("13800000006");
        // a draw costs 10 points: today's check-in and the phone task first
        ModuleScreens.onScreen(((SkRewardItemTotalAndMarkBinding) RewardsTest.find(reward, SkRewardItemTotalAndMarkBinding.class, b -> true)).tvMark).performClick();
        // Waits for the check-in's points to show, since the total no longer reads 0.
        StartFlow.waitFor(() -> !"0".equals(RewardsTest.total(reward)));
        // The total after check-in is the base for every later sum.
        int checkIn = Integer.parseInt(RewardsTest.total(reward));
        ModuleScreens.onScreen(((SkRewardItemTaskBinding) RewardsTest.find(reward, SkRewardItemTaskBinding.class,
                b -> "bind_phone".equals(((SkRewardItemTaskBinding) b).getItem().getName()))).statusText).performClick();
        // The phone task adds 50. If check-in gave 10, this waits for 60.
        StartFlow.waitFor(() -> String.valueOf(checkIn + 50).equals(RewardsTest.total(reward)));

        // Finds the lottery row whose rule_id is 13 and taps its wheel entry.
        ModuleScreens.tap(RewardsTest.find(reward, SkRewardItemLotteryItemBinding.class,
                b -> ((SkRewardItemLotteryItemBinding) b).getItem().getRule_id() == 13).getRoot(), "幸运大转盘");
        Intent next = shadowOf(reward).getNextStartedActivity();
        assertEquals(BigTurntableActivity.class.getName(), next.getComponent().getClassName());
        BigTurntableActivity wheel = Robolectric.buildActivity(BigTurntableActivity.class, next).setup().get();
        View page = wheel.getWindow().getDecorView();
        // Settles on every poll until the wheel page shows the points earned so far.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.texts(page).contains("我的积分：" + (checkIn + 50));
        });
        wheel.findViewById(R.id.draw_button).performClick();
        // The draw's result dialog appears later; the test waits for its tag.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return wheel.getSupportFragmentManager().findFragmentByTag("luck_draw_dialog") != null;
        });
        ModuleScreens.settle();
        // the dialog names a prize of the server's list (a win by its name, a blank by its words)
        Map<String, Integer> prizes = new HashMap<>();
        // Maps each prize name in the server's wheel list to its points, so the shown prize can be
        // looked up.
        for (JsonElement prize : RewardsTest.server.store().content("rewards").getAsJsonObject().getAsJsonObject("wheel").getAsJsonArray("prizes")) {
            prizes.put(prize.getAsJsonObject().get("prize_name").getAsString(), prize.getAsJsonObject().get("score").getAsInt());
        }
        DialogFragment result = (DialogFragment) wheel.getSupportFragmentManager().findFragmentByTag("luck_draw_dialog");
        // The first text in the dialog that is a prize name. orElseThrow fails the test if none is
        // shown.
        String won = ModuleScreens.texts(result.getDialog().getWindow().getDecorView()).stream()
                .filter(prizes::containsKey).findFirst().orElseThrow();
        ModuleScreens.onScreen(ModuleScreens.find(result.getDialog().getWindow().getDecorView(), won));
        // the 10 points spent and the prize's points are kept by the server: the points page reloads them
        int kept = checkIn + 50 - 10 + prizes.get(won);
        // The expected total is base + 50 − 10 + the prize's points. For example, base 10 and a
        // prize of 20 gives 70.
        assertTrue(ModuleScreens.texts(page).contains("我的积分：" + kept));
        // The reward page must reach the same total.
        StartFlow.waitFor(() -> String.valueOf(kept).equals(RewardsTest.total(reward)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the draw shows only once its wheel's picture has been decoded
    public void aQuestionnaireFromTheNoticesIsAnsweredAndHandedIn() throws Exception {
        // Signs in a new number and lands on the mine tab. Row 1 holds the 消息 entry.
        MainActivity main = RewardsTest.signedInOnTheMineTab("13800000007");
        ModuleScreens.tap(RewardsTest.row(main, 1).getRoot(), "消息");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        View centre = messages.getWindow().getDecorView();
        // The message centre loads asynchronously, so each poll settles first.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(centre, "系统通知") != null;
        });
        ModuleScreens.tap(centre, "系统通知");
        next = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        MessageListActivity notices = Robolectric.buildActivity(MessageListActivity.class, next).setup().get();
        View list = notices.getWindow().getDecorView();
        // Waits for the questionnaire notice in the system list before tapping it.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(list, "花一分钟填写问卷") != null;
        });
        ModuleScreens.tap(list, "花一分钟填写问卷");
        next = shadowOf(notices).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());

        QuestionnaireActivity naire = Robolectric.buildActivity(QuestionnaireActivity.class, next).setup().get();
        View page = naire.getWindow().getDecorView();
        // Pairs of question and chosen answer. Each question is waited for before its answer is
        // tapped, since they appear in turn.
        for (String[] answer : new String[][] {{"你通常多久记一次账？", "每天"}, {"你最常用的功能是？", "图表"}}) {
            StartFlow.waitFor(() -> {
                ModuleScreens.settle();
                return ModuleScreens.find(page, answer[0]) != null;
            });
            ModuleScreens.tap(page, answer[1]);
        }
        // The free-text question comes after the two choices.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page, "还有什么想对我们说的？") != null;
        });
        ((TextView) naire.findViewById(R.id.option_content)).setText("希望多一些图表");
        naire.findViewById(R.id.option_commit).performClick();
        // Waits for the confirmation page after the commit.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page, "提交成功") != null;
        });
        assertNotNull(ModuleScreens.find(page, "感谢你的反馈，送你一次抽奖机会"));
        // Keeps the last recorded commit request. If none was sent, commit stays null and the next
        // line fails.
        Map<String, String> commit = null;
        for (Map<String, String> request : RewardsTest.server.requests()) {
            if ("intergrate/naire/commit/".equals(request.get("path"))) commit = request;
        }
        // The commit must carry status 1 and the typed feedback in its data.
        assertEquals("1", commit.get("naire_status"));
        assertTrue(commit.get("naire_data"), commit.get("naire_data").contains("希望多一些图表"));
        // its lottery opens next
        ModuleScreens.tap(page, "立即抽奖");
        // The lottery offered after the questionnaire starts LuckyActivity.
        next = shadowOf(naire).getNextStartedActivity();
        assertEquals(LuckyActivity.class.getName(), next.getComponent().getClassName());
        // under its title, the draw's word on its button: touched there, it draws the prize
        LuckyActivity lucky = Robolectric.buildActivity(LuckyActivity.class, next).setup().get();
        // Waits for the draw button's text before touching it.
        StartFlow.waitFor(() -> ModuleScreens.find(lucky.getWindow().getDecorView(), "抽奖") != null);
        ModuleScreens.onScreen(ModuleScreens.find(lucky.getWindow().getDecorView(), "小调研"));
        // A real touch at the button's centre, so whatever view lies on top there receives it.
        touch(lucky.getWindow().getDecorView(), ModuleScreens.onScreen(ModuleScreens.find(lucky.getWindow().getDecorView(), "抽奖")));
        // The draw is done once the view model reports a prize.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return lucky.mBinding.getViewModel().getHasPrize().get();
        });
    }

    @Test
    public void aSoldOutStarClassIsBookedFromItsLandingPage() throws Exception {
        // Signs in a new number, then opens the landing page straight from an intent carrying
        // course 9001.
        MainActivity main = RewardsTest.signedInOnTheMineTab("13800000008");
        // the landing page of a sold-out class (nothing in the app opens it)
        Intent open = new Intent(main, StarClassLandingPageActivity.class).putExtra("courseId", "9001");
        StarClassLandingPageActivity landing = Robolectric.buildActivity(StarClassLandingPageActivity.class, open).setup().get();
        // Waits for the sold-out notice to load.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(landing.binding.getRoot(), "本期名额已满") != null;
        });
        // the pay bar asks whether the class still sells: sold out, the booking dialog books the next term
        ModuleScreens.tap(landing.binding.getRoot(), "立即购买");
        // Tapping 立即购买 on a sold-out class opens the booking dialog.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return landing.getSupportFragmentManager().findFragmentByTag("booking_dialog") != null;
        });
        DialogFragment booking = (DialogFragment) landing.getSupportFragmentManager().findFragmentByTag("booking_dialog");
        booking.requireView().findViewById(R.id.applyBtn).performClick();
        // The dialog removes itself once the booking is sent.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return landing.getSupportFragmentManager().findFragmentByTag("booking_dialog") == null;
        });
        assertEquals("预约成功", ModuleScreens.lastToast());
        String uid = UserManager.getUid();
        // The server recorded a subscribe request for course 9001 from this user's uid.
        assertTrue(RewardsTest.server.requests().stream().anyMatch(r -> "xb/sh/course/subscribe/".equals(r.get("path"))
                && "9001".equals(r.get("course_id")) && uid.equals(r.get("uid"))));
        // a class still selling: its price row in words; back asks first, its two buttons with their words
        StarClassLandingPageActivity selling = Robolectric.buildActivity(StarClassLandingPageActivity.class,
                new Intent(main, StarClassLandingPageActivity.class).putExtra("courseId", "9002")).setup().get();
        // Course 9002 still sells, so its page shows an original price.
        StartFlow.waitFor(() -> ModuleScreens.find(selling.binding.getRoot(), "原价") != null);
        // The first five texts of the price row, in order: currency sign, price, label, original
        // price and countdown label.
        assertEquals(java.util.List.of("¥", "9.9", "原价", "¥199", "距恢复原价"),
                ModuleScreens.texts((View) ModuleScreens.onScreen(selling.binding.classOriPrice).getParent()).subList(0, 5));
        selling.onBackPressed();
        // Settles so the back dialog is committed before it is looked up by tag.
        ModuleScreens.settle();
        View back = ((DialogFragment) selling.getSupportFragmentManager().findFragmentByTag("back_dialog")).requireView();
        ModuleScreens.onScreen(ModuleScreens.find(back, "立即支付"));
        // 稍后支付 closes the dialog and finishes the page.
        ModuleScreens.tap(back, "稍后支付");
        assertTrue(selling.isFinishing());
    }

    /** Touches the screen at the middle of the view, as a finger would (whatever lies on top there takes it). */
    static void touch(View screen, View view) {
        // Window coordinates match the decor view's own, since it fills the window, so they can be
        // dispatched to it unchanged.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A down, then an up, at the view's centre; both use time 0 and no meta state.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        // Settles so the work the touch triggered runs before the caller checks.
        ModuleScreens.settle();
    }
}
