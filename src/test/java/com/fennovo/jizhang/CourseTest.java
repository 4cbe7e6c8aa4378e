package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;

import android.webkit.WebView;
import android.widget.EditText;

import com.fennovo.course.audio.AudioPlayerManager;
import com.fennovo.course.module.content.SkCourseContentActivity;
import com.fennovo.course.module.content.SkCourseContentFragment;
import com.fennovo.course.module.main.MainActivity;
import com.fennovo.course.module.question.AskActivity;
import com.fennovo.course.module.examination.SkExamActivity;
import com.fennovo.course.module.exercises.SkExercisesActivity;
import com.fennovo.course.module.graduation.SkDiplomaActivity;
import com.fennovo.course.module.graduateresult.GraduateResultActivity;
import com.fennovo.course.module.myorder.MyOrderActivity;
import com.fennovo.course.module.orderconfirm.SkOrderConfirmActivity;
import com.fennovo.course.module.plus.PlusActivity;
import com.fennovo.jizhang.common.login.PasswordCrypto;
import com.fennovo.jizhang.common.pay.WxPayManager;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.starclass.module.buy.BuyClassSappActivity;
import com.fennovo.starclass.module.main.SharkStarClassSappMainActivity;
import com.fennovo.starclass.module.master.MasterClassSappActivity;
import com.google.android.exoplayer2.Player;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import localserver.CoursePayments;
import localserver.LocalApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The finance course from the start: the course home lists the server's catalogue; a course bought stays unpaid and
 * shows in my orders; a bought course's exam is scored. The star class home lists the classes and a class's detail its
 * chapters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseTest {

    static LocalApiServer server;
    static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The screens opened from the course pages are destroyed after each test (a chapter left open keeps its audio
     * playing into the next test, whose clock starts again).
     */
    @After
    public void destroyScreens() throws InterruptedException {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        settle();
        CourseStudyTest.playerAnswered();
    }

    @Test
    public void courseHomeListsTheCatalogue() throws Exception {
        StartFlow.startAsNewUser();
        Activity course = courseMain();
        shows(course, "基金入门课");
        assertTrue(ModuleScreens.texts(course.getWindow().getDecorView()).contains("小白理财训练营"));
    }

    @Test
    public void courseBoughtStaysUnpaidInMyOrders() throws Exception {
        StartFlow.startAsNewUser();
        MainActivity course = courseMain();
        shows(course, "基金入门课");
        // no one signed in: the course asks for a sign-in instead of opening
        tap(course, "基金入门课");
        Intent login = shadowOf(course).getNextStartedActivity();
        assertNotEquals(PlusActivity.class.getName(), login.getComponent().getClassName());

        // an account with WeChat bound (buying asks for it)
        server.store().register(ModularIdCodec.encodeId("13800000020"), PasswordCrypto.encrypt("course20"))
                .info.put("is_wx", 1);
        StartFlow.signIn(server, "13800000020", "course20");
        course = courseMain();
        shows(course, "基金入门课");
        tap(course, "基金入门课");
        Intent plus = shadowOf(course).getNextStartedActivity();
        assertEquals(PlusActivity.class.getName(), plus.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(PlusActivity.class, plus).setup().get();
        StartFlow.waitFor(() -> page.findViewById(com.fennovo.starclass.R.id.contentLayout).isShown());
        tap(page, "立即购买");
        // the tap is reported to the analytics endpoint under the user
        List<java.util.Map<String, String>> events = server.store().data(UserSession.getAccountUuid(), "events", ArrayList::new);
        StartFlow.waitFor(() -> {
            synchronized (events) {
                return events.stream().anyMatch(e -> "clickBuyBtn_jjy".equals(e.get("event_id")) && "基金入门课".equals(e.get("value")));
            }
        });
        Intent confirm = shadowOf(page).getNextStartedActivity();
        assertEquals(SkOrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        Activity order = Robolectric.buildActivity(SkOrderConfirmActivity.class, confirm).setup().get();
        shows(order, "基金入门课");
        shows(order, "¥49");
        View wx = row(order.getWindow().getDecorView(), "微信支付");
        View ali = row(order.getWindow().getDecorView(), "支付宝支付");
        assertTrue(wx.isSelected());
        tap(order, "支付宝支付");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ali.isSelected());
        assertFalse(wx.isSelected());
        tap(order, "微信支付");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(wx.isSelected());
        tap(order, "去支付");
        // the order is made and WeChat Pay asked; the user backs out of it
        StartFlow.waitFor(() -> WxPayManager.pendingCallbacks != null && !WxPayManager.pendingCallbacks.isEmpty());
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WxPayManager.dispatchPayResponse(cancelled);

        course.findViewById(com.fennovo.starclass.R.id.mineTab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        course.findViewById(com.fennovo.starclass.R.id.MineOrderFl).performClick();
        Intent orders = shadowOf(course).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        Activity mine = Robolectric.buildActivity(MyOrderActivity.class, orders).setup().get();
        shows(mine, "基金入门课");
        assertTrue(ModuleScreens.texts(mine.getWindow().getDecorView()).contains("待支付"));
        assertTrue(ModuleScreens.texts(mine.getWindow().getDecorView()).contains("¥49"));
    }

    @Test
    public void examOfABoughtCourseIsScoredAndItsDiplomaClaimed() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000022", "course22");
        MainActivity course = courseMain();
        shows(course, "基金入门课");
        tap(course, "基金入门课");
        Intent plus = shadowOf(course).getNextStartedActivity();
        Activity page = open(plus);
        StartFlow.waitFor(() -> page.findViewById(com.fennovo.starclass.R.id.contentLayout).isShown());
        tapTab(page, "课程目录");
        // not bought: the exam stays locked
        tap(page, "毕业考试");
        settle();
        for (Intent next = shadowOf(page).getNextStartedActivity(); next != null; next = shadowOf(page).getNextStartedActivity()) {
            assertNotEquals(SkExamActivity.class.getName(), next.getComponent().getClassName());
        }

        CoursePayments.paid(server, UserSession.userId(), "5");
        Activity bought = open(plus);
        StartFlow.waitFor(() -> bought.findViewById(com.fennovo.starclass.R.id.contentLayout).isShown());
        frames(bought);
        shows(bought, "毕业考试");
        tap(bought, "毕业考试");
        Intent taking = shadowOf(bought).getNextStartedActivity();
        assertEquals(SkExamActivity.class.getName(), taking.getComponent().getClassName());
        Activity exam = open(taking);
        shows(exam, "哪种基金的风险通常最低？");
        assertFalse(ModuleScreens.texts(exam.getWindow().getDecorView()).contains(CourseStudyTest.LOAD_ERROR));
        tap(exam, "货币基金");
        settle();
        shows(exam, "定投靠什么摊平成本？");
        tap(exam, "一次买入");
        settle();
        tap(exam, "交卷");
        StartFlow.waitFor(() -> {
            settle();
            return shadowOf(exam).peekNextStartedActivity() != null;
        });
        Intent result = shadowOf(exam).getNextStartedActivity();
        assertEquals(GraduateResultActivity.class.getName(), result.getComponent().getClassName());
        Activity score = open(result);
        // one of two right
        shows(score, "50分");
        assertTrue(ModuleScreens.texts(score.getWindow().getDecorView()).contains("未达到毕业分数"));

        // taken again, both right: the diploma is claimed (no retake after it)
        tap(score, "重新考试");
        Activity retake = open(shadowOf(score).getNextStartedActivity());
        shows(retake, "哪种基金的风险通常最低？");
        tap(retake, "货币基金");
        settle();
        shows(retake, "定投靠什么摊平成本？");
        tap(retake, "按时分批买入");
        settle();
        tap(retake, "交卷");
        StartFlow.waitFor(() -> {
            settle();
            return shadowOf(retake).peekNextStartedActivity() != null;
        });
        Activity passed = open(shadowOf(retake).getNextStartedActivity());
        shows(passed, "100分");
        tap(passed, "领取毕业证");
        ModuleScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续领取");
        Intent claim = shadowOf(passed).getNextStartedActivity();
        assertEquals(SkDiplomaActivity.class.getName(), claim.getComponent().getClassName());
        Activity diploma = open(claim);
        shows(diploma, "基金入门课");
        assertTrue(ModuleScreens.texts(diploma.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("考试成绩100分，准予毕业")));
        assertFalse(ModuleScreens.texts(diploma.getWindow().getDecorView()).contains(CourseStudyTest.LOAD_ERROR));
        shows(passed, "分享毕业证");
        // the analysis: the result, then each question with the user's answer and the right one
        tap(passed, "查看解析");
        Intent analysing = shadowOf(passed).getNextStartedActivity();
        assertEquals(com.fennovo.course.module.examination.analysis.SkExamAnalysisActivity.class.getName(),
                analysing.getComponent().getClassName());
        Activity analysis = open(analysing);
        shows(analysis, "恭喜毕业");
        shows(analysis, "答对2题，共2题");
        shows(analysis, "哪种基金的风险通常最低？");
        shows(analysis, "正确答案：A，货币基金");
        shows(analysis, "正确答案：B，按时分批买入");
        assertTrue(ModuleScreens.texts(analysis.getWindow().getDecorView()).contains("回答正确"));
    }

    @Test
    public void audioOfAChapterPlaysAndPostsItsNotification() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000032", "course32");
        Activity chapter = chapter(courseMain(), "第1讲 基金的种类");
        // the chapter's audio is asked for, the player fetches it to play and its notification is posted (the other
        // tests of the class open chapters too: what is waited for is the player's state, not a request seen before)
        NotificationManager notifications = (NotificationManager) chapter.getSystemService(Context.NOTIFICATION_SERVICE);
        StartFlow.waitFor(() -> {
            settle();
            return server.requests().stream().anyMatch(r -> r.get("path").startsWith("media/silence.aac"))
                    && AudioPlayerManager.Companion.getInstance().getPlayer().getPlayWhenReady()
                    && shadowOf(notifications).getAllNotifications().stream().anyMatch(n -> "audio_player".equals(n.getChannelId()));
        });
        // once it plays, the floating player's pause button (its picture on the screen) pauses it
        ViewGroup content = chapter.findViewById(android.R.id.content);
        android.widget.ImageView pause = content.getChildAt(content.getChildCount() - 1).findViewById(com.fennovo.starclass.R.id.audioPauseBtn);
        StartFlow.waitFor(() -> {
            settle();
            return pause.isShown();
        });
        assertNotNull(pause.getDrawable());
        ModuleScreens.onScreen(pause).performClick();
        settle();
        assertFalse(AudioPlayerManager.Companion.getInstance().getPlayer().getPlayWhenReady());
    }

    @Test
    public void exercisesOfAChapterAnsweredAndKept() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000026", "course26");
        MainActivity course = courseMain();
        Activity chapter = chapter(course, "第1讲 基金的种类");
        shows(chapter, "做作业");
        tap(chapter, "做作业");
        Intent work = shadowOf(chapter).getNextStartedActivity();
        assertEquals(SkExercisesActivity.class.getName(), work.getComponent().getClassName());
        Activity exercises = open(work);
        shows(exercises, "债券基金主要投资什么？");
        shows(exercises, "股票基金的风险比货币基金？");
        tap(exercises, "A.债券");
        shows(exercises, "回答正确");
        tap(exercises, "A.更低");
        shows(exercises, "回答错误");
        shows(exercises, "正确答案：B，股票价格波动更大");
        shows(exercises, "学习下一节");
        // each choice reached the server: opened again, the answers come back
        Activity again = open(work);
        shows(again, "回答错误");
        assertTrue(ModuleScreens.texts(again.getWindow().getDecorView()).contains("回答正确"));
    }

    @Test
    public void questionAskedOnAChapterComesBackInMyQuestions() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000024", "course24");
        MainActivity course = courseMain();
        Activity chapter = chapter(course, "第1讲 基金的种类");
        shows(chapter, "还没有人提问");
        tap(chapter, "我要提问");
        Intent asking = shadowOf(chapter).getNextStartedActivity();
        assertEquals(AskActivity.class.getName(), asking.getComponent().getClassName());
        Activity ask = open(asking);
        EditText text = ask.findViewById(com.fennovo.starclass.R.id.askText);
        text.setText("定投?");
        settle();
        shows(ask, "3/200");
        tap(ask, "发表");
        assertEquals("请至少输入4个字", ModuleScreens.lastToast());
        text.setText("基金亏了要不要卖？");
        tap(ask, "发表");
        StartFlow.waitFor(() -> "发表成功".equals(ModuleScreens.lastToast()));
        assertTrue(ask.isFinishing());
        // the chapter's questions open after it, the one just asked among them
        Intent listing = shadowOf(ask).getNextStartedActivity();
        assertEquals(com.fennovo.course.module.content.question.SkCourseQuestionListActivity.class.getName(),
                listing.getComponent().getClassName());
        Activity questions = open(listing);
        shows(questions, "基金亏了要不要卖？");
        shows(questions, "共1个问题");

        course.findViewById(com.fennovo.starclass.R.id.mineTab).performClick();
        settle();
        tap(course, "我的提问");
        Activity mine = open(shadowOf(course).getNextStartedActivity());
        shows(mine, "基金亏了要不要卖？");
        // and on the chapter's Q&A block
        shows(chapter(courseMain(), "第1讲 基金的种类"), "基金亏了要不要卖？");
    }

    @Test
    public void starClassHomeListsClassesAndOpensAClass() throws Exception {
        StartFlow.startAsNewUser();
        Activity home = Robolectric.buildActivity(SharkStarClassSappMainActivity.class).setup().get();
        shows(home, "七分钟理财");
        shows(home, "理财认知30讲");
        tap(home, "理财认知30讲");
        Activity detail = open(shadowOf(home).getNextStartedActivity());
        shows(detail, "第1讲 复利");
        shows(detail, "第2讲 风险");
        assertFalse(ModuleScreens.texts(detail.getWindow().getDecorView()).contains("第1课 钱从哪里来"));
        // a short class's page: its free article in the floating player, the list keeps room for it at its foot, so
        // the sort row 正序, touched there, turns the list round
        tap(home, "七分钟理财");
        Activity seven = open(shadowOf(home).getNextStartedActivity());
        shows(seven, "第3课 存下第一笔钱");
        tap(seven, "第1课 钱从哪里来");
        StartFlow.waitFor(() -> CourseStudyTest.floating(seven.getWindow().getDecorView()) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LotteriesAndLandingTest.touch(seven.getWindow().getDecorView(), ModuleScreens.onScreen(ModuleScreens.find(seven.getWindow().getDecorView(), "正序")));
        shows(seven, "倒序");
        assertNull(shadowOf(seven).peekNextStartedActivity());
        com.fennovo.exoplayer.SharkExoPlayer.getInstance(RuntimeEnvironment.getApplication()).getPlayer().setPlayWhenReady(false);
        // the master class applet lists the same classes
        Activity master = Robolectric.buildActivity(MasterClassSappActivity.class).setup().get();
        shows(master, "七分钟理财");
    }

    @Test
    public void starClassBoughtByWeChatStaysUnpaidThenFromTheToppedUpWallet() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000028", "course28");
        // WeChat on the device: the buy screen pays by it when the wallet is short
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature(new byte[] {1})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Activity home = Robolectric.buildActivity(SharkStarClassSappMainActivity.class).setup().get();
        shows(home, "理财认知30讲");
        tap(home, "理财认知30讲");
        Activity detail = open(shadowOf(home).getNextStartedActivity());
        shows(detail, "第2讲 风险");
        tap(detail, "立即购买");
        Intent buying = shadowOf(detail).getNextStartedActivity();
        assertEquals(BuyClassSappActivity.class.getName(), buying.getComponent().getClassName());
        Activity buy = open(buying);
        // the empty wallet is short of the price: top-up offered, WeChat pays
        shows(buy, "充值");
        shows(buy, "¥199 / 确认购买");
        tap(buy, "¥199 / 确认购买");
        StartFlow.waitFor(() -> WxPayManager.pendingCallbacks != null && !WxPayManager.pendingCallbacks.isEmpty());
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WxPayManager.dispatchPayResponse(cancelled);
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return "支付取消".equals(ModuleScreens.lastToast());
        });
        // the order stays unpaid: my classes hold none
        Activity mine = Robolectric.buildActivity(SharkStarClassSappMainActivity.class).setup().get();
        tap(mine, "我的");
        shows(mine, "还没有购买课程");

        // the wallet topped up, the class is bought from its balance: its detail offers it for sale no more
        CoursePayments.toppedUp(server, com.fennovo.starclass.SharkStarClassConfig.Companion.getUserId(), 200);
        tap(detail, "立即购买");
        Activity again = open(shadowOf(detail).getNextStartedActivity());
        shows(again, "¥199 / 确认购买");
        // the screens started before (the main screen after signing in) set aside: the next one is the purchase's result
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(again, "¥199 / 确认购买");
        StartFlow.waitFor(() -> {
            settle();
            return shadowOf(again).peekNextStartedActivity() != null;
        });
        Activity result = open(shadowOf(again).getNextStartedActivity());
        tap(result, "查看我的课程");
        assertTrue(result.isFinishing());
        hides(detail, "立即购买");
        shows(detail, "第2讲 风险");
        // bought: 开始收听 plays the class's first article in the floating player (paused again: the shared player stays still)
        tap(detail, "开始收听");
        Player player = com.fennovo.exoplayer.SharkExoPlayer.getInstance(RuntimeEnvironment.getApplication()).getPlayer();
        StartFlow.waitFor(() -> {
            settle();
            return player.getPlaybackState() == Player.STATE_READY && player.isPlaying();
        });
        View floating = ModuleScreens.onScreen(CourseStudyTest.floating(detail.getWindow().getDecorView()));
        assertTrue(ModuleScreens.texts(floating).contains("第1讲 复利"));
        assertEquals("12", com.fennovo.starclass.module.audio.AudioPlayerManager.Companion.getInstance().getSourceId());
        ModuleScreens.onScreen(floating.findViewById(com.fennovo.starclass.R.id.audioPauseBtn)).performClick();
        settle();
        assertFalse(player.getPlayWhenReady());
        // WeChat gone, the bought class's article (its screen's 文稿) offers it for sale no more
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.tencent.mm");
        ModuleScreens.onScreen(floating).performClick();
        Activity screen = open(shadowOf(detail).getNextStartedActivity());
        shows(screen, "第1讲 复利");
        CourseStudyTest.tapImage(screen.getWindow().getDecorView(), "文稿");
        Activity article = open(shadowOf(screen).getNextStartedActivity());
        settle();
        List<String> texts = ModuleScreens.texts(article.getWindow().getDecorView());
        assertFalse(texts.toString(), texts.contains("立即购买"));
    }

    /**
     * Opens the chapter from the course home's first plus course's catalogue; once its page has loaded, the fragment
     * asks the page for its height and the page answers through its bridge (what the web view would do).
     */
    static Activity chapter(MainActivity course, String name) throws Exception {
        shows(course, "基金入门课");
        tap(course, "基金入门课");
        Activity page = open(shadowOf(course).getNextStartedActivity());
        StartFlow.waitFor(() -> page.findViewById(com.fennovo.starclass.R.id.contentLayout).isShown());
        tapTab(page, "课程目录");
        tap(page, name);
        Intent reading = shadowOf(page).getNextStartedActivity();
        assertEquals(SkCourseContentActivity.class.getName(), reading.getComponent().getClassName());
        Activity chapter = open(reading);
        WebView web = chapter.findViewById(com.fennovo.starclass.R.id.wv_content);
        StartFlow.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertEquals("javascript:jsContentHeight()", shadowOf(web).getLastLoadedUrl());
        // the chapter's floating player reads the shared player when it shows, before the chapter's audio comes: what an
        // earlier test left there (a star class article, whose position the stand-in's silence decoded here can put
        // below zero) is taken back to its start first
        com.fennovo.exoplayer.SharkExoPlayer.getInstance(RuntimeEnvironment.getApplication()).getPlayer().seekTo(0);
        ((SkCourseContentFragment.JsBridge) shadowOf(web).getJavascriptInterface("Android")).setContentHeight("640");
        settle();
        return chapter;
    }

    /** The course's main screen; it is destroyed after the test (left open, it keeps loading for its user). */
    static MainActivity courseMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Starts the activity the intent names; it is destroyed after the test. */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Taps the tab with the text (its tab view takes the tap itself, with no click listener for the shared tap to
     * find) and lets its pager slide to the tab's page.
     */
    static void tapTab(Activity activity, String text) {
        ModuleScreens.onScreen(row(activity.getWindow().getDecorView(), text)).performClick();
        frames(activity);
    }

    /** Draws the screen's frames for a second, as the phone does: a pager's slide to its page moves on each frame. */
    static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
    }

    /** Runs what the screens posted for later (expanding a chapter group, tab changes). */
    static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the shown text as a user would. */
    static void tap(Activity activity, String text) {
        ModuleScreens.tap(activity.getWindow().getDecorView(), text);
    }

    /** The nearest clickable view around the shown text. */
    static View row(View root, String text) {
        View view = ModuleScreens.find(root, text);
        assertTrue(text + " not shown", view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits until the screen no longer shows the text (its texts and the server's requests told if it still does). */
    static void hides(Activity activity, String text) throws InterruptedException {
        try {
            StartFlow.waitFor(() -> {
                settle();
                return !ModuleScreens.texts(activity.getWindow().getDecorView()).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError(activity.getClass().getSimpleName() + " still shows " + text + ": "
                    + ModuleScreens.texts(activity.getWindow().getDecorView()) + asked(), e);
        }
    }

    /** Waits until the screen shows the text. */
    static void shows(Activity activity, String text) throws InterruptedException {
        try {
            StartFlow.waitFor(() -> {
                ModuleScreens.settle();
                return ModuleScreens.texts(activity.getWindow().getDecorView()).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError(activity.getClass().getSimpleName() + " shows " + ModuleScreens.texts(activity.getWindow().getDecorView())
                    + " not " + text + asked(), e);
        }
    }

    /** For a wait's failure: the last requests this class's server answered (none when another class's test waits). */
    static String asked() {
        if (server == null) {
            return "";
        }
        List<Map<String, String>> all = server.requests();
        return "; requests " + all.subList(Math.max(0, all.size() - 15), all.size()).stream()
                .map(r -> r.get("host") + "/" + r.get("path") + " uid=" + r.get("uid")).collect(Collectors.joining(", "));
    }
}
