package com.fennovo.jizhang;

import static com.fennovo.jizhang.RecordServerTest.addScreen;
import static com.fennovo.jizhang.RecordServerTest.await;
import static com.fennovo.jizhang.RecordServerTest.loadedCategories;
import static com.fennovo.jizhang.RecordServerTest.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.fennovo.jizhang.assets.AssetsAppletHomeActivity;
import com.fennovo.jizhang.assets.add.AssetsAddDetailAdapter;
import com.fennovo.jizhang.assets.add.AssetsAppletAddActivity;
import com.fennovo.jizhang.assets.home.AssetsAppletHomeFragment;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.user.UserManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The income and expense accounts (收支账户) of the assets applet, signed in, on the records server; a class of its own
 * (its applet screens stay alive and keep answering the records' events).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AssetsAppletTest {

    @BeforeClass
    public static void startServer() throws Exception {
        RecordServerTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        RecordServerTest.stopServer();
    }

    @Test
    public void twoAccountsAddedShowInTheAssetsAppletWithTheirBalances() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(RecordServerTest.server, "13800000009", "secret123");
        // The discover grid's 资产管家 opens the applet.
        main.findViewById(R.id.tvFind).performClick();
        View discover = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        await(() -> ModuleScreens.find(discover, "资产管家") != null);
        ModuleScreens.tap(discover, "资产管家");
        AssetsAppletHomeActivity home = Robolectric.buildActivity(AssetsAppletHomeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        addAsset(home, new String[] {"现金"}, "500");
        addAsset(home, new String[] {"虚拟账户", "支付宝"}, "1200.5");
        await(() -> shown(home).contains("现金|500.00") && shown(home).contains("支付宝|1200.50")
                && shown(home).contains("1700.50"), () -> shown(home));

        // A record of 20 paid from the cash, as the add screen saves it with the account chosen.
        int cash = AccountApp.accountComponent(main).getAssetsRepo().getAllAssets(UserManager.userId()).stream()
                .filter(a -> "现金".equals(a.getName())).findFirst().get().getAid();
        BookCategoryDetail food = loadedCategories("expenses").get(0);
        addScreen().createAccount(food.book_category().bid(), food.category().category_id(), "早饭", 20.0,
                System.currentTimeMillis(), cash, "");
        AssetsAppletHomeActivity again = Robolectric.buildActivity(AssetsAppletHomeActivity.class).setup().get();
        await(() -> shown(again).contains("现金|480.00") && shown(again).contains("1680.50"), () -> shown(again));
        // The total card names its three figures; the 图表 tab at the foot opens the chart.
        View screen = again.getWindow().getDecorView();
        for (String label : new String[] {"净资产", "总资产", "负债"}) ModuleScreens.onScreen(ModuleScreens.find(screen, label));
        ModuleScreens.tap(screen, "图表");
        await(() -> again.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .anyMatch(f -> "tag_chart".equals(f.getTag()) && f.isVisible()));
    }

    /** Adds an asset from the applet home's add row: its kind (and sub-kind) picked, the balance typed, saved. */
    static void addAsset(AssetsAppletHomeActivity home, String[] kinds, String amount) throws InterruptedException {
        AssetsAppletHomeFragment page = (AssetsAppletHomeFragment) home.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof AssetsAppletHomeFragment).findFirst().get();
        page.onAddAssets();
        fillAsset(home, kinds, amount);
    }

    /** From the screen that opened the kinds list: the kinds tapped, the amount typed, saved. */
    static void fillAsset(Activity from, String[] kinds, String amount) throws InterruptedException {
        for (String kind : kinds) {
            Activity list = Robolectric.buildActivity(AssetsAppletAddActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            ModuleScreens.settle();
            ModuleScreens.tap(list.getWindow().getDecorView(), kind);
            from = list;
        }
        AssetsAppletAddActivity form = Robolectric.buildActivity(AssetsAppletAddActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ModuleScreens.settle();
        androidx.recyclerview.widget.RecyclerView fields = form.findViewById(R.id.rvDetailList);
        for (int i = 0; i < fields.getAdapter().getItemCount(); i++) {
            AssetsAddDetailAdapter.DetailItemViewHolder row =
                    (AssetsAddDetailAdapter.DetailItemViewHolder) fields.findViewHolderForAdapterPosition(i);
            if ("amount".equals(row.getBinding().getItem().getType())) row.getBinding().value.setText(amount);
        }
        form.findViewById(R.id.saveButton).performClick();
        await(form::isFinishing);
    }
}
