/*
 * Robolectric tests follow the path from the splash screen, through declining privacy consent,
 * into the demo activity and the screens and dialogs it leads to. Every test builds the splash
 * activity, builds the consent screen from the intent the splash started for result, declines
 * through StartFlow.answerConsent, and then builds the demo from the next started intent. Dialogs
 * are looked up by tag through dialog(), which searches the child fragment managers of the demo's
 * fragments. Consent is checked through the static AccountApp.needPrivacyConsent, which agreeing
 * in the demo clears. The class-level qualifier gives every test the same screen size and density.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fennovo.jizhang.module.demo.DemoAddAccountActivity;
import com.fennovo.jizhang.module.demo.SkDemoActivity;
import com.fennovo.jizhang.module.splash.PrivacyPermissionActivity;
import com.fennovo.jizhang.module.splash.SplashActivity;
import com.fennovo.jizhang.module.user.JiZhangLoginWxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Trying the demo before signing in: declining the privacy dialog opens it, its views lead on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DemoTest {

    @Test
    public void demoOpensTheAddScreenAndAgreeingLeadsToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the consent screen for result, so the intent is taken from the
        // for-result queue.
        Intent privacy = shadowOf(splash).getNextStartedActivityForResult().intent;
        PrivacyPermissionActivity permission = Robolectric.buildActivity(PrivacyPermissionActivity.class, privacy).setup().get();
        // Passing false declines consent, and declining is what leads on to the demo screen
        // checked below.
        StartFlow.answerConsent(permission, false);
        Intent demoIntent = shadowOf(permission).getNextStartedActivity();
        assertEquals(SkDemoActivity.class.getName(), demoIntent.getComponent().getClassName());
        SkDemoActivity demo = Robolectric.buildActivity(SkDemoActivity.class, demoIntent).setup().get();

        // The demo's mine tab view (the binding's headerLayout), 记一笔, opens the demo add screen.
        ModuleScreens.tap(demo.getWindow().getDecorView(), "记一笔");
        // Only the started intent is checked; the add screen itself is not built in this test.
        assertEquals(DemoAddAccountActivity.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());

        // The find tab explains the find page; 云端存储, once that is closed, explains cloud sync.
        ModuleScreens.tap(demo.getWindow().getDecorView(), "发现");
        // Runs the main looper's pending work so the dialog fragment is attached before dialog()
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("全面了解当月的收支、资产账户、预算情况", demoDesc(demo));
        // Closes the find-page dialog so that the next tap reaches the page, and the demo_dialog
        // found afterwards carries the cloud-sync text.
        dialog(demo, "demo_dialog").dismiss();
        ModuleScreens.tap(demo.getWindow().getDecorView(), "云端存储");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录后，数据实时云端同步", demoDesc(demo));

        // 我的 asks for consent; "同意" records it and leads to login.
        ModuleScreens.tap(demo.getWindow().getDecorView(), "我的");
        shadowOf(Looper.getMainLooper()).idle();
        // The button with id cancelBtn carries the 同意 label, and the next line checks that label
        // before it is clicked.
        TextView agree = dialog(demo, "privacy_dialog2").getDialog().findViewById(R.id.cancelBtn);
        assertEquals("同意", agree.getText().toString());
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The static flag is cleared by the click, so later code in the same process sees consent
        // as given.
        assertFalse(AccountApp.needPrivacyConsent);
        assertEquals(JiZhangLoginWxActivity.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDemosConsentDialogMadeAnewAfterARestartStillAnswers() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyPermissionActivity permission = Robolectric.buildActivity(PrivacyPermissionActivity.class,
                shadowOf(splash).getNextStartedActivityForResult().intent).setup().get();
        StartFlow.answerConsent(permission, false);
        org.robolectric.android.controller.ActivityController<SkDemoActivity> screen =
                Robolectric.buildActivity(SkDemoActivity.class, shadowOf(permission).getNextStartedActivity()).setup();
        ModuleScreens.tap(screen.get().getWindow().getDecorView(), "我的");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and rebuilds it, and the dialog is then looked up among
        // the new instance's fragments, so its button must still reach the consent handling.
        SkDemoActivity demo = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        dialog(demo, "privacy_dialog2").getDialog().findViewById(R.id.cancelBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AccountApp.needPrivacyConsent);
    }

    private static String demoDesc(SkDemoActivity demo) {
        // Throws a NullPointerException if no demo_dialog is showing, because dialog() then
        // returns null.
        return ((TextView) dialog(demo, "demo_dialog").getDialog().findViewById(R.id.tv_desc)).getText().toString();
    }

    private static DialogFragment dialog(SkDemoActivity demo, String tag) {
        // Searches one level only: the child managers of each fragment in the activity's manager,
        // not the activity's manager itself; the first match is returned.
        for (Fragment f : demo.getSupportFragmentManager().getFragments()) {
            Fragment found = f.getChildFragmentManager().findFragmentByTag(tag);
            if (found != null) {
                return (DialogFragment) found;
            }
        }
        // Callers dereference this result directly, so a missing tag surfaces as a
        // NullPointerException.
        return null;
    }

    @Test
    public void aCategoryPickedOnTheDemosGridAndAnAmountTypedAskForConsent() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyPermissionActivity permission = Robolectric.buildActivity(PrivacyPermissionActivity.class,
                shadowOf(splash).getNextStartedActivityForResult().intent).setup().get();
        StartFlow.answerConsent(permission, false);
        SkDemoActivity demo = Robolectric.buildActivity(SkDemoActivity.class, shadowOf(permission).getNextStartedActivity()).setup().get();
        ModuleScreens.tap(demo.getWindow().getDecorView(), "记一笔");
        DemoAddAccountActivity add = Robolectric.buildActivity(DemoAddAccountActivity.class,
                shadowOf(demo).getNextStartedActivity()).setup().get();

        // The expense page's grid draws its categories; 餐饮 picked opens the input, 2 5 typed, 完成.
        View screen = add.getWindow().getDecorView();
        // The category grid is filled later, so this repeatedly settles the UI until 餐饮 exists and
        // has a non-zero height, meaning it has been laid out.
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.find(screen, "餐饮") != null && ModuleScreens.find(screen, "餐饮").getHeight() > 0;
        });
        ModuleScreens.tap(screen, "餐饮");
        // Picking a category reveals the amount input layout.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ghost_input_layout).getVisibility());
        add.findViewById(R.id.btn_two).performClick();
        add.findViewById(R.id.btn_five).performClick();
        // The digits append in the order they are clicked: two then five gives "25".
        assertEquals("25", ((TextView) add.findViewById(R.id.ghost_selected_amount_text)).getText().toString());
        add.findViewById(R.id.calc_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // privacy_dialog1 is found on the add activity's own fragment manager, unlike
        // privacy_dialog2, which sits in the demo's child managers.
        assertNotNull(add.getSupportFragmentManager().findFragmentByTag("privacy_dialog1"));
    }
}
