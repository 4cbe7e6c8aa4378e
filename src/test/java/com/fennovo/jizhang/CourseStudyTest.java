package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.fennovo.course.audio.AudioPlayerActivity;
import com.fennovo.course.audio.AudioPlayerFloatView;
import com.fennovo.course.audio.AudioPlayerManager;
import com.fennovo.course.module.achievement.SkAchievementActivity;
import com.fennovo.course.module.content.SkCourseContentActivity;
import com.fennovo.course.data.bean.ChapterInfoBean;
import com.fennovo.course.data.bean.CourseBuyClassInfo;
import com.fennovo.course.module.course.CourseActivity;
import com.fennovo.course.module.course.ExpandableAdapter;
import com.fennovo.course.module.plus.PlusExpandableAdapter;
import com.fennovo.course.module.plus.PlusScheduleDialog;
import com.fennovo.course.module.content.SkCourseContentFragment;
import com.fennovo.course.module.content.SkReadBookActivity;
import com.fennovo.course.module.content.SkReadBookFragment;
import com.fennovo.course.module.coursecalendar.SkCourseCalendarActivity;
import com.fennovo.course.module.home.HomeFragment;
import com.fennovo.course.module.main.MainActivity;
import com.fennovo.course.module.questionnaire.SkQuestionnaireActivity;
import com.fennovo.jizhang.common.pay.WxPayManager;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.starclass.databinding.ScFragmentAudioLockPlayViewBinding;
import com.fennovo.starclass.module.audio.AudioLockActivity;
import com.fennovo.starclass.module.author.AuthorProfileSappActivity;
import com.fennovo.starclass.module.audio.AudioLockService;
import com.fennovo.starclass.module.main.SharkStarClassSappMainActivity;
import com.fennovo.starclass.module.wallet.WalletActivity;
import com.google.android.exoplayer2.Player;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Studying a finance course from the start: a chapter read shows read on the course page, a reading chapter's book
 * page, the audio player screen of a chapter and of a star class's article, their lock screens, the course calendar, the star class's
 * wallet top-up and author page. Every screen a test opens is destroyed
 * after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseStudyTest {

    static LocalApiServer server;
    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void destroyScreens() throws InterruptedException {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ModuleScreens.settle();
        playerAnswered();
    }

    /**
     * Waits until the shared player's playback thread has answered every call made on it. When a test ends, the host
     * clears the loopers' queues: a call or its answer still queued there is lost, and the player, waiting for that
     * answer, shows the state it was given (buffering, not playing) to every later test of the process.
     */
    static void playerAnswered() throws InterruptedException {
        boolean[] answered = {false};
        com.fennovo.exoplayer.SharkExoPlayer.getInstance(RuntimeEnvironment.getApplication()).getPlayer()
                .createMessage((type, payload) -> answered[0] = true).setLooper(Looper.getMainLooper()).send();
        StartFlow.waitFor(() -> answered[0]);
    }

    @Test
    public void chapterReadShowsReadOnTheCoursePage() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000040", "study40");
        CoursePayments.paid(server, UserSession.userId(), "5");
        Activity page = catalogue();
        assertFalse(status(page, "第2讲 定投").isSelected());
        ModuleScreens.tap(page.getWindow().getDecorView(), "第2讲 定投");
        Intent reading = shadowOf(page).getNextStartedActivity();
        assertEquals(SkCourseContentActivity.class.getName(), reading.getComponent().getClassName());
        Activity chapter = open(reading);
        WebView web = chapter.findViewById(com.fennovo.starclass.R.id.wv_content);
        StartFlow.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // the course page beneath refreshes when the chapter has loaded: the chapter shows read
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            View status = status(page, "第2讲 定投");
            return status != null && status.isSelected();
        });
    }

    @Test
    public void plusTypeTwoPageListsItsCatalogue() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000046", "study46");
        MainActivity course = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        CourseTest.shows(course, "记账进阶课");
        ModuleScreens.tap(course.getWindow().getDecorView(), "记账进阶课");
        Intent plus = shadowOf(course).getNextStartedActivity();
        assertEquals(2, plus.getIntExtra("plus_type", 0));
        Activity page = open(plus);
        StartFlow.waitFor(() -> page.findViewById(com.fennovo.starclass.R.id.contentLayout).isShown());
        assertFalse(ModuleScreens.texts(page.getWindow().getDecorView()).contains(LOAD_ERROR));
        CourseTest.tapTab(page, "课程目录");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            View row = ModuleScreens.find(page.getWindow().getDecorView(), "第2讲 月底复盘");
            return row != null && row.isShown();
        });
        assertTrue(ModuleScreens.find(page.getWindow().getDecorView(), "第1讲 做一份月预算").isShown());
    }

    @Test
    public void chapterGroupWithNoChapterListShowsItsHeader() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(controller);
        FragmentActivity host = controller.get();
        ChapterInfoBean group = new com.google.gson.Gson().fromJson("{\"chapter_name\":\"第1章 记账入门\"}", ChapterInfoBean.class);
        PlusExpandableAdapter plus = new PlusExpandableAdapter(host);
        plus.setChapters(new ArrayList<>(List.of(group)));
        ExpandableAdapter course = new ExpandableAdapter(host);
        course.setChapters(new ArrayList<>(List.of(group)));
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[] {plus, course}) {
            RecyclerView list = new RecyclerView(host);
            list.setLayoutManager(new LinearLayoutManager(host));
            list.setAdapter(adapter);
            host.setContentView(list);
            ModuleScreens.settle();
            assertTrue(ModuleScreens.find(list, "第1章 记账入门").isShown());
        }
    }

    @Test
    public void scheduleDialogListsTheClassesItIsGiven() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(controller);
        Bundle args = new Bundle();
        args.putParcelableArrayList("classInfo", new ArrayList<>(List.of(
                new CourseBuyClassInfo("2026-03-02 20:00", "春季一班", "每周一晚"),
                new CourseBuyClassInfo("2026-03-09 20:00", "春季二班", "每周一晚"))));
        PlusScheduleDialog dialog = new PlusScheduleDialog();
        dialog.setArguments(args);
        dialog.show(controller.get().getSupportFragmentManager(), "schedule");
        ModuleScreens.settle();
        View root = dialog.getDialog().getWindow().getDecorView();
        assertTrue(ModuleScreens.find(root, "春季一班").isShown());
        assertTrue(ModuleScreens.find(root, "春季二班").isShown());
    }

    @Test
    public void readingChapterShowsItsBook() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000042", "study42");
        Activity page = catalogue();
        ModuleScreens.tap(page.getWindow().getDecorView(), "课外阅读 基金投资入门");
        Intent reading = shadowOf(page).getNextStartedActivity();
        assertEquals(SkReadBookActivity.class.getName(), reading.getComponent().getClassName());
        Activity book = open(reading);
        WebView web = book.findViewById(com.fennovo.starclass.R.id.contentWebView);
        StartFlow.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("买基金前，先看它投什么"));
        // the page has loaded: its script reports the height through the bridge and the book's header shows
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        ((SkReadBookFragment.JsBridge) shadowOf(web).getJavascriptInterface("Android")).setContentHeight("640");
        CourseTest.shows(book, "《基金投资入门》");
        List<String> texts = ModuleScreens.texts(book.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("一本写给新手的基金书") && texts.contains("理财书单") && texts.contains("听书2分钟"));
        assertFalse(texts.contains(LOAD_ERROR));
    }

    @Test
    public void audioPlayerScreenShowsTheChapterAndPlaysAndPauses() throws Exception {
        Activity screen = coursePlayer("13800000044", "study44");
        Player player = AudioPlayerManager.Companion.getInstance().getPlayer();
        assertTrue(ModuleScreens.texts(screen.getWindow().getDecorView()).contains("1x"));
        View toggle = screen.findViewById(com.google.android.exoplayer2.ui.R.id.exo_play_pause);
        toggle.performClick();
        ModuleScreens.settle();
        assertFalse(player.getPlayWhenReady());
        assertFalse(player.isPlaying());
        toggle.performClick();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return player.isPlaying();
        });
    }

    @Test
    public void audioPlayerSpeedChangesThePlayersRateAndShareOpensTheBoard() throws Exception {
        Activity screen = coursePlayer("13800000048", "study48");
        Player player = AudioPlayerManager.Companion.getInstance().getPlayer();
        // the speed button lists the speeds; 1.5倍速 plays faster and shows on the button, then back to normal
        ModuleScreens.tap(screen.getWindow().getDecorView(), "1x");
        ModuleScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1.5倍速");
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0.001f);
        CourseTest.shows(screen, "1.5x");
        ModuleScreens.tap(screen.getWindow().getDecorView(), "1.5x");
        ModuleScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "正常倍速");
        assertEquals(1f, player.getPlaybackParameters().speed, 0.001f);
        CourseTest.shows(screen, "1x");
        // the share button opens the share board with the two WeChat targets; a tap shares through the stand-in
        tapImage(screen.getWindow().getDecorView(), "分享");
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board.isShowing());
        assertEquals("[WEIXIN, WEIXIN_CIRCLE]", java.util.Arrays.toString(shadowOf(board).getItems()));
        shadowOf(board).clickOnItem(0);
        ModuleScreens.settle();
        assertFalse(board.isShowing());
        // the close at the top closes the player
        tapImage(screen.getWindow().getDecorView(), "关闭");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void starClassAudioPlayerShowsTheArticleAndPlaysAndPauses() throws Exception {
        Activity detail = starClassArticlePlaying("13800000046", "study46");
        Player player = com.fennovo.exoplayer.SharkExoPlayer.getInstance(RuntimeEnvironment.getApplication()).getPlayer();
        ModuleScreens.onScreen(floating(detail.getWindow().getDecorView())).performClick();
        Intent playing = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.fennovo.starclass.module.audio.AudioPlayerActivity.class.getName(), playing.getComponent().getClassName());
        Activity screen = open(playing);
        CourseTest.shows(screen, "第1讲 复利");
        View toggle = screen.findViewById(com.google.android.exoplayer2.ui.R.id.exo_play_pause);
        toggle.performClick();
        ModuleScreens.settle();
        assertFalse(player.isPlaying());
        toggle.performClick();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return player.isPlaying();
        });
        // paused again: the shared player stays still for the next test
        toggle.performClick();
        ModuleScreens.settle();
        assertFalse(player.getPlayWhenReady());
        // 首页 closes the player: the class's buy page, opened later, shows no floating player
        ModuleScreens.tap(detail.getWindow().getDecorView(), "首页");
        Activity home = open(new Intent(RuntimeEnvironment.getApplication(), SharkStarClassSappMainActivity.class));
        CourseTest.shows(home, "理财认知30讲");
        ModuleScreens.tap(home.getWindow().getDecorView(), "理财认知30讲");
        Activity again = open(shadowOf(home).getNextStartedActivity());
        CourseTest.shows(again, "第2讲 风险");
        ModuleScreens.tap(again.getWindow().getDecorView(), "立即购买");
        Activity buy = open(shadowOf(again).getNextStartedActivity());
        CourseTest.shows(buy, "充值");
        assertNull(floating(buy.getWindow().getDecorView()));
    }

    @Test
    public void starClassArticleClosedBeforeItsAudioComesStaysSilent() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000097", "study97");
        Activity home = open(new Intent(RuntimeEnvironment.getApplication(), SharkStarClassSappMainActivity.class));
        CourseTest.shows(home, "理财认知30讲");
        ModuleScreens.tap(home.getWindow().getDecorView(), "理财认知30讲");
        Activity detail = open(shadowOf(home).getNextStartedActivity());
        CourseTest.shows(detail, "第2讲 风险");
        // the shared player still, whatever an earlier test left it
        com.fennovo.exoplayer.SharkExoPlayer.getInstance(RuntimeEnvironment.getApplication()).getPlayer().setPlayWhenReady(false);
        // the free article tapped, and its floating player closed before the article's audio comes back
        View row = ModuleScreens.find(detail.getWindow().getDecorView(), "第1讲 复利");
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        ModuleScreens.onScreen(row).performClick();
        floating(detail.getWindow().getDecorView()).findViewById(com.fennovo.starclass.R.id.classCloseBtn).performClick();
        StartFlow.waitFor(() -> server.requests().stream().anyMatch(r -> String.valueOf(r.get("path")).startsWith("zhishi/sp/a121/")));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ModuleScreens.settle();
        }
        assertFalse(com.fennovo.exoplayer.SharkExoPlayer.getInstance(RuntimeEnvironment.getApplication()).getPlayer().getPlayWhenReady());
    }

    @Test
    public void starClassLockScreenShowsWhenTheScreenGoesOffWhilePlaying() throws Exception {
        starClassArticlePlaying("13800000050", "study50");
        Player player = com.fennovo.exoplayer.SharkExoPlayer.getInstance(RuntimeEnvironment.getApplication()).getPlayer();
        // the star class home started its lock service; the screen goes off while the article plays
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AudioLockService.class.getName(), started.getComponent().getClassName());
        ServiceController<AudioLockService> service = Robolectric.buildService(AudioLockService.class, started).create();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ModuleScreens.settle();
        Intent locked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioLockActivity.class.getName(), locked.getComponent().getClassName());
        Activity lock = open(locked);
        CourseTest.shows(lock, "第1讲 复利");
        // its pause button pauses the article and shows play
        ScFragmentAudioLockPlayViewBinding panel = ((com.fennovo.starclass.module.audio.AudioLockActivityFragment) ((FragmentActivity) lock)
                .getSupportFragmentManager().findFragmentById(com.fennovo.starclass.R.id.fragment_container)).getMBinding();
        lockPanelShows(lock, panel.previousButton, panel.exoPause, panel.nextButton);
        panel.exoPause.performClick();
        ModuleScreens.settle();
        assertFalse(player.getPlayWhenReady());
        lockPanelShows(lock, panel.exoPlay);
        service.destroy();
    }

    @Test
    public void courseOutlineOpensTheCalendarOfTheCourse() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000054", "study54");
        Activity page = catalogue();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page.getWindow().getDecorView(), "课程大纲 学习计划") != null;
        });
        ModuleScreens.tap(page.getWindow().getDecorView(), "课程大纲 学习计划");
        Intent plan = shadowOf(page).getNextStartedActivity();
        assertEquals(SkCourseCalendarActivity.class.getName(), plan.getComponent().getClassName());
        Activity calendar = open(plan);
        // the course's plan from its start: its chapters, the ones not bought locked
        CourseTest.shows(calendar, "（2026-12-27）");
        CourseTest.shows(calendar, "第1讲 基金的种类");
        CourseTest.shows(calendar, "第2讲 定投");
        assertFalse(ModuleScreens.texts(calendar.getWindow().getDecorView()).contains(LOAD_ERROR));
    }

    @Test
    public void authorPageListsTheAuthorsClasses() throws Exception {
        StartFlow.startAsNewUser();
        Activity author = open(new Intent(RuntimeEnvironment.getApplication(), AuthorProfileSappActivity.class));
        CourseTest.shows(author, "小明的主页");
        CourseTest.shows(author, "文章");
        CourseTest.shows(author, "七分钟理财");
    }

    @Test
    public void walletTopUpFromTheBuyPageStaysUnpaid() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000052", "study52");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature(new byte[] {1})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Activity home = open(new Intent(RuntimeEnvironment.getApplication(), SharkStarClassSappMainActivity.class));
        CourseTest.shows(home, "理财认知30讲");
        ModuleScreens.tap(home.getWindow().getDecorView(), "理财认知30讲");
        Activity detail = open(shadowOf(home).getNextStartedActivity());
        // the class loaded (its second article listed: the first may be the floating player's, left from a test before)
        CourseTest.shows(detail, "第2讲 风险");
        ModuleScreens.tap(detail.getWindow().getDecorView(), "立即购买");
        Activity buy = open(shadowOf(detail).getNextStartedActivity());
        CourseTest.shows(buy, "充值");
        // the wallet lists the top-up prices with the empty balance; the chosen price is ordered through WeChat
        ModuleScreens.tap(buy.getWindow().getDecorView(), "充值");
        Intent topUp = shadowOf(buy).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), topUp.getComponent().getClassName());
        Activity wallet = open(topUp);
        CourseTest.shows(wallet, "终身");
        CourseTest.shows(wallet, "0.0");
        if (WxPayManager.pendingCallbacks != null) {
            WxPayManager.pendingCallbacks.clear();
        }
        ModuleScreens.tap(wallet.getWindow().getDecorView(), "充值");
        ModuleScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信支付");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return WxPayManager.pendingCallbacks != null && !WxPayManager.pendingCallbacks.isEmpty();
        });
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WxPayManager.dispatchPayResponse(cancelled);
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return "支付取消".equals(ModuleScreens.lastToast());
        });
        CourseTest.shows(wallet, "0.0");
    }

    @Test
    public void achievementCardCountsTheChaptersRead() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000058", "study58");
        Activity page = catalogue();
        // nothing read yet: the card is refused
        ModuleScreens.tap(page.getWindow().getDecorView(), "成就卡 基金入门");
        open(shadowOf(page).getNextStartedActivity());
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return "请先学习课程哦".equals(ModuleScreens.lastToast());
        });
        // two chapters read: a lesson and a book
        ModuleScreens.tap(page.getWindow().getDecorView(), "第1讲 基金的种类");
        WebView lesson = open(shadowOf(page).getNextStartedActivity()).findViewById(com.fennovo.starclass.R.id.wv_content);
        StartFlow.waitFor(() -> shadowOf(lesson).getLastLoadDataWithBaseURL() != null);
        ModuleScreens.tap(page.getWindow().getDecorView(), "课外阅读 基金投资入门");
        WebView book = open(shadowOf(page).getNextStartedActivity()).findViewById(com.fennovo.starclass.R.id.contentWebView);
        StartFlow.waitFor(() -> shadowOf(book).getLastLoadDataWithBaseURL() != null);
        ModuleScreens.tap(page.getWindow().getDecorView(), "成就卡 基金入门");
        Intent card = shadowOf(page).getNextStartedActivity();
        assertEquals(SkAchievementActivity.class.getName(), card.getComponent().getClassName());
        Activity achievement = open(card);
        CourseTest.shows(achievement, "成就卡 基金入门");
        // the chapter, the user's place among those who claimed it and the chapters read
        List<String> texts = ModuleScreens.texts(achievement.getWindow().getDecorView());
        assertEquals(texts.toString(), java.util.Arrays.asList("成就卡 基金入门", "排名：", "1", "已读章节：", "2"),
                texts.subList(texts.indexOf("成就卡 基金入门"), texts.indexOf("成就卡 基金入门") + 5));
    }

    @Test
    public void questionnaireHandedInShowsDoneOnTheCoursePage() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000060", "study60");
        CoursePayments.paid(server, UserSession.userId(), "5");
        Activity page = catalogue();
        assertFalse(status(page, "入营问卷").isSelected());
        ModuleScreens.tap(page.getWindow().getDecorView(), "入营问卷");
        Intent asked = shadowOf(page).getNextStartedActivity();
        assertEquals(SkQuestionnaireActivity.class.getName(), asked.getComponent().getClassName());
        Activity form = open(asked);
        CourseTest.shows(form, "开始填写");
        ModuleScreens.tap(form.getWindow().getDecorView(), "开始填写");
        CourseTest.shows(form, "你现在每月能存下多少？");
        ModuleScreens.tap(form.getWindow().getDecorView(), "收入的一成以上");
        ModuleScreens.tap(form.getWindow().getDecorView(), "下一题");
        CourseTest.shows(form, "你买过基金吗？");
        ModuleScreens.tap(form.getWindow().getDecorView(), "没买过");
        ModuleScreens.tap(form.getWindow().getDecorView(), "提交");
        // then the course's rules (班级公约): its rows, and agreeing closes the form
        CourseTest.shows(form, "我已阅读并遵守班级公约");
        assertNotNull(form.findViewById(com.fennovo.starclass.R.id.simpleDraweeView));
        ModuleScreens.tap(form.getWindow().getDecorView(), "我已阅读并遵守班级公约");
        assertTrue(form.isFinishing());
        // handed in and kept by the server: the course page beneath shows it done, and it is not asked again
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            View status = status(page, "入营问卷");
            return status != null && status.isSelected();
        });
        ModuleScreens.tap(page.getWindow().getDecorView(), "入营问卷");
        assertEquals("该问卷已经填写过啦~", ModuleScreens.lastToast());
    }

    /** The star class's free article playing in the floating player of its class's detail page (from the star class home). */
    Activity starClassArticlePlaying(String phone, String password) throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, phone, password);
        Activity home = open(new Intent(RuntimeEnvironment.getApplication(), SharkStarClassSappMainActivity.class));
        CourseTest.shows(home, "理财认知30讲");
        ModuleScreens.tap(home.getWindow().getDecorView(), "理财认知30讲");
        Activity detail = open(shadowOf(home).getNextStartedActivity());
        CourseTest.shows(detail, "第2讲 风险");
        // a tap on the free article (its class has audio) plays it in the floating player
        ModuleScreens.tap(detail.getWindow().getDecorView(), "第1讲 复利");
        Player player = com.fennovo.exoplayer.SharkExoPlayer.getInstance(RuntimeEnvironment.getApplication()).getPlayer();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return player.getPlaybackState() == Player.STATE_READY && player.isPlaying();
        }, () -> playerState(player));
        return detail;
    }

    @Test
    public void courseLockScreenShowsTheChapterWhenTheScreenGoesOffWhilePlaying() throws Exception {
        courseChapterPlaying("13800000056", "study56");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ModuleScreens.settle();
        Intent locked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.fennovo.course.audio.AudioLockActivity.class.getName(), locked.getComponent().getClassName());
        Activity lock = open(locked);
        CourseTest.shows(lock, "第1讲 基金的种类");
        // its panel and buttons on the screen; its pause button pauses the chapter: the shared player stays still for the next test
        com.fennovo.starclass.databinding.SkCourseFragmentAudioLockPlayViewBinding panel = ((com.fennovo.course.audio.AudioLockActivityFragment)
                ((FragmentActivity) lock).getSupportFragmentManager().findFragmentById(com.fennovo.starclass.R.id.fragment_container)).getMBinding();
        lockPanelShows(lock, panel.previousButton, panel.exoPause, panel.nextButton);
        panel.exoPause.performClick();
        ModuleScreens.settle();
        assertFalse(AudioPlayerManager.Companion.getInstance().getPlayer().getPlayWhenReady());
    }

    /** The course audio player screen, opened from the floating player of the course's first chapter while it plays. */
    Activity coursePlayer(String phone, String password) throws Exception {
        Activity chapter = courseChapterPlaying(phone, password);
        ViewGroup content = chapter.findViewById(android.R.id.content);
        View floating = content.getChildAt(content.getChildCount() - 1);
        assertTrue(floating instanceof AudioPlayerFloatView);
        ModuleScreens.onScreen(floating).performClick();
        Intent playing = shadowOf(chapter).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), playing.getComponent().getClassName());
        Activity screen = open(playing);
        CourseTest.shows(screen, "第1讲 基金的种类");
        return screen;
    }

    /** The course's first chapter (from the course page's catalogue) with its audio playing in its floating player. */
    Activity courseChapterPlaying(String phone, String password) throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, phone, password);
        Activity page = catalogue();
        ModuleScreens.tap(page.getWindow().getDecorView(), "第1讲 基金的种类");
        Activity chapter = open(shadowOf(page).getNextStartedActivity());
        WebView web = chapter.findViewById(com.fennovo.starclass.R.id.wv_content);
        StartFlow.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        // the chapter's floating player reads the shared player when it shows, before the chapter's audio comes: what an
        // earlier test left there (a star class article, whose position the stand-in's silence decoded here can put
        // below zero) is taken back to its start first
        com.fennovo.exoplayer.SharkExoPlayer.getInstance(RuntimeEnvironment.getApplication()).getPlayer().seekTo(0);
        ((SkCourseContentFragment.JsBridge) shadowOf(web).getJavascriptInterface("Android")).setContentHeight("640");
        // the chapter's audio (an HLS playlist) is ready and playing; its floating player opens the player screen
        Player player = AudioPlayerManager.Companion.getInstance().getPlayer();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
        }, () -> playerState(player));
        return chapter;
    }

    /** The player's state, whether it plays and its error, for a wait on it that times out. */
    static String playerState(Player player) {
        return "state " + player.getPlaybackState() + ", playWhenReady " + player.getPlayWhenReady() + ", playing "
                + player.isPlaying() + ", error " + player.getPlayerError();
    }

    /** The lock screen's panel (the part the user drags away) and the buttons show on the screen, each with its picture. */
    static void lockPanelShows(Activity lock, ImageView... buttons) {
        ModuleScreens.onScreen(lock.findViewById(com.fennovo.starclass.R.id.audioLayout));
        for (ImageView button : buttons) {
            assertNotNull(((ImageView) ModuleScreens.onScreen(button)).getDrawable());
        }
    }

    /** The star class's floating player under the view. */
    static View floating(View view) {
        if (view instanceof com.fennovo.starclass.module.audio.AudioPlayerFloatView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = floating(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The course home's plus course page, on its catalogue. */
    Activity catalogue() throws Exception {
        MainActivity course = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        CourseTest.shows(course, "基金入门课");
        ModuleScreens.tap(course.getWindow().getDecorView(), "基金入门课");
        Activity page = open(shadowOf(course).getNextStartedActivity());
        StartFlow.waitFor(() -> page.findViewById(com.fennovo.starclass.R.id.contentLayout).isShown());
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return status(page, "第1讲 基金的种类") != null;
        });
        CourseTest.tapTab(page, "课程目录");
        return page;
    }

    /** Taps the picture button (one with no word) that shows with the description. */
    static void tapImage(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(description, 1, found.size());
        ImageView image = (ImageView) found.get(0);
        assertTrue(description, image.isShown() && image.getWidth() > 0 && image.getDrawable() != null);
        image.performClick();
        ModuleScreens.settle();
    }

    /** The status icon on the catalogue's row of the chapter, or null while the row isn't shown. */
    static View status(Activity page, String chapter) {
        View row = ModuleScreens.find(page.getWindow().getDecorView(), chapter);
        View plus = row == null ? null : ((View) row.getParent()).findViewById(com.fennovo.starclass.R.id.PlusChildStatusIv);
        return plus != null || row == null ? plus : ((View) row.getParent()).findViewById(com.fennovo.starclass.R.id.XiaobaiChildStatusIv);
    }

    /** Starts the activity the intent names; it is destroyed after the test. */
    @SuppressWarnings("unchecked")
    Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The course pages' load-error placeholder, shown only when a load fails. */
    static final String LOAD_ERROR = "加载失败，轻触屏幕重新加载";

    @Test
    public void boughtTrainingCampOpensFromTheHomesHeaderListingItsChapters() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000066", "study66");
        // not bought yet: the home's header (the camp's entry) opens its buy page, whose bar shows the price and
        // 立即购买; tapped, it asks for WeChat to be bound first
        MainActivity before = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        CourseTest.shows(before, "基金入门课");
        ModuleScreens.onScreen(((HomeFragment) before.getSupportFragmentManager()
                .findFragmentById(com.fennovo.starclass.R.id.fragment_container)).mBinding.headerImage).performClick();
        Intent buying = shadowOf(before).getNextStartedActivity();
        assertEquals(com.fennovo.course.module.coursebuy.CourseBuySappActivity.class.getName(), buying.getComponent().getClassName());
        Activity buy = open(buying);
        CourseTest.shows(buy, "9.9");
        ModuleScreens.tap(buy.getWindow().getDecorView(), "立即购买");
        assertNotNull(ModuleScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先绑定微信"));

        CoursePayments.paid(server, UserSession.userId(), "1");
        MainActivity course = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        CourseTest.shows(course, "基金入门课");
        assertFalse(ModuleScreens.texts(course.getWindow().getDecorView()).contains(LOAD_ERROR));
        // the home's header opens the bought camp's page: its chapters listed, the current group open
        HomeFragment home = (HomeFragment) course.getSupportFragmentManager().findFragmentById(com.fennovo.starclass.R.id.fragment_container);
        // the list shows at once, kept from the first visit; the header has its camp only once the home's refresh answers
        StartFlow.waitFor(() -> { ModuleScreens.settle(); return home.getViewModel().getSelectedCourse().get() != null; });
        ModuleScreens.onScreen(home.mBinding.headerImage).performClick();
        Intent camp = shadowOf(course).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), camp.getComponent().getClassName());
        Activity page = open(camp);
        CourseTest.shows(page, "第3讲 第一笔储蓄");
        List<String> texts = ModuleScreens.texts(page.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("小白理财训练营", "第1讲 为什么要记账", "第2讲 看懂自己的钱")));
        assertFalse(texts.contains(LOAD_ERROR));
        // a chapter read: its mark beside it shows read
        ModuleScreens.tap(page.getWindow().getDecorView(), "第1讲 为什么要记账");
        WebView lesson = open(shadowOf(page).getNextStartedActivity()).findViewById(com.fennovo.starclass.R.id.wv_content);
        StartFlow.waitFor(() -> shadowOf(lesson).getLastLoadDataWithBaseURL() != null);
        StartFlow.waitFor(() -> { ModuleScreens.settle(); View s = status(page, "第1讲 为什么要记账"); return s != null && s.isSelected(); });
        ModuleScreens.onScreen(status(page, "第1讲 为什么要记账"));
        // the bought tab: its bottom link to the classes bought before, the camp's row opening its page
        course.findViewById(com.fennovo.starclass.R.id.boughtTab).performClick();
        CourseTest.shows(course, "查看历史已购课程");
        CourseTest.shows(course, "小白理财训练营");
        assertFalse(ModuleScreens.texts(course.getWindow().getDecorView()).contains(LOAD_ERROR));
        ModuleScreens.tap(course.getWindow().getDecorView(), "小白理财训练营");
        assertEquals(CourseActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void campPageWhoseLoadFailsOffersToLoadAgain() throws Exception {
        StartFlow.startAsNewUser();
        // a camp the server no longer has: its page's load fails and shows the placeholder to load again
        Activity page = open(new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("course_id", 999).putExtra("course_name", "小白理财训练营"));
        CourseTest.shows(page, LOAD_ERROR);
    }

    @Test
    public void starClassPaidArticleRefusedBeforeBuyingAndAFreeOnesPageLoadsItsAddress() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000062", "study62");
        Activity home = open(new Intent(RuntimeEnvironment.getApplication(), SharkStarClassSappMainActivity.class));
        CourseTest.shows(home, "理财认知30讲");
        ModuleScreens.tap(home.getWindow().getDecorView(), "理财认知30讲");
        Activity detail = open(shadowOf(home).getNextStartedActivity());
        CourseTest.shows(detail, "第2讲 风险");
        // the class not bought: its paid article is refused
        ModuleScreens.tap(detail.getWindow().getDecorView(), "第2讲 风险");
        assertEquals("请先购买课程", ModuleScreens.lastToast());
        // the free one goes to the floating player, whose screen's cover opens its page (paused, for the next test)
        ModuleScreens.tap(detail.getWindow().getDecorView(), "第1讲 复利");
        StartFlow.waitFor(() -> floating(detail.getWindow().getDecorView()) != null);
        ModuleScreens.onScreen(floating(detail.getWindow().getDecorView())).performClick();
        Activity screen = open(shadowOf(detail).getNextStartedActivity());
        CourseTest.shows(screen, "第1讲 复利");
        com.fennovo.exoplayer.SharkExoPlayer.getInstance(RuntimeEnvironment.getApplication()).getPlayer().setPlayWhenReady(false);
        tapImage(screen.getWindow().getDecorView(), "文稿");
        Activity article = open(shadowOf(screen).getNextStartedActivity());
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            WebView web = article.findViewById(com.fennovo.starclass.R.id.webView);
            return web != null && shadowOf(web).getLastLoadedUrl() != null;
        });
        assertEquals("http://api.classroom.example/zhishi/article/a121/detail.html?uid=" + com.fennovo.starclass.SharkStarClassConfig.Companion.getUserId(),
                shadowOf((WebView) article.findViewById(com.fennovo.starclass.R.id.webView)).getLastLoadedUrl());
    }
}
