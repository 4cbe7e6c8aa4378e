package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.databinding.SkSnsMainFragmentBinding;
import com.fennovo.jizhang.databinding.SkSnsUserProfileInfoLayoutBinding;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.message.MessageActivity;
import com.fennovo.jizhang.module.message.MessageListActivity;
import com.fennovo.jizhang.module.message.MsgFollowerListActivity;
import com.fennovo.jizhang.module.news.NewsArticleWebActivity;
import com.fennovo.jizhang.module.news.NewsListActivity;
import com.fennovo.jizhang.module.sns.SnsMainActivity;
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivity;
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailFragment;
import com.fennovo.jizhang.module.sns.follower.FollowerListActivity;
import com.fennovo.jizhang.module.sns.list.SnsFollowListFragment;
import com.fennovo.jizhang.module.sns.pictureselecter.SharkPictureSelectPreviewActivity;
import com.fennovo.jizhang.module.sns.post.SnsPostActivity;
import com.fennovo.jizhang.module.sns.profile.SnsMyProfileActivity;
import com.fennovo.jizhang.module.sns.profile.SnsProfileHomeFragment;
import com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListActivity;
import com.fennovo.jizhang.module.sns.theme.SnsTopicThemeSearchActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.widget.BadgeLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.observable.ImagesObservable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
import org.robolectric.shadows.ShadowActivity;

/**
 * The community and the news list, from the start and signed in. Nothing in the app starts either screen (no route,
 * notice jump or row names them): they are opened as the manifest declares them, by a plain intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommunityNewsTest {

    static LocalApiServer server;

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
        UserManager.clearUserInfo();
        UserManager.resetLoginState();
    }

    @Test
    public void aPostWithAPictureIsListedAndCommentedOn() throws Exception {
        MainActivity main = signedIn("13800000041");
        publish(main, "记账第十天，午饭省下二十元");

        // the community opened again lists it; its row opens the post
        SnsPostDetailActivity detail = openPost(main, "记账第十天");
        SnsPostDetailFragment shown = (SnsPostDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("post_detail_fragment");
        // the post's picture, fetched from the address the list shows (the size suffix the app appends)
        StartFlow.waitFor(() -> shown.mBinding.getViewModel().getDetailItem().get() != null);
        String picture = shown.mBinding.getViewModel().getDetailItem().get().getImageUrls().get(0);
        assertEquals(40, javax.imageio.ImageIO.read(new java.net.URL(picture)).getWidth());

        // a blank comment is refused, a comment is sent and shows under the post (the box and 发送 on screen)
        ModuleScreens.tap(shown.mBinding.getRoot(), "写评论");
        TextView input = (TextView) ModuleScreens.onScreen(shown.mBinding.commentLayout.findViewById(R.id.comment_content));
        input.setText("  ");
        ModuleScreens.tap(shown.mBinding.commentLayout, "发送");
        assertEquals("评论不能为空", ModuleScreens.lastToast());
        ModuleScreens.tap(shown.mBinding.getRoot(), "写评论");
        ((TextView) ModuleScreens.onScreen(input)).setText("坚持就是胜利");
        ModuleScreens.tap(shown.mBinding.commentLayout, "发送");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(shown.mBinding.commentList, "坚持就是胜利") != null;
        });

        // 点赞 from the bottom bar: counted once, on the post's line as in the bar; the post opened again still counts it,
        // and a second tap takes it back
        ModuleScreens.tap(shown.mBinding.bottomLayout, "点赞");
        assertEquals("1", shown.mBinding.rightTitleText.getText().toString());
        assertEquals("1", ((TextView) shown.mBinding.topicView.findViewById(R.id.timeText)).getText().toString());
        StartFlow.waitFor(() -> server.requests().stream().anyMatch(r -> "community/topic/like/add/".equals(r.get("path"))));
        SnsPostDetailFragment again = (SnsPostDetailFragment) openPost(main, "记账第十天").getSupportFragmentManager().findFragmentByTag("post_detail_fragment");
        TextView likes = again.mBinding.topicView.findViewById(R.id.timeText);
        assertEquals("1", likes.getText().toString());
        ModuleScreens.tap(again.mBinding.bottomLayout, "点赞");
        assertEquals("0", likes.getText().toString());

        // a row's 评论 opens the post for its comments: the post's header scrolled away, the comment in view
        SnsMainActivity list = Robolectric.buildActivity(SnsMainActivity.class, new Intent(main, SnsMainActivity.class)).setup().get();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(list.getWindow().getDecorView(), "记账第十天") != null;
        });
        View row = ModuleScreens.find(list.getWindow().getDecorView(), "记账第十天");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ModuleScreens.tap(row, "评论");
        SnsPostDetailFragment comments = (SnsPostDetailFragment) Robolectric.buildActivity(SnsPostDetailActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get().getSupportFragmentManager().findFragmentByTag("post_detail_fragment");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return LedgerBooksTest.onScreen(comments.mBinding.commentList, "坚持就是胜利");
        });
        assertTrue(comments.mBinding.appBarLayout.getTotalScrollRange() > 0);
        assertEquals(-comments.mBinding.appBarLayout.getTotalScrollRange(), comments.mBinding.appBarLayout.getTop());
    }

    @Test
    public void thePostsCommentsSortedByTimeStillListItsComment() throws Exception {
        MainActivity main = signedIn("13800005502");
        publish(main, "早餐自己做，省下十五元");
        SnsPostDetailFragment shown = (SnsPostDetailFragment) openPost(main, "早餐自己做")
                .getSupportFragmentManager().findFragmentByTag("post_detail_fragment");
        ModuleScreens.tap(shown.mBinding.getRoot(), "写评论");
        ((TextView) ModuleScreens.onScreen(shown.mBinding.commentLayout.findViewById(R.id.comment_content))).setText("明天继续");
        ModuleScreens.tap(shown.mBinding.commentLayout, "发送");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(shown.mBinding.commentList, "明天继续") != null;
        });
        // the first comment's 按热度 opens the sort choice; 按时间 lists the post's comments again
        Object listed = shown.mBinding.getViewModel().getDetailListener();
        ModuleScreens.tap(shown.mBinding.commentList, "按热度");
        ModuleScreens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "按时间");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return shown.mBinding.getViewModel().getDetailListener() != listed
                    && ModuleScreens.find(shown.mBinding.commentList, "明天继续") != null;
        });
    }

    @Test
    public void aPostsSharePanelOpenWhenTheCommunityIsRecreatedKeepsTheScreen() throws Exception {
        publish(signedIn("13800005501"), "月底盘点：奶茶少喝了五杯");
        ActivityController<SnsMainActivity> community = Robolectric.buildActivity(SnsMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SnsMainActivity.class)).setup();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(community.get().getWindow().getDecorView(), "月底盘点") != null;
        });
        View row = ModuleScreens.find(community.get().getWindow().getDecorView(), "月底盘点");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // the row's 更多 opens its share panel
        ModuleScreens.tap(row, "更多");
        assertTrue(community.get().getSupportFragmentManager().findFragmentByTag("share_dialog") != null);
        // turned, as a phone is: the panel comes back with the screen, which lists the post again
        community.recreate();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(community.get().getWindow().getDecorView(), "月底盘点") != null;
        });
    }

    @Test
    public void aFollowedAuthorListsTheFollowerAndTheMessageCentreShowsIt() throws Exception {
        publish(signedIn("13800000043"), "周末复盘：外卖少点了三次");
        String author = "用户" + server.store().accountByPhone(ModularIdCodec.encodeId("13800000043")).uid;

        // another user opens the post, then its author's profile from the author's name, and follows them
        SnsPostDetailActivity detail = openPost(signedIn("13800000044"), "周末复盘");
        String fan = "用户" + server.store().accountByPhone(ModularIdCodec.encodeId("13800000044")).uid;
        View topic = ((SnsPostDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("post_detail_fragment")).mBinding.topicView;
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(topic, author) != null;
        });
        // the author's block (avatar and name) on screen opens the profile
        ModuleScreens.onScreen(topic.findViewById(R.id.userAvatar));
        ModuleScreens.tap(topic, author);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SnsMyProfileActivity.class.getName(), next.getComponent().getClassName());
        SnsMyProfileActivity profile = Robolectric.buildActivity(SnsMyProfileActivity.class, next).setup().get();
        SkSnsUserProfileInfoLayoutBinding info = profile.mBinding.profileInfoLayout;
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return "关注".contentEquals(info.relationText.getText());
        });
        // its achievement row: the author's records (none) under their word
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(profile.getWindow().getDecorView(), "记账笔数") != null
                    && ModuleScreens.texts(profile.getWindow().getDecorView()).contains("0笔");
        });
        assertTrue(ModuleScreens.texts(profile.getWindow().getDecorView()).contains("0笔"));
        // its 主页 lists the author's post as a list row, under the count row (帖子 1)
        RecyclerView home = profile.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SnsProfileHomeFragment)
                .map(f -> ((SnsProfileHomeFragment) f).mBinding.recyclerView).findFirst().get();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(home, "周末复盘") != null;
        });
        assertEquals(List.of("帖子", "1"), ModuleScreens.texts(home.getChildAt(1)));
        assertTrue(ModuleScreens.texts(home.getChildAt(2)).containsAll(List.of("分享", "评论", "点赞")));
        ModuleScreens.tap(info.getRoot(), "关注");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return "已关注".contentEquals(info.relationText.getText()) && "1".contentEquals(info.fansText.getText());
        });
        // the follower's 关注 tab lists the author's post, with neither status word shown
        SnsMainActivity community = Robolectric.buildActivity(SnsMainActivity.class, new Intent(profile, SnsMainActivity.class)).setup().get();
        ModuleScreens.tap(community.getWindow().getDecorView(), "最新");
        ModuleScreens.tap(community.getWindow().getDecorView(), "关注");
        View follows = community.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SnsFollowListFragment).findFirst().get().requireView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return LedgerBooksTest.onScreen(follows, "周末复盘");
        });
        assertFalse(LedgerBooksTest.onScreen(follows, "还没有关注任何人哦") || LedgerBooksTest.onScreen(follows, "加载失败"));
        // the author's fans list lists the follower
        ModuleScreens.tap(info.getRoot(), "粉丝");
        next = shadowOf(profile).getNextStartedActivity();
        assertEquals(FollowerListActivity.class.getName(), next.getComponent().getClassName());
        View fans = Robolectric.buildActivity(FollowerListActivity.class, next).setup().get().getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(fans, fan) != null;
        });
        // (reached from 最新) the 关注 tab lists the post once, its row without a 关注 button: the author is followed
        assertEquals(1, ModuleScreens.texts(follows).stream().filter(t -> t.startsWith("周末复盘")).count());
        assertFalse(ModuleScreens.texts(follows).contains("关注"));
        // the row's 点赞, tapped by its word, counts the like beside it
        View row = ModuleScreens.find(follows, "周末复盘");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ModuleScreens.tap(row, "点赞");
        assertEquals("1", ((TextView) row.findViewById(R.id.like_count)).getText().toString());

        // the author's message centre: 新增关注 lists the follower, with a button to follow back
        ActivityController<MessageActivity> centre = messageCentre(signedIn("13800000043"));
        ModuleScreens.tap(centre.get().getWindow().getDecorView(), "新增关注");
        next = shadowOf(centre.get()).getNextStartedActivity();
        assertEquals(MsgFollowerListActivity.class.getName(), next.getComponent().getClassName());
        View followers = Robolectric.buildActivity(MsgFollowerListActivity.class, next).setup().get().getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(followers, fan) != null;
        });
        assertTrue(ModuleScreens.texts(followers).contains("关注"));
        centre.pause().stop().destroy();
    }

    @Test
    public void aCommentOnTheUsersPostIsListedInTheMessageCentre() throws Exception {
        publish(signedIn("13800000045"), "本月预算还剩八百");
        SnsPostDetailFragment shown = (SnsPostDetailFragment) openPost(signedIn("13800000046"), "本月预算还剩八百")
                .getSupportFragmentManager().findFragmentByTag("post_detail_fragment");
        String author = "用户" + server.store().accountByPhone(ModularIdCodec.encodeId("13800000045")).uid;
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(shown.mBinding.topicView, author) != null;
        });
        ModuleScreens.tap(shown.mBinding.getRoot(), "写评论");
        ((TextView) ModuleScreens.onScreen(shown.mBinding.commentLayout.findViewById(R.id.comment_content))).setText("省得好，继续加油");
        ModuleScreens.tap(shown.mBinding.commentLayout, "发送");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(shown.mBinding.commentList, "省得好") != null;
        });

        // the post's author, signed in again: the message centre's 评论 lists the comment
        MainActivity main = signedIn("13800000045");
        ActivityController<MessageActivity> centre = messageCentre(main);
        int unread = Integer.parseInt(RewardsTest.row(main, 1).getRoot().<TextView>findViewById(R.id.tvNoticeCount).getText().toString());
        ModuleScreens.tap(centre.get().getWindow().getDecorView(), "评论");
        Intent next = shadowOf(centre.get()).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        View comments = Robolectric.buildActivity(MessageListActivity.class, next).setup().get().getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(comments, "省得好，继续加油") != null;
        });
        // under its title, the list's footer words are not shown as a row
        assertEquals("评论", ((TextView) comments.findViewById(R.id.toolBarTitle)).getText().toString());
        assertFalse(LedgerBooksTest.onScreen(comments, "上拉加载更多"));
        centre.pause().stop().destroy();
        // back on the main screen, its fetch finds the system notices unread: the mine page's 消息 counts them
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        StartFlow.waitFor(() -> String.valueOf(unread - 1).contentEquals(((TextView) RewardsTest.row(main, 1).getRoot().findViewById(R.id.tvNoticeCount)).getText()));
    }

    @Test
    public void aTopicPickedForAPostListsItOnTheTopicPage() throws Exception {
        MainActivity main = signedIn("13800000047");
        publish(main, "自己带饭一周，省了一百五", "省钱小妙招");

        // the community lists the post with its topic; the topic opens the topic page
        ActivityController<SnsMainActivity> community = Robolectric.buildActivity(SnsMainActivity.class, new Intent(main, SnsMainActivity.class)).setup();
        View root = community.get().getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(root, "自己带饭一周") != null;
        });
        View row = ModuleScreens.find(root, "自己带饭一周");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ModuleScreens.tap(row, "省钱小妙招");
        Intent next = shadowOf(community.get()).getNextStartedActivity();
        assertEquals(SnsTopicThemeListActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SnsTopicThemeListActivity> topic = Robolectric.buildActivity(SnsTopicThemeListActivity.class, next).setup();
        View page = topic.get().getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(page, "分享你每天省下的每一笔") != null && ModuleScreens.find(page, "自己带饭一周") != null;
        });
        assertTrue(ModuleScreens.texts(page).contains("热度排名第1"));
        assertFalse(LedgerBooksTest.onScreen(page, "加载失败"));
        topic.pause().stop().destroy();

        // another user posts: a pull on the community's posts lists the new post on top
        publish(signedIn("13800000048"), "公交月卡这个月省了四十");
        ModuleScreens.settle();
        assertFalse(LedgerBooksTest.onScreen(root, "公交月卡"));
        pull(root, ModuleScreens.find(root, "自己带饭一周"));
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return LedgerBooksTest.onScreen(root, "公交月卡");
        });

        // 21 more posts (three pages with those before): after a pull, drags up on the list reach each one
        String uid = server.store().accountByPhone(ModularIdCodec.encodeId("13800000048")).uid;
        java.util.Set<String> left = new java.util.HashSet<>(List.of("自己带饭一周", "公交月卡"));
        for (int i = 1; i <= 21; i++) {
            left.add("打卡第" + i + "天");
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(System.getProperty(LocalApiServer.PROPERTY)
                    + "community/topic/publish/?uid=" + uid + "&content=" + java.net.URLEncoder.encode("打卡第" + i + "天，记账不断", "UTF-8")).openConnection();
            assertEquals(200, post.getResponseCode());
        }
        View list = ModuleScreens.find(root, "公交月卡");
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        pull(root, list);
        View posts = list;
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return LedgerBooksTest.onScreen(root, "打卡第21天");
        });

        // the poster's page, from a row's author: their 22 posts alone, newest first, drags up on its list reach each one
        ModuleScreens.tap(posts, "用户" + uid);
        next = shadowOf(community.get()).getNextStartedActivity();
        assertEquals(SnsMyProfileActivity.class.getName(), next.getComponent().getClassName());
        View profile = Robolectric.buildActivity(SnsMyProfileActivity.class, next).setup().get().getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(profile, "打卡第21天") != null;
        });
        View home = ModuleScreens.find(profile, "打卡第21天");
        while (!(home instanceof RecyclerView)) home = (View) home.getParent();
        assertTrue(ModuleScreens.find(((RecyclerView) home).getChildAt(2), "打卡第21天") != null);
        View theirs = home;
        java.util.Set<String> unseen = new java.util.HashSet<>(left);
        unseen.removeAll(List.of("自己带饭一周", "打卡第21天"));
        StartFlow.waitFor(() -> {
            assertFalse(LedgerBooksTest.onScreen(profile, "自己带饭一周"));
            unseen.removeIf(text -> LedgerBooksTest.onScreen(profile, text));
            drag(profile, theirs);
            return unseen.isEmpty();
        });
        // the list dragged up: the header stops under the page's bar, its tabs on screen below the bar
        android.graphics.Rect tabs = new android.graphics.Rect(), bar = new android.graphics.Rect();
        profile.findViewById(R.id.tabView).getGlobalVisibleRect(tabs);
        profile.findViewById(R.id.llActionBar).getGlobalVisibleRect(bar);
        assertTrue(tabs + " under the bar " + bar, tabs.top >= bar.bottom);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.toolBarTitle).getVisibility());

        // back on the community's list
        StartFlow.waitFor(() -> {
            left.removeIf(text -> LedgerBooksTest.onScreen(root, text));
            drag(root, posts);
            return left.isEmpty();
        });
        // a drag down from the end scrolls the list back, with no refresh
        pull(root, posts);
        assertTrue(posts.canScrollVertically(-1) && posts.canScrollVertically(1));
        community.pause().stop().destroy();
    }

    /**
     * The selector's picture preview brought back after the app's process was ended: the selector's pictures, kept in
     * memory only, are gone, and the preview opens with none to show.
     */
    @Test
    public void thePicturePreviewComesBackWithoutItsPictures() throws Exception {
        signedIn("13800000049");
        ImagesObservable.getInstance().saveLocalMedia(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharkPictureSelectPreviewActivity.class)
                .putExtra("position", 0).putExtra("selectList", new ArrayList<LocalMedia>());
        SharkPictureSelectPreviewActivity preview = Robolectric.buildActivity(SharkPictureSelectPreviewActivity.class, intent).setup(new Bundle()).get();
        // nothing picked: 预览 stays off
        assertFalse(preview.binding.pictureNextBtn.isEnabled());
    }

    @Test
    public void theNewsListOpensAnArticle() throws Exception {
        MainActivity main = signedIn("13800000042");
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class, new Intent(main, NewsListActivity.class)).setup().get();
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
        assertEquals("http://img.news.example/503.png", next.getStringExtra("shareCover"));
        // the article opens under its title, its page loaded in the web view that fills the screen below it
        NewsArticleWebActivity article = Robolectric.buildActivity(NewsArticleWebActivity.class, next).setup().get();
        ModuleScreens.settle();
        ModuleScreens.onScreen(ModuleScreens.find(article.getWindow().getDecorView(), "三个办法管住冲动消费"));
        View page = ModuleScreens.onScreen(article.getSupportFragmentManager().getFragments().get(0).requireView());
        assertTrue(page.getHeight() > article.getWindow().getDecorView().getHeight() / 2);
        assertEquals("http://news.example/article/503.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aPictureDeletedFromNinePicturesLeavesTheAddButtonAndTheLaterPicturesTags() throws Exception {
        MainActivity main = signedIn("13800000048");
        SnsMainActivity community = Robolectric.buildActivity(SnsMainActivity.class, new Intent(main, SnsMainActivity.class)).setup().get();
        SkSnsMainFragmentBinding page = DataBindingUtil.getBinding(
                ((ViewGroup) community.findViewById(R.id.fragment_container)).getChildAt(0));
        ModuleScreens.onScreen(page.retryView).performClick();
        SnsPostActivity post = Robolectric.buildActivity(SnsPostActivity.class, shadowOf(community).getNextStartedActivity()).setup().get();
        // nine pictures picked, the second and the third tagged in the preview
        Intent selector = shadowOf(post).getNextStartedActivityForResult().intent;
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            File picture = new File(post.getCacheDir(), "nine" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia(picture.getPath(), "image/png", PictureMimeType.ofImage());
            media.setCompressPath(picture.getPath());
            picked.add(media);
        }
        java.util.HashMap<Integer, List<com.fennovo.jizhang.dbsub.SnsImageTagItem>> tags = new java.util.HashMap<>();
        for (int i = 1; i <= 2; i++) {
            tags.put(i, new ArrayList<>(List.of(new com.fennovo.jizhang.dbsub.SnsImageTagItem(0, 0, 70 + i, "标签" + i, "", 1, "", 0L, 0.5f, 0.5f))));
        }
        shadowOf(post).receiveResult(selector, Activity.RESULT_OK,
                PictureSelector.putIntentResult(picked).putExtra("RESULT_IMAGE_TAGS", tags));
        RecyclerView grid = post.binding.imageList;
        ModuleScreens.onScreen(grid);
        // the first picture's delete button: eight pictures and the add button are laid out
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        ModuleScreens.settle();
        int addButtons = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildViewHolder(grid.getChildAt(i)).getItemViewType() == 2) addButtons++;
        }
        assertEquals(1, addButtons);
        post.binding.contentEdit.setText("九张图删一张");
        ModuleScreens.tap(post.binding.getRoot(), "发布");
        StartFlow.waitFor(post::isFinishing);
        Map<String, String> sent = null;
        for (Map<String, String> request : server.requests()) {
            if (request.get("path").equals("community/topic/publish/")) sent = request;
        }
        // the tags of the pictures after the deleted one go with those pictures, now the first and the second
        com.google.gson.JsonObject byFile = com.google.gson.JsonParser.parseString(sent.get("tags")).getAsJsonObject();
        assertEquals(71, byFile.getAsJsonArray("0.png").get(0).getAsJsonObject().get("tag_id").getAsInt());
        assertEquals(72, byFile.getAsJsonArray("1.png").get(0).getAsJsonObject().get("tag_id").getAsInt());
        assertEquals(2, byFile.size());
    }

    /** A post published from the community's post button: a 40x30 picture picked in the selector, then the text. */
    private static void publish(MainActivity main, String text) throws Exception {
        publish(main, text, null);
    }

    /** The same, with a topic picked in the topic list the post screen's topic row opens. */
    private static void publish(MainActivity main, String text, String theme) throws Exception {
        SnsMainActivity community = Robolectric.buildActivity(SnsMainActivity.class, new Intent(main, SnsMainActivity.class)).setup().get();
        SkSnsMainFragmentBinding page = DataBindingUtil.getBinding(
                ((ViewGroup) community.findViewById(R.id.fragment_container)).getChildAt(0));
        // the post button
        ModuleScreens.onScreen(page.retryView).performClick();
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
        // the picked picture shows in the post's picture list, under the text box
        ModuleScreens.onScreen(post.binding.imageList);
        if (theme != null) {
            ModuleScreens.tap(post.binding.getRoot(), "选择话题");
            ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
            SnsTopicThemeSearchActivity themes = Robolectric.buildActivity(SnsTopicThemeSearchActivity.class, pick.intent).setup().get();
            View list = themes.getWindow().getDecorView();
            StartFlow.waitFor(() -> {
                ModuleScreens.settle();
                return ModuleScreens.find(list, theme) != null;
            });
            ModuleScreens.tap(list, theme);
            assertTrue(themes.isFinishing());
            shadowOf(post).receiveResult(pick.intent, shadowOf(themes).getResultCode(), shadowOf(themes).getResultIntent());
        }
        post.binding.contentEdit.setText(text);
        ModuleScreens.tap(post.binding.getRoot(), "发布");
        StartFlow.waitFor(post::isFinishing);
        // the screens the publish opened (the picture selector, the poster's profile) set aside: a later tap's is read
        shadowOf(post).clearNextStartedActivities();
    }

    /** A finger put on the view and drawn down half the screen, then lifted. */
    static void pull(View screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        swipe(screen, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, screen.getHeight() / 2f);
    }

    /** A finger put on the lower part of the view's shown part and drawn up half its height, then lifted. */
    private static void drag(View screen, View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        swipe(screen, shown.exactCenterX(), shown.top + shown.height() * 3 / 4f, -shown.height() / 2f);
    }

    /** A finger put at (x, y), drawn by dy in twenty moves, then lifted. */
    private static void swipe(View screen, float x, float y, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * dy / 20, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 21 * 16, MotionEvent.ACTION_UP, x, y + dy, 0));
        ModuleScreens.settle();
    }

    /**
     * The community opened again lists the post; its row opens the post's detail, once its comment list and recommended
     * topics are handled (the list filled), so the list's load can no longer replace a comment sent after it.
     */
    private static SnsPostDetailActivity openPost(MainActivity main, String text) throws Exception {
        SnsMainActivity again = Robolectric.buildActivity(SnsMainActivity.class, new Intent(main, SnsMainActivity.class)).setup().get();
        View root = again.getWindow().getDecorView();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(root, text) != null;
        });
        View row = ModuleScreens.find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ModuleScreens.onScreen(row).performClick();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(SnsPostDetailActivity.class.getName(), next.getComponent().getClassName());
        SnsPostDetailActivity detail = Robolectric.buildActivity(SnsPostDetailActivity.class, next).setup().get();
        SnsPostDetailFragment shown = (SnsPostDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("post_detail_fragment");
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return shown.mBinding.getViewModel().getDetailListener() != null;
        });
        return detail;
    }

    /** The message centre from the mine tab's guide row, once its rows show. */
    static ActivityController<MessageActivity> messageCentre(MainActivity main) throws Exception {
        // the system notices waiting: the 我的 tab shows its mark, the mine page's 消息 its count
        StartFlow.waitFor(() -> ((BadgeLayout) main.findViewById(R.id.tvMine)).getBadgeVisible());
        main.findViewById(R.id.tvMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = RewardsTest.row(main, 1).getRoot().findViewById(R.id.tvNoticeCount);
        assertTrue(count.getVisibility() == View.VISIBLE && count.getText().length() > 0);
        ModuleScreens.tap(RewardsTest.row(main, 1).getRoot(), "消息");
        ActivityController<MessageActivity> messages = Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(messages.get().getWindow().getDecorView(), "新增关注") != null;
        });
        // under its title; the pull-to-refresh words stay out of sight above the rows
        View page = messages.get().getWindow().getDecorView();
        assertEquals("消息", ((TextView) page.findViewById(R.id.toolBarTitle)).getText().toString());
        assertFalse(LedgerBooksTest.onScreen(page, "下拉可以刷新"));
        return messages;
    }

    private static MainActivity signedIn(String phone) throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, phone, "pass1234");
        return main;
    }
}
