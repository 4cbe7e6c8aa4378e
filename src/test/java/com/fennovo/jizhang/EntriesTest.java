/*
 * Drives the community screens end to end against a local API server that the class starts once
 * and stops after its tests. The test signs in a new user and publishes a post with a generated
 * picture from the community's post button. It then reopens the community to check the recommend
 * list's topics and the post, and opens one topic's page. Each screen is built by Robolectric from
 * the intent the previous screen started, so the steps must run in this order.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fennovo.jizhang.databinding.SkSnsMainFragmentBinding;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.sns.SnsMainActivity;
import com.fennovo.jizhang.module.sns.post.SnsPostActivity;
import com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The community's rows from the start, signed in. Nothing in the app starts the community (no route, notice jump or
 * row names it): it is opened as the manifest declares it, by a plain intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EntriesTest {

    /**
     * Set in startServer before any test runs and stopped in stopServer after all of them.
     */
    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theRecommendListShowsTheServedTopicsAndOneOpensItsPage() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000061", "pass1234");

        // a post with a picture published from the community's post button
        ActivityController<SnsMainActivity> first = Robolectric.buildActivity(SnsMainActivity.class, new Intent(main, SnsMainActivity.class)).setup();
        // The community's page is the fragment container's first child, and its data binding holds
        // the post button as retryView.
        SkSnsMainFragmentBinding page = DataBindingUtil.getBinding(((ViewGroup) first.get().findViewById(R.id.fragment_container)).getChildAt(0));
        ModuleScreens.onScreen(page.retryView).performClick();
        SnsPostActivity post = Robolectric.buildActivity(SnsPostActivity.class, shadowOf(first.get()).getNextStartedActivity()).setup().get();
        // The post screen asks for a picture with a started-for-result intent, and that same
        // intent is answered below so the result matches the request.
        Intent selector = shadowOf(post).getNextStartedActivityForResult().intent;
        File picture = new File(post.getCacheDir(), "lunch.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 PNG written to the cache directory gives the selector result a real file,
            // and its compress path points to the same file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia(picture.getPath(), "image/png", PictureMimeType.ofImage());
        media.setCompressPath(picture.getPath());
        shadowOf(post).receiveResult(selector, Activity.RESULT_OK, PictureSelector.putIntentResult(List.of(media)));
        post.binding.contentEdit.setText("午饭自己带，一周省下一百元");
        ModuleScreens.tap(post.binding.getRoot(), "发布");
        // Publishing counts as done once the post screen finishes; the first community screen is
        // then torn down so the reopened one loads afresh.
        StartFlow.waitFor(post::isFinishing);
        first.pause().stop().destroy();

        // the community opened again: the recommend list's row of topics (the stand-in's) above the post
        ActivityController<SnsMainActivity> again = Robolectric.buildActivity(SnsMainActivity.class, new Intent(main, SnsMainActivity.class)).setup();
        View root = again.get().getWindow().getDecorView();
        // Each poll settles pending work before looking. The list fills asynchronously, so both
        // the post's text and the third topic view must exist before the names are read.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(root, "午饭自己带") != null && root.findViewById(R.id.theme3) != null;
        });
        assertEquals("理财入门", ((TextView) root.findViewById(R.id.theme3)).getText().toString());
        assertEquals("记账打卡", ((TextView) root.findViewById(R.id.theme2)).getText().toString());

        // a topic tapped opens its topic page
        ModuleScreens.tap(root, "理财入门");
        // The tap only records the started intent; the topic screen is built from it by hand.
        Intent next = shadowOf(again.get()).getNextStartedActivity();
        assertEquals(SnsTopicThemeListActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SnsTopicThemeListActivity> topic = Robolectric.buildActivity(SnsTopicThemeListActivity.class, next).setup();
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(topic.get().getWindow().getDecorView(), "第一次理财，从这里开始") != null;
        });
        // Topic first, as the last screen opened, then the reopened community end their
        // lifecycles.
        topic.pause().stop().destroy();
        again.pause().stop().destroy();
    }
}
