package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.assets.manager.app.R;
import com.fennovo.assets.manager.app.data.bean.AssetsTotal;
import com.fennovo.assets.manager.app.data.bean.DefaultCategory;
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub;
import com.fennovo.assets.manager.app.data.bean.HomeItem;
import com.fennovo.assets.manager.app.databinding.SharkAssetsAddDetailFragmentBinding;
import com.fennovo.assets.manager.app.databinding.SharkAssetsDetailFragmentBinding;
import com.fennovo.assets.manager.app.databinding.SharkAssetsHomeFragmentBinding;
import com.fennovo.assets.manager.app.module.SharkAssetsHomeActivity;
import com.fennovo.assets.manager.app.module.add.SharkAssetsAddActivity;
import com.fennovo.assets.manager.app.module.add.SharkAssetsAddDetailFragment;
import com.fennovo.assets.manager.app.module.add.SharkAssetsAddDetailListViewHolder;
import com.fennovo.assets.manager.app.module.chart.ChartItem;
import com.fennovo.assets.manager.app.module.chart.SharkAssetsChartSubFragment;
import com.fennovo.assets.manager.app.module.detail.DetailListItem;
import com.fennovo.assets.manager.app.module.detail.SharkAssetsDetailActivity;
import com.fennovo.assets.manager.app.module.detail.SharkAssetsDetailFragment;
import com.fennovo.assets.manager.app.module.home.SharkAssetsHomeFragment;
import com.fennovo.assets.manager.app.module.home.SharkAssetsHomeViewModel;
import com.fennovo.assets.manager.app.module.home.subview.holder.SharkAssetsCategoryItemDefaultViewHolder;
import com.fennovo.assets.manager.app.module.lock.LockForgetActivity;
import com.fennovo.assets.manager.app.module.lock.LockSettingActivity;
import com.fennovo.assets.manager.app.module.lock.LockViewActivity;
import com.fennovo.assets.manager.app.net.data.SharkAssetsHistoryResp;

import com.fennovo.feedback.FeedbackActivity;
import com.fennovo.jizhang.common.user.UserSession;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job: track assets in the assets manager, from its own launcher, signed in; kept by the assets server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AssetsManagerTest {

    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The signed-in user is kept in static fields, which outlive the test: signed out for the tests after it. */
    @After
    public void signOut() {
        UserSession.clearUserInfo();
        UserSession.resetLoginState();
        UserSession.detach();
    }

    @Test
    @SuppressWarnings("unchecked")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoAssetsAddedAndOneUpdatedGiveTheTotalsAndTheHistory() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000073", "assets73");

        SharkAssetsHomeActivity home = Robolectric.buildActivity(SharkAssetsHomeActivity.class).setup().get();
        SharkAssetsHomeFragment page = find(home.getSupportFragmentManager(), SharkAssetsHomeFragment.class);
        SharkAssetsHomeViewModel model = ((SharkAssetsHomeFragmentBinding) DataBindingUtil.getBinding(page.getView())).getViewModel();
        // a new user's home offers a row to add cash
        StartFlow.waitFor(() -> row(model, "现金") != null);

        // cash: its row opens the form; the balance is typed and done
        page.onSubCategorySelected(category(model, "现金"), row(model, "现金"));
        add(home, "5000");

        // an online account: its row opens the list of its kinds, 其他虚拟账户 is picked
        page.onSubCategorySelected(category(model, "网络账户"), row(model, "网络账户"));
        SharkAssetsAddActivity kinds = Robolectric.buildActivity(SharkAssetsAddActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        StartFlow.waitFor(() -> ModuleScreens.find(kinds.getWindow().getDecorView(), "其他虚拟账户") != null);
        ModuleScreens.tap(kinds.getWindow().getDecorView(), "其他虚拟账户");
        add(kinds, "1200.5");

        // reopened, the home shows both assets and the totals
        SharkAssetsHomeActivity again = Robolectric.buildActivity(SharkAssetsHomeActivity.class).setup().get();
        SharkAssetsHomeFragment page2 = find(again.getSupportFragmentManager(), SharkAssetsHomeFragment.class);
        SharkAssetsHomeViewModel model2 = ((SharkAssetsHomeFragmentBinding) DataBindingUtil.getBinding(page2.getView())).getViewModel();
        StartFlow.waitFor(() -> "6200.50".equals(model2.getAssetsTotal().get().getAssets_sum()));
        assertNotNull(row(model2, "其他虚拟账户"));
        // its rows show their names: the category's title and the asset in it
        StartFlow.waitFor(() -> {
            ModuleScreens.settle();
            return ModuleScreens.texts(again.getWindow().getDecorView()).containsAll(List.of("网络账户", "其他虚拟账户"));
        });

        // the cash's detail: its balance is updated to 8000 in the update dialog
        page2.onSubCategorySelected(category(model2, "现金"), row(model2, "现金"));
        Intent openDetail = shadowOf(again).getNextStartedActivity();
        SharkAssetsDetailActivity detailScreen = Robolectric.buildActivity(SharkAssetsDetailActivity.class, openDetail).setup().get();
        SharkAssetsDetailFragment detail = (SharkAssetsDetailFragment) detailScreen.getSupportFragmentManager().findFragmentByTag("assets_detail");
        SharkAssetsDetailFragmentBinding detailBinding = DataBindingUtil.getBinding(detail.getView());
        StartFlow.waitFor(() -> history(detailBinding) == 1);
        detail.update(row(model2, "现金"));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // an asset's wording (a debt has its own)
        assertEquals("更新资产", String.valueOf(((TextView) dialog.findViewById(R.id.tv_title)).getText()));
        // the amount keeps two decimals: a digit typed before the point of a full one still goes in,
        // a pasted 456 after the point keeps its 45, and a new amount typed over it replaces it whole
        EditText amount = (EditText) dialog.findViewById(R.id.updateText);
        amount.setText("1.23");
        amount.getText().insert(0, "4");
        assertEquals("41.23", amount.getText().toString());
        amount.setText("1.");
        amount.getText().append("456");
        assertEquals("1.45", amount.getText().toString());
        amount.setText("8000");
        assertEquals("8000", amount.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the history shows both balances, the newest first
        StartFlow.waitFor(() -> history(detailBinding) == 2);
        assertEquals("8000.00", amountAt(detailBinding, 0));
        assertEquals("5000.00", amountAt(detailBinding, 1));
        // on the screen each balance stands after its word
        List<String> rows = ModuleScreens.texts(ModuleScreens.onScreen(ModuleScreens.find(detailScreen.getWindow().getDecorView(), "余额调整为：")).getRootView());
        assertEquals(rows.toString(), "8000.00", rows.get(rows.indexOf("余额调整为：") + 1));
        // its 编辑 opens the asset's form; renamed there, its history keeps the two balances (no balance changed)
        ModuleScreens.tap(detailScreen.getWindow().getDecorView(), "编辑");
        Intent edit = shadowOf(detailScreen).getNextStartedActivity();
        assertEquals(SharkAssetsAddActivity.class.getName(), edit.getComponent().getClassName());
        fill(edit, "assets_add_detail_update", "name", "零钱");
        SharkAssetsDetailActivity reopened = Robolectric.buildActivity(SharkAssetsDetailActivity.class, openDetail).setup().get();
        SharkAssetsDetailFragmentBinding reopenedBinding = DataBindingUtil.getBinding(reopened.getSupportFragmentManager().findFragmentByTag("assets_detail").getView());
        StartFlow.waitFor(() -> history(reopenedBinding) > 0);
        assertEquals(2, history(reopenedBinding));

        // and the home, opened again, the new totals
        SharkAssetsHomeActivity third = Robolectric.buildActivity(SharkAssetsHomeActivity.class).setup().get();
        SharkAssetsHomeFragment page3 = find(third.getSupportFragmentManager(), SharkAssetsHomeFragment.class);
        SharkAssetsHomeViewModel model3 = ((SharkAssetsHomeFragmentBinding) DataBindingUtil.getBinding(page3.getView())).getViewModel();
        StartFlow.waitFor(() -> "9200.50".equals(model3.getAssetsTotal().get().getAssets_sum()));
        AssetsTotal total = model3.getAssetsTotal().get();
        assertEquals("0.00", total.getAssets_minus());
        assertEquals("9200.50", total.getAssets_natural());

        // the chart tab: the total assets in the pie, each kind with its share
        tab(third, "图表");
        StartFlow.waitFor(() -> pie(third) != null && "9200.50".equals(pie(third).getAmountText()));
        for (ChartItem.PieChartItem share : (List<ChartItem.PieChartItem>) pie(third).getExtra()) {
            assertEquals(share.getCategory(), "现金".equals(share.getCategory()) ? 0.87 : 0.13, share.getAmount(), 0.005);
        }
        // the pie shows, with a size, and its legend's rows one under the other
        ModuleScreens.onScreen(third.findViewById(R.id.assetsPieChart));
        View table = third.findViewById(R.id.assetsPieTable);
        View cashRow = ModuleScreens.onScreen(ModuleScreens.find(table, "现金"));
        View onlineRow = ModuleScreens.onScreen(ModuleScreens.find(table, "网络账户"));
        int[] cash = new int[2];
        int[] online = new int[2];
        cashRow.getLocationOnScreen(cash);
        onlineRow.getLocationOnScreen(online);
        assertTrue(cash[1] + " " + online[1], Math.abs(cash[1] - online[1]) >= cashRow.getHeight());
        // each row's square in its slice's colour
        for (int i = 0; i < ((ViewGroup) table).getChildCount(); i++) {
            assertEquals(((PieChart) third.findViewById(R.id.assetsPieChart)).getData().getDataSet().getColor(i), ((BitmapDrawable) ModuleScreens.onScreen(
                    ((ViewGroup) table).getChildAt(i).findViewById(R.id.categoryColor)).getBackground()).getBitmap().getPixel(1, 1));
        }

        // the mine tab: the signed-in user's name, its lock and feedback rows opening their screens
        tab(third, "我的");
        View mine = third.getWindow().getDecorView();
        StartFlow.waitFor(() -> ModuleScreens.texts(mine).contains(UserSession.getUserInfo().nickname()));
        ModuleScreens.tap(mine, "密码锁");
        assertEquals(LockSettingActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        ModuleScreens.tap(mine, "意见反馈");
        assertEquals(FeedbackActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        // the lock gate's 忘记密码 opens the forget page
        Activity gate = Robolectric.buildActivity(LockViewActivity.class).setup().get();
        assertTrue(LedgerBooksTest.onScreen(gate.getWindow().getDecorView(), "请绘制手势密码"));
        ModuleScreens.tap(gate.getWindow().getDecorView(), "忘记密码");
        assertEquals(LockForgetActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aKindWithItsOwnKindsOpensTheirListWithoutItsSpinner() throws Exception {
        StartFlow.startAsNewUser();
        SharkAssetsAddActivity all = Robolectric.buildActivity(SharkAssetsAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SharkAssetsAddActivity.class).putExtra("type", 2)).setup().get();
        StartFlow.waitFor(() -> ModuleScreens.find(all.getWindow().getDecorView(), "储蓄卡") != null);
        // 储蓄卡 has kinds of its own (the banks): the list of them is built from the kind, and its spinner goes
        ModuleScreens.tap(all.getWindow().getDecorView(), "储蓄卡");
        SharkAssetsAddActivity banks = Robolectric.buildActivity(SharkAssetsAddActivity.class,
                shadowOf(all).getNextStartedActivity()).setup().get();
        ModuleScreens.settle();
        assertNotNull(ModuleScreens.find(banks.getWindow().getDecorView(), "工商银行"));
        assertEquals(View.GONE, banks.findViewById(R.id.loadingIndicator).getVisibility());
    }

    @Test
    public void aHomeRowReboundToACategoryWithoutSubCategoriesListsNoneOfTheLastOnes() {
        SharkAssetsCategoryItemDefaultViewHolder holder = SharkAssetsCategoryItemDefaultViewHolder.Companion.create(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), null, null);
        Gson gson = new Gson();
        holder.bind(new HomeItem(gson.fromJson("{name:'现金',params:[],sub_category:[{name:'现金'}]}", DefaultCategory.class), 1, false));
        // the same row, recycled for a category the server sends without sub categories
        holder.bind(new HomeItem(gson.fromJson("{name:'网络账户',params:[]}", DefaultCategory.class), 1, false));
        assertEquals(0, ((RecyclerView) holder.itemView.findViewById(R.id.itemContainer)).getAdapter().getItemCount());
    }

    /** Taps a bottom tab by its word, as a user would: it shows on the screen, with a size. */
    private static void tab(Activity screen, String word) {
        View bar = screen.findViewById(R.id.homeBottomLayout);
        View tab = ModuleScreens.find(bar, word);
        assertTrue(word + " is not on the screen", tab != null && tab.getHeight() > 0 && tab.getGlobalVisibleRect(new Rect()));
        ModuleScreens.tap(bar, word);
    }

    /** Fills the amount on the form the home row or the kinds list opened, then the keyboard's done. */
    private static void add(Activity from, String amount) throws InterruptedException {
        fill(shadowOf(from).getNextStartedActivity(), "assets_add_detail", "amount", amount);
    }

    /** Sets the field (its post value) on the asset's form the intent opens, then the keyboard's done. */
    private static void fill(Intent open, String tag, String field, String value) throws InterruptedException {
        SharkAssetsAddActivity screen = Robolectric.buildActivity(SharkAssetsAddActivity.class, open).setup().get();
        ModuleScreens.settle();
        SharkAssetsAddDetailFragment form = (SharkAssetsAddDetailFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        SharkAssetsAddDetailFragmentBinding binding = DataBindingUtil.getBinding(form.getView());
        for (int i = 0; i < binding.detailList.getAdapter().getItemCount(); i++) {
            SharkAssetsAddDetailListViewHolder row = (SharkAssetsAddDetailListViewHolder) binding.detailList.findViewHolderForAdapterPosition(i);
            if (field.equals(row.getMBinding().getAddDetailItem().assetCategoryParam().getPost_value())) {
                row.getMBinding().value.setText(value);
            }
        }
        form.onAddComplete();
        StartFlow.waitFor(screen::isFinishing);
    }

    private static DefaultCategory category(SharkAssetsHomeViewModel model, String name) {
        for (HomeItem item : model.getItems()) {
            if (item.getData() instanceof DefaultCategory && name.equals(((DefaultCategory) item.getData()).getName())) {
                return (DefaultCategory) item.getData();
            }
        }
        return null;
    }

    /** The home row of the name: an asset, or the category's row to add one. */
    private static DefaultCategorySub row(SharkAssetsHomeViewModel model, String name) {
        for (HomeItem item : model.getItems()) {
            if (item.getData() instanceof DefaultCategory && ((DefaultCategory) item.getData()).getSub_category() != null) {
                for (DefaultCategorySub sub : ((DefaultCategory) item.getData()).getSub_category()) {
                    if (name.equals(sub.getName())) {
                        return sub;
                    }
                }
            }
        }
        return null;
    }

    private static int history(SharkAssetsDetailFragmentBinding binding) {
        int count = 0;
        for (DetailListItem item : binding.getViewModel().getItems()) {
            if (item.getType() == 2) {
                count++;
            }
        }
        return count;
    }

    private static String amountAt(SharkAssetsDetailFragmentBinding binding, int index) {
        int i = 0;
        for (DetailListItem item : binding.getViewModel().getItems()) {
            if (item.getType() == 2 && i++ == index) {
                return ((SharkAssetsHistoryResp.AssetHistory) item.getData()).getAmount();
            }
        }
        return null;
    }

    /** The pie of the chart tab's shown page. */
    private static ChartItem pie(Activity home) {
        SharkAssetsChartSubFragment chart = find(((SharkAssetsHomeActivity) home).getSupportFragmentManager(), SharkAssetsChartSubFragment.class);
        for (ChartItem item : chart == null ? new ArrayList<ChartItem>() : chart.binding.getViewModel().getItems()) {
            if (item.getType() == 2) {
                return item;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment fragment : fm.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            T found = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
