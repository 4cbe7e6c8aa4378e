/*
 * Drives three user journeys under Robolectric against one LocalApiServer, which is started before
 * the first test and stopped after the last. The first sends feedback from the mine tab and reads
 * it back on a freshly built feedback screen. The second has a VIP account apply a theme and
 * checks the colours of a newly built settings screen. The third walks the skin list through a
 * refused exchange and an accepted one. Each test begins with StartFlow.startAsNewUser, and the
 * @After method wipes the session so the next test starts unsigned. The helpers below walk view
 * trees to reach the controls a user would tap.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.feedback.SkFeedbackActivity;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.setting.SettingActivity;
import com.fennovo.jizhang.module.reward.ProductDetailActivity;
import com.fennovo.jizhang.module.skin.SkinActivity;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.skin.SkinPreviewActivity;
import com.fennovo.jizhang.module.skin.SkinViewModel;
import com.fennovo.jizhang.module.skin.ThemeActivity;
import com.fennovo.jizhang.module.skin.ThemePreviewActivity;
import com.fennovo.jizhang.module.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import localserver.LocalApiServer;

/** Feedback sent from the mine tab comes back in its list; a theme applied by a VIP recolours the next screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackThemeTest {

    /**
     * Shared by every test in the class; the StartFlow helpers take it to set up accounts and sign
     * in against it.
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

    /** The signed-in user and the activated guest outlive a test; the next test starts as a new user again. */
    @After
    public void signOut() {
        // Logging out is not enough on its own: the stored user info and the guest id are
        // overwritten as well, so the next test's startAsNewUser finds no earlier identity.
        UserSession.logout();
        UserSession.clearUserInfo();
        UserSession.saveGuestId("");
    }

    @Test
    public void feedbackSentComesBackInTheList() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        // Switching to the mine tab replaces the fragment in fragment_container, and the looper is
        // idled so that transaction has run before the fragment is looked up.
        main.findViewById(R.id.tvMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The entry is matched by prefix rather than by equality, so it still matches if the same
        // view carries text after 意见反馈.
        SettingsTest.click(SettingsTest.texts(mine.requireView()).stream()
                .filter(t -> t.getText().toString().startsWith("意见反馈")).findFirst().get());
        // Under Robolectric the click only records the start request, so the intent is taken from
        // the shadow and the screen is built from it by hand; the same intent is kept to build a
        // second screen later.
        Intent open = shadowOf(main).getNextStartedActivity();
        SkFeedbackActivity feedback = Robolectric.buildActivity(SkFeedbackActivity.class, open).setup().get();

        EditText input = feedback.findViewById(R.id.sendText);
        // the screen's title on top, the input with its hint and 发送 beside it at the bottom
        ModuleScreens.onScreen(ModuleScreens.find(feedback.getWindow().getDecorView(), "意见反馈"));
        assertEquals("请输入您的意见或建议", String.valueOf(input.getHint()));
        ModuleScreens.onScreen(input);
        // A message of only spaces is sent first; when the list view is present, the count of two
        // rows checked at the end shows that this message added no row.
        input.setText("   ");
        ModuleScreens.tap(feedback.getWindow().getDecorView(), "发送");
        for (String message : new String[] {"图表页希望能按周对比", "导出的表格能加上备注吗"}) {
            input.setText(message);
            ModuleScreens.tap(feedback.getWindow().getDecorView(), "发送");
            // Idling after each send lets the work posted for one message run before the input
            // text is replaced with the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Sending completes in the background, so the test polls until the second message shows as
        // a row on the same screen.
        StartFlow.waitFor(() -> SettingsTest.row(feedback, "导出的表格能加上备注吗") != null);
        Thread.sleep(300);

        // A second screen built from the same intent carries no state from the first, so rows that
        // show on it were loaded back from the local server.
        SkFeedbackActivity again = Robolectric.buildActivity(SkFeedbackActivity.class, open).setup().get();
        StartFlow.waitFor(() -> SettingsTest.row(again, "导出的表格能加上备注吗") != null);
        assertNotNull(SettingsTest.row(again, "图表页希望能按周对比"));
        RecyclerView list = again.findViewById(R.id.feedback_list) != null ? again.findViewById(R.id.feedback_list) : null;
        if (list != null) assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aThemeAppliedRecoloursTheNextScreen() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        // Paid VIP, set by the test alone: the account's paid order on the stand-in.
        StartFlow.paidVip(server, "13800000031", "secret31");
        StartFlow.signIn(server, "13800000031", "secret31");
        StartFlow.waitFor(UserManager::isVip);
        // The current skin id is saved so it can be written back at the end, because
        // SkinManager.INSTANCE is one object shared by every test in the process.
        int skinBefore = SkinManager.INSTANCE.loadSkinId();
        SettingActivity settings = SettingsTest.openSettings(main);
        StartFlow.waitFor(() -> SettingsTest.row(settings, "个性装扮") != null);
        SettingsTest.click(SettingsTest.row(settings, "个性装扮"));
        Intent themes = shadowOf(settings).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), themes.getComponent().getClassName());
        ThemeActivity themeScreen = Robolectric.buildActivity(ThemeActivity.class, themes).setup().get();
        StartFlow.waitFor(() -> SettingsTest.row(themeScreen, "火焰橙") != null);
        ModuleScreens.tap(themeScreen.getWindow().getDecorView(), "火焰橙");
        // The theme screen starts its preview for a result, so the intent is taken from the
        // for-result record; the preview later answers with RESULT_OK.
        Intent preview = shadowOf(themeScreen).getNextStartedActivityForResult().intent;
        assertEquals(ThemePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // the preview's title bar names the theme and goes back; its picture fills the screen between
        ThemePreviewActivity leftScreen = Robolectric.buildActivity(ThemePreviewActivity.class, preview).setup().get();
        ModuleScreens.onScreen(ModuleScreens.find(leftScreen.getWindow().getDecorView(), "火焰橙"));
        // With the w360dp-h640dp-xhdpi qualifiers the screen is 640 × 2 = 1280 px tall, so a
        // height above 400 px shows the picture fills a large part of it rather than collapsing.
        assertTrue(leftScreen.findViewById(R.id.thumbnailThree).getHeight() > 400);
        ModuleScreens.onScreen(backButton(leftScreen.findViewById(R.id.toolbar))).performClick();
        assertTrue(leftScreen.isFinishing());
        ThemePreviewActivity previewScreen = Robolectric.buildActivity(ThemePreviewActivity.class, preview).setup().get();
        ModuleScreens.tap(previewScreen.getWindow().getDecorView(), "使用该主题");
        assertEquals(Activity.RESULT_OK, shadowOf(previewScreen).getResultCode());

        // A screen built after the theme was applied takes its theme at creation, and resolving
        // colorPrimary from that theme shows which colour it got.
        SettingActivity next = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TypedValue primary = new TypedValue();
        next.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        // The colour is checked both against the app's orange colour resource and as a fixed ARGB
        // value. The int is masked into a long because an int with its top bit set is negative:
        // compared directly, it would sign-extend and never equal the positive long literal.
        assertEquals(ContextCompat.getColor(next, R.color.orangeThemeColor), primary.data);
        assertEquals(0xFFFF8C3BL, primary.data & 0xFFFFFFFFL);
        // Writing the saved id back keeps later tests, which share SkinManager, on the skin they
        // started with.
        SkinManager.INSTANCE.saveSkinId(skinBefore);
    }

    @Test
    public void theSkinListShowsTheStandInsSkinsAndAnExchangedOneIsOwned() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000032", "secret32");
        // This test's main screen outlives it (Robolectric destroys no activity): the skin applied here and a theme
        // applied in a later test would recreate it through their theme event, outside its test.
        EventBus.getDefault().unregister(main);
        int skinBefore = SkinManager.INSTANCE.loadSkinId();
        SkinActivity skins = Robolectric.buildActivity(SkinActivity.class).setup().get();
        // The ViewModel comes from the screen's own provider, so it is the instance the screen
        // fills. Five items are expected: the default at index 0 and four skins at 1 to 4, none of
        // them owned by a new account.
        SkinViewModel list = new ViewModelProvider(skins).get(SkinViewModel.class);
        StartFlow.waitFor(() -> list.getItems().size() == 5);
        assertTrue(list.getItems().get(0).isDefault());
        assertEquals("清新白", list.getItems().get(1).prop_desc);
        assertEquals("海洋蓝", list.getItems().get(4).prop_desc);
        for (int i = 1; i < 5; i++) assertFalse(list.getItems().get(i).has());

        // 夜空黑 costs 200 points, more than a new account has: the exchange is refused.
        ProductDetailActivity dark = exchangePage(skins, 2);
        dark.mBinding.llTrade.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal is seen only as the warning fragment being added under the tag
        // reward_trade_warning.
        assertNotNull(dark.getSupportFragmentManager().findFragmentByTag("reward_trade_warning"));

        // 清新白 is free: exchanged, it is applied, and the list shows it owned.
        SkinPreviewActivity[] preview = new SkinPreviewActivity[1];
        // The one-element array lets exchangePage hand back the preview screen it built, so the
        // test can later wait for that screen to finish.
        ProductDetailActivity white = exchangePage(skins, 1, preview);
        white.mBinding.llTrade.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment trade = (DialogFragment) white.getSupportFragmentManager().findFragmentByTag("reward_trade_dialog");
        // Pressing the trade dialog's positive button completes the exchange, and success is then
        // seen as the preview screen finishing.
        trade.getDialog().findViewById(R.id.tvPositive).performClick();
        StartFlow.waitFor(() -> preview[0].isFinishing());
        // The applied skin item is read back from SkinManager, and its prop_id must be that of the
        // exchanged skin.
        assertEquals(2, SkinManager.INSTANCE.loadSkinItem().prop_id);

        // A new skin screen with its own ViewModel loads the list again, so ownership and
        // selection are read from reloaded data, not from the first screen.
        SkinActivity again = Robolectric.buildActivity(SkinActivity.class).setup().get();
        SkinViewModel owned = new ViewModelProvider(again).get(SkinViewModel.class);
        StartFlow.waitFor(() -> owned.getItems().size() == 5);
        assertTrue(owned.getItems().get(1).has());
        assertTrue(owned.getItems().get(1).isSelected);
        assertFalse(owned.getItems().get(2).has());
        // Both the applied skin item and the saved id are put back, because later tests share
        // SkinManager.
        SkinManager.INSTANCE.clearSkinItem();
        SkinManager.INSTANCE.saveSkinId(skinBefore);
    }

    /** The product page that the preview of the skin at this position of the list opens with 去兑换. */
    private static ProductDetailActivity exchangePage(SkinActivity skins, int position, SkinPreviewActivity... opened) throws Exception {
        // The looper is idled so the grid's rows are laid out first;
        // findViewHolderForAdapterPosition returns null for a row that is not bound.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = recyclerIn(skins.getWindow().getDecorView());
        ModuleScreens.tap(grid.findViewHolderForAdapterPosition(position).itemView, "去兑换");
        Intent open = shadowOf(skins).getNextStartedActivity();
        assertEquals(SkinPreviewActivity.class.getName(), open.getComponent().getClassName());
        SkinPreviewActivity preview = Robolectric.buildActivity(SkinPreviewActivity.class, open).setup().get();
        // The varargs parameter is optional: only a caller that passes an array gets the preview
        // back in its first slot.
        if (opened.length > 0) opened[0] = preview;
        assertEquals("去兑换", ((TextView) preview.findViewById(R.id.tv_action)).getText().toString());
        // The 400 px check relies on the same 1280 px screen height as the theme preview check.
        assertTrue(preview.findViewById(R.id.previewBgImg).getHeight() > 400);
        ModuleScreens.tap(preview.getWindow().getDecorView(), "去兑换");
        Intent product = shadowOf(preview).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, product).setup().get();
        // Returns only after the product page's ViewModel holds items, so callers can click the
        // trade button right away.
        StartFlow.waitFor(() -> !detail.mBinding.getViewModel().getItems().isEmpty());
        return detail;
    }

    /** The title bar's back button (the toolbar's navigation button). */
    private static View backButton(ViewGroup toolbar) {
        // Returns the first ImageButton child of the toolbar; a Toolbar's navigation button is an
        // ImageButton. Fails the test when there is none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no back button in the title bar");
    }

    private static RecyclerView recyclerIn(View view) {
        // Searches depth first, checking the view itself before its children, and returns the
        // first RecyclerView found, or null if there is none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recyclerIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
